/*
 * Hosts the order screen: it inflates its layout, installs the toolbar as the action bar with an
 * up arrow, starts the view model and finishes itself when the view model emits a NoOpSignal.
 * Pressing up does not finish directly; it sends NoOpUiEvent to the view model, and the activity
 * only closes if a NoOpSignal later arrives. The view model is created lazily on first use, and
 * the signal subscription is kept in a CompositeDisposable that onDestroy clears.
 */
package com.solbenor.gcm.ui.pb.order;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.solbenor.gcm.R;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.viewmodel.pb.order.PBOrderViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Class: PBOrderActivity
 */
public final class PBOrderActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pb_order);

		// The toolbar is looked up by id, so this must run after setContentView has inflated the
		// layout.
		setupToolbar();
		observeSignals();
	}

	@Override
	protected void onDestroy() {
		// Clearing disposes the signal subscription, so the consumer cannot call finish after the
		// activity is destroyed.
		compositeDisposable.clear();
		super.onDestroy();
	}

	private void setupToolbar() {
		setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));

		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}
	}

	private void observeSignals() {
		getViewModel().run();
		Disposable signalDisposable =
			getViewModel().getSignalObservable().subscribe(new Consumer<PBOrderViewModel.Signal>() {
				@Override
				public final void accept(final PBOrderViewModel.Signal signal) {
					// Any other signal type is ignored.
					if (signal instanceof PBOrderViewModel.Signal.NoOpSignal) {
						finish();
					}

				}
			});

		// The subscription is held in compositeDisposable, which is cleared in onDestroy.
		DisposableExtensionsKt.addTo(signalDisposable, compositeDisposable);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		Intrinsics.checkParameterIsNotNull(item, "item");
		boolean handled;
		switch (item.getItemId()) {
			// android.R.id.home is the id the action bar gives the up arrow enabled in
			// setupToolbar.
			case android.R.id.home:
				getViewModel().dispatchUiEvent(PBOrderViewModel.UiEvent.NoOpUiEvent.INSTANCE);
				handled = true;
				break;
			// Other items go to the superclass, and its answer is returned as the handled flag.
			default:
				handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	/**
	 * ViewModelProviders.of(activity) keeps one PBOrderViewModel per activity across configuration
	 * changes; the lazy wrapper defers that lookup until getViewModel is first called.
	 */
	private final Lazy viewModelLazy = LazyKt.lazy((Function0)(new Function0<PBOrderViewModel>() {
		public final PBOrderViewModel invoke() {
			return ViewModelProviders.of((FragmentActivity)PBOrderActivity.this).get(PBOrderViewModel.class);
		}
	}));
	private final PBOrderViewModel getViewModel() {
		return (PBOrderViewModel)this.viewModelLazy.getValue();
	}


	private final CompositeDisposable compositeDisposable = new CompositeDisposable();

	private HashMap _$_findViewCache;
	public void _$_clearFindViewByIdCache() {
		if (this._$_findViewCache != null) {
			this._$_findViewCache.clear();
		}
	}

	/**
	 * Same cache as the holders, but lookups go through the activity's own findViewById; a null
	 * result is stored and searched again on the next call.
	 */
	public View _$_findCachedViewById(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		View view = (View)this._$_findViewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this._$_findViewCache.put(id, view);
		}

		return view;
	}
}
