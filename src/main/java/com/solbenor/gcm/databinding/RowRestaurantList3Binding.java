/*
 * Holds typed references to the ten views of one row_restaurant_list_3 row: a name, a rating, an
 * advertise button, three delivery tip texts, a delivery type with its icon, a minimum order
 * amount and a nested RecyclerView for the menu. Static factories inflate the layout or bind an
 * existing row. Overloads missing a component fill in DataBindingUtil's default one and forward,
 * so every overload ends in a DataBindingUtil.inflate call or the base bind method. The class is
 * abstract, so each binding returned is a subclass such as RowRestaurantList3BindingImpl.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.solbenor.gcm.R;

public abstract class RowRestaurantList3Binding extends androidx.databinding.ViewDataBinding {

    /**
     * Конструктор RowRestaurantList3Binding
     * @param bindingComponent Объект DataBindingComponent
     * @param root_view Корень выполненной вставки представления.
     * @param localFieldCount Количество отслеживаемых локальных полей
     * @param restaurantAdvertise представление типа AppCompatImageButton
     * @param restaurantDeliveryOriginalTip представление типа AppCompatTextView
     * @param restaurantDeliveryTip представление типа AppCompatTextView
     * @param restaurantDeliveryTipTitle представление типа AppCompatTextView
     * @param restaurantDeliveryType представление типа AppCompatTextView
     * @param restaurantDeliveryTypeIcon представление типа AppCompatImageView
     * @param restaurantMenuList представление типа RecyclerView
     * @param restaurantMinimumOrderAmount представление типа AppCompatTextView
     * @param restaurantName представление типа AppCompatTextView
     * @param restaurantRating представление типа AppCompatTextView
     */
    protected RowRestaurantList3Binding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
            androidx.appcompat.widget.AppCompatImageButton restaurantAdvertise,
            androidx.appcompat.widget.AppCompatTextView restaurantDeliveryOriginalTip, androidx.appcompat.widget.AppCompatTextView restaurantDeliveryTip,
            androidx.appcompat.widget.AppCompatTextView restaurantDeliveryTipTitle, androidx.appcompat.widget.AppCompatTextView restaurantDeliveryType,
            androidx.appcompat.widget.AppCompatImageView restaurantDeliveryTypeIcon, androidx.recyclerview.widget.RecyclerView restaurantMenuList,
            androidx.appcompat.widget.AppCompatTextView restaurantMinimumOrderAmount, androidx.appcompat.widget.AppCompatTextView restaurantName,
            androidx.appcompat.widget.AppCompatTextView restaurantRating) {
        // The base constructor runs first; after it, the ten final fields are each filled once.
        // Seven of the parameters are AppCompatTextView, so only their position tells them apart.
        // A caller that swapped restaurantDeliveryTip and restaurantDeliveryOriginalTip would
        // still compile, but each field would point at the other view.
        super(bindingComponent, root_view, localFieldCount);
        this.restaurantAdvertise = restaurantAdvertise;
        this.restaurantDeliveryOriginalTip = restaurantDeliveryOriginalTip;
        this.restaurantDeliveryTip = restaurantDeliveryTip;
        this.restaurantDeliveryTipTitle = restaurantDeliveryTipTitle;
        this.restaurantDeliveryType = restaurantDeliveryType;
        this.restaurantDeliveryTypeIcon = restaurantDeliveryTypeIcon;
        this.restaurantMenuList = restaurantMenuList;
        this.restaurantMinimumOrderAmount = restaurantMinimumOrderAmount;
        this.restaurantName = restaurantName;
        this.restaurantRating = restaurantRating;
    }
    public final androidx.appcompat.widget.AppCompatImageButton restaurantAdvertise;
    public final androidx.appcompat.widget.AppCompatTextView restaurantDeliveryOriginalTip;
    public final androidx.appcompat.widget.AppCompatTextView restaurantDeliveryTip;
    public final androidx.appcompat.widget.AppCompatTextView restaurantDeliveryTipTitle;
    public final androidx.appcompat.widget.AppCompatTextView restaurantDeliveryType;
    public final androidx.appcompat.widget.AppCompatImageView restaurantDeliveryTypeIcon;
    /**
     * A RecyclerView nested inside the row. Nothing in this class gives it an adapter or a layout
     * manager.
     */
    public final androidx.recyclerview.widget.RecyclerView restaurantMenuList;
    public final androidx.appcompat.widget.AppCompatTextView restaurantMinimumOrderAmount;
    public final androidx.appcompat.widget.AppCompatTextView restaurantName;
    public final androidx.appcompat.widget.AppCompatTextView restaurantRating;
    /**
     * Inflates under root with the default component. attachToRoot decides whether the row is
     * added to root or only takes its layout parameters.
     */
    public static RowRestaurantList3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowRestaurantList3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowRestaurantList3Binding)DataBindingUtil.inflate(inflater, R.layout.row_restaurant_list_3, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent and no attach, so the root's XML layout parameters are dropped until the caller
     * places the row.
     */
    public static RowRestaurantList3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowRestaurantList3Binding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowRestaurantList3Binding)DataBindingUtil.inflate(inflater, R.layout.row_restaurant_list_3, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated row_restaurant_list_3 view instead of inflating, filling in the
     * default component.
     */
    public static RowRestaurantList3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowRestaurantList3Binding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowRestaurantList3Binding)bind(bindingComponent, view, R.layout.row_restaurant_list_3);
    }
}
