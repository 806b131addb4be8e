/*
 * Feeds a fragment-state ViewPager with one page per Link, picks each page's fragment from the
 * link's type, and names each tab after its link. bind replaces the list and tells the pager to
 * refresh. addEventBanner replaces the banners, which only the first page receives. Each fragment
 * built is recorded under its position until the pager destroys that page, so getFragment reaches
 * only pages that are currently alive.
 */
package com.solbenor.gcm.ui.pb.main;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solbenor.gcm.model.link.Link;
import com.solbenor.gcm.model.link.LinkType;
import com.solbenor.gcm.model.location.StoreInfo;
import com.solbenor.gcm.ui.pb.main.items.PBMenuFragment;
import com.solbenor.gcm.ui.pb.webview.PBWebViewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PbPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Banners handed to the menu fragment built for position 0; addEventBanner replaces its
     * contents rather than appending.
     */
    private final ArrayList<StoreInfo> eventBanners;
    /**
     * Live fragments keyed by page position, filled in getItem and emptied in destroyItem; a
     * missing key means that page is not instantiated now.
     */
    private final HashMap<Integer, Fragment> fragments;
    private final ArrayList<Link> items;
    private final String restaurantId;

    public PbPagerAdapter(String restaurantId, FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(restaurantId, "restaurantId");
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        this.restaurantId = restaurantId;
        this.items = new ArrayList<>();
        this.eventBanners = new ArrayList<>();
        this.fragments = new HashMap<>();
    }

    public final String getRestaurantId() {
        return this.restaurantId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Object obj = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
        Link item = (Link) obj;
        // WEB_VIEW links become a web page; every other type falls through to a menu page, which
        // also gets the banners when it is page 0.
        switch (LinkType.Companion.from(item.getType())) {
            case WEB_VIEW:
                fragment = PBWebViewFragment.Companion.newInstance(item);
                break;
            default:
                ArrayList arrayList;
                String str = this.restaurantId;
                // Only the first page shows the event banners.
                if (position == 0) {
                    arrayList = this.eventBanners;
                } else {
                    arrayList = null;
                }
                fragment = PBMenuFragment.Companion.newInstance(str, item, arrayList);
                break;
        }
        // Recording here lets getFragment return the page the pager just built; a page rebuilt at
        // the same position replaces the older entry.
        this.fragments.put(Integer.valueOf(position), fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) ((Link) this.items.get(position)).getName();
    }

    public final void addEventBanner(List<? extends StoreInfo> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.eventBanners.clear();
        this.eventBanners.addAll(list);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        super.destroyItem(container, position, object);
        // Removed after the superclass releases the fragment, so getFragment returns null for
        // pages the pager has let go.
        this.fragments.remove(Integer.valueOf(position));
    }

    public final Fragment getFragment(int position) {
        return (Fragment) this.fragments.get(Integer.valueOf(position));
    }

    public final void bind(List<? extends Link> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items.clear();
        this.items.addAll(items);
        // The list is replaced before this call so the pager sees the new count when it re-reads
        // getCount.
        notifyDataSetChanged();
    }
}
