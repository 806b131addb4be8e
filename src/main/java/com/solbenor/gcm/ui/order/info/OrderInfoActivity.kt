/*
 * Shows one order as a list of typed rows and relays the user's actions to OrderInfoViewModel. run
 * is given the order id and three display flags from the intent, and its Results drive everything
 * else: the progress dialog, message popups, row changes through the adapter, analytics events,
 * and moves to the cancel, restaurant, PB restaurant and review screens. The row holders call back
 * through the two listener interfaces, and each callback becomes one UiEvent. The cancel and
 * review screens are started for a result, and a successful return reloads the order.
 */
package com.solbenor.gcm.ui.order.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.solbenor.gcm.R
import com.solbenor.gcm.app.activity.restaurant.RestaurantActivity
import com.solbenor.gcm.app.dialog.LoadingDialog
import com.solbenor.gcm.model.order.info.OrderInfoCellType
import com.solbenor.gcm.order.flow.OrderInfoViewModel
import com.solbenor.gcm.order.flow.OrderInfoViewModel.Result
import com.solbenor.gcm.order.flow.OrderInfoViewModel.UiEvent
import com.solbenor.gcm.ui.common.activity.BaseActivity
import com.solbenor.gcm.ui.common.base.BaseViewHolder
import com.solbenor.gcm.ui.common.base.RecyclerAdapter
import com.solbenor.gcm.ui.order.cancel.OrderCancelActivity
import com.solbenor.gcm.ui.order.info.delivery.DeliveryStatusViewHolder
import com.solbenor.gcm.ui.order.info.delivery.OrderInfoDeliveryInfoViewHolder
import com.solbenor.gcm.ui.order.info.delivery.OrderInfoMenuHolder
import com.solbenor.gcm.ui.order.info.delivery.OrderInfoPaymentHolder
import com.solbenor.gcm.ui.order.info.delivery.OrderInfoRestaurantHolder
import com.solbenor.gcm.ui.order.info.delivery.OrderInfoTitleHolder
import com.solbenor.gcm.ui.order.info.delivery.OrderInfoTotalPriceHolder
import com.solbenor.gcm.ui.pb.main.PBActivity
import com.solbenor.gcm.ui.review.ReviewActivity
import com.solbenor.gcm.util.AnalyticsLogger
import com.solbenor.gcm.util.addTo

/**
 * One order: its restaurant, the delivery steps with the rider, the delivery information, menus and
 * payment. From here the order is cancelled, reviewed or ordered again.
 */
class OrderInfoActivity : BaseActivity(), DeliveryStatusViewHolder.DeliveryStatusListener,
        OrderInfoRestaurantHolder.RestaurantListener {
    /**
     * Each view is found again on every access; a missing id throws through !!.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
    private val recyclerView get() = findViewById<RecyclerView>(R.id.orderInfoRecyclerView)!!

    /**
     * Intent keys this screen reads, and the request codes for the cancel and review screens;
     * onActivityResult treats both codes alike.
     */
    companion object {
        const val EXTRA_ORDER_ID = "extra_order_id"
        const val EXTRA_SHOW_RESTAURANT = "extra_show_restaurant"
        const val EXTRA_SHOW_HOME_BUTTON = "extra_show_home_button"
        const val EXTRA_ORDER_CANCEL = "extra_order_cancel"
        const val REQUEST_ORDER_CANCEL = 1
        const val REQUEST_REVIEW = 2
    }

    lateinit var factory: ViewModelProvider.Factory
    private val viewModel by lazy { ViewModelProviders.of(this, factory).get(OrderInfoViewModel::class.java) }
    /**
     * Built on first use, after the activity exists.
     */
    private val progressDialog by lazy { LoadingDialog(this) }

    private val adapter = RecyclerAdapter(object : RecyclerAdapter.CellStyleProvider<OrderInfoCellType> {
        // A row's view type is its layout id, one per OrderInfoCellType subtype. A new subtype
        // needs a layout here and a holder in createViewHolderForCellStyle.
        override fun getCellStyle(position: Int, item: OrderInfoCellType): Int = when (item) {
            is OrderInfoCellType.Restaurant -> R.layout.item_order_info_restaurant
            is OrderInfoCellType.Title -> R.layout.item_order_info_title
            is OrderInfoCellType.DeliveryStatus -> R.layout.item_order_info_delivery_status
            is OrderInfoCellType.DeliveryInfo -> R.layout.item_order_info_delivery_info
            is OrderInfoCellType.Menu -> R.layout.item_order_info_menu
            is OrderInfoCellType.Payment -> R.layout.item_order_info_payment
            is OrderInfoCellType.TotalPrice -> R.layout.item_order_info_total_price
        }

        override fun createViewHolderForCellStyle(parent: ViewGroup, cellStyle: Int): BaseViewHolder<OrderInfoCellType> {
            val view = LayoutInflater.from(parent.context).inflate(cellStyle, parent, false)
            // cellStyle is one of the layout ids from getCellStyle. The title layout has no branch
            // of its own and reaches OrderInfoTitleHolder through else, as would any other id.
            return when (cellStyle) {
                // The restaurant and delivery-status holders get the screen's disposables and the
                // activity as their listener, so their taps arrive at the callbacks below.
                R.layout.item_order_info_restaurant -> OrderInfoRestaurantHolder(view, disposables, this@OrderInfoActivity)
                R.layout.item_order_info_delivery_status -> DeliveryStatusViewHolder(view, disposables, this@OrderInfoActivity)
                R.layout.item_order_info_delivery_info -> OrderInfoDeliveryInfoViewHolder(view)
                R.layout.item_order_info_menu -> OrderInfoMenuHolder(view)
                R.layout.item_order_info_payment -> OrderInfoPaymentHolder(view)
                R.layout.item_order_info_total_price -> OrderInfoTotalPriceHolder(view)
                else -> OrderInfoTitleHolder(view)
            }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_info)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // The order id is required: without the extra the screen throws while it is being created.
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: throw RuntimeException("Param is Null")
        // Each flag extra falls back to false when absent. HideLoading dismisses only a dialog
        // that is showing. The restaurant-move popup sends CheckMoveRestaurant on any dismissal,
        // not just OK. MoveReview passes the order data as Gson JSON. Results not listed are
        // ignored.
        viewModel.run(orderId,
                intent.getBooleanExtra(EXTRA_SHOW_RESTAURANT, false),
                intent.getBooleanExtra(EXTRA_SHOW_HOME_BUTTON, false),
                intent.getBooleanExtra(EXTRA_ORDER_CANCEL, false)).subscribe { result ->
            when (result) {
                is Result.ShowLoading -> progressDialog.show()
                is Result.HideLoading -> if (progressDialog.isShowing) progressDialog.dismiss()
                is Result.ShowErrorPopup -> showMessage(result.message)
                is Result.ShowPopupWithResId -> showMessage(getString(result.messageResId))
                is Result.ShowImpossibleDeliveryMenuPopup -> showMessage(result.excludeMenuText)
                is Result.ShowNotAvailableOrderPopupByMenuCount -> showMessage(result.message)
                is Result.ShowPopupAndMoveRestaurant -> MaterialDialog.Builder(this)
                        .content(result.message)
                        .positiveText(getString(R.string.ok))
                        .dismissListener { viewModel.dispatchUiEvent(UiEvent.CheckMoveRestaurant(result.restaurantId, result.cmType)) }
                        .show()
                is Result.ChangeRecyclerViewEvent -> adapter.onReceivedRecyclerEvent(result.event)
                is Result.AnalyticsSendEvent -> AnalyticsLogger.instance.sendEventView(getString(result.categoryResId),
                        getString(result.actionResId), getString(result.labelResId))
                is Result.MoveOrderCancel -> startActivityForResult(Intent(this, OrderCancelActivity::class.java)
                        .putExtra(OrderCancelActivity.EXTRA_ORDER_NUMBER, result.orderNumber)
                        .putExtra(OrderCancelActivity.EXTRA_ORDER_INDEX, result.orderIndex), REQUEST_ORDER_CANCEL)
                is Result.MoveNormalRestaurant -> RestaurantActivity.createInstance(this, result.restaurantId)
                is Result.MovePBRestaurant -> startActivity(Intent(this, PBActivity::class.java)
                        .putExtra(PBActivity.EXTRA_RESTAURANT_ID, result.restaurantId)
                        .putExtra(PBActivity.EXTRA_CM_TYPE, result.cmType))
                is Result.MoveReview -> startActivityForResult(Intent(this, ReviewActivity::class.java)
                        .putExtra(ReviewActivity.EXTRA_ORDER_INFO, Gson().toJson(result.data)), REQUEST_REVIEW)
                else -> Unit
            }
        }.addTo(disposables)

        // The first load uses the same reload event as the refresh tap and the return from cancel
        // or review.
        viewModel.dispatchUiEvent(UiEvent.TappedReloadButton)
    }

    /**
     * One OK dialog for the Results that carry a plain message.
     */
    private fun showMessage(message: String) {
        MaterialDialog.Builder(this)
                .content(message)
                .positiveText(getString(R.string.ok))
                .show()
    }

    /** A cancelled or reviewed order is shown again as it now stands. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed return leaves the shown order as it is.
        if (resultCode == Activity.RESULT_OK) viewModel.dispatchUiEvent(UiEvent.TappedReloadButton)
    }

    /**
     * Each holder callback below becomes one UiEvent; the view model decides what follows and
     * answers through Results.
     */
    override fun onTappedRefresh() = viewModel.dispatchUiEvent(UiEvent.TappedReloadButton)

    /**
     * The write-review tap is sent as TappedOrderHelp.
     */
    override fun onTappedWriteReview() = viewModel.dispatchUiEvent(UiEvent.TappedOrderHelp)

    override fun onTappedCancelOrder(orderNumber: String, orderIndex: String) =
            viewModel.dispatchUiEvent(UiEvent.TappedCancelButton(orderNumber, orderIndex))

    /**
     * The reorder tap is sent as TappedMoveToReview.
     */
    override fun onTappedReOrderButton() = viewModel.dispatchUiEvent(UiEvent.TappedMoveToReview)

    override fun onTappedRestaurant(rid: String) = viewModel.dispatchUiEvent(UiEvent.TappedRestaurant(rid))

    /**
     * The row's restaurant id goes with the favorite flag exactly as the holder passed it.
     */
    override fun onTappedFavorite(rid: String, isFavorite: Boolean) =
            viewModel.dispatchUiEvent(UiEvent.TappedFavorite(rid, isFavorite))

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Back is reported and the screen finishes at once, without waiting for a Result.
            viewModel.dispatchUiEvent(UiEvent.TappedBackButton)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
