/*
 * Holds typed references to the twelve views of the fragment_sign_up_user_info layout. These are
 * id, password and user-name input layouts inside a RelativeLayout, plus five agreement check
 * boxes and three signUpShowAgree text views. The agreement fields have the same names as those in
 * FragmentSignUpAuthBinding but belong to a separate type, so code written for one binding does
 * not accept the other. The static inflate overloads fill in DataBindingUtil's default component
 * where none is given, and let DataBindingUtil inflate the layout id and return the concrete
 * binding. The bind overloads wrap a tree that is already inflated.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignUpUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox signUpAgreeAge;

  @NonNull
  public final AppCompatCheckBox signUpAgreeAll;

  @NonNull
  public final AppCompatCheckBox signUpAgreeLocation;

  /**
   * Matches the view id sign_up_agree_priavcy, which the implementation maps to slot 8.
   */
  @NonNull
  public final AppCompatCheckBox signUpAgreePriavcy;

  @NonNull
  public final AppCompatCheckBox signUpAgreeUtilization;

  @NonNull
  public final TextInputLayout signUpId;

  @NonNull
  public final TextInputLayout signUpPassword;

  @NonNull
  public final AppCompatTextView signUpShowAgreeLocation;

  @NonNull
  public final AppCompatTextView signUpShowAgreePrivacy;

  @NonNull
  public final AppCompatTextView signUpShowAgreeUtilization;

  /**
   * The RelativeLayout mapped to slot 1, which sits directly under the root ScrollView's slot 0.
   */
  @NonNull
  public final RelativeLayout signUpUserInfoLayout;

  @NonNull
  public final TextInputLayout signUpUserName;

  /**
   * Parameters are in alphabetical order of field name. Three of them are TextInputLayouts
   * (signUpId, signUpPassword, signUpUserName), so swapping two would compile but bind the wrong
   * input.
   */
  protected FragmentSignUpUserInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox signUpAgreeAge, AppCompatCheckBox signUpAgreeAll,
      AppCompatCheckBox signUpAgreeLocation, AppCompatCheckBox signUpAgreePriavcy,
      AppCompatCheckBox signUpAgreeUtilization, TextInputLayout signUpId,
      TextInputLayout signUpPassword, AppCompatTextView signUpShowAgreeLocation,
      AppCompatTextView signUpShowAgreePrivacy, AppCompatTextView signUpShowAgreeUtilization,
      RelativeLayout signUpUserInfoLayout, TextInputLayout signUpUserName) {
    // _localFieldCount is passed through to ViewDataBinding unchanged; the implementation passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.signUpAgreeAge = signUpAgreeAge;
    this.signUpAgreeAll = signUpAgreeAll;
    this.signUpAgreeLocation = signUpAgreeLocation;
    this.signUpAgreePriavcy = signUpAgreePriavcy;
    this.signUpAgreeUtilization = signUpAgreeUtilization;
    this.signUpId = signUpId;
    this.signUpPassword = signUpPassword;
    this.signUpShowAgreeLocation = signUpShowAgreeLocation;
    this.signUpShowAgreePrivacy = signUpShowAgreePrivacy;
    this.signUpShowAgreeUtilization = signUpShowAgreeUtilization;
    this.signUpUserInfoLayout = signUpUserInfoLayout;
    this.signUpUserName = signUpUserName;
  }

  @NonNull
  public static FragmentSignUpUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated view is added to root; the cast assumes this
    // layout id resolves to a subclass of this type.
    return (FragmentSignUpUserInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must attach getRoot() and the view gets no container
    // layout params.
    return (FragmentSignUpUserInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_user_info, null, false, component);
  }

  public static FragmentSignUpUserInfoBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSignUpUserInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from fragment_sign_up_user_info for the cast to this type to hold.
    return (FragmentSignUpUserInfoBinding)bind(component, view, R.layout.fragment_sign_up_user_info);
  }
}
