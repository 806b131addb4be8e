/*
 * Shows a list of coupons, lets the user pick one, and opens or closes an animated help panel.
 * Intent extras and a merged stream of help-button and overlay clicks go to the view model's run.
 * The effects it emits are observed on the main thread. executeResult turns each effect into a
 * list update, toast, progress dialog, help animation or finish. Home, back and coupon taps go in
 * through dispatchUiEvent instead. Each finished help animation reports HelpReset back to the view
 * model.
 */
package com.solbenor.gcm.ui.coupon

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solbenor.gcm.R
import com.solbenor.gcm.app.dialog.LoadingDialog
import com.solbenor.gcm.coupon.CouponViewModel
import com.solbenor.gcm.model.coupon2.CouponCellType
import com.solbenor.gcm.ui.common.activity.BaseActivity
import com.solbenor.gcm.ui.common.base.BaseViewHolder
import com.solbenor.gcm.ui.common.base.RecyclerAdapter
import com.solbenor.gcm.ui.coupon.item.CouponEmptyViewHolder
import com.solbenor.gcm.ui.coupon.item.CouponViewHolder
import com.solbenor.gcm.util.addTo
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class CouponActivity : BaseActivity(), CouponViewHolder.CouponTapListener {
    companion object {
        const val EXTRA_RESTAURANT_ID = "extra_restaurant_id"
        const val EXTRA_TOTAL_AMOUNT = "extra_total_amount"
        const val EXTRA_SELECT = "extra_select"
        const val EXTRA_COUPON_ID = "extra_coupon_id"
        const val REQ_CODE_COUPON = 3000
        /**
         * Used as the total amount when the intent or its amount extra is missing.
         */
        const val INVALID_TOTAL_AMOUNT = -1

        const val INVISIBLE_HEIGHT = 0
        const val ALPHA_MAX_VALUE = 1
        const val ANIMATION_DURATION = 300L
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: CouponViewModel by lazy {
        ViewModelProviders.of(this, factory).get(CouponViewModel::class.java)
    }

    private var progressDialog: LoadingDialog? = null

    /**
     * getCellStyle picks a layout id for each cell type. createViewHolderForCellStyle then
     * switches on that same id, so the two mappings must stay in step. Any style not listed
     * throws.
     */
    private val cellFactory = object : RecyclerAdapter.CellStyleProvider<CouponCellType> {
        override fun getCellStyle(position: Int, item: CouponCellType): Int {
            return when (item) {
                is CouponCellType.CouponEmptyCell -> R.layout.item_coupon_empty
                is CouponCellType.CouponCell -> R.layout.item_coupon
            }
        }
        override fun createViewHolderForCellStyle(parent: ViewGroup, style: Int): BaseViewHolder<CouponCellType> {
            val inflate = LayoutInflater.from(parent.context).inflate(style, parent, false)
            return when (style) {
                // The activity is passed as the tap listener, so a coupon tap ends up in
                // onTappedCoupon. The holder also receives the activity's disposables.
                R.layout.item_coupon -> CouponViewHolder(inflate, disposables, ffMan.getCouponRepository(), this@CouponActivity)
                R.layout.item_coupon_empty -> CouponEmptyViewHolder(inflate)
                else -> throw RuntimeException("Not Found ViewType!!")
            }
        }
    }
    /**
     * Lazy, so the adapter is built on first use, either when the recycler view is set up or by an
     * earlier list effect.
     */
    private val adapter by lazy { RecyclerAdapter<CouponCellType>(cellFactory) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon)
        setupToolbar()
        // Extras are read from the launching intent before the list is attached.
        observeViewModel(parseExtras(intent))
        initRecyclerView(findViewById(R.id.couponRecyclerView))
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Restarts the view model stream with the new intent's extras. observeViewModel clears the
        // old subscription first.
        observeViewModel(parseExtras(intent))
    }

    /**
     * Missing values get defaults. A null intent yields (null, INVALID_TOTAL_AMOUNT, false).
     */
    private fun parseExtras(intent: Intent?): Triple<String?, Int, Boolean> {
        val id = intent?.getStringExtra(EXTRA_RESTAURANT_ID)
        val totalAmount = intent?.getIntExtra(EXTRA_TOTAL_AMOUNT, INVALID_TOTAL_AMOUNT)
            ?: INVALID_TOTAL_AMOUNT
        val selectCoupon = intent?.getBooleanExtra(EXTRA_SELECT, false) ?: false

        return Triple(id, totalAmount, selectCoupon)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun observeViewModel(extras: Triple<String?, Int, Boolean>) {
        // Disposes any earlier run subscription, so a new intent does not leave two streams
        // feeding executeResult.
        disposables.clear()
        // A help-button click becomes HelpToggled, while a click on the overlay becomes
        // HelpRequested. Both go in one merged stream.
        val help = findViewById<ImageButton>(R.id.couponHelpButton).clicks().map {
            CouponViewModel.UiEvent.HelpToggled
        }
        val outside = findViewById<View>(R.id.couponOverlayView).clicks().map {
            CouponViewModel.UiEvent.HelpRequested
        }
        val uiEvents = Observable.merge(help, outside)

        viewModel.run(extras, uiEvents)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::executeResult)
            .addTo(disposables)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the toolbar home button is handled here. Every other item goes to the superclass.
        if (item == null || item.itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item)
        }
        // Closing is routed through the view model. The Idle effect then finishes the activity.
        viewModel.dispatchUiEvent(CouponViewModel.UiEvent.CloseTapped)
        return true
    }

    // The view model decides whether back closes the help panel or the screen.
    override fun onBackPressed() {
        viewModel.dispatchUiEvent(CouponViewModel.UiEvent.HelpTapped)
    }

    /**
     * Maps each view model effect to one UI action. Idle and SelectCoupon both end the activity.
     */
    private fun executeResult(effect: CouponViewModel.Effect) {
        when (effect) {
            is CouponViewModel.Effect.Idle -> finish()
            is CouponViewModel.Effect.HelpShown -> expandHelp()
            is CouponViewModel.Effect.HelpHidden -> collapseHelp()
            is CouponViewModel.Effect.ChangeRecyclerViewEvent -> adapter.onReceivedRecyclerEvent(effect.event)
            is CouponViewModel.Effect.ShowToast -> showToast(effect.message)
            is CouponViewModel.Effect.SelectCoupon -> finishWithCouponId(effect.id)
            is CouponViewModel.Effect.Loading -> showProgress()
            is CouponViewModel.Effect.ErrorOccurred -> hideProgress()
        }
    }

    /**
     * Reuses an existing dialog if there is one. hideProgress drops the reference, so the next
     * Loading creates a fresh dialog.
     */
    private fun showProgress() {
        if (progressDialog == null) {
            progressDialog = LoadingDialog(this)
        }
        progressDialog?.show()
    }

    private fun hideProgress() {
        (progressDialog)?.hide()
        progressDialog = null
    }

    /**
     * Returns the chosen coupon id to the caller under EXTRA_COUPON_ID with RESULT_OK, then
     * closes.
     */
    private fun finishWithCouponId(id: String) {
        val intent = Intent()
        intent.putExtra(EXTRA_COUPON_ID, id)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Slides the help text open while fading the overlay in.
    private fun expandHelp() {
        val overlay: View = findViewById(R.id.couponOverlayView)
        overlay.visibility = View.VISIBLE

        val helpContentText: TextView = findViewById(R.id.couponHelpContentText)
        helpContentText.clearAnimation()
        val helpContentGuide: TextView = findViewById(R.id.couponHelpContentGuide)
        // The target height is the guide view's measured height, so the guide must already be laid
        // out.
        val expandedHeight = helpContentGuide.measuredHeight
        val start = INVISIBLE_HEIGHT
        val end = expandedHeight
        val expandTextAnimator = ValueAnimator.ofInt(start, end)
            .setDuration(ANIMATION_DURATION)
        // Each frame sets the text height to the animated value and requests layout. It also fades
        // the overlay in.
        expandTextAnimator.addUpdateListener {
            findViewById<ImageButton>(R.id.couponHelpButton).setImageResource(R.mipmap.coupon_close)
            val expandView: TextView = findViewById(R.id.couponHelpContentText)
            expandView.layoutParams.height = it.animatedValue as Int
            findViewById<TextView>(R.id.couponHelpContentText).requestLayout()
            val overlay: View = findViewById(R.id.couponOverlayView)
            // Alpha rises linearly with height. For example, with end 200 and a frame value of 50,
            // alpha is 50 / 200 = 0.25.
            overlay.alpha = (it.animatedValue as Int - start).toFloat() / (end - start)
            // Only the final frame equals end. It tells the view model the animation has finished.
            if (it.animatedValue as Int == end) {
                viewModel.dispatchUiEvent(CouponViewModel.UiEvent.HelpReset)
            }
        }

        startAnimator(expandTextAnimator)
    }

    // Slides the help text closed, fades the overlay out and hides it at the end.
    private fun collapseHelp() {
        findViewById<TextView>(R.id.couponHelpContentText).clearAnimation()
        val helpContentGuide: TextView = findViewById(R.id.couponHelpContentGuide)
        val expandedHeight = helpContentGuide.measuredHeight
        val start = expandedHeight
        val end = INVISIBLE_HEIGHT
        // Runs from the measured height down to zero, the reverse of expandHelp.
        val collapseTextAnimator = ValueAnimator.ofInt(start, end).setDuration(ANIMATION_DURATION)
        collapseTextAnimator.addUpdateListener {
            findViewById<ImageButton>(R.id.couponHelpButton).setImageResource(R.mipmap.coupon_open)
            val expandView: TextView = findViewById(R.id.couponHelpContentText)
            expandView.layoutParams.height = it.animatedValue as Int
            findViewById<TextView>(R.id.couponHelpContentText).requestLayout()

            val overlay: View = findViewById(R.id.couponOverlayView)
            // With start 200, end 0 and a frame value of 100, alpha is 1 - (-100 / -200) = 0.5. It
            // reaches 0 on the last frame.
            overlay.alpha = ALPHA_MAX_VALUE.toFloat() - (it.animatedValue as Int - start).toFloat() / (end - start)
            if (it.animatedValue as Int == end) {
                val hideOverlay: View = findViewById(R.id.couponOverlayView)
                // Once hidden with GONE, the overlay no longer takes clicks or space until
                // expandHelp shows it again.
                hideOverlay.visibility = View.GONE
                viewModel.dispatchUiEvent(CouponViewModel.UiEvent.HelpReset)
            }
        }

        startAnimator(collapseTextAnimator)
    }

    /**
     * Wraps the animator in a set so it runs with an accelerate-decelerate interpolator.
     */
    private fun startAnimator(animator: ValueAnimator) {
        val set = AnimatorSet()
        set.play(animator)
        set.interpolator = AccelerateDecelerateInterpolator()
        set.start()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }


    /**
     * Called by CouponViewHolder through the listener. The view model decides whether the tap
     * selects the coupon.
     */
    override fun onTappedCoupon(id: String) {
        viewModel.dispatchUiEvent(CouponViewModel.UiEvent.TappedCouponCell(id))
    }
}
