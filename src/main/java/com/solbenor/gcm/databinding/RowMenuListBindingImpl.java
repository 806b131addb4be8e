/*
 * Concrete binding for row_menu_list. It locates the row's views through the ID table passed to
 * mapBindings, hands them to RowMenuListBinding, and runs a rebind cycle that has no variables to
 * apply. Dirty state lives in one flag word guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

public class RowMenuListBindingImpl extends RowMenuListBinding  {

    /**
     * Starts with every bit set, so a binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view ID to its slot in the bindings array, leaving slot 0 for the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_image, 1);
        sViewsWithIds.put(R.id.menu_more, 2);
        sViewsWithIds.put(R.id.menu_more_text, 3);
        sViewsWithIds.put(R.id.menu_name, 4);
        sViewsWithIds.put(R.id.menu_origin_price, 5);
        sViewsWithIds.put(R.id.menu_price, 6);
    }
    private final ConstraintLayout rootLayout;

    public RowMenuListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view) {
        // Seven slots: the root plus the six IDs listed in sViewsWithIds.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 7, sIncludes, sViewsWithIds));
    }
    private RowMenuListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Passes zero observed local fields. Each cast reads the slot the static table gave that
        // ID, so bindings[1] is menu_image and bindings[6] is menu_price.
        super(bindingComponent, root_view, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, then registers this binding on root_view and marks
        // everything dirty for the first rebind.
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
