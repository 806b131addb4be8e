/*
 * setData flattens a search response into two lists. groups holds each group's type and item and
 * is what the expandable adapter reports. rows holds the flat sequence of row types that
 * isSingleLine reads to tell the grid which rows span a full line. A menu group with more than
 * MENU_COUNT menus has one child, the more row, and that row appears in rows right after its
 * group. Every restaurant tap, from a cell, a menu group or a more row, goes through
 * openRestaurant.
 */
package com.solbenor.gcm.app.activity.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.app.activity.restaurant.RestaurantActivity;
import com.solbenor.gcm.databinding.RowMenuListBinding;
import com.solbenor.gcm.databinding.RowMenuMoreBinding;
import com.solbenor.gcm.databinding.RowRestaurantDetailImageBinding;
import com.solbenor.gcm.databinding.RowRestaurantListBinding;
import com.solbenor.gcm.databinding.RowSearchTitleBinding;
import com.solbenor.gcm.model.schedule.Banner;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.util.PriceFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SearchResultFragment's rows, as groups of the expandable manager: the theme's image, a title over
 * the restaurants, the restaurants (one grid cell each), a title over the restaurants whose menus
 * matched, and each of those with up to MENU_COUNT of its menus; a "more" row under it when it has
 * more. The fragment expands every group, so a flat position counts the groups and their children.
 */
public class RestaurantListAdapter extends AbstractExpandableItemAdapter<AbstractExpandableItemViewHolder, AbstractExpandableItemViewHolder> {
    /**
     * These are the view types. Groups use THEME through MENU; getChildItemViewType and the extra
     * entries in rows use MORE.
     */
    private static final int TYPE_THEME = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_RESTAURANT = 2;
    private static final int TYPE_MENU = 3;
    private static final int TYPE_MORE = 4;
    /**
     * A restaurant in the menu section shows at most this many menus. With 5 menus, 3 are shown
     * and a more row is added as its child.
     */
    private static final int MENU_COUNT = 3;

    /**
     * Used in RestaurantHolder as the height of each restaurant cell's image.
     */
    private final int width;
    private final View.OnClickListener themeClickListener;

    private Banner theme;
    private final List<Restaurant> restaurants = new ArrayList<>();
    private final List<Restaurant> menus = new ArrayList<>();
    /** Each group: its type and the restaurant it shows (null for the theme and the titles). */
    private final List<Object[]> groups = new ArrayList<>();
    /** The row types as the list shows them, every group expanded. */
    private final List<Integer> rows = new ArrayList<>();

    public RestaurantListAdapter(int width, View.OnClickListener themeClickListener) {
        this.width = width;
        this.themeClickListener = themeClickListener;
        // getGroupId and getChildId derive these ids from positions.
        setHasStableIds(true);
    }

    public void setData(SearchResultFragment.SearchResponse response) {
        // Both lists are rebuilt from scratch on each call, so groups and rows can't keep entries
        // from an earlier response.
        clear();
        theme = response.theme;
        if (response.restaurants != null) restaurants.addAll(Arrays.asList(response.restaurants));
        if (response.menus != null) menus.addAll(Arrays.asList(response.menus));
        // The theme group goes in only when the banner is present and isExits() is true.
        if (theme != null && theme.isExits()) addGroup(TYPE_THEME, null);
        // A title group goes in only when its section has entries, and its item is the string
        // resource id that onBindGroupViewHolder casts back to int. Example: a theme, 2
        // restaurants and 1 menu restaurant with 4 menus give groups [theme, title, r1, r2, title,
        // m1] and rows [theme, title, rest, rest, title, menu, more].
        if (!restaurants.isEmpty()) addGroup(TYPE_TITLE, R.string.search_restaurants_title);
        for (Restaurant restaurant : restaurants) addGroup(TYPE_RESTAURANT, restaurant);
        if (!menus.isEmpty()) addGroup(TYPE_TITLE, R.string.search_menus_title);
        for (Restaurant restaurant : menus) {
            addGroup(TYPE_MENU, restaurant);
            // The more row enters rows here, right after its group, to match the one child that
            // getChildCount reports for the same group.
            if (restaurant.getMenus().size() > MENU_COUNT) rows.add(TYPE_MORE);
        }
    }

    /**
     * Both lists get the type, so their indices agree until the first more row is added.
     */
    private void addGroup(int type, Object item) {
        groups.add(new Object[]{type, item});
        rows.add(type);
    }

    public void clear() {
        theme = null;
        restaurants.clear();
        menus.clear();
        groups.clear();
        rows.clear();
    }

    public Banner getTheme() {
        return theme;
    }

    public List<Restaurant> getRestaurants() {
        return restaurants;
    }

    /** Whether the row at this flat position takes the whole line (all but the restaurants' cells). */
    public boolean isSingleLine(int position) {
        // Positions past the end count as full width, and only restaurant cells share a line. The
        // position is flat with every group expanded, which is why rows includes the more rows.
        return position >= rows.size() || rows.get(position) != TYPE_RESTAURANT;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        Object[] group = groups.get(groupPosition);
        // Uses the same test as setData: a menu group with more than MENU_COUNT menus has one
        // child, and every other group has none.
        return (int) group[0] == TYPE_MENU && ((Restaurant) group[1]).getMenus().size() > MENU_COUNT ? 1 : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return (int) groups.get(groupPosition)[0];
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // Every child is a more row.
        return TYPE_MORE;
    }

    @Override
    public AbstractExpandableItemViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_THEME:
                return new ThemeHolder(RowRestaurantDetailImageBinding.inflate(inflater, parent, false));
            case TYPE_TITLE:
                return new TitleHolder(RowSearchTitleBinding.inflate(inflater, parent, false));
            case TYPE_RESTAURANT:
                return new RestaurantHolder(RowRestaurantListBinding.inflate(inflater, parent, false));
            default:
                // Only TYPE_MENU reaches the default, since it is the one remaining type that
                // setData adds as a group.
                return new RestaurantMenuHolder(inflater.inflate(R.layout.row_restaurant_list_3, parent, false));
        }
    }

    @Override
    public AbstractExpandableItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Children only ever use the more layout, so viewType is not read.
        return new MoreHolder(RowMenuMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindGroupViewHolder(AbstractExpandableItemViewHolder holder, int groupPosition, int viewType) {
        Object item = groups.get(groupPosition)[1];
        // Binding dispatches on the holder class, which matches the stored type because
        // onCreateGroupViewHolder chose the holder from that type. The theme group's item is null,
        // so ThemeHolder binds the adapter's theme field instead.
        if (holder instanceof ThemeHolder) {
            ((ThemeHolder) holder).bind(theme);
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).binding.searchTitle.setText((int) item);
        } else if (holder instanceof RestaurantHolder) {
            ((RestaurantHolder) holder).bind((Restaurant) item);
        } else {
            ((RestaurantMenuHolder) holder).bind((Restaurant) item);
        }
    }

    @Override
    public void onBindChildViewHolder(AbstractExpandableItemViewHolder holder, int groupPosition, int childPosition, int viewType) {
        Restaurant restaurant = (Restaurant) groups.get(groupPosition)[1];
        // The more row opens the same restaurant as the menu group above it.
        holder.itemView.setOnClickListener(v -> openRestaurant(v.getContext(), restaurant));
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(AbstractExpandableItemViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Taps never expand or collapse a group, so every group stays expanded and the flat
        // positions in rows stay valid.
        return false;
    }

    /** A restaurant with a redirect URL opens it; one that can't take orders now says why first. */
    static void openRestaurant(Context context, Restaurant restaurant) {
        // The redirect check comes first, so a restaurant with a URL opens that URL even when it
        // is not available. An unavailable one still opens its screen once the user confirms the
        // dialog.
        if (!TextUtils.isEmpty(restaurant.getRedirectUrl())) {
            IntentFilterActivity.Companion.createInstance(context, restaurant.getRedirectUrl());
        } else if (!restaurant.isAvailable()) {
            new MaterialDialog.Builder(context)
                    .content(restaurant.getAvailableMessage(context))
                    .positiveText(R.string.ok)
                    .onPositive((dialog, which) -> RestaurantActivity.createInstance(context, restaurant.getId()))
                    .show();
        } else {
            RestaurantActivity.createInstance(context, restaurant.getId());
        }
    }

    public class ThemeHolder extends AbstractExpandableItemViewHolder {
        final RowRestaurantDetailImageBinding binding;

        ThemeHolder(RowRestaurantDetailImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The theme's click listener is set once per holder, not on each bind.
            binding.restaurantDetailImage.setOnClickListener(themeClickListener);
        }

        void bind(Banner theme) {
            GlideFacade.with(itemView.getContext()).load(theme.getDetailImage()).placeholder(R.drawable.placeholder)
                    .into(binding.restaurantDetailImage);
        }
    }

    public class TitleHolder extends AbstractExpandableItemViewHolder {
        final RowSearchTitleBinding binding;

        TitleHolder(RowSearchTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class RestaurantHolder extends AbstractExpandableItemViewHolder {
        final RowRestaurantListBinding binding;

        RestaurantHolder(RowRestaurantListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The image height is set once, when the holder is created, from the width passed to
            // the adapter.
            binding.restaurantImage.getLayoutParams().height = width;
        }

        void bind(Restaurant restaurant) {
            Context context = itemView.getContext();
            GlideFacade.with(context).load(restaurant.getThumbnail()).placeholder(R.drawable.placeholder).into(binding.restaurantImage);
            binding.restaurantName.setText(restaurant.getName());
            binding.restaurantTag.setText(restaurant.getTag());
            binding.restaurantRating.setText(PriceFormatter.ratingFormat(restaurant.getRateAvg()));
            binding.restaurantDistance.setText(PriceFormatter.distanceFormat(restaurant.getDistance()));
            binding.restaurantDeliveryTip.setText(restaurant.getTipString(context));
            binding.restaurantClose.setText(restaurant.getCloseMessage(context));
            // The close text view is hidden when getCloseMessage returns an empty message.
            binding.restaurantClose.setVisibility(TextUtils.isEmpty(restaurant.getCloseMessage(context)) ? View.GONE : View.VISIBLE);
            binding.restaurantFavorite.setVisibility(restaurant.isFavorite() ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(v -> openRestaurant(context, restaurant));
        }
    }

    public class RestaurantMenuHolder extends AbstractExpandableItemViewHolder {
        private final RecyclerView menuList;

        RestaurantMenuHolder(View view) {
            super(view);
            menuList = view.findViewById(R.id.restaurant_menu_list);
            menuList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        void bind(Restaurant restaurant) {
            Context context = itemView.getContext();
            ((android.widget.TextView) itemView.findViewById(R.id.restaurant_name)).setText(restaurant.getName());
            ((android.widget.TextView) itemView.findViewById(R.id.restaurant_rating)).setText(PriceFormatter.ratingFormat(restaurant.getRateAvg()));
            ((android.widget.TextView) itemView.findViewById(R.id.restaurant_delivery_tip)).setText(restaurant.getTipString(context));
            // subList is a view over the restaurant's menus, capped at MENU_COUNT. With 2 menus,
            // both are shown.
            List<Menu2> shown = restaurant.getMenus().subList(0, Math.min(MENU_COUNT, restaurant.getMenus().size()));
            // Each bind sets a new inner adapter, so a recycled holder shows the menus of the
            // restaurant it is now bound to.
            menuList.setAdapter(new RecyclerView.Adapter<MenuHolder>() {
                @Override
                public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MenuHolder(RowMenuListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                }

                @Override
                public void onBindViewHolder(MenuHolder holder, int position) {
                    RowMenuListBinding binding = holder.binding;
                    Menu2 menu = shown.get(position);
                    binding.menuName.setText(menu.getName());
                    binding.menuPrice.setText(context.getString(R.string.price_format, PriceFormatter.priceFormat(menu.getDiscountedPrice())));
                    // Each menu's own more marker from row_menu_list stays hidden in this list.
                    binding.menuMore.setVisibility(View.GONE);
                    GlideFacade.with(context).load(menu.getThumbnail()).placeholder(R.drawable.placeholder).into(binding.menuImage);
                }

                @Override
                public int getItemCount() {
                    return shown.size();
                }
            });
            itemView.setOnClickListener(v -> openRestaurant(context, restaurant));
        }
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        final RowMenuListBinding binding;

        MenuHolder(RowMenuListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class MoreHolder extends AbstractExpandableItemViewHolder {
        MoreHolder(RowMenuMoreBinding binding) {
            super(binding.getRoot());
        }
    }
}
