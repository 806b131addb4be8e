/*
 * Builds the sign-up user-info binding with a single walk of the inflated tree. Twelve view ids
 * map to slots 1 to 12, and the root ScrollView is slot 0, which gives the size of 13 passed to
 * mapBindings. The private constructor casts each slot into the parent's alphabetical parameter
 * order. No variables or fields are observed, so the dirty-flag methods only track whether a
 * rebind is pending: invalidateAll sets the flag, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.solbenor.gcm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

public class FragmentSignUpUserInfoBindingImpl extends FragmentSignUpUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and below 13; a new view id needs a new slot and a larger
        // size in the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_user_info_layout, 1);
        sViewsWithIds.put(R.id.sign_up_id, 2);
        sViewsWithIds.put(R.id.sign_up_password, 3);
        sViewsWithIds.put(R.id.sign_up_user_name, 4);
        sViewsWithIds.put(R.id.sign_up_agree_all, 5);
        sViewsWithIds.put(R.id.sign_up_agree_utilization, 6);
        sViewsWithIds.put(R.id.sign_up_show_agree_utilization, 7);
        sViewsWithIds.put(R.id.sign_up_agree_priavcy, 8);
        sViewsWithIds.put(R.id.sign_up_show_agree_privacy, 9);
        sViewsWithIds.put(R.id.sign_up_agree_location, 10);
        sViewsWithIds.put(R.id.sign_up_show_agree_location, 11);
        sViewsWithIds.put(R.id.sign_up_agree_age, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public FragmentSignUpUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves all 13 slots before delegation, so the private constructor only
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, signUpId is taken from slot 2 (R.id.sign_up_id), and signUpPassword from
        // slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Slot 0 holds the root view, so the layout must be rooted in a ScrollView for this cast
        // to hold.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // The root's tag was cleared on the line above; this call tags the root with the binding
        // itself so that a later bind on the view finds it.
        setRootTag(root);
        // Marks one rebind as pending from construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole layout; no finer bits are used.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and keeps nothing.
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
            // The flag is cleared under the lock so that hasPendingBindings reports false once
            // this pass has taken the pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
