/*
 * Holds direct references to the five views of the activity_chefly layout (a pager, its tab strip,
 * a coordinator container, an icon and a toolbar) and offers static factories that either inflate
 * that layout or attach to an already inflated view. Each inflate or bind overload without a
 * component fills in DataBindingUtil's default component and forwards to the overload that takes
 * one. The class is abstract, so every instance is a subclass, and that subclass supplies the
 * views through the protected constructor.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.solbenor.gcm.R;

public abstract class ActivityCheflyBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Конструктор ActivityCheflyBinding
     * @param bindingComponent Объект DataBindingComponent
     * @param root_view Корень выполненной вставки представления.
     * @param localFieldCount Количество отслеживаемых локальных полей
     * @param cheflyViewPager представление типа ViewPager
     * @param cheflyViewPagerTabStrip представление типа PagerSlidingTabStrip
     * @param container представление типа CoordinatorLayout
     * @param iconBi представление типа AppCompatImageView
     * @param toolbar представление типа Toolbar
     */
    protected ActivityCheflyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
            androidx.viewpager.widget.ViewPager cheflyViewPager, com.astuetz.PagerSlidingTabStrip cheflyViewPagerTabStrip,
            androidx.coordinatorlayout.widget.CoordinatorLayout container, androidx.appcompat.widget.AppCompatImageView iconBi,
            androidx.appcompat.widget.Toolbar toolbar) {
        // The base class gets the component, the root and the count of observed fields before the
        // view fields are set. The fields are final, so this constructor is the only place they
        // get their values.
        super(bindingComponent, root_view, localFieldCount);
        this.cheflyViewPager = cheflyViewPager;
        this.cheflyViewPagerTabStrip = cheflyViewPagerTabStrip;
        this.container = container;
        this.iconBi = iconBi;
        this.toolbar = toolbar;
    }
    public final androidx.viewpager.widget.ViewPager cheflyViewPager;
    public final com.astuetz.PagerSlidingTabStrip cheflyViewPagerTabStrip;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    public final androidx.appcompat.widget.AppCompatImageView iconBi;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Uses the default component. With attachToRoot true the inflated layout is added to root;
     * with false, root only supplies layout parameters.
     */
    public static ActivityCheflyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheflyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        androidx.databinding.DataBindingComponent bindingComponent) {
        // Every inflate path that takes a parent ends here, and the cast expects DataBindingUtil
        // to return this binding type for activity_chefly.
        return (ActivityCheflyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chefly, root, attachToRoot, bindingComponent);
    }
    /**
     * Without a parent, the layout parameters that the layout's root declares in XML are not
     * applied, so the caller supplies them when adding the view.
     */
    public static ActivityCheflyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheflyBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCheflyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chefly, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from activity_chefly instead of inflating a new one,
     * filling in the default component.
     */
    public static ActivityCheflyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheflyBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCheflyBinding)bind(bindingComponent, view, R.layout.activity_chefly);
    }
}
