/*
 * Builds the sign-up auth binding from an inflated tree in a single walk, without observed
 * variables. A static table gives each of the seventeen view ids a slot from 1 to 17, and the root
 * ScrollView takes slot 0. mapBindings fills an 18-entry array, and the private constructor casts
 * each slot to the parent's parameter order. The dirty-flag methods only record whether a rebind
 * is pending: invalidateAll sets the flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.solbenor.gcm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

public class FragmentSignUpAuthBindingImpl extends FragmentSignUpAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot here must be unique and below 18, the array size passed to mapBindings;
        // reusing a slot would drop one view's reference.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_phone_number, 1);
        sViewsWithIds.put(R.id.sign_up_send, 2);
        sViewsWithIds.put(R.id.sign_up_auth_code, 3);
        sViewsWithIds.put(R.id.sign_up_send_auth_code, 4);
        sViewsWithIds.put(R.id.sign_up_term, 5);
        sViewsWithIds.put(R.id.sign_up_agree_all, 6);
        sViewsWithIds.put(R.id.sign_up_agree_utilization, 7);
        sViewsWithIds.put(R.id.sign_up_show_agree_utilization, 8);
        sViewsWithIds.put(R.id.sign_up_agree_priavcy, 9);
        sViewsWithIds.put(R.id.sign_up_show_agree_privacy, 10);
        sViewsWithIds.put(R.id.sign_up_agree_location, 11);
        sViewsWithIds.put(R.id.sign_up_show_agree_location, 12);
        sViewsWithIds.put(R.id.sign_up_agree_age, 13);
        sViewsWithIds.put(R.id.sign_up_marketing_agree, 14);
        sViewsWithIds.put(R.id.sign_up_marketing_agree_text, 15);
        sViewsWithIds.put(R.id.sign_up_marketing_agree_explain, 16);
        sViewsWithIds.put(R.id.sign_up_marketing_agree_check_box, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public FragmentSignUpAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before delegation, so every slot is already resolved when the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument, signUpAgreeAge, comes from slot 13
        // (R.id.sign_up_agree_age), and the second, signUpAgreeAll, from slot 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Slot 0 always holds the tree's root, so this cast requires the layout to be rooted in a
        // ScrollView.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it, after
        // the null tag set on the line above.
        setRootTag(root);
        // Leaves one rebind pending from construction, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 replaces the all-ones initial value; no other bits are defined
                // because nothing narrower than the whole layout is tracked.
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
            // Returns true for every variableId without storing the value.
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
            // The flag is reset under the lock so that it cannot race with an invalidateAll on
            // another thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
