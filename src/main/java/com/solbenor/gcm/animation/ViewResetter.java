/*
 * Puts a view back to its untransformed state so the view can start its next animation from a
 * neutral look.
 */
package com.solbenor.gcm.animation;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewResetter {
	// Restores default alpha, scale, translation and rotation, centres the pivot and resets the animator.
	public static void clear(View itemView) {
		ViewCompat.setAlpha(itemView, 1.0f);
		ViewCompat.setScaleY(itemView, 1.0f);
		ViewCompat.setScaleX(itemView, 1.0f);
		ViewCompat.setTranslationY(itemView, 0.0f);
		ViewCompat.setTranslationX(itemView, 0.0f);
		ViewCompat.setRotation(itemView, 0.0f);
		ViewCompat.setRotationY(itemView, 0.0f);
		ViewCompat.setRotationX(itemView, 0.0f);
		// Integer division of the measured size, so a 101-pixel height gives pivot 50, and an
		// unmeasured view gets pivot 0.
		ViewCompat.setPivotY(itemView, itemView.getMeasuredHeight() / 2);
		ViewCompat.setPivotX(itemView, itemView.getMeasuredWidth() / 2);
		ViewCompat.animate(itemView).setInterpolator(null).setStartDelay(0);
	}
}
