/*
 * Holds typed references to the seventeen views of the row_chefly_menu_info layout. These are
 * title, chef and price text views, an image ViewPager with a CircleViewPagerIndicator, a
 * CustomAppCombatRatingBar with its container and count, intro and review tab labels, three plain
 * divider Views and a WebView for the delivery fee. The protected constructor stores the views in
 * public final fields, which are not reassigned afterwards. The static inflate overloads replace a
 * missing DataBindingComponent with DataBindingUtil's default, and the bind overloads wrap a view
 * inflated from the same layout.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.view.CircleViewPagerIndicator;
import com.solbenor.gcm.app.view.CustomAppCombatRatingBar;

public abstract class RowCheflyMenuInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView menuDetailChef;

  /**
   * The delivery fee is held in a WebView, not a text view, so its content is loaded through
   * WebView methods rather than setText.
   */
  @NonNull
  public final WebView menuDetailDeliveryFee;

  @NonNull
  public final AppCompatTextView menuDetailDeliveryFeeTitle;

  @NonNull
  public final AppCompatTextView menuDetailEngTitle;

  /**
   * Paired with menuDetailImageViewPagerIndicator below; any adapter or page listener is attached
   * by the caller, not by the binding.
   */
  @NonNull
  public final ViewPager menuDetailImageViewPager;

  @NonNull
  public final CircleViewPagerIndicator menuDetailImageViewPagerIndicator;

  @NonNull
  public final AppCompatTextView menuDetailIntroTab;

  @NonNull
  public final AppCompatTextView menuDetailKorTitle;

  @NonNull
  public final AppCompatTextView menuDetailOriginPrice;

  @NonNull
  public final AppCompatTextView menuDetailPrice;

  @NonNull
  public final CustomAppCombatRatingBar menuDetailRatingBar;

  /**
   * A LinearLayout that groups the rating bar and count, so the two can be shown or hidden
   * together.
   */
  @NonNull
  public final LinearLayout menuDetailRatingContainer;

  @NonNull
  public final AppCompatTextView menuDetailRatingCount;

  @NonNull
  public final AppCompatTextView menuDetailReviewTab;

  /**
   * The three tab lines are typed only as View, so only View methods such as setVisibility or
   * setBackgroundColor are available without a cast.
   */
  @NonNull
  public final View menuDetailTabBottomLine;

  @NonNull
  public final View menuDetailTabMiddleLine;

  @NonNull
  public final View menuDetailTabTopLine;

  /**
   * Parameters are in alphabetical order of field name. Many share a type (ten AppCompatTextViews
   * and three Views), so a swap would compile but connect the wrong view.
   */
  protected RowCheflyMenuInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView menuDetailChef, WebView menuDetailDeliveryFee,
      AppCompatTextView menuDetailDeliveryFeeTitle, AppCompatTextView menuDetailEngTitle,
      ViewPager menuDetailImageViewPager,
      CircleViewPagerIndicator menuDetailImageViewPagerIndicator,
      AppCompatTextView menuDetailIntroTab, AppCompatTextView menuDetailKorTitle,
      AppCompatTextView menuDetailOriginPrice, AppCompatTextView menuDetailPrice,
      CustomAppCombatRatingBar menuDetailRatingBar, LinearLayout menuDetailRatingContainer,
      AppCompatTextView menuDetailRatingCount, AppCompatTextView menuDetailReviewTab,
      View menuDetailTabBottomLine, View menuDetailTabMiddleLine, View menuDetailTabTopLine) {
    // _localFieldCount is passed through unchanged; the stored references do not depend on it.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuDetailChef = menuDetailChef;
    this.menuDetailDeliveryFee = menuDetailDeliveryFee;
    this.menuDetailDeliveryFeeTitle = menuDetailDeliveryFeeTitle;
    this.menuDetailEngTitle = menuDetailEngTitle;
    this.menuDetailImageViewPager = menuDetailImageViewPager;
    this.menuDetailImageViewPagerIndicator = menuDetailImageViewPagerIndicator;
    this.menuDetailIntroTab = menuDetailIntroTab;
    this.menuDetailKorTitle = menuDetailKorTitle;
    this.menuDetailOriginPrice = menuDetailOriginPrice;
    this.menuDetailPrice = menuDetailPrice;
    this.menuDetailRatingBar = menuDetailRatingBar;
    this.menuDetailRatingContainer = menuDetailRatingContainer;
    this.menuDetailRatingCount = menuDetailRatingCount;
    this.menuDetailReviewTab = menuDetailReviewTab;
    this.menuDetailTabBottomLine = menuDetailTabBottomLine;
    this.menuDetailTabMiddleLine = menuDetailTabMiddleLine;
    this.menuDetailTabTopLine = menuDetailTabTopLine;
  }

  @NonNull
  public static RowCheflyMenuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCheflyMenuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a row parent and attachToRoot false, the row gets its layout params from root but is
    // not added to it. The cast holds only if this layout id resolves to a subclass of this type.
    return (RowCheflyMenuInfoBinding) DataBindingUtil.inflate(inflater, R.layout.row_chefly_menu_info, root, attachToRoot, component);
  }

  @NonNull
  public static RowCheflyMenuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCheflyMenuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the row has no container layout params until the caller adds
    // getRoot() to a parent.
    return (RowCheflyMenuInfoBinding) DataBindingUtil.inflate(inflater, R.layout.row_chefly_menu_info, null, false, component);
  }

  public static RowCheflyMenuInfoBinding bind(@NonNull View view) {
    // Uses the default component to bind a row view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowCheflyMenuInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be inflated from row_chefly_menu_info, otherwise the cast to this type cannot
    // hold.
    return (RowCheflyMenuInfoBinding)bind(component, view, R.layout.row_chefly_menu_info);
  }
}
