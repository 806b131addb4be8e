/*
 * Concrete row_menu_more binding whose root frame also serves as the container field. It maps the
 * one child ID, wires both views into RowMenuMoreBinding and keeps a lock-guarded dirty flag that
 * is set on invalidation and cleared on rebinding.
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

public class RowMenuMoreBindingImpl extends RowMenuMoreBinding  {

    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the child text view needs an ID entry. The root takes slot 0 without one, which
        // gives a two-slot array.
        sViewsWithIds.put(R.id.menu_more, 1);
    }

    public RowMenuMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view) {
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 2, sIncludes, sViewsWithIds));
    }
    private RowMenuMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Slot 1 is the menu_more text, and slot 0, the root, becomes menuMoreContainer, so the
        // parameter order is the reverse of the slot order.
        super(bindingComponent, root_view, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The container is the root, so clearing its tag here does what rootLayout does in the
        // other row bindings.
        this.menuMoreContainer.setTag(null);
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
