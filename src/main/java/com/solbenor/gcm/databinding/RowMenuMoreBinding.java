/*
 * Gives typed access to the two views of row_menu_more, a text view and the frame that contains
 * it, and supplies the inflate and bind factories for that layout. Overloads lacking a component
 * forward DataBindingUtil's default one, so every path ends in a DataBindingUtil.inflate call or
 * the base bind method.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.solbenor.gcm.R;

public abstract class RowMenuMoreBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Конструктор RowMenuMoreBinding
     * @param bindingComponent Объект DataBindingComponent
     * @param root_view Корень выполненной вставки представления.
     * @param localFieldCount Количество отслеживаемых локальных полей
     * @param menuMore представление типа AppCompatTextView
     * @param menuMoreContainer представление типа FrameLayout
     */
    protected RowMenuMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
            androidx.appcompat.widget.AppCompatTextView menuMore, android.widget.FrameLayout menuMoreContainer) {
        // The base class is set up before the two final view fields. The subclass here passes the
        // root frame as menuMoreContainer.
        super(bindingComponent, root_view, localFieldCount);
        this.menuMore = menuMore;
        this.menuMoreContainer = menuMoreContainer;
    }
    public final androidx.appcompat.widget.AppCompatTextView menuMore;
    public final android.widget.FrameLayout menuMoreContainer;
    /**
     * With attachToRoot false, the parent only lends layout parameters; with true, the row is
     * added to it.
     */
    public static RowMenuMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowMenuMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowMenuMoreBinding)DataBindingUtil.inflate(inflater, R.layout.row_menu_more, root, attachToRoot, bindingComponent);
    }
    public static RowMenuMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent here, so the row's XML layout parameters are dropped until the caller adds it to a
     * container.
     */
    public static RowMenuMoreBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowMenuMoreBinding)DataBindingUtil.inflate(inflater, R.layout.row_menu_more, null, false, bindingComponent);
    }
    public static RowMenuMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing row_menu_more view with the given component instead of inflating.
     */
    public static RowMenuMoreBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowMenuMoreBinding)bind(bindingComponent, view, R.layout.row_menu_more);
    }
}
