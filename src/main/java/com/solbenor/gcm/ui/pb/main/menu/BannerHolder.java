/*
 * Binds an event-banner row: a ViewPager of banner fragments that advances on its own, with a dot
 * indicator that follows the selected page. Each bind of an EventBannerCell stops the previous
 * timer, builds a new BannerPagerAdapter, sets the indicator's page count and loads the banners.
 * With more than one banner, an interval timer computes the next page with wraparound and sets it
 * on the main thread. The timer lives in this holder's composite, which is also added to the
 * parent composite so that disposing the owner stops it.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.view.CircleViewPagerIndicator;
import com.solbenor.gcm.model.menu.PbCell;
import com.solbenor.gcm.model.menu.PbCell.EventBannerCell;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.ui.pb.main.banner.BannerPagerAdapter;
import com.solbenor.gcm.util.DisposableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerHolder extends BaseViewHolder<PbCell> {
    public static final Factory Companion = new Factory(null);
    private HashMap _$_findViewCache;
    private final FragmentManager childFragmentManager;
    /**
     * Holds only the current bind's timer; cleared at the start of every bind so a reused holder
     * does not keep the last item's timer running.
     */
    private CompositeDisposable disposables;
    /**
     * The owner's composite; this holder's composite is added to it so the owner's lifetime bounds
     * the timer.
     */
    private final CompositeDisposable parentDisposables;
    private final ViewPager.OnPageChangeListener pageChangeListener;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Computes the next banner page, wrapping around to the first one.
    final class NextPageFunction implements Function<Long, Integer> {
        final EventBannerCell item;

        NextPageFunction(EventBannerCell eventBannerCell) {
            this.item = eventBannerCell;
        }

        @Override
        public Integer apply(Long it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            ViewPager bannerViewPager = (ViewPager) BannerHolder.this._$_findCachedViewById(R.id.bannerViewPager);
            Intrinsics.checkExpressionValueIsNotNull(bannerViewPager, "bannerViewPager");
            // With three banners, on page 2 the result is (2 + 1) % 3 = 0, back to the first; the
            // size is above 1 here because the timer only starts in that case.
            return (bannerViewPager.getCurrentItem() + 1) % this.item.getEventBannerList().size();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Finds each view under the container view once and reuses it; returns null while there is no
     * container view.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public BannerHolder(View itemView, FragmentManager childFragmentManger, CompositeDisposable parentDisposable) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(childFragmentManger, "childFragmentManger");
        Intrinsics.checkParameterIsNotNull(parentDisposable, "parentDisposable");
        this.childFragmentManager = childFragmentManger;
        this.parentDisposables = parentDisposable;
        this.disposables = new CompositeDisposable();
        // Moves the indicator to the selected page, whether the user swiped or the timer advanced
        // it.
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                ((CircleViewPagerIndicator) BannerHolder.this._$_findCachedViewById(R.id.bannerViewPagerIndicator)).setPosition(position);
            }
        };
    }

    @Override
    public void onBindViewHolder(PbCell item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.onBindViewHolder(item, position);
        if (item instanceof EventBannerCell) {
            // Stops the timer left from the previous item before this holder shows a new one.
            this.disposables.clear();
            this.parentDisposables.add(this.disposables);
            CircleViewPagerIndicator circleViewPagerIndicator = (CircleViewPagerIndicator) _$_findCachedViewById(R.id.bannerViewPagerIndicator);
            EventBannerCell eventBannerCell = (EventBannerCell) item;
            // The dot count comes from the same list the adapter receives, so dots and pages
            // match.
            circleViewPagerIndicator.setPageCount(eventBannerCell.getEventBannerList().size());
            // A new adapter is built for each bind, on the fragment manager given to the
            // constructor.
            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(this.childFragmentManager);
            ViewPager bannerViewPager = (ViewPager) _$_findCachedViewById(R.id.bannerViewPager);
            Intrinsics.checkExpressionValueIsNotNull(bannerViewPager, "bannerViewPager");
            bannerViewPager.setAdapter(bannerPagerAdapter);
            ((ViewPager) _$_findCachedViewById(R.id.bannerViewPager)).addOnPageChangeListener(this.pageChangeListener);
            // The adapter starts empty; bind fills it and notifies the pager once it is attached.
            bannerPagerAdapter.bind(eventBannerCell.getEventBannerList());
            // Auto-advance the banner every 4 seconds when there is more than one page.
            if (eventBannerCell.getEventBannerList().size() > 1) {
                // First tick after 4000 ms, then every 4000 ms; observeOn moves each computed page
                // onto the Android main thread before it reaches the pager.
                Observable<Integer> observeOn = Observable.interval(4000, 4000, TimeUnit.MILLISECONDS).map(new NextPageFunction(eventBannerCell)).observeOn(AndroidSchedulers.mainThread());
                final ViewPager pagerToAdvance = (ViewPager) _$_findCachedViewById(R.id.bannerViewPager);
                Function1<Integer, Unit> pageSetter = new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer page) {
                        pagerToAdvance.setCurrentItem(page.intValue());
                        return Unit.INSTANCE;
                    }
                };
                // setCurrentItem scrolls the pager and fires the page listener, which updates the
                // indicator.
                Disposable it = observeOn.subscribe(new PageScrollConsumer(pageSetter));
                String str = "Observable.interval(INTE\u2026iewPager::setCurrentItem)";
                Intrinsics.checkExpressionValueIsNotNull(it, str);
                // Added to this holder's composite so the clear at the next bind ends this timer.
                DisposableExtensionsKt.addTo(it, this.disposables);
            }
        }
    }
}
