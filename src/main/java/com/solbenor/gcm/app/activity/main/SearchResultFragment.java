/*
 * Shows search results for a keyword or a theme id in a grid, two columns by default, fed through
 * an expandable wrapped adapter and loaded from a search endpoint with Volley. A search starts
 * from the fragment arguments when the view is created, from an "action_search" broadcast, from
 * swipe-to-refresh, or from a change to the stored address. The refresh, broadcast and address
 * paths cancel requests tagged with requestTag before loading again. Each response fills the
 * adapter, shows or hides the empty view, and keeps an easter egg string that decides what a tap
 * on the detail image opens. The Realm instance and the receiver are set up in onCreate and
 * released in onDestroy.
 */
package com.solbenor.gcm.app.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.app.activity.etc.scratch.ScratchLotteryViewModel;
import com.solbenor.gcm.app.view.recyclerView.SpacingItemDecoration;
import com.solbenor.gcm.databinding.DialogLotteryBinding;
import com.solbenor.gcm.databinding.FragmentSearchResultBinding;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.ApiError;
import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.schedule.Banner;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.network.ApiHelper;
import com.solbenor.gcm.network.GsonRequest;
import com.solbenor.gcm.network.RequestManager;
import com.solbenor.gcm.util.AnalyticsLogger;
import com.solbenor.gcm.util.DisplayUtils;
import com.google.gson.annotations.SerializedName;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import io.realm.Realm;
import io.realm.RealmChangeListener;

/**
 * 검색 결과
 */
public class SearchResultFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key for the theme id; a missing key gives -1, which loadSearchResults treats as no
     * theme.
     */
    public static final String EXTRA_THEME = "agrs_search_theme";

    private FragmentSearchResultBinding binding;
    private RestaurantListAdapter adapter;
    private GridLayoutManager layoutManager;
    private RecyclerViewExpandableItemManager expandableManager;
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerView.SmoothScroller smoothScroller;

    private Realm realm;
    /**
     * Takes priority over themeId in loadSearchResults, so a non-empty query always means a
     * keyword search.
     */
    private String query = "";
    /**
     * -1 means no theme search; the search broadcast resets it to -1 so a broadcast query never
     * falls back to a theme.
     */
    private int themeId = -1;
    private Address address;
    private UserResponse user;

    /**
     * Used for the grid span count, the item width sum, the spacing decoration and the full-span
     * offset; overridden by the "extra_column_count" argument.
     */
    private int columnCount = 2;
    /**
     * In dip; converted to pixels for the decoration and the width sum.
     */
    private int spacing = 12;

    /**
     * Replaced by every successful response; a non-empty value with a logged-in user makes a tap
     * on the detail image open the lottery dialog.
     */
    private String easterEgg = "";

    /**
     * One tag shared by all requests from this fragment, so cancelAll drops only these searches
     * and leaves other queued requests alone.
     */
    private Object requestTag = new Object();

    /**
     * Registered on the whole Realm, so it fires on any change there; the coordinate check below
     * keeps unrelated writes from reloading the list.
     */
    private RealmChangeListener addressChangeListener = new RealmChangeListener() {
        @Override
        public void onChange(Object element) {
            // With no previous address both values start at 0.
            double beforeLat = address != null ? address.getLat() : 0;
            double beforeLng = address != null ? address.getLon() : 0;
            address = Address.getAddress();
            // Skips only when the new address exists and both coordinates match exactly; an
            // address that became null still triggers a reload.
            if (address != null && beforeLat == address.getLat() && beforeLng == address.getLon()) {
                return;
            }

            // Runs only while the fragment is attached, since the refresh uses the binding and
            // adapter.
            if (isAdded()) {
                onRefresh();
                binding.searchResultRefreshing.setRefreshing(true);
            }
        }
    };

    private BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_search")) {
                // Cancels the search still in flight first, so an older response cannot overwrite
                // results for the new query.
                RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
                themeId = -1;
                query = intent.getStringExtra("extra_query");
                if (isAdded()) {
                    // An empty query clears the list and hides the empty view without sending any
                    // request.
                    if (TextUtils.isEmpty(query)) {
                        binding.searchResultRefreshing.setRefreshing(false);
                        binding.emptyView.setVisibility(View.GONE);
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        onRefresh();
                        binding.searchResultRefreshing.setRefreshing(true);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held open for the fragment's life; onDestroy removes the listener before closing this
        // instance.
        realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_ADDRESS());
        realm.addChangeListener(addressChangeListener);

        // Registered here and unregistered in onDestroy, so broadcasts arrive even while the view
        // is gone; the isAdded checks guard the receiver.
        if (getContext() != null) {
            IntentFilter filter = new IntentFilter("action_search");
            getContext().registerReceiver(searchReceiver, filter);
        }
        // Read once, so a login or logout after creation is not seen by the search parameters or
        // the lottery check.
        user = UserManager.fetchUser();
    }

    @Override
    public void onDestroy() {
        if (getContext() != null) {
            RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
            getContext().unregisterReceiver(searchReceiver);
        }
        realm.removeChangeListener(addressChangeListener);
        realm.close();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later method uses this binding, so onCreateView must run before any of them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing keys fall back to "", -1 and 2.
        if (getArguments() != null) {
            query = getArguments().getString("extra_query", "");
            themeId = getArguments().getInt(EXTRA_THEME, -1);
            columnCount = getArguments().getInt("extra_column_count", 2);
        }
        // Later kept current by addressChangeListener.
        address = Address.getAddress();
        setupRecyclerView();
        loadSearchResults();
    }


    private void setupRecyclerView() {
        // Item width passed to the adapter: screen width minus the gaps around the columns, split
        // per column, scaled by 640/1080. Example: a 1080 px screen with 36 dip of gaps at 108 px
        // gives (1080 - 108) / 2 = 486, then 486 * 640 / 1080 = 288.
        int width = (int) ((DisplayUtils.getScreenWidth() -
                DisplayUtils.convertDipToPx(getContext(), spacing * (columnCount + 1))) / columnCount * 640.0F / 1080.0F);
        binding.searchResultRefreshing.setOnRefreshListener(this);

        adapter = new RestaurantListAdapter(width, this);
        // Built with no saved state, so nothing is restored; each response calls expandAll
        // instead.
        expandableManager = new RecyclerViewExpandableItemManager(null);
        expandableManager.attachRecyclerView(binding.searchResultRecyclerView);
        wrappedAdapter = expandableManager.createWrappedAdapter(adapter);

        final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);

        // Predictive item animations are turned off for this grid.
        layoutManager = new GridLayoutManager(getContext(), columnCount) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows the adapter reports as single-line fill every column; all other items take
                // one column.
                return adapter.isSingleLine(position) ? columnCount : 1;
            }
        });

        if (getContext() != null) {
            // Created only with a context; every successful response uses it to scroll back to the
            // first item.
            smoothScroller = new LinearSmoothScroller(getContext()) {
                // Snap the target item to the start of the list.
                @Override
                protected int getVerticalSnapPreference() {
                    return -1;
                }
            };
        }
        // Each holder type below gets its own fixed insets; any other holder gets the base grid
        // spacing.
        binding.searchResultRecyclerView.addItemDecoration(new SpacingItemDecoration(columnCount, DisplayUtils.convertDipToPx(getContext(), spacing), true) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The theme row spans the full width with no side insets and a double gap below
                // it.
                if (parent.getChildViewHolder(view) instanceof RestaurantListAdapter.ThemeHolder) {
                    outRect.bottom = itemSpacing * 2;
                    outRect.left = 0;
                    outRect.right = 0;
                } else if (parent.getChildViewHolder(view) instanceof RestaurantListAdapter.TitleHolder) {
                    // Section titles get a double gap above so they stand apart from the block
                    // before them.
                    outRect.top = itemSpacing * 2;
                    outRect.left = itemSpacing;
                    outRect.right = itemSpacing;
                    outRect.bottom = itemSpacing;
                } else if (parent.getChildViewHolder(view) instanceof RestaurantListAdapter.RestaurantMenuHolder) {
                    outRect.top = 0;
                    outRect.left = itemSpacing;
                    outRect.right = itemSpacing;
                    outRect.bottom = itemSpacing * 2;
                } else if (parent.getChildViewHolder(view) instanceof RestaurantListAdapter.MoreHolder) {
                    outRect.left = itemSpacing;
                    outRect.right = itemSpacing;
                    outRect.bottom = itemSpacing;
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }

            @Override
            protected int getFullSpanOffset() {
                int fullLineCount = 0;
                if (adapter.getTheme() != null && adapter.getTheme().isExits()) {
                    fullLineCount += 1;
                }
                if (!adapter.getRestaurants().isEmpty()) {
                    fullLineCount += 1;
                }
                return fullLineCount * (columnCount - 1);
            }
        });
        binding.searchResultRecyclerView.setLayoutManager(layoutManager);
        binding.searchResultRecyclerView.setAdapter(wrappedAdapter);
        binding.searchResultRecyclerView.setItemAnimator(animator);
        binding.searchResultRecyclerView.setHasFixedSize(false);
    }


    @Override
    public void onRefresh() {
        // Cancelling first means only the newest response reaches the adapter.
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
        loadSearchResults();
    }

    /**
     * Keyword beats theme; with neither set, the list is emptied and no request is sent.
     */
    private void loadSearchResults() {
        if (!TextUtils.isEmpty(query)) {
            searchByKeyword(query);
        } else if (themeId != -1) {
            searchByTheme(themeId);
        } else {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Location and area code come from the current address and are sent with every search when an
     * address is set. The user id is added only when a user is logged in.
     */
    private void searchByKeyword(String keyword) {
        Uri.Builder builder = ApiHelper.getSearchPath();
        if (address != null) {
            builder.appendQueryParameter("lat", String.valueOf(address.getLat()))
                    .appendQueryParameter("lon", String.valueOf(address.getLon()))
                    .appendQueryParameter("areacode", String.valueOf(address.getAreaCode()));
        }
        builder.appendQueryParameter("keyword", keyword);

        if (user != null && user.getUser() != null) {
            builder.appendQueryParameter("user_id", user.getId());
        }

        requestSearch(builder.toString());
    }

    /**
     * Sends the same location and user parameters as the keyword search, with "theme" in place of
     * "keyword".
     */
    private void searchByTheme(int theme) {
        Uri.Builder builder = ApiHelper.getSearchPath();
        if (address != null) {
            builder.appendQueryParameter("lat", String.valueOf(address.getLat()))
                    .appendQueryParameter("lon", String.valueOf(address.getLon()))
                    .appendQueryParameter("areacode", String.valueOf(address.getAreaCode()));
        }
        builder.appendQueryParameter("theme", String.valueOf(theme));

        if (user != null && user.getUser() != null) {
            builder.appendQueryParameter("user_id", user.getId());
        }

        requestSearch(builder.toString());
    }

    /**
     * Builds a GET with token headers, parses the body with the Realm-aware Gson into
     * SearchResponse, tags it, queues it, then makes sure the refresh spinner is showing.
     */
    private void requestSearch(String url) {
        GsonRequest<SearchResponse> request = new GsonRequest<>(Request.Method.GET, url, SearchResponse.class,
                ApiHelper.createHeadersWithToken(),
                new Response.Listener<SearchResponse>() {
                    @Override
                    public void onResponse(SearchResponse response) {
                        // Both listeners stop the spinner, so a finished or failed search never
                        // leaves it running.
                        if (binding.searchResultRefreshing.isRefreshing()) {
                            binding.searchResultRefreshing.setRefreshing(false);
                        }

                        // Overwritten even when the response has no easter egg, which turns the
                        // lottery off for later taps.
                        easterEgg = response.easterEgg;

                        // Empty only when restaurants, theme and menus are all missing; the empty
                        // search is logged with the query and either the formatted address or a
                        // placeholder, for example "pizza | " followed by the area text.
                        if (((response.restaurants == null || response.restaurants.length == 0)) &&
                                ((response.theme == null || !response.theme.isExits())) &&
                                ((response.menus == null || response.menus.length == 0))) {
                            String action = getString(R.string.page_view_search_result);
                            String event = getString(R.string.event_view_action_empty_search);
                            String description = String.format("%s | %s", query, address != null && !TextUtils.isEmpty(address.getFormattedAddress()) ? address.getFormattedAddress() : getString(R.string.non_setting_area));
                            AnalyticsLogger.Companion.getInstance().sendEventView(action, event, description);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                        }

                        // For a theme search the theme name becomes the query and goes out as
                        // "action_query". Because query is now non-empty, a later refresh searches
                        // by this name as a keyword rather than by theme id.
                        if (themeId != -1 && response.theme != null && response.theme.isExits()) {
                            query = response.theme.getName();
                            Intent intent = new Intent("action_query");
                            intent.putExtra("extra_query", query);
                            getContext().sendBroadcast(intent);
                        }

                        // Data is set and announced before expandAll, so the groups open over the
                        // new items.
                        adapter.setData(response);
                        adapter.notifyDataSetChanged();
                        expandableManager.expandAll();

                        // Scrolls to position 0 with the scroller that snaps the item to the top.
                        smoothScroller.setTargetPosition(0);
                        binding.searchResultRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (binding.searchResultRefreshing.isRefreshing()) {
                            binding.searchResultRefreshing.setRefreshing(false);
                        }

                        // A dialog appears only when the error body carries a non-empty message
                        // and the fragment still has a context; other failures just stop the
                        // spinner.
                        ApiError apiError = ApiError.parseError(ApiError.class, error);
                        if (apiError != null && apiError.getError() != null && !TextUtils.isEmpty(apiError.getError().getMessage()) && getContext() != null) {
                            new MaterialDialog.Builder(getContext())
                                    .content(apiError.getError().getMessage())
                                    .positiveText(getString(R.string.ok))
                                    .show();
                        }
                    }
                }, AppConfig.INSTANCE.getREALM_GSON());
        // Lets onRefresh, the broadcast and onDestroy cancel this request through cancelAll.
        request.setTag(requestTag);
        RequestManager.getInstance(getContext()).addToRequestQueue(request);

        // Avoids restarting the spinner when a pull gesture already turned it on.
        if (!binding.searchResultRefreshing.isRefreshing()) {
            binding.searchResultRefreshing.setRefreshing(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the detail image is handled; other views that use this listener are ignored.
        if (v.getId() == R.id.restaurant_detail_image) {
            // The lottery needs a stored easter egg and a logged-in user; otherwise a non-empty
            // theme url is opened instead.
            if (!TextUtils.isEmpty(easterEgg) && user != null && user.getUser() != null) {
                DialogLotteryBinding lotteryBinding = DataBindingUtil.bind(LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_lottery, null));
                ScratchLotteryViewModel viewModel = new ScratchLotteryViewModel(easterEgg, 0);
                lotteryBinding.setViewModel(viewModel);
                // The view model is set up before it becomes the reveal listener and before the
                // game starts.
                viewModel.onCreate(v.getContext());
                lotteryBinding.lotteryGame.setRevealListener(viewModel);
                MaterialDialog dialog =  new MaterialDialog.Builder(v.getContext())
                        .customView(lotteryBinding.getRoot(), false)
                        .positiveText(getString(R.string.close))
                        .positiveColor(ContextCompat.getColor(v.getContext(), R.color.bg_button_1))
                        .show();
                // Set after the dialog is shown so finish can dismiss that dialog; alerts open as
                // separate light-themed dialogs.
                viewModel.setOnPageListener(new ScratchLotteryViewModel.LotteryPageListener() {
                    @Override
                    public void finish() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void showAlert(String msg) {
                        if (getContext() != null) {
                            new MaterialDialog.Builder(getContext())
                                    .content(msg)
                                    .theme(Theme.LIGHT)
                                    .positiveText(getString(R.string.ok))
                                    .show();
                        }
                    }
                });
                // Started last, once the binding, the dialog and the page listener are all in
                // place.
                viewModel.startGame();
            } else if (!TextUtils.isEmpty(adapter.getTheme().getUrl())) {
                IntentFilterActivity.Companion.createInstance(v.getContext(), adapter.getTheme().getUrl());
            }
        }
    }

    /**
     * Search body read on top of ApiError; any of these fields may be absent, which is why
     * onResponse null-checks each before use.
     */
    class SearchResponse extends ApiError {
        @SerializedName("theme")
        Banner theme;

        @SerializedName("restaurants")
        Restaurant[] restaurants;

        @SerializedName("menus")
        Restaurant[] menus;

        @SerializedName("easter_egg")
        String easterEgg;
    }
}
