/*
 * Holds typed references to fourteen child views of the row_restaurant_list layout and offers
 * factories that inflate or bind it through DataBindingUtil. Unlike the activity bindings here,
 * the root view is not among the public fields: RowRestaurantListBindingImpl keeps it privately
 * and passes only the child views up. The final fields are set once by the protected constructor.
 * Each factory casts the library's result to this type.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

public abstract class RowRestaurantListBinding extends ViewDataBinding {

    /**
     * The one Button among the row views; the rest are AppCompat text or image views.
     */
    @NonNull
    
    public final AppCompatButton restaurantAdvertise;

    @NonNull
    
    public final AppCompatTextView restaurantClose;

    @NonNull
    
    public final AppCompatTextView restaurantDeliveryOriginalTip;

    @NonNull
    
    public final AppCompatTextView restaurantDeliveryTip;

    @NonNull
    
    public final AppCompatTextView restaurantDeliveryTipTitle;

    @NonNull
    
    public final AppCompatTextView restaurantDeliveryType;

    @NonNull
    
    public final AppCompatImageView restaurantDeliveryTypeIcon;

    @NonNull
    
    public final AppCompatTextView restaurantDistance;

    @NonNull
    
    public final AppCompatImageView restaurantDistanceIcon;

    @NonNull
    
    public final AppCompatImageView restaurantFavorite;

    @NonNull
    
    public final AppCompatImageView restaurantImage;

    @NonNull
    
    public final AppCompatTextView restaurantName;

    @NonNull
    
    public final AppCompatTextView restaurantRating;

    @NonNull
    
    public final AppCompatTextView restaurantTag;

    /**
     * Only subclasses call this. The fourteen views are stored in parameter order, which
     * RowRestaurantListBindingImpl matches by passing each id's slot in that order rather than by
     * slot number.
     */
    protected RowRestaurantListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton restaurantAdvertise
        , AppCompatTextView restaurantClose
        , AppCompatTextView restaurantDeliveryOriginalTip
        , AppCompatTextView restaurantDeliveryTip
        , AppCompatTextView restaurantDeliveryTipTitle
        , AppCompatTextView restaurantDeliveryType
        , AppCompatImageView restaurantDeliveryTypeIcon
        , AppCompatTextView restaurantDistance
        , AppCompatImageView restaurantDistanceIcon
        , AppCompatImageView restaurantFavorite
        , AppCompatImageView restaurantImage
        , AppCompatTextView restaurantName
        , AppCompatTextView restaurantRating
        , AppCompatTextView restaurantTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.restaurantAdvertise = restaurantAdvertise;
        this.restaurantClose = restaurantClose;
        this.restaurantDeliveryOriginalTip = restaurantDeliveryOriginalTip;
        this.restaurantDeliveryTip = restaurantDeliveryTip;
        this.restaurantDeliveryTipTitle = restaurantDeliveryTipTitle;
        this.restaurantDeliveryType = restaurantDeliveryType;
        this.restaurantDeliveryTypeIcon = restaurantDeliveryTypeIcon;
        this.restaurantDistance = restaurantDistance;
        this.restaurantDistanceIcon = restaurantDistanceIcon;
        this.restaurantFavorite = restaurantFavorite;
        this.restaurantImage = restaurantImage;
        this.restaurantName = restaurantName;
        this.restaurantRating = restaurantRating;
        this.restaurantTag = restaurantTag;
    }

    @NonNull
    public static RowRestaurantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so this short form behaves like the
        // four-argument one with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowRestaurantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving it detached, which suits a container that attaches rows itself.
        return (RowRestaurantListBinding)DataBindingUtil.inflate(inflater, R.layout.row_restaurant_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowRestaurantListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowRestaurantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false: the row is inflated with no parent-derived layout params and is
        // not attached anywhere.
        return (RowRestaurantListBinding)DataBindingUtil.inflate(inflater, R.layout.row_restaurant_list, null, false, bindingComponent);
    }

    public static RowRestaurantListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RowRestaurantListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the row_restaurant_list layout id so the library can match the view to this
        // layout before returning a binding.
        return (RowRestaurantListBinding)bind(bindingComponent, view, R.layout.row_restaurant_list);
    }
}
