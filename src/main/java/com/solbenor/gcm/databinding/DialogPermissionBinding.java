/*
 * Concrete binding for the permission dialog layout, which has no variables and observes no
 * fields. The constructor only maps the ScrollView root and the ten child views into the fields
 * declared by PermissionDialogBinding. A rebind does nothing but clear the single pending bit, so
 * this binding's role is to provide typed access to those views.
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

public class DialogPermissionBinding extends PermissionDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All ten child views are found by id, in slots 1 to 10; none are found through binding
        // tags.
        sViewsWithIds.put(R.id.dialog_permission_title, 1);
        sViewsWithIds.put(R.id.dialog_permission_middle_line, 2);
        sViewsWithIds.put(R.id.dialog_permission_optional_title, 3);
        sViewsWithIds.put(R.id.permission_optional_location, 4);
        sViewsWithIds.put(R.id.permission_optional_location_reason, 5);
        sViewsWithIds.put(R.id.permission_optional_location_img, 6);
        sViewsWithIds.put(R.id.permission_explain, 7);
        sViewsWithIds.put(R.id.dialog_permission_change, 8);
        sViewsWithIds.put(R.id.permission_change_path, 9);
        sViewsWithIds.put(R.id.permission_agree, 10);
    }

    // views
    private final ScrollView rootView;
    /**
     * Starts at -1 so that a rebind is pending from construction; invalidateAll then narrows the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the ScrollView root at 0 and the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing here calls updateRegistration.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[8]
                , (View) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatButton) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[5]
        );
        this.rootView = (ScrollView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is no field or variable to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags is the whole rebind, since there are no expressions to evaluate;
            // afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
