/*
 * Holds typed references to the three views of the fragment_search_result layout: an empty-state
 * FrameLayout, a RecyclerViewEmptySupport list and the SwipeRefreshLayout around it. A caller gets
 * an instance from one of the static factories. Each inflate overload either fills in
 * DataBindingUtil's default component and forwards, or passes the layout id to
 * DataBindingUtil.inflate and casts the result. The bind overloads do the same for a view that is
 * already inflated. A subclass finds the views once and passes them to the protected constructor,
 * so callers read the public final fields instead of searching the tree.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.view.recyclerView.RecyclerViewEmptySupport;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final RecyclerViewEmptySupport searchResultRecyclerView;

  @NonNull
  public final SwipeRefreshLayout searchResultRefreshing;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed fields.
   * Only the view references are kept here, and they are never reassigned.
   */
  protected FragmentSearchResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyView, RecyclerViewEmptySupport searchResultRecyclerView,
      SwipeRefreshLayout searchResultRefreshing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchResultRefreshing = searchResultRefreshing;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed, but then attachToRoot has nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the inflater uses root only to build layout params and does not add
    // the view. The cast holds only if DataBindingUtil maps this layout id to a subclass of this
    // type.
    return (FragmentSearchResultBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view gets no container layout params and is not attached;
    // the caller must add getRoot() to a parent itself.
    return (FragmentSearchResultBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchResultBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from fragment_search_result, otherwise the cast to this type cannot hold.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
