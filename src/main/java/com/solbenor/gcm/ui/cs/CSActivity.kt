/*
 * Shows the FAQ of one category at a time as a list of FAQ rows, and relays the screen's taps to
 * FaqViewModel as UiEvents. The view model answers with FaqUpdates, handled on the main thread:
 * loading shows or hides a progress dialog, FAQData changes the rows, errors offer a retry, and
 * the rest open the dialer or close the screen. Category taps go through dispatch, which remembers
 * the last category so an Init update can send it again; the call tap goes straight to the view
 * model.
 */
package com.solbenor.gcm.ui.cs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding3.view.clicks
import com.solbenor.gcm.R
import com.solbenor.gcm.app.dialog.LoadingDialog
import com.solbenor.gcm.faq.FaqViewModel
import com.solbenor.gcm.faq.FaqViewModel.FaqUpdate
import com.solbenor.gcm.faq.FaqViewModel.UiEvent
import com.solbenor.gcm.model.cs.CSCellType
import com.solbenor.gcm.ui.common.activity.BaseActivity
import com.solbenor.gcm.ui.common.base.BaseViewHolder
import com.solbenor.gcm.ui.common.base.RecyclerAdapter
import com.solbenor.gcm.ui.cs.faq.FaqViewHolder
import com.solbenor.gcm.util.addTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Customer service: the FAQ of a category (delivery, using the app, etc.), each answer opening and
 * closing under its question, and a call to the customer centre.
 */
class CSActivity : BaseActivity() {
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
    private val tvDeliveryInfo get() = findViewById<TextView>(R.id.tvDeliveryInfo)!!
    private val tvUsingApp get() = findViewById<TextView>(R.id.tvUsingApp)!!
    private val tvETC get() = findViewById<TextView>(R.id.tvETC)!!
    private val tvCall get() = findViewById<TextView>(R.id.tvCall)!!
    private val rvFaq get() = findViewById<RecyclerView>(R.id.rvFaq)!!

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy so the factory is read only after injection in super.onCreate.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, factory).get(FaqViewModel::class.java)
    }

    private val progressDialog by lazy { LoadingDialog(this) }

    // The category shown; Retry asks for it again.
    private lateinit var category: UiEvent

    /**
     * Every row uses the FAQ layout; each holder's click starts a delayed transition on the list,
     * so an answer opening or closing is animated.
     */
    private val adapter = RecyclerAdapter(object : RecyclerAdapter.CellStyleProvider<CSCellType> {
        override fun getCellStyle(position: Int, item: CSCellType): Int = R.layout.item_faq

        override fun createViewHolderForCellStyle(parent: ViewGroup, cellStyle: Int): BaseViewHolder<CSCellType> =
            FaqViewHolder(LayoutInflater.from(parent.context).inflate(cellStyle, parent, false), disposables,
                FaqViewHolder.OnCellClickListener { TransitionManager.beginDelayedTransition(rvFaq) })
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cs)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        rvFaq.layoutManager = LinearLayoutManager(this)
        rvFaq.adapter = adapter
        subscribeToViewModel()
        // The delivery category is shown first. Updates reach the subscriber through the
        // main-thread scheduler, which posts them, so an Init update is handled only after this
        // line has set category.
        dispatch(UiEvent.DeliveryInfoButtonClick(getString(R.string.cs_category_delivery_info)))
    }

    private fun subscribeToViewModel() {
        viewModel.run()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A ShowError dialog's retry button sends Retry; its cancel button only closes the
                // dialog.
                when (it) {
                    is FaqUpdate.Init -> dispatch(category)
                    is FaqUpdate.Started -> progressDialog.show()
                    is FaqUpdate.Finished -> progressDialog.dismiss()
                    is FaqUpdate.Opened -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.cs_phone_number))))
                    is FaqUpdate.Closed -> finish()
                    is FaqUpdate.ShowError -> MaterialDialog.Builder(this)
                        .content(it.message)
                        .positiveText(R.string.retry)
                        .negativeText(R.string.cancel)
                        .onPositive { _, _ -> viewModel.dispatchUiEvent(UiEvent.Retry) }
                        .show()
                    is FaqUpdate.FAQData -> adapter.onReceivedRecyclerEvent(it.csCellType)
                }
            }.addTo(disposables)

        // Each category tap maps to its event carrying that category's title string and goes
        // through dispatch, so it becomes the category resent on Init.
        Observable.mergeArray(
            tvDeliveryInfo.clicks().map { UiEvent.DeliveryInfoButtonClick(getString(R.string.cs_category_delivery_info)) },
            tvUsingApp.clicks().map { UiEvent.UsingAppButtonClick(getString(R.string.cs_category_using_app)) },
            tvETC.clicks().map { UiEvent.ETCButtonClick(getString(R.string.cs_category_etc)) }
        ).subscribe { dispatch(it) }.addTo(disposables)

        // The call tap bypasses dispatch, so the remembered category stays the FAQ category.
        tvCall.clicks()
            .map { UiEvent.Call(getString(R.string.page_view_cs), getString(R.string.event_view_action_call), getString(R.string.cs_phone_number)) }
            .subscribe { viewModel.dispatchUiEvent(it) }
            .addTo(disposables)
    }

    private fun dispatch(event: UiEvent) {
        category = event
        viewModel.dispatchUiEvent(event)
    }

    /**
     * Up does not finish the screen here; it sends Dismiss, and the screen closes when the view
     * model answers with Closed.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            viewModel.dispatchUiEvent(UiEvent.Dismiss)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
