/*
 * Abstract binding base for the dialog_permission layout. It exposes the dialog's ten views as
 * public final fields and offers static inflate and bind factories. The factories pass the layout
 * id to DataBindingUtil and cast the result to this type, and overloads without a
 * DataBindingComponent use DataBindingUtil's default component. The constructor only stores the
 * views it receives, while locating them in the layout is left to the subclass constructor that
 * calls it.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

abstract public class PermissionDialogBinding extends ViewDataBinding {

    /**
     * Public and final: each view is set once by the constructor and can be read by any caller.
     */
    public final AppCompatTextView dialogPermissionChange;
    public final View dialogPermissionMiddleLine;
    public final AppCompatTextView dialogPermissionOptionalTitle;
    public final AppCompatTextView dialogPermissionTitle;
    public final AppCompatButton permissionAgree;
    public final AppCompatTextView permissionChangePath;
    public final AppCompatTextView permissionExplain;
    public final AppCompatTextView permissionOptionalLocation;
    public final AppCompatImageView permissionOptionalLocationImg;
    public final AppCompatTextView permissionOptionalLocationReason;
    /**
     * The parameter order must match the subclass's super call, which passes each view from its
     * slot. Swapping two arguments of the same type would still compile but would put the wrong
     * view in a field.
     */
    protected PermissionDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatTextView dialogPermissionChange, View dialogPermissionMiddleLine, AppCompatTextView dialogPermissionOptionalTitle, AppCompatTextView dialogPermissionTitle, AppCompatButton permissionAgree, AppCompatTextView permissionChangePath, AppCompatTextView permissionExplain, AppCompatTextView permissionOptionalLocation, AppCompatImageView permissionOptionalLocationImg, AppCompatTextView permissionOptionalLocationReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogPermissionChange = dialogPermissionChange;
        this.dialogPermissionMiddleLine = dialogPermissionMiddleLine;
        this.dialogPermissionOptionalTitle = dialogPermissionOptionalTitle;
        this.dialogPermissionTitle = dialogPermissionTitle;
        this.permissionAgree = permissionAgree;
        this.permissionChangePath = permissionChangePath;
        this.permissionExplain = permissionExplain;
        this.permissionOptionalLocation = permissionOptionalLocation;
        this.permissionOptionalLocationImg = permissionOptionalLocationImg;
        this.permissionOptionalLocationReason = permissionOptionalLocationReason;
    }

    /**
     * Inflates into root but attaches the view only when attachToRoot is true.
     */
    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (PermissionDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_permission, root, attachToRoot, component);
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static PermissionDialogBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return (PermissionDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_permission, null, false, component);
    }

    public static PermissionDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated. The cast assumes the view came from
     * dialog_permission.
     */
    public static PermissionDialogBinding bind(View view, DataBindingComponent component) {
        return (PermissionDialogBinding)bind(component, view, R.layout.dialog_permission);
    }
}
