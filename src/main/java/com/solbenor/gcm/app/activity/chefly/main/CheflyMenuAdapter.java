/*
 * Builds the rows of a RecyclerView for a menu list: an optional banner carousel row, an optional
 * category image row, then menu title and menu item rows taken from a list of MenuListItem, and an
 * optional footer. getItemCount and getHeaderCount count the header rows from bannerList and
 * categoryImage. getItemViewType uses those counts to pick a header or footer type, or else asks
 * the menu entry for its own type. onCreateViewHolder maps each type to a nested holder, and
 * onBindViewHolder subtracts the header count to find the menu entry. The banner holder advances
 * its pager every 4 seconds from a Timer, posting each step through a Handler.
 */
package com.solbenor.gcm.app.activity.chefly.main;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.chefly.detail.CheflyMenuDetailActivity;
import com.solbenor.gcm.app.view.CircleViewPagerIndicator;
import com.solbenor.gcm.app.view.CommonFooter;
import com.solbenor.gcm.app.view.recyclerView.BaseRecyclerAdapter;
import com.solbenor.gcm.util.AnalyticsLogger;
import com.solbenor.gcm.util.DisplayUtils;
import com.solbenor.gcm.util.HtmlUtils;
import com.solbenor.gcm.util.PriceFormatter;
import com.solbenor.gcm.model.chef.Chef;
import com.solbenor.gcm.model.config.Banner2;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.network.RequestManager;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

/**
 * Chefly Main List RecyclerView Adapter
 */

public class CheflyMenuAdapter extends BaseRecyclerAdapter {

    /**
     * View type codes. 1 and 2 are the values menu entries return from getType for image-style and
     * list-style rows. The banner row uses the literal 3995 rather than a constant here.
     */
    public static final int CHEFLY_IMAGE_ITEM_VIEW_TYPE = 1;
    public static final int CHEFLY_LIST_ITEM_VIEW_TYPE = 2;
    public static final int CHEFLY_CATEGORY_IMAGE_HEADER_TYPE = 3993;
    public static final int CHEFLY_ITEM_HEADER_TYPE = 3994;
    public static final int COMMON_FOOTER_ITEM_VIEW_TYPE = 3996;

    /**
     * Must be non-null, because getOriginalItemCount calls size() on it without a check.
     */
    private List<CheflyMenuFragment.MenuListItem> menuItems;
    private List<Banner2> bannerList;
    private String categoryImage;
    private View.OnClickListener itemClickListener;
    /**
     * A null policy is treated as allowing the cart button in MenuViewHolder.onBind.
     */
    private Restaurant cartPolicy;
    private boolean cheflyAvailable;

    /**
     * Only takes effect on the next bind, because no notify call is made here.
     */
    public void setCheflyAvailable(boolean cheflyAvailable) {
        this.cheflyAvailable = cheflyAvailable;
    }

    /**
     * The footer row is counted only when this is true and menuItems is non-empty.
     */
    private boolean showFooter;

    /**
     * When true, getItemViewType reports the second-to-last row as 3999 while a footer is shown.
     */
    private boolean showLoadMore = false;

    /**
     * A null banner list is replaced with an empty list. menuItems is stored exactly as given.
     */
    public CheflyMenuAdapter(
            List<Banner2> bannerList,
            List<CheflyMenuFragment.MenuListItem> menuItems,
            String categoryImage,
            boolean showFooter,
            View.OnClickListener itemClickListener,
            Restaurant cartPolicy,
            boolean cheflyAvailable) {

        // Normalizing to an empty list lets later size checks treat "no banners" and "null" the
        // same way.
        this.bannerList = bannerList == null ? new ArrayList<>() : bannerList;

        this.menuItems = menuItems;
        this.categoryImage = categoryImage;
        this.showFooter = showFooter;
        this.itemClickListener = itemClickListener;
        this.cartPolicy = cartPolicy;
        this.cheflyAvailable = cheflyAvailable;
    }

    /**
     * Same null normalization as the constructor. The caller has to refresh the adapter for the
     * change to show.
     */
    public void setBannerList(List<Banner2> bannerList) {
        this.bannerList = bannerList == null ? new ArrayList<>() : bannerList;
    }

    public void setCategoryImage(String image) {
        this.categoryImage = image;
    }

    /**
     * i is used directly as an index into menuItems, with no header rows subtracted. Returns null
     * when menuItems is null or empty, or when i is not below getItemCount().
     */
    public Menu2 getCustomItemChild(int i) {
        Menu2 for_return = null;

        if(menuItems != null && menuItems.size() > 0 && i < getItemCount()) {
            for_return = menuItems.get(i).getChild();
        }

        return for_return;
    }

    @Override
    public int getOriginalItemViewType(int position) {
        // Every row reports 0 here. The real type comes from the getItemViewType override below.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the carousel when any banner exists, one for the category image when
        // its string is non-empty, and one footer when showFooter is set and menuItems is
        // non-empty. With banners, an image and a footer, that is the base count plus 3.
        return super.getItemCount() + (bannerList != null && bannerList.size() > 0 ? 1 : 0) + (TextUtils.isEmpty(categoryImage) ? 0 : 1) + (showFooter && getOriginalItemCount() > 0 ? 1 : 0);
    }

    public int getHeaderCount() {
        // Ranges from 0 to 2: the banner row plus the category image row.
        return ((bannerList != null && bannerList.size() > 0) ? 1 : 0) + (TextUtils.isEmpty(categoryImage) ? 0 : 1);
    }

    @Override
    public int getOriginalItemCount() {
        // Throws if menuItems is null.
        return menuItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        // index into the menu list once the header rows are skipped
        int itemPosition = position;

        // When banners exist, the carousel always occupies position 0, and the remaining positions
        // shift down by one.
        if(bannerList != null && bannerList.size() > 0) {
            if(position == 0) {
                // banner header row
                return 3995;
            }
            itemPosition = position - 1;
        }

        if(!TextUtils.isEmpty(categoryImage)) {
            // The category image row sits at position 1 when banners exist, and at position 0
            // otherwise.
            if((bannerList != null && bannerList.size() > 0 && itemPosition == 0) || ((bannerList == null || bannerList.size() == 0) && position == 0)) {
                return CHEFLY_CATEGORY_IMAGE_HEADER_TYPE;
            }

            // Removes the image row from the index. Example with both headers: position 2 gives
            // itemPosition 1, then 0, which is the first menu entry. The clamp keeps the index at
            // 0 or above.
            itemPosition = itemPosition - 1;
            itemPosition = (itemPosition > 0 ? itemPosition : 0);
        }

        // Footer checks run after the header checks, because the footer is the last row and its
        // position depends on the full count.
        if (showFooter && getOriginalItemCount() > 0) {
            if(showLoadMore && position == (getItemCount() - 2)) {
                // load-more row
                return 3999;
            }
            if(position == (getItemCount() - 1)) {
                return COMMON_FOOTER_ITEM_VIEW_TYPE;
            }
        }

        // Menu rows take the type stored on their entry, which decides between title, image-style
        // and list-style holders. Anything past the list falls back to the base class.
        if (itemPosition < getOriginalItemCount()) {
            return menuItems.get(itemPosition).getType();
        }

        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder for_return = null;

        // Image-style and list-style types both use MenuViewHolder with different layouts.
        // MenuViewHolder.onBind tells them apart by the root view id.
        if(viewType == 3995) {
            for_return = new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_restaurant_list_banner, parent, false));
        } else if(viewType == CHEFLY_CATEGORY_IMAGE_HEADER_TYPE) {
            for_return = new CategoryImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chefly_category_image, parent, false));
        } else if(viewType == CHEFLY_ITEM_HEADER_TYPE) {
            for_return = new MenuTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chefly_menu_title, parent, false));
        } else if(viewType == CHEFLY_IMAGE_ITEM_VIEW_TYPE) {
            for_return = new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chefly_menu_image_type, parent, false));
        } else if(viewType == CHEFLY_LIST_ITEM_VIEW_TYPE) {
            for_return = new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chefly_menu_list_type, parent, false));
        }  else if(viewType == COMMON_FOOTER_ITEM_VIEW_TYPE) {
            // The footer view is built in code rather than inflated, so FooterViewHolder gives it
            // layout params itself.
            for_return = new FooterViewHolder(new CommonFooter(parent.getContext()));
        } else {
            for_return = super.onCreateViewHolder(parent, viewType);
        }

        return for_return;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Binding dispatches on the holder's type, which matches what getItemViewType returned for
        // this position.
        if(holder.getItemViewType() == 3995) {
            ((BannerViewHolder) holder).onBind(bannerList);
        } else if(holder.getItemViewType() == CHEFLY_CATEGORY_IMAGE_HEADER_TYPE) {
            ((CategoryImageViewHolder) holder).setImage(categoryImage);
        } else if(holder.getItemViewType() == CHEFLY_ITEM_HEADER_TYPE) {

            // Converts the adapter position to a menu index. Example with banner and image
            // headers: position 2 maps to index 0. Negative results are clamped to 0.
            int temp_position = position - getHeaderCount();
            ((MenuTitleViewHolder) holder).onBind(menuItems.get(temp_position < 0 ? 0 : temp_position).getName(), menuItems.get(temp_position < 0 ? 0 : temp_position).getDescription());
        } else if(holder.getItemViewType() == CHEFLY_IMAGE_ITEM_VIEW_TYPE || holder.getItemViewType() == CHEFLY_LIST_ITEM_VIEW_TYPE) {

            int position_for_item = position - getHeaderCount();
            position_for_item = position_for_item < 0 ? 0 : position_for_item;

            // Captured by the click listener below. It is recomputed on every bind, so a recycled
            // holder opens its current entry. The same index is stored as the cart button's tag
            // for the shared cart listener.
            final int itemIndex = position_for_item;

            ((MenuViewHolder) holder).onBind(
                menuItems.get(position_for_item).getChild(),
                cartPolicy,
                cheflyAvailable,
                itemClickListener);

            ((MenuViewHolder) holder).getAddCart().setTag(position_for_item);

            // Each bind installs a fresh listener, replacing the one left from the holder's
            // previous position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Menu2 menu = menuItems.get(itemIndex).getChild();

                    // An analytics event with the menu name as its label is sent before any
                    // navigation, whatever the adult check decides.
                    String page = v.getContext().getString(R.string.page_view_chefly_home);
                    String action = v.getContext().getString(R.string.event_view_action_select_menu);
                    String label = menu.getName();

                    AnalyticsLogger.Companion.getInstance().sendEventView(page, action, label);

                    // For menus that need an adult check, the detail screen opens only when
                    // UserManager.isAdultUserWithMessage returns true. Otherwise the tap does
                    // nothing further.
                    if(menu.isNeedAdultCheck()) {

                        if (UserManager.isAdultUserWithMessage(v.getContext())) {
                            CheflyMenuDetailActivity.createInstance(holder.itemView.getContext(), menu.getId());
                        }

                    } else {

                        CheflyMenuDetailActivity.createInstance(holder.itemView.getContext(), menu.getId());
                    }
                }
            });

        } else if(holder.getItemViewType() == COMMON_FOOTER_ITEM_VIEW_TYPE) {
            // the footer needs no binding
        } else {
            // Types not handled here, including 3999, are left to the base adapter.
            super.onBindViewHolder(holder, position);
        }
    }


    /**
     * Shows one category image. The row height is fixed at 240/640 of the screen width, so a 1080
     * px wide screen gives 405 px.
     */
    public static class CategoryImageViewHolder extends BaseViewHolder {
        private ImageView categoryImageView;

        public CategoryImageViewHolder(View itemView) {
            super(itemView);

            itemView.getLayoutParams().height = (int) (DisplayUtils.getScreenWidth() * 240.0f / 640.0f);

            categoryImageView = itemView.findViewById(R.id.category_image);
        }

        /**
         * Glide shows the placeholder while loading and cross-fades to the image when it arrives.
         */
        public void setImage(String image) {
            GlideFacade.with(categoryImageView.getContext())
                    .load(image)
                    .placeholder(R.drawable.placeholder)
                    .transition(withCrossFade())
                    .into(categoryImageView);
        }
    }

    /**
     * Inner class, not static, so it can be created from the adapter instance. Its pager adapter
     * reads banners and bannerCount from this holder, and page changes move the circle indicator.
     */
    public class BannerViewHolder extends BaseViewHolder implements ViewPager.OnPageChangeListener {

        /**
         * Starts empty so the pager adapter has nothing to show before the first bind.
         */
        private List<Banner2> banners = new ArrayList<>();
        private BannerPagerAdapter bannerAdapter;
        private ViewPager bannerViewPager;
        private CircleViewPagerIndicator bannerIndicator;
        private TimerTask imageTimerTask;
        private Timer imageTimer;
        /**
         * Cached banner count, read by the pager adapter's getCount and by the timer task. It must
         * be updated before notifyDataSetChanged is called.
         */
        private int bannerCount;

        public BannerViewHolder(View itemView) {
            super(itemView);

            // The carousel is half the screen width tall, for example 540 px on a 1080 px screen,
            // with a 60dp bottom margin.
            itemView.getLayoutParams().height = (int) (DisplayUtils.getScreenWidth() * 320.0f / 640.0f);
            ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).bottomMargin = DisplayUtils.convertDipToPx(60);

            bannerAdapter = new BannerPagerAdapter();

            bannerViewPager = (ViewPager) itemView.findViewById(R.id.restaurant_list_banner_view_pager);
            bannerViewPager.setAdapter(bannerAdapter);
            bannerViewPager.addOnPageChangeListener(this);

            bannerIndicator = (CircleViewPagerIndicator) itemView.findViewById(R.id.restaurant_list_banner_view_pager_indicator);
        }

        /**
         * The count and indicator are updated before notifyDataSetChanged so the pager sees the
         * new size. The timer starts only for two or more banners. A timer already running keeps
         * firing, but does nothing while bannerCount is 1 or less.
         */
        public void onBind(List<Banner2> banners) {
            this.banners = banners;

            bannerCount = this.banners.size();
            bannerIndicator.setPageCount(bannerCount);
            bannerAdapter.notifyDataSetChanged();

            if (bannerCount > 1) {
                startImageChangeTimer();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the indicator in step with both swipes and timer-driven page changes.
            bannerIndicator.setPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        /**
         * Stopping any existing timer first prevents repeated binds from stacking several timers
         * on the same pager.
         */
        private void startImageChangeTimer() {
            stopImageChangeTimer();

            // The Handler is created on the thread that calls this method, which is the binding
            // thread. The Timer's own thread posts to it, so the ViewPager is only touched from
            // that thread.
            final Handler handler = new Handler();

            imageTimerTask = new TimerTask() {

                @Override
                public void run() {
                    try {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    if (bannerCount > 1) {
                                        // Wraps from the last page to the first. With 3 banners,
                                        // page 2 goes to (2+1)%3 = 0.
                                        bannerViewPager.setCurrentItem((bannerViewPager.getCurrentItem() + 1) % (bannerCount));
                                    }

                                } catch (Exception ex) {
                                    // ignored
                                }
                            }
                        });

                    } catch (Exception e) {
                        // ignored
                    }
                }
            };

            imageTimer = new Timer();
            // The first change comes 4000 ms after starting, then every 4000 ms.
            imageTimer.schedule(imageTimerTask, 4000, 4000);
        }

        /**
         * cancel stops future runs, and purge drops cancelled tasks from the queue. Setting the
         * field to null makes a second call a no-op.
         */
        public void stopImageChangeTimer() {
            if (imageTimer != null) {
                imageTimer.cancel();
                imageTimer.purge();
                imageTimer = null;
            }
        }


        /**
         * Builds one view per banner on demand. Its count and data come from the enclosing
         * holder's fields.
         */
        private class BannerPagerAdapter extends PagerAdapter {

            @Override
            public int getCount() {
                return bannerCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the page view itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // URLs ending in "gif" are loaded by Glide into a plain ImageView. All others use
                // a Volley NetworkImageView with the shared ImageLoader. Both are added to the
                // container before loading starts.
                Banner2 banner = banners.get(position);

                ImageView banner_image = null;

                if (banner.getImage().endsWith("gif")) {

                    banner_image = new ImageView(container.getContext());
                    banner_image.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    container.addView(banner_image);

                    // DATA caches the downloaded source bytes on disk. thumbnail(0.1f) shows a
                    // tenth-size version first.
                    GlideFacade.with(banner_image.getContext())
                            .load(banner.getImage())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.placeholder)
                            .thumbnail(0.1f)
                            .transition(withCrossFade())
                            .into(banner_image);

                } else {
                    NetworkImageView image = new NetworkImageView(container.getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    container.addView(image);

                    image.setImageUrl(
                            banner.getImage(),
                            RequestManager.getInstance(container.getContext()).getImageLoader()
                    );

                    banner_image = image;
                }

                // The banner's link is stored as the view tag so the click handler can read it
                // back without holding the Banner2 object.
                banner_image.setTag(banner.getUrl());

                banner_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A null or empty link ignores the tap. Otherwise the link is
                            // URL-decoded as UTF-8, then opened with an ACTION_VIEW intent. UTF-8
                            // is always supported, so the catch is only there to satisfy the
                            // checked exception.
                            String url = v.getTag() == null ? null : v.getTag().toString();

                            if (TextUtils.isEmpty(url)) {
                                return;
                            }

                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URLDecoder.decode(url, "utf-8")));
                            v.getContext().startActivity(i);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });

                return banner_image;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the ViewPager destroy and recreate every page on
                // notifyDataSetChanged, so a rebind with new banners shows new images.
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added for this page.
                container.removeView((View) object);
            }
        }
    }

    /**
     * Shows a title row: a name, a description, and a line above them that is kept as wide as the
     * name text.
     */
    public static class MenuTitleViewHolder extends BaseViewHolder {

        private View topLineView;
        private TextView themeNameView;
        private TextView themeSubNameView;

        public MenuTitleViewHolder(View itemView) {
            super(itemView);

            topLineView = itemView.findViewById(R.id.top_line);
            themeNameView = (TextView) itemView.findViewById(R.id.theme_name);
            themeSubNameView = (TextView) itemView.findViewById(R.id.theme_sub_name);

            // After a layout pass that changes the title's measured width, the line above the title
            // is resized to it.
            themeNameView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        }

        /**
         * Setting new text can change the measured width, which the layout listener then applies
         * to the top line.
         */
        public void onBind(String name, String description) {
            themeNameView.setText(name);

            themeSubNameView.setText(description);
        }

        private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The early return stops the listener from requesting layout again once the widths
                // match, which would otherwise repeat on every layout pass.
                if (topLineView.getLayoutParams().width == themeNameView.getMeasuredWidth()) return;
                topLineView.getLayoutParams().width = themeNameView.getMeasuredWidth();
                topLineView.requestLayout();
            }
        };
    }

    /**
     * Serves both the image-style and the list-style layouts. Views used only by the image-style
     * layout are set up only in that branch of onBind.
     */
    public static class MenuViewHolder extends BaseViewHolder {

        private View chefllyImageContainer;
        private ImageView menuImageView;
        private ImageView chefImageView;
        private View discountTagView;
        private View popularityTagView;
        private View newTagView;
        private TextView leftCountView;

        private TextView chefNameView;

        private TextView menuNameView;
        private TextView menuDescriptionView;

        private AppCompatRatingBar ratingBarView;
        private TextView totalCountView;
        private TextView menuPriceView;
        private TextView originPriceView;

        private View imageEtcView;

        private View adultView;
        private View soldOutView;

        private View cartAddButton;

        public MenuViewHolder(View itemView) {
            super(itemView);

            chefllyImageContainer = itemView.findViewById(R.id.chefly_menu_image_view);
            menuImageView = itemView.findViewById(R.id.menu_image);
            chefImageView = itemView.findViewById(R.id.chef_image);
            discountTagView = itemView.findViewById(R.id.chefly_menu_image_type_discount_tag);
            popularityTagView = itemView.findViewById(R.id.chefly_menu_image_type_popularity_tag);
            newTagView = itemView.findViewById(R.id.chefly_menu_image_type_new_tag);
            leftCountView = itemView.findViewById(R.id.chefly_menu_image_type_left_count);

            chefNameView = itemView.findViewById(R.id.chef_name);

            menuNameView = itemView.findViewById(R.id.menu_name);
            menuDescriptionView = itemView.findViewById(R.id.menu_description);

            ratingBarView = itemView.findViewById(R.id.rating_bar);
            totalCountView = itemView.findViewById(R.id.total_count);
            menuPriceView = itemView.findViewById(R.id.menu_price);
            originPriceView = itemView.findViewById(R.id.origin_price);
            // The strike-through flag is added once here, so every original price shown by this
            // holder is crossed out.
            originPriceView.setPaintFlags(originPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            imageEtcView = itemView.findViewById(R.id.image_etc_view);

            adultView = itemView.findViewById(R.id.adult_view);
            soldOutView = itemView.findViewById(R.id.sold_out_view);

            cartAddButton = itemView.findViewById(R.id.cart_add);
        }

        /**
         * A null menu returns at once and leaves the previous contents on screen. The cart button
         * shows only when cheflyAvailable is true, among other conditions below.
         */
        public void onBind(Menu2 menu, Restaurant restaurantCartPolicy, boolean cheflyAvailable, View.OnClickListener cartAddClick) {
            if (menu == null) return;

            boolean lastItem = menu.isListEnd();
            boolean cartAvailable = cheflyAvailable;

            Chef chef = menu.getChef();

            // Image source priority: the thumbnail, else the first image entry, else no image.
            // Either source is blurred with radius 60 when the menu needs an adult check and the
            // user is not an adult.
            if(!TextUtils.isEmpty(menu.getThumbnail())) {
                if(menu.isNeedAdultCheck()) {

                    if(!UserManager.isAdultUser()) {

                        GlideFacade.with(menuImageView.getContext())
                            .load(menu.getThumbnail())
                            .apply(bitmapTransform(new BlurTransformation(60)))
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.placeholder)
                            .transition(withCrossFade())
                            .into(menuImageView);
                    } else {
                        GlideFacade.with(menuImageView.getContext())
                            .load(menu.getThumbnail())
                            .placeholder(R.drawable.placeholder)
                            .thumbnail(0.1f)
                            .transition(withCrossFade())
                            .into(menuImageView);
                    }
                } else {
                    GlideFacade.with(menuImageView.getContext())
                            .load(menu.getThumbnail())
                            .placeholder(R.drawable.placeholder)
                            .thumbnail(0.1f)
                            .transition(withCrossFade())
                            .into(menuImageView);
                }
            } else {
                if(menu.getImage() != null && menu.getImage().size() != 0) {
                    if(menu.isNeedAdultCheck()) {

                        if(!UserManager.isAdultUser()) {
                            GlideFacade.with(menuImageView.getContext())
                                    .load(menu.getImage().get(0).getValue())
                                    .apply(bitmapTransform(new BlurTransformation(60)))
                                    .thumbnail(0.1f)
                                    .placeholder(R.drawable.placeholder)
                                    .transition(withCrossFade())
                                    .into(menuImageView);
                        } else {
                            GlideFacade.with(menuImageView.getContext())
                                    .load(menu.getImage().get(0).getValue())
                                    .placeholder(R.drawable.placeholder)
                                    .thumbnail(0.1f)
                                    .transition(withCrossFade())
                                    .into(menuImageView);
                        }
                    } else {
                        GlideFacade.with(menuImageView.getContext())
                                .load(menu.getImage().get(0).getValue())
                                .placeholder(R.drawable.placeholder)
                                .thumbnail(0.1f)
                                .transition(withCrossFade())
                                .into(menuImageView);
                    }
                } else {
                    // Clears the image so a recycled row does not keep the previous menu's
                    // picture.
                    menuImageView.setImageResource(0);
                }
            }

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) menuNameView.getLayoutParams();
            // The name view's combined left and right margin, reused below when wrapping the
            // description.
            int margin = params.leftMargin + params.rightMargin;

            menuNameView.setText(HtmlUtils.wordWrap(menuNameView.getContext(), menuNameView.getPaint(), margin, menu.getName()));

            // A non-zero discountType shows the original price struck through, with the discounted
            // price as the main price. Otherwise only the regular price is shown.
            if(menu.getDiscountType() != 0) {
                originPriceView.setVisibility(View.VISIBLE);
                originPriceView.setText(String.format(Locale.getDefault(), "%s원", PriceFormatter.priceFormat(menu.getPrice())));
                menuPriceView.setText(String.format(Locale.getDefault(), "%s원", PriceFormatter.priceFormat(menu.getDiscountedPrice())));
            } else {
                originPriceView.setVisibility(View.GONE);
                menuPriceView.setText(String.format(Locale.getDefault(), "%s원", PriceFormatter.priceFormat(menu.getPrice())));
            }

            // The description is shown only when there is no chef name and the description is
            // non-empty.
            menuDescriptionView.setVisibility((chef != null && !TextUtils.isEmpty(chef.getName())) || TextUtils.isEmpty(menu.getDescription()) ? View.GONE : View.VISIBLE);
            menuDescriptionView.setText(HtmlUtils.wordWrap(menuDescriptionView.getContext(), menuDescriptionView.getPaint(), margin, menu.getDescription()));

            // The image-style layout is recognised by its root view id. Every other layout takes
            // the list-style branch.
            if(itemView.getId() == R.id.chefly_menu_image_type) {

                // The image area is half the screen width tall. The container adds 40dp, for
                // example 540 px plus 40dp on a 1080 px screen.
                menuImageView.getLayoutParams().height = (int) (DisplayUtils.getScreenWidth() * 320.0f / 640.0f);
                chefllyImageContainer.getLayoutParams().height = (int) (DisplayUtils.getScreenWidth() * 320.0f / 640.0f) + DisplayUtils.convertDipToPx(40);
                imageEtcView.getLayoutParams().height = (int) (DisplayUtils.getScreenWidth() * 320.0f / 640.0f);

                discountTagView.setVisibility(menu.getDiscountType() != 0 ? View.VISIBLE : View.GONE);
                // The remaining-count badge shows for menus not sold out whose maximumOrder is at
                // most stockWarning. For example, 3 against 5 shows it.
                leftCountView.setVisibility(!menu.isSoldOut() && menu.getMaximumOrder() <= menu.getStockWarning() ? View.VISIBLE : View.GONE);
                popularityTagView.setVisibility(menu.isHit() ? View.VISIBLE : View.GONE);

                chefNameView.setVisibility(chef != null && !TextUtils.isEmpty(chef.getName()) ? View.VISIBLE : View.GONE);

                newTagView.setVisibility(menu.isNew() ? View.VISIBLE : View.GONE);

                if(chef != null && !TextUtils.isEmpty(chef.getName())) {

                    chefImageView.setVisibility(View.VISIBLE);

                    if(!TextUtils.isEmpty(chef.getImage())) {
                        // Loaded through Volley's ImageLoader. onResponse may first be called with
                        // isImmediate true and a null bitmap when nothing is cached. That clears
                        // the view until the real bitmap arrives. Errors leave the view unchanged.
                        RequestManager.getInstance(chefImageView.getContext())
                                .getImageLoader()
                                .get(chef.getImage(),
                                        new ImageLoader.ImageListener() {

                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // Do nothing
                                            }

                                            @Override
                                            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                                chefImageView.setImageBitmap(response.getBitmap());
                                            }

                                        },
                                        chefImageView.getMeasuredWidth(),
                                        chefImageView.getMeasuredHeight());
                    } else {

                        // A chef with a name but no image URL gets the default drawable.
                        chefImageView.setImageResource(R.drawable.chef_empty_c);
                    }

                } else {
                    chefImageView.setVisibility(View.GONE);
                }

                // Ratings appear only with at least 5 reviews. INVISIBLE keeps their space, so
                // rows line up whether or not a rating is shown.
                if (menu.getRating() != null && menu.getRating().getCount() >= 5) {

                    ratingBarView.setVisibility(View.VISIBLE);
                    totalCountView.setVisibility(View.VISIBLE);

                    ratingBarView.setRating(  menu.getRating().getAvg());
                    totalCountView.setText(String.format("[%s]", menu.getRating().getCount()));
                } else {
                    ratingBarView.setVisibility(View.INVISIBLE);
                    totalCountView.setVisibility(View.INVISIBLE);
                }

            } else {
                ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).bottomMargin =  DisplayUtils.convertDipToPx(lastItem ? 55 : 15);

                // In list-style rows, the bottom margin above is 55dp for the entry flagged as
                // list end and 15dp otherwise. The chef name is made INVISIBLE rather than GONE,
                // so its space stays.
                chefNameView.setVisibility((chef != null && !TextUtils.isEmpty(chef.getName()) ? View.VISIBLE : View.INVISIBLE));
            }


            if (chef != null && !TextUtils.isEmpty(chef.getName())) {
                String chefName;

                // If the chef name already contains the chefly_name string resource, it is used as
                // is. Otherwise " Chef" is appended, so a name X becomes "X Chef".
                if (TextUtils.indexOf(chef.getName(), itemView.getContext().getString(R.string.chefly_name)) != -1) {
                    chefName = chef.getName();
                } else {
                    chefName = chef.getName() + " Chef";
                }

                chefNameView.setText(chefName);
            }

            // The cart button needs all four conditions: not sold out, no adult check or an adult
            // user, a null policy or one allowing cart adds in lists, and chefly availability.
            cartAddButton.setVisibility(
                (!menu.isSoldOut() && (!menu.isNeedAdultCheck() || UserManager.isAdultUser()) && (restaurantCartPolicy == null || restaurantCartPolicy.isAvailableInList()) && cartAvailable) ? View.VISIBLE : View.GONE);

            adultView.setVisibility(menu.isNeedAdultCheck() && !UserManager.isAdultUser() ? View.VISIBLE : View.GONE);
            // The sold-out overlay is shown for sold-out menus except when the adult overlay
            // applies, so at most one of the two is visible.
            soldOutView.setVisibility((menu.isNeedAdultCheck() && UserManager.isAdultUser() && menu.isSoldOut()) || (!menu.isNeedAdultCheck() && menu.isSoldOut()) ? View.VISIBLE : View.GONE);

            // Every row shares one listener. It tells rows apart by the button tag that
            // onBindViewHolder sets to the menu index.
            cartAddButton.setOnClickListener(cartAddClick);
        }

        public View getAddCart() {
            return cartAddButton;
        }
    }

    /**
     * Wraps a CommonFooter created in code. It gets full-width, wrap-height layout params because
     * it was not inflated with a parent.
     */
    public class FooterViewHolder extends BaseViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);

            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
