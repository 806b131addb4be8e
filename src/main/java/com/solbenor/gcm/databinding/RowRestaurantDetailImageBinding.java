/*
 * Wraps row_restaurant_detail_image, whose only bound view is an image, and provides the usual
 * inflate and bind entry points. Each overload without a component supplies DataBindingUtil's
 * default one and forwards, and the result is cast to this type.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.solbenor.gcm.R;

public abstract class RowRestaurantDetailImageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Конструктор RowRestaurantDetailImageBinding
     * @param bindingComponent Объект DataBindingComponent
     * @param root_view Корень выполненной вставки представления.
     * @param localFieldCount Количество отслеживаемых локальных полей
     * @param restaurantDetailImage представление типа AppCompatImageView
     */
    protected RowRestaurantDetailImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
            androidx.appcompat.widget.AppCompatImageView restaurantDetailImage) {
        // Base construction comes first, and the final image field is set only here.
        super(bindingComponent, root_view, localFieldCount);
        this.restaurantDetailImage = restaurantDetailImage;
    }
    public final androidx.appcompat.widget.AppCompatImageView restaurantDetailImage;
    /**
     * Inflates under root using the default component. With attachToRoot true, the image row is
     * added to root immediately.
     */
    public static RowRestaurantDetailImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowRestaurantDetailImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowRestaurantDetailImageBinding)DataBindingUtil.inflate(inflater, R.layout.row_restaurant_detail_image, root, attachToRoot, bindingComponent);
    }
    /**
     * Parentless inflate: the root layout parameters in the XML are not applied, so the caller
     * sets them when adding the view.
     */
    public static RowRestaurantDetailImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowRestaurantDetailImageBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowRestaurantDetailImageBinding)DataBindingUtil.inflate(inflater, R.layout.row_restaurant_detail_image, null, false, bindingComponent);
    }
    /**
     * Attaches to an existing detail image view with the default component, without inflating.
     */
    public static RowRestaurantDetailImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id so the base bind method knows which layout the view came from.
     */
    public static RowRestaurantDetailImageBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowRestaurantDetailImageBinding)bind(bindingComponent, view, R.layout.row_restaurant_detail_image);
    }
}
