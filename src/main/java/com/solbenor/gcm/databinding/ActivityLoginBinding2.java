/*
 * Keeps the login screen's views and a LoginViewModel in sync in both directions. Setting a model,
 * or a change fired by any of its eight observed fields, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings() then takes and clears those bits under the lock, re-reads only the
 * fields they select, moves each field's change registration and writes the matching views. Typing
 * in the id and password boxes flows back into mId and mPassword through two
 * InverseBindingListener watchers. The six secondary buttons share one numbered callback path into
 * _internalCallbackOnClick, while the login button gets a LoginClickListener that calls the
 * model's login(View).
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.kickOff.viewmodel.LoginViewModel;
import com.solbenor.gcm.ui.listener.ItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the login screen that also receives the numbered click callbacks created in the
 * constructor. mDirtyFlags records what the next executeBindings() pass must rewrite.
 */
public class ActivityLoginBinding2 extends ActivityLoginBinding implements ItemClickListener.ClickCallback {

    /**
     * Passed to mapBindings as null, so no included layouts are mapped for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills, and the constructor
     * reads the same slots: R.id.toolbar goes to slot 18 and becomes bindings[18], cast to
     * Toolbar.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Two-way path for the id box: it fires after the text changes and copies the current text
     * into viewModel.mId. That set() fires mId's change, which marks bit 0x40, so the next pass
     * writes the same text back into the box.
     */
    private InverseBindingListener idTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String idTextString = TextViewBindingAdapter.getTextString(loginIdEditText);
            ObservableField<String> viewModelMId = viewModel != null ? viewModel.mId : null;
            // Nothing is stored while no model is set, so text typed before setViewModel stays
            // only in the view.
            if (viewModel != null && viewModelMId != null) {
                viewModelMId.set(idTextString);
            }
        }
    };

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 13);
        sViewsWithIds.put(R.id.collapsing_toolbar, 14);
        sViewsWithIds.put(R.id.solbenor_login_layout, 15);
        sViewsWithIds.put(R.id.solbenor_login_bi, 16);
        sViewsWithIds.put(R.id.solbenor_login_text, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.scroll_view, 19);
    }

    /**
     * Only the two edit texts are held here; every other bound view is a superclass field handed
     * over through super().
     */
    private final AppCompatEditText loginIdEditText;
    private final AppCompatEditText loginPasswordEditText;
    /**
     * Built once in the constructor and reused on every pass; each holds the number that
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener findIdListener;
    private final View.OnClickListener signUpListener;
    private final View.OnClickListener facebookListener;
    private final View.OnClickListener naverListener;
    private final View.OnClickListener kakaoListener;
    private final View.OnClickListener findPwListener;
    /**
     * Same as idTextWatcher but for the password box and viewModel.mPassword, whose echo comes
     * back as bit 0x1.
     */
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordTextString = TextViewBindingAdapter.getTextString(loginPasswordEditText);
            ObservableField<String> viewModelMPassword = viewModel != null ? viewModel.mPassword : null;
            if (viewModel != null && viewModelMPassword != null) {
                viewModelMPassword.set(passwordTextString);
            }
        }
    };
    // One bit per observed field (0x1..0x80), 0x100 for the view model, 0x200 for the initial binding
    private long mDirtyFlags = -1L;
    /**
     * Created lazily on the first pass that has a model, then reused; setValue points it at the
     * current model.
     */
    private LoginClickListener loginClickListener;

    public ActivityLoginBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills slots 0 to 19 with the views it finds, hence the size 20; the private
        // constructor then reads them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed fields, one for each local field id 0 to 7 that
        // onFieldChange and updateRegistration use.
        super(bindingComponent, root, 8
                , (AppBarLayout) bindings[13]
                , (CollapsingToolbarLayout) bindings[14]
                , (CoordinatorLayout) bindings[0]
                , (AppCompatImageView) bindings[16]
                , (RelativeLayout) bindings[15]
                , (AppCompatTextView) bindings[17]
                , (AppCompatButton) bindings[12]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (TextInputLayout) bindings[1]
                , (TextInputLayout) bindings[3]
                , (AppCompatButton) bindings[11]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (View) bindings[6]
                , (ScrollView) bindings[19]
                , (Toolbar) bindings[18]);
        // mapBindings located these views by their tags; clearing the tags here leaves each of
        // them null once the views are wired.
        this.container.setTag(null);
        this.loginButton.setTag(null);
        this.loginFindId.setTag(null);
        this.loginFindPw.setTag(null);
        this.loginId.setTag(null);
        this.loginPassword.setTag(null);
        this.loginSignUpButton.setTag(null);
        this.loginSignUpFacebook.setTag(null);
        this.loginSignUpKakao.setTag(null);
        this.loginSignUpNaver.setTag(null);
        this.loginVerticalDivider.setTag(null);
        this.loginIdEditText = (AppCompatEditText) bindings[2];
        this.loginIdEditText.setTag(null);
        this.loginPasswordEditText = (AppCompatEditText) bindings[4];
        this.loginPasswordEditText.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // The second argument is the sourceId handed back to _internalCallbackOnClick, and each
        // must match a case there: 1 findId, 2 findPw, 3 kakaoLogin, 4 naverLogin, 5
        // facebookLogin, 6 solbenorSignUp.
        this.findIdListener = new ItemClickListener(this, 1);
        this.signUpListener = new ItemClickListener(this, 6);
        this.facebookListener = new ItemClickListener(this, 5);
        this.naverListener = new ItemClickListener(this, 4);
        this.kakaoListener = new ItemClickListener(this, 3);
        this.findPwListener = new ItemClickListener(this, 2);
        // This leaves only bit 0x200 set. Every block mask in executeBindings() includes that bit, so the first
        // pass writes every view.
        invalidateAll();
    }

    /**
     * Replaces any pending bits rather than adding to them. Nothing is lost, because 0x200 alone
     * selects every block in executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1 << 9;
        }
        // Schedules executeBindings() for a later pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x200 left by invalidateAll(), means a pass is still
            // owed; executeBindings() resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted; any other id returns false and leaves
        // the binding unchanged. An object of the wrong type for id 1 throws ClassCastException at
        // the cast.
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 makes executeBindings() re-read all eight fields from the new model and move each registration
     * to them. A null model writes defaults: null texts and errors, GONE views with the larger
     * margins, non-clickable sign-up buttons and no login listener.
     */
    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1 << 8;
        }
        // Tells observers of this binding that variable 1 changed; requestRebind then schedules
        // the pass that applies bit 0x100.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the registration index given to updateRegistration in executeBindings(): 0
        // mPassword, 1 mPasswordFocus, 2 isVisibility, 3 mIdFocus, 4 isEnableButton, 5 mIdError, 6
        // mId, 7 mPasswordError. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPasswordFocus((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelIsVisibility((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelIdFocus((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsEnableButton((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelIdError((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelId((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelPasswordError((ObservableField<String>) object, fieldId);
        }
        // An index outside 0 to 7 marks nothing and requests no pass.
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModel, int fieldId) {
        // Only fieldId 0 sets the bit; a change reported for any other field id returns false and
        // triggers no pass. The seven handlers below follow the same pattern with bits 0x2 through
        // 0x80.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPasswordFocus(ObservableBoolean ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsVisibility(ObservableBoolean ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIdFocus(ObservableBoolean ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsEnableButton(ObservableBoolean ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIdError(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelId(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPasswordError(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step, so a change that arrives
        // while views are being written sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the write phase uses when the model or a field is null: a null
        // mIdError leaves viewModelIdErrorGet null, so the id error text is cleared.
        String viewModelIdErrorGet = null;
        boolean viewModelPasswordFocusGet = false;
        String viewModelPasswordErrorGet = null;
        String viewModelPasswordGet = null;
        String viewModelIdGet = null;
        boolean viewModelIsVisibilityGet = false;
        ObservableField<String> viewModelPasswordError = null;
        float signUpFacebookBottomMargin = 0;
        float signUpNaverBottomMargin = 0;
        int viewModelIsVisibilityViewVISIBLEViewGONE = 0;
        float signUpKakaoDimension = 0;
        float signUpKakaoDimension1 = 0;
        boolean viewModelIdFocusGet = false;
        LoginViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelPassword = null;
        ObservableBoolean viewModelPasswordFocus = null;
        ObservableBoolean viewModelIsVisibility = null;
        ObservableBoolean viewModelIdFocus = null;
        ObservableBoolean viewModelIsEnableButton = null;
        boolean viewModelIsEnableButtonGet = false;
        ObservableField<String> viewModelIdError = null;
        ObservableField<String> viewModelId = null;
        LoginClickListener viewModelClickListener = null;

        // Bits 0 to 9 all lie within 0x3ff, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each field's mask is its own bit plus 0x100 and 0x200. Example: a change to
            // mPassword alone leaves flags at 0x1; 0x1 & 0x301 is nonzero while 0x1 & 0x302 and
            // every other field mask give 0, so only the password text is re-read and rewritten.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mPassword
                    viewModelPassword = viewModel.mPassword;
                }
                // Moves registration 0 onto the current mPassword, dropping the listener on a
                // previous model's field; with null it stops observing that slot.
                updateRegistration(0, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.mPassword.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mPasswordFocus
                    viewModelPasswordFocus = viewModel.mPasswordFocus;
                }
                updateRegistration(1, viewModelPasswordFocus);

                if (viewModelPasswordFocus != null) {
                    // read viewModel.mPasswordFocus.get()
                    viewModelPasswordFocusGet = viewModelPasswordFocus.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isVisibility
                    viewModelIsVisibility = viewModel.isVisibility;
                }
                updateRegistration(2, viewModelIsVisibility);

                if (viewModelIsVisibility != null) {
                    // read viewModel.isVisibility.get()
                    viewModelIsVisibilityGet = viewModelIsVisibility.get();
                }
                // Example: isVisibility true gives VISIBLE plus margin_10 for the Kakao, Facebook
                // and Naver bottoms and margin_30 for Kakao's top. False, or a null model, gives
                // GONE plus margin_20, margin_110, margin_20 and margin_70 for the same four
                // values.
                if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModelIsVisibilityGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read viewModel.isVisibility.get() ? @dimen/margin_10 : @dimen/margin_20
                signUpKakaoDimension = viewModelIsVisibilityGet ? loginSignUpKakao.getResources().getDimension(R.dimen.margin_10) : loginSignUpKakao.getResources().getDimension(R.dimen.margin_20);
                // read viewModel.isVisibility.get() ? @dimen/margin_30 : @dimen/margin_70
                signUpKakaoDimension1 = viewModelIsVisibilityGet ? loginSignUpKakao.getResources().getDimension(R.dimen.margin_30) : loginSignUpKakao.getResources().getDimension(R.dimen.margin_70);
                // read viewModel.isVisibility.get() ? @dimen/margin_10 : @dimen/margin_110
                signUpFacebookBottomMargin = viewModelIsVisibilityGet ? loginSignUpFacebook.getResources().getDimension(R.dimen.margin_10) : loginSignUpFacebook.getResources().getDimension(R.dimen.margin_110);
                // read viewModel.isVisibility.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibilityViewVISIBLEViewGONE = viewModelIsVisibilityGet ? View.VISIBLE : View.GONE;
                // read viewModel.isVisibility.get() ? @dimen/margin_10 : @dimen/margin_20
                signUpNaverBottomMargin = viewModelIsVisibilityGet ? loginSignUpNaver.getResources().getDimension(R.dimen.margin_10) : loginSignUpNaver.getResources().getDimension(R.dimen.margin_20);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mIdFocus
                    viewModelIdFocus = viewModel.mIdFocus;
                }
                updateRegistration(3, viewModelIdFocus);

                if (viewModelIdFocus != null) {
                    // read viewModel.mIdFocus.get()
                    viewModelIdFocusGet = viewModelIdFocus.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEnableButton
                    viewModelIsEnableButton = viewModel.isEnableButton;
                }
                updateRegistration(4, viewModelIsEnableButton);

                if (viewModelIsEnableButton != null) {
                    // read viewModel.isEnableButton.get()
                    viewModelIsEnableButtonGet = viewModelIsEnableButton.get();
                }
            }
            // Masks only 0x100 and 0x200, so the login listener is refreshed when the model
            // changes or on a full pass, never on a field change.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    if (loginClickListener == null) {
                        loginClickListener = new LoginClickListener();
                    }
                    // With no model this local stays null, so the write phase removes the login
                    // button's listener.
                    viewModelClickListener = loginClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mIdError
                    viewModelIdError = viewModel.mIdError;
                }
                updateRegistration(5, viewModelIdError);

                if (viewModelIdError != null) {
                    // read viewModel.mIdError.get()
                    viewModelIdErrorGet = viewModelIdError.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mId
                    viewModelId = viewModel.mId;
                }
                updateRegistration(6, viewModelId);

                if (viewModelId != null) {
                    // read viewModel.mId.get()
                    viewModelIdGet = viewModelId.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mPasswordError
                    viewModelPasswordError = viewModel.mPasswordError;
                }
                updateRegistration(7, viewModelPasswordError);

                if (viewModelPasswordError != null) {
                    // read viewModel.mPasswordError.get()
                    viewModelPasswordErrorGet = viewModelPasswordError.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {
            // All reads finished above, so every view written from here on uses values taken from
            // one snapshot of the model.
            this.loginButton.setOnClickListener(viewModelClickListener);
        }
        // Bit 0x200 is set only by invalidateAll(), so these listeners and watchers are attached
        // on the first pass and on later full invalidations, independent of which model is bound.
        if ((dirtyFlags & 0x200L) != 0) {
            this.loginFindId.setOnClickListener(findIdListener);
            this.loginFindPw.setOnClickListener(findPwListener);
            // Only the after-change hook is supplied, so each completed edit reaches
            // idTextWatcher; the before and on-change hooks stay null.
            TextViewBindingAdapter.setTextWatcher(loginIdEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, idTextWatcher);
            TextViewBindingAdapter.setTextWatcher(loginPasswordEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordTextWatcher);
        }
        // Applies the visibility and margins computed in the read phase; the id and password
        // fields, both find links and the divider all share one VISIBLE or GONE value.
        if ((dirtyFlags & 0x304L) != 0) {
            LoginViewModel.setVisibility(this.loginFindId, viewModelIsVisibilityViewVISIBLEViewGONE);
            LoginViewModel.setVisibility(this.loginFindPw, viewModelIsVisibilityViewVISIBLEViewGONE);
            LoginViewModel.setVisibility(this.loginId, viewModelIsVisibilityViewVISIBLEViewGONE);
            LoginViewModel.setVisibility(this.loginPassword, viewModelIsVisibilityViewVISIBLEViewGONE);
            LoginViewModel.setBottomMargin(this.loginSignUpFacebook, signUpFacebookBottomMargin);
            LoginViewModel.setBottomMargin(this.loginSignUpKakao, signUpKakaoDimension);
            LoginViewModel.setTopMargin(this.loginSignUpKakao, signUpKakaoDimension1);
            LoginViewModel.setBottomMargin(this.loginSignUpNaver, signUpNaverBottomMargin);
            LoginViewModel.setVisibility(this.loginVerticalDivider, viewModelIsVisibilityViewVISIBLEViewGONE);
        }
        // Runs on bit 0x20 or a model change; the text is null when the model or mIdError is null.
        if ((dirtyFlags & 0x320L) != 0) {
            LoginViewModel.setErrorText(this.loginId, viewModelIdErrorGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            LoginViewModel.setErrorText(this.loginPassword, viewModelPasswordErrorGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // setOnClick also sets each view's clickable state from isEnableButton, so false keeps
            // the listeners attached but makes the four sign-up buttons non-clickable.
            ViewBindingAdapter.setOnClick(this.loginSignUpButton, this.signUpListener, viewModelIsEnableButtonGet);
            ViewBindingAdapter.setOnClick(this.loginSignUpFacebook, this.facebookListener, viewModelIsEnableButtonGet);
            ViewBindingAdapter.setOnClick(this.loginSignUpKakao, this.kakaoListener, viewModelIsEnableButtonGet);
            ViewBindingAdapter.setOnClick(this.loginSignUpNaver, this.naverListener, viewModelIsEnableButtonGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // A null mIdFocus, or no model, passes false.
            LoginViewModel.requestFocus(this.loginIdEditText, viewModelIdFocusGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so the
            // echo of the user's own typing through idTextWatcher does not rewrite the box.
            TextViewBindingAdapter.setText(this.loginIdEditText, viewModelIdGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            LoginViewModel.requestFocus(this.loginPasswordEditText, viewModelPasswordFocusGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.loginPasswordEditText, viewModelPasswordGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The numbers come from the ItemClickListener instances built in the constructor. The
        // model is read at click time, so a click while no model is set does nothing, and an
        // unknown sourceId also does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.findId();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.findPw();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.kakaoLogin();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.naverLogin();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.facebookLogin();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.solbenorSignUp();
                }
                break;
            }
        }
    }

    /**
     * Forwards login-button clicks to the model; the binding keeps one instance and re-points it
     * on each model change instead of building a new listener every pass.
     */
    public static class LoginClickListener implements View.OnClickListener {

        private LoginViewModel viewModel;

        public LoginClickListener setValue(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller clear the button's listener instead
            // of attaching one that has no model to call.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the model's login method.
            this.viewModel.login(arg0);
        }
    }

}
