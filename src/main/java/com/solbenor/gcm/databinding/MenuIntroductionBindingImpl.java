/*
 * Binds the introduction layout, whose only needed view is its root WebView. The constructor
 * receives that view through a one-slot array from mapBindings, passes it to the superclass field,
 * and marks the binding dirty. The rebind cycle never touches the WebView, because the binding has
 * no variables.
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Implementation of MenuIntroductionBinding. The WebView is the root, so no view is looked up by id.
 */
public class MenuIntroductionBindingImpl extends MenuIntroductionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the WebView is the root and takes slot 0, so mapBindings has no id to look
        // up.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public MenuIntroductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MenuIntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[0]
            );
        // The tag is cleared through the superclass field, because that field and the root are the
        // same WebView here.
        this.menuDetailIntroduction.setTag(null);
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

    /**
     * Accepts any id and keeps nothing.
     */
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flag here is the binding's whole rebind work, since it sets no view
            // properties.
            mDirtyFlags = 0;
        }
    }
}
