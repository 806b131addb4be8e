/*
 * Shows one menu's detail screen as an expandable RecyclerView list whose groups are, in order, an
 * info block, an introduction web page, a review header with the reviews as its children, and a
 * "more" row when the menu has over three reviews. Group position, group view type and
 * GroupViewType ordinal are the same number, so the adapter converts between them with
 * GroupViewType.from and ordinal(). The caller sets the menu with setMenus and the delivery-fee
 * URL with setDeliveryFeeHtml, and the list reflects them once it rebinds. A single click listener
 * passed to the constructor is shared by the info tabs, the "more" row and each review's delete
 * button. The info holder runs a timer that pages through the menu images every five seconds while
 * its view is attached.
 */
package com.solbenor.gcm.app.activity.chefly.detail;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.ImageViewerActivity;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.databinding.MenuIntroductionBinding;
import com.solbenor.gcm.databinding.ReviewBinding;
import com.solbenor.gcm.databinding.ReviewTitleBinding;
import com.solbenor.gcm.databinding.RowCheflyMenuInfoBinding;
import com.solbenor.gcm.image.RealmStringValue;
import com.solbenor.gcm.model.review.Review;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.util.DisplayUtils;
import com.solbenor.gcm.util.HtmlUtils;
import com.solbenor.gcm.util.PriceFormatter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import io.realm.RealmList;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

/**
 * Menu Detail Adapter
 */
public class MenuDetailAdapter extends AbstractExpandableItemAdapter<MenuDetailAdapter.GroupViewHolder, MenuDetailAdapter.ChildViewHolder> {

    /**
     * Source for every group and child; while it is null getGroupCount returns 0, so nothing is
     * bound.
     */
    private Menu2 menu;

    /**
     * Passed to WebView.loadUrl for the info block's delivery-fee view on every bind, so it must
     * be a URL the WebView can load.
     */
    private String deliveryFeeHtml = "";

    /**
     * Shared by several views; a handler tells them apart by the clicked view, and a review's
     * delete button carries the review id in its tag.
     */
    private View.OnClickListener clickListener;

    /**
     * Each constant's ordinal doubles as group position and view type; EMPTY stands for any other
     * position and also counts toward values().length in getGroupCount.
     */
    enum GroupViewType {
        VIEW_MENU_INFO,             //상품 정보
        VIEW_MENU_INTRO,            //상품 소개/원산지
        VIEW_MENU_REVIEW,           //상품리뷰(타이틀) 부터
        VIEW_MENU_REVIEW_MORE,           //상품리뷰 더보기
        EMPTY;

        /**
         * Maps 0 to 3 to the matching constant; any other value, such as -1 or 4, gives EMPTY.
         */
        public static GroupViewType from(int position) {
            switch (position) {
                case 0:
                    return VIEW_MENU_INFO;
                case 1:
                    return VIEW_MENU_INTRO;
                case 2:
                    return VIEW_MENU_REVIEW;
                case 3:
                    return VIEW_MENU_REVIEW_MORE;
            }

            return EMPTY;
        }
    }

    /**
     * Reviews are the only child kind, so every child has view type 0.
     */
    enum ChildViewType {
        VIEW_MENU_REVIEW
    }

    /**
     * Only stores the value; the web view picks it up at the next bind of the info group.
     */
    public void setDeliveryFeeHtml(String delivery) {
        this.deliveryFeeHtml = delivery;
    }

    public MenuDetailAdapter(View.OnClickListener listener) {
        // Stable ids are on, so getGroupId and getChildId must keep giving the same id for the
        // same item.
        setHasStableIds(true);
        clickListener = listener;
    }

    /**
     * Does not call notifyDataSetChanged itself; the list changes only when the caller refreshes
     * it.
     */
    public void setMenus(Menu2 menu) {
        this.menu = menu;
    }

    @Override
    public int getGroupCount() {
        // values().length is 5, so a menu with more than three reviews gives 5 - 1 = 4 groups
        // (info, intro, review title, more), while three or fewer gives 5 - 2 = 3 and the "more"
        // row at position 3 is left out.
        return menu == null ? 0 : GroupViewType.values().length - (menu.getReviewCount() > 3 ? 1 : 2);
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Only the review title group (position 2) has children, one per review; a null or empty
        // list gives 0.
        if (groupPosition == GroupViewType.VIEW_MENU_REVIEW.ordinal()) {
            return menu == null || menu.getReviews() == null || menu.getReviews().size() == 0 ? 0 : menu.getReviews().size();
        } else {
            return 0;
        }
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // Positions 0 to 3 use their own position as view type; any other falls back to the
        // library default.
        GroupViewType viewtype = GroupViewType.from(groupPosition);
        if (viewtype != GroupViewType.EMPTY)
            return viewtype.ordinal();
        else
            return super.getGroupItemViewType(groupPosition);
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        if (groupPosition == GroupViewType.VIEW_MENU_REVIEW.ordinal())
            return ChildViewType.VIEW_MENU_REVIEW.ordinal();
        else
            return super.getChildItemViewType(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Review ids come from each Review's hashCode; the other groups report no children, so
        // they get 0 here.
        if (groupPosition == GroupViewType.VIEW_MENU_REVIEW.ordinal()) {
            return menu.getReviews().get(childPosition).hashCode();
        } else {
            return 0;
        }
    }

    @Override
    public MenuDetailAdapter.GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Converting the view type back through from works because each view type equals its
        // constant's ordinal; a type outside 0 to 3 yields null.
        GroupViewType type = GroupViewType.from(viewType);

        if (type == GroupViewType.VIEW_MENU_INFO) {
            return new MenuInfoViewHolder(DataBindingUtil.<RowCheflyMenuInfoBinding>inflate(LayoutInflater.from(parent.getContext()), R.layout.row_chefly_menu_info, parent, false), clickListener);
        } else if (type == GroupViewType.VIEW_MENU_INTRO) {
            return new IntroViewHolder(DataBindingUtil.<MenuIntroductionBinding>inflate(LayoutInflater.from(parent.getContext()), R.layout.row_chefly_menu_introduction, parent, false));
        } else if (type == GroupViewType.VIEW_MENU_REVIEW) {
            return new ReviewTitleViewHolder(DataBindingUtil.<ReviewTitleBinding>inflate(LayoutInflater.from(parent.getContext()), R.layout.row_chefly_menu_review_title, parent, false));
        } else if (type == GroupViewType.VIEW_MENU_REVIEW_MORE) {
            return new ReviewMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_more, parent, false), clickListener);
        }

        return null;
    }


    @Override
    public MenuDetailAdapter.ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Only the review child type is built; any other type yields null.
        if (viewType == ChildViewType.VIEW_MENU_REVIEW.ordinal())
            return new ReviewViewHolder(DataBindingUtil.<ReviewBinding>inflate(LayoutInflater.from(parent.getContext()), R.layout.row_chefly_menu_review, parent, false), clickListener);

        return null;
    }

    @Override
    public void onBindGroupViewHolder(MenuDetailAdapter.GroupViewHolder holder, int groupPosition, int viewType) {
        // Info gets the whole menu plus the delivery-fee URL, intro gets the content HTML string,
        // and the review title gets the review list only to decide on its empty message; the
        // "more" row binds nothing.
        GroupViewType type = GroupViewType.from(viewType);
        if (type == GroupViewType.VIEW_MENU_INFO) {
            // The cast below holds because the info view type is always created as a
            // MenuInfoViewHolder.
            holder.bindData(menu);
            ((MenuInfoViewHolder) holder).getWebView().loadUrl(deliveryFeeHtml);
        } else if (type == GroupViewType.VIEW_MENU_INTRO) {
            holder.bindData(menu.getContentHtml());
        } else if (type == GroupViewType.VIEW_MENU_REVIEW) {
            holder.bindData(menu.getReviews());
        }
    }

    @Override
    public void onBindChildViewHolder(MenuDetailAdapter.ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        if (viewType == ChildViewType.VIEW_MENU_REVIEW.ordinal()) {
            List<Review> reviews = menu.getReviews();
            // Guards against a list that is null or empty at bind time; the holder then keeps
            // whatever it showed before.
            if (reviews != null && reviews.size() > 0)
                holder.bindData(reviews.get(childPosition));
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MenuDetailAdapter.GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false means taps on a group header never expand or collapse it.
        return false;
    }


    @Override
    public long getGroupId(int groupPosition) {
        // Groups always sit in the same fixed order, so the position itself serves as the stable
        // group id.
        return groupPosition;
    }

    /**
     * Review rows implement bindData and check the runtime type of the object themselves.
     */
    public abstract static class ChildViewHolder extends AbstractExpandableItemViewHolder {
        public ChildViewHolder(View v) {
            super(v);
        }

        protected abstract void bindData(Object data);
    }

    /**
     * Each group holder takes its own kind of data through the untyped bindData: a Menu2, a
     * String, a list of reviews, or nothing.
     */
    public abstract static class GroupViewHolder extends AbstractExpandableItemViewHolder {
        public GroupViewHolder(View v) {
            super(v);
        }

        protected abstract void bindData(Object data);
    }

    // 이미지 pager adapter
    private static class ImagePagerAdapter extends PagerAdapter {

        /**
         * Image URLs copied out of the Realm list; null until the first non-null setPaths call.
         */
        private String[] paths;

        // paths are set only once, when given
        public void setPaths(RealmList<RealmStringValue> paths) {
            // Runs once: after paths is set, later calls, even from a rebind with another menu,
            // leave the pages unchanged; a null list is ignored.
            if (this.paths == null && paths != null) {
                this.paths = new String[paths.size()];
                for (int i = 0; i < this.paths.length; i++) {
                    this.paths[i] = paths.get(i).getValue();
                }

                // Paired with getItemPosition returning POSITION_NONE, this makes the ViewPager
                // rebuild every page.
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return paths == null ? 0 : paths.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, container, false);
            // Pages are square: a 1080 px wide screen gives each image a height of 1080 px.
            imageView.getLayoutParams().height = DisplayUtils.getScreenWidth();   // height equals screen width

            // The view itself is returned as the page key below, which is why isViewFromObject
            // compares by identity and destroyItem casts it back to a View.
            container.addView(imageView);

            RequestBuilder<Drawable> requestBuilder;

            // URLs ending in "gif" keep the original downloaded data in the disk cache
            // (DiskCacheStrategy.DATA); other images use Glide's default strategy. Both show the
            // placeholder and first load a thumbnail at a tenth of full size.
            if (paths[position].endsWith("gif")) {
                requestBuilder = GlideFacade.with(imageView.getContext())
                        .load(paths[position])
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.placeholder)
                        .thumbnail(0.1f);
            } else {
                requestBuilder = GlideFacade.with(imageView.getContext())
                        .load(paths[position])
                        .placeholder(R.drawable.placeholder)
                        .thumbnail(0.1f);
            }

            // Cross-fades from placeholder or thumbnail to the full image.
            requestBuilder.transition(withCrossFade()).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (paths.length > 0) {
                        // Hands the image viewer every path plus the tapped index so it can open
                        // at that image.
                        ImageViewerActivity.createInstance(v.getContext(), paths, position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page stale, so notifyDataSetChanged destroys and
            // re-instantiates them.
            return POSITION_NONE;
        }
    }

    // 메뉴 정보
    public static class MenuInfoViewHolder extends GroupViewHolder implements ViewPager.OnPageChangeListener {

        private RowCheflyMenuInfoBinding binding;

        /**
         * Null when no slide is running; startAutoSlide and stopAutoSlide are its only writers.
         */
        private Timer refreshTimer;

        private TimerTask refreshTask;

        /**
         * Links whose scheme is "foodflyios" or "solbenor" go to IntentFilterActivity, and
         * returning true keeps the WebView from loading them; all other URLs, including ones
         * without a scheme, get default handling.
         */
        private WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);

                String scheme = uri.getScheme();
                if (!TextUtils.isEmpty(scheme) && (scheme.equals("foodflyios") || scheme.equals("solbenor"))) {
                    IntentFilterActivity.Companion.createInstance(view.getContext(), url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };

        /**
         * Created once per holder and attached to the pager in the constructor, so its paths
         * persist across binds.
         */
        private ImagePagerAdapter imageAdapter;

        MenuInfoViewHolder(RowCheflyMenuInfoBinding binding, View.OnClickListener listener) {
            super(binding.getRoot());

            this.binding = binding;

            imageAdapter = new ImagePagerAdapter();

            this.binding.menuDetailImageViewPager.setAdapter(imageAdapter);
            this.binding.menuDetailImageViewPager.addOnPageChangeListener(this);
            // Auto-slide runs only while the row is attached: attaching starts it and detaching
            // cancels the timer so no page changes are posted to a detached row.
            this.binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    startAutoSlide();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    stopAutoSlide();
                }
            });

            setupWebView(this.binding.menuDetailDeliveryFee);

            // Both tabs report to the listener passed in from the adapter.
            this.binding.menuDetailIntroTab.setOnClickListener(listener);
            this.binding.menuDetailReviewTab.setOnClickListener(listener);
        }

        @Override
        protected void bindData(Object data) {
            // Ignores anything that is not a Menu2; the instanceof check alone also covers null.
            if (data == null || !(data instanceof Menu2)) {
                return;
            }

            Menu2 menu = (Menu2) data;

            imageAdapter.setPaths(menu.getImage());
            // Indicator page count follows the adapter, which keeps its first image set, so it
            // matches the pages actually shown.
            binding.menuDetailImageViewPagerIndicator.setPageCount(imageAdapter.getCount());


            // 타이틀
            String wordWrapContents = HtmlUtils.wordWrap(binding.getRoot().getContext(), binding.menuDetailKorTitle.getPaint(), DisplayUtils.convertDipToPx(30f), menu.getName());
            // Title text comes from HtmlUtils.wordWrap, given the title view's paint and a 30 dp
            // width allowance.
            binding.menuDetailKorTitle.setText(wordWrapContents);
            binding.menuDetailEngTitle.setText(menu.getNameEng());

            // chef name, restaurant name
            if (menu.getChef() != null && !TextUtils.isEmpty(menu.getChef().getName())) {
                binding.menuDetailChef.setVisibility(View.VISIBLE);
                // 쉐플리의 경우 Chef가 중복되서 표시될 수 있어서 제거 (..._(chefly)_Chef)
                String chefName;
                // A name containing the chefly_name string is kept as is so " Chef" is not
                // repeated; otherwise name N and restaurant R show as "N Chef | R".
                if (TextUtils.indexOf(menu.getChef().getName(), itemView.getContext().getString(R.string.chefly_name)) != -1) {
                    chefName = menu.getChef().getName();
                } else {
                    chefName = menu.getChef().getName() + " Chef";
                }
                binding.menuDetailChef.setText(String.format("%s | %s", chefName, menu.getChef().getRestaurantName()));
            } else {
                // INVISIBLE rather than GONE keeps the line's space in the layout.
                binding.menuDetailChef.setVisibility(View.INVISIBLE);
            }

            // rating bar, count
            if (menu.getRating() != null && menu.getRating().getCount() >= 5) {
                // Ratings show only with at least five votes; with count 7 and average 0 the count
                // "[7]" appears but the bar is removed.
                binding.menuDetailRatingBar.setVisibility(menu.getRating().getAvg() > 0 ? View.VISIBLE : View.GONE);
                binding.menuDetailRatingCount.setVisibility(View.VISIBLE);
                binding.menuDetailRatingBar.setRating(menu.getRating().getAvg());
                binding.menuDetailRatingBar.invalidate();
                binding.menuDetailRatingCount.setText(String.format("[%s]", menu.getRating().getCount()));
            } else {
                // No rating object, or fewer than five votes, hides both views while keeping their
                // space.
                binding.menuDetailRatingBar.setVisibility(View.INVISIBLE);
                binding.menuDetailRatingCount.setVisibility(View.INVISIBLE);
            }


            // A nonzero discount type shows the original price in its own view and the discounted
            // price as the main one, each formatted by PriceFormatter with a "원" suffix; otherwise
            // only the regular price is shown.
            if (menu.getDiscountType() != 0) {
                binding.menuDetailOriginPrice.setVisibility(View.VISIBLE);
                binding.menuDetailOriginPrice.setText(String.format(Locale.getDefault(), "%s원", PriceFormatter.priceFormat(menu.getPrice())));
                binding.menuDetailPrice.setText(String.format(Locale.getDefault(), "%s원", PriceFormatter.priceFormat(menu.getDiscountedPrice())));
            } else {
                binding.menuDetailOriginPrice.setVisibility(View.GONE);
                binding.menuDetailPrice.setText(String.format(Locale.getDefault(), "%s원", PriceFormatter.priceFormat(menu.getPrice())));
            }

            // Called again here because the attach callback may have run before the images were
            // set, when the count was still under two.
            startAutoSlide();
        }

        /**
         * JavaScript, DOM storage and database storage are on for the delivery-fee page, popups
         * and zoom controls are off, and wide viewport with overview mode scales the page to the
         * view width.
         */
        private void setupWebView(WebView webView) {
            webView.setWebViewClient(webViewClient);
            webView.getSettings().setSaveFormData(true);
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            webView.getSettings().setSupportMultipleWindows(false);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
        }

        WebView getWebView() {
            // Exposed so the adapter can load the delivery-fee URL on each bind.
            return binding.menuDetailDeliveryFee;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Keeps the dot indicator in step with both swipes and auto-slide page changes.
            binding.menuDetailImageViewPagerIndicator.setPosition(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        private void startAutoSlide() {
            // With zero or one image there is nothing to slide to, so no timer is started.
            if (imageAdapter.getCount() < 2) {
                return;
            }

            // Cancels any running timer first, so repeated calls from attach and bind never leave
            // two timers paging at once.
            stopAutoSlide();

            refreshTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // The TimerTask runs on the Timer's background thread, so the page change
                        // is posted to the view's UI thread.
                        binding.getRoot().post(new Runnable() {
                            @Override
                            public void run() {
                                int page = binding.menuDetailImageViewPager.getCurrentItem();
                                // Wraps around: with 3 images, page 2 moves to (2 + 1) % 3 = 0.
                                page = (page + 1) % imageAdapter.getCount();
                                binding.menuDetailImageViewPager.setCurrentItem(page);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            refreshTimer = new Timer();
            // First page change after 5 s, then every 5 s.
            refreshTimer.schedule(refreshTask, 5000, 5000);
        }

        private void stopAutoSlide() {
            // Does nothing when no timer runs; purge drops cancelled tasks and the null marks the
            // slide as stopped.
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer.purge();
                refreshTimer = null;
            }
        }
    }

    public static class IntroViewHolder extends GroupViewHolder {

        private MenuIntroductionBinding binding;

        /**
         * Same scheme routing as the info block's web view.
         */
        private WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if (!TextUtils.isEmpty(scheme) && (scheme.equals("foodflyios") || scheme.equals("solbenor"))) {
                    IntentFilterActivity.Companion.createInstance(view.getContext(), url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };

        public IntroViewHolder(MenuIntroductionBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // Same settings as the info block's web view, except that JavaScript is not switched
            // on here.
            this.binding.menuDetailIntroduction.setWebViewClient(webViewClient);
            this.binding.menuDetailIntroduction.getSettings().setSaveFormData(true);
            this.binding.menuDetailIntroduction.getSettings().setAppCacheEnabled(true);
            this.binding.menuDetailIntroduction.getSettings().setDatabaseEnabled(true);
            this.binding.menuDetailIntroduction.getSettings().setDomStorageEnabled(true);
            this.binding.menuDetailIntroduction.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            this.binding.menuDetailIntroduction.getSettings().setSupportMultipleWindows(false);
            this.binding.menuDetailIntroduction.getSettings().setBuiltInZoomControls(false);
            this.binding.menuDetailIntroduction.getSettings().setDisplayZoomControls(false);

            this.binding.menuDetailIntroduction.getSettings().setUseWideViewPort(true);
            this.binding.menuDetailIntroduction.getSettings().setLoadWithOverviewMode(true);

            // setMixedContentMode exists from API 21; ALWAYS_ALLOW lets an https page load http
            // resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.binding.menuDetailIntroduction.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }

        @Override
        protected void bindData(Object data) {
            // Anything other than a String, null included, leaves the current page in place.
            if (data == null || !(data instanceof String)) {
                return;
            }
            String urlString = (String) data;

            // The value goes straight to loadUrl, so it must be a URL the WebView accepts.
            binding.menuDetailIntroduction.loadUrl(urlString);
        }
    }

    public static class ReviewTitleViewHolder extends GroupViewHolder {
        private ReviewTitleBinding binding;

        public ReviewTitleViewHolder(ReviewTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        protected void bindData(Object data) {
            // The empty message shows for a null or zero-size list; the unchecked cast relies on
            // the adapter passing a List<Review>.
            binding.reviewEmptyView.setVisibility(data == null || ((List<Review>) data).size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static class ReviewMoreViewHolder extends GroupViewHolder {

        public ReviewMoreViewHolder(View view, View.OnClickListener listener) {
            super(view);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full-width row as tall as its content, with 10 dp side margins and a 30 dp bottom
            // margin converted to pixels for the screen density.
            params.setMargins(DisplayUtils.convertDipToPx(view.getContext(),10f), 0, DisplayUtils.convertDipToPx(view.getContext(),10f), DisplayUtils.convertDipToPx(view.getContext(),30f));
            view.setLayoutParams(params);

            // Without a listener the row is not clickable.
            if(listener != null)
                view.setOnClickListener(listener);
        }

        /**
         * The row is static, so there is nothing to bind.
         */
        @Override
        protected void bindData(Object data) {

        }
    }

    public static class ReviewViewHolder extends ChildViewHolder {
        private ReviewBinding binding;

        /**
         * Read once, when the holder is built; every bind compares reviews against this value.
         */
        private UserResponse currentUser = UserManager.fetchUser();

        public ReviewViewHolder(ReviewBinding binding, View.OnClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.reviewDelete.setOnClickListener(listener);
        }

        @Override
        protected void bindData(Object data) {
            // Ignores anything that is not a Review; instanceof also covers null.
            if (data == null || !(data instanceof Review)) {
                return;
            }

            Review review = (Review) data;

            binding.reviewWriterName.setText(review.getUserId());
            binding.reviewWriteDate.setText(review.getDate());

            binding.ratingBar.setRating(review.getRating());
            binding.ratingBar.setVisibility(review.getRating() > 0 ? View.VISIBLE : View.GONE);

            //set delete button visibility
            binding.reviewDelete.setVisibility(currentUser != null && currentUser.getId().equals(review.getUserIdx()) ? View.VISIBLE : View.GONE);
            // The delete button shows only when a current user exists and their id equals the
            // review's userIdx; the tag carries the review id so the shared listener knows which
            // review was tapped.
            binding.reviewDelete.setTag(review.getId());
            binding.reviewReviewText.setText(review.getComment());

            // reply
            List<Review.ReviewReply> replies = review.getReply();
            if (replies == null || replies.size() == 0) {
                binding.reviewReplyView.setVisibility(View.GONE);
            } else {
                binding.reviewReplyView.setVisibility(View.VISIBLE);
                // Cleared first because a recycled holder still holds the replies of the review it
                // showed before.
                binding.reviewReplyView.removeAllViews();

                for (Review.ReviewReply reply : replies) {
                    // Inflated without a parent; layout params are supplied when it is added
                    // below.
                    View view = LayoutInflater.from(binding.reviewReplyView.getContext()).inflate(R.layout.row_review_reply, null);


                    TextView name = (TextView) view.findViewById(R.id.review_reply_name);
                    TextView date = (TextView) view.findViewById(R.id.review_reply_date);
                    TextView text = (TextView) view.findViewById(R.id.review_reply_text);

                    // from equal to 0 picks the comment icon; any other value picks comment_cf.
                    name.setCompoundDrawablesWithIntrinsicBounds(reply.getFrom() == 0 ? R.mipmap.comment : R.mipmap.comment_cf, 0, 0, 0);
                    name.setText(reply.getAuthor());
                    date.setText(reply.getDate());
                    text.setText(reply.getText());

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each reply row gets a 10 dp bottom margin to separate it from the next.
                    params.bottomMargin = DisplayUtils.convertDipToPx(10f);

                    binding.reviewReplyView.addView(view, params);
                }
            }

        }
    }

}
