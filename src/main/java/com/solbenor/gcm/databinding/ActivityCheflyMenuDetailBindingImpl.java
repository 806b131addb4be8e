/*
 * Fills ActivityCheflyMenuDetailBinding from an inflated view tree and tracks whether a rebind is
 * pending. The public constructor maps views by id into a 14-slot array and hands each slot, cast,
 * to the parent constructor. It then tags the root with this binding and schedules a first pass.
 * This binding has no variables or observed fields, so executeBindings only clears the dirty
 * flags, and setVariable and onFieldChange accept their input without acting on it.
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

public class ActivityCheflyMenuDetailBindingImpl extends ActivityCheflyMenuDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so ids take slots 1 to 13. For example, R.id.back_btn goes to slot 4,
        // which the private constructor casts and passes as backBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.menu_recycler_view, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.cart_image, 5);
        sViewsWithIds.put(R.id.cart_menu_count, 6);
        sViewsWithIds.put(R.id.menu_detail_bottom_layout, 7);
        sViewsWithIds.put(R.id.menu_detail_select, 8);
        sViewsWithIds.put(R.id.menu_detail_order, 9);
        sViewsWithIds.put(R.id.sliding_layout, 10);
        sViewsWithIds.put(R.id.sliding_touch, 11);
        sViewsWithIds.put(R.id.chefly_menu_detail_menu_view, 12);
        sViewsWithIds.put(R.id.menu_detail_add_to_cart_animation, 13);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before any binding pass. It is
     * read and written only under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityCheflyMenuDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus the 13 views with ids. It must grow with
        // sViewsWithIds, or a new slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCheflyMenuDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. Argument order follows the parent constructor's
        // parameters, not slot order; for example, slot 0, the root, is the eighth view argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.solbenor.gcm.app.view.HeightSquareImageButton) bindings[4]
            , (com.solbenor.gcm.app.view.HeightSquareImageButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.solbenor.gcm.app.view.MenuView) bindings[12]
            , (com.solbenor.gcm.app.view.InstaLikeView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the root view's tag after mapBindings has used it, before setRootTag stores this
        // binding on the root.
        this.menuDetailContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any existing flags with the single bit 1, which is enough to make
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings rather than running it immediately.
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
        // Stores nothing and returns true for any variable id and value, including null.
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
        // Reads and resets the flags together under the lock, so an invalidateAll during this pass
        // is not lost. Afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
