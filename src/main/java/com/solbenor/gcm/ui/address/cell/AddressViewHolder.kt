/*
 * Binds an address row, showing formatted and street text and reporting taps to a listener. The
 * holder's own CompositeDisposable is added to the shared one passed in, so disposing that
 * container also ends this holder's click subscription.
 */
package com.solbenor.gcm.ui.address.cell

import android.view.View
import com.solbenor.gcm.model.address.AddressListCellType
import com.solbenor.gcm.ui.common.base.BaseViewHolder
import com.solbenor.gcm.util.addTo
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import android.widget.TextView
import com.solbenor.gcm.R

class AddressViewHolder(
        view: View,
        private val cellEvent: AddressViewHolder.AddressCellListener,
        val disposable: CompositeDisposable
) : BaseViewHolder<AddressListCellType>(view) {
    /**
     * The view is looked up on each access, not cached, and the !! throws if the layout lacks it.
     */
    private val tvFormattedAddress get() = itemView.findViewById<TextView>(R.id.tvFormattedAddress)!!
    private val tvStreetAddress get() = itemView.findViewById<TextView>(R.id.tvStreetAddress)!!
    val compositeDisposable = CompositeDisposable()

    init {
        disposable.add(compositeDisposable)
    }

    override fun onBindViewHolder(item: AddressListCellType, position: Int) {
        super.onBindViewHolder(item, position)
        when(item){
            is AddressListCellType.AddressListBodyCell -> {
                // Clearing first drops the click subscription from an earlier bind, so a recycled
                // view reports only its current item.
                compositeDisposable.clear()
                tvFormattedAddress.text = item.addressList.formattedAddress
                tvStreetAddress.text = item.addressList.streetAddress
                RxView.clicks(itemView)
                        .subscribe {
                            val isServiceArea = item.addressList.isServiceArea
                            // Coordinates are passed only for service-area addresses; otherwise
                            // lat and lon stay at their null defaults.
                            if(isServiceArea){
                                cellEvent.onClickCell(isServiceArea
                                ,item.addressList.lat
                                ,item.addressList.lon)
                            }else{
                                cellEvent.onClickCell(isServiceArea)
                            }
                        }
                        .addTo(compositeDisposable)
            }
            else -> {}
        }
    }

    interface AddressCellListener {
        fun onClickCell(isServiceArea : Boolean, lat : Double? = null, lon : Double? = null )
    }
}
