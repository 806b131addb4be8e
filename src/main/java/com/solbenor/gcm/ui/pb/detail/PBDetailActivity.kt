/*
 * Shows the detail screen for one menu of one restaurant. It reads both ids from the launching
 * intent, asks PBDetailViewModel to load the menu, and reacts on the main thread to the view
 * model's Rx streams: loading, panel state, adult checks, menu and review results, cart adds, cart
 * count and theme colour. Once a menu arrives, setupMenuViews fills the RecyclerView through
 * PBDetailAdapter and prepares a hidden sliding panel holding a MenuView, where options are picked
 * and added to the cart. Cell taps scroll the list, the select button opens the panel, and
 * collapsing the panel hides it again. All subscriptions share one CompositeDisposable, which is
 * cleared in onDestroy.
 */
package com.solbenor.gcm.ui.pb.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.solbenor.gcm.R
import com.solbenor.gcm.app.dialog.LoadingDialog
import com.solbenor.gcm.app.activity.order.CartActivity
import com.solbenor.gcm.app.view.MenuView
import com.solbenor.gcm.model.schedule.CartMenu
import com.solbenor.gcm.model.schedule.Menu2
import com.solbenor.gcm.viewmodel.pb.detail.PBDetailViewModel
import com.solbenor.gcm.ui.pb.review.PBReviewActivity
import com.solbenor.gcm.util.AnalyticsLogger
import com.solbenor.gcm.util.addTo
import com.solbenor.gcm.util.convertDipToPx
import com.google.android.material.snackbar.Snackbar
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import androidx.appcompat.widget.Toolbar
import android.widget.ImageView
import com.solbenor.gcm.app.view.InstaLikeView
import android.widget.TextView

/**
 * Implements the listener interfaces itself, so MenuView, PBDetailAdapter and the sliding panel
 * call back into this activity rather than into separate listener objects.
 */
class PBDetailActivity : AppCompatActivity(), View.OnClickListener, MenuView.MenuActionListener, PBDetailAdapter.PbDetailAdapterListener, SlidingUpPanelLayout.PanelSlideListener {
  /**
   * Each view is looked up again on every access and forced non-null with !!, so touching any of
   * these before setContentView in onCreate throws.
   */
  private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
  private val slidingLayout get() = findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)!!
  private val recyclerMenu get() = findViewById<RecyclerView>(R.id.recyclerMenu)!!
  private val constraint_container get() = findViewById<View>(R.id.constraint_container)!!
  private val view_menu_add_animation get() = findViewById<InstaLikeView>(R.id.view_menu_add_animation)!!
  private val tvCartCount get() = findViewById<TextView>(R.id.tvCartCount)!!
  private val btnSelectMenu get() = findViewById<View>(R.id.btnSelectMenu)!!
  private val btnOrder get() = findViewById<View>(R.id.btnOrder)!!
  private val viewCheflyDetailMenu get() = findViewById<MenuView>(R.id.viewCheflyDetailMenu)!!
  private val imgBtnCart get() = findViewById<ImageView>(R.id.imgBtnCart)!!
  private val imgBtnBack get() = findViewById<ImageView>(R.id.imgBtnBack)!!

  private var progressDialog: LoadingDialog? = null
  private val viewDisposables = CompositeDisposable()
  /**
   * Built once when the activity is constructed and reused by setupMenuViews and by the
   * smooth-scroll calls in the cell click handlers.
   */
  private var layoutManager = LinearLayoutManager(this)
  /**
   * Assigned only in setupMenuViews, so the cell click handlers that use it depend on a menu
   * having loaded first.
   */
  private lateinit var smoothScroll: RecyclerView.SmoothScroller
  /**
   * Obtained lazily from ViewModelProviders, so it is scoped to this activity's lifecycle.
   */
  private val detailViewModel: PBDetailViewModel by lazy {
    ViewModelProviders.of(this).get(PBDetailViewModel::class.java)
  }
  /**
   * Both ids are kept as strings and converted with toInt on every load, so a non-numeric extra
   * throws NumberFormatException.
   */
  lateinit var restaurantId: String
  lateinit var menuId: String

  /**
   * The loading dialog is created before bindViewModel so the isLoading stream can show it, and
   * the streams are bound before getMenuPB starts the load.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_pb_detail)
    setSupportActionBar(toolbar)
    if (supportActionBar != null) {
      supportActionBar!!.setDisplayShowTitleEnabled(false)
      supportActionBar!!.setDisplayHomeAsUpEnabled(false)
      supportActionBar!!.setDisplayUseLogoEnabled(false)
    }
    if (intent != null) {
      menuId = intent.getStringExtra(EXTRA_MENU_ID)
      restaurantId = intent.getStringExtra(EXTRA_RESTAURANT_ID)
      progressDialog = LoadingDialog(this)
      detailViewModel.iniRealm(restaurantId)
      bindViewModel()
      detailViewModel.getMenuPB(restaurantId.toInt(),menuId.toInt())
    } else {
      finish()
    }
  }

  /**
   * Replaces both ids with the new intent's extras and reloads without rebinding, because the
   * subscriptions from onCreate stay active.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    if (intent != null) {
      menuId = intent.getStringExtra(EXTRA_MENU_ID)
      restaurantId = intent.getStringExtra(EXTRA_RESTAURANT_ID)
      detailViewModel.iniRealm(restaurantId)
      detailViewModel.getMenuPB(restaurantId.toInt(),menuId.toInt())
    }
  }

  /**
   * Logs the page view only when the view model already holds a restaurant name; if no restaurant
   * is loaded yet, nothing is sent.
   */
  override fun onStart() {
    super.onStart()
    detailViewModel.restaurant?.name?.let {
      AnalyticsLogger.getInstance().sendPageView(
          getString(R.string.page_view_pb_menu_detail_format, it))
    }
  }

  override fun onDestroy() {
    // Disposes every subscription made in bindViewModel so no stream callback touches views after
    // the activity is gone.
    viewDisposables.clear()
    super.onDestroy()
  }

  companion object {
    const val EXTRA_RESTAURANT_ID = "extra_restaurant_id"
    const val EXTRA_MENU_ID = "extra_menu_id"
  }

  /**
   * A first back press collapses the panel if it is open, moving or simply visible. The COLLAPSED
   * state then sets it to GONE in onPanelStateChanged, so the next press falls through to the
   * normal back behaviour.
   */
  override fun onBackPressed() {
    if (slidingLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED ||
        slidingLayout.panelState == SlidingUpPanelLayout.PanelState.ANCHORED ||
        slidingLayout.panelState == SlidingUpPanelLayout.PanelState.DRAGGING ||
        slidingLayout.visibility == View.VISIBLE) {
      slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    } else {
      super.onBackPressed()
    }
  }

  /**
   * Reloads the menu on every resume, including the first one right after onCreate, so a fresh
   * start requests the menu twice.
   */
  override fun onResume() {
    super.onResume()
    detailViewModel.iniRealm(restaurantId)
    detailViewModel.getMenuPB(restaurantId.toInt(), menuId.toInt())
  }

  @SuppressLint("CheckResult")
  private fun bindViewModel() {
    detailViewModel.isLoadingOB
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { isLoading ->
          if (isLoading) {
            progressDialog?.show()
          } else {
            progressDialog?.dismiss()
          }
        }.addTo(viewDisposables)

    // true collapses the panel (which onPanelStateChanged then hides) and false expands it.
    detailViewModel.closePanelOB
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { isClose ->
          if (isClose) {
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
          } else {
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
          }
        }.addTo(viewDisposables)

    // Both event types are logged under the same page name and differ only in the action string;
    // an empty label is sent when the cart menu has no name.
    detailViewModel.analyticsManagerOB
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { recommendEvent ->
          if (recommendEvent == PBDetailViewModel.RecommendEvent.EVENT_VIEW_RECOMMEND_MENU) {
            detailViewModel.restaurant?.name?.let {
              AnalyticsLogger.getInstance()
                  .sendEventView(getString(R.string.page_view_pb_menu_detail_format,
                      it),
                      getString(R.string.event_view_action_put_recommend_menu),
                      detailViewModel.cartMenu?.menu?.name ?: "")
            }
          } else if (recommendEvent == PBDetailViewModel.RecommendEvent.EVENT_VIEW_RECOMMEND_CART) {
            detailViewModel.restaurant?.name?.let {
              AnalyticsLogger.getInstance()
                  .sendEventView(getString(R.string.page_view_pb_menu_detail_format,
                      it),
                      getString(R.string.event_view_action_put_cart),
                      detailViewModel.cartMenu?.menu?.name ?: "")
            }
          }
        }
        .addTo(viewDisposables)

    // Each of the three failure types shows a non-cancelable dialog whose only button closes the
    // screen; any other check result shows nothing.
    detailViewModel.adultCheckTypeOB
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { adultCheckType ->
          if (adultCheckType == PBDetailViewModel.AdultCheckType.NEED_LOGIN) {
            MaterialDialog.Builder(this@PBDetailActivity)
                .content(getString(R.string.chefly_error_non_login))
                .positiveText(getString(R.string.yeah))
                .onPositive { _, _ -> finish() }
                .cancelable(false)
                .show()
          } else if (adultCheckType == PBDetailViewModel.AdultCheckType.NEED_ADULT_MENU) {
            MaterialDialog.Builder(this@PBDetailActivity)
                .content(getString(R.string.chefly_error_adult_certification_menu))
                .positiveText(getString(R.string.yeah))
                .onPositive { _, _ -> finish() }
                .cancelable(false)
                .show()
          } else if (adultCheckType == PBDetailViewModel.AdultCheckType.NEED_ADULT_ORDER) {
            MaterialDialog.Builder(this@PBDetailActivity)
                .content(getString(R.string.restaurant_error_adult_certification_order))
                .positiveText(getString(R.string.yeah))
                .onPositive { _, _ -> finish() }
                .cancelable(false)
                .show()
          }
        }.addTo(viewDisposables)

    // A successful load rebuilds the screen through setupMenuViews, and either outcome dismisses
    // the loading dialog.
    detailViewModel.menuOB
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { menuResource ->
          if (menuResource.success) {
            progressDialog?.dismiss()
            setupMenuViews()
          } else if (menuResource.error) {
            progressDialog?.dismiss()
          }
        }
        .addTo(viewDisposables)

    // Fires after a review deletion: the adapter is refilled from the view model's current menu
    // (an empty Menu2 if none) and a short "removed" snackbar is shown.
    detailViewModel.reviewOB
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { menuResource ->
          if (menuResource.success) {
            progressDialog?.dismiss()
            val adapter = recyclerMenu.adapter as PBDetailAdapter
            adapter.setItem(detailViewModel.menu ?: Menu2())
            Snackbar.make(constraint_container, getString(R.string.removed), Snackbar.LENGTH_SHORT).show()
          } else if (menuResource.error) {
            progressDialog?.dismiss()
          }
        }
        .addTo(viewDisposables)

    // The emitted value is a string resource id for the snackbar. When isDeleteAllCartMenu is
    // false, the user is instead asked whether to clear the cart, which is named after its current
    // restaurant, and confirming calls deleteAllCartMenu.
    detailViewModel.cartAddOB
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { resourceId ->
          if (detailViewModel.isDeleteAllCartMenu) {
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            view_menu_add_animation.start()
            Snackbar.make(constraint_container, getString(resourceId), Snackbar.LENGTH_SHORT).show()
          } else {
            MaterialDialog.Builder(this@PBDetailActivity)
                .content(getString(R.string.cart_menu_new_change, detailViewModel.cart?.restaurant?.name))
                .positiveText(getString(R.string.yeah))
                .negativeText(getString(R.string.negative))
                .onPositive { dialog, _ ->
                  detailViewModel.deleteAllCartMenu()
                  dialog.dismiss()
                }
                .show()
          }
        }
        .addTo(viewDisposables)

    // A count of 0 hides the badge; any other count shows it with that number.
    detailViewModel.cartCountOB
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { count ->
          tvCartCount.visibility = if (count != 0) View.VISIBLE else View.GONE
          tvCartCount.text = count.toString()
        }.addTo(viewDisposables)

    // The theme colour stream is subscribed to twice: once to colour the select button and once to
    // tint the cart badge.
    val themeColorOB = detailViewModel.themeColorOB.observeOn(AndroidSchedulers.mainThread())

    themeColorOB.subscribe(btnSelectMenu::setBackgroundColor).addTo(viewDisposables)

    detailViewModel.themeColorOB
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { color ->
          val background = tvCartCount.background
          if (background is ShapeDrawable) {
            background.paint.color = color
          } else if (background is GradientDrawable) {
            background.setColor(color)
          } else if (background is ColorDrawable) {
            background.color = color
          }
        }.addTo(viewDisposables)
  }

  /**
   * Fills the whole screen from the view model's cart, menu and restaurant, all of which may be
   * null.
   */
  private fun setupMenuViews() {
    val cart = detailViewModel.cart
    val menu = detailViewModel.menu
    val restaurant = detailViewModel.restaurant
    // A missing cart counts as 0 items, which hides the badge.
    val cartMenuCount = cart?.cartMenus?.size ?: 0
    tvCartCount.visibility = if (cartMenuCount != 0) View.VISIBLE else View.GONE
    tvCartCount.text = "$cartMenuCount"

    // Both buttons are enabled only when the menu exists and is not sold out, and the restaurant
    // exists and is available in the list.
    btnSelectMenu.isEnabled =
        menu != null && !menu.isSoldOut && restaurant != null && restaurant.isAvailableInList

    btnOrder.isEnabled = menu != null && !menu.isSoldOut &&  restaurant != null && restaurant.isAvailableInList

    if (!btnSelectMenu.isEnabled) {
      // A disabled select button is dimmed to 0.8 opacity.
      btnSelectMenu.alpha = 0.8f
    } else {
      btnSelectMenu.alpha = 1.0f
    }

    // A panel height of 0 leaves nothing showing when collapsed, and disabling touch means only
    // code can open or close the panel.
    slidingLayout.setPanelHeight(0)
    slidingLayout.addPanelSlideListener(this)
    slidingLayout.isTouchEnabled = false
    viewCheflyDetailMenu.setPBMenu(true)
    // Gives the panel's MenuView the current menu and this activity as its action listener, so
    // onCancel, checkCart and onAddToCart come back here.
    viewCheflyDetailMenu.setMenu(menu, 0, this)

    // Used by the menu and review cell handlers so the tapped target scrolls to the top of the
    // list instead of just into view.
    smoothScroll = object : LinearSmoothScroller(this) {
      // Align the target item with the top of the list
      override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
      }
    }

    recyclerMenu.layoutManager = layoutManager
    // A new adapter is created on every menu load and filled with the menu, or with an empty Menu2
    // when there is none.
    recyclerMenu.adapter = PBDetailAdapter(this)
    val adapter = recyclerMenu.adapter as PBDetailAdapter
    adapter.setItem(menu ?: Menu2())
    recyclerMenu.setHasFixedSize(true)
    recyclerMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      // Over the first 280dp of scrolling, tint the button icons from black to white and their backgrounds from white to gray
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The scroll offset is capped at 280dp in pixels. At 3x density that is 840px, and an
        // offset of 420 gives whiteColor 420*255/840 = 127 and grayColor 255 - 420*153/840 = 179.
        // Icons go from black at the top to white at 840px, while their circles go from 255 down
        // to 102 gray.
        val changeDistance = convertDipToPx(this@PBDetailActivity, 280f)
        val currentPosition = minOf(recyclerView.computeVerticalScrollOffset(), changeDistance)
        val whiteColor = currentPosition * 255 / changeDistance
        val grayColor = 255 - ((currentPosition * 153 / changeDistance))
        val alphaColor: Int = Color.argb(255, whiteColor, whiteColor, whiteColor)

        val alphaCircleColor: Int = Color.argb(255, grayColor, grayColor, grayColor)
        // SRC_ATOP paints the colour only over the drawable's existing pixels, which keeps the
        // icon and circle shapes.
        val filter = PorterDuffColorFilter(alphaColor, PorterDuff.Mode.SRC_ATOP)
        val filterCircle = PorterDuffColorFilter(alphaCircleColor, PorterDuff.Mode.SRC_ATOP)

        imgBtnCart.drawable.setColorFilter(filter)
        imgBtnBack.drawable.setColorFilter(filter)

        imgBtnCart.background.setColorFilter(filterCircle)
        imgBtnBack.background.setColorFilter(filterCircle)
      }
    })
  }

  /**
   * Makes the panel visible and loads the menu into it first. The expansion is queued with post on
   * the content layout, so it runs on a later main-thread pass after these changes.
   */
  private fun showMenuPanel(menu: Menu2?) {
    slidingLayout.visibility = View.VISIBLE
    viewCheflyDetailMenu.setMenu(menu, 0, this)
    viewCheflyDetailMenu.contentLayout.post {
      this@PBDetailActivity.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }
  }

  /**
   * Called by MenuView when the user backs out of the option panel.
   */
  override fun onCancel() {
    slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
  }

  /**
   * Checks whether the cart may be used for the current restaurant. It first takes a detached copy
   * of conn, so its area can still be read after connRealm is closed. If that area's service time
   * is not enabled and the restaurant is marked area-open, it clears isAreaOpen inside a cartRealm
   * transaction.
   */
  override fun checkCart(): Boolean {
    val realm = detailViewModel.connRealm
    val connect = detailViewModel.conn?.let { realm.copyFromRealm(it) }
    realm.close()
    val area = connect?.area
    if (area != null && !area.enableTimeSolbenorServiceTime()) {
      if (detailViewModel.restaurant != null && detailViewModel.restaurant!!.isAreaOpen) {
        detailViewModel.cartRealm.beginTransaction()
        detailViewModel.restaurant?.isAreaOpen = false
        detailViewModel.cartRealm.commitTransaction()
      }
    }
    // Because && binds before ||, this is true when the restaurant exists and is available, or
    // when it exists and its deliveryStatus is 1.
    return detailViewModel.restaurant != null && detailViewModel.restaurant!!.isAvailable ||
        (detailViewModel.restaurant != null && detailViewModel.restaurant!!.deliveryStatus == 1)
  }

  /**
   * The outcome returns asynchronously through cartAddOB in bindViewModel.
   */
  override fun onAddToCart(cartMenu: CartMenu?) {
    detailViewModel.addToCart(cartMenu)
  }

  override fun onClickReviewDelete(reviewId: String, position: Int) {
    // Deletion happens only on the positive button, and its result returns through reviewOB, which
    // refreshes the list.
    MaterialDialog.Builder(this).content(getString(R.string.chefly_review_rewrite_impossible_and_remove)).contentGravity(GravityEnum.CENTER).positiveText(getString(R.string.ok)).neutralText(getString(R.string.cancel))
        .onPositive { _, _ ->
          detailViewModel.deleteReview(reviewId)
        }.show()
  }

  override fun onClickMenuCell(position: Int) {
    // The analytics label falls back to the non_exist_menu string when there is no menu.
    detailViewModel.restaurant?.name?.let {
      AnalyticsLogger.getInstance().sendEventView(getString(R.string.page_view_pb_menu_detail_format, it),
          getString(R.string.event_view_action_introduce_menu_tab), if (detailViewModel.menu == null) getString(R.string.non_exist_menu) else detailViewModel.menu?.name
          ?: "")
    }
    // Fails if no menu has loaded yet, because smoothScroll is assigned only in setupMenuViews.
    smoothScroll.targetPosition = position
    layoutManager.startSmoothScroll(smoothScroll)
  }

  override fun onClickReviewCell(position: Int) {
    detailViewModel.restaurant?.name?.let {
      AnalyticsLogger.getInstance().sendEventView(getString(R.string.page_view_pb_menu_detail_format, it),
          getString(R.string.event_view_action_select_review_tab), if (detailViewModel.menu == null) getString(R.string.non_exist_menu) else detailViewModel.menu?.name
          ?: "")
    }
    smoothScroll.targetPosition = position
    layoutManager.startSmoothScroll(smoothScroll)
  }

  override fun onClickReviewMoreCell(menuName: String) {
    detailViewModel.restaurant?.name?.let {
      AnalyticsLogger.getInstance().sendEventView(getString(R.string.page_view_pb_menu_detail_format, it),
          getString(R.string.event_view_action_more_review), if (detailViewModel.menu == null) getString(R.string.non_exist_menu) else detailViewModel.menu?.name
          ?: "")
    }
    // Opens the review list, passing the menu title and this screen's menuId string under literal
    // extra keys.
    val intent = Intent(this@PBDetailActivity, PBReviewActivity::class.java)
        .putExtra("extra_menu_title", menuName)
    startActivity(intent
        .putExtra("extra_menu_id", menuId))
  }

  /**
   * Routes clicks by view id: the order and cart buttons both open the cart, the select button
   * opens the option panel, and back closes the screen.
   */
  override fun onClick(view: View?) {
    view?.let {
      when (it.id) {
        R.id.btnOrder -> openCart()
        R.id.btnSelectMenu -> showMenuPanel(detailViewModel.menu)
        R.id.imgBtnCart -> openCart()
        R.id.imgBtnBack -> finish()
      }
    }
  }

  /**
   * Moves to CartActivity only when the view model reports cart menus to check; otherwise it shows
   * an empty-cart dialog.
   */
  private fun openCart() {
    if (detailViewModel.isCheckCartMenus) {
      detailViewModel.restaurant?.name?.let {
        AnalyticsLogger.getInstance().sendEventView(getString(R.string.page_view_pb_menu_detail_format, it),
            getString(R.string.event_view_action_move_cart), if (detailViewModel.menu == null) getString(R.string.non_exist_menu) else detailViewModel.menu?.name
            ?: "")
      }
      startActivity(Intent(this@PBDetailActivity, CartActivity::class.java))
    } else {
      MaterialDialog.Builder(this)
          .content(getString(R.string.chefly_empty_cart))
          .positiveText(getString(R.string.ok)).show()
    }
  }

  /**
   * Required by PanelSlideListener; slide progress is not used.
   */
  override fun onPanelSlide(panel: View?, slideOffset: Float) {}

  override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
    // Hiding the panel on collapse undoes the VISIBLE set in showMenuPanel, so back presses and
    // the zero-height panel leave no layer over the list.
    if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
      slidingLayout.visibility = View.GONE
    }
  }
}
