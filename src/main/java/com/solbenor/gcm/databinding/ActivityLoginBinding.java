/*
 * Holds typed references to the eighteen views of the activity_login layout plus a LoginViewModel
 * slot, and offers static factories that inflate or bind that layout through DataBindingUtil. The
 * protected constructor sets the view fields once from a subclass, and they stay final. The view
 * model field stays mutable and is read through getViewModel, while setting it is left abstract.
 * Factories without a component argument delegate to overloads that pass the default component,
 * and each casts the library's result to this type.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.kickOff.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Protected so a subclass can store into it. Nothing in this class assigns it, so getViewModel
     * returns null until something else does.
     */
    protected LoginViewModel viewModel;

    @NonNull
    
    public final com.google.android.material.appbar.AppBarLayout appbar;

    @NonNull
    
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;

    @NonNull
    
    public final androidx.appcompat.widget.AppCompatImageView solbenorLoginBi;

    @NonNull
    
    public final android.widget.RelativeLayout solbenorLoginLayout;

    @NonNull
    
    public final androidx.appcompat.widget.AppCompatTextView solbenorLoginText;

    @NonNull
    
    public final androidx.appcompat.widget.AppCompatButton loginButton;

    @NonNull
    
    public final androidx.appcompat.widget.AppCompatTextView loginFindId;

    @NonNull
    
    public final androidx.appcompat.widget.AppCompatTextView loginFindPw;

    /**
     * These are TextInputLayout wrappers rather than the editable fields; the typed text is
     * reached through getEditText().
     */
    @NonNull
    
    public final com.google.android.material.textfield.TextInputLayout loginId;

    @NonNull
    
    public final com.google.android.material.textfield.TextInputLayout loginPassword;

    @NonNull
    
    public final androidx.appcompat.widget.AppCompatButton loginSignUpButton;

    @NonNull
    
    public final android.widget.LinearLayout loginSignUpFacebook;

    @NonNull
    
    public final android.widget.LinearLayout loginSignUpKakao;

    @NonNull
    
    public final android.widget.LinearLayout loginSignUpNaver;

    @NonNull
    
    public final android.view.View loginVerticalDivider;

    @NonNull
    
    public final android.widget.ScrollView scrollView;

    @NonNull
    
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Only subclasses call this. _localFieldCount is passed straight to ViewDataBinding, and the
     * eighteen views are stored in parameter order, so a subclass must supply them in exactly this
     * order.
     */
    protected ActivityLoginBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout container
        , androidx.appcompat.widget.AppCompatImageView solbenorLoginBi
        , android.widget.RelativeLayout solbenorLoginLayout
        , androidx.appcompat.widget.AppCompatTextView solbenorLoginText
        , androidx.appcompat.widget.AppCompatButton loginButton
        , androidx.appcompat.widget.AppCompatTextView loginFindId
        , androidx.appcompat.widget.AppCompatTextView loginFindPw
        , com.google.android.material.textfield.TextInputLayout loginId
        , com.google.android.material.textfield.TextInputLayout loginPassword
        , androidx.appcompat.widget.AppCompatButton loginSignUpButton
        , android.widget.LinearLayout loginSignUpFacebook
        , android.widget.LinearLayout loginSignUpKakao
        , android.widget.LinearLayout loginSignUpNaver
        , android.view.View loginVerticalDivider
        , android.widget.ScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.solbenorLoginBi = solbenorLoginBi;
        this.solbenorLoginLayout = solbenorLoginLayout;
        this.solbenorLoginText = solbenorLoginText;
        this.loginButton = loginButton;
        this.loginFindId = loginFindId;
        this.loginFindPw = loginFindPw;
        this.loginId = loginId;
        this.loginPassword = loginPassword;
        this.loginSignUpButton = loginSignUpButton;
        this.loginSignUpFacebook = loginSignUpFacebook;
        this.loginSignUpKakao = loginSignUpKakao;
        this.loginSignUpNaver = loginSignUpNaver;
        this.loginVerticalDivider = loginVerticalDivider;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Left abstract, so the concrete binding decides how a new model is stored and whether setting
     * it triggers a rebind. The annotation allows null.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so a component set through
        // DataBindingUtil.setDefaultComponent applies here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout params; with true, the inflated view
        // is also added to root.
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the login root is returned detached and with no
        // layout params taken from a parent.
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the activity_login layout id so the library can check the view against this
        // layout before returning a binding.
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
