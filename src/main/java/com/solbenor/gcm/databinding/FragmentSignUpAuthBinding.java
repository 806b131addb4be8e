/*
 * Holds typed references to the seventeen views of the fragment_sign_up_auth layout. These are
 * phone-number and auth-code input layouts with their send buttons, five agreement check boxes,
 * three signUpShowAgree text views and a marketing-consent group. The static inflate overloads
 * replace a missing DataBindingComponent with DataBindingUtil's default, then let DataBindingUtil
 * inflate the layout id and choose the binding class. The bind overloads wrap a view that is
 * already inflated. A subclass locates each view and passes it through the protected constructor,
 * after which the public final fields never change.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignUpAuthBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox signUpAgreeAge;

  @NonNull
  public final AppCompatCheckBox signUpAgreeAll;

  @NonNull
  public final AppCompatCheckBox signUpAgreeLocation;

  /**
   * Matches the view id sign_up_agree_priavcy, which the implementation maps to slot 9.
   */
  @NonNull
  public final AppCompatCheckBox signUpAgreePriavcy;

  @NonNull
  public final AppCompatCheckBox signUpAgreeUtilization;

  @NonNull
  public final TextInputLayout signUpAuthCode;

  /**
   * The marketing RelativeLayout container, separate from the check box held in
   * signUpMarketingAgreeCheckBox.
   */
  @NonNull
  public final RelativeLayout signUpMarketingAgree;

  @NonNull
  public final AppCompatCheckBox signUpMarketingAgreeCheckBox;

  @NonNull
  public final AppCompatTextView signUpMarketingAgreeExplain;

  @NonNull
  public final AppCompatTextView signUpMarketingAgreeText;

  @NonNull
  public final TextInputLayout signUpPhoneNumber;

  @NonNull
  public final AppCompatButton signUpSend;

  @NonNull
  public final AppCompatButton signUpSendAuthCode;

  @NonNull
  public final AppCompatTextView signUpShowAgreeLocation;

  @NonNull
  public final AppCompatTextView signUpShowAgreePrivacy;

  @NonNull
  public final AppCompatTextView signUpShowAgreeUtilization;

  /**
   * The ConstraintLayout that groups the terms area. The implementation maps it to slot 5.
   */
  @NonNull
  public final ConstraintLayout signUpTerm;

  /**
   * Parameters are in alphabetical order of field name, which is why the implementation's slot
   * indexes look shuffled. Swapping two arguments of the same type, such as two check boxes, would
   * still compile but would connect the wrong view.
   */
  protected FragmentSignUpAuthBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox signUpAgreeAge, AppCompatCheckBox signUpAgreeAll,
      AppCompatCheckBox signUpAgreeLocation, AppCompatCheckBox signUpAgreePriavcy,
      AppCompatCheckBox signUpAgreeUtilization, TextInputLayout signUpAuthCode,
      RelativeLayout signUpMarketingAgree, AppCompatCheckBox signUpMarketingAgreeCheckBox,
      AppCompatTextView signUpMarketingAgreeExplain, AppCompatTextView signUpMarketingAgreeText,
      TextInputLayout signUpPhoneNumber, AppCompatButton signUpSend,
      AppCompatButton signUpSendAuthCode, AppCompatTextView signUpShowAgreeLocation,
      AppCompatTextView signUpShowAgreePrivacy, AppCompatTextView signUpShowAgreeUtilization,
      ConstraintLayout signUpTerm) {
    // _localFieldCount goes to ViewDataCBinding unchanged; the implementation passes zero because
    // it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.signUpAgreeAge = signUpAgreeAge;
    this.signUpAgreeAll = signUpAgreeAll;
    this.signUpAgreeLocation = signUpAgreeLocation;
    this.signUpAgreePriavcy = signUpAgreePriavcy;
    this.signUpAgreeUtilization = signUpAgreeUtilization;
    this.signUpAuthCode = signUpAuthCode;
    this.signUpMarketingAgree = signUpMarketingAgree;
    this.signUpMarketingAgreeCheckBox = signUpMarketingAgreeCheckBox;
    this.signUpMarketingAgreeExplain = signUpMarketingAgreeExplain;
    this.signUpMarketingAgreeText = signUpMarketingAgreeText;
    this.signUpPhoneNumber = signUpPhoneNumber;
    this.signUpSend = signUpSend;
    this.signUpSendAuthCode = signUpSendAuthCode;
    this.signUpShowAgreeLocation = signUpShowAgreeLocation;
    this.signUpShowAgreePrivacy = signUpShowAgreePrivacy;
    this.signUpShowAgreeUtilization = signUpShowAgreeUtilization;
    this.signUpTerm = signUpTerm;
  }

  @NonNull
  public static FragmentSignUpAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so it behaves the same as the
    // four-argument overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params even when attachToRoot is false. The cast holds only if this
    // layout id resolves to a subclass of this type.
    return (FragmentSignUpAuthBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the root view detached and without container
    // layout params, so the caller must add getRoot() itself.
    return (FragmentSignUpAuthBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_auth, null, false, component);
  }

  public static FragmentSignUpAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSignUpAuthBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must already be inflated from fragment_sign_up_auth; a view from another layout
    // cannot be cast to this type.
    return (FragmentSignUpAuthBinding)bind(component, view, R.layout.fragment_sign_up_auth);
  }
}
