/*
 * Binds the delivery-status cell of an order detail list: a four-step progress row with a status
 * icon, rider name and rider photo per step, plus step labels, times, and cancel, refresh/review
 * and re-order buttons. On each bind, onBindViewHolder first drops the click subscriptions from
 * the previous bind. It then resets every step and the refresh-button area to neutral, and lights
 * up the one step chosen by the item's delivery status. Finally it subscribes fresh click streams
 * that call DeliveryStatusListener. Views are looked up through a per-holder id cache. Every
 * subscription lives in one composite that is nested in the parent's composite.
 */
package com.solbenor.gcm.ui.order.info.delivery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.order.info.OrderDeliveryStatus;
import com.solbenor.gcm.model.order.info.OrderInfoCellType;
import com.solbenor.gcm.model.order.info.OrderInfoDeliveryStatusDisplayable;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.util.DisposableExtensionsKt;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.HashMap;

public final class DeliveryStatusViewHolder extends BaseViewHolder<OrderInfoCellType> {
    /**
     * Maps view ids to views already found under the container view; it is created on first lookup
     * and emptied by _$_clearFindViewByIdCache.
     */
    private HashMap<Integer, View> findViewCache;
    /**
     * Holds only the subscriptions made by the latest bind; it is cleared at the start of each
     * bind and is itself owned by the parent composite.
     */
    private final CompositeDisposable disposables;
    /**
     * Package-private so CancelOrderClickListener can reach it through its viewHolder field.
     */
    final DeliveryStatusListener listener;
    // Layout states of the views that only the COMPLETE branch changes, read on the first bind.
    private boolean layoutDefaultsSaved;
    private CharSequence defaultRefreshText;
    private int defaultRefreshIconVisibility;
    private int defaultRefreshButtonVisibility;
    private boolean defaultRefreshButtonEnabled;
    private int defaultReOrderVisibility;
    private int defaultReViewGuideVisibility;

    /**
     * Nesting this holder's composite inside parentDisposables means that disposing the parent
     * also disposes every click subscription made here.
     */
    public DeliveryStatusViewHolder(View itemView, CompositeDisposable parentDisposables, DeliveryStatusListener listener) {
        super(itemView);
        disposables = new CompositeDisposable();
        this.listener = listener;
        parentDisposables.add(disposables);
    }

    /**
     * Items of any other cell type return right after the base bind, leaving views and
     * subscriptions exactly as they were.
     */
    @Override public void onBindViewHolder(final OrderInfoCellType item, int position) {
        super.onBindViewHolder(item, position);
        if (!(item instanceof OrderInfoCellType.DeliveryStatus)) {
            return;
        }

        // clear() disposes the previous bind's click subscriptions but keeps the composite usable,
        // so a recycled holder never fires listeners twice or for an older item; dispose() would
        // make later add calls drop their subscriptions.
        disposables.clear();

        final OrderInfoDeliveryStatusDisplayable displayable = ((OrderInfoCellType.DeliveryStatus)item).getDisplayable();

        // Every step's rider name and photo start INVISIBLE and every icon unselected, so whatever
        // a recycled view showed for another status cannot leak into this bind; INVISIBLE keeps
        // each slot's space, unlike GONE.
        TextView riderName01 = (TextView)_$_findCachedViewById(R.id.orderInfoRiderName01);
        Intrinsics.checkExpressionValueIsNotNull(riderName01, "orderInfoRiderName01");
        riderName01.setVisibility(View.INVISIBLE);

        TextView riderName02 = (TextView)_$_findCachedViewById(R.id.orderInfoRiderName02);
        Intrinsics.checkExpressionValueIsNotNull(riderName02, "orderInfoRiderName02");
        riderName02.setVisibility(View.INVISIBLE);

        TextView riderName03 = (TextView)_$_findCachedViewById(R.id.orderInfoRiderName03);
        Intrinsics.checkExpressionValueIsNotNull(riderName03, "orderInfoRiderName03");
        riderName03.setVisibility(View.INVISIBLE);

        TextView riderName04 = (TextView)_$_findCachedViewById(R.id.orderInfoRiderName04);
        Intrinsics.checkExpressionValueIsNotNull(riderName04, "orderInfoRiderName04");
        riderName04.setVisibility(View.INVISIBLE);

        CircleImageView riderProfile01 = (CircleImageView)_$_findCachedViewById(R.id.orderInfoRiderProfile01);
        Intrinsics.checkExpressionValueIsNotNull(riderProfile01, "orderInfoRiderProfile01");
        riderProfile01.setVisibility(View.INVISIBLE);

        CircleImageView riderProfile02 = (CircleImageView)_$_findCachedViewById(R.id.orderInfoRiderProfile02);
        Intrinsics.checkExpressionValueIsNotNull(riderProfile02, "orderInfoRiderProfile02");
        riderProfile02.setVisibility(View.INVISIBLE);

        CircleImageView riderProfile03 = (CircleImageView)_$_findCachedViewById(R.id.orderInfoRiderProfile03);
        Intrinsics.checkExpressionValueIsNotNull(riderProfile03, "orderInfoRiderProfile03");
        riderProfile03.setVisibility(View.INVISIBLE);

        CircleImageView riderProfile04 = (CircleImageView)_$_findCachedViewById(R.id.orderInfoRiderProfile04);
        Intrinsics.checkExpressionValueIsNotNull(riderProfile04, "orderInfoRiderProfile04");
        riderProfile04.setVisibility(View.INVISIBLE);

        ImageView statusIcon01 = (ImageView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusIcon01);
        Intrinsics.checkExpressionValueIsNotNull(statusIcon01, "orderInfoDeliveryStatusIcon01");
        statusIcon01.setSelected(false);

        ImageView statusIcon02 = (ImageView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusIcon02);
        Intrinsics.checkExpressionValueIsNotNull(statusIcon02, "orderInfoDeliveryStatusIcon02");
        statusIcon02.setSelected(false);

        ImageView statusIcon03 = (ImageView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusIcon03);
        Intrinsics.checkExpressionValueIsNotNull(statusIcon03, "orderInfoDeliveryStatusIcon03");
        statusIcon03.setSelected(false);

        ImageView statusIcon04 = (ImageView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusIcon04);
        Intrinsics.checkExpressionValueIsNotNull(statusIcon04, "orderInfoDeliveryStatusIcon04");
        statusIcon04.setSelected(false);

        // A recycled view may still show the write-review state, so restore the layout's states.
        ImageView resetRefreshIcon = (ImageView)_$_findCachedViewById(R.id.refreshIcon);
        Intrinsics.checkExpressionValueIsNotNull(resetRefreshIcon, "refreshIcon");
        TextView resetRefreshText = (TextView)_$_findCachedViewById(R.id.refreshText);
        Intrinsics.checkExpressionValueIsNotNull(resetRefreshText, "refreshText");
        ConstraintLayout resetRefreshButton = (ConstraintLayout)_$_findCachedViewById(R.id.orderInfoRefreshButton);
        Intrinsics.checkExpressionValueIsNotNull(resetRefreshButton, "orderInfoRefreshButton");
        ConstraintLayout resetReOrderButton = (ConstraintLayout)_$_findCachedViewById(R.id.orderInfoReOrderButton);
        Intrinsics.checkExpressionValueIsNotNull(resetReOrderButton, "orderInfoReOrderButton");
        TextView resetReViewGuideText = (TextView)_$_findCachedViewById(R.id.orderInfoReViewGuideText);
        Intrinsics.checkExpressionValueIsNotNull(resetReViewGuideText, "orderInfoReViewGuideText");
        // The snapshot is taken on the first bind, before this holder's switch has ever run, so it
        // captures the values from the inflated layout; later binds reuse those stored values
        // rather than reading views the COMPLETE branch may have altered.
        if (!layoutDefaultsSaved) {
            layoutDefaultsSaved = true;
            defaultRefreshIconVisibility = resetRefreshIcon.getVisibility();
            defaultRefreshText = resetRefreshText.getText();
            defaultRefreshButtonVisibility = resetRefreshButton.getVisibility();
            defaultRefreshButtonEnabled = resetRefreshButton.isEnabled();
            defaultReOrderVisibility = resetReOrderButton.getVisibility();
            defaultReViewGuideVisibility = resetReViewGuideText.getVisibility();
        }
        resetRefreshIcon.setVisibility(defaultRefreshIconVisibility);
        resetRefreshText.setText(defaultRefreshText);
        resetRefreshButton.setVisibility(defaultRefreshButtonVisibility);
        resetRefreshButton.setEnabled(defaultRefreshButtonEnabled);
        resetReOrderButton.setVisibility(defaultReOrderVisibility);
        resetReViewGuideText.setVisibility(defaultReViewGuideVisibility);

        TextView riderName;
        ImageView riderProfile;
        // Exactly one step is picked; for example, DELIVERY_STATUS_DEPARTING_RESTAURANT selects
        // icon 03 and makes name 03 and profile 03 the slot to fill, while the other three stay as
        // reset above.
        switch(displayable.getDeliveryStatus()) {
            case DELIVERY_STATUS_ORDER_COMPLETE:
                statusIcon01 = (ImageView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusIcon01);
                Intrinsics.checkExpressionValueIsNotNull(statusIcon01, "orderInfoDeliveryStatusIcon01");
                statusIcon01.setSelected(true);
                riderName = (TextView)_$_findCachedViewById(R.id.orderInfoRiderName01);
                Intrinsics.checkExpressionValueIsNotNull(riderName, "orderInfoRiderName01");
                CircleImageView riderProfile011 = (CircleImageView)_$_findCachedViewById(R.id.orderInfoRiderProfile01);
                Intrinsics.checkExpressionValueIsNotNull(riderProfile011, "orderInfoRiderProfile01");
                riderProfile = riderProfile011;
                break;
            case DELIVERY_STATUS_ARRIVE_RESTAURANT:
                statusIcon02 = (ImageView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusIcon02);
                Intrinsics.checkExpressionValueIsNotNull(statusIcon02, "orderInfoDeliveryStatusIcon02");
                statusIcon02.setSelected(true);
                riderName = (TextView)_$_findCachedViewById(R.id.orderInfoRiderName02);
                Intrinsics.checkExpressionValueIsNotNull(riderName, "orderInfoRiderName02");
                CircleImageView riderProfile021 = (CircleImageView)_$_findCachedViewById(R.id.orderInfoRiderProfile02);
                Intrinsics.checkExpressionValueIsNotNull(riderProfile021, "orderInfoRiderProfile02");
                riderProfile = riderProfile021;
                break;
            case DELIVERY_STATUS_DEPARTING_RESTAURANT:
                statusIcon03 = (ImageView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusIcon03);
                Intrinsics.checkExpressionValueIsNotNull(statusIcon03, "orderInfoDeliveryStatusIcon03");
                statusIcon03.setSelected(true);
                riderName = (TextView)_$_findCachedViewById(R.id.orderInfoRiderName03);
                Intrinsics.checkExpressionValueIsNotNull(riderName, "orderInfoRiderName03");
                CircleImageView riderProfile031 = (CircleImageView)_$_findCachedViewById(R.id.orderInfoRiderProfile03);
                Intrinsics.checkExpressionValueIsNotNull(riderProfile031, "orderInfoRiderProfile03");
                riderProfile = riderProfile031;
                break;
            // Only this branch changes the refresh-button area, which is why the reset above runs
            // on every bind.
            case DELIVERY_STATUS_COMPLETE:
                statusIcon04 = (ImageView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusIcon04);
                Intrinsics.checkExpressionValueIsNotNull(statusIcon04, "orderInfoDeliveryStatusIcon04");
                statusIcon04.setSelected(true);
                riderName = (TextView)_$_findCachedViewById(R.id.orderInfoRiderName04);
                Intrinsics.checkExpressionValueIsNotNull(riderName, "orderInfoRiderName04");
                CircleImageView riderProfile041 = (CircleImageView)_$_findCachedViewById(R.id.orderInfoRiderProfile04);
                Intrinsics.checkExpressionValueIsNotNull(riderProfile041, "orderInfoRiderProfile04");
                riderProfile = riderProfile041;
                // Once delivered, the refresh button becomes the write-review button
                ImageView refreshIcon = (ImageView)_$_findCachedViewById(R.id.refreshIcon);
                Intrinsics.checkExpressionValueIsNotNull(refreshIcon, "refreshIcon");
                refreshIcon.setVisibility(View.GONE);
                TextView refreshText = (TextView)_$_findCachedViewById(R.id.refreshText);
                Intrinsics.checkExpressionValueIsNotNull(refreshText, "refreshText");
                // The refresh label is replaced by the review string, and the refresh icon is
                // hidden just above.
                refreshText.setText(itemView.getContext().getString(R.string.review_write_include_space));
                ConstraintLayout refreshButton = (ConstraintLayout)_$_findCachedViewById(R.id.orderInfoRefreshButton);
                Intrinsics.checkExpressionValueIsNotNull(refreshButton, "orderInfoRefreshButton");
                // Both visibility and enabled state come from the displayable, so a completed
                // order can show a disabled review button or hide it entirely.
                refreshButton.setVisibility(displayable.getReviewButtonVisibility());
                ConstraintLayout refreshButtonEnabled = (ConstraintLayout)_$_findCachedViewById(R.id.orderInfoRefreshButton);
                Intrinsics.checkExpressionValueIsNotNull(refreshButtonEnabled, "orderInfoRefreshButton");
                refreshButtonEnabled.setEnabled(displayable.getShouldEnableReviewButton());
                ConstraintLayout reOrderButton = (ConstraintLayout)_$_findCachedViewById(R.id.orderInfoReOrderButton);
                Intrinsics.checkExpressionValueIsNotNull(reOrderButton, "orderInfoReOrderButton");
                // View.VISIBLE is 0, so re-order appears only when the cancel text is INVISIBLE or
                // GONE; for example, a cancel text visibility of 8 (GONE) gives a visible re-order
                // button.
                reOrderButton.setVisibility(displayable.getOrderCancelTextVisibility() != 0 ? View.VISIBLE : View.GONE);
                TextView reViewGuideText = (TextView)_$_findCachedViewById(R.id.orderInfoReViewGuideText);
                Intrinsics.checkExpressionValueIsNotNull(reViewGuideText, "orderInfoReViewGuideText");
                reViewGuideText.setVisibility(displayable.getReviewGuideButtonVisibility());
                break;
            default:
                // Any status outside the four handled values throws, so adding a new
                // OrderDeliveryStatus value needs a new case here.
                throw new NoWhenBranchMatchedException();
        }

        TextView deliveryStatusText = (TextView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusText);
        Intrinsics.checkExpressionValueIsNotNull(deliveryStatusText, "orderInfoDeliveryStatusText");
        // These visibilities apply to every status, after the switch, so they override nothing the
        // switch set.
        deliveryStatusText.setVisibility(displayable.getOrderSuccessVisibility());

        TextView cancelText = (TextView)_$_findCachedViewById(R.id.orderInfoCancelText);
        Intrinsics.checkExpressionValueIsNotNull(cancelText, "orderInfoCancelText");
        cancelText.setVisibility(displayable.getOrderCancelTextVisibility());

        // Only the slot chosen by the switch becomes visible; the other three stay INVISIBLE from
        // the reset.
        riderName.setVisibility(View.VISIBLE);
        // The cast gives a final CircleImageView reference for the image load below; riderProfile
        // always holds a CircleImageView from one of the four cases.
        final CircleImageView riderProfileImage = (CircleImageView)riderProfile;
        riderProfileImage.setVisibility(View.VISIBLE);
        riderName.setText(displayable.getRiderName());

        Button button = (Button)_$_findCachedViewById(R.id.orderInfoCancelButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "orderInfoCancelButton");
        button.setVisibility(displayable.getCancelButtonVisibility());

        // All four step labels are filled on every bind, whatever the status.
        TextView statusName01Text = (TextView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusText01);
        Intrinsics.checkExpressionValueIsNotNull(statusName01Text, "orderInfoDeliveryStatusText01");
        statusName01Text.setText(displayable.getStatusName01());

        TextView statusName02Text = (TextView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusText02);
        Intrinsics.checkExpressionValueIsNotNull(statusName02Text, "orderInfoDeliveryStatusText02");
        statusName02Text.setText(displayable.getStatusName02());

        TextView statusName03Text = (TextView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusText03);
        Intrinsics.checkExpressionValueIsNotNull(statusName03Text, "orderInfoDeliveryStatusText03");
        statusName03Text.setText(displayable.getStatusName03());

        TextView statusName04Text = (TextView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusText04);
        Intrinsics.checkExpressionValueIsNotNull(statusName04Text, "orderInfoDeliveryStatusText04");
        statusName04Text.setText(displayable.getStatusName04());

        // Step 01 has no time field; only steps 02 to 04 get a time text.
        TextView statusTime02Text = (TextView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusTimeText02);
        Intrinsics.checkExpressionValueIsNotNull(statusTime02Text, "orderInfoDeliveryStatusTimeText02");
        statusTime02Text.setText(displayable.getStatusTime02());

        TextView statusTime03Text = (TextView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusTimeText03);
        Intrinsics.checkExpressionValueIsNotNull(statusTime03Text, "orderInfoDeliveryStatusTimeText03");
        statusTime03Text.setText(displayable.getStatusTime03());

        TextView statusTime04Text = (TextView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusTimeText04);
        Intrinsics.checkExpressionValueIsNotNull(statusTime04Text, "orderInfoDeliveryStatusTimeText04");
        statusTime04Text.setText(displayable.getStatusTime04());

        // These are the same three time views as above, now given their visibility from the
        // displayable.
        TextView statusTime02Label = (TextView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusTimeText02);
        Intrinsics.checkExpressionValueIsNotNull(statusTime02Label, "orderInfoDeliveryStatusTimeText02");
        statusTime02Label.setVisibility(displayable.getStatusTime02Visibility());

        TextView statusTime03Label = (TextView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusTimeText03);
        Intrinsics.checkExpressionValueIsNotNull(statusTime03Label, "orderInfoDeliveryStatusTimeText03");
        statusTime03Label.setVisibility(displayable.getStatusTime03Visibility());

        TextView statusTime04Label = (TextView)_$_findCachedViewById(R.id.orderInfoDeliveryStatusTimeText04);
        Intrinsics.checkExpressionValueIsNotNull(statusTime04Label, "orderInfoDeliveryStatusTimeText04");
        statusTime04Label.setVisibility(displayable.getStatusTime04Visibility());

        // An empty URL starts no image load at all; otherwise the load shows the placeholder
        // drawable while pending and cross-fades into the rider photo.
        if (displayable.getRiderProfileUrl().length() > 0) {
            GlideFacade.with(riderProfileImage.getContext())
                    .load(displayable.getRiderProfileUrl())
                    .placeholder(R.drawable.placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(riderProfile);
        }

        // Taps on the shared button write a review once delivery is complete, otherwise refresh
        Observable<OrderDeliveryStatus> refreshObservable = RxView.clicks((ConstraintLayout)_$_findCachedViewById(R.id.orderInfoRefreshButton))
                .map(new Function() {
                    @Override
                    public final OrderDeliveryStatus apply(Object it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Each tap is turned into the delivery status of the bound item, and the
                        // two filters below route on that value.
                        return ((OrderInfoCellType.DeliveryStatus)item).getDisplayable().getDeliveryStatus();
                    }
                }).share();

        // The click stream is shared, so both filtered subscriptions run off one underlying click
        // subscription. Because the two predicates are exact complements, each tap reaches exactly
        // one of onTappedWriteReview and onTappedRefresh.
        Disposable writeReviewDisposable = refreshObservable
                .filter(CompletedStatusPredicate.INSTANCE)
                .subscribe(new Consumer<OrderDeliveryStatus>() {
                    @Override
                    public final void accept(OrderDeliveryStatus status) {
                        // This runs only for DELIVERY_STATUS_COMPLETE taps, which matches the
                        // branch that relabelled the button for reviews.
                        listener.onTappedWriteReview();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(writeReviewDisposable, "refreshObservable\n\t\t\t\t\t.\u2026r.onTappedWriteReview() }");
        // Added to this holder's composite so the next bind's clear() disposes it.
        DisposableExtensionsKt.addTo(writeReviewDisposable, disposables);

        // For the other three statuses, the same button means refresh.
        Disposable refreshDisposable = refreshObservable
                .filter(NotCompletedStatusPredicate.INSTANCE)
                .subscribe(new Consumer<OrderDeliveryStatus>() {
                    @Override
                    public final void accept(OrderDeliveryStatus status) {
                        listener.onTappedRefresh();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(refreshDisposable, "refreshObservable\n\t\t\t\t\t.\u2026tener.onTappedRefresh() }");
        DisposableExtensionsKt.addTo(refreshDisposable, disposables);

        // The cancel callback captures this bind's displayable, so the order number and index sent
        // are those of the item bound when the tap happens.
        Disposable cancelDisposable = RxView.clicks((Button)_$_findCachedViewById(R.id.orderInfoCancelButton))
                .subscribe(new CancelOrderClickListener(displayable, this, item));
        Intrinsics.checkExpressionValueIsNotNull(cancelDisposable, "RxView.clicks(orderInfoC\u2026umber, orderIndex)\n\t\t\t\t\t}");
        DisposableExtensionsKt.addTo(cancelDisposable, disposables);

        Disposable reOrderDisposable = RxView.clicks((ConstraintLayout)_$_findCachedViewById(R.id.orderInfoReOrderButton))
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object it) {
                        // The re-order button is wired on every bind, but it is only made visible
                        // through the COMPLETE branch or the layout's own default.
                        listener.onTappedReOrderButton();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(reOrderDisposable, "RxView.clicks(orderInfoR\u2026pedReOrderButton()\n\t\t\t\t\t}");
        DisposableExtensionsKt.addTo(reOrderDisposable, disposables);
    }

    /**
     * After this, each lookup queries the container view again and refills the cache.
     */
    @Override public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /**
     * A miss calls findViewById on the container view and stores the result, even a null one. A
     * stored null reads as a miss, so that id is searched again on the next call. With no
     * container view, null is returned and nothing is cached.
     */
    @Override public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * A stateless singleton that passes only DELIVERY_STATUS_COMPLETE; it is used to send
     * refresh-button taps to the write-review callback.
     */
    static final class CompletedStatusPredicate<T> implements Predicate<OrderDeliveryStatus> {
        public static final CompletedStatusPredicate INSTANCE;

        CompletedStatusPredicate() {
        }

        static {
            INSTANCE = new CompletedStatusPredicate();
        }

        @Override
        public final boolean test(OrderDeliveryStatus it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Identity comparison is enough because OrderDeliveryStatus is compared by constant,
            // as in the switch above.
            return it == OrderDeliveryStatus.DELIVERY_STATUS_COMPLETE;
        }
    }

    /**
     * The exact complement of CompletedStatusPredicate, so every tap passes exactly one of the two
     * filters.
     */
    static final class NotCompletedStatusPredicate<T> implements Predicate<OrderDeliveryStatus> {
        public static final NotCompletedStatusPredicate INSTANCE;

        NotCompletedStatusPredicate() {
        }

        static {
            INSTANCE = new NotCompletedStatusPredicate();
        }

        @Override
        public final boolean test(OrderDeliveryStatus it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it != OrderDeliveryStatus.DELIVERY_STATUS_COMPLETE;
        }
    }

    /**
     * Sends a cancel-button tap to the holder's listener together with the order number and index
     * of the displayable captured at bind time.
     */
    final class CancelOrderClickListener<T> implements Consumer<Object> {
        private final OrderInfoDeliveryStatusDisplayable displayable;
        private final DeliveryStatusViewHolder viewHolder;
        private final OrderInfoCellType type;

        @Override
        public final void accept(Object it) {
            // The values are read when the tap happens, from the displayable given at
            // construction, not from whatever the holder binds later.
            this.viewHolder.listener.onTappedCancelOrder(this.displayable.getOrderNumber(), this.displayable.getOrderIndex());
        }

        CancelOrderClickListener(OrderInfoDeliveryStatusDisplayable displayable, DeliveryStatusViewHolder viewHolder, OrderInfoCellType type) {
            this.displayable = displayable;
            this.viewHolder = viewHolder;
            this.type = type;
        }
    }

    /**
     * Implemented by the screen hosting this cell; each method is invoked from one of the click
     * subscriptions set up in onBindViewHolder.
     */
    public interface DeliveryStatusListener {
        void onTappedRefresh();
        void onTappedWriteReview();
        /**
         * Both arguments come from the bound displayable's getOrderNumber and getOrderIndex.
         */
        void onTappedCancelOrder(String orderNumber, String orderIndex);
        void onTappedReOrderButton();
    }
}
