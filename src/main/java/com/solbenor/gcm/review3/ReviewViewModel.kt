/*
 * Runs a review screen for an order through three RxJava subjects. View events pass through one
 * transformer that turns them into actions, and actions pass through a second that turns them into
 * results; results can also be pushed straight out. run() wires the four rating-bar and
 * text-change streams, the event subject and the action subject into the action transformer, then
 * merges the direct result subject, so one subscription receives every UiResult. Both transformers
 * share the mutable order field: LoadOrderData replaces it, rating and comment actions write into
 * it, and submission validates it and serializes it into the request body. Many branches emit side
 * results through dispatchResult or feed new actions back through dispatchAction, and onCleared
 * completes all three subjects.
 */
package com.solbenor.gcm.review3

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.order.Order
import com.solbenor.gcm.model.order.OrderMenu
import com.solbenor.gcm.model.review.ReviewCellType
import com.solbenor.gcm.j.order.OrderRepository2
import com.solbenor.gcm.review.ReviewRepository
import com.solbenor.gcm.session.UserSession
import com.solbenor.gcm.ui.common.base.ChangeEvent
import com.solbenor.gcm.util.Preferences
import com.solbenor.gcm.util.ServiceType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import com.solbenor.gcm.R
import com.jakewharton.rxbinding2.widget.RatingBarChangeEvent
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import io.reactivex.Notification
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Takes three collaborators. The session supplies connectFromDB for both order-loading paths, the
 * order repository fetches an order by id, and the review repository posts the finished review
 * body.
 */
class ReviewViewModel(
        private val ffManager: UserSession,
        private val orderRepo: OrderRepository2,
        private val reviewRepository: ReviewRepository) : ViewModel() {

    /**
     * Starts as an empty Order and is replaced by each LoadOrderData action; until then, rating,
     * comment and submit handling act on this blank instance. Rating and comment actions mutate
     * its restaurant and rider in place, so submission sees the latest values.
     */
    private var order = Order()
    /**
     * Carries view events into createUiEventTransformer; in this class it is fed only by
     * dispatchUiEvent.
     */
    private val uiEventSubject: PublishSubject<UiEvent> by lazy { PublishSubject.create<UiEvent>() }
    /**
     * Loops actions raised inside the transformers back into createActionTransformer. For example,
     * RestaurantRatingChange re-enters here as a Rating action.
     */
    private val actionSubject: PublishSubject<Action> by lazy { PublishSubject.create<Action>() }
    /**
     * Results pushed here skip both transformers and are merged straight into the stream returned
     * by run.
     */
    private val resultSubject: PublishSubject<UiResult> by lazy { PublishSubject.create<UiResult>() }

    /**
     * Each call builds a new pipeline over the shared subjects, so each extra subscribed pipeline
     * handles every dispatched event and action again. Actions and events dispatched from inside
     * the transformers take effect only while a pipeline from here is subscribed.
     */
    fun run(restaurantEditChange: Observable<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>,
            riderEditChange: Observable<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>,
            restaurantRatingBarChangeEvent: Observable<com.jakewharton.rxbinding2.widget.RatingBarChangeEvent>,
            riderRatingBarChangeEvent: Observable<com.jakewharton.rxbinding2.widget.RatingBarChangeEvent>): Observable<UiResult> {

        // Restaurant bar and comment map to restaurant actions, and rider ones to rider actions,
        // through the stateless mapper objects defined below.
        val menuRatingChange = restaurantRatingBarChangeEvent.map(RatingMapper)
        val riderRatingChange = riderRatingBarChangeEvent.map(RatingEventMapper)
        val menuEditTextChange = restaurantEditChange.map(TextChangeMapper)
        val riderEditTextChange = riderEditChange.map(TextLengthMapper)

        // Events are converted to actions first and merged with the UI-derived and looped-back
        // actions, so every action passes through one action transformer whatever its source.
        // resultSubject joins after that transformer, so direct results are never transformed.
        val result = Observable.merge(Observable.mergeArray(menuRatingChange, riderRatingChange, menuEditTextChange,
                riderEditTextChange, uiEventSubject.compose(createUiEventTransformer())), actionSubject)
                .compose(createActionTransformer())
                .mergeWith(resultSubject)
        return result
    }

    // Dispatchers
    fun dispatchUiEvent(uiEvent: UiEvent) { if (!uiEventSubject.hasComplete()) uiEventSubject.onNext(uiEvent) }
    /**
     * Both private dispatchers, like dispatchUiEvent, drop the value once onCleared has completed
     * their subject.
     */
    private fun dispatchAction(action: Action) { if (!actionSubject.hasComplete()) actionSubject.onNext(action) }
    private fun dispatchResult(result: UiResult) { if (!resultSubject.hasComplete()) resultSubject.onNext(result) }

    // Value Objects
    sealed class UiEvent {
        object RetryImageLoad : UiEvent()
        object ReviewSubmitClick : UiEvent()
        object StoreReviewPositiveClick : UiEvent()
        object StoreReviewAgreeClick : UiEvent()
        data class AnalyticsEvent(val category: Int, val action: Int, val label: Int) : UiEvent()
        data class LoadOrder(val orderId: String) : UiEvent()
        /**
         * Carries the order as a JSON string that the event transformer parses with Gson.
         */
        data class Initialize(val order: String, val orderId: String?) : UiEvent()
        data class MenuRatingChange(val orderMenu: OrderMenu) : UiEvent()
        /**
         * The TextView is handed back unchanged inside AttentionPopup.
         */
        data class AttentionClick(val tvContent: TextView) : UiEvent()
        /**
         * isVisible describes the list's current state: true leads to View.GONE, false to
         * View.VISIBLE.
         */
        data class MenuTitleClick(val isVisible: Boolean) : UiEvent()
        data class RatingBarReviewButtonCheck(val isEnable: Boolean) : UiEvent()
    }

    /**
     * Intermediate steps between events and results. They arrive from the mapped view streams,
     * from the event transformer and from dispatchAction.
     */
    sealed class Action {
        data class ReviewWrite(val body: JsonObject, val isEvaluateMenu: Boolean) : Action()
        data class RestaurantInitialize(val ratingColor: Int?, val order: Order, val recyclerViewEvent: ChangeEvent<ReviewCellType>) : Action()
        data class RiderInitialize(val ratingColor: Int?, val order: Order) : Action()
        data class RestaurantRatingChange(val rating: Float) : Action()
        data class RiderRatingChange(val rating: Float) : Action()
        /**
         * type holds a ReviewType ordinal.
         */
        data class Rating(val rating: Float, val type: Int) : Action()
        /**
         * message is a string resource id when the text passed the length limit, otherwise null.
         */
        data class MenuEditTextWatcher(val content: String, val message: Int?) : Action()
        data class RiderEditTextWatcher(val content: String, val message: Int?) : Action()
        data class LoadOrderData(val connect: Connect, val order: Order) : Action()
    }

    /**
     * Everything sent to the view. Most Int fields carry string resource ids, while ratingColor is
     * a packed color and MenuListVisibility holds a View visibility constant.
     */
    sealed class UiResult {
        object Finish : UiResult()
        object ShowProgress : UiResult()
        object HideProgress : UiResult()
        object RiderRatingState : UiResult()
        object MenuRatingState : UiResult()
        object RiderReviewInput : UiResult()
        object FinishWithResult : UiResult()
        object OpenStore : UiResult()
        data class SendAnalytics(val category: Int, val action: Int, val label: Int?) : UiResult()
        data class Title(val isPbRestaurantType: Boolean, val title: String) : UiResult()
        data class MenuReviewInput(val isMenuViewVisibility: Boolean) : UiResult()
        data class MenuInfo(val ratingColor: Int?, val order: Order, val recyclerViewEvent: ChangeEvent<ReviewCellType>) : UiResult()
        data class RiderInfo(val ratingColor: Int?, val order: Order) : UiResult()
        data class ContentDialog(val title: Int, val content: Int, val positive: Int) : UiResult()
        data class StringContentDialog(val title: Int, val content: Int, val positive: Int) : UiResult()
        data class MenuReviewHint(val hint: Int) : UiResult()
        data class RiderReviewHint(val hint: Int) : UiResult()
        data class ShowToast(val toastMessage: Int) : UiResult()
        data class ErrorMessage(val message: String) : UiResult()
        data class RiderReviewError(val content: String, val message: Int) : UiResult()
        data class MenuReviewError(val content: String, val message: Int?) : UiResult()
        data class AttentionPopup(val tvContent: TextView, val title: Int, val positive: Int) : UiResult()
        data class MenuListVisibility(val visibility: Int) : UiResult()
        data class StoreReviewPopup(val content: Int, val positive: Int, val neutral: Int) : UiResult()
        data class WriteButtonEnable(val isEnable: Boolean) : UiResult()
    }

    /**
     * Only its ordinals are used, as Action.Rating.type.
     */
    enum class ReviewType {
        ReviewMenu,
        ReviewRider
    }

    /**
     * The PARAM_* keys name the fields of the review request body. Rating thresholds compare
     * against star values, where 0 means unrated.
     */
    companion object {
        const val PARAM_ORDER_ID = "id"
        const val PARAM_MENU_ID = "menu_id"
        const val PARAM_RATING = "rating"
        const val PARAM_COMMENT = "comment"
        const val PARAM_REVIEWS = "reviews"
        const val PARAM_RESTAURANT = "restaurant"
        const val PARAM_RIDER = "rider"
        const val LIMIT_REVIEW_EDIT_TEXT = 500
        /**
         * Threshold for the menu average and for store-review eligibility; 4 stars or more counts
         * as satisfied.
         */
        const val SATISFACTION_RATING = 4f
        /**
         * Ratings at or below 2 get the improvement hint; higher ratings get the compliment hint.
         */
        const val CHANGE_HINT_STANDARD_RATING = 2f
        const val EMPTY_RATING = 0f
        /**
         * Per-channel fallbacks used when the matching cmType entry or one of its color channels
         * is missing.
         */
        const val DEFAULT_RGB_COLOR_R = 37
        const val DEFAULT_RGB_COLOR_G = 193
        const val DEFAULT_RGB_COLOR_B = 241
    }

    // Operations
    private fun createUiEventTransformer() = ObservableTransformer<UiEvent, Action> { upstream ->
        upstream.flatMap { event: UiEvent ->
            when (event) {
                is UiEvent.Initialize -> {
                    // materialize turns any error into a notification, so an error with a
                    // non-empty message can emit Finish. Filtering and dematerialize then drop
                    // that error, and the stream just completes. A parsed order is paired with
                    // each Connect from connectFromDB to form LoadOrderData.
                    return@flatMap Observable.just(Gson().fromJson(event.order, Order::class.java))
                            .materialize()
                            .map { notification ->
                                if (notification.isOnError && !(notification.error?.message.isNullOrEmpty()))
                                    dispatchResult(UiResult.Finish)
                                notification
                            }
                            .filter(OrderNotErrorFilter)
                            .dematerialize<Order>()
                            .flatMap { ffManager.connectRepository.connectFromDB.flatMapSingle(ConnectOrderMapper(it)) }
                }
                is UiEvent.ReviewSubmitClick -> {
                    // True whenever cmType is not DEFAULT, including when restaurant is null; it
                    // picks which texts showRatingError uses.
                    val hasRestaurant = order.restaurant?.cmType != ServiceType.DEFAULT.ordinal
                    // A missing restaurant is treated as DEFAULT for the branch choice.
                    val cmType = order.restaurant?.cmType ?: ServiceType.DEFAULT.ordinal
                    // SUM_DELIVERY, MART_FLY and DEFAULT: menu ratings are not checked
                    if (cmType == ServiceType.SUM_DELIVERY.ordinal || cmType == ServiceType.MART_FLY.ordinal ||
                            cmType == ServiceType.DEFAULT.ordinal) {
                        // Worked cases: restaurant 0 with rider 3 shows the restaurant error.
                        // Restaurant 4 with rider 0, or both at 0, shows the rider error, because
                        // this first test needs a rated rider. Both above 0 builds the request.
                        // The error paths emit dialogs through dispatchResult and yield no action.
                        if ((order.restaurant?.reviewRating ?: EMPTY_RATING) <= EMPTY_RATING && (order.rider?.reviewRating ?: EMPTY_RATING) > EMPTY_RATING) {
                            showRatingError(hasRestaurant)
                        } else if ((order.restaurant?.reviewRating ?: EMPTY_RATING) >= EMPTY_RATING && (order.rider?.reviewRating ?: EMPTY_RATING) <= EMPTY_RATING) {
                            showRiderRatingError()
                        } else
                            return@flatMap buildReviewRequest()
                    } else {
                        // Other types also check that every menu is rated
                        if (((order.restaurant?.reviewRating ?: EMPTY_RATING) <= EMPTY_RATING || hasUnratedMenu()) && (order.rider?.reviewRating ?: EMPTY_RATING) > EMPTY_RATING) {
                            // With the rider rated, an unrated restaurant or any menu rated 0 or
                            // below shows the restaurant error. For example, restaurant 4, rider 5
                            // and one menu at 0 lands here.
                            showRatingError(hasRestaurant)
                        } else if (((order.restaurant?.reviewRating ?: EMPTY_RATING) >= EMPTY_RATING || !hasUnratedMenu()) && (order.rider?.reviewRating ?: EMPTY_RATING) <= EMPTY_RATING) {
                            // The restaurant half of this test holds for any non-negative
                            // restaurant rating, so a rider at 0 reaches this dialog whatever the
                            // menus hold.
                            showRiderRatingError()
                        } else
                            return@flatMap buildReviewRequest()
                    }
                }
                is UiEvent.LoadOrder -> {
                    // Fetches the order by id for each Connect from connectFromDB and pairs the
                    // two into LoadOrderData, which the action transformer then applies.
                    return@flatMap ffManager.connectRepository.connectFromDB.flatMap { connect: Connect ->
                        orderRepo.getOrderInfo(event.orderId)
                                .map(OrderConnectMapper(connect))
                    }
                }
                is UiEvent.StoreReviewPositiveClick -> {
                    // The analytics result is dispatched before OpenStore, and both go through
                    // resultSubject.
                    dispatchResult(UiResult.SendAnalytics(com.solbenor.gcm.R.string.event_view_category_sub_popup,
                            com.solbenor.gcm.R.string.event_view_action_store_review_popup,
                            com.solbenor.gcm.R.string.event_view_label_write_review))
                    dispatchResult(UiResult.OpenStore)
                }
                is UiEvent.StoreReviewAgreeClick -> {
                    // ReviewWrite checks this flag later and stops offering the store-review popup
                    // once it is set.
                    Preferences.setValue("review.store", true)
                    dispatchResult(UiResult.FinishWithResult)
                }
                is UiEvent.AnalyticsEvent -> {
                    dispatchResult(UiResult.SendAnalytics(event.category, event.action, event.label))
                }
                is UiEvent.RatingBarReviewButtonCheck -> {
                    dispatchResult(UiResult.WriteButtonEnable(event.isEnable))
                }
                is UiEvent.MenuRatingChange -> {
                    val target = order.menus?.filter { it.id == event.orderMenu.id }
                    target?.map { event.orderMenu }
                }
                is UiEvent.MenuTitleClick -> {
                    // Works as a toggle: the view reports the list's current visibility and gets
                    // the opposite value back.
                    dispatchResult(UiResult.MenuListVisibility(
                            if (event.isVisible) View.GONE else View.VISIBLE
                    ))
                }
                is UiEvent.AttentionClick -> {
                    dispatchResult(UiResult.AttentionPopup(event.tvContent, com.solbenor.gcm.R.string.review_write_notice,
                            com.solbenor.gcm.R.string.ok))
                }
                is UiEvent.RetryImageLoad -> {
                    // A retry request closes the screen with Finish rather than reloading.
                    dispatchResult(UiResult.Finish)
                }
            }
            // Branches that did not return early emit no action; their only output, if any, went
            // out through dispatchResult.
            Observable.empty()
        }
    }

    private fun createActionTransformer() = ObservableTransformer<Action, UiResult> { upstream ->
        upstream.flatMap { action: Action ->
            when (action) {
                is Action.RestaurantInitialize -> {
                    // Maps one-to-one to MenuInfo.
                    return@flatMap Observable.just(UiResult.MenuInfo(action.ratingColor,
                            action.order, action.recyclerViewEvent))
                }
                is Action.RiderInitialize -> {
                    // Reached when LoadOrderData dispatches RiderInitialize through actionSubject.
                    return@flatMap Observable.just(UiResult.RiderInfo(action.ratingColor, action.order))
                }
                is Action.LoadOrderData -> {
                    // Replaces the shared order that submit, rating and comment handling use from
                    // now on.
                    order = action.order
                    // True whenever cmType is not DEFAULT, including when restaurant is null. It
                    // chooses the title source and is sent along with Title.
                    val hasStoreReviewOption = order.restaurant?.cmType != ServiceType.DEFAULT.ordinal
                    // Requires a non-null menus list, because !! throws otherwise. Each menu
                    // becomes one Body cell that also holds the order and the Connect.
                    val menuList = action.order.menus!!.map { ReviewCellType.Body(action.order, it, action.connect) }

                    val restaurantName = if (!hasStoreReviewOption)
                        com.solbenor.gcm.R.string.app_name.toString() else
                        order.restaurant?.name ?: ""
                    dispatchResult(UiResult.Title(hasStoreReviewOption, restaurantName))
                    val cmType = action.connect.cmTypeInfoList
                    val changeEventBuilder = ChangeEvent.ChangeEventBuilder(menuList)
                    // Colour is applied only when Connect has a cmType info list and the order's
                    // cmType is at or above CHEFLY's ordinal; a missing restaurant counts as 0.
                    if(cmType != null && (action.order.restaurant?.cmType ?: 0) >= ServiceType.CHEFLY.ordinal){
                        // Looks up the info whose type equals the order's cmType. With no match,
                        // every channel falls back, giving Color.rgb(37, 193, 241).
                        val target = action.connect.cmTypeInfoList!!.find { it.type == action.order.restaurant!!.cmType }
                        val color = Color.rgb(target?.color?.colorRed
                                ?: DEFAULT_RGB_COLOR_R,
                                target?.color?.colorGreen ?: DEFAULT_RGB_COLOR_G,
                                target?.color?.colorBlue ?: DEFAULT_RGB_COLOR_B)
                        // In this branch MenuInfo goes out through resultSubject and nothing is
                        // emitted in-stream, while the uncolored branch returns MenuInfo directly.
                        // Both reach the stream returned by run.
                        dispatchAction(Action.RiderInitialize(color, action.order))
                        dispatchResult(UiResult.MenuInfo(color, action.order, changeEventBuilder))
                    } else {
                        dispatchAction(Action.RiderInitialize(null, action.order))
                        return@flatMap Observable.just(UiResult.MenuInfo(null, action.order, changeEventBuilder))
                    }
                }
                is Action.Rating -> {
                    // A rating of 0 means the bar was cleared: a cleared restaurant bar gives
                    // RiderRatingState, and a cleared rider bar gives MenuRatingState. Otherwise a
                    // hint is dispatched first and the input result follows. For example, a rider
                    // rating of 2 gives review_improvement, and 2.5 gives the compliment hint.
                    return@flatMap Observable.just(when {
                        action.rating == EMPTY_RATING -> if (action.type == ReviewType.ReviewMenu.ordinal) UiResult.RiderRatingState else UiResult.MenuRatingState
                        action.type == ReviewType.ReviewRider.ordinal -> {
                            dispatchResult(UiResult.RiderReviewHint(if (action.rating <= CHANGE_HINT_STANDARD_RATING) com.solbenor.gcm.R.string.review_improvement else
                                com.solbenor.gcm.R.string.review_compliment_if_satisfaction))
                            UiResult.RiderReviewInput
                        }
                        else -> {

                            dispatchResult(UiResult.MenuReviewHint(if (action.rating <= CHANGE_HINT_STANDARD_RATING) com.solbenor.gcm.R.string.review_improvement else
                                com.solbenor.gcm.R.string.review_compliment_if_satisfaction))
                            // Elvis binds tighter than !=, so this reads as (cmType ?: DEFAULT) !=
                            // DEFAULT. The menu input shows for any non-DEFAULT cmType and hides
                            // for DEFAULT or a missing restaurant.
                            val isMenuVisibility = order.restaurant?.cmType ?: ServiceType.DEFAULT.ordinal != ServiceType.DEFAULT.ordinal
                            UiResult.MenuReviewInput(isMenuViewVisibility = isMenuVisibility)
                        }
                    })
                }
                is Action.ReviewWrite -> {
                    // Progress is shown before the request, which uses the id of the order loaded
                    // by LoadOrderData.
                    dispatchResult(UiResult.ShowProgress)
                    return@flatMap reviewRepository.writeReview(order.id ?: "", action.body)
                            .materialize()
                            .map { notification ->
                                dispatchResult(UiResult.HideProgress)
                                if (notification.isOnError)
                                    if (!(notification.error?.message.isNullOrEmpty()))
                                        dispatchResult(UiResult.ErrorMessage(notification.error!!.message!!))
                                notification
                            }
                            .filter(NotErrorFilter)
                            .dematerialize<Unit>()
                            .map {
                                // Only values that survived the error filter reach this point. A
                                // failed request ends with HideProgress, possibly ErrorMessage,
                                // and no further result.
                                dispatchResult(UiResult.HideProgress)
                                dispatchResult(UiResult.SendAnalytics(com.solbenor.gcm.R.string.event_view_category_review,
                                        com.solbenor.gcm.R.string.event_view_action_success_review,
                                        null))
                                dispatchResult(UiResult.ShowToast(com.solbenor.gcm.R.string.review_thank_you_see_you_later))
                                // The popup appears only when the ratings qualify and
                                // StoreReviewAgreeClick has not yet set the flag; otherwise the
                                // screen finishes with FinishWithResult.
                                if (isStoreReviewEligible(action.isEvaluateMenu) && !Preferences.getBooleanValue("review.store", false))
                                    UiResult.StoreReviewPopup(
                                            com.solbenor.gcm.R.string.store_review_text,
                                            com.solbenor.gcm.R.string.review_write_include_space,
                                            com.solbenor.gcm.R.string.cancel)
                                else
                                    UiResult.FinishWithResult
                            }
                }
                is Action.RestaurantRatingChange -> {
                    // A null restaurant skips the write, but the Rating action is still dispatched
                    // back through actionSubject.
                    order.restaurant?.reviewRating = action.rating
                    dispatchAction(Action.Rating(action.rating, ReviewType.ReviewMenu.ordinal))
                }
                is Action.RiderRatingChange -> {
                    order.rider?.reviewRating = action.rating
                    dispatchAction(Action.Rating(action.rating, ReviewType.ReviewRider.ordinal))
                }
                is Action.MenuEditTextWatcher -> {
                    // The mapper has already cut over-limit text before it is stored here, and a
                    // non-null message means that cut happened.
                    order.restaurant?.reviewComment = action.content
                    if (action.message != null) {
                        dispatchResult(UiResult.MenuReviewError(action.content, action.message))
                    }
                }
                is Action.RiderEditTextWatcher -> {
                    order.rider?.reviewComment = action.content
                    if (action.message != null) {
                        dispatchResult(UiResult.RiderReviewError(action.content, action.message))
                    }
                }
            }
            Observable.empty()
        }
    }


    /**
     * false, meaning a DEFAULT cmType, picks the restaurant-rating text, and true picks the
     * minimum-one text. The same id serves as the analytics label and as the dialog content.
     */
    private fun showRatingError(hasStoreReviewOption: Boolean) {
        dispatchResult(UiResult.SendAnalytics(com.solbenor.gcm.R.string.event_view_category_review,
                com.solbenor.gcm.R.string.event_view_action_fail_review,
                if (!hasStoreReviewOption) com.solbenor.gcm.R.string.review_restaurant_rating else com.solbenor.gcm.R.string.review_minimum_one))
        dispatchResult(UiResult.StringContentDialog(com.solbenor.gcm.R.string.review_existence_yet_rating, if (!hasStoreReviewOption)
            com.solbenor.gcm.R.string.review_restaurant_rating else com.solbenor.gcm.R.string.review_minimum_one, com.solbenor.gcm.R.string.ok))
    }

    /**
     * Follows the same analytics-then-dialog order as showRatingError, using the rider texts and a
     * ContentDialog.
     */
    private fun showRiderRatingError() {
        dispatchResult(UiResult.SendAnalytics(com.solbenor.gcm.R.string.event_view_category_review,
                com.solbenor.gcm.R.string.event_view_action_fail_review,
                com.solbenor.gcm.R.string.review_rider_rating))
        dispatchResult(UiResult.ContentDialog(com.solbenor.gcm.R.string.review_existence_yet_rating,
                com.solbenor.gcm.R.string.review_rider_rating, com.solbenor.gcm.R.string.ok))
    }


    private fun isStoreReviewEligible(isEvaluateMenu: Boolean): Boolean {
        /** Pb = No : 가게 평점 4점 & 라이더 평점 4점 \n
         * Pb = Yes : 메뉴 평균 평점 4점 & 라이더 평점 4점 */
        val hasStoreReviewOption = order.restaurant?.cmType != ServiceType.DEFAULT.ordinal
        // For a DEFAULT order, restaurant 4 with rider 5 qualifies, but restaurant 3.5 does not.
        // For other types, the menu-average flag from buildReviewRequest stands in for the
        // restaurant rating, and a missing rider gives false.
        when {
            !hasStoreReviewOption -> {
                order.restaurant?.let { restaurant ->
                    order.rider?.let { rider ->
                        if (restaurant.reviewRating >= SATISFACTION_RATING && rider.reviewRating >= SATISFACTION_RATING) return true
                    }
                }
            }
            isEvaluateMenu -> {
                order.rider?.let { rider ->
                    if (rider.reviewRating >= SATISFACTION_RATING) return true
                }
            }
        }
        return false
    }

    /**
     * Serializes the shared order into id, reviews, rider and restaurant entries and derives the
     * isEvaluateMenu flag from the menu ratings. It is reached only after the submit checks pass.
     */
    private fun buildReviewRequest(): Observable<Action.ReviewWrite> {
        val body = JsonObject()
        val reviews = JsonArray()
        var totalRating = 0
        var ratingCount = 0
        var evaluateMenu = false

        body.addProperty(PARAM_ORDER_ID, order.id)

        // Every menu is sent, unrated ones with their 0 rating, but only ratings above 0 count
        // towards the average.
        order.menus?.forEach {
            val review = JsonObject()
            review.addProperty(PARAM_MENU_ID, it.id)
            review.addProperty(PARAM_RATING, it.reviewRating)
            review.addProperty(PARAM_COMMENT, it.reviewComment)
            reviews.add(review)

            if (it.reviewRating > 0) {
                // Each rating is truncated to an Int before summing.
                totalRating += it.reviewRating.toInt()
                ratingCount++
            }
        }

        // Uses integer division. Menus at 4.5, 4.0 and 3.5 sum to 4+4+3 = 11, and 11 over 3 gives
        // 3, which is below 4. Menus at 5 and 4 give 9/2 = 4, which qualifies.
        if (ratingCount != 0 && (totalRating / ratingCount) >= SATISFACTION_RATING) {
            evaluateMenu = true
        }


        body.add(PARAM_REVIEWS, reviews)

        val rider = JsonObject()
        rider.addProperty("rating", order.rider?.reviewRating)
        rider.addProperty("comment", order.rider?.reviewComment)
        body.add(PARAM_RIDER, rider)

        // The restaurant block is left out only for CHEFLY orders. A null restaurant still adds
        // it, and Gson writes the null values as JSON null.
        if (order.restaurant?.cmType != ServiceType.CHEFLY.ordinal) {
            val restaurant = JsonObject()
            restaurant.addProperty("rating", order.restaurant?.reviewRating)
            restaurant.addProperty("comment", order.restaurant?.reviewComment)
            body.add(PARAM_RESTAURANT, restaurant)
        }
        return Observable.just(Action.ReviewWrite(body, evaluateMenu))
    }

    /**
     * Null or empty menus count as fully rated.
     */
    private fun hasUnratedMenu(): Boolean = order.menus?.any { it.reviewRating <= 0 } ?: false

    // Infrastructure
    override fun onCleared() {
        // Completing the subjects makes all three dispatchers ignore later calls from work still
        // in flight.
        super.onCleared()
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }

    /**
     * These factory objects each return a new, unshared subject on every invoke.
     */
    internal object PublishSubjectFactory : () -> PublishSubject<Action> {
        override fun invoke(): PublishSubject<Action> = PublishSubject.create()
    }

    internal object ReviewSubjectFactory : () -> PublishSubject<UiResult> {
        override fun invoke(): PublishSubject<UiResult> = PublishSubject.create()
    }

    /**
     * Binds an already parsed order to whichever Connect the database emits; used by Initialize.
     */
    internal class ConnectOrderMapper(private val order: Order) : Function<Connect, Single<Action.LoadOrderData>> {
        override fun apply(connect: Connect): Single<Action.LoadOrderData> {
            return Single.just(Action.LoadOrderData(connect, order))
        }
    }

    /**
     * The reverse binding, used by LoadOrder: the Connect is fixed and each fetched order is
     * paired with it.
     */
    internal class OrderConnectMapper(private val connect: Connect) : Function<Order, Action.LoadOrderData> {
        override fun apply(order: Order): Action.LoadOrderData {
            return Action.LoadOrderData(connect, order)
        }
    }

    internal object RatingMapper : Function<RatingBarChangeEvent, Action.RestaurantRatingChange> {
        override fun apply(it: RatingBarChangeEvent): Action.RestaurantRatingChange {
            return Action.RestaurantRatingChange(it.rating())
        }
    }

    internal object TextChangeMapper : Function<TextViewTextChangeEvent, Action.MenuEditTextWatcher> {
        override fun apply(tvChangeEvent: TextViewTextChangeEvent): Action.MenuEditTextWatcher {
            // Past 500 characters the last typed character is dropped and an error is shown
            return if (tvChangeEvent.start() + tvChangeEvent.count() > 500) {
                // start() + count() is the end of the inserted span, so typing at index 500 of a
                // 500-character text gives 501 and trips the limit. The content then drops the
                // final character of the whole text. This mapper does not modify the view itself.
                val text = tvChangeEvent.text()
                Action.MenuEditTextWatcher(text.subSequence(0, text.length - 1).toString(), R.string.review_possible_maximum_five_hundred)
            } else Action.MenuEditTextWatcher(content = tvChangeEvent.text().toString(), message = null)
        }
    }

    internal object RatingEventMapper : Function<RatingBarChangeEvent, Action.RiderRatingChange> {
        override fun apply(it: RatingBarChangeEvent): Action.RiderRatingChange {
            return Action.RiderRatingChange(it.rating())
        }
    }

    internal object TextLengthMapper : Function<TextViewTextChangeEvent, Action.RiderEditTextWatcher> {
        override fun apply(tvChangeEvent: TextViewTextChangeEvent): Action.RiderEditTextWatcher {
            // Past 500 characters the last typed character is dropped and an error is shown
            return if (tvChangeEvent.start() + tvChangeEvent.count() > 500) {
                // Applies the same limit rule as TextChangeMapper but produces rider actions.
                val text = tvChangeEvent.text()
                Action.RiderEditTextWatcher(text.subSequence(0, text.length - 1).toString(), R.string.review_possible_maximum_five_hundred)
            } else Action.RiderEditTextWatcher(content = tvChangeEvent.text().toString(), message = null)
        }
    }

    internal object OrderSubjectFactory : () -> PublishSubject<UiEvent> {
        override fun invoke(): PublishSubject<UiEvent> = PublishSubject.create()
    }

    /**
     * Keeps value and completion notifications and drops errors, so dematerialize completes
     * normally after a failure instead of erroring the stream returned by run.
     */
    internal object NotErrorFilter : Predicate<Notification<Unit>> {
        override fun test(it: Notification<Unit>): Boolean = !it.isOnError
    }

    /**
     * Does the same for the parsed order in the Initialize path.
     */
    internal object OrderNotErrorFilter : Predicate<Notification<Order>> {
        override fun test(it: Notification<Order>): Boolean = !it.isOnError
    }
}
