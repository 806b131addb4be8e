/*
 * Shows one menu of the restaurant whose id comes from the stored Connect record, and lets the
 * user read it, jump between its sections, delete a review and add the menu to a locally stored
 * cart. Startup runs as a fixed chain: onCreate reads the menu id, setupToolbar opens the Connect
 * and Cart Realms, loadRestaurant fetches and caches the restaurant (or waits for the Connect
 * listener), loadMenu fetches the menu and applies the adult gates, and only then does initViews
 * inflate the layout. Because the binding is created last, several methods check it for null
 * before touching views. A sliding-up panel hosts the MenuView used to pick options, and the cart
 * badge is kept in step from the Realm listener, onResume and onAddToCart.
 */
package com.solbenor.gcm.app.activity.chefly.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.app.activity.etc.CommonWebViewActivity;
import com.solbenor.gcm.app.activity.kickOff.LoginActivity;
import com.solbenor.gcm.app.activity.order.CartActivity;
import com.solbenor.gcm.app.view.MenuView;
import com.solbenor.gcm.databinding.ActivityCheflyMenuDetailBinding;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.ApiError;
import com.solbenor.gcm.model.review.Review;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.CartMenu;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.network.ApiHelper;
import com.solbenor.gcm.network.GsonRequest;
import com.solbenor.gcm.network.RequestManager;
import com.solbenor.gcm.util.AnalyticsLogger;
import com.solbenor.gcm.util.DisplayUtils;
import com.google.android.material.snackbar.Snackbar;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.Date;

public class CheflyMenuDetailActivity extends BaseActivity implements View.OnClickListener, MenuView.MenuActionListener, SlidingUpPanelLayout.PanelSlideListener {

    /**
     * Intent extra key for the menu id; createInstance writes it and onCreate reads it back.
     */
    public static final String EXTRA_MENU_ID= "extra_menu_id";

    /**
     * Stays null until initViews runs after a successful menu load, which is why showLoadError,
     * onResume, onBackPressed and the scroll listener check it before use.
     */
    private ActivityCheflyMenuDetailBinding binding;
    /**
     * Wraps the adapter so its groups can expand; the wrapped adapter, not the raw one, is what
     * the RecyclerView receives.
     */
    private RecyclerViewExpandableItemManager expandManager;
    private RecyclerView.Adapter wrappedAdapter;
    private MenuDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Reused for the intro and review tab jumps; it is built in initViews, so the tabs only work
     * once the views exist.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    private MenuView menuView;
    /**
     * Assigned in the loadMenu response before any gate or view setup, and read later by the
     * click, cart and review handlers.
     */
    private Menu2 menu;
    /**
     * Assigned in the loadRestaurant response after the same object is written to the restaurant
     * Realm.
     */
    private Restaurant restaurant;
    private Realm cartRealm;
    /**
     * Detached copy of the first Cart record, so onAddToCart can edit it outside a transaction and
     * then write the whole object back.
     */
    private Cart cart;
    private Connect connectInfo;
    private Realm connectRealm;
    /**
     * This default is replaced in onCreate whenever an intent is present; getStringExtra yields
     * null for a missing extra, which then ends the activity.
     */
    private String menuId = "289387";
    /**
     * Set only when loadRestaurant finds no Connect record; the Connect listener clears it before
     * retrying, so the deferred load runs at most once per wait.
     */
    private boolean waitingForConnect;
    /**
     * Runs on every change in the Connect Realm: it dismisses the progress dialog, re-reads the
     * first Connect record, and resumes a deferred loadRestaurant once a record exists.
     */
    private RealmChangeListener connectListener = new RealmChangeListener() {
        @Override
        public void onChange(Object o) {
            dismissProgressDialog();
            connectInfo = connectRealm.where(Connect.class).findFirst();
            if (waitingForConnect && connectInfo != null) {
                waitingForConnect = false;
                loadRestaurant();
            }
        }
    };
    /**
     * Keeps the badge in step with the Cart Realm; when no Cart record exists the badge is left as
     * it was.
     */
    private RealmChangeListener cartListener = new RealmChangeListener(){
        @Override
        public void onChange(Object o) {
            cart = cartRealm.where(Cart.class).findFirst();
            if (cart != null) {
                // Detaching here matters because onAddToCart later edits this object directly
                // before rewriting it in a transaction.
                cart = cartRealm.copyFromRealm(cart);
                binding.cartMenuCount.setVisibility(cart.getCartMenus().size() == 0 ? View.GONE : View.VISIBLE);
                binding.cartMenuCount.setText(String.valueOf(cart.getCartMenus().size()));
            }
        }
    };

    /**
     * Starts this screen for the given menu id; the caller's context is used directly, so it must
     * be able to start activities.
     */
    public static void createInstance(Context context, String menuId) {
        Intent intent = new Intent(context, CheflyMenuDetailActivity.class);
        intent.putExtra(EXTRA_MENU_ID, menuId);
        context.startActivity(intent);
    }

    /**
     * No layout is set here; the content view is only inflated later by initViews, after both
     * network loads succeed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            menuId = intent.getStringExtra(EXTRA_MENU_ID);
        }

        // A missing or empty id ends the screen before any Realm is opened, which is why onDestroy
        // guards each cleanup step.
        if (TextUtils.isEmpty(menuId)) {
            finish();
            return;
        }

        setupToolbar();

        // Starts the restaurant, then menu, load chain that ends in initViews.
        loadRestaurant();
    }

    /**
     * Opens the Connect and Cart Realms, registers their listeners and reads the current records;
     * loadRestaurant depends on connectInfo being read here.
     */
    private void setupToolbar() {
        connectRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());
        connectRealm.addChangeListener(connectListener);
        connectInfo = connectRealm.where(Connect.class).findFirst();
        // refresh connect info older than one day
        if (connectInfo == null || connectInfo.getTimestamp().getTime() < (System.currentTimeMillis() - 86400000L)) {
            // The current connectInfo is kept even when stale; loadRestaurant only waits when it
            // is null.
            Connect.Companion.updateConnect();
        }
        cartRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        cartRealm.addChangeListener(cartListener);
        // The cart read here fills the badge in initViews before any cart listener event arrives.
        cart = cartRealm.where(Cart.class).findFirst();
        if (cart != null) {
            cart = cartRealm.copyFromRealm(cart);
        }
    }

    /**
     * Must run only after menu, restaurant and connectInfo are all set, since it reads each of
     * them without null checks; it inflates the layout, builds the expandable list, and wires the
     * panel and buttons.
     */
    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chefly_menu_detail);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        binding.backBtn.setOnClickListener(this);
        binding.cartImage.setOnClickListener(this);

        // Initial badge state: hidden for no cart or an empty cart, otherwise showing the number
        // of cart lines.
        binding.cartMenuCount.setVisibility(cart == null || cart.getCartMenus().size() == 0 ? View.GONE : View.VISIBLE);
        binding.cartMenuCount.setText(String.valueOf(cart == null ? 0 : cart.getCartMenus().size()));

        adapter = new MenuDetailAdapter(this);
        adapter.setMenus(menu);
        adapter.notifyDataSetChanged();
        adapter.setDeliveryFeeHtml(restaurant.getDeliveryFeeHtml());

        // Built with no saved state, so groups start in their default state until expandAll below
        // opens every one.
        expandManager = new RecyclerViewExpandableItemManager(null);
        expandManager.attachRecyclerView(binding.menuRecyclerView);

        wrappedAdapter = expandManager.createWrappedAdapter(adapter);

        GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // Change animations are off so notifyGroupItemChanged after a review deletion redraws in
        // place without a cross-fade.
        animator.setSupportsChangeAnimations(false);

        layoutManager = new LinearLayoutManager(this);
        // SNAP_TO_START makes a tapped tab's section land at the top of the list rather than just
        // scroll into view.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        binding.menuRecyclerView.setLayoutManager(layoutManager);
        binding.menuRecyclerView.setAdapter(wrappedAdapter);
        binding.menuRecyclerView.setItemAnimator(animator);
        binding.menuRecyclerView.setHasFixedSize(false);
        // Tints the back and cart buttons by scroll position so they stay visible as the header
        // scrolls away.
        binding.menuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The tint reaches its end state after 280dp of scrolling, converted to pixels for
                // the device.
                int glideThreshold = DisplayUtils.convertDipToPx(CheflyMenuDetailActivity.this, 280f);

                // glideThreshold 보다 크면 glideThreshold로, 작으면 본래의 값으로 리턴
                dy = Math.min(recyclerView.computeVerticalScrollOffset(), glideThreshold);
                // Example: with a threshold of 840px and an offset of 420px, gray = 255*420/840 =
                // 127 and circleColor = 255 - 153*420/840 = 179; at the top gray is 0 and the
                // circle 255, and past the threshold they stay at 255 and 102. The dy argument is
                // overwritten, so the colour depends on absolute position, not scroll speed.
                int gray = 255*(dy)/glideThreshold;
                int circleColor = 255 - (153*dy)/glideThreshold;

                int argbColor = Color.argb(255, gray, gray, gray);
                int argbMenuCircleColor = Color.argb(255, circleColor, circleColor, circleColor);

                // SRC_ATOP recolours only the drawn pixels, so the icon shapes and circular
                // backgrounds keep their outlines.
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(argbColor, PorterDuff.Mode.SRC_ATOP);
                PorterDuffColorFilter porterDuffColorFilterCircle = new PorterDuffColorFilter(argbMenuCircleColor, PorterDuff.Mode.SRC_ATOP);

                if (binding != null) {
                    binding.cartImage.getDrawable().setColorFilter(porterDuffColorFilter);
                    binding.backBtn.getDrawable().setColorFilter(porterDuffColorFilter);
                    binding.cartImage.getBackground().setColorFilter(porterDuffColorFilterCircle);
                    binding.backBtn.getBackground().setColorFilter(porterDuffColorFilterCircle);
                }
            }
        });

        // Called after the adapter is attached so every section, including reviews, is open from
        // the start.
        expandManager.expandAll();

        menuView = (MenuView)findViewById(R.id.chefly_menu_detail_menu_view);
        menuView.setPBMenu(true);

        // Zero panel height hides the panel entirely when collapsed, and disabling touch means
        // only showMenu, onCancel and back presses change its state.
        binding.slidingLayout.setPanelHeight(0);
        binding.slidingLayout.addPanelSlideListener(this);
        binding.slidingLayout.setTouchEnabled(false);
        binding.slidingTouch.setOnClickListener(this);

        binding.menuDetailSelect.setOnClickListener(this);
        binding.menuDetailOrder.setOnClickListener(this);

        // Both buttons are enabled only if the menu is not sold out, the restaurant is available
        // in the list, and the Connect record says the service is available.
        binding.menuDetailSelect.setEnabled(!menu.isSoldOut() && restaurant.isAvailableInList() && connectInfo.isCheflyAvailable());
        binding.menuDetailOrder.setEnabled(!menu.isSoldOut() && restaurant.isAvailableInList() && connectInfo.isCheflyAvailable());

        // The panel's MenuView is bound to this menu at position 0 up front; showMenu binds it
        // again before expanding.
        menuView.setMenu(menu, 0, this);
    }

    /**
     * Releases the expand manager, detaches the Realm listeners and closes both Realms; each step
     * is null-guarded because onCreate can finish early and initViews may never have run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (expandManager != null) {
            expandManager.release();
        }
        if (connectInfo != null) {
            connectInfo.removeChangeListener(connectListener);
            connectRealm.close();
        }
        if (cartRealm != null) {
            cartRealm.removeChangeListener(cartListener);
            cartRealm.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login and web view results share one path: with data, the user is refetched only when
        // the returned URI carries finish=yes; with no data, any OK result refetches. Both then
        // reload the menu, which rebuilds the views.
        if (requestCode == LoginActivity.REQ_CODE_LOGIN || requestCode == CommonWebViewActivity.REQ_CODE_COMMON_WEB_VIEW) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    if ("yes".equals(data.getData().getQueryParameter("finish"))) {
                        UserManager.fetchUserFromServer(new UserManager.UserFetchCallback() {
                            @Override
                            public void onChangeUserData() {
                                loadMenu();
                            }
                        });
                    }
                } else {
                    UserManager.fetchUserFromServer(new UserManager.UserFetchCallback() {
                        @Override
                        public void onChangeUserData() {
                            loadMenu();
                        }
                    });
                }
            }
        } else if (requestCode == CheflyReviewListActivity.REQ_CODE_REVIEW) {
            // A review list result reloads the menu only when it reports a changed review through
            // the boolean extra.
            if (RESULT_OK == resultCode &&
                    data != null &&
                    data.getBooleanExtra("extra_review_changed", false)) {
                loadMenu();
            }
        }
    }

    /**
     * Fetches the restaurant named by the Connect record, with the stored address's lat, lon and
     * area code and, when logged in, the user id; with no Connect record it shows a progress
     * dialog and defers to the Connect listener.
     */
    private void loadRestaurant() {
        if (connectInfo == null) {
            waitingForConnect = true;
            showProgressDialog();
            return;
        }
        UserResponse user = UserManager.fetchUser();
        Address address = Address.getAddress();
        Uri.Builder url = ApiHelper.getPBRestaurantPath()
                .appendPath(String.valueOf(connectInfo.getCheflyRestaurantId()))
                .appendQueryParameter("lat", String.valueOf(address.getLat()))
                .appendQueryParameter("lon", String.valueOf(address.getLon()))
                .appendQueryParameter("areacode", String.valueOf(address.getAreaCode()));
        if (user != null) {
            url.appendQueryParameter("user_id", user.getId());
        }
        GsonRequest<Restaurant> request = new GsonRequest<>(
                Request.Method.GET,
                url.toString(),
                Restaurant.class,
                ApiHelper.createHeadersWithToken(),
                new Response.Listener<Restaurant>() {
                    @Override
                    public void onResponse(Restaurant item) {
                        dismissProgressDialog();
                        // The visit time is stamped before the upsert so the cached restaurant
                        // records when it was last opened.
                        item.setLastVisitTime(new Date());
                        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(item);
                        realm.commitTransaction();
                        restaurant = item;
                        // The menu load starts only after the restaurant is set, because initViews
                        // reads restaurant fields.
                        loadMenu();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dismissProgressDialog();
                        ApiError error = ApiError.parseError(ApiError.class, volleyError);
                        showLoadError(error, volleyError);
                    }
                },
                AppConfig.INSTANCE.getREALM_GSON());
        RequestManager.getInstance(this).addToRequestQueue(request);
        // The dialog shown here is dismissed in both the success and error callbacks.
        showProgressDialog();
    }

    /**
     * Fetches this menu under the Connect restaurant id; it needs connectInfo, so it is reached
     * only after a successful restaurant load or from onActivityResult.
     */
    private void loadMenu() {
        Uri.Builder url = ApiHelper.getPBRestaurantPath()
                .appendPath(String.valueOf(connectInfo.getCheflyRestaurantId()))
                .appendPath("menu")
                .appendPath(menuId);
        GsonRequest<Menu2> request = new GsonRequest<>(
                Request.Method.GET,
                url.toString(),
                Menu2.class,
                ApiHelper.createHeadersWithToken(),
                new Response.Listener<Menu2>() {
                    @Override
                    public void onResponse(Menu2 item) {
                        dismissProgressDialog();
                        menu = item;
                        // The gates are checked in order: not logged in, identity not verified,
                        // not an adult. Each shows a non-cancelable dialog whose button ends the
                        // screen, and the early return keeps initViews from running.
                        UserResponse user = UserManager.fetchUser();
                        if (menu.isNeedAdultCheck()) { // 미성년자 구매 가능 여부
                            if (user == null) {
                                new MaterialDialog.Builder(CheflyMenuDetailActivity.this)
                                        .content(getString(R.string.chefly_error_non_login))
                                        .positiveText(getString(R.string.yeah))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                finish();
                                            }
                                        })
                                        .cancelable(false)
                                        .show();
                                return;
                            } else if (!user.getUser().isIdentityVerified()) {
                                new MaterialDialog.Builder(CheflyMenuDetailActivity.this)
                                        .content(getString(R.string.chefly_error_adult_certification_menu))
                                        .positiveText(getString(R.string.yeah))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                finish();
                                            }
                                        })
                                        .cancelable(false)
                                        .show();
                                return;
                            } else if (!user.getUser().isAdult()) {
                                new MaterialDialog.Builder(CheflyMenuDetailActivity.this)
                                        .content(getString(R.string.restaurant_error_adult_certification_order))
                                        .positiveText(getString(R.string.yeah))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                finish();
                                            }
                                        })
                                        .cancelable(false)
                                        .show();
                                return;
                            }
                        }
                        // Runs on every successful load, including reloads from onActivityResult,
                        // so the layout and adapter are rebuilt each time.
                        initViews();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dismissProgressDialog();
                        ApiError error = ApiError.parseError(ApiError.class, volleyError);
                        showLoadError(error, volleyError);
                    }
                },
                AppConfig.INSTANCE.getREALM_GSON());
        showProgressDialog();
        RequestManager.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Uses the server's error message when one is parsed, else the Volley error's class name, for
     * example TimeoutError. If views exist, a snackbar is shown and the screen stays; otherwise a
     * non-cancelable dialog ends the screen, since nothing has loaded.
     */
    private void showLoadError(ApiError error, VolleyError volleyError) {
        String message = error != null && error.getError() != null ? error.getError().getMessage() : null;
        if (TextUtils.isEmpty(message)) {
            message = volleyError.getClass().getSimpleName();
        }
        if (binding != null) {
            Snackbar.make(binding.menuDetailContainer, message, Snackbar.LENGTH_SHORT).show();
            return;
        }
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(getString(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .cancelable(false)
                .show();
    }

    @Override protected void onStart() {
        // The page view is sent before super.onStart, so it is logged on every start, including
        // returns from other screens.
        AnalyticsLogger.Companion.getInstance().sendPageView(getString(R.string.page_view_chefly_menu_detail));
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null) {
            // Refreshes the badge from the cached cart, treating a null cart or null line list as
            // zero lines.
            binding.cartMenuCount.setVisibility(cart == null || cart.getCartMenus() == null || cart.getCartMenus().size() == 0 ? View.GONE : View.VISIBLE);
            binding.cartMenuCount.setText(String.valueOf(cart == null || cart.getCartMenus() == null || cart.getCartMenus().size() == 0 ? 0 : cart.getCartMenus().size()));
        }
    }

    @Override
    public void onBackPressed() {
        // Any visible panel counts as open, so the first back press collapses it and
        // onPanelStateChanged hides it; only a second press leaves the screen.
        if (binding != null && (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED
                || binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.DRAGGING
                || binding.slidingLayout.getVisibility() == View.VISIBLE)) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        String menuName;
        // The analytics label falls back to a fixed placeholder when a click arrives before the
        // menu has loaded.
        if (menu == null) {
            menuName = "메뉴 없음";
        } else {
            menuName = menu.getName();
        }
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.cart_image:
            case R.id.menu_detail_order:
                // The cart count is parsed from the badge text, which every update sets from the
                // cart line count; for example, "0" shows the empty-cart dialog instead of opening
                // the cart.
                if (Integer.valueOf(binding.cartMenuCount.getText().toString()) > 0) {
                    String pageViewCartLabel = getString(R.string.page_view_chefly_menu_detail);
                    String eventViewCartLabel = getString(R.string.event_view_action_move_cart);

                    AnalyticsLogger.Companion.getInstance().sendEventView(pageViewCartLabel, eventViewCartLabel, menuName);

                    CartActivity.createInstance(CheflyMenuDetailActivity.this);
                } else {
                    new MaterialDialog.Builder(this)
                            .content(getString(R.string.chefly_empty_cart))
                            .positiveText(getString(R.string.ok))
                            .show();
                }
                break;
            case R.id.menu_detail_intro_tab:
                String pageViewMenuIntroLabel = getString(R.string.page_view_chefly_menu_detail);
                String eventViewMenuIntroLabel = getString(R.string.event_view_action_introduce_menu_tab);

                AnalyticsLogger.Companion.getInstance().sendEventView(pageViewMenuIntroLabel, eventViewMenuIntroLabel, menuName);

                // The GroupViewType ordinal is used directly as the adapter position to scroll to.
                smoothScroller.setTargetPosition(MenuDetailAdapter.GroupViewType.VIEW_MENU_INTRO.ordinal());
                layoutManager.startSmoothScroll(smoothScroller);
                break;
            case R.id.menu_detail_review_tab:
                String pageViewMenuReviewLabel = getString(R.string.page_view_chefly_menu_detail);
                String eventViewMenuReviewLabel = getString(R.string.event_view_action_select_review_tab);

                AnalyticsLogger.Companion.getInstance().sendEventView(pageViewMenuReviewLabel, eventViewMenuReviewLabel, menuName);

                smoothScroller.setTargetPosition(MenuDetailAdapter.GroupViewType.VIEW_MENU_REVIEW.ordinal());
                layoutManager.startSmoothScroll(smoothScroller);
                break;
            case R.id.menu_detail_select:
                // Opens the option panel for this screen's menu rather than adding it to the cart
                // directly.
                showMenu(menu, 0);
                break;
            case R.id.menu_more_container:
                String pageViewMenuMoreReviewLabel = getString(R.string.page_view_chefly_menu_detail);
                String eventViewMenuMoreReviewLabel = getString(R.string.event_view_action_more_review);

                AnalyticsLogger.Companion.getInstance().sendEventView(pageViewMenuMoreReviewLabel, eventViewMenuMoreReviewLabel, menuName);

                // Opens the full review list for this menu.
                CheflyReviewListActivity.createInstance(this, menu.getId(), menu.getName());
                break;
            case R.id.review_delete: {
                // The review row carries its review id as the view tag.
                String reviewId = (String) v.getTag();
                deleteReview(reviewId);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation and, on OK, sends a DELETE to the user's menu_review path for this id;
     * success removes the review locally and confirms with a snackbar, while an error shows a
     * snackbar only when the server gave a message. The neutral button just closes the dialog.
     */
    private void deleteReview(final String reviewId) {
        new MaterialDialog.Builder(this)
                .content(getString(R.string.chefly_review_rewrite_impossible_and_remove))
                .contentGravity(GravityEnum.CENTER)
                .positiveText(getString(R.string.ok))
                .neutralText(getString(R.string.cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Returning without a request when the user record is missing leaves the
                        // list unchanged.
                        User user = UserManager.fetchUser().getUser();
                        if (user == null) {
                            return;
                        }
                        Uri.Builder url = ApiHelper.getUserPath()
                                .appendPath(user.getId())
                                .appendPath("menu_review")
                                .appendPath(reviewId);
                        GsonRequest<ApiError> request = new GsonRequest<>(
                                Request.Method.DELETE,
                                url.build().toString(),
                                ApiError.class,
                                ApiHelper.createHeadersWithToken(),
                                new Response.Listener<ApiError>() {
                                    @Override
                                    public void onResponse(ApiError response) {
                                        dismissProgressDialog();
                                        removeReviewFromList(reviewId);
                                        Snackbar.make(binding.menuDetailContainer, getString(R.string.removed), Snackbar.LENGTH_SHORT).show();
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        dismissProgressDialog();
                                        ApiError error = ApiError.parseError(ApiError.class, volleyError);
                                        if (error != null && error.getError() != null && !TextUtils.isEmpty(error.getError().getMessage())) {
                                            Snackbar.make(binding.menuDetailContainer, error.getError().getMessage(), Snackbar.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                        RequestManager.getInstance(CheflyMenuDetailActivity.this).addToRequestQueue(request);
                        // The progress dialog is dismissed in both response callbacks.
                        showProgressDialog();
                    }
                })
                .show();
    }

    /**
     * Removes the first review with the given id from the menu and tells the expand manager
     * precisely what changed, so the list animates instead of rebuilding. Example: with reviews
     * [a, b, c] and id b, index becomes 1, and child 1 of the review group is removed.
     */
    private void removeReviewFromList(String reviewId) {
        int index = -1;
        for (int i = 0; i < menu.getReviews().size(); i++) {
            Review review = menu.getReviews().get(i);
            if (review.getId().equals(reviewId)) {
                index = i;
                menu.getReviews().remove(review);
                break;
            }
        }
        // The adapter is re-given the menu even when no id matched, but the notify calls below run
        // only on a match.
        adapter.setMenus(menu);

        if (index != -1) {
            expandManager.notifyChildItemRemoved(MenuDetailAdapter.GroupViewType.VIEW_MENU_REVIEW.ordinal(), index);
            expandManager.notifyGroupItemChanged(MenuDetailAdapter.GroupViewType.VIEW_MENU_REVIEW.ordinal()); // 리뷰 헤더 텍스트
            expandManager.notifyGroupItemChanged(MenuDetailAdapter.GroupViewType.VIEW_MENU_REVIEW_MORE.ordinal()); // 더보기 텍스트
        }
    }

    /**
     * The panel is made visible and the MenuView bound first; expanding is posted so it happens
     * after the next layout pass, once the panel has content to measure.
     */
    private void showMenu(Menu2 menu, int position) {
        binding.slidingLayout.setVisibility(View.VISIBLE);
        menuView.setMenu(menu, position, this);
        menuView.getContentLayout().post(new Runnable() {
            @Override
            public void run() {
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });
    }

    @Override
    public void onCancel() {
        // Collapsing triggers onPanelStateChanged, which also hides the panel.
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Reads a fresh detached Connect record and closes that Realm at once. If service time is
     * disabled while the restaurant is marked open, the flag is cleared inside a cart transaction.
     * Adding is allowed when the restaurant is available or its delivery status equals 1.
     */
    @Override
    public boolean checkCart() {
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());
        Connect connectInfo = realm.where(Connect.class).findFirst();
        if (connectInfo != null) {
            connectInfo = realm.copyFromRealm(connectInfo);
        }
        realm.close();
        if (!connectInfo.getArea().enableTimeSolbenorServiceTime() && restaurant.isAreaOpen()) {
            cartRealm.beginTransaction();
            restaurant.setAreaOpen(false);
            cartRealm.commitTransaction();
        }
        if (restaurant.isAvailable() || restaurant.getDeliveryStatus() == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onAddToCart(CartMenu cartMenu) {
        UserResponse user = UserManager.fetchUser();
        // The adult check runs before the cart is touched, so it also covers the first item added
        // to an empty cart.
        if (cartMenu.getMenu().isNeedAdultCheck() && (user == null || user.getUser() == null || !user.getUser().isAdult())) { // 성인 체크 해야하는 메뉴인데 성인이 아닌 경우
            new MaterialDialog.Builder(this)
                    .content(getString(R.string.restaurant_error_adult_certification_order))
                    .positiveText(getString(R.string.ok))
                    .show();

            // The panel is collapsed only when the refused item is this screen's menu; a different
            // menu leaves the panel as it is.
            if (menu.getId().equals(cartMenu.getMenu().getId())) {
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            return;
        }
        if (cart == null) { // 카트에 아무것도 담겨져 있지 않음
            // A new cart is tied to this restaurant; deleteAll before the write clears stale
            // records, so findFirst elsewhere sees this cart.
            cart = new Cart(restaurant);
            cart.getCartMenus().add(cartMenu);
            cartRealm.beginTransaction();
            cartRealm.deleteAll();
            cartRealm.copyToRealmOrUpdate(cart);
            cartRealm.commitTransaction();

            if (menu.getId().equals(cartMenu.getMenu().getId())) {
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        } else { // 카트에 일단 뭔가 들어있는 상태

            // A matching line gets its quantity raised, for example 2 in the cart plus 1 added
            // gives 3, and the line count stays the same; otherwise a new line is appended.
            CartMenu sameMenu = cart.getSameMenu(cartMenu);
            if (sameMenu != null) { // 같은 메뉴가 있음
                sameMenu.setQuantity(sameMenu.getQuantity() + cartMenu.getQuantity());
            } else { // 같은 메뉴가 없다면
                cart.getCartMenus().add(cartMenu);
            }
            // The whole Cart Realm is cleared and the edited detached cart written back in one
            // transaction, which also fires cartListener.
            cartRealm.beginTransaction();
            cartRealm.deleteAll();
            cartRealm.copyToRealmOrUpdate(cart);
            cartRealm.commitTransaction();

            // Adding a different menu logs a recommended-menu event and leaves the panel open;
            // adding this screen's menu logs a put-cart event and collapses the panel.
            if (!menu.getId().equals(cartMenu.getMenu().getId())) {
                String pageViewMenuRecommendLabel = getString(R.string.page_view_chefly_menu_detail);
                String eventViewMenuRecommendLabel = getString(R.string.event_view_action_put_recommend_menu);
                String menuName = cartMenu.getMenu().getName();

                AnalyticsLogger.Companion.getInstance().sendEventView(pageViewMenuRecommendLabel, eventViewMenuRecommendLabel, menuName);
            } else {
                String pageViewPutCartLabel = getString(R.string.page_view_chefly_menu_detail);
                String eventViewPutCartLabel = getString(R.string.event_view_action_put_cart);
                String menuName = cartMenu.getMenu().getName();

                AnalyticsLogger.Companion.getInstance().sendEventView(pageViewPutCartLabel, eventViewPutCartLabel, menuName);

                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }

        // The badge counts cart lines, not total quantities, so merging into an existing line does
        // not change it.
        binding.cartMenuCount.setVisibility(cart.getCartMenus().size() == 0 ? View.GONE : View.VISIBLE);
        binding.cartMenuCount.setText(String.valueOf(cart.getCartMenus().size()));

        // Plays the add-to-cart animation and confirms with a snackbar after each successful add.
        binding.menuDetailAddToCartAnimation.start();
        Snackbar.make(binding.menuDetailContainer, getString(R.string.menu_view_add_to_cart_text), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * No-op; only the final panel state matters here.
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {}

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Hiding on collapse pairs with showMenu, which makes the panel visible again before
        // expanding it.
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            binding.slidingLayout.setVisibility(View.GONE);
        }
    }
}
