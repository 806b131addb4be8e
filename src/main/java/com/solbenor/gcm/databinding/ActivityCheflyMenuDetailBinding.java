/*
 * Holds typed references to the fourteen views of the activity_chefly_menu_detail layout and
 * offers static factories that inflate or bind that layout through DataBindingUtil. Each factory
 * without a component argument delegates to a sibling overload using the default component, so
 * only the component-taking overloads reach the library. Each factory casts the library's result
 * to this type. ActivityCheflyMenuDetailBindingImpl is a subclass whose constructor supplies every
 * field once; the fields are final and cannot be reassigned afterwards.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;

public abstract class ActivityCheflyMenuDetailBinding extends ViewDataBinding {

    @NonNull
    
    public final com.google.android.material.appbar.AppBarLayout appbar;

    @NonNull
    
    public final com.solbenor.gcm.app.view.HeightSquareImageButton backBtn;

    @NonNull
    
    public final com.solbenor.gcm.app.view.HeightSquareImageButton cartImage;

    @NonNull
    
    public final android.widget.TextView cartMenuCount;

    @NonNull
    
    public final com.solbenor.gcm.app.view.MenuView cheflyMenuDetailMenuView;

    @NonNull
    
    public final com.solbenor.gcm.app.view.InstaLikeView menuDetailAddToCartAnimation;

    @NonNull
    
    public final LinearLayout menuDetailBottomLayout;

    /**
     * Root view of the layout: the subclass passes slot 0 here, the one slot that mapBindings
     * fills with the root rather than by view id.
     */
    @NonNull
    
    public final androidx.coordinatorlayout.widget.CoordinatorLayout menuDetailContainer;

    @NonNull
    
    public final androidx.appcompat.widget.AppCompatButton menuDetailOrder;

    @NonNull
    
    public final androidx.appcompat.widget.AppCompatButton menuDetailSelect;

    @NonNull
    
    public final androidx.recyclerview.widget.RecyclerView menuRecyclerView;

    @NonNull
    
    public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    
    public final android.view.View slidingTouch;

    @NonNull
    
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Only subclasses call this. _localFieldCount tells ViewDataBinding how many observable fields
     * to track, and ActivityCheflyMenuDetailBindingImpl passes 0. Views arrive already cast, so
     * the constructor only stores them in parameter order.
     */
    protected ActivityCheflyMenuDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , com.solbenor.gcm.app.view.HeightSquareImageButton backBtn
        , com.solbenor.gcm.app.view.HeightSquareImageButton cartImage
        , android.widget.TextView cartMenuCount
        , com.solbenor.gcm.app.view.MenuView cheflyMenuDetailMenuView
        , com.solbenor.gcm.app.view.InstaLikeView menuDetailAddToCartAnimation
        , LinearLayout menuDetailBottomLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout menuDetailContainer
        , androidx.appcompat.widget.AppCompatButton menuDetailOrder
        , androidx.appcompat.widget.AppCompatButton menuDetailSelect
        , androidx.recyclerview.widget.RecyclerView menuRecyclerView
        , com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout
        , android.view.View slidingTouch
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.backBtn = backBtn;
        this.cartImage = cartImage;
        this.cartMenuCount = cartMenuCount;
        this.cheflyMenuDetailMenuView = cheflyMenuDetailMenuView;
        this.menuDetailAddToCartAnimation = menuDetailAddToCartAnimation;
        this.menuDetailBottomLayout = menuDetailBottomLayout;
        this.menuDetailContainer = menuDetailContainer;
        this.menuDetailOrder = menuDetailOrder;
        this.menuDetailSelect = menuDetailSelect;
        this.menuRecyclerView = menuRecyclerView;
        this.slidingLayout = slidingLayout;
        this.slidingTouch = slidingTouch;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCheflyMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so a component installed with
        // DataBindingUtil.setDefaultComponent also applies to this shorter call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheflyMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated root is added to root. With false, root only
        // supplies layout params and the caller attaches the view itself.
        return (ActivityCheflyMenuDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chefly_menu_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCheflyMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheflyMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the root is created detached and without
        // parent-derived layout params.
        return (ActivityCheflyMenuDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chefly_menu_detail, null, false, bindingComponent);
    }

    public static ActivityCheflyMenuDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheflyMenuDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes this layout id so the library can match the view against this layout before
        // returning a binding for it.
        return (ActivityCheflyMenuDetailBinding)bind(bindingComponent, view, R.layout.activity_chefly_menu_detail);
    }
}
