/*
 * Lets the user pick a cancellation reason for an order and submit the cancellation, with
 * OrderCancelViewModel holding the logic. Clicks become UiEvent values passed to dispatchUiEvent,
 * and each Result emitted by viewModel.run is applied to the views on the main thread. The reason
 * popup exists only after a MakeReasonPopupView result, so that result must come before any result
 * or tap that reads orderReasonPopupWindow. The activity reports RESULT_CANCELED unless the
 * success dialog is dismissed.
 */
package com.solbenor.gcm.ui.order.cancel

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.solbenor.gcm.R
import com.solbenor.gcm.model.order.cancel.OrderCancelReasonResponse
import com.solbenor.gcm.ui.common.activity.BaseActivity
import com.solbenor.gcm.util.addTo
import com.solbenor.gcm.viewmodel.order.cancel.OrderCancelViewModel
import com.solbenor.gcm.viewmodel.order.cancel.OrderCancelViewModel.Result
import com.solbenor.gcm.viewmodel.order.cancel.OrderCancelViewModel.UiEvent
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject

class OrderCancelActivity : BaseActivity() {
    /**
     * Each getter runs findViewById on every access, so these work only after setContentView, and
     * the `!!` throws if the id is absent from the layout.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
    private val orderCancelReasonLayout get() = findViewById<View>(R.id.orderCancelReasonLayout)!!
    private val orderCancelReasonText get() = findViewById<TextView>(R.id.orderCancelReasonText)!!
    private val orderCancelReasonArrowImage get() = findViewById<View>(R.id.orderCancelReasonArrowImage)!!
    private val orderCancelFinishButton get() = findViewById<View>(R.id.orderCancelFinishButton)!!
    private val orderCancelButton get() = findViewById<View>(R.id.orderCancelButton)!!

    companion object {
        const val EXTRA_ORDER_NUMBER = "order_number"
        const val EXTRA_ORDER_INDEX = "order_index"
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Lazy, so the injected factory is in place before first use, which happens in
     * observeCancelState.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, factory).get(OrderCancelViewModel::class.java) }

    /**
     * Reading this before a MakeReasonPopupView result, for example on ShowReasonPopup or a tap on
     * the reason layout, throws UninitializedPropertyAccessException.
     */
    private lateinit var orderReasonPopupWindow: PopupWindow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_cancel)
        // Set first so that back navigation and error exits report a cancel; only
        // showMessageThenSetResult switches it to RESULT_OK.
        setResult(Activity.RESULT_CANCELED)

        val orderNumber = intent.getStringExtra(EXTRA_ORDER_NUMBER)
        val orderIndex = intent.getStringExtra(EXTRA_ORDER_INDEX)
        // Both extras are required, and a missing one ends the activity with an exception during
        // creation.
        if (orderNumber == null || orderIndex == null) {
            throw RuntimeException("Param is Null")
        }

        setupToolbar()
        observeCancelState(orderNumber, orderIndex)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun observeCancelState(orderNumber: String, orderIndex: String) {
        // Results touch views, so they are moved to the main thread, and the subscription is held
        // in disposables.
        viewModel.run(orderNumber, orderIndex).observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            when (state) {
                is Result.HidePopup -> {
                    // HidePopup finishes the whole activity instead of dismissing the reason
                    // popup.
                    finish()
                }
                is Result.ShowReasonPopup -> {
                    // The guard keeps a showing popup from being shown again, and the 180 degree
                    // rotation turns the arrow at the same moment.
                    if (!orderReasonPopupWindow.isShowing) {
                        rotateArrow(180f)
                        orderReasonPopupWindow.showAsDropDown(orderCancelReasonLayout)
                    }
                }
                is Result.HideReasonPopup -> {
                    if (orderReasonPopupWindow.isShowing) {
                        orderReasonPopupWindow.dismiss()
                    }
                }
                is Result.MakeReasonPopupView -> {
                    // A later MakeReasonPopupView replaces the reference with a newly built
                    // window.
                    orderReasonPopupWindow = createReasonPopup(state.data)
                }
                is Result.SetReasonText -> {
                    orderCancelReasonText.text = state.desc
                }
                is Result.ShowErrorPopup -> {
                    showMessage(state.message)
                }
                is Result.ShowErrorPopupAndFinish -> {
                    showMessageThenFinish(state.message)
                }
                is Result.ShowErrorToast -> {
                    Toast.makeText(this, state.msgResId, Toast.LENGTH_SHORT).show()
                }
                is Result.SuccessPopup -> {
                    showMessageThenSetResult(state.message)
                }
                is Result.RotateArrow -> {
                    rotateArrow(state.angle)
                }
            }
        }.addTo(disposables)

        // The reason layout click carries the wanted state, so it sends true when the popup is
        // hidden, a request to open it, and false when it is showing.
        Observable.merge(
                RxView.clicks(orderCancelFinishButton).map { UiEvent.CloseTapped },
                RxView.clicks(orderCancelReasonLayout).map { UiEvent.TappedReasonLayout(!orderReasonPopupWindow.isShowing) },
                RxView.clicks(orderCancelButton).map { UiEvent.SubmitTapped }
        ).subscribe(viewModel::dispatchUiEvent).addTo(disposables)

        // Sent after both subscriptions exist, so any results it triggers reach the observer
        // above.
        viewModel.dispatchUiEvent(UiEvent.ReasonLayoutOpened)
    }

    private fun rotateArrow(angle: Float) {
        orderCancelReasonArrowImage.animate().rotation(angle).start()
    }

    private fun showMessage(message: String) {
        MaterialDialog.Builder(this)
                .content(message)
                .positiveText(getString(R.string.ok))
                .show()
    }

    /**
     * The activity closes however the dialog is dismissed, whether by the OK button or otherwise.
     */
    private fun showMessageThenFinish(message: String) {
        MaterialDialog.Builder(this)
                .content(message)
                .positiveText(getString(R.string.ok))
                .dismissListener { finish() }
                .show()
    }

    private fun showMessageThenSetResult(message: String) {
        MaterialDialog.Builder(this)
                .content(message)
                .positiveText(getString(R.string.ok))
                .dismissListener {
                    // RESULT_OK is only set once the success dialog goes away, just before
                    // finishing.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .show()
    }


    private fun createReasonPopup(list: List<OrderCancelReasonResponse>): PopupWindow {
        // Inflated with no parent, and the cast below requires the layout's root to be a
        // ViewGroup.
        val popupView = layoutInflater.inflate(R.layout.view_order_cancel_reason, null)
        list.forEachIndexed { index, reasonResp ->
            val reasonView = layoutInflater.inflate(R.layout.item_order_cancel_reason, popupView as ViewGroup, false)
            val descText = reasonView.findViewById<TextView>(R.id.orderReasonDescText)
            descText.text = reasonResp.desc
            // The reason code is kept on the item view and read back on click
            reasonView.tag = reasonResp.code
            val reasonLine = reasonView.findViewById<View>(R.id.orderReasonLine)
            // Only the last item hides its divider, so with three reasons indexes 0 and 1 show a
            // line and index 2 does not.
            reasonLine.visibility =
                    if (index == list.size - 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            RxView.clicks(reasonView).map {
                // The tag is cast back to Int, so the stored code has to be an Int or the click
                // throws.
                val code = reasonView.tag as Int
                val text = reasonView.findViewById<TextView>(R.id.orderReasonDescText)
                UiEvent.TappedReason(code, text.text.toString())
            }.subscribe(viewModel::dispatchUiEvent).addTo(disposables)
            popupView.addView(reasonView)
        }
        // The popup takes the reason text's width as it is when the popup is built.
        val popupWidth = orderCancelReasonText.width
        val window = PopupWindow(popupView, popupWidth, WRAP_CONTENT)
        // Being focusable and touchable outside, with a background set, lets an outside touch
        // dismiss the popup, and any dismissal sends ArrowReset.
        window.isFocusable = true
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window.isOutsideTouchable = true
        window.setOnDismissListener {
            viewModel.dispatchUiEvent(UiEvent.ArrowReset)
        }
        return window
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up button sends BackPressed and consumes the item.
                viewModel.dispatchUiEvent(UiEvent.BackPressed)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // System back sends DismissTapped and skips super, so the screen closes only if the view
        // model emits a result that finishes it.
        viewModel.dispatchUiEvent(UiEvent.DismissTapped)
    }
}
