/*
 * Binds the row_search_title layout, whose only referenced view is one AppCompatTextView exposed
 * as searchTitle. Static factories inflate or bind the layout through DataBindingUtil, with either
 * the default or an explicit component, and cast the result to this type.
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

public abstract class RowSearchTitleBinding extends ViewDataBinding {

    /**
     * Also the root of the layout: RowSearchTitleBindingImpl fills it from slot 0, the root slot.
     */
    @NonNull
    
    public final androidx.appcompat.widget.AppCompatTextView searchTitle;

    /**
     * Only subclasses call this. It forwards the component, root and field count to
     * ViewDataBinding and stores the single view.
     */
    protected RowSearchTitleBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView searchTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchTitle = searchTitle;
    }

    @NonNull
    public static RowSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params; with true, the title view is
        // also added to root.
        return (RowSearchTitleBinding)DataBindingUtil.inflate(inflater, R.layout.row_search_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false: the title is returned detached and with no parent-derived layout
        // params.
        return (RowSearchTitleBinding)DataBindingUtil.inflate(inflater, R.layout.row_search_title, null, false, bindingComponent);
    }

    public static RowSearchTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RowSearchTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the row_search_title layout id so the library can check the view against this
        // layout first.
        return (RowSearchTitleBinding)bind(bindingComponent, view, R.layout.row_search_title);
    }
}
