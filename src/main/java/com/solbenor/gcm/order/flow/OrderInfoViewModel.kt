/*
 * Drives the order-detail screen through a one-way Rx pipeline: view events pushed by
 * dispatchUiEvent become Actions, each Action runs repository calls and yields Results, and the
 * stream returned by run delivers every Result to the view on the Android main thread. Two side
 * channels feed the same stream. sendAction re-enters the Action stage, so one Action can chain
 * into another, while sendResult emits straight into the output for loading indicators, popups,
 * analytics and navigation in the middle of a chain. The order detail becomes an ordered list of
 * cell models, and the favorite flows replace only the restaurant cell at position 0. run must be
 * called and its stream subscribed before any event is dispatched, because the subjects do not
 * replay and orderId is set only there.
 */
package com.solbenor.gcm.order.flow

import android.view.View
import androidx.lifecycle.ViewModel
import com.solbenor.gcm.App
import com.solbenor.gcm.R
import com.solbenor.gcm.j.order.OrderRepository2
import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.config.OrderType
import com.solbenor.gcm.model.order.Order
import com.solbenor.gcm.model.order.info.OrderDeliveryStatus
import com.solbenor.gcm.model.order.info.OrderInfoCellType
import com.solbenor.gcm.model.order.info.OrderInfoDeliveryInfoDisplayable
import com.solbenor.gcm.model.order.info.OrderInfoDeliveryStatusDisplayable
import com.solbenor.gcm.model.order.info.OrderInfoMenuDisplayable
import com.solbenor.gcm.model.order.info.OrderInfoPaymentDisplayable
import com.solbenor.gcm.model.order.info.OrderInfoRestaurantDisplayable
import com.solbenor.gcm.model.order.info.OrderInfoTotalPriceDisplayable
import com.solbenor.gcm.model.schedule.Cart
import com.solbenor.gcm.model.schedule.CartMenu
import com.solbenor.gcm.model.schedule.Menu2
import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.model.schedule.RestaurantStockResponse
import com.solbenor.gcm.ui.common.base.ChangeEvent
import com.solbenor.gcm.util.ServerClock
import com.solbenor.gcm.util.toNumberFormat
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the settings passed to run and three subjects; all work happens inside the transformers
 * built by run, with the repository's last loaded order acting as shared state between the order,
 * favorite and reorder flows.
 */
class OrderInfoViewModel(private val orderRepository: OrderRepository2) : ViewModel() {

    /**
     * Set by run; a retry or reload event reads it, and reading it before run throws because it is
     * lateinit.
     */
    private lateinit var orderId: String
    /**
     * When false the restaurant cell is left out, so the list starts with the delivery status
     * title.
     */
    private var shouldDisplayRestaurant = false
    /**
     * One-shot flag: the first successful order load that sees it true clears it and may emit a
     * cancel navigation; later reloads leave it alone.
     */
    private var pendingOrderCancelCheck = false

    /**
     * Entry point for view events; a PublishSubject holds nothing, so events sent before run's
     * stream is subscribed are lost.
     */
    private val uiEventSubject by lazy { PublishSubject.create<UiEvent>() }
    /**
     * Lets a running Action queue a follow-up Action that passes through the Action-to-Result
     * stage like any other.
     */
    private val actionSubject by lazy { PublishSubject.create<Action>() }
    /**
     * Carries Results that skip both transformers and go straight into the output, in the order
     * they are sent.
     */
    private val resultSubject by lazy { PublishSubject.create<Result>() }

    /**
     * Stores the settings for later events and builds the output stream; each subscription to the
     * returned stream subscribes to the subjects again, so two subscribers would each run every
     * Action and its repository calls.
     */
    fun run(orderId: String, shouldDisplayRestaurant: Boolean, showHomeButton: Boolean, pendingOrderCancelCheck: Boolean): Observable<Result> {
        this.orderId = orderId
        this.shouldDisplayRestaurant = shouldDisplayRestaurant
        this.pendingOrderCancelCheck = pendingOrderCancelCheck
        // Merging actionSubject after the first transformer and resultSubject after the second is
        // what lets sendAction reach the Action stage and sendResult skip it; HomeButtonVisibility
        // is emitted first on each subscription, VISIBLE when showHomeButton is true and GONE
        // otherwise.
        return uiEventSubject
                .compose(createUiEventToActionTransformer())
                .mergeWith(actionSubject)
                .compose(createActionToResultTransformer())
                .mergeWith(resultSubject)
                .startWith(Observable.just<Result>(Result.HomeButtonVisibility(if (showHomeButton) View.VISIBLE else View.GONE)))
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Does nothing once onCleared has completed the subject.
     */
    fun dispatchUiEvent(uiEvent: UiEvent) {
        uiEventSubject.takeIf { !it.hasComplete() }?.onNext(uiEvent)
    }

    /**
     * Uses the same completion guard; called from inside the Action stage to chain a further
     * Action.
     */
    private fun sendAction(action: Action) {
        actionSubject.takeIf { !it.hasComplete() }?.onNext(action)
    }

    /**
     * Uses the same guard; used for Results that go to the view beside, or instead of, the one an
     * Action returns.
     */
    private fun sendResult(result: Result) {
        resultSubject.takeIf { !it.hasComplete() }?.onNext(result)
    }

    /**
     * Maps each view event to zero or one Action; events that need only a Result call sendResult
     * and return an empty stream, so nothing reaches the Action stage for them.
     */
    private fun createUiEventToActionTransformer(): ObservableTransformer<UiEvent, Action> {
        return ObservableTransformer {
            // Every branch here emits at most one item synchronously, so the flatMap never has
            // overlapping inner streams from this stage.
            it.flatMap { uiEvent ->
                when (uiEvent) {
                    is UiEvent.TappedMenuDetail,
                    is UiEvent.TappedBackButton,
                    is UiEvent.TappedHomeButton -> Observable.just<Action>(Action.NoOpAction)
                    is UiEvent.TappedCloseButton -> {
                        // The close button triggers no navigation here; it only asks the view to
                        // show the home-button hint.
                        sendResult(Result.ShowHomeButtonHint)
                        Observable.empty<Action>()
                    }
                    is UiEvent.TappedRetryButton,
                    is UiEvent.TappedReloadButton -> Observable.just<Action>(Action.LoadOrderInfo(orderId))
                    is UiEvent.TappedFavorite -> {
                        // Retry and reload both reload the order id saved by run. Here the flag
                        // picks the request: true adds the restaurant to favorites, false removes
                        // it.
                        val (restaurantId, shouldFavorite) = uiEvent
                        if (shouldFavorite) {
                            Observable.just<Action>(Action.AddFavorite(restaurantId))
                        } else {
                            Observable.just<Action>(Action.RemoveFavorite(restaurantId))
                        }
                    }
                    is UiEvent.TappedRestaurant -> {
                        // Opening a restaurant passes true, which after the load routes to the
                        // CheckAndMoveRestaurant checks instead of the reorder cart check.
                        val (restaurantId) = uiEvent
                        Observable.just<Action>(Action.LoadRestaurant(restaurantId, true))
                    }
                    is UiEvent.CheckMoveRestaurant -> {
                        val (restaurantId, cmType) = uiEvent
                        // cmType above 2 picks MovePBRestaurant, so 3 goes there and 2 or lower
                        // goes to MoveNormalRestaurant; no availability checks run on this path,
                        // unlike CheckAndMoveRestaurant.
                        if (cmType > 2) {
                            sendResult(Result.MovePBRestaurant(restaurantId, cmType))
                        } else {
                            sendResult(Result.MoveNormalRestaurant(restaurantId))
                        }
                        Observable.empty<Action>()
                    }
                    is UiEvent.TappedCancelButton -> {
                        // Forwards the order identifiers to the cancel screen without contacting
                        // the repository.
                        val (orderNumber, orderIndex) = uiEvent
                        sendResult(Result.MoveOrderCancel(orderNumber, orderIndex))
                        Observable.empty<Action>()
                    }
                    is UiEvent.TappedOrderHelp -> {
                        // Uses the order cached by the last successful load; if nothing is cached
                        // yet the tap does nothing.
                        orderRepository.lastLoadedOrder?.apply {
                            sendResult(Result.MoveReview(this))
                        }
                        Observable.empty<Action>()
                    }
                    is UiEvent.TappedMoveToReview -> {
                        // Starts the reorder path: LoadRestaurant with false ends in CheckCart,
                        // which rebuilds a cart from the cached order's menus. The cached order
                        // must carry a restaurant with an id, and without a cached order nothing
                        // happens.
                        orderRepository.lastLoadedOrder?.apply {
                            sendAction(Action.LoadRestaurant(this.restaurant?.id!!, false))
                        }
                        Observable.empty<Action>()
                    }
                }
            }
        }
    }

    /**
     * Runs the work for each Action and maps it to a Result; branches that finish by sending
     * Results or further Actions themselves end with an empty stream.
     */
    private fun createActionToResultTransformer(): ObservableTransformer<Action, Result> {
        return ObservableTransformer {
            // flatMap runs Actions concurrently, so a reload started while another is in flight
            // emits both lists in the order their requests finish.
            it.flatMap { action ->
                when (action) {
                    is Action.NoOpAction -> Observable.just<Result>(Result.NoOpResult)
                    is Action.LoadOrderInfo -> {
                        val (orderId) = action
                        sendResult(Result.ShowLoading)
                        // Every network branch follows one pattern: materialize turns a failure
                        // into an item, the map shows the error popup when the error has a
                        // message, filter drops the error item, and dematerialize ends the inner
                        // stream normally, so a failed request never terminates the screen's
                        // stream. An error with a null or empty message is dropped without a
                        // popup.
                        orderRepository.getOrderInfo(orderId)
                                .materialize()
                                .map { noti ->
                                    if (noti.isOnError && !noti.error?.message.isNullOrEmpty()) {
                                        sendResult(Result.HideLoading)
                                        sendResult(Result.ShowErrorPopup(noti.error!!.message!!))
                                    }
                                    noti
                                }
                                .filter { !it.isOnError }
                                .dematerialize<Order>()
                                .map { order ->
                                    val cellList = mutableListOf<OrderInfoCellType>()

                                    // When present, the restaurant cell is always first in the
                                    // list, which is why the favorite flows replace position 0.
                                    if (shouldDisplayRestaurant && order.restaurant != null) {
                                        // A missing order time falls back to now only so that a
                                        // date can be formatted; the visibility check then hides
                                        // that text because the raw time still counts as 0.
                                        val orderDate = (order.orderTime ?: Date()).time

                                        order.restaurant!!.also {
                                            val displayable = OrderInfoRestaurantDisplayable(
                                                    restaurantId = it.id,
                                                    restaurantName = it.name,
                                                    restaurantThumbnailUrl = it.thumbnail,
                                                    restaurantFavorite = it.isFavorite,
                                                    dateText = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(orderDate),
                                                    dateTextVisibility = if ((order.orderTime?.time ?: 0) == 0L) View.INVISIBLE else View.VISIBLE,
                                                    menuText = order.menuString,
                                                    priceText = (order.charge?.totalAmountDue ?: 0).toNumberFormat()
                                            )

                                            cellList.add(OrderInfoCellType.Restaurant(displayable))
                                        }
                                    }

                                    // Cells are appended in display order: delivery status,
                                    // delivery info, menus when the list is non-null, payment,
                                    // then total price, and each section except the total is
                                    // preceded by its Title cell.
                                    cellList.add(OrderInfoCellType.Title(R.string.order_info_delivery_status_title))

                                    // Codes 0 to 2 collapse into one stage, 3 and 4 each get their
                                    // own, and any other value, including negatives or values
                                    // above 4, shows as the final stage.
                                    val deliveryStatus = when (order.deliveryStatus) {
                                        0, 1, 2 -> OrderDeliveryStatus.DELIVERY_STATUS_ORDER_COMPLETE
                                        3 -> OrderDeliveryStatus.DELIVERY_STATUS_ARRIVE_RESTAURANT
                                        4 -> OrderDeliveryStatus.DELIVERY_STATUS_DEPARTING_RESTAURANT
                                        else -> OrderDeliveryStatus.DELIVERY_STATUS_COMPLETE
                                    }

                                    // One formatter serves all three stage times; a missing time
                                    // is 0 and formats as the epoch in the device time zone, but
                                    // its visibility is then INVISIBLE, so the text never shows.
                                    val format = SimpleDateFormat("HH:mm", Locale.KOREA)
                                    // Timestamp slots are positional: index 0 supplies only a tag,
                                    // and indices 1 to 3 supply the stage times; a short or null
                                    // list yields 0 for each missing slot.
                                    val orderAcceptedTime = order.timestamps?.getOrNull(1)?.timestamp?.time ?: 0L
                                    val cookingFinishedTime = order.timestamps?.getOrNull(2)?.timestamp?.time ?: 0L
                                    val riderPickupTime = order.timestamps?.getOrNull(3)?.timestamp?.time ?: 0L
                                    // 20 minutes since the fourth timestamp
                                    val shouldCallRestaurant = riderPickupTime != 0L && ServerClock.currentTimeMillis() - riderPickupTime >= 20 * 60 * 1000

                                    // shouldCallRestaurant uses server time: with a pickup at
                                    // 12:00 it turns true at 12:20, once 1,200,000 ms have passed,
                                    // and it then enables the review button and hides the review
                                    // guide button. Status 3 hides the success text and the review
                                    // button and shows the cancel text; orderNumber and id must be
                                    // non-null here.
                                    val displayable = OrderInfoDeliveryStatusDisplayable(
                                            deliveryStatus = deliveryStatus,
                                            cancelButtonVisibility = if (order.cancelAvailable) View.VISIBLE else View.GONE,
                                            riderName = order.rider?.name?.trim() ?: "",
                                            riderProfileUrl = order.rider?.photo ?: "",
                                            statusName01 = order.timestamps?.getOrNull(0)?.tag ?: "",
                                            statusName02 = order.timestamps?.getOrNull(1)?.tag ?: "",
                                            statusName03 = order.timestamps?.getOrNull(2)?.tag ?: "",
                                            statusName04 = order.timestamps?.getOrNull(3)?.tag ?: "",
                                            statusTime02Visibility = if (orderAcceptedTime == 0L) View.INVISIBLE else View.VISIBLE,
                                            statusTime03Visibility = if (cookingFinishedTime == 0L) View.INVISIBLE else View.VISIBLE,
                                            statusTime04Visibility = if (riderPickupTime == 0L) View.INVISIBLE else View.VISIBLE,
                                            statusTime02 = format.format(Date(orderAcceptedTime)),
                                            statusTime03 = format.format(Date(cookingFinishedTime)),
                                            statusTime04 = format.format(Date(riderPickupTime)),
                                            orderSuccessVisibility = if (deliveryStatus == OrderDeliveryStatus.DELIVERY_STATUS_ORDER_COMPLETE && order.status != 3) View.VISIBLE else View.GONE,
                                            orderCancelTextVisibility = if (order.status == 3) View.VISIBLE else View.GONE,
                                            shouldEnableReviewButton = shouldCallRestaurant,
                                            reviewGuideButtonVisibility = if (!order.isReviewYn && !shouldCallRestaurant) View.VISIBLE else View.GONE,
                                            reviewButtonVisibility = if (!order.isReviewYn && order.status != 3) View.VISIBLE else View.GONE,
                                            orderNumber = order.orderNumber!!,
                                            orderIndex = order.id!!
                                    )

                                    cellList.add(OrderInfoCellType.DeliveryStatus(displayable))

                                    // A null reservation time and a time of 0 both show the
                                    // right-now string; any other time shows the date and minute.
                                    val reservationTime = order.reservationTime?.let {
                                        if (it.time != 0L) {
                                            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).format(it.time)
                                        } else {
                                            App.get().getString(R.string.order_right_now)
                                        }
                                    } ?: App.get().getString(R.string.order_right_now)

                                    cellList.add(OrderInfoCellType.Title(R.string.order_info_delivery_info_title))

                                    // detailAddress is passed as it is but hidden when it is null,
                                    // empty or only whitespace.
                                    val deliveryInfo = OrderInfoDeliveryInfoDisplayable(
                                            recipientName = order.recipientName ?: "",
                                            recipientPhoneNumber = order.recipientPhone ?: "",
                                            formattedAddress = order.address?.formattedAddress ?: "",
                                            detailAddress = order.address?.detailAddress ?: "",
                                            detailAddressVisibility = if ((order.address?.detailAddress?.trim() ?: "").isEmpty()) View.GONE else View.VISIBLE,
                                            deliveryTypeText = order.getDeliveryTypeString(App.get()),
                                            deliveryTimeText = reservationTime
                                    )

                                    cellList.add(OrderInfoCellType.DeliveryInfo(deliveryInfo))

                                    // A null menu list skips both the menu Title and the menu
                                    // cells; an empty list still adds the Title.
                                    order.menus?.also { menus ->
                                        cellList.add(OrderInfoCellType.Title(R.string.order_info_menu_title))

                                        // The divider shows only for items strictly between the
                                        // first and the last: with four menus, indices 1 and 2
                                        // show it, and with one or two menus none do.
                                        cellList.addAll(
                                                menus.mapIndexed { index, menu ->
                                                    OrderInfoCellType.Menu(
                                                            OrderInfoMenuDisplayable(
                                                                    menuId = menu.id ?: "",
                                                                    menuName = menu.name ?: "",
                                                                    menuCountText = menu.quantity.toNumberFormat(),
                                                                    menuPriceText = menu.price.toNumberFormat(),
                                                                    menuOptionList = menu.options ?: emptyList(),
                                                                    menuTotalPriceText = menu.charge.toNumberFormat(),
                                                                    lineVisibility = if (index > 0 && index < (menus.size - 1)) View.VISIBLE else View.GONE
                                                            )
                                                    )
                                                }
                                        )
                                    }

                                    cellList.add(OrderInfoCellType.Title(R.string.order_info_payment_title))

                                    // Any missing charge part shows as 0 before number formatting.
                                    cellList.add(OrderInfoCellType.Payment(
                                            OrderInfoPaymentDisplayable(
                                                    priceText = (order.charge?.totalMenu ?: 0).toNumberFormat(),
                                                    discountText = (order.charge?.discount?.total ?: 0).toNumberFormat(),
                                                    deliveryFeeText = (order.charge?.deliveryFee ?: 0).toNumberFormat(),
                                                    paymentMethodText = order.getPaymentString(App.get()),
                                                    totalPriceText = (order.charge?.totalAmountDue ?: 0).toNumberFormat()
                                            )
                                    ))

                                    // The count is the number of menu lines, not the sum of their
                                    // quantities.
                                    cellList.add(OrderInfoCellType.TotalPrice(OrderInfoTotalPriceDisplayable(order.menus?.size
                                            ?: 0, (order.charge?.totalAmountDue ?: 0).toNumberFormat())))

                                    // Checked only after the whole list is built, so the cancel
                                    // navigation is sent before HideLoading.
                                    if (pendingOrderCancelCheck) {
                                        pendingOrderCancelCheck = false

                                        // The flag is already cleared here, so a load without both
                                        // identifiers uses up the check without navigating.
                                        if (!order.orderNumber.isNullOrEmpty() && !order.id.isNullOrEmpty()) {
                                            sendResult(Result.MoveOrderCancel(order.orderNumber!!, order.id!!))
                                        }
                                    }

                                    sendResult(Result.HideLoading)
                                    // The whole list is handed over as a single change event built
                                    // from cellList.
                                    Result.ChangeRecyclerViewEvent(ChangeEvent.ChangeEventBuilder(cellList))
                                }
                    }
                    is Action.AddFavorite -> {
                        // On success the cached restaurant is marked as a favorite and saved back,
                        // then the restaurant cell is rebuilt from that cache; buildRestaurantCell
                        // still expects a cached restaurant even when this update is skipped.
                        val (restaurantId) = action
                        sendResult(Result.ShowLoading)
                        orderRepository.addFavorite(restaurantId)
                                .materialize()
                                .map { noti ->
                                    if (noti.isOnError && !noti.error?.message.isNullOrEmpty()) {
                                        sendResult(Result.HideLoading)
                                        sendResult(Result.ShowErrorPopup(noti.error!!.message!!))
                                    }
                                    noti
                                }
                                .filter { !it.isOnError }
                                .dematerialize<Unit>()
                                .map {
                                    // The cache is updated before buildRestaurantCell reads it, so
                                    // the rebuilt cell shows the changed favorite flag.
                                    orderRepository.getRestaurantInfoInLastLoadedOrder()?.also {
                                        it.isFavorite = true
                                        orderRepository.updateRestaurantInfoInLastOrder(it)
                                    }

                                    sendResult(Result.HideLoading)
                                    Result.ChangeRecyclerViewEvent(ChangeEvent.FavoriteRestaurantCell(0, buildRestaurantCell()))
                                }
                    }
                    is Action.RemoveFavorite -> {
                        // Mirrors AddFavorite with the favorite flag cleared.
                        val (restaurantId) = action
                        sendResult(Result.ShowLoading)
                        orderRepository.removeFavorite(restaurantId)
                                .materialize()
                                .map { noti ->
                                    if (noti.isOnError && !noti.error?.message.isNullOrEmpty()) {
                                        sendResult(Result.HideLoading)
                                        sendResult(Result.ShowErrorPopup(noti.error!!.message!!))
                                    }
                                    noti
                                }
                                .filter { !it.isOnError }
                                .dematerialize<Unit>()
                                .map {
                                    orderRepository.getRestaurantInfoInLastLoadedOrder()?.also {
                                        it.isFavorite = false
                                        orderRepository.updateRestaurantInfoInLastOrder(it)
                                    }

                                    sendResult(Result.HideLoading)
                                    Result.ChangeRecyclerViewEvent(ChangeEvent.FavoriteRestaurantCell(0, buildRestaurantCell()))
                                }
                    }
                    is Action.LoadRestaurant -> {
                        // The fetched Restaurant value itself is not used; on each emission the
                        // follow-up Action reads the restaurant again by id through
                        // getLocalRestaurantInfo.
                        val (restaurantId, shouldMoveRestaurant) = action
                        sendResult(Result.ShowLoading)
                        orderRepository.getRestaurantInfo(restaurantId)
                                .materialize()
                                .map { noti ->
                                    if (noti.isOnError && !noti.error?.message.isNullOrEmpty()) {
                                        sendResult(Result.HideLoading)
                                        sendResult(Result.ShowErrorPopup(noti.error!!.message!!))
                                    }
                                    noti
                                }
                                .filter { !it.isOnError }
                                .dematerialize<Restaurant>()
                                .observeOn(AndroidSchedulers.mainThread())
                                .switchMap {
                                    sendResult(Result.HideLoading)
                                    if (shouldMoveRestaurant) {
                                        sendAction(Action.CheckAndMoveRestaurant(restaurantId))
                                    } else {
                                        sendAction(Action.CheckCart(restaurantId))
                                    }
                                    Observable.empty<Result>()
                                }
                    }
                    is Action.CheckAndMoveRestaurant -> {
                        val (restaurantId) = action
                        // withLatestFrom pairs the local restaurant with the most recent Connect;
                        // a restaurant emitted before getConnect has produced any value is
                        // dropped, and take(1) keeps only the first pair.
                        orderRepository.getLocalRestaurantInfo(restaurantId)
                                .withLatestFrom(orderRepository.getConnect(), BiFunction<Restaurant, Connect, Pair<Restaurant, Connect>> { restaurant, connect ->
                                    Pair(restaurant, connect)
                                })
                                .take(1)
                                .map { (restaurant, connect) ->
                                    val isOrderable = connect.cmTypeInfoList?.any { restaurant.id == it.restaurantId }
                                            ?: false

                                    // Checks run in a fixed order and the first failure wins, each
                                    // sending a fail analytics event before its popup: status,
                                    // then area support, then distance, then availability. A
                                    // restaurant with status 3 that is also out of range shows
                                    // only the status popup.
                                    val statusMessageResId = getStatusMessageResId(restaurant.status)
                                    if (statusMessageResId != -1) {
                                        sendResult(Result.AnalyticsSendEvent(
                                                R.string.page_view_my_order_detail,
                                                R.string.event_view_action_move_restaurant,
                                                R.string.event_view_label_fail
                                        ))
                                        return@map Result.ShowPopupWithResId(statusMessageResId)
                                    }

                                    // cmType 0 skips the area check; any other cmType needs a
                                    // matching restaurantId in connect.cmTypeInfoList, and a null
                                    // list counts as no match.
                                    if (restaurant.cmType != 0 && !isOrderable) {
                                        sendResult(Result.AnalyticsSendEvent(
                                                R.string.page_view_my_order_detail,
                                                R.string.event_view_action_move_restaurant,
                                                R.string.event_view_label_fail
                                        ))
                                        return@map Result.ShowPopupWithResId(R.string.restaurant_order_impossible_preparing_service_this_area)
                                    }

                                    // A distance equal to availableDistance passes; only a larger
                                    // distance fails.
                                    if (restaurant.distance > restaurant.availableDistance) {
                                        sendResult(Result.AnalyticsSendEvent(
                                                R.string.page_view_my_order_detail,
                                                R.string.event_view_action_move_restaurant,
                                                R.string.event_view_label_fail
                                        ))
                                        return@map Result.ShowPopupWithResId(R.string.restaurant_undeliverable_user_address)
                                    }

                                    // Unlike the earlier failures, this Result also carries the
                                    // restaurant id and cmType along with the message text.
                                    if (!restaurant.isAvailable) {
                                        sendResult(Result.AnalyticsSendEvent(
                                                R.string.page_view_my_order_detail,
                                                R.string.event_view_action_move_restaurant,
                                                R.string.event_view_label_fail
                                        ))
                                        return@map Result.ShowPopupAndMoveRestaurant(
                                                restaurant.getAvailableMessage(App.get()),
                                                restaurant.id,
                                                restaurant.cmType
                                        )
                                    }

                                    // Reached only when every check passes; the success event is
                                    // sent before the navigation Result is returned.
                                    sendResult(Result.AnalyticsSendEvent(
                                            R.string.page_view_my_order_detail,
                                            R.string.event_view_action_move_restaurant,
                                            R.string.event_view_label_success
                                    ))

                                    // Uses the same cmType split as CheckMoveRestaurant: above 2
                                    // goes to MovePBRestaurant.
                                    if (restaurant.cmType > 2) {
                                        Result.MovePBRestaurant(restaurant.id, restaurant.cmType)
                                    } else {
                                        Result.MoveNormalRestaurant(restaurant.id)
                                    }
                                }
                    }
                    is Action.CheckCart -> {
                        val (restaurantId) = action
                        // Builds a reorder cart from the cached order and the freshly read
                        // restaurant; with no cached order the map produces nothing and the branch
                        // ends silently. All Results here are sent as side effects, and switchMap
                        // discards the mapped value.
                        orderRepository.getLocalRestaurantInfo(restaurantId)
                                .map { restaurant ->
                                    orderRepository.lastLoadedOrder?.let {
                                        val cart = Cart()
                                        cart.restaurant = restaurant

                                        // Collects a bullet line for each menu that cannot be
                                        // ordered, while the cart still receives every menu of the
                                        // order.
                                        var excludedMenu = ""
                                        // menus must be non-null on the cached order.
                                        it.menus!!.forEach { menu ->
                                            val src = restaurant.getMenu(
                                                    menu.id
                                            )
                                            // Each ordered menu is converted to a Menu2 and copied
                                            // into a CartMenu with the same quantity and options.
                                            val menuItem = Menu2(menu)
                                            cart.cartMenus.add(
                                                    CartMenu(menuItem).apply {
                                                        quantity = menuItem.quantity
                                                        menuOptionItems.addAll(menuItem.menuOptionItems)
                                                    }
                                            )

                                            // A menu is excluded when it is flagged as not in use,
                                            // missing from the restaurant's current menu, or sold
                                            // out; two such menus give two bullet lines.
                                            if (!menu.isUse || src == null || src.isSoldOut) {
                                                excludedMenu += "∙ " + menu.name + "\n"
                                            }
                                        }

                                        // Reservation-type restaurants go to the stock check with
                                        // the full cart, and the excluded list is not consulted on
                                        // that path. Other types stop with the excluded-menu popup
                                        // if any line was collected; otherwise they send the
                                        // reorder event and the cart as JSON.
                                        if (OrderType.from(restaurant.cmOrderType) == OrderType.Reservation) {
                                            sendAction(Action.CheckOrderAmount(cart))
                                        } else {
                                            if (excludedMenu.isNotEmpty()) {
                                                sendResult(Result.ShowImpossibleDeliveryMenuPopup(excludedMenu))
                                            } else {
                                                sendResult(Result.AnalyticsSendEvent(
                                                        R.string.page_view_my_order_detail,
                                                        R.string.event_view_action_move_order,
                                                        R.string.event_view_label_reorder
                                                ))
                                                // The cart is passed to the next screen as a Gson
                                                // JSON string.
                                                sendResult(Result.MoveOrder(Gson().toJson(cart)))
                                            }
                                        }
                                    }
                                }
                                .switchMap {
                                    Observable.empty<Result>()
                                }
                    }
                    is Action.CheckOrderAmount -> {
                        // Asks the repository for the stock of the cart's items and reports
                        // shortages instead of navigating.
                        val (cart) = action
                        sendResult(Result.ShowLoading)
                        orderRepository.checkStock(cart)
                                .materialize()
                                .map { noti ->
                                    if (noti.isOnError && !noti.error?.message.isNullOrEmpty()) {
                                        sendResult(Result.HideLoading)
                                        sendResult(Result.ShowErrorPopup(noti.error!!.message!!))
                                    }
                                    noti
                                }
                                .filter { !it.isOnError }
                                .dematerialize<RestaurantStockResponse>()
                                .map {
                                    sendResult(Result.HideLoading)
                                    // An empty warning list means no item was flagged, and the
                                    // reorder proceeds.
                                    if (it.stockWarning.size != 0) {
                                        val builder = StringBuilder()
                                        // zeroCnt counts items with nothing left. When it equals
                                        // the warning count, as with two warnings both at 0, a
                                        // fixed popup is shown; two warnings with 0 and 3 left
                                        // show the listed counts instead.
                                        var zeroCnt = 0
                                        it.stockWarning.forEach {
                                            if (it.leftCount == 0) zeroCnt++
                                            builder.append("∙ " + it.name + " " + it.leftCount + "개").appendln()
                                        }
                                        if (it.stockWarning.size == zeroCnt) {
                                            sendResult(Result.ShowPopupWithResId(R.string.restaurant_delivery_impossible_select_menu2))
                                        } else {
                                            sendResult(Result.ShowNotAvailableOrderPopupByMenuCount(builder.toString()))
                                        }
                                    } else {
                                        sendResult(Result.AnalyticsSendEvent(
                                                R.string.page_view_my_order_detail,
                                                R.string.event_view_action_move_order,
                                                R.string.event_view_label_reorder
                                        ))

                                        // Sends the same reorder event and JSON cart as the
                                        // non-reservation path in CheckCart.
                                        sendResult(Result.MoveOrder(Gson().toJson(cart)))
                                    }
                                }
                                .switchMap {
                                    // Every Result here was sent directly, so the mapped value is
                                    // discarded.
                                    Observable.empty<Result>()
                                }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the restaurant cell with the same rules as LoadOrderInfo, but from the cached
     * order; both the cached order and its restaurant must be non-null. The two copies must stay
     * in step for a favorite toggle to look the same as a full load.
     */
    private fun buildRestaurantCell(): OrderInfoCellType {
        val order = orderRepository.lastLoadedOrder!!
        val restaurant = order.restaurant!!
        val orderDate = (order.orderTime ?: Date()).time

        return OrderInfoCellType.Restaurant(
                OrderInfoRestaurantDisplayable(
                        restaurantId = restaurant.id,
                        restaurantName = restaurant.name,
                        restaurantThumbnailUrl = restaurant.thumbnail,
                        restaurantFavorite = restaurant.isFavorite,
                        dateText = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(orderDate),
                        dateTextVisibility = if ((order.orderTime?.time ?: 0) == 0L) View.INVISIBLE else View.VISIBLE,
                        menuText = order.menuString,
                        priceText = (order.charge?.totalAmountDue ?: 0).toNumberFormat()
                )
        )
    }

    /**
     * Completing the subjects ends run's stream and turns every later dispatchUiEvent, sendAction
     * and sendResult call into a no-op through their completion guards.
     */
    override fun onCleared() {
        super.onCleared()

        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }

    /**
     * Returns a popup message resource for statuses 1, 3 and 4 and -1 for every other status,
     * which CheckAndMoveRestaurant treats as no status problem.
     */
    private fun getStatusMessageResId(status: Int): Int {
        return when (status) {
            1 -> R.string.restaurant_order_impossible_waiting_registration

            3 -> R.string.restaurant_order_impossible_suspension

            4 -> R.string.restaurant_order_impossible_registration_hold

            else -> -1
        }
    }

    companion object {}

    /**
     * Action & UI State
     */

    sealed class Action {
        /**
         * Lets the menu-detail, back and home taps produce a NoOpResult, so they still reach the
         * view's stream.
         */
        object NoOpAction : Action()

        data class LoadOrderInfo(val orderId: String) : Action()
        data class AddFavorite(val restaurantId: String) : Action()
        data class RemoveFavorite(val restaurantId: String) : Action()
        /**
         * shouldMoveRestaurant picks the follow-up: true leads to the restaurant move checks and
         * false to the reorder cart check.
         */
        data class LoadRestaurant(val restaurantId: String, val shouldMoveRestaurant: Boolean) : Action()

        data class CheckAndMoveRestaurant(val restaurantId: String) : Action()
        data class CheckCart(val restaurantId: String) : Action()
        /**
         * Sent only from CheckCart, for reservation-type restaurants.
         */
        data class CheckOrderAmount(val cart: Cart) : Action()
    }

    /**
     * Everything the view receives; some Results are returned by an Action branch and others are
     * sent directly through sendResult.
     */
    sealed class Result {
        object NoOpResult : Result()

        /**
         * Holds a View visibility constant, either VISIBLE or GONE.
         */
        data class HomeButtonVisibility(val visibility: Int) : Result()
        object ShowHomeButtonHint : Result()

        object ShowLoading : Result()
        object HideLoading : Result()
        data class ShowErrorPopup(val message: String) : Result()

        data class ShowPopupWithResId(val messageResId: Int) : Result()
        data class ShowPopupAndMoveRestaurant(val message: String, val restaurantId: String, val cmType: Int) : Result()

        /**
         * Carries either a full list built by LoadOrderInfo or a position-0 restaurant cell
         * replacement from the favorite flows.
         */
        data class ChangeRecyclerViewEvent(val event: ChangeEvent<OrderInfoCellType>) : Result()

        data class MovePBRestaurant(val restaurantId: String, val cmType: Int) : Result()
        data class MoveNormalRestaurant(val restaurantId: String) : Result()
        data class AnalyticsSendEvent(val categoryResId: Int, val actionResId: Int, val labelResId: Int) : Result()
        /**
         * Sent by the cancel tap, and once by LoadOrderInfo when pendingOrderCancelCheck is set.
         */
        data class MoveOrderCancel(val orderNumber: String, val orderIndex: String) : Result()
        data class MoveReview(val data: Order) : Result()
        data class ShowImpossibleDeliveryMenuPopup(val excludeMenuText: String) : Result()
        /**
         * data is the reorder cart serialized as JSON.
         */
        data class MoveOrder(val data: String) : Result()
        data class ShowNotAvailableOrderPopupByMenuCount(val message: String) : Result()
    }

    /**
     * UI Events
     */

    sealed class UiEvent {
        /**
         * Maps to NoOpAction, like the back and home taps, and so yields only NoOpResult.
         */
        object TappedMenuDetail : UiEvent()
        object TappedBackButton : UiEvent()
        object TappedHomeButton : UiEvent()
        object TappedCloseButton : UiEvent()
        object TappedRetryButton : UiEvent()
        object TappedReloadButton : UiEvent()
        data class TappedFavorite(val restaurantId: String, val shouldFavorite: Boolean) : UiEvent()
        /**
         * Leads to LoadRestaurant with false and from there to the reorder cart check.
         */
        object TappedMoveToReview : UiEvent()

        data class TappedRestaurant(val restaurantId: String) : UiEvent()
        /**
         * Emits MoveReview with the cached order and makes no request.
         */
        object TappedOrderHelp : UiEvent()
        data class TappedCancelButton(val orderNumber: String, val orderIndex: String) : UiEvent()
        data class CheckMoveRestaurant(val restaurantId: String, val cmType: Int) : UiEvent()
    }
}
