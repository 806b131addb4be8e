/*
 * Concrete binding in which the layout's root is itself the image view. With no ID table,
 * mapBindings fills a single slot with the root, and that slot becomes restaurantDetailImage. The
 * dirty flag and rebind methods follow the same lock-guarded pattern as the other row bindings,
 * with no variables to apply.
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RowRestaurantDetailImageBindingImpl extends RowRestaurantDetailImageBinding  {

    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no child view needs a lookup by ID; the root is found without an entry.
        sViewsWithIds = null;
    }

    public RowRestaurantDetailImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view) {
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 1, sIncludes, sViewsWithIds));
    }
    private RowRestaurantDetailImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        super(bindingComponent, root_view, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        // The image is the root, so its tag is cleared here, before setRootTag registers the
        // binding on root_view.
        this.restaurantDetailImage.setTag(null);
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
