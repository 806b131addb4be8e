/*
 * Shows the user's order history and turns lifecycle calls, pull-to-refresh, item taps and up
 * navigation into UiEvents for OrderHistoryViewModel, then renders the Results it emits. onCreate
 * wires the RecyclerAdapter and subscribes to viewModel.run() on the main thread before it
 * dispatches Load. Each Result either changes the loading indicators, shows an error dialog,
 * passes list changes to the adapter or opens OrderInfoActivity. The subscription is kept in
 * disposables.
 */
package com.solbenor.gcm.ui.order.history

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.solbenor.gcm.R
import com.solbenor.gcm.app.dialog.LoadingDialog
import com.solbenor.gcm.model.order.history.OrderHistoryCellType
import com.solbenor.gcm.orderhistory.OrderHistoryViewModel
import com.solbenor.gcm.orderhistory.OrderHistoryViewModel.Result
import com.solbenor.gcm.orderhistory.OrderHistoryViewModel.UiEvent
import com.solbenor.gcm.ui.common.activity.BaseActivity
import com.solbenor.gcm.ui.common.base.BaseViewHolder
import com.solbenor.gcm.ui.common.base.RecyclerAdapter
import com.solbenor.gcm.ui.order.history.viewholder.OrderHistoryDefaultViewHolder
import com.solbenor.gcm.ui.order.history.viewholder.OrderHistoryEmptyViewHolder
import com.solbenor.gcm.ui.order.history.viewholder.OrderHistoryItemViewHolder
import com.solbenor.gcm.ui.order.info.OrderInfoActivity
import com.solbenor.gcm.util.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The user's past orders: loaded when the screen opens, again when it comes back and on a pull; a
 * tap opens the order's detail.
 */
class OrderHistoryActivity : BaseActivity(), OrderHistoryItemViewHolder.ItemListener {
    /**
     * Each access looks the view up again, and !! throws when it is missing, so these work only
     * after setContentView.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
    private val refreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.orderHistoryRefreshLayout)!!
    private val recyclerView get() = findViewById<RecyclerView>(R.id.orderHistoryRecyclerView)!!

    @Inject lateinit var factory: ViewModelProvider.Factory
    /**
     * Built on first access from the injected factory, which must be set by then;
     * ViewModelProviders keeps the same instance across configuration changes.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, factory).get(OrderHistoryViewModel::class.java) }
    private val progressDialog by lazy { LoadingDialog(this) }

    /**
     * The cell style is the layout resource id itself, which createViewHolderForCellStyle inflates
     * and maps back to a holder type.
     */
    private val adapter = RecyclerAdapter(object : RecyclerAdapter.CellStyleProvider<OrderHistoryCellType> {
        override fun getCellStyle(position: Int, item: OrderHistoryCellType): Int = when (item) {
            is OrderHistoryCellType.History -> R.layout.item_order_history
            is OrderHistoryCellType.Empty -> R.layout.item_order_history_empty
            is OrderHistoryCellType.Title -> R.layout.item_order_history_title
        }

        override fun createViewHolderForCellStyle(parent: ViewGroup, cellStyle: Int): BaseViewHolder<OrderHistoryCellType> {
            val view = LayoutInflater.from(parent.context).inflate(cellStyle, parent, false)
            return when (cellStyle) {
                // History rows share the activity's disposables and report taps to onTappedItem;
                // Title rows fall through to the default holder.
                R.layout.item_order_history -> OrderHistoryItemViewHolder(view, disposables, this@OrderHistoryActivity)
                R.layout.item_order_history_empty -> OrderHistoryEmptyViewHolder(view)
                else -> OrderHistoryDefaultViewHolder(view)
            }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_history)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // A pull only dispatches Refresh; the spinner stops when Reset or HideLoading reaches
        // hideProgress.
        refreshLayout.setOnRefreshListener { viewModel.dispatchUiEvent(UiEvent.Refresh) }

        // Results are handled on the main thread whatever thread the view model emits on.
        viewModel.run().observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            when (result) {
                is Result.Reset -> hideProgress()
                is Result.ShowLoading -> if (!refreshLayout.isRefreshing) progressDialog.show()
                is Result.HideLoading -> hideProgress()
                is Result.ShowErrorPopup -> MaterialDialog.Builder(this)
                        .content(result.message)
                        .positiveText(getString(R.string.ok))
                        .show()
                is Result.LoadedOrderHistoryData -> adapter.onReceivedRecyclerEvent(result.changeEvent)
                is Result.MoveToOrderDetailView -> startActivity(Intent(this, OrderInfoActivity::class.java)
                        .putExtra(OrderInfoActivity.EXTRA_ORDER_ID, result.id)
                        .putExtra(OrderInfoActivity.EXTRA_SHOW_RESTAURANT, true))
            }
        }.addTo(disposables)

        // Load is dispatched once per onCreate, and onResume follows with Appear, so the first
        // opening dispatches both.
        viewModel.dispatchUiEvent(UiEvent.Load)
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatchUiEvent(UiEvent.Appear)
    }

    override fun onPause() {
        // Hide is dispatched before super.onPause, while the activity is still resumed.
        viewModel.dispatchUiEvent(UiEvent.Hide)
        super.onPause()
    }

    override fun onTappedItem(id: String) {
        viewModel.dispatchUiEvent(UiEvent.TappedHistoryItem(id))
    }

    private fun hideProgress() {
        // Clears both loading indicators, so one result ends either kind of loading; dismiss is
        // skipped when the dialog is not showing.
        refreshLayout.isRefreshing = false
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.dispatchUiEvent(UiEvent.Close)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
