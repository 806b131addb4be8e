/*
 * Fills RowRestaurantListBinding from an inflated row view tree. Fourteen views with ids are
 * mapped into a 15-slot array and passed to the parent constructor. Slot 0, the root, is kept in a
 * private field. A dirty-flag word records pending rebinds, and with no variables or observed
 * fields, the binding pass only clears it. The constructor ends by tagging the root with this
 * binding and scheduling the first pass.
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

public class RowRestaurantListBindingImpl extends RowRestaurantListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 14, and slot 0 is the root. For example, R.id.restaurant_image goes
        // to slot 1, which the constructor passes as the eleventh view argument, restaurantImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restaurant_image, 1);
        sViewsWithIds.put(R.id.restaurant_advertise, 2);
        sViewsWithIds.put(R.id.restaurant_close, 3);
        sViewsWithIds.put(R.id.restaurant_favorite, 4);
        sViewsWithIds.put(R.id.restaurant_name, 5);
        sViewsWithIds.put(R.id.restaurant_rating, 6);
        sViewsWithIds.put(R.id.restaurant_tag, 7);
        sViewsWithIds.put(R.id.restaurant_delivery_tip_title, 8);
        sViewsWithIds.put(R.id.restaurant_delivery_original_tip, 9);
        sViewsWithIds.put(R.id.restaurant_delivery_tip, 10);
        sViewsWithIds.put(R.id.restaurant_distance_icon, 11);
        sViewsWithIds.put(R.id.restaurant_distance, 12);
        sViewsWithIds.put(R.id.restaurant_delivery_type_icon, 13);
        sViewsWithIds.put(R.id.restaurant_delivery_type, 14);
    }
    /**
     * All bits set, so hasPendingBindings is true from construction until the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.solbenor.gcm.app.view.FixedRelativeLayout restaurantRoot;

    public RowRestaurantListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus fourteen views with ids. Adding an id without raising this count
        // would put a slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowRestaurantListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. Arguments follow the parent's parameter order; for
        // example, slot 2, R.id.restaurant_advertise, comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Keeps the root as a FixedRelativeLayout. The cast fails at construction if the layout's
        // root is another type.
        this.restaurantRoot = (com.solbenor.gcm.app.view.FixedRelativeLayout) bindings[0];
        // Clears the tag on the root that mapBindings used, before setRootTag stores this binding
        // there.
        this.restaurantRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just bit 1, enough for hasPendingBindings to report true until
                // executeBindings runs.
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
            // Reads and resets the flags under one lock, so an invalidateAll during this pass is
            // not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
