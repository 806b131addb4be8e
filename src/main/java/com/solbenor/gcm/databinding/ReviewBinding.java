/*
 * Holds the views of one row_chefly_menu_review row as public final fields, so a list adapter can
 * fill them by hand. The inflate overloads create the row through DataBindingUtil with this layout
 * id, and bind wraps a row that already exists. The constructor takes the six views in
 * alphabetical order of their field names, and ReviewBindingImpl supplies each one from its slot.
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
 * Binding for row_chefly_menu_review: one review (writer, date, rating, text, delete button) and its replies.
 */
public abstract class ReviewBinding extends ViewDataBinding {
    /**
     * Comes from slot 3 of ReviewBindingImpl's array; it is the app's own rating bar type, not the
     * platform RatingBar.
     */
    @NonNull
    public final com.solbenor.gcm.app.view.CustomAppCombatRatingBar ratingBar;

    /**
     * An image view rather than a button, so any click handling is attached by the caller.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView reviewDelete;

    /**
     * A LinearLayout that the caller can add child views to.
     */
    @NonNull
    public final android.widget.LinearLayout reviewReplyView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView reviewReviewText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView reviewWriteDate;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView reviewWriterName;
    /**
     * The parameters follow field-name order, not slot order, so a caller passing views
     * positionally must match these names.
     */
    protected ReviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.solbenor.gcm.app.view.CustomAppCombatRatingBar ratingBar
        , androidx.appcompat.widget.AppCompatImageView reviewDelete
        , android.widget.LinearLayout reviewReplyView
        , androidx.appcompat.widget.AppCompatTextView reviewReviewText
        , androidx.appcompat.widget.AppCompatTextView reviewWriteDate
        , androidx.appcompat.widget.AppCompatTextView reviewWriterName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.reviewDelete = reviewDelete;
        this.reviewReplyView = reviewReplyView;
        this.reviewReviewText = reviewReviewText;
        this.reviewWriteDate = reviewWriteDate;
        this.reviewWriterName = reviewWriterName;
    }

    @NonNull
    public static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReviewBinding)DataBindingUtil.inflate(inflater, R.layout.row_chefly_menu_review, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ReviewBinding)DataBindingUtil.inflate(inflater, R.layout.row_chefly_menu_review, null, false, bindingComponent);
    }

    public static ReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding the library builds for this layout id, so the view must come from
     * row_chefly_menu_review.
     */
    public static ReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ReviewBinding)bind(bindingComponent, view, R.layout.row_chefly_menu_review);
    }
}
