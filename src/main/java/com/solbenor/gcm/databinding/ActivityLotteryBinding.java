/*
 * Connects the scratch-lottery screen's views to a ScratchLotteryViewModel. Each of the view
 * model's seven observable fields gets its own registration slot and dirty bit, and a change to a
 * field marks its bit so that the next executeBindings pass copies only the affected values into
 * the views. Setting the view model marks bit 0x80 and a full invalidation marks bit 0x100; both
 * bits are in every field mask, so either one refreshes all views. Clicks on the start button come
 * back through _internalCallbackOnClick, which starts the game on whichever view model is current
 * at click time. After construction, each read or write of the dirty word is made while holding
 * the binding's own lock.
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cooltechworks.views.ScratchImageView;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.scratch.ScratchLotteryViewModel;
import com.solbenor.gcm.app.view.CustomScrollView;
import com.solbenor.gcm.ui.listener.ItemClickListener;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Extends LotteryBinding, which holds the view fields and the viewModel field. It also implements
 * the click callback so that one listener object can route button clicks back to this binding.
 */
public class ActivityLotteryBinding extends LotteryBinding implements ItemClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps views that have an id but no binding expression to slots 9 to 14 of the bindings array.
     * Slots 0 to 8 are found through binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.lottery_container, 10);
        sViewsWithIds.put(R.id.lottery_help, 11);
        sViewsWithIds.put(R.id.period_title, 12);
        sViewsWithIds.put(R.id.benefit_title, 13);
        sViewsWithIds.put(R.id.info_title, 14);
    }

    /**
     * Root CoordinatorLayout, taken from slot 0.
     */
    private final CoordinatorLayout rootLayout;

    /**
     * Slot 3. Its visibility follows the view model's isShowLottery value.
     */
    private final AppCompatTextView lotteryNoticeText;

    /**
     * Slot 7. It shows the view model's info text.
     */
    private final AppCompatTextView lotteryInfoText;
    /**
     * The single listener for the start button. It is created once with source id 1 and attached
     * during a full rebind.
     */
    private final View.OnClickListener clickCallback;
    /**
     * Bit map of pending work: 0x1 to 0x40 are the seven observable fields in slot order, 0x80 is
     * the view model reference and 0x100 is a full invalidation. Starting at -1, with all bits
     * set, keeps hasPendingBindings true until the constructor's invalidateAll narrows the value
     * to 0x100.
     */
    private long mDirtyFlags = -1L;

    public ActivityLotteryBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the total number of view slots, indices 0 to 14, and covers both tagged views and
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityLotteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, indices 0 to 6, used by updateRegistration and
        // onFieldChange. Each cast takes a view from its slot in the argument order that
        // LotteryBinding's constructor expects.
        super(bindingComponent, root, 7
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[6]
                , (CustomScrollView) bindings[10]
                , (ScratchImageView) bindings[2]
                , (AppCompatButton) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (KonfettiView) bindings[8]
                , (AppCompatTextView) bindings[12]
                , (Toolbar) bindings[9]
        );
        // Clears the layout tags that were used to locate the bound views, now that each view is
        // held in a field.
        this.lotteryBenefit.setTag(null);
        this.lotteryGame.setTag(null);
        this.lotteryGameStart.setTag(null);
        this.lotteryHeader.setTag(null);
        this.lotteryPeriod.setTag(null);
        this.lottoKonfetti.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lotteryNoticeText = (AppCompatTextView) bindings[3];
        this.lotteryNoticeText.setTag(null);
        this.lotteryInfoText = (AppCompatTextView) bindings[7];
        this.lotteryInfoText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll because the full rebind that invalidateAll schedules
        // attaches this listener to the start button.
        this.clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR because 0x100 is part of every mask that
            // executeBindings checks, so it replaces any other pending bits.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Handles only variable id 1. Any other id leaves the binding unchanged and returns false,
        // so the caller knows the variable was not applied.
        if (1 == variableId) {
            setViewModel((ScratchLotteryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ScratchLotteryViewModel viewModel) {
        // Stores only the reference here. The old model's observables stay registered until
        // executeBindings re-registers each slot against the new model's fields.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is in all seven field masks, so the next pass re-reads every field from the
            // new view model.
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so
        // these cases must stay in step with those calls: 0 isShowBurst, 1 benefit, 2 period, 3
        // isShowLottery, 4 titleImage, 5 lotteryImage, 6 info.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsShowBurst((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelBenefit((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelPeriod((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsShowLottery((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeViewModelTitleImage((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelLotteryImage((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelInfo((ObservableField<String>) object, fieldId);
            }
        }
        // For an unknown slot, no bit is set, and returning false means no rebind follows.
        return false;
    }

    private boolean onChangeViewModelIsShowBurst(ObservableBoolean viewModelIsShowBurst, int fieldId) {
        // Only fieldId 0, which signals a whole-value change, marks the bit. Returning true lets
        // the base binding schedule a rebind, while any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBenefit(ObservableField<String> viewModelBenefit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPeriod(ObservableField<String> viewModelPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowLottery(ObservableBoolean viewModelIsShowLottery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleImage(ObservableField<String> viewModelTitleImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLotteryImage(ObservableField<String> viewModelLotteryImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInfo(ObservableField<String> viewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive during
        // this pass then set fresh bits and cause another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowBurstGet = false;
        boolean viewModelIsShowLotteryGet = false;
        boolean viewModelIsShowLotteryGetBoolean = false;
        String viewModelBenefitGet = null;
        String viewModelPeriodGet = null;
        String viewModelTitleImageGet = null;
        String viewModelLotteryImageGet = null;
        String viewModelInfoGet = null;
        ObservableBoolean viewModelIsShowBurst = null;
        ObservableField<String> viewModelBenefit = null;
        ObservableField<String> viewModelPeriod = null;
        ObservableBoolean viewModelIsShowLottery = null;
        ObservableField<String> viewModelTitleImage = null;
        ObservableField<String> viewModelLotteryImage = null;
        ObservableField<String> viewModelInfo = null;
        ScratchLotteryViewModel viewModel = this.viewModel;

        boolean viewModelIsShowLotteryViewModelIsShowLotteryGetTrigger = false;
        int lotteryGameStartViewIntRawColor = 0;
        // 0x1ff covers bits 0x1 through 0x100. If none of them is set, nothing is read, and every
        // view update below is skipped because its mask also fails.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block runs when its own bit, 0x80 or 0x100 is set. For example, after only
            // isShowBurst changes the snapshot is 0x1: 0x1 & 0x181 is non-zero, every other mask
            // gives 0, and so only the confetti view is updated.
            if (((dirtyFlags & 0x181L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isShowBurst
                    viewModelIsShowBurst = viewModel.isShowBurst;
                }
                // Re-subscribes slot 0 to the current observable. Passing null when there is no
                // view model drops the earlier subscription.
                updateRegistration(0, viewModelIsShowBurst);


                // If there is no view model or no field, the value keeps its default: false here,
                // and null for the string fields. That default is still pushed to the view.
                if (viewModelIsShowBurst != null) {
                    // read viewModel.isShowBurst.get()
                    viewModelIsShowBurstGet = viewModelIsShowBurst.get();
                }
            }
            if (((dirtyFlags & 0x182L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.benefit
                    viewModelBenefit = viewModel.benefit;
                }
                // Slot 1 must match case 1 in onFieldChange.
                updateRegistration(1, viewModelBenefit);


                if (viewModelBenefit != null) {
                    // read viewModel.benefit.get()
                    viewModelBenefitGet = viewModelBenefit.get();
                }
            }
            if (((dirtyFlags & 0x184L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.period
                    viewModelPeriod = viewModel.period;
                }
                updateRegistration(2, viewModelPeriod);


                if (viewModelPeriod != null) {
                    // read viewModel.period.get()
                    viewModelPeriodGet = viewModelPeriod.get();
                }
            }
            if (((dirtyFlags & 0x188L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isShowLottery
                    viewModelIsShowLottery = viewModel.isShowLottery;
                }
                updateRegistration(3, viewModelIsShowLottery);


                if (viewModelIsShowLottery != null) {
                    // read viewModel.isShowLottery.get()
                    viewModelIsShowLotteryGet = viewModelIsShowLottery.get();
                }


                // read !viewModel.isShowLottery.get()
                viewModelIsShowLotteryGetBoolean = !viewModelIsShowLotteryGet;
                // Repeats the mask test already made by the enclosing block, so it is always true
                // at this point.
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelIsShowLotteryGetBoolean) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // The start button's state comes from the negation. If isShowLottery is true, the
                // negation is false, so the button is disabled with white text. If isShowLottery
                // is false, the button is enabled with gray_20 text.
                viewModelIsShowLotteryViewModelIsShowLotteryGetTrigger = viewModelIsShowLotteryGetBoolean;


                // read !viewModel.isShowLottery.get() ? @color/gray_20 : @color/white
                lotteryGameStartViewIntRawColor = (viewModelIsShowLotteryViewModelIsShowLotteryGetTrigger) ?
                        getColorFromResource(lotteryGameStart, R.color.gray_20) :
                        getColorFromResource(lotteryGameStart, R.color.white);
            }
            if (((dirtyFlags & 0x190L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.titleImage
                    viewModelTitleImage = viewModel.titleImage;
                }
                updateRegistration(4, viewModelTitleImage);


                if (viewModelTitleImage != null) {
                    // read viewModel.titleImage.get()
                    viewModelTitleImageGet = viewModelTitleImage.get();
                }
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.lotteryImage
                    viewModelLotteryImage = viewModel.lotteryImage;
                }
                updateRegistration(5, viewModelLotteryImage);


                if (viewModelLotteryImage != null) {
                    // read viewModel.lotteryImage.get()
                    viewModelLotteryImageGet = viewModelLotteryImage.get();
                }
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.info;
                }
                updateRegistration(6, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.get()
                    viewModelInfoGet = viewModelInfo.get();
                }
            }
        }
        // Views are written only after all values are read. Each write is guarded by the same mask
        // as its read, so a view is never set from a value that was not read in this pass.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.lotteryBenefit, viewModelBenefitGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The static helper loadImage handles both the game image and, further down, the
            // header image. A null URL is passed through unchanged.
            ScratchLotteryViewModel.loadImage(this.lotteryGame, viewModelLotteryImageGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.lotteryGameStart.setEnabled(viewModelIsShowLotteryViewModelIsShowLotteryGetTrigger);
            this.lotteryGameStart.setTextColor(lotteryGameStartViewIntRawColor);
            // The notice receives the plain value rather than the negation, so it follows
            // isShowLottery directly while the button follows the opposite value.
            ScratchLotteryViewModel.animatedVisibility(this.lotteryNoticeText, viewModelIsShowLotteryGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener is attached only on a full invalidation, including the one from the
            // constructor. A later setViewModel does not re-attach it, because the click handler
            // reads this.viewModel when the click happens.
            this.lotteryGameStart.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ScratchLotteryViewModel.loadImage(this.lotteryHeader, viewModelTitleImageGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.lotteryPeriod, viewModelPeriodGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Receives the current isShowBurst value each time that value changes, whether it
            // became true or false.
            ScratchLotteryViewModel.showKonfetti(this.lottoKonfetti, viewModelIsShowBurstGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.lotteryInfoText, viewModelInfoGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the view model at click time, so the latest setViewModel applies, and a click
        // before any model is set does nothing. sourceId is not checked because only one listener
        // exists.
        ScratchLotteryViewModel viewModel = this.viewModel;
        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.startGame();
        }
    }
}
