/*
 * Exposes the text view of row_chefly_menu_review_title that the caller shows or hides, and the
 * usual static inflate and bind entry points. Every overload resolves to DataBindingUtil with this
 * layout id, and the overloads without a component use DataBindingUtil's default component.
 * ReviewTitleBindingImpl fills the field from slot 1 of its mapped array.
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
 * Binding for row_chefly_menu_review_title: the reviews title and the notice shown when there are none.
 */
public abstract class ReviewTitleBinding extends ViewDataBinding {
    /**
     * The only view exposed; the title text itself lives in the layout and has no field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView reviewEmptyView;
    /**
     * Takes one view, so the superclass gets only the root and the field count.
     */
    protected ReviewTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView reviewEmptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewEmptyView = reviewEmptyView;
    }

    @NonNull
    public static ReviewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReviewTitleBinding)DataBindingUtil.inflate(inflater, R.layout.row_chefly_menu_review_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ReviewTitleBinding)DataBindingUtil.inflate(inflater, R.layout.row_chefly_menu_review_title, null, false, bindingComponent);
    }

    public static ReviewTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fails the cast if the view's layout id leads the library to a different binding type.
     */
    public static ReviewTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ReviewTitleBinding)bind(bindingComponent, view, R.layout.row_chefly_menu_review_title);
    }
}
