/*
 * Binds one saved-address row and reports a tap anywhere on the row to the screen's listener with
 * that row's Address. Each bind replaces the row's click subscription. Those subscriptions live in
 * an inner set registered with the screen's disposable, so they end along with it.
 */
package com.solbenor.gcm.ui.address.select.items

import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.solbenor.gcm.R
import com.solbenor.gcm.model.address.cell.AddressCellType
import com.solbenor.gcm.model.request.Address
import com.solbenor.gcm.ui.common.base.BaseViewHolder
import com.solbenor.gcm.util.addTo
import io.reactivex.disposables.CompositeDisposable

/**
 * One saved address: its address, its detail and whether it is the default; a tap hands the address
 * to the screen.
 */
class SelectAddressViewHolder(
        view: View,
        disposable: CompositeDisposable,
        private val listener: OnAddressTapListener
) : BaseViewHolder<AddressCellType>(view) {
    private val tvSelectAddress get() = itemView.findViewById<TextView>(R.id.tvSelectAddress)!!
    private val tvSelectAddressDetail get() = itemView.findViewById<TextView>(R.id.tvSelectAddressDetail)!!
    private val tvSelectAddressDefault get() = itemView.findViewById<View>(R.id.tvSelectAddressDefault)!!
    private val clicks = CompositeDisposable().also { disposable.add(it) }

    override fun onBindViewHolder(item: AddressCellType, position: Int) {
        super.onBindViewHolder(item, position)
        // Other cell types return early, so the row keeps the text and tap of its previous bind.
        if (item !is AddressCellType.AddressCell) return
        val address = item.address
        // A null or empty formatted address falls back to the street address.
        tvSelectAddress.text = if (address.formattedAddress.isNullOrEmpty()) address.streetAddress else address.formattedAddress
        tvSelectAddressDetail.text = address.detailAddress
        tvSelectAddressDefault.visibility = if (address.isDefault) View.VISIBLE else View.GONE
        // Cleared before subscribing again so a recycled row does not also report the address it
        // showed before.
        clicks.clear()
        RxView.clicks(itemView)
                .subscribe { listener.onTappedAddress(address) }
                .addTo(clicks)
    }

    interface OnAddressTapListener {
        fun onTappedAddress(item: Address)
    }
}
