/*
 * Each call is handed on to the wrapped adapter, and onBindViewHolder adds the animation on top,
 * asking the subclass for its animators. Duration, interpolator and firstOnly can be changed at
 * any time and take effect on the next bind. lastPosition is the only state and only grows while
 * firstOnly is set.
 */
package com.solbenor.gcm.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list's adapter and animates each row as it is bound: only on a row's first appearance
 * when firstOnly is set. Rows, their types and their change notices are the wrapped adapter's.
 */
public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
	private int duration = 300;
	private Interpolator interpolator = new LinearInterpolator();
	/**
	 * Starts at -1 so that row 0 counts as new on its first bind.
	 */
	private int lastPosition = -1;
	private boolean firstOnly = true;

	@SuppressWarnings("unchecked")
	public AnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
		// The cast is needed because the holders passed back to the wrapped adapter are always
		// ones its own onCreateViewHolder made.
		this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
	}

	protected abstract Animator[] getAnimators(View view);

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public void setFirstOnly(boolean firstOnly) {
		this.firstOnly = firstOnly;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return adapter.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		adapter.onBindViewHolder(holder, position);
		int adapterPosition = holder.getAdapterPosition();
		// Binding rows 0 to 5 while scrolling down animates each of them and leaves lastPosition
		// at 5. Scrolling back binds row 3: 3 > 5 is false, so the view goes to ViewResetter.clear
		// instead. With firstOnly off, every bind animates.
		if (!firstOnly || adapterPosition > lastPosition) {
			for (Animator animator : getAnimators(holder.itemView)) {
				animator.setDuration(duration);
				animator.setInterpolator(interpolator);
				animator.start();
			}
			lastPosition = adapterPosition;
		} else {
			ViewResetter.clear(holder.itemView);
		}
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		adapter.onViewRecycled(holder);
		// The wrapped adapter sees the recycle first, then the base class.
		super.onViewRecycled(holder);
	}

	@Override
	public int getItemCount() {
		return adapter.getItemCount();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	/** Observers (the list's own, an empty view's) hear the wrapped adapter's changes. */
	@Override
	public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		// Observers go to both adapters: the wrapped one's notify calls reach the list, and so
		// does any notify made on this wrapper.
		super.registerAdapterDataObserver(observer);
		adapter.registerAdapterDataObserver(observer);
	}

	@Override
	public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		super.unregisterAdapterDataObserver(observer);
		adapter.unregisterAdapterDataObserver(observer);
	}
}
