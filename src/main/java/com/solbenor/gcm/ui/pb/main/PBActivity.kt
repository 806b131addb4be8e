/*
 * Runs a tabbed menu screen for one restaurant. It reads a restaurant id, a numeric type and an
 * optional menu id from the launching intent and builds a pager adapter of category tabs. User
 * actions go to PBViewModel as UiEvent values, and the view model answers through
 * signalObservable. observeSignals subscribes to that observable before the first LoadCMType and
 * InitLoad events are sent, and applies each signal on the main thread as dialogs, tab and badge
 * updates, snackbars or navigation. onNewIntent rebuilds the adapter and repeats the same events
 * for another restaurant, and every subscription is held in one CompositeDisposable that onDestroy
 * clears.
 */
package com.solbenor.gcm.ui.pb.main

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.solbenor.gcm.R
import com.solbenor.gcm.app.activity.order.CartActivity
import com.solbenor.gcm.app.dialog.LoadingDialog
import com.solbenor.gcm.module.GlideFacade
import com.solbenor.gcm.ui.pb.detail.PBDetailActivity
import com.solbenor.gcm.ui.pb.main.items.PBMenuFragment
import com.solbenor.gcm.util.Preferences
import com.solbenor.gcm.util.addTo
import com.solbenor.gcm.pbmain.PBViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class PBActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Intent extra keys read by onCreate and onNewIntent.
     */
    companion object {
        const val EXTRA_RESTAURANT_ID = "RestaurantId"
        const val EXTRA_CM_TYPE = "CMType"
        const val EXTRA_MENU_ID = "MenuId"
    }
    /**
     * Created lazily on first access and scoped to this activity through ViewModelProviders.
     */
    private val viewModel: PBViewModel by lazy {  ViewModelProviders.of(this)[PBViewModel::class.java] }
    /**
     * Replaced by onNewIntent, so lambdas that read this field rather than a captured copy always
     * reach the adapter currently attached to the pager.
     */
    private lateinit var adapter: PbPagerAdapter
    /**
     * Built on the first Progress(true) signal and reused afterwards.
     */
    private var progressDialog: LoadingDialog? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds the latest restaurant id. onNewIntent overwrites it and ShowMenuDetail reads it.
     */
    private var restaurantId = ""

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up does not finish the activity here. In this class finish() is called only when
                // the view model emits ResetState.
                viewModel.dispatchUiEvent(PBViewModel.UiEvent.ScreenResumed)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pb)
        // Falls back to the stored "chefly.id" preference, whose default is empty, so id can be an
        // empty string.
        val id = intent.getStringExtra(EXTRA_RESTAURANT_ID)
                ?: Preferences.getStringValue("chefly.id", "")
        // When the extra is absent, cmType defaults to 3.
        val cmType = intent.getIntExtra(EXTRA_CM_TYPE, 3)
        val menuId = intent.getStringExtra(EXTRA_MENU_ID)
        restaurantId = id
        // Must be assigned before observeSignals, because SetupCategories and ScrollToMenu use the
        // lateinit adapter.
        adapter = PbPagerAdapter(id, supportFragmentManager)

        setUpToolbar()
        observeSignals(id, cmType, menuId)

        findViewById<ViewPager>(R.id.pbViewPager).adapter = adapter
        // Links the tabs to the pager only after the adapter is set, so the tab titles come from
        // the adapter.
        findViewById<TabLayout>(R.id.pbTabLayout)
                .setupWithViewPager(findViewById(R.id.pbViewPager))
        viewModel.dispatchUiEvent(PBViewModel.UiEvent.LoadCMType(cmType))
        viewModel.dispatchUiEvent(PBViewModel.UiEvent.InitLoad(restaurantId = id, cmType = cmType))

        // Observable.just delivers synchronously on subscribe, so MoveMenu is dispatched right
        // away, after InitLoad. The map ignores its input and uses the captured menuId.
        if (!menuId.isNullOrEmpty()) {
            Observable.just(menuId)
                    .map { PBViewModel.UiEvent.MoveMenu(menuId) }
                    .subscribe(Consumer(viewModel::dispatchUiEvent))
                    .addTo(disposables)
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<View>(R.id.cartLayout).setOnClickListener(this)
        // Tints the cart icon black.
        findViewById<View>(R.id.cartLayout)
                .findViewById<ImageView>(R.id.cart_image).setColorFilter(Color.BLACK)
    }

    /**
     * Subscribes to the signals first and only then calls viewModel.run with the same id, cmType
     * and menuId.
     */
    private fun observeSignals(id: String, cmType: Int, menuId: String?) {
        viewModel.signalObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { signal ->
                    when (signal) {
                        is PBViewModel.Signal.ResetState -> {
                            finish()
                        }
                        is PBViewModel.Signal.ShowError -> {
                            Toast.makeText(this, signal.message, Toast.LENGTH_LONG).show()
                        }
                        is PBViewModel.Signal.Progress -> {
                            // Two Progress(true) signals in a row: the first creates and shows the
                            // dialog, the second returns early because it is already showing, so
                            // show() is never called twice.
                            if (signal.isShow) {
                                when {
                                    progressDialog == null -> progressDialog = LoadingDialog(this)
                                    progressDialog?.isShowing == true -> return@subscribe
                                }
                                progressDialog?.show()
                            } else {
                                progressDialog?.dismiss()
                            }
                        }
                        is PBViewModel.Signal.SetupCategories -> {
                            // The event banner is added before the categories are bound, and then
                            // dispatchInitLoad(true) is sent.
                            adapter.addEventBanner(signal.eventBanner)
                            adapter.bind(signal.categories)
                            viewModel.dispatchInitLoad(true)
                        }
                        is PBViewModel.Signal.SetupTabIndicatorColor -> {
                            with(findViewById<TabLayout>(R.id.pbTabLayout)) {
                                setSelectedTabIndicatorColor(signal.color)
                            }

                            with(findViewById<View>(R.id.cartLayout)
                                    .findViewById<TextView>(R.id.cart_badge)) {
                                // The badge background may be a ShapeDrawable, a GradientDrawable
                                // or a ColorDrawable, and each is recoloured in its own way. Any
                                // other drawable type keeps its colour.
                                val shapeDrawable = background
                                when (shapeDrawable) {
                                    is ShapeDrawable -> {
                                        shapeDrawable.paint.color = signal.color
                                    }
                                    is GradientDrawable -> {
                                        shapeDrawable.setColor(signal.color)
                                    }
                                    is ColorDrawable -> {
                                        shapeDrawable.color = signal.color
                                    }
                                }
                            }
                        }
                        is PBViewModel.Signal.SetupLogo -> {
                            // The logo is loaded at the width and height carried by the signal.
                            val glide = GlideFacade.with(this)
                            glide
                                    .load(signal.url)
                                    .override(signal.width, signal.height)
                                    .into(findViewById<AppCompatImageView>(R.id.logoImageView))
                        }
                        is PBViewModel.Signal.ShowCartEmptyPopup -> {
                            MaterialDialog.Builder(this)
                                    .content(signal.msgResId)
                                    .positiveText(getString(R.string.ok))
                                    .show()
                        }
                        is PBViewModel.Signal.SetUpCartCount -> {
                            val cartBadage: TextView = findViewById<View>(R.id.cartLayout)
                                    .findViewById(R.id.cart_badge)
                            cartBadage.text = signal.count.toString();
                        }
                        is PBViewModel.Signal.CartCountVisibility -> {
                            val cartBadage: TextView = findViewById<View>(R.id.cartLayout)
                                    .findViewById(R.id.cart_badge)
                            cartBadage.visibility = signal.visibility
                        }
                        is PBViewModel.Signal.ClosePopup -> {
                            // A ClosePopup signal opens the cart screen.
                            startActivity(Intent(this, CartActivity::class.java))
                        }
                        is PBViewModel.Signal.ShowPBPopup -> {
                            // The dismiss event carries the id captured when observeSignals ran,
                            // not restaurantId.
                            signal.popup.show(this, DialogInterface.OnDismissListener {
                                viewModel.dispatchUiEvent(PBViewModel.UiEvent.DismissPBPopup(id))
                            })
                        }
                        is PBViewModel.Signal.ShowCustomSnackBar -> {
                            // The empty text is hidden below, and 5 * 1000 gives a custom duration
                            // of 5000 ms.
                            val infoSnackBar = Snackbar.make(findViewById<CoordinatorLayout>(R.id.container), "",
                                    5 * 1000)
                            (infoSnackBar.view as Snackbar.SnackbarLayout).apply {
                                val textView = findViewById<TextView>(R.id.snackbar_text)
                                textView.visibility = View.INVISIBLE
                                // Because a parent is passed, inflate attaches the layout to the
                                // SnackbarLayout and returns that parent, so the lookups on
                                // snackView search the whole snackbar.
                                val snackView = LayoutInflater.from(this@PBActivity)
                                        .inflate(R.layout.snackbar_information_view, (this as ViewGroup?))

                                // Removes the default padding so the custom view fills the
                                // snackbar.
                                setPadding(0, 0, 0, 0)

                                snackView.findViewById<View>(R.id.snackBarTopLineView).setBackgroundColor(signal.color)
                                snackView.findViewById<Button>(R.id.snackbar_dismiss_button).setBackgroundColor(signal.color)
                                snackView.findViewById<TextView>(R.id.snackbar_info_text).text = signal.text
                                snackView.findViewById<View>(R.id.snackbar_dismiss_button)
                                        .setOnClickListener { infoSnackBar.dismiss() }

                            }
                            infoSnackBar.show()
                        }

                        is PBViewModel.Signal.SelectCurrentTab -> {
                            val viewPager = findViewById<ViewPager>(R.id.pbViewPager)
                            // Switches the pager to the tab index chosen by the view model.
                            viewPager.currentItem = signal.index
                        }
                        is PBViewModel.Signal.ScrollToMenu -> {
                            // Retry until the category's fragment exists, then scroll it to the menu
                            Observable.just(signal.menuId)
                                    .delay(100, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .repeatUntil { adapter.getFragment(signal.categoryIndex) != null }
                                    .filter { adapter.getFragment(signal.categoryIndex) != null }
                                    .subscribe { menuId: String ->
                                        val fragment = adapter.getFragment(signal.categoryIndex)
                                        // repeatUntil resubscribes after every 100 ms delay until
                                        // the fragment exists, and the filter drops emissions made
                                        // while it was still null. A fragment of any other type is
                                        // ignored.
                                        if (fragment is PBMenuFragment) {
                                            fragment.moveToMenu(menuId)
                                        }
                                    }.addTo(disposables)
                        }
                        is PBViewModel.Signal.ShowMenuDetail -> {
                            // The id sent here is the current restaurant id, updated by a later
                            // onNewIntent.
                            startActivity(Intent(this, PBDetailActivity::class.java)
                                    .putExtra("extra_restaurant_id", restaurantId)
                                    .putExtra("extra_menu_id", signal.menuId))
                        }
                    }
                }.addTo(disposables)
        // Called after the subscription, so the observer is already in place for anything run
        // produces.
        viewModel.run(id, cmType, menuId)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Taps on the cart go to the view model as CheckCart. Any other view id does nothing.
            R.id.cartLayout -> viewModel.dispatchUiEvent(PBViewModel.UiEvent.CheckCart)
            else -> {}
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val id = intent?.getStringExtra(EXTRA_RESTAURANT_ID) ?: Preferences.getStringValue("chefly.id", "")
        // This is null only when the intent itself is null, since a missing extra yields 3.
        val cmType = intent?.getIntExtra(EXTRA_CM_TYPE, 3)
        val menuId = intent?.getStringExtra(EXTRA_MENU_ID)

        // A non-empty id rebuilds the adapter and reloads the screen. An empty fallback id leaves
        // the current restaurant as it is.
        if (!id.isNullOrEmpty() && cmType != null) {
            restaurantId = id
            adapter = PbPagerAdapter(id, supportFragmentManager)
            findViewById<ViewPager>(R.id.pbViewPager).adapter = adapter
            findViewById<TabLayout>(R.id.pbTabLayout)
                    .setupWithViewPager(findViewById(R.id.pbViewPager))
            viewModel.dispatchUiEvent(PBViewModel.UiEvent.LoadCMType(cmType))
            viewModel.dispatchUiEvent(PBViewModel.UiEvent.InitLoad(restaurantId = id, cmType = cmType))
        }
        if (!menuId.isNullOrEmpty()) {
            // Runs whether or not the reload above happened, so a menu id alone still moves to
            // that menu on the current adapter.
            viewModel.dispatchUiEvent(PBViewModel.UiEvent.MoveMenu(menuId))
        }
    }

    override fun onDestroy() {
        // Clearing the disposables stops the pending retry loops and the signal subscription
        // before the activity is destroyed.
        disposables.clear()
        super.onDestroy()
    }
}
