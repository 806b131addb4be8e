/*
 * Shows the user's mileage total and a list of mileage rows, driven by a view model's result
 * stream. onCreate inflates the layout and sets up the toolbar. It also sets up a vertically
 * laid-out recycler view with a lazily built adapter, then subscribes to the view model's run
 * stream. Each result type maps to one UI action, such as a text update, an error dialog, a list
 * change event, or showing and hiding a reusable loading dialog. The view model comes from the
 * injected factory on first access, so MileageActivityMembersInjector must have set factory by
 * then. A single composite disposable, shared with item view holders, is cleared in onDestroy.
 */
package com.solbenor.gcm.ui.user.mileage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.dialog.LoadingDialog;
import com.solbenor.gcm.model.mileage.MileageRow;
import com.solbenor.gcm.ui.common.activity.BaseActivity;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.ui.common.base.RecyclerAdapter;
import com.solbenor.gcm.ui.user.mileage.holder.MileageItemViewHolder;
import com.solbenor.gcm.ui.user.mileage.holder.MileageViewHolder;
import com.solbenor.gcm.util.AnalyticsLogger;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.mileage.viewmodel.MileageListViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public final class MileageActivity extends BaseActivity {

    /**
     * Set by MileageActivityMembersInjector.injectFactory; read only through getFactory, which
     * throws while it is unset.
     */
    public ViewModelProvider.Factory factory;

    public final void setFactory(ViewModelProvider.Factory factory) {
        Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
        this.factory = factory;
    }

    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MileageActivity.class), "viewModel", "getViewModel()Lcom/solbenor/gcm/viewmodel/user/mileage/MileageViewModel;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MileageActivity.class), "adapter", "getAdapter()Lcom/solbenor/gcm/ui/common/recycler/RecyclerAdapter;"))};
    /**
     * Both delegates build their value on the first getter call and return that same value
     * afterwards.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    private final Lazy adapter$delegate = LazyKt.lazy(new AdapterInitializer());
    /**
     * Holds the view model subscription and is also handed to each MileageItemViewHolder;
     * onDestroy clears it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Null until the first showProgress, then reused; while it is null, hideProgress does nothing.
     */
    private LoadingDialog progressDialog;
    private HashMap _$_findViewCache;

    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory factory = this.factory;
        if(factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }

        return factory;
    }



    /**
     * The layout resource id doubles as the recycler view type: getCellStyle returns it and
     * createViewHolderForCellStyle inflates that same id, so adding a row kind means updating both
     * methods together.
     */
    private final RecyclerAdapter.CellStyleProvider<MileageRow> cellStyleCallback = new RecyclerAdapter.CellStyleProvider<MileageRow>() {
        public int getCellStyle(int position, MileageRow item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            int cellStyle;
            if(item instanceof MileageRow.MileageCell) {
                cellStyle = R.layout.item_mileage;
            } else {
                // A row that is neither a MileageCell nor a MileageEmptyCell throws a
                // RuntimeException as soon as the adapter asks for its type.
                if(!(item instanceof MileageRow.MileageEmptyCell)) {
                    throw new RuntimeException("Not Found Cell Style!!");
                }

                cellStyle = R.layout.item_mileage_empty;
            }

            return cellStyle;
        }

        public BaseViewHolder<MileageRow> createViewHolderForCellStyle(ViewGroup parent, int cellStyleType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // attachToRoot is false because the recycler view attaches holder views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(cellStyleType, parent, false);
            BaseViewHolder holder;
            switch(cellStyleType) {
                case R.layout.item_mileage:
                    Intrinsics.checkExpressionValueIsNotNull(view, "view");
                    // Data rows get the activity's composite disposable, which onDestroy clears.
                    holder = (BaseViewHolder)(new MileageItemViewHolder(view, compositeDisposable));
                    break;
                case R.layout.item_mileage_empty:
                    Intrinsics.checkExpressionValueIsNotNull(view, "view");
                    holder = (BaseViewHolder)(new MileageViewHolder(view));
                    break;
                default:
                    throw new RuntimeException("Not Found ViewType!!");
            }

            return holder;
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mileage);
        this.setupToolbar();
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.mileageRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mileageRecyclerView");
        // The toolbar and recycler view are set up before subscribing, so results that arrive at
        // once find the adapter already attached.
        this.setupRecyclerView(recyclerView);
        this.observeViewModel();
    }

    private final void setupRecyclerView(RecyclerView $receiver) {
        $receiver.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this)));
        $receiver.setAdapter((RecyclerView.Adapter)this.getAdapter());
    }

    private final void setupToolbar() {
        this.setSupportActionBar((Toolbar)this._$_findCachedViewById(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    private final void observeViewModel() {
        // No observeOn is applied here, and every branch touches views or dialogs, so the stream
        // from run must already deliver on the main thread.
        Disposable disposable = this.getViewModel().run().subscribe((Consumer)(new Consumer<MileageListViewModel.Result>() {
            public final void accept(MileageListViewModel.Result it) {
                // Result types are tested in order, and a type matching none of them is ignored.
                if(it instanceof MileageListViewModel.Result.Loading) {
                    MileageActivity.this.finish();
                } else if(it instanceof MileageListViewModel.Result.ShowUserMileage) {
                    TextView mileageAmount = (TextView)MileageActivity.this._$_findCachedViewById(R.id.mileageAmount);
                    Intrinsics.checkExpressionValueIsNotNull(mileageAmount, "mileageAmount");
                    mileageAmount.setText((CharSequence)((MileageListViewModel.Result.ShowUserMileage)it).getMileage());
                } else if(it instanceof MileageListViewModel.Result.ShowErrorPopup) {
                    MileageActivity.this.showMessage(((MileageListViewModel.Result.ShowErrorPopup)it).getMessage());
                } else if(it instanceof MileageListViewModel.Result.LoadedMileageData) {
                    MileageActivity.this.getAdapter().onReceivedRecyclerEvent(((MileageListViewModel.Result.LoadedMileageData)it).getChangeEvent());
                } else if(it instanceof MileageListViewModel.Result.Idle) {
                    // Idle shows the loading dialog and Finished hides it.
                    MileageActivity.this.showProgress();
                } else if(it instanceof MileageListViewModel.Result.Finished) {
                    MileageActivity.this.hideProgress();
                }

            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.run()\n        \u2026      }\n                }");
        // Adding to compositeDisposable ties the subscription to onDestroy, which clears it.
        DisposableExtensionsKt.addTo(disposable, this.compositeDisposable);
    }

    private final void showMessage(String message) {
        (new MaterialDialog.Builder((Context)this)).content((CharSequence)message).positiveText((CharSequence)this.getString(R.string.ok)).show();
    }

    private final void showProgress() {
        // hideProgress first dismisses a showing dialog, then the single lazily created dialog is
        // made cancelable and shown again.
        this.hideProgress();
        if(this.progressDialog == null) {
            this.progressDialog = new LoadingDialog((Context)this);
        }

        LoadingDialog dialog = this.progressDialog;
        if(dialog != null) {
            dialog.setCancelable(true);
        }

        dialog = this.progressDialog;
        if(dialog != null) {
            dialog.show();
        }

    }

    /**
     * Does nothing until a dialog exists, and dismisses it only while it is showing.
     */
    private final void hideProgress() {
        if(this.progressDialog != null) {
            LoadingDialog $receiver$iv = this.progressDialog;
            Boolean isShowing;
            if($receiver$iv != null) {
                isShowing = Boolean.valueOf($receiver$iv.isShowing());
            } else {
                isShowing = null;
            }

            if(isShowing == null) {
                Intrinsics.throwNpe();
            }

            boolean showing = isShowing.booleanValue();
            if(showing) {
                LoadingDialog dialog = this.progressDialog;
                if(dialog != null) {
                    dialog.dismiss();
                }
            }
        }

    }

    protected void onStart() {
        super.onStart();
        // The page view is logged under the action bar's title; String.valueOf turns a null title
        // into the text "null", and without an action bar nothing is sent.
        if(this.getSupportActionBar() != null) {
            AnalyticsLogger logger = AnalyticsLogger.Companion.getInstance();
            ActionBar actionBar = this.getSupportActionBar();
            if(actionBar == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(actionBar, "supportActionBar!!");
            logger.sendPageView(String.valueOf(actionBar.getTitle()));
        }

    }

    protected void onDestroy() {
        // Cleared before super.onDestroy so view model callbacks cannot reach views while the
        // activity is torn down; clear keeps the container reusable, unlike dispose.
        this.compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * item may be null here; when its id is 16908332 a Retry event goes to the view model, and in
     * every case the superclass decides the return value.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Integer itemId;
        if(item != null) {
            itemId = Integer.valueOf(item.getItemId());
        } else {
            itemId = null;
        }

        if(itemId != null && itemId.intValue() == 16908332) {
            MileageListViewModel viewModel = this.getViewModel();
            MileageListViewModel.UiEvent.Retry event = MileageListViewModel.UiEvent.Retry.INSTANCE;
            viewModel.dispatchUiEvent((MileageListViewModel.UiEvent)event);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * super runs first, then a Refresh event is sent to the same view model.
     */
    public void onBackPressed() {
        super.onBackPressed();
        MileageListViewModel viewModel = this.getViewModel();
        MileageListViewModel.UiEvent.Refresh event = MileageListViewModel.UiEvent.Refresh.INSTANCE;
        viewModel.dispatchUiEvent((MileageListViewModel.UiEvent)event);
    }

    private final MileageListViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (MileageListViewModel)delegate.getValue();
    }

    private final RecyclerAdapter<MileageRow> getAdapter() {
        Lazy delegate = this.adapter$delegate;
        KProperty property = $$delegatedProperties[1];
        return (RecyclerAdapter)delegate.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Caches each findViewById result by id; a null result is stored but still counts as a miss,
     * so that id is looked up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    // Obtains the view model from the injected factory on first access.
    private final class ViewModelInitializer extends Lambda<MileageListViewModel> implements Function0<MileageListViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        public final MileageListViewModel invoke() {
            // ViewModelProviders.of with the injected factory returns the view model scoped to
            // this activity, so a rotation gets the same instance back; getFactory throws if
            // injection has not run yet.
            return ViewModelProviders.of((FragmentActivity)MileageActivity.this, MileageActivity.this.getFactory()).get(MileageListViewModel.class);
        }
    }

    // Builds the list adapter on first access.
    private final class AdapterInitializer extends Lambda<RecyclerAdapter<MileageRow>> implements Function0<RecyclerAdapter<MileageRow>> {
        AdapterInitializer() {
            super(0);
        }

        public final RecyclerAdapter<MileageRow> invoke() {
            // The adapter is given cellStyleCallback to choose the layout and holder for each row.
            return new RecyclerAdapter<>(MileageActivity.this.cellStyleCallback);
        }
    }
}
