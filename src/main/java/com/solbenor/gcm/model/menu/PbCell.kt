/*
 * Defines a closed set of list-row kinds, each a Bindable carrying one row's data, with toString
 * overridden to give a label for each kind.
 */
package com.solbenor.gcm.model.menu

import com.solbenor.gcm.R
import com.solbenor.gcm.model.location.StoreInfo
import com.solbenor.gcm.ui.common.base.Bindable
import com.solbenor.gcm.ui.common.base.Marker

sealed class PbCell : Bindable {

    /**
     * This toString ignores emptyMsgResId, so cells with different messages print the same label
     * even though equals still tells them apart.
     */
    data class EmptyMenuCell(val emptyMsgResId: Int = R.string.pb_empty_text) : PbCell(){
        override fun toString() = "PBMenuEmptyCell"
    }

    data class EventBannerCell(val eventBannerList: List<StoreInfo>) : PbCell() {
        override fun toString() = "PBEventBannerCell"
    }

    data class ImageHeaderCell(val imageUrl: String) : PbCell() {
        override fun toString() = "PBImageHeaderCell"
    }

    data class ThemeTitleCell(val themeColor: Int, val title: String, val desc: String) : PbCell() {
        override fun toString() = "PBThemeTitleCell"
    }

    data class MenuImageCell(val displayable: MenuImageDisplayable) : PbCell() {
        /**
         * Appending menuId makes the label differ per menu; for example, menuId 7 gives
         * PBMenuImageCell7.
         */
        override fun toString() = "PBMenuImageCell" + displayable.menuId
    }

    data class MenuListCell(val displayable: MenuListDisplayable) : PbCell() {
        override fun toString() = "PBMenuListCell" + displayable.menuId
    }

    object FooterCell : PbCell() {
        override fun toString() = "PBFooterCell"
    }

    /**
     * An offset of 20 gives Loadable20, without the PB prefix that the other labels use.
     */
    data class LoadableCell(val offset: Int) : PbCell(), Marker {
        override fun toString() = "Loadable$offset"
    }

}
