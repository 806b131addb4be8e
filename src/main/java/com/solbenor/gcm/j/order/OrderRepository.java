/*
 * Loads order cancel reasons and submits order cancellations through the API. Each operation first
 * takes the current user once from local storage, then calls the API with that user's id and turns
 * the API result into an Observable. Each cancel reason list that arrives is also stored in a
 * field.
 */
package com.solbenor.gcm.j.order;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.order.cancel.OrderCancelReasonResponse;
import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.network.API;
import com.solbenor.gcm.network.TextResponse;
import com.solbenor.gcm.repository.AddressRepository;
import com.solbenor.gcm.user.source.UserLocalDataSource;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Order Data Repository
 */
public final class OrderRepository implements AddressRepository {

    /**
     * These are the keys of the JSON body that processOrderCancel sends.
     */
    public static final String PARAM_ORDER_CANCEL_REASON = "cancel_reason";
    public static final String PARAM_ORDER_INDEX = "om_idx";
    public static final String PARAM_ORDER_NUMBER = "om_no";
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final API api;
    private final UserLocalDataSource userLocalDataSource;

    /**
     * Holds the last list received by getOrderCancelReasonList. It stays null until that stream
     * emits.
     */
    private List<OrderCancelReasonResponse> orderCancelReasonList; // 取消原因

    @NotNull
    public final API getApi() {
        return this.api;
    }

    public OrderRepository(@NotNull API api, @NotNull UserLocalDataSource userLocalDataSource) {
        super();
        this.api = api;
        this.userLocalDataSource = userLocalDataSource;
    }

    @NotNull
    public final Observable<List<OrderCancelReasonResponse>> getOrderCancelReasonList() {
        // take(1) reads only the first user, so later user changes do not trigger another request.
        // The stream completes once the API answers.
        Observable observable = this.userLocalDataSource.getUser().take(1L).switchMap((Function)(new Function<User, Observable<List<OrderCancelReasonResponse>>>() {
            @NotNull
            public final Observable<List<OrderCancelReasonResponse>> apply(@NotNull User user) {
                // Throws if the emitted user is null, and the next check throws if the user's id
                // is null.
                Intrinsics.checkParameterIsNotNull(user, "user");
                API api = OrderRepository.this.getApi();
                String userId = user.getId();
				Intrinsics.checkExpressionValueIsNotNull(userId, "user.id");
				return api.getCancelReasonList(userId).toObservable();
			}
		}) ).doOnNext(
          (Consumer)(new Consumer<List<? extends OrderCancelReasonResponse>>() {
              public void accept(List<? extends OrderCancelReasonResponse> it) {
                  // Stores each received list as a side effect, and subscribers still get the list
                  // unchanged.
                  OrderRepository.this .orderCancelReasonList = (List)it;
			}
		}) );
		Intrinsics.checkExpressionValueIsNotNull(observable, "userLocalDataSource.getU\u2026erCancelReasonList = it }");
		return observable;
	}

	@NotNull
    public final Observable<TextResponse> processOrderCancel(@NotNull final String orderNumber, @NotNull final String orderIndex, final int cancelReason) {
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(orderIndex, "orderIndex");
        // Example: orderNumber "A1", orderIndex "7" and cancelReason 2 give
        // {"om_no":"A1","om_idx":"7","cancel_reason":2}, with the reason stored as a JSON number.
        final JsonObject body = new JsonObject();

        body.addProperty(OrderRepository.PARAM_ORDER_NUMBER, orderNumber);
        body.addProperty(OrderRepository.PARAM_ORDER_INDEX, orderIndex);
        body.addProperty(OrderRepository.PARAM_ORDER_CANCEL_REASON, cancelReason);
        // The body is built once per call and captured by the closure, so it is sent as is for the
        // single user taken.
        final Observable observable = userLocalDataSource.getUser().take(1L).switchMap((Function)(new Function<User, Observable<TextResponse>>() {
            @NotNull
            public final Observable<TextResponse> apply(@NotNull User user) {
                Intrinsics.checkParameterIsNotNull(user, "user");
                API api = OrderRepository.this.getApi();
                String userId = user.getId();
				Intrinsics.checkExpressionValueIsNotNull(userId, "user.id");
				return api.cancelOrder(userId, body).toObservable();
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(observable, "userLocalDataSource.getU\u2026rder(user.id, body)\n\t\t\t\t}");
		return observable;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
