/*
 * Pages a list of StoreInfo banners through a fragment-state pager, one BannerFragment per entry;
 * bind replaces the list and refreshes the pager.
 */
package com.solbenor.gcm.ui.pb.main.banner;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solbenor.gcm.model.location.StoreInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<StoreInfo> items;

    public BannerPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        this.items = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        Object obj = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
        // A fresh fragment is built for each call; the banner reaches it only through the fragment
        // arguments.
        return BannerFragment.Companion.newInstance((StoreInfo) obj);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public final void bind(List<? extends StoreInfo> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // Clearing first makes a rebind replace the pages rather than add to them; an empty list
        // leaves the pager with no pages.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
