/*
 * Exposes the six views of one row_menu_list row as final fields: an image, a name, two price
 * texts and a "more" area made of a frame and its text. It also provides static factories that
 * inflate that layout or bind an existing row view. Overloads without a component pass
 * DataBindingUtil's default component on to the overload that takes one, and each factory casts
 * the result to this type. RowMenuListBindingImpl is the subclass here that fills these fields.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.solbenor.gcm.R;

public abstract class RowMenuListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Конструктор RowMenuListBinding
     * @param bindingComponent Объект DataBindingComponent
     * @param root_view Корень выполненной вставки представления.
     * @param localFieldCount Количество отслеживаемых локальных полей
     * @param menuImage представление типа AppCompatImageView
     * @param menuMore представление типа FrameLayout
     * @param menuMoreText представление типа AppCompatTextView
     * @param menuName представление типа AppCompatTextView
     * @param menuOriginPrice представление типа AppCompatTextView
     * @param menuPrice представление типа AppCompatTextView
     */
    protected RowMenuListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
            androidx.appcompat.widget.AppCompatImageView menuImage, android.widget.FrameLayout menuMore,
            androidx.appcompat.widget.AppCompatTextView menuMoreText, androidx.appcompat.widget.AppCompatTextView menuName,
            androidx.appcompat.widget.AppCompatTextView menuOriginPrice, androidx.appcompat.widget.AppCompatTextView menuPrice) {
        // Calls the base constructor first, as Java requires, then stores each view. Four
        // parameters share the AppCompatTextView type, so only their position decides which view
        // lands in which field; a caller passing them in another order would still compile but
        // would mix up those fields.
        super(bindingComponent, root_view, localFieldCount);
        this.menuImage = menuImage;
        this.menuMore = menuMore;
        this.menuMoreText = menuMoreText;
        this.menuName = menuName;
        this.menuOriginPrice = menuOriginPrice;
        this.menuPrice = menuPrice;
    }
    public final androidx.appcompat.widget.AppCompatImageView menuImage;
    public final android.widget.FrameLayout menuMore;
    public final androidx.appcompat.widget.AppCompatTextView menuMoreText;
    public final androidx.appcompat.widget.AppCompatTextView menuName;
    public final androidx.appcompat.widget.AppCompatTextView menuOriginPrice;
    public final androidx.appcompat.widget.AppCompatTextView menuPrice;
    /**
     * Short form with the default component. Root is the parent, and attachToRoot decides whether
     * the row is added to it right away.
     */
    public static RowMenuListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowMenuListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowMenuListBinding)DataBindingUtil.inflate(inflater, R.layout.row_menu_list, root, attachToRoot, bindingComponent);
    }
    public static RowMenuListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the row's own XML layout parameters are
     * not applied and the caller must add and size it.
     */
    public static RowMenuListBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowMenuListBinding)DataBindingUtil.inflate(inflater, R.layout.row_menu_list, null, false, bindingComponent);
    }
    public static RowMenuListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from row_menu_list rather than creating one.
     */
    public static RowMenuListBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowMenuListBinding)bind(bindingComponent, view, R.layout.row_menu_list);
    }
}
