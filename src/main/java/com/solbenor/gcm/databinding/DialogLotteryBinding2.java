/*
 * Concrete binding for the lottery dialog, copying four observable fields of a
 * ScratchLotteryViewModel into its views. The burst flag drives the confetti view, benefit becomes
 * the title text, lotteryImage loads into the scratch view and info fills the info text. Each
 * field has its own dirty bit and registration slot, and setting the view model (0x10) or
 * invalidating everything (0x20) refreshes all four. Field changes mark bits under the binding's
 * lock. executeBindings then takes and clears all bits in one step and updates only the views
 * whose masks match.
 */
package com.solbenor.gcm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cooltechworks.views.ScratchImageView;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.scratch.ScratchLotteryViewModel;

import nl.dionsegijn.konfetti.KonfettiView;

public class DialogLotteryBinding2 extends DialogLotteryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // guide_line and lottery_container have no binding expressions, so they are found by id
        // and placed in slots 5 and 6.
        sViewsWithIds.put(R.id.guide_line, 5);
        sViewsWithIds.put(R.id.lottery_container, 6);
    }

    /**
     * Root ConstraintLayout, taken from slot 0.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 burst, 0x2 benefit, 0x4 lotteryImage, 0x8 info, 0x10 view model, 0x20 full
     * invalidation. The value starts at -1 so that a rebind counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public DialogLotteryBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven view slots: the root at 0, the tagged views at 1 to 4 and the id-mapped views at 5
        // and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogLotteryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching registration indices 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
                , (View) bindings[5]
                , (CardView) bindings[6]
                , (ScratchImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (KonfettiView) bindings[4]
        );
        this.lotteryGame.setTag(null);
        this.lotteryInfo.setTag(null);
        this.lotteryTitle.setTag(null);
        this.lottoKonfetti.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is contained in every field mask (0x31, 0x32, 0x34, 0x38), so this bit alone
            // makes the next pass refresh all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is recognised. Any other id changes nothing and returns false.
        if (1 == variableId) {
            setViewModel((ScratchLotteryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ScratchLotteryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is also in every mask, so replacing the view model re-reads and re-registers
            // all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 isShowBurst, 1 benefit, 2
        // lotteryImage, 3 info. Here slot 2 is lotteryImage, not period.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsShowBurst((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelBenefit((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelLotteryImage((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelInfo((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsShowBurst(ObservableBoolean viewModelIsShowBurst, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the bit and asks for a rebind.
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

    private boolean onChangeViewModelLotteryImage(ObservableField<String> viewModelLotteryImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInfo(ObservableField<String> viewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets changes that arrive mid-pass set new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowBurstGet = false;
        String viewModelBenefitGet = null;
        String viewModelLotteryImageGet = null;
        String viewModelInfoGet = null;
        ObservableBoolean viewModelIsShowBurst = null;
        ObservableField<String> viewModelBenefit = null;
        ObservableField<String> viewModelLotteryImage = null;
        ScratchLotteryViewModel viewModel = mViewModel;
        ObservableField<String> viewModelInfo = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after benefit changes, the snapshot is 0x2. Only 0x32 & 0x2 is non-zero, so
            // only benefit is read and only lotteryTitle is rewritten.
            if (((dirtyFlags & 0x31L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isShowBurst
                    viewModelIsShowBurst = viewModel.isShowBurst;
                }
                // Re-subscribes slot 0 to the current observable, or drops the subscription when
                // there is no view model.
                updateRegistration(0, viewModelIsShowBurst);


                // Without a view model, the values stay false and null, and those defaults are
                // pushed to the views.
                if (viewModelIsShowBurst != null) {
                    // read viewModel.isShowBurst.get()
                    viewModelIsShowBurstGet = viewModelIsShowBurst.get();
                }
            }
            if (((dirtyFlags & 0x32L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.benefit
                    viewModelBenefit = viewModel.benefit;
                }
                updateRegistration(1, viewModelBenefit);


                if (viewModelBenefit != null) {
                    // read viewModel.benefit.get()
                    viewModelBenefitGet = viewModelBenefit.get();
                }
            }
            if (((dirtyFlags & 0x34L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.lotteryImage
                    viewModelLotteryImage = viewModel.lotteryImage;
                }
                updateRegistration(2, viewModelLotteryImage);


                if (viewModelLotteryImage != null) {
                    // read viewModel.lotteryImage.get()
                    viewModelLotteryImageGet = viewModelLotteryImage.get();
                }
            }
            if (((dirtyFlags & 0x38L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.info;
                }
                updateRegistration(3, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.get()
                    viewModelInfoGet = viewModelInfo.get();
                }
            }
        }
        // Each write is guarded by the same mask as its read above, so it uses a value read in
        // this pass.
        if ((dirtyFlags & 0x34L) != 0) {
            ScratchLotteryViewModel.loadImage(this.lotteryGame, viewModelLotteryImageGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.lotteryInfo, viewModelInfoGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // In this dialog, benefit feeds the title view.
            TextViewBindingAdapter.setText(this.lotteryTitle, viewModelBenefitGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Called on every refresh of the flag, with its current value.
            ScratchLotteryViewModel.showKonfetti(this.lottoKonfetti, viewModelIsShowBurstGet);
        }
    }
}
