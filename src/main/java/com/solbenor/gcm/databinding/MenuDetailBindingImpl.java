/*
 * Connects the row_chefly_menu_info layout to its binding fields. The public constructor has
 * mapBindings walk the inflated tree into an 18-slot array, using sViewsWithIds to decide which id
 * goes into which slot. The private constructor then casts each slot to the type the superclass
 * expects. With no variables and no observed fields, the invalidate, pending-check and execute
 * cycle only sets and clears a dirty flag and never writes to a view.
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

/**
 * Implementation of RowCheflyMenuInfoBinding (row_chefly_menu_info); slot 0 is the root, slots 1 to 17 the views found by id.
 */
public class MenuDetailBindingImpl extends RowCheflyMenuInfoBinding {

    /**
     * Null because no other binding layout is included, so mapBindings has no included slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array. Numbering starts at 1 because the
        // root takes slot 0. If a number changes here, the bindings[n] cast that reads it in the
        // private constructor must change with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_detail_image_view_pager, 1);
        sViewsWithIds.put(R.id.menu_detail_image_view_pager_indicator, 2);
        sViewsWithIds.put(R.id.menu_detail_kor_title, 3);
        sViewsWithIds.put(R.id.menu_detail_eng_title, 4);
        sViewsWithIds.put(R.id.menu_detail_chef, 5);
        sViewsWithIds.put(R.id.menu_detail_rating_container, 6);
        sViewsWithIds.put(R.id.menu_detail_rating_bar, 7);
        sViewsWithIds.put(R.id.menu_detail_rating_count, 8);
        sViewsWithIds.put(R.id.menu_detail_origin_price, 9);
        sViewsWithIds.put(R.id.menu_detail_price, 10);
        sViewsWithIds.put(R.id.menu_detail_delivery_fee_title, 11);
        sViewsWithIds.put(R.id.menu_detail_delivery_fee, 12);
        sViewsWithIds.put(R.id.menu_detail_tab_top_line, 13);
        sViewsWithIds.put(R.id.menu_detail_intro_tab, 14);
        sViewsWithIds.put(R.id.menu_detail_tab_middle_line, 15);
        sViewsWithIds.put(R.id.menu_detail_review_tab, 16);
        sViewsWithIds.put(R.id.menu_detail_tab_bottom_line, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at construction, so hasPendingBindings is already true before the first
     * invalidateAll narrows the flag to one bit.
     */
    private long mDirtyFlags = -1L;

    public MenuDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root plus the 17 ids above. It must stay larger than the
        // largest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MenuDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the slot order,
        // so slot 5 comes first and slot 13 last. The 0 says that no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.webkit.WebView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.solbenor.gcm.app.view.CircleViewPagerIndicator) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.solbenor.gcm.app.view.CustomAppCombatRatingBar) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read while walking the tree, before setRootTag stores
        // this binding on the root so that later lookups of that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flag under the same lock that invalidateAll uses, so
            // hasPendingBindings turns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
