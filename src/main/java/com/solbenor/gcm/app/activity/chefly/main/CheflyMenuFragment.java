/*
 * Shows one menu category of the restaurant that the stored connect configuration points to, and
 * lets the user put items into a locally stored cart. onCreate opens the connect and cart Realm
 * stores and registers change listeners on them, and it reads the restaurant. onCreateView builds
 * the list and calls loadCategory, which fetches the category over Volley and flattens its themes
 * into MenuListItem rows through buildItemsFromCategories and buildMenuItems; it can then scroll
 * to the menu named in the arguments. A tap on a row's cart button runs loadMenu, which either
 * opens a MenuView option dialog or adds the item at once; MenuView then calls back into
 * checkCart, onAddToCart and onCancel, which share the dialog field. The loading and loaded flags
 * and requestTag coordinate refreshes with the pending category request.
 */
package com.solbenor.gcm.app.activity.chefly.main;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solbenor.gcm.R;
import com.solbenor.gcm.animation.AlphaAnimationAdapter;
import com.solbenor.gcm.animation.AnimationAdapter;
import com.solbenor.gcm.app.dialog.LoadingDialog;
import com.solbenor.gcm.app.activity.main.MainActivity;
import com.solbenor.gcm.app.view.MenuView;
import com.solbenor.gcm.app.view.recyclerView.BaseRecyclerAdapter;
import com.solbenor.gcm.app.view.recyclerView.RecyclerViewEmptySupport;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.ApiError;
import com.solbenor.gcm.model.category.MenuCategory;
import com.solbenor.gcm.model.config.Area;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.CartMenu;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.network.ApiHelper;
import com.solbenor.gcm.network.GsonRequest;
import com.solbenor.gcm.network.RequestManager;
import com.solbenor.gcm.util.AnalyticsLogger;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CheflyMenuFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MenuView.MenuActionListener {
    public static final String EXTRA_RESTAURANT_ID = "restaurant_id";
    /**
     * Argument key for a menu id; after a category loads, the list scrolls to the row holding that
     * menu, and an empty value means no scroll.
     */
    public static final String EXTRA_MENU_ID = "menu_id";

    private SwipeRefreshLayout refreshLayout;
    private View emptyView;
    private RecyclerViewEmptySupport recyclerView;
    private CheflyMenuAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and each change
     * must be followed by a notify call.
     */
    private ArrayList<MenuListItem> menuItems;
    /**
     * Opened in onCreate and closed in onDestroy; onAddToCart reopens it if it is found closed.
     */
    private Realm cartRealm;
    /**
     * A detached copy of the stored cart, or null when the store holds none.
     */
    private Cart cart;
    /**
     * Unlike connect and cart, this is the managed object from the restaurant store, so writes to
     * it need a transaction on that store.
     */
    private Restaurant restaurant;
    /**
     * The option dialog that loadMenu opened, if any; onCancel and onAddToCart dismiss it and set
     * it back to null.
     */
    private MaterialDialog dialog;

    /**
     * Every category request carries this tag, so onRefresh can cancel any pending one before it
     * starts a new request.
     */
    private Object requestTag = new Object();
    /**
     * Set while a category request is pending, so that loadCategory never has two in flight.
     */
    private boolean loading = false;
    private boolean loaded = false;
    /**
     * Path segment of the category URL. It defaults to "0" when the arguments lack the key, but
     * stays null when there are no arguments at all.
     */
    private String category;

    private boolean showBanner = false;
    private boolean useSearch = false;
    /**
     * Starts as true, but when arguments are present and lack the key, onCreateView sets it to
     * false.
     */
    private boolean useCommonFooter = true;

    private Realm connectRealm;
    private Connect connect;
    private String menuId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is registered before the first read, so a Connect that is stored later
        // still reaches this fragment through connectChangeListener.
        connectRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());
        connectRealm.addChangeListener(connectChangeListener);

        Connect connectRealmObject = connectRealm.where(Connect.class).findFirst();

        if (connectRealmObject != null) {
            connect = connectRealm.copyFromRealm(connectRealmObject);
        } else {
            // When no Connect is stored yet, an update is requested, and connect stays null until
            // connectChangeListener copies it in.
            Connect.Companion.updateConnect();
        }


        cartRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        cartRealm.addChangeListener(cartChangeListener);

        cart = cartRealm.where(Cart.class).findFirst();
        if (cart != null) {
            // copyFromRealm gives a detached object, which can be read after the store closes and
            // changed outside a transaction.
            cart = cartRealm.copyFromRealm(cart);
        }

        if (connect != null) {
            // This instance is left open so that the managed restaurant stays readable; onDestroy
            // closes an instance of the same store.
            Realm restaurantRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());

            // Restaurants are keyed by mId as a string, so the numeric chefly restaurant id is
            // turned into a string before the match.
            Restaurant restaurantObject = restaurantRealm.where(Restaurant.class).equalTo("mId", String.valueOf(connect.getCheflyRestaurantId())).findFirst();
            if (restaurantObject != null) {
                restaurant = restaurantObject;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the banner holder at position 0 runs an image timer, so only that holder needs
        // stopping.
        // Without a view ever created, there is no list and no holder.
        BaseRecyclerAdapter.BaseViewHolder holder = recyclerView == null ? null : (BaseRecyclerAdapter.BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
        if (holder instanceof CheflyMenuAdapter.BannerViewHolder) {
            ((CheflyMenuAdapter.BannerViewHolder) holder).stopImageChangeTimer();
        }
        // Each listener is removed before its store is closed, so no callback runs on a closed
        // Realm.
        connectRealm.removeChangeListener(connectChangeListener);
        connectRealm.close();

        cartRealm.removeChangeListener(cartChangeListener);
        cartRealm.close();

        Realm restaurantRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());
        restaurantRealm.close();
        System.gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null refreshLayout means the views were already built on an earlier call, so they
        // are reused and only the data is reloaded.
        if (refreshLayout == null) {
            final Bundle extras = getArguments();
            if (extras != null) {
                showBanner = extras.getBoolean("extra_banner", false);
                category = extras.getString("extra_category", "0");
                useSearch = extras.getBoolean("extra_use_search", false);
                // When arguments are present, a missing footer flag means no footer, which
                // overrides the field's default of true.
                useCommonFooter = extras.getBoolean("extra_use_common_footer", false);
                menuId = extras.getString(EXTRA_MENU_ID, "");
            }


            refreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_chefly_menu_list, container, false);
            refreshLayout.setOnRefreshListener(this);
            emptyView = refreshLayout.findViewById(R.id.chefly_menu_list_empty_view);
            // The empty-search panel and its button are shown only when the arguments ask for
            // search.
            refreshLayout.findViewById(R.id.chefly_menu_list_empty_search_view).setVisibility(useSearch ? View.VISIBLE : View.GONE);
            TextView emptySearchTextView = refreshLayout.findViewById(R.id.chefly_menu_list_empty_search_view_text);
            emptySearchTextView.setText(Html.fromHtml(getString(R.string.restaurant_list_empty_search_text)));
            refreshLayout.findViewById(R.id.chefly_menu_list_empty_search_button).setOnClickListener(this);
            refreshLayout.findViewById(R.id.chefly_menu_list_empty_common_footer).setVisibility(useCommonFooter ? View.VISIBLE : View.GONE);

            recyclerView = refreshLayout.findViewById(R.id.chefly_menu_list_recycler_view);
            menuItems = new ArrayList<MenuListItem>();
            // The adapter gets the event banner only when banners are wanted and a Connect is
            // known; otherwise it gets null.
            adapter = new CheflyMenuAdapter(showBanner && connect != null ? connect.getCheflyEventBanner() : null, menuItems, "", useCommonFooter, this, restaurant, connect != null && connect.isCheflyAvailable());
            AnimationAdapter animationAdapter = new AlphaAnimationAdapter(adapter);
            animationAdapter.setFirstOnly(true);
            animationAdapter.setDuration(700);
            animationAdapter.setInterpolator(new OvershootInterpolator(.5f));


            recyclerView.setHasFixedSize(true);
            // Predictive item animations are turned off for this list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            };
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(animationAdapter);
            recyclerView.addOnScrollListener(scrollListener);

            // Each of the three callbacks toggles the list against the empty view by the adapter's
            // original item count. Until the first response sets the empty view, getEmptyView is
            // null and nothing is toggled, so the empty view cannot flash before any data has
            // loaded.
            recyclerView.setEmptyObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    if (adapter == null || recyclerView.getEmptyView() == null) {
                        return;
                    }

                    if (adapter.getOriginalItemCount() == 0) {
                        recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.getEmptyView().setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    if (adapter == null || recyclerView.getEmptyView() == null) {
                        return;
                    }

                    if (adapter.getOriginalItemCount() == 0) {
                        recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.getEmptyView().setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    if (adapter == null || recyclerView.getEmptyView() == null) {
                        return;
                    }

                    if (adapter.getOriginalItemCount() == 0) {
                        recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.getEmptyView().setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });

            if (connect != null) {
                adapter.setBannerList(showBanner && connect != null ? connect.getCheflyEventBanner() : null);
                adapter.notifyDataSetChanged();
            }

            loadCategory(0);
        } else {
            // onResponse clears menuItems only while the layout is refreshing, so setting
            // refreshing here makes the reload replace the old rows instead of adding to them.
            onRefresh();
            refreshLayout.setRefreshing(true);
        }

        return refreshLayout;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    public void onRefresh() {
        // Cancels any pending category request and resets both flags, so that the guard in
        // loadCategory lets a new request through.
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
        loading = false;
        loaded = false;
        loadCategory(0);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Only downward scrolling (positive dy) calls tryLoadMore.
            if (dy > 0) {
                tryLoadMore();
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.chefly_menu_list_empty_search_button) {
            // The empty-search button opens the main screen with "0" and finishes the hosting
            // activity.
            MainActivity.createInstance(getContext(), "0");
            getActivity().finish();
        } else if (view.getId() == R.id.cart_add) {
            // The cart button's tag holds its row position as an Integer; the adapter turns that
            // position into the Menu2 whose id is fetched.
            int headerPosition = (int) view.getTag();
            loadMenu(adapter.getCustomItemChild(headerPosition).getId());
        }
    }

    // Scrolling triggers no further loading; the whole category is fetched at once.
    private void tryLoadMore() {
        if (recyclerView != null && !loaded) {
            return;
        }
    }

    private void loadCategory(final int idx) {
        // A request needs a restaurant id, taken from either the stored restaurant or the connect
        // configuration.
        if (connect == null && restaurant == null) return;

        if (!loading) {
            loading = true;
            // The stored restaurant's id wins over the connect id; for example, restaurant id "12"
            // with category "0" gives the base path followed by /12/category/0.
            String url = ApiHelper.getPBRestaurantPath().appendPath(restaurant != null ? restaurant.getId() : String.valueOf(connect.getCheflyRestaurantId())).appendPath("category").appendPath(category).toString();
            GsonRequest<CategoryResponse> request = new GsonRequest<>(Request.Method.GET, url, CategoryResponse.class, ApiHelper.createHeadersWithToken(), new Response.Listener<CategoryResponse>() {
                @Override
                public void onResponse(CategoryResponse response) {
                    // Closes the adapter's loading state that onLazyLoadStart opened when the
                    // request was queued.
                    adapter.onLazyLoadComplete();
                    // The empty view is attached on the first response, which lets the empty
                    // observer start toggling from then on.
                    if (recyclerView.getEmptyView() == null) {
                        recyclerView.setEmptyView(emptyView);
                    }

                    // A swipe or a programmatic refresh replaces the rows; without a refresh, new
                    // rows are appended.
                    if (refreshLayout.isRefreshing()) {
                        menuItems.clear();
                        refreshLayout.setRefreshing(false);
                    }

                    if (response != null && response.themes != null && response.themes.length > 0) {
                        emptyView.setVisibility(View.GONE);

                        // The category image is set on the adapter even before the rows are built.
                        adapter.setCategoryImage(response.image);
                        adapter.notifyDataSetChanged();

                        ArrayList<MenuCategory> category = new ArrayList<>();
                        Collections.addAll(category, response.themes);
                        menuItems.addAll(buildItemsFromCategories(0, category, new ArrayList<MenuListItem>()));
                        adapter.notifyDataSetChanged();

                        if (!menuId.isEmpty()) {
                            if (getContext() != null) {
                                // The result is an index into menuItems; if the menu is not found
                                // it is -1, and then no scroll takes place.
                                int position = findMenuPosition(0, menuItems, 0);
                                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                                    @Override
                                    protected int getVerticalSnapPreference() {
                                        // Snapping to the start brings the target row to the top
                                        // of the list instead of just into view.
                                        return SNAP_TO_START;
                                    }
                                };
                                if (position != -1) {
                                    smoothScroller.setTargetPosition(position);
                                    recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                                }
                            }
                        }

                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // loaded becomes true even when the category came back empty.
                    loading = false;
                    loaded = true;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // loading is cleared so that a later refresh can retry; loaded keeps its old
                    // value.
                    error.printStackTrace();
                    adapter.onLazyLoadComplete();

                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }

                    // The empty view is attached on failure too, so an empty list still shows its
                    // empty state.
                    recyclerView.setEmptyView(emptyView);

                    loading = false;
                }
            }, AppConfig.INSTANCE.getREALM_GSON());
            request.setTag(requestTag);
            RequestManager.getInstance(getContext()).addToRequestQueue(request);

            // The adapter's own loading row is started only when the swipe spinner is not already
            // showing.
            if (!refreshLayout.isRefreshing()) {
                adapter.onLazyLoadStart();
            }
        }
    }

    /**
     * Walks the categories by recursion, one call per category, and appends each category's rows
     * to buffer. For example, a category A with menus a1 and a2, then an unnamed B with b1, gives
     * [title A, a1, a2, b1], and both a2 and b1 get marked as list ends.
     */
    private ArrayList<MenuListItem> buildItemsFromCategories(int idx, ArrayList<MenuCategory> category, ArrayList<MenuListItem> buffer) {
        if (category == null || category.size() == 0 || idx == category.size()) {
            return buffer;
        }

        MenuCategory categoryItem = category.get(idx);
        if (!TextUtils.isEmpty(categoryItem.getName())) {
            // 3994: category title row
            buffer.add(new MenuListItem(3994, categoryItem.getName(), categoryItem.getDescription()));
        }
        // Menu rows use the category's type as their row type, so all menus of one category share
        // one view type.
        buffer.addAll(buildMenuItems(categoryItem.getType(), 0, categoryItem.getMenus(), new ArrayList<MenuListItem>()));
        return buildItemsFromCategories(idx + 1, category, buffer);
    }

    private ArrayList<MenuListItem> buildMenuItems(int type, int idx, List<Menu2> menus, ArrayList<MenuListItem> buffer) {
        if (menus == null || menus.size() == 0 || idx == menus.size()) {
            return buffer;
        }
        Menu2 menu = menus.get(idx);
        // The last menu of each category is flagged as a list end; this changes the Menu2 object
        // taken from the response.
        if (idx == menus.size() - 1) {
            menu.setListEnd(true);
        }

        buffer.add(new MenuListItem(type, menu));
        return buildMenuItems(type, idx + 1, menus, buffer);
    }

    /**
     * Looks for the first row whose menu id equals the menuId field, not a parameter. Title rows
     * have no child and are skipped, but they still count, and idx and position always move
     * together. For example, with rows [title, m1, m2] and menuId equal to m2's id, the result is
     * 2; an empty list or no match gives -1.
     */
    private int findMenuPosition(int idx, ArrayList<MenuListItem> menuItems, int position) {
        if (menuItems == null || menuItems.size() == 0 || idx == menuItems.size()) {
            return -1;
        }

        if (menuItems.get(idx).child != null && menuItems.get(idx).child.getId().equals(menuId)) {
            return position;
        }

        return findMenuPosition(idx + 1, menuItems, position + 1);
    }

    /**
     * The menuId parameter hides the field of the same name; this method uses only the parameter.
     */
    private void loadMenu(String menuId) {
        final LoadingDialog loadingDialog = new LoadingDialog(getContext());

        // CheflyActivity stores the restaurant when its response arrives, which may be after
        // onCreate looked for it, so it is looked up again here.
        if (restaurant == null) {
            restaurant = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT()).where(Restaurant.class).equalTo("mId", String.valueOf(connect.getCheflyRestaurantId())).findFirst();
        }

        // The URL is the restaurant path, then the restaurant id, then "menu" and the menu id.
        String url = ApiHelper.getPBRestaurantPath().appendPath(restaurant.getId()).appendPath("menu").appendPath(menuId).toString();
        GsonRequest<Menu2> request = new GsonRequest<>(Request.Method.GET, url, Menu2.class, ApiHelper.createHeadersWithToken(), new Response.Listener<Menu2>() {
            @Override
            public void onResponse(Menu2 menu) {
                loadingDialog.dismiss();
                // A null body only closes the loading dialog.
                if (menu == null) {
                    return;
                }

                // A menu that has options opens a MenuView dialog, and MenuView reports back
                // through this fragment's listener methods.
                if (menu.getOptions() != null && menu.getOptions().size() > 0) {
                    // A menu that needs an adult check opens its dialog only for an adult user;
                    // for anyone else nothing is shown.
                    if (menu.isNeedAdultCheck()) {
                        if (UserManager.isAdultUser()) {
                            MenuView menuView = new MenuView(getContext());
                            menuView.setPBMenu(true);
                            menuView.setMenu(menu, 0, CheflyMenuFragment.this);
                            menuView.setDialogView();
                            dialog = new MaterialDialog.Builder(getContext())
                                    .customView(menuView, false)
                                    .show();
                        }
                    } else {
                        MenuView menuView = new MenuView(getContext());
                        menuView.setPBMenu(true);
                        menuView.setMenu(menu, 0, CheflyMenuFragment.this);
                        menuView.setDialogView();
                        dialog = new MaterialDialog.Builder(getContext())
                                .customView(menuView, false)
                                .show();
                    }
                } else {
                    // A menu without options goes straight to the cart; dialog is null on this
                    // path, so onAddToCart sends no put-cart event view.
                    CartMenu cartMenu = new CartMenu(menu);
                    onAddToCart(cartMenu);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();

                ApiError apiError = com.solbenor.gcm.model.ApiError.parseError(ApiError.class, error);
                if (apiError != null && apiError.getError() != null && !TextUtils.isEmpty(apiError.getError().getMessage())) {
                }
            }
        }, AppConfig.INSTANCE.getREALM_GSON());
        RequestManager.getInstance(getContext()).addToRequestQueue(request);
        // The loading dialog is shown after the request is queued, and both listeners dismiss it.
        loadingDialog.show();
    }

    /**
     * Called by MenuView when the user cancels; it closes and forgets the option dialog.
     */
    @Override
    public void onCancel() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Returns whether ordering may go on; when it may not, a dialog explains why and false is
     * returned. A fresh Connect copy is read, and it stays usable after its own store instance is
     * closed.
     */
    @Override
    public boolean checkCart() {
        Realm connectRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());

        Connect connectRealmObject = connectRealm.where(Connect.class).findFirst();
        Connect connect = null;

        if (connectRealmObject != null) {
            connect = connectRealm.copyFromRealm(connectRealmObject);
        }

        connectRealm.close();

        Area areaObject = connect.getArea();

        // When the area's service-time check is not enabled, a restaurant marked as area-open is
        // stored as closed.
        if (!areaObject.enableTimeSolbenorServiceTime()) {
            if (restaurant.isAreaOpen()) {
                // The restaurant is managed by the restaurant store, so it is changed in that
                // store's transaction.
                Realm restaurantRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());
                restaurantRealm.beginTransaction();
                restaurant.setAreaOpen(false);
                restaurantRealm.commitTransaction();
                restaurantRealm.close();
            }
        }

        // Ordering is blocked when the restaurant is not available, unless its delivery status is
        // 1.
        if (!restaurant.isAvailable() && restaurant.getDeliveryStatus() != 1) {
            String messageString = restaurant.getAvailableMessage(getContext());
            if (areaObject.isServiceArea() && !restaurant.isAreaOpen()) {
                // Start and end must be "HH:mm" strings. For example, "10:30" and "21:00" pass
                // "10", "30", "21", "00" as start hour, start minute, end hour and end minute; a
                // value without a colon would throw.
                messageString += String.format(Locale.getDefault(), getString(R.string.chefly_error_time_sales),
                        areaObject.getStart().split(":")[0],
                        areaObject.getStart().split(":")[1],
                        areaObject.getEnd().split(":")[0],
                        areaObject.getEnd().split(":")[1]);
            }
            new MaterialDialog.Builder(getContext()).content(messageString).positiveText(getString(R.string.ok)).show();
            return false;
        }

        return true;
    }

    @Override
    public void onAddToCart(CartMenu cartMenu) {
        // The cart store may already be closed, for example after onDestroy, so it is reopened
        // before use.
        if (cartRealm.isClosed()) {
            cartRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        }

        // The cart is read again from the store rather than from the field, because the field may
        // be stale.
        cart = cartRealm.where(Cart.class).findFirst();

        // Adult-only items are refused for a user who is not a signed-in adult, whether or not the
        // cart is empty, and any open option dialog is closed.
        if (cartMenu.getMenu().isNeedAdultCheck() && !UserManager.isAdultUser()) {
            new MaterialDialog.Builder(getContext()).content(getString(R.string.restaurant_error_adult_certification_order)).positiveText(getString(R.string.yeah)).show();
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            return;
        }

        // The first item creates a cart for this restaurant; deleteAll before the copy keeps at
        // most one cart in the store.
        if (cart == null) {
            cart = new Cart(restaurant);
            cart.getCartMenus().add(cartMenu);
            cartRealm.beginTransaction();
            cartRealm.deleteAll();
            cartRealm.copyToRealmOrUpdate(cart);
            cartRealm.commitTransaction();
        } else {
            // A detached copy can be changed outside a transaction and written back as a whole
            // afterwards.
            cart = cartRealm.copyFromRealm(cart);

            // The item is merged only into a cart for the same restaurant. A cart from another
            // restaurant is left unchanged, and nothing tells of an added item.
            if (TextUtils.equals(cart.getId(), restaurant.getId())) {
                // An item that matches one already in the cart adds to its quantity; for example,
                // 2 in the cart plus 1 added gives 3.
                CartMenu existMenu = cart.getSameMenu(cartMenu);
                if (existMenu != null) {
                    existMenu.setQuantity(existMenu.getQuantity() + cartMenu.getQuantity());
                } else {
                    cart.getCartMenus().add(cartMenu);
                }

                // The store is cleared and rewritten with the updated copy, all in one
                // transaction.
                cartRealm.beginTransaction();
                cartRealm.deleteAll();
                cartRealm.copyToRealmOrUpdate(cart);
                cartRealm.commitTransaction();
            } else {
                return;
            }
        }

        // A non-null dialog means the item came from the option dialog, so the put-cart view event
        // is logged and the dialog is closed.
        if (dialog != null) {
            String pageName = getString(R.string.page_view_chefly_home);
            String actionName = getString(R.string.event_view_action_put_cart);
            String itemName = cartMenu.getMenu().getName();

            AnalyticsLogger.Companion.getInstance().sendEventView(pageName, actionName, itemName);

            dialog.dismiss();
            dialog = null;
        }

        // Runs after every saved addition; the snackbar needs a view with id container in the
        // hosting activity.
        AnalyticsLogger.Companion.getInstance().logAddedToCart(cartMenu.getMenu().getRestaurantId(), cartMenu.getTotalPrice());
        Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.menu_view_add_to_cart_text), Snackbar.LENGTH_SHORT).show();
    }


    /**
     * One row of the list: title rows have type 3994 and carry a name and a description, while
     * menu rows carry the category's type and a Menu2 child.
     */
    public class MenuListItem {
        private int type;
        private String name;
        private String description;
        private Menu2 child;

        MenuListItem(int type) {
            this.type = type;
        }

        public MenuListItem(int type, String name, String description) {
            this(type);
            this.name = name;
            this.description = description;
        }

        public MenuListItem(int type, Menu2 menu) {
            this(type);
            child = menu;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Menu2 getChild() {
            return child;
        }

        public void setChild(Menu2 child) {
            this.child = child;
        }
    }

    /**
     * The category response body, parsed by GsonRequest with the Realm-aware Gson; themes become
     * the list rows and image goes to the adapter.
     */
    private class CategoryResponse implements Serializable {

        @SerializedName("themes")
        MenuCategory[] themes;

        @SerializedName("image")
        String image;

    }

    /**
     * Runs on each change in the connect store: it copies the Connect again, updates the adapter's
     * availability and banner, and then reloads the category with the spinner shown.
     */
    private RealmChangeListener<Realm> connectChangeListener = new RealmChangeListener<Realm>() {
        @Override
        public void onChange(Realm element) {

            Connect connectRealmObject = connectRealm.where(Connect.class).findFirst();
            if (connectRealmObject != null) {
                connect = connectRealm.copyFromRealm(connectRealmObject);
            }

            adapter.setCheflyAvailable(connect.isCheflyAvailable());
            // The banner is kept only when banners are wanted and a Connect is stored at the time
            // of this change.
            adapter.setBannerList(showBanner && connectRealmObject != null ? connect.getCheflyEventBanner() : null);
            adapter.notifyDataSetChanged();


            onRefresh();
            refreshLayout.setRefreshing(true);
        }
    };

    /**
     * Keeps the cart field a detached copy of whatever the cart store holds after each change, or
     * null when it holds none.
     */
    private RealmChangeListener<Realm> cartChangeListener = new RealmChangeListener<Realm>() {
        @Override
        public void onChange(Realm element) {
            cart = cartRealm.where(Cart.class).findFirst();
            if (cart != null) {
                cart = cartRealm.copyFromRealm(cart);
            }
        }
    };

}
