/*
 * Declares the view references for the activity_lottery layout and the static entry points that
 * create a binding for it or attach one to an existing view. Each inflate or bind overload without
 * a DataBindingComponent delegates to its twin with DataBindingUtil.getDefaultComponent(), and
 * that twin casts what DataBindingUtil returns for R.layout.activity_lottery. The constructor only
 * stores the views it is handed. A subclass supplies setViewModel, and getViewModel returns
 * whatever has been stored in viewModel.
 */
package com.solbenor.gcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.cooltechworks.views.ScratchImageView;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.scratch.ScratchLotteryViewModel;
import com.solbenor.gcm.app.view.CustomScrollView;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class LotteryBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written only by subclasses; it stays null, and getViewModel returns null, until a model is
     * stored.
     */
    protected ScratchLotteryViewModel viewModel;
    public final AppCompatTextView benefitTitle;
    public final AppCompatTextView infoTitle;
    public final AppCompatTextView lotteryBenefit;
    public final CustomScrollView lotteryContainer;
    public final ScratchImageView lotteryGame;
    public final AppCompatButton lotteryGameStart;
    public final AppCompatImageView lotteryHeader;
    public final RelativeLayout lotteryHelp;
    public final AppCompatTextView lotteryPeriod;
    public final KonfettiView lottoKonfetti;
    public final AppCompatTextView periodTitle;
    public final Toolbar toolbar;

    /**
     * localFieldCount goes straight to the base class as the number of observed fields; the views
     * are stored exactly as given, with no null checks.
     */
    protected LotteryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppCompatTextView benefitTitle
            , AppCompatTextView infoTitle
            , AppCompatTextView lotteryBenefit
            , CustomScrollView lotteryContainer
            , ScratchImageView lotteryGame
            , AppCompatButton lotteryGameStart
            , AppCompatImageView lotteryHeader
            , RelativeLayout lotteryHelp
            , AppCompatTextView lotteryPeriod
            , KonfettiView lottoKonfetti
            , AppCompatTextView periodTitle
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.benefitTitle = benefitTitle;
        this.infoTitle = infoTitle;
        this.lotteryBenefit = lotteryBenefit;
        this.lotteryContainer = lotteryContainer;
        this.lotteryGame = lotteryGame;
        this.lotteryGameStart = lotteryGameStart;
        this.lotteryHeader = lotteryHeader;
        this.lotteryHelp = lotteryHelp;
        this.lotteryPeriod = lotteryPeriod;
        this.lottoKonfetti = lottoKonfetti;
        this.periodTitle = periodTitle;
        this.toolbar = toolbar;
    }

    public static LotteryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters and the new view is not
     * added to it.
     */
    public static LotteryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (LotteryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lottery, root, attachToRoot, component);
    }

    public static LotteryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root view gets no layout parameters from a container and stays
     * detached.
     */
    public static LotteryBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return (LotteryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lottery, null, false, component);
    }

    public static LotteryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches a binding to a view already inflated from activity_lottery rather than inflating a
     * new one.
     */
    public static LotteryBinding bind(View view, DataBindingComponent component) {
        return (LotteryBinding) bind(component, view, R.layout.activity_lottery);
    }

    public abstract void setViewModel(ScratchLotteryViewModel ScratchLotteryViewModel);

    public ScratchLotteryViewModel getViewModel() {
        return viewModel;
    }
}
