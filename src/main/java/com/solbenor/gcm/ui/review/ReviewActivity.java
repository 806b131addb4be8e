/*
 * Runs the order review screen. It builds its ReviewViewModel through the factory and feeds the
 * view model's run method with streams of text and rating changes. It renders the UiResult values
 * that come back onto views, dialogs, snackbars and toasts. Clicks, dialog buttons and menu-row
 * rating changes become UiEvent objects passed to dispatchUiEvent. onCreate must set the content
 * view, then subscribe, then read the intent, in that order, and both subscriptions join the
 * activity's disposables. Views are found through a per-activity id-to-view cache.
 */
package com.solbenor.gcm.ui.review;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.dialog.LoadingDialog;
import com.solbenor.gcm.app.view.CustomAppCombatRatingBar;
import com.solbenor.gcm.model.order.OrderMenu;
import com.solbenor.gcm.model.order.OrderRider;
import com.solbenor.gcm.model.review.ReviewCellType;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.ui.common.activity.BaseActivity;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.ui.common.base.ChangeEvent;
import com.solbenor.gcm.ui.common.base.RecyclerAdapter;
import com.solbenor.gcm.ui.review.adapter.OrderMenuViewHolder;
import com.solbenor.gcm.util.AnalyticsLogger;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.review3.ReviewViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRatingBar;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReviewActivity extends BaseActivity
        implements OrderMenuViewHolder.RatingChangeListener {

	/**
	 * Property metadata for the two lazy delegates: index 0 describes viewModel and index 1
	 * describes adapter, and each getter reads its matching entry.
	 */
	static final KProperty[] delegatedProperties = {
			(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReviewActivity.class),
					"viewModel", "getViewModel()Lcom/solbenor/gcm/viewmodel/review/ReviewViewModel;")),
			(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReviewActivity.class),
					"adapter", "getAdapter()Lcom/solbenor/gcm/ui/common/recycler/RecyclerAdapter;"))};

	public static final Companion Companion = new Companion(null);

	/**
	 * Must be assigned through setFactory before onCreate reaches bindEvents, because the first
	 * getViewModel call builds the view model with it.
	 */
	public ViewModelProvider.Factory factory;

	/**
	 * Id-to-view cache used by _$_findCachedViewById, created on the first lookup.
	 */
	private HashMap cachedViews;

	/**
	 * Built on first access by ViewModelLoader; the same instance is returned on every later
	 * access.
	 */
	private final Lazy viewModelLazy = LazyKt.lazy((Function0) new ViewModelLoader());
	/**
	 * Built on first access by AdapterLoader with cellStyleProvider; setupRecyclerView and
	 * bindMenuItem share this one adapter.
	 */
	private final Lazy adapterLazy = LazyKt.lazy((Function0) new AdapterLoader());
	/**
	 * Created in initFromIntent and toggled by ShowProgress and HideProgress results; the
	 * isShowing checks make repeated results of either kind harmless.
	 */
	private LoadingDialog progressDialog;

	/**
	 * Reading the factory while it is null throws UninitializedPropertyAccessException instead of
	 * returning null.
	 */
	public final ViewModelProvider.Factory getFactory() {
		ViewModelProvider.Factory factory = this.factory;
		if (factory == null) {
			Intrinsics.throwUninitializedPropertyAccessException("factory");
		}
		return factory;
	}

	public final void setFactory(ViewModelProvider.Factory factory) {
		Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
		this.factory = factory;
	}

	/**
	 * The first call runs ViewModelLoader; later calls return the cached view model.
	 */
	public final ReviewViewModel getViewModel() {
		Lazy lazy = viewModelLazy;
		KProperty property = ReviewActivity.delegatedProperties[0];
		return (ReviewViewModel) lazy.getValue();
	}

	private final RecyclerAdapter<ReviewCellType> getAdapter() {
		Lazy lazy = adapterLazy;
		KProperty property = ReviewActivity.delegatedProperties[1];
		return (RecyclerAdapter) lazy.getValue();
	}

	/**
	 * Ties view types to layouts: getCellStyle returns a layout resource id as the view type, and
	 * createViewHolderForCellStyle inflates that same id. Only Body cells are supported, and any
	 * other cell type throws.
	 */
	private final RecyclerAdapter.CellStyleProvider<ReviewCellType> cellStyleProvider = new RecyclerAdapter.CellStyleProvider<ReviewCellType>() {
		@Override
		public BaseViewHolder<ReviewCellType> createViewHolderForCellStyle(
				ViewGroup parent, int viewType) {

			Intrinsics.checkParameterIsNotNull(parent, "parent");
			String emptyError = "Not Found ReviewViewType!!";
			// viewType is the layout id chosen by getCellStyle, so it is inflated directly;
			// attachToRoot is false because the RecyclerView attaches the row itself.
			Object rootView2 = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
			switch (viewType) {
				case R.layout.row_review_menu_rating:
					View orderMenuViewView = (View) rootView2;
					OrderMenuViewHolder.RatingChangeListener ratingChangeListener = (OrderMenuViewHolder.RatingChangeListener) ReviewActivity.this;
					CompositeDisposable disposables = ReviewActivity.this.getDisposables();
					// The activity itself receives row rating changes, and the holder's
					// subscriptions are added to the activity's disposables.
					return (BaseViewHolder) (new OrderMenuViewHolder(orderMenuViewView, ratingChangeListener, disposables));
				default:
					throw new RuntimeException(emptyError);
			}

		}

		@Override
		public int getCellStyle(int position, ReviewCellType item) {
			Intrinsics.checkParameterIsNotNull(item, "item");
			String error = "Not Found Cell Style!!";
			if (item instanceof ReviewCellType.Body) {
				return R.layout.row_review_menu_rating;
			} else if (item instanceof ReviewCellType.Empty) {
				// Empty cells have no layout, so asking for one fails here instead of rendering a
				// blank row.
				throw new RuntimeException(error);
			} else {
				throw new NoWhenBranchMatchedException();
			}
		}
	};

	/**
	 * Intent extra keys read by initFromIntent; if both are missing or empty, the activity
	 * finishes.
	 */
	public static final String EXTRA_ORDER_INFO = "extra_order_info";
	public static final String EXTRA_ORDER_ID = "extra_order_ido";
	public static final String NOT_FOUND_CELL_TYPE = "Not Found Cell Style!!";
	public static final String NOT_FOUND_VIEW_TYPE = "Not Found ReviewViewType!!";
	/**
	 * Store link prefixes. openStoreListing appends the package name and tries the market scheme
	 * before the web URL.
	 */
	public static final String URI_MARKET = "market://details?id=";
	public static final String URI_PLAY_STORE = "https://play.google.com/store/apps/details?id=";
	/**
	 * Glide size multiplier: 0.1 loads a preview at a tenth of the full size.
	 */
	public static final float SIZE_THUMBNAIL_MENU = 0.1F;
	public static final float EMPTY_RATING_BAR = 0.0F;
	public static final int DRAWABLE_RES_ZERO = 0;
	/**
	 * Appended to the rider's name to form the rider label.
	 */
	public static final String RIDER = " 라이더님";
	/**
	 * Body text size of the attention popup, applied with unit 1 (COMPLEX_UNIT_DIP), so it is
	 * 13dp.
	 */
	public static final float TEXT_SIZE_ATTENTION_POPUP = 13.0F;

	/**
	 * Picks the first view-model event from the intent. A non-empty order id wins and sends
	 * LoadOrder(id); otherwise the order info goes out with Initialize. For example, an empty id
	 * with info present gives Initialize(info, ""). With no intent nothing is dispatched, but the
	 * dialog, toolbar and list are still set up.
	 */
	private final void initFromIntent() {
		if (getIntent() != null) {
			String orderInfo = getIntent().getStringExtra(EXTRA_ORDER_INFO);
			String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);

			// With neither extra present the activity finishes and stops here.
			if ((orderInfo == null || orderInfo.length() == 0)
					&& (orderId == null || orderId.length() == 0)) {
				finish();
				return;
			}

			ReviewViewModel viewModel = this.getViewModel();
			ReviewViewModel.UiEvent event;
			// An empty id here means orderInfo is non-empty, because the check above already
			// finished the activity when both were empty.
			if (orderId == null || orderId.length() == 0) {
				Intrinsics.checkExpressionValueIsNotNull(orderInfo, "order");
				event = new ReviewViewModel.UiEvent.Initialize(orderInfo, orderId);
			} else {
				event = new ReviewViewModel.UiEvent.LoadOrder(orderId);
			}
			viewModel.dispatchUiEvent(event);
		}

		this.progressDialog = new LoadingDialog((Context) this);
		this.setupToolbar();
		this.setupRecyclerView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before bindEvents, which looks up its views.
		this.setContentView(R.layout.activity_review);
		// Subscribing first means the result stream is already observed when initFromIntent
		// dispatches the first event.
		this.bindEvents();
		this.initFromIntent();
	}

	private final void setupToolbar() {
		this.setSupportActionBar((Toolbar) this._$_findCachedViewById(R.id.toolbar));
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

	}

	/**
	 * Gives the menu list a vertical linear layout manager and the shared lazy adapter.
	 */
	private final void setupRecyclerView() {
		RecyclerAdapter adapter2 = getAdapter();

		RecyclerView recyclerMenuList = (RecyclerView) this._$_findCachedViewById(R.id.recyclerMenuList);
		Intrinsics.checkExpressionValueIsNotNull(recyclerMenuList, "recyclerMenuList");
		recyclerMenuList.setLayoutManager(new LinearLayoutManager((Context) this));
		recyclerMenuList = (RecyclerView) this._$_findCachedViewById(R.id.recyclerMenuList);
		Intrinsics.checkExpressionValueIsNotNull(recyclerMenuList, "recyclerMenuList");
		recyclerMenuList.setAdapter(adapter2);
	}

	/**
	 * Connects views and view model in both directions. The four input streams go into
	 * viewModel.run, and its results are handled on the main thread. The three click streams are
	 * merged and dispatched as UiEvent values. Both subscriptions are added to the activity's
	 * disposables.
	 */
	@SuppressLint(value = {"SetTextI18n"})
	private final void bindEvents() {
		ReviewViewModel viewModel = this.getViewModel();

		// The identity map passes each text change event through unchanged and only fixes the
		// stream's element type.
		Observable textChangeReview = RxTextView.textChangeEvents((EditText) this._$_findCachedViewById(R.id.editReview)).map((Function) TextChangeIdentityMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(textChangeReview, "RxTextView.textChangeEvents(editReview).map { it }");

		Observable riderChange = RxTextView.textChangeEvents((EditText) this._$_findCachedViewById(R.id.editReviewRider)).map((Function) RiderTextChangeIdentityMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(riderChange, "RxTextView.textChangeEve\u2026itReviewRider).map { it }");

		Observable menuRatingChange = RxRatingBar.ratingChangeEvents((CustomAppCombatRatingBar) this._$_findCachedViewById(R.id.ratingBarMenu));
		Intrinsics.checkExpressionValueIsNotNull(menuRatingChange, "RxRatingBar.ratingChangeEvents(ratingBarMenu)");

		Observable riderRatingChange = RxRatingBar.ratingChangeEvents((CustomAppCombatRatingBar) this._$_findCachedViewById(R.id.ratingBarRider));
		Intrinsics.checkExpressionValueIsNotNull(riderRatingChange, "RxRatingBar.ratingChangeEvents(ratingBarRider)");
		// observeOn moves result handling to the main thread, since most branches touch views or
		// dialogs.
		Disposable subscription = viewModel.run(textChangeReview, riderChange, menuRatingChange, riderRatingChange).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ReviewViewModel.UiResult>() {
			@Override
			public final void accept(ReviewViewModel.UiResult result) {
				// Results are matched by type in this chain; a type not listed here is ignored.
				if (result instanceof ReviewViewModel.UiResult.Finish) {
					ReviewActivity.this.finish();
				} else if (result instanceof ReviewViewModel.UiResult.ErrorMessage) {
					ReviewActivity.this.showMessageDialog(((ReviewViewModel.UiResult.ErrorMessage) result).getMessage());
				} else if (result instanceof ReviewViewModel.UiResult.ShowProgress) {
					if (!ReviewActivity.this.progressDialog.isShowing()) {
						ReviewActivity.this.progressDialog.show();
					}
				} else if (result instanceof ReviewViewModel.UiResult.HideProgress) {
					if (ReviewActivity.this.progressDialog.isShowing()) {
						ReviewActivity.this.progressDialog.dismiss();
					}
				} else if (result instanceof ReviewViewModel.UiResult.RiderReviewHint) {
					EditText editReviewRider = (EditText) ReviewActivity.this._$_findCachedViewById(R.id.editReviewRider);
					Intrinsics.checkExpressionValueIsNotNull(editReviewRider, "editReviewRider");
					editReviewRider.setHint((CharSequence) ReviewActivity.this.getString(((ReviewViewModel.UiResult.RiderReviewHint) result).getHint()));
				} else if (result instanceof ReviewViewModel.UiResult.MenuReviewHint) {
					EditText editReview = (EditText) ReviewActivity.this._$_findCachedViewById(R.id.editReview);
					Intrinsics.checkExpressionValueIsNotNull(editReview, "editReview");
					editReview.setHint((CharSequence) ReviewActivity.this.getString(((ReviewViewModel.UiResult.MenuReviewHint) result).getHint()));
				} else if (result instanceof ReviewViewModel.UiResult.MenuInfo) {
					ReviewViewModel.UiResult.MenuInfo menuInfo = (ReviewViewModel.UiResult.MenuInfo) result;
					Restaurant restaurant = menuInfo.getOrder().getRestaurant();
					// A missing restaurant leaves both thumbnail and name null, so bindMenuItem
					// skips the image load and sets an empty name.
					String thumbnail = restaurant != null ? restaurant.getThumbnail() : null;
					Integer ratingColor = menuInfo.getRatingColor();
					Restaurant nameRestaurant = menuInfo.getOrder().getRestaurant();
					ReviewActivity.this.bindMenuItem(thumbnail, ratingColor, nameRestaurant != null ? nameRestaurant.getName() : null,
							menuInfo.getRecyclerViewEvent());
				} else if (result instanceof ReviewViewModel.UiResult.RiderInfo) {
					ReviewViewModel.UiResult.RiderInfo riderInfo = (ReviewViewModel.UiResult.RiderInfo) result;
					OrderRider rider = riderInfo.getOrder().getRider();
					// The rider's name is joined with the RIDER suffix to form the label text.
					ReviewActivity.this.bindRiderInfo(Intrinsics.stringPlus(rider != null ? rider.getName() : null, RIDER),
							riderInfo.getRatingColor());
				} else if (result instanceof ReviewViewModel.UiResult.MenuListVisibility) {
					ReviewActivity.this.setMenuListVisibility(((ReviewViewModel.UiResult.MenuListVisibility) result).getVisibility());
				} else if (result instanceof ReviewViewModel.UiResult.Title) {
					ActionBar supportActionBar = ReviewActivity.this.getSupportActionBar();
					if (supportActionBar != null) {
						ReviewViewModel.UiResult.Title title = (ReviewViewModel.UiResult.Title) result;
						// Outside PB restaurants the title holds a string resource id
						supportActionBar.setTitle((CharSequence) (!title.isPbRestaurantType()
								? ReviewActivity.this.getString(Integer.parseInt(title.getTitle())) : title.getTitle()));
					}
				} else if (result instanceof ReviewViewModel.UiResult.StoreReviewPopup) {
					ReviewViewModel.UiResult.StoreReviewPopup popup = (ReviewViewModel.UiResult.StoreReviewPopup) result;
					ReviewActivity.this.showConfirmDialog(popup.getContent(), popup.getPositive(), popup.getNeutral());
				} else if (result instanceof ReviewViewModel.UiResult.SendAnalytics) {
					AnalyticsLogger instance = AnalyticsLogger.Companion.getInstance();
					ReviewViewModel.UiResult.SendAnalytics analytics = (ReviewViewModel.UiResult.SendAnalytics) result;
					String category = ReviewActivity.this.getString(analytics.getCategory());
					Intrinsics.checkExpressionValueIsNotNull(category, "getString(result.category)");
					String action = ReviewActivity.this.getString(analytics.getAction());
					Intrinsics.checkExpressionValueIsNotNull(action, "getString(result.action)");
					String label;
					// A null label id becomes an empty string, so sendEventView always gets three
					// strings.
					if (analytics.getLabel() != null) {
						label = ReviewActivity.this.getString(analytics.getLabel().intValue());
					} else {
						label = "";
					}
					Intrinsics.checkExpressionValueIsNotNull(label,
							"if (result.label != null\u2026ing(result.label) else \"\"");
					instance.sendEventView(category, action, label);
				} else if (result instanceof ReviewViewModel.UiResult.OpenStore) {
					ReviewActivity.this.openStoreListing();
				} else if (result instanceof ReviewViewModel.UiResult.ShowToast) {
					Toast.makeText((Context) ReviewActivity.this,
							((ReviewViewModel.UiResult.ShowToast) result).getToastMessage(), Toast.LENGTH_SHORT).show();
				} else if (result instanceof ReviewViewModel.UiResult.RiderReviewError) {
					ReviewViewModel.UiResult.RiderReviewError riderError = (ReviewViewModel.UiResult.RiderReviewError) result;
					ReviewActivity.this.showRiderSnackbar(riderError.getMessage(), riderError.getContent());
				} else if (result instanceof ReviewViewModel.UiResult.AttentionPopup) {
					ReviewViewModel.UiResult.AttentionPopup attention = (ReviewViewModel.UiResult.AttentionPopup) result;
					ReviewActivity.this.showCustomViewDialog(attention.getTvContent(), attention.getTitle(), attention.getPositive());
				} else if (result instanceof ReviewViewModel.UiResult.MenuReviewError) {
					ReviewViewModel.UiResult.MenuReviewError menuError = (ReviewViewModel.UiResult.MenuReviewError) result;
					ReviewActivity.this.showMenuSnackbar(menuError.getMessage(), menuError.getContent());
				} else if (result instanceof ReviewViewModel.UiResult.WriteButtonEnable) {
					ReviewActivity.this.setWriteButtonEnabled(((ReviewViewModel.UiResult.WriteButtonEnable) result).isEnable());
				} else if (result instanceof ReviewViewModel.UiResult.MenuRatingState) {
					ReviewActivity.this.showMenuRatingState();
				} else if (result instanceof ReviewViewModel.UiResult.RiderReviewInput) {
					ReviewActivity.this.showRiderReviewInput();
				} else if (result instanceof ReviewViewModel.UiResult.RiderRatingState) {
					ReviewActivity.this.showRiderRatingState();
				} else if (result instanceof ReviewViewModel.UiResult.MenuReviewInput) {
					ReviewActivity.this.showMenuReviewInput(((ReviewViewModel.UiResult.MenuReviewInput) result).isMenuViewVisibility());
				} else if (result instanceof ReviewViewModel.UiResult.ContentDialog) {
					ReviewViewModel.UiResult.ContentDialog dialog = (ReviewViewModel.UiResult.ContentDialog) result;
					ReviewActivity.this.showTitleContentDialog(dialog.getTitle(), dialog.getContent(), dialog.getPositive());
				} else if (result instanceof ReviewViewModel.UiResult.StringContentDialog) {
					ReviewViewModel.UiResult.StringContentDialog dialog = (ReviewViewModel.UiResult.StringContentDialog) result;
					ReviewActivity.this.showTitleStringDialog(dialog.getTitle(), dialog.getContent(), dialog.getPositive());
				} else if (result instanceof ReviewViewModel.UiResult.FinishWithResult) {
					ReviewActivity.this.finishWithResultOk();
				}
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(subscription, "viewModel.run(RxTextView\u2026vityResult()\n\t\t\t\t\t}\n\t\t\t\t}");
		DisposableExtensionsKt.addTo(subscription, this.getDisposables());

		// Each click source is turned into its UiEvent before merging, so the sink only sees
		// events. The write button gives ReviewSubmitClick, the menu title gives MenuTitleClick
		// and the attention text gives AttentionClick.
		Observable clicks = Observable.mergeArray(new ObservableSource[]{
				RxView.clicks((Button) this._$_findCachedViewById(R.id.btnReviewWrite))
						.map((Function) WriteClickToEventMapper.INSTANCE),
				RxView.clicks((AppCompatTextView) this._$_findCachedViewById(R.id.tvCellMenuTitle))
						.map(new Function<Object, ReviewViewModel.UiEvent.MenuTitleClick>() {
							@Override
							public final ReviewViewModel.UiEvent.MenuTitleClick apply(Object it) {
								Intrinsics.checkParameterIsNotNull(it, "it");
								RecyclerView recyclerMenuList = (RecyclerView) ReviewActivity.this._$_findCachedViewById(R.id.recyclerMenuList);
								Intrinsics.checkExpressionValueIsNotNull(recyclerMenuList, "recyclerMenuList");
								// The list's visibility at click time travels with the event: true
								// means the list was open when the title was tapped.
								boolean isListVisible = recyclerMenuList.getVisibility() == View.VISIBLE;
								return new ReviewViewModel.UiEvent.MenuTitleClick(isListVisible);
							}
						}),
				RxView.clicks((AppCompatTextView) this._$_findCachedViewById(R.id.tvReviewAttention))
						.map(new Function<Object, ReviewViewModel.UiEvent.AttentionClick>() {
							@Override
							public final ReviewViewModel.UiEvent.AttentionClick apply(Object it) {
								Intrinsics.checkParameterIsNotNull(it, "it");
								// A new TextView is built per click, so each AttentionClick
								// carries its own view to show in the dialog.
								TextView tvContent = new TextView((Context) ReviewActivity.this);
								tvContent.setText((CharSequence) ReviewActivity.this.getString(R.string.review_attention_text));
								tvContent.setTextSize(1, TEXT_SIZE_ATTENTION_POPUP);
								return new ReviewViewModel.UiEvent.AttentionClick(tvContent);
							}
						})});
		// Callable reference bound to this activity's view model; it is the sink for the merged
		// clicks.
		Function1 dispatchUiEvent = (Function1) new DispatchUiEventFunction(this.getViewModel());
		Disposable eventSubscription = clicks.subscribe((Consumer) new FunctionConsumer(dispatchUiEvent));
		Intrinsics.checkExpressionValueIsNotNull(eventSubscription, "Observable.mergeArray(\n\t\u2026ewModel::dispatchUiEvent)");
		DisposableExtensionsKt.addTo(eventSubscription, this.getDisposables());
	}

	/**
	 * Opens this app's store listing. If no activity handles the market URI, it falls back to the
	 * web page.
	 */
	private final void openStoreListing() {
		try {
			this.startActivity(new Intent(
					"android.intent.action.VIEW", Uri.parse("market://details?id=" + this.getPackageName())));
		} catch (ActivityNotFoundException notFound) {
			this.startActivity(new Intent(
					"android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
		}
	}

	/**
	 * setResult must come before finish for RESULT_OK to reach the caller.
	 */
	private final void finishWithResultOk() {
		this.setResult(RESULT_OK);
		this.finish();
	}

	/**
	 * Shows the given TextView as the dialog body under a centred title; title and positive are
	 * string resource ids.
	 */
	private final void showCustomViewDialog(TextView tvContent, int title, int positive) {
		(new MaterialDialog.Builder((Context) this)).customView((View) tvContent, true).titleGravity(GravityEnum.CENTER).title((CharSequence) getString(title)).positiveText((CharSequence) getString(positive)).show();
	}

	private final void showMessageDialog(String message) {
		(new MaterialDialog.Builder((Context) this)).content((CharSequence) message).positiveText((CharSequence) getString(R.string.ok)).show();
	}

	/**
	 * Store review prompt. Positive sends StoreReviewPositiveClick and neutral sends the cancel
	 * analytics event. The dismiss listener sends StoreReviewAgreeClick whenever the dialog is
	 * dismissed, however it closes, so it can follow either button event.
	 */
	private final void showConfirmDialog(int content, int positive, int neutral) {
		(new MaterialDialog.Builder((Context) this)).content((CharSequence) getString(content)).positiveText((CharSequence) getString(positive)).neutralText((CharSequence) getString(neutral)).onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public final void onClick(MaterialDialog dialog, DialogAction which) {
				Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
				Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
				ReviewActivity.this.getViewModel().dispatchUiEvent(ReviewViewModel.UiEvent.StoreReviewPositiveClick.INSTANCE);
			}
		}).onNeutral(new MaterialDialog.SingleButtonCallback() {
			@Override
			public final void onClick(MaterialDialog dialog, DialogAction which) {
				Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
				Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
				ReviewActivity.this.getViewModel().dispatchUiEvent((ReviewViewModel.UiEvent) (new ReviewViewModel.UiEvent.AnalyticsEvent(R.string.event_view_category_sub_popup, R.string.event_view_action_store_review_popup, R.string.event_view_label_cancel)));
			}
		}).dismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public final void onDismiss(DialogInterface it) {
				ReviewActivity.this.getViewModel().dispatchUiEvent(ReviewViewModel.UiEvent.StoreReviewAgreeClick.INSTANCE);
			}
		}).show();
	}

	/**
	 * Passes content as a resource id straight to the builder, whereas showTitleStringDialog
	 * resolves it with getString first; both centre title and content.
	 */
	private final void showTitleContentDialog(int title, int content, int positive) {
		(new MaterialDialog.Builder((Context) this)).title((CharSequence) getString(title)).titleGravity(GravityEnum.CENTER).content(content).contentGravity(GravityEnum.CENTER).positiveText((CharSequence) getString(positive)).show();
	}

	private final void showTitleStringDialog(int title, int content, int positive) {
		(new MaterialDialog.Builder((Context) this)).title((CharSequence) getString(title)).titleGravity(GravityEnum.CENTER).content((CharSequence) getString(content)).contentGravity(GravityEnum.CENTER).positiveText((CharSequence) getString(positive)).show();
	}

	/**
	 * Hides the menu review text, menu title and menu list. It then asks the view model to check
	 * the write button by whether the rider bar has a rating: 0.0 gives false and 2.5 gives true.
	 */
	private final void showRiderRatingState() {
		EditText editReview = (EditText) this._$_findCachedViewById(R.id.editReview);
		Intrinsics.checkExpressionValueIsNotNull(editReview, "editReview");
		editReview.setVisibility(View.GONE);
		AppCompatTextView tvCellMenuTitle = (AppCompatTextView) this._$_findCachedViewById(R.id.tvCellMenuTitle);
		Intrinsics.checkExpressionValueIsNotNull(tvCellMenuTitle, "tvCellMenuTitle");
		tvCellMenuTitle.setVisibility(View.GONE);

		RecyclerView recyclerMenuList = (RecyclerView) this._$_findCachedViewById(R.id.recyclerMenuList);
		Intrinsics.checkExpressionValueIsNotNull(recyclerMenuList, "recyclerMenuList");
		recyclerMenuList.setVisibility(View.GONE);

		ReviewViewModel viewModel = this.getViewModel();
		CustomAppCombatRatingBar ratingBarRider = (CustomAppCombatRatingBar) this._$_findCachedViewById(R.id.ratingBarRider);
		Intrinsics.checkExpressionValueIsNotNull(ratingBarRider, "ratingBarRider");

		viewModel.dispatchUiEvent(new ReviewViewModel.UiEvent.RatingBarReviewButtonCheck(ratingBarRider.getRating() != 0.0F));
	}

	/**
	 * Shows the menu review field and shows the menu title only when isMenuViewVisibility is true.
	 * It always reports true to RatingBarReviewButtonCheck.
	 */
	private final void showMenuReviewInput(boolean isMenuViewVisibility) {
		this.setMenuTitleVisibility(isMenuViewVisibility);
		EditText editReview = (EditText) this._$_findCachedViewById(R.id.editReview);
		Intrinsics.checkExpressionValueIsNotNull(editReview, "editReview");
		editReview.setVisibility(View.VISIBLE);
		this.getViewModel().dispatchUiEvent(new ReviewViewModel.UiEvent.RatingBarReviewButtonCheck(true));
	}

	private final void setMenuTitleVisibility(boolean visibility) {
		AppCompatTextView tvCellMenuTitle = (AppCompatTextView) this._$_findCachedViewById(R.id.tvCellMenuTitle);
		Intrinsics.checkExpressionValueIsNotNull(tvCellMenuTitle, "tvCellMenuTitle");
		tvCellMenuTitle.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}

	/**
	 * Hides the rider review field and reports whether the menu bar has a rating: 3.5 gives true
	 * and 0.0 gives false.
	 */
	private final void showMenuRatingState() {
		EditText editReviewRider = (EditText) this._$_findCachedViewById(R.id.editReviewRider);
		Intrinsics.checkExpressionValueIsNotNull(editReviewRider, "editReviewRider");
		editReviewRider.setVisibility(View.GONE);

		ReviewViewModel viewModel = this.getViewModel();
		CustomAppCombatRatingBar ratingBarMenu = (CustomAppCombatRatingBar) this._$_findCachedViewById(R.id.ratingBarMenu);
		Intrinsics.checkExpressionValueIsNotNull(ratingBarMenu, "ratingBarMenu");
		viewModel.dispatchUiEvent(new ReviewViewModel.UiEvent.RatingBarReviewButtonCheck(ratingBarMenu.getRating() != 0.0F));
	}

	/**
	 * Shows the rider review field and always reports true to RatingBarReviewButtonCheck.
	 */
	private final void showRiderReviewInput() {
		EditText editReviewRider = (EditText) this._$_findCachedViewById(R.id.editReviewRider);
		Intrinsics.checkExpressionValueIsNotNull(editReviewRider, "editReviewRider");
		editReviewRider.setVisibility(View.VISIBLE);

		this.getViewModel().dispatchUiEvent(new ReviewViewModel.UiEvent.RatingBarReviewButtonCheck(true));
	}

	/**
	 * Duration -1 is Snackbar.LENGTH_SHORT. The rider field is then refilled with riderName and
	 * the cursor moved to its end, so typing continues after the restored text.
	 */
	private final void showRiderSnackbar(int message, String riderName) {
		Snackbar.make((Button) this._$_findCachedViewById(R.id.btnReviewWrite), (CharSequence) getString(message), -1).show();
		EditText editReviewRider = (EditText) this._$_findCachedViewById(R.id.editReviewRider);
		editReviewRider.setText((CharSequence) riderName);
		editReviewRider = (EditText) this._$_findCachedViewById(R.id.editReviewRider);
		EditText editReviewRiderText = (EditText) this._$_findCachedViewById(R.id.editReviewRider);
		Intrinsics.checkExpressionValueIsNotNull(editReviewRiderText, "editReviewRider");
		editReviewRider.setSelection(editReviewRiderText.getText().length());
	}

	/**
	 * Does nothing when message is null. Otherwise it shows the snackbar and restores menuText
	 * with the cursor at its end.
	 */
	private final void showMenuSnackbar(Integer message, String menuText) {
		if (message != null) {
			Snackbar.make((Button) this._$_findCachedViewById(R.id.btnReviewWrite), (CharSequence) getString(message.intValue()), -1).show();
			EditText editReview = (EditText) this._$_findCachedViewById(R.id.editReview);
			editReview.setText((CharSequence) menuText);
			editReview = (EditText) this._$_findCachedViewById(R.id.editReview);
			EditText editReviewText = (EditText) this._$_findCachedViewById(R.id.editReview);
			Intrinsics.checkExpressionValueIsNotNull(editReviewText, "editReview");
			editReview.setSelection(editReviewText.getText().length());
		}

	}

	/**
	 * The toolbar home button is handled here: it sends RetryImageLoad to the view model and
	 * reports the item as handled. A null item or any other id goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Integer itemId = item != null ? item.getItemId() : null;
		boolean handled;
		if (itemId != null && itemId == android.R.id.home) {
			this.getViewModel().dispatchUiEvent(ReviewViewModel.UiEvent.RetryImageLoad.INSTANCE);
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	/**
	 * Fills the menu header. It loads the thumbnail only when non-empty and tints the rating bar
	 * with ratingColor, or colorPrimary when that is null. It then sets the name and hands
	 * changeEvent to the shared adapter to update the rows.
	 */
	private final void bindMenuItem(String thumbnail, Integer ratingColor,
	                                String name, ChangeEvent<ReviewCellType> changeEvent) {
		if (thumbnail != null && thumbnail.length() != 0) {
			// thumbnail(0.1F) shows a tenth-size preview while the full image loads, and the
			// placeholder covers the wait before that.
			GlideFacade.with((FragmentActivity) this).load(thumbnail).placeholder(R.drawable.placeholder).thumbnail(0.1F).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) this._$_findCachedViewById(R.id.imgMenu));
		}

		((CustomAppCombatRatingBar) this._$_findCachedViewById(R.id.ratingBarMenu)).setRatingStartProgressColorValue(ratingColor != null ? ratingColor.intValue() : ContextCompat.getColor((Context) this, R.color.colorPrimary));
		TextView tvMenu = (TextView) this._$_findCachedViewById(R.id.tvMenu);
		Intrinsics.checkExpressionValueIsNotNull(tvMenu, "tvMenu");
		tvMenu.setText((CharSequence) name);
		this.getAdapter().onReceivedRecyclerEvent(changeEvent);
	}

	/**
	 * Sets the rider label and tints the rider bar with ratingColor, or colorPrimary when that is
	 * null.
	 */
	@SuppressLint(value = {"SetTextI18n"})
	private final void bindRiderInfo(String name, Integer ratingColor) {
		TextView tvRider = (TextView) this._$_findCachedViewById(R.id.tvRider);
		Intrinsics.checkExpressionValueIsNotNull(tvRider, "tvRider");
		tvRider.setText((CharSequence) name);
		((CustomAppCombatRatingBar) this._$_findCachedViewById(R.id.ratingBarRider)).setRatingStartProgressColorValue(ratingColor != null ? ratingColor.intValue() : ContextCompat.getColor((Context) this, R.color.colorPrimary));
	}

	/**
	 * visibility is a View constant applied to the list, and the arrow follows it: VISIBLE (0)
	 * shows the top arrow, while GONE or INVISIBLE shows the bottom arrow.
	 */
	private final void setMenuListVisibility(int visibility) {
		((AppCompatTextView) this._$_findCachedViewById(R.id.tvCellMenuTitle)).setCompoundDrawablesWithIntrinsicBounds(0, 0, visibility != 0 ? R.mipmap.btn_arrow_bottom : R.mipmap.btn_arrow_top, 0);
		RecyclerView recyclerMenuList = (RecyclerView) this._$_findCachedViewById(R.id.recyclerMenuList);
		Intrinsics.checkExpressionValueIsNotNull(recyclerMenuList, "recyclerMenuList");
		recyclerMenuList.setVisibility(visibility);
	}

	/**
	 * Enabled buttons get the gray_21 background and disabled ones gray_d0, so the look matches
	 * the state.
	 */
	private final void setWriteButtonEnabled(boolean enable) {
		Button btnReviewWrite = (Button) this._$_findCachedViewById(R.id.btnReviewWrite);
		Intrinsics.checkExpressionValueIsNotNull(btnReviewWrite, "btnReviewWrite");
		btnReviewWrite.setEnabled(enable);
		btnReviewWrite = (Button) this._$_findCachedViewById(R.id.btnReviewWrite);
		Intrinsics.checkExpressionValueIsNotNull(btnReviewWrite, "btnReviewWrite");
		btnReviewWrite.setBackground(ContextCompat.getDrawable((Context) this, enable ? R.color.gray_21 : R.color.gray_d0));
	}

	/**
	 * Rating changes from OrderMenuViewHolder rows are forwarded to the view model as
	 * MenuRatingChange events.
	 */
	@Override
	public void ratingChange(OrderMenu orderMenu) {
		Intrinsics.checkParameterIsNotNull(orderMenu, "orderMenu");
		this.getViewModel().dispatchUiEvent(new ReviewViewModel.UiEvent.MenuRatingChange(orderMenu));
	}

	/**
	 * Finds a view once and caches it by id. A null result is stored too, but since get then
	 * returns null, it is looked up again on the next call.
	 */
	@Override
	public View _$_findCachedViewById(int viewId) {
		if (this.cachedViews == null) {
			this.cachedViews = new HashMap();
		}

		View view = (View) this.cachedViews.get(viewId);
		if (view == null) {
			view = this.findViewById(viewId);
			this.cachedViews.put(viewId, view);
		}

		return view;
	}

	/**
	 * Empties the cache so later lookups go back to findViewById.
	 */
	@Override
	public void _$_clearFindViewByIdCache() {
		if (this.cachedViews != null) {
			this.cachedViews.clear();
		}

	}

	public ReviewActivity() {
	}

	/**
	 * Initializer for adapterLazy; it runs once, on the first getAdapter call.
	 */
	private final class AdapterLoader extends Lambda<RecyclerAdapter<ReviewCellType>> implements Function0<RecyclerAdapter<ReviewCellType>> {
		AdapterLoader() {
			super(0);
		}

		@Override
		public final RecyclerAdapter<ReviewCellType> invoke() {
			RecyclerAdapter<ReviewCellType> adapter = new RecyclerAdapter<>(cellStyleProvider);
			return adapter;
		}
	}

	/**
	 * Initializer for viewModelLazy. It gets the view model scoped to this activity through
	 * getFactory, so the factory must be set by then.
	 */
	private final class ViewModelLoader extends Lambda<ReviewViewModel> implements Function0<ReviewViewModel> {
		ViewModelLoader() {
			super(0);
		}

		@Override
		public final ReviewViewModel invoke() {
			ViewModelProvider provider = ViewModelProviders.of((FragmentActivity) ReviewActivity.this, ReviewActivity.this.getFactory());
			return (ReviewViewModel) provider.get(ReviewViewModel.class);
		}
	}

	/**
	 * Holder with no members; the public constructor only delegates to the private one.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
