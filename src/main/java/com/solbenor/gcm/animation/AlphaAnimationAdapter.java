/*
 * Gives AnimationAdapter one animator per bound row, on the row's alpha property; the base class
 * sets its duration and interpolator and starts it.
 */
package com.solbenor.gcm.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fades each row in, from transparent to opaque.
 */
public class AlphaAnimationAdapter extends AnimationAdapter {

	public AlphaAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
		super(adapter);
	}

	@Override
	protected Animator[] getAnimators(View view) {
		return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
	}
}
