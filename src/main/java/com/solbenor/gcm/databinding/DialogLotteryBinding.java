/*
 * Abstract base for bindings of the dialog_lottery layout. It holds six views and the current
 * ScratchLotteryViewModel. Its static inflate and bind factories pass the layout id to
 * DataBindingUtil, which creates the concrete binding, and the result is cast to this type.
 * Overloads without a DataBindingComponent use DataBindingUtil's default component.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.ScratchImageView;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.scratch.ScratchLotteryViewModel;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class DialogLotteryBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel. getViewModel returns it unchanged, which may be
     * null.
     */
    protected ScratchLotteryViewModel mViewModel;
    public final View guideLine;
    public final CardView lotteryContainer;
    public final ScratchImageView lotteryGame;
    public final AppCompatTextView lotteryInfo;
    public final AppCompatTextView lotteryTitle;
    public final KonfettiView lottoKonfetti;
    /**
     * _localFieldCount goes to the base class, which sizes the observable registration slots that
     * the subclass uses.
     */
    protected DialogLotteryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View guideLine, CardView lotteryContainer, ScratchImageView lotteryGame, AppCompatTextView lotteryInfo, AppCompatTextView lotteryTitle, KonfettiView lottoKonfetti) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLine = guideLine;
        this.lotteryContainer = lotteryContainer;
        this.lotteryGame = lotteryGame;
        this.lotteryInfo = lotteryInfo;
        this.lotteryTitle = lotteryTitle;
        this.lottoKonfetti = lottoKonfetti;
    }

    public abstract void setViewModel(ScratchLotteryViewModel viewModel);

    public ScratchLotteryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates into root but attaches the view only when attachToRoot is true.
     */
    public static DialogLotteryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLotteryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (DialogLotteryBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_lottery, root, attachToRoot, component);
    }

    public static DialogLotteryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static DialogLotteryBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return (DialogLotteryBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_lottery, null, false, component);
    }

    public static DialogLotteryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLotteryBinding bind(View view, DataBindingComponent component) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // dialog_lottery.
        return (DialogLotteryBinding)bind(component, view, R.layout.dialog_lottery);
    }
}
