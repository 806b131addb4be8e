/*
 * Concrete binding for row_restaurant_list_3. The static table gives each of the ten child IDs a
 * slot, mapBindings fills an eleven-slot array with the root at slot 0, and the constructor
 * reorders those slots into RowRestaurantList3Binding's parameter order. After construction the
 * binding is marked dirty, and executeBindings only clears the flag, since there are no variables
 * or observed fields.
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

public class RowRestaurantList3BindingImpl extends RowRestaurantList3Binding  {

    /**
     * Every bit is set at start, so hasPendingBindings returns true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of this table, not the constructor order: restaurant_name is 1
        // and restaurant_menu_list is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restaurant_name, 1);
        sViewsWithIds.put(R.id.restaurant_advertise, 2);
        sViewsWithIds.put(R.id.restaurant_rating, 3);
        sViewsWithIds.put(R.id.restaurant_delivery_tip_title, 4);
        sViewsWithIds.put(R.id.restaurant_delivery_original_tip, 5);
        sViewsWithIds.put(R.id.restaurant_delivery_tip, 6);
        sViewsWithIds.put(R.id.restaurant_minimum_order_amount, 7);
        sViewsWithIds.put(R.id.restaurant_delivery_type_icon, 8);
        sViewsWithIds.put(R.id.restaurant_delivery_type, 9);
        sViewsWithIds.put(R.id.restaurant_menu_list, 10);
    }
    private final ConstraintLayout rootLayout;

    public RowRestaurantList3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view) {
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 11, sIncludes, sViewsWithIds));
    }
    private RowRestaurantList3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // The superclass expects the advertise button first, which sits in slot 2, then the
        // original tip from slot 5. Changing a slot number in the table without changing the
        // matching cast here would put the wrong view in a field, or throw a ClassCastException
        // when the types differ.
        super(bindingComponent, root_view, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then registers this binding on root_view and requests the first
        // rebind.
        this.rootLayout.setTag(null);
        setRootTag(root_view);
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
    public boolean setVariable(int variableId, Object variable) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
