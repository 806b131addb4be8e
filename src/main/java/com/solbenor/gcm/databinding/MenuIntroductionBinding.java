/*
 * Exposes the one WebView of row_chefly_menu_introduction as a field and offers static ways to get
 * a binding. The inflate variants create the layout through DataBindingUtil, while bind wraps a
 * view that is already inflated. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil's default component. The class is abstract, and each call returns the concrete
 * binding that the data-binding mapper registers for this layout id.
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

/**
 * Binding for row_chefly_menu_introduction: the menu's introduction page, a WebView that is also the root.
 */
public abstract class MenuIntroductionBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor, so it cannot be swapped after binding.
     */
    @NonNull
    public final android.webkit.WebView menuDetailIntroduction;
    protected MenuIntroductionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView menuDetailIntroduction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuDetailIntroduction = menuDetailIntroduction;
    }

    @NonNull
    public static MenuIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MenuIntroductionBinding)DataBindingUtil.inflate(inflater, R.layout.row_chefly_menu_introduction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MenuIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no layout params come from one; the caller must add the returned
        // root view to its hierarchy itself.
        return (MenuIntroductionBinding)DataBindingUtil.inflate(inflater, R.layout.row_chefly_menu_introduction, null, false, bindingComponent);
    }

    public static MenuIntroductionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MenuIntroductionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to build. The cast holds only for a view
        // inflated from row_chefly_menu_introduction.
        return (MenuIntroductionBinding)bind(bindingComponent, view, R.layout.row_chefly_menu_introduction);
    }
}
