/*
 * Turns list-screen UI events into paged favorite-restaurant results through three
 * PublishSubjects. dispatchUiEvent feeds uiEventSubject, and toActionTransformer converts each
 * event into either an Action, after loading the user from the local DB, or direct results pushed
 * to resultSubject. Actions, merged with actionSubject, pass through toResultTransformer, which
 * calls the restaurant repository and returns Result2 values. run() merges those returned results
 * with resultSubject, so the view must subscribe to run() before dispatching, because
 * PublishSubject does not replay. The mutable offSet field is shared paging state: SwipeRefresh
 * resets it and each loaded page advances it.
 */
package com.solbenor.gcm.favoriterestaurant

import androidx.lifecycle.ViewModel
import com.solbenor.gcm.R
import com.solbenor.gcm.model.favorite.FavoriteRestaurantCellType
import com.solbenor.gcm.model.request.User
import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.session.UserSession
import com.solbenor.gcm.ui.common.base.ChangeEvent
import com.solbenor.gcm.util.ServiceType
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * ffManager supplies both the user repository, read for the current user's id and address, and the
 * restaurant repository that serves and edits favorites.
 */
class RestaurantFavoriteViewModel(private val ffManager: UserSession) : ViewModel() {

    sealed class UiEvent {
        /**
         * Loads the first page again: offSet is reset to 0 and the list is cleared before the
         * request.
         */
        data class SwipeRefresh(val limit: Int) : UiEvent()
        /**
         * The request uses this offSet, but cell building in toResultTransformer reads the offSet
         * field instead.
         */
        data class Initialize(val limit: Int, val offSet: Int) : UiEvent()
        data class CellBodyClick(
            val restaurant: Restaurant,
            val eventTitle: String,
            val key: String,
            val value: String
        ) : UiEvent()

        /**
         * Adds or removes the favorite depending on the restaurant's current isFavorite. position
         * is carried through to the resulting cell change.
         */
        data class CellFavoriteImgClick(val restaurant: Restaurant, val position: Int) : UiEvent()
        /**
         * Sends the given view event, then opens the restaurant by id or by its redirect URL.
         */
        data class DialogPositiveClick(
            val category: Int,
            val action: Int,
            val label: String,
            val restaurant: Restaurant
        ) : UiEvent()

        /**
         * Only posts Finish; no request is made.
         */
        object Refresh : UiEvent()
    }

    sealed class Action {
        /**
         * Built from the stored user, so the request carries that user's address coordinates, area
         * code and id.
         */
        data class GetRestaurant(
            val limit: Int,
            val offSet: Int,
            val lat: Double,
            val lon: Double,
            val areaCode: Long,
            val userId: String
        ) : Action()

        data class AddRestaurant(val user: User, val restaurant: Restaurant, val position: Int) : Action()
        data class DeleteRestaurant(val user: User, val restaurant: Restaurant, val position: Int) : Action()
    }

    /**
     * Output for the view. Some values are posted through resultSubject as side effects, and the
     * rest are emitted by toResultTransformer; run() delivers both.
     */
    sealed class Result2 {
        data class SendEventView(val category: Int, val action: Int, val label: String) : Result2()
        data class RestaurantData(val offSet: Int, val cellType: ChangeEvent<FavoriteRestaurantCellType>) : Result2()
        data class AddRestaurantCell(val cellType: ChangeEvent<FavoriteRestaurantCellType>) : Result2()
        data class DeleteRestaurantCell(val cellType: ChangeEvent<FavoriteRestaurantCellType>) : Result2()
        data class StartActivityRestaurant(val restaurantId: String) : Result2()
        data class StartActivityIntentFilter(val redirectUrl: String) : Result2()
        data class ShowError(val message: String) : Result2()
        data class RemovedLastLoadable(val cellType: ChangeEvent<FavoriteRestaurantCellType>) : Result2()
        data class FirLogEvent(val eventTitle: String, val key: String, val value: String) : Result2()
        data class CMTypeNotDefaultAndRedirectUrlEmpty(val restaurantId: String, val cmType: Int) : Result2()
        data class CMTypeNotDefaultAndRedirectUrlNotEmpty(val redirectUrl: String) : Result2()
        /**
         * Posted when a default-type restaurant has isAvailable false, with the operating-time
         * text and OK button resource ids.
         */
        data class CMTypeDefaultAndRestaurantAvailable(val restaurant: Restaurant, val restaurantOpenTime: Int, val positive: Int) : Result2()
        data class PopUpDeliveryTimeOut(val content: Int, val positive: Int) : Result2()
        object ShowLoading : Result2()
        object HideLoading : Result2()
        object ResetList : Result2()
        object Finish : Result2()
    }

    /**
     * Events dispatched while nothing is subscribed to run() are lost.
     */
    private val uiEventSubject by lazy {
        PublishSubject.create<UiEvent>()
    }

    private val actionSubject by lazy {
        PublishSubject.create<Action>()
    }

    private val resultSubject by lazy {
        PublishSubject.create<Result2>()
    }

    /**
     * Results from resultSubject and those returned by repository calls can interleave, so the
     * view sees ShowLoading, ShowError and similar values around the data.
     */
    fun run() = Observable.merge(
        Observable.merge(uiEventSubject.compose(toActionTransformer()), actionSubject).compose(toResultTransformer()),
        resultSubject
    )

    /**
     * After onCleared completes the subject, further events are silently dropped.
     */
    fun dispatchUiEvent(uiEvent: UiEvent) {
        if (!uiEventSubject.hasComplete()) {
            uiEventSubject.onNext(uiEvent)
        }
    }

    /**
     * Shares the same completion guard, so side-channel results stop after onCleared.
     */
    private fun postResult(result: Result2) {
        if (!resultSubject.hasComplete()) {
            resultSubject.onNext(result)
        }
    }

    private fun toActionTransformer(): ObservableTransformer<UiEvent, Action> {
        return ObservableTransformer { upstream ->
            upstream.flatMap {
                // Branches that do not return early fall through to the empty Observable, so they
                // produce only side-effect results.
                when (it) {
                    is UiEvent.Refresh -> postResult(Result2.Finish)
                    is UiEvent.SwipeRefresh -> {
                        // Resetting before the fetch makes the returned page count as the first
                        // one, so it replaces the list or shows the empty cell.
                        offSet = 0
                        postResult(Result2.ResetList)
                        return@flatMap ffManager.getUserRepository().getUserFromDB().flatMap { user ->
                            Observable.just(Action.GetRestaurant(it.limit, offSet, user.address.lat, user.address.lon, user.address.areaCode, user.id))
                        }
                    }
                    is UiEvent.Initialize -> {
                        return@flatMap ffManager.getUserRepository().getUserFromDB().flatMap { user ->
                            Observable.just(Action.GetRestaurant(it.limit, it.offSet, user.address.lat, user.address.lon, user.address.areaCode, user.id))
                        }
                    }
                    is UiEvent.CellBodyClick -> {
                        // A non-default cmType is handled first, so the later branches only see
                        // default-type restaurants.
                        if (it.restaurant.cmType != ServiceType.DEFAULT.ordinal) {
                            postResult(Result2.SendEventView(R.string.page_view_favorite_restaurant, R.string.event_view_action_move_restaurant, it.restaurant.name))
                            // With an empty redirectUrl the view gets the id and cmType; otherwise
                            // it gets only the URL.
                            if (it.restaurant.redirectUrl.isEmpty()) postResult(Result2.CMTypeNotDefaultAndRedirectUrlEmpty(it.restaurant.id, it.restaurant.cmType))
                            else postResult(Result2.CMTypeNotDefaultAndRedirectUrlNotEmpty(it.restaurant.redirectUrl))
                        } else if (!it.restaurant.isAvailable) {
                            postResult(Result2.CMTypeDefaultAndRestaurantAvailable(it.restaurant, R.string.service_operating_time, R.string.ok))
                        } else if (it.restaurant.cmType == ServiceType.DEFAULT.ordinal && (it.restaurant.checkTimeSlots?.availableSlots ?: 1) < 1) {
                            // A null checkTimeSlots or availableSlots counts as 1 and falls
                            // through to navigation; for example, availableSlots 0 shows the
                            // timeout pop-up.
                            postResult(Result2.PopUpDeliveryTimeOut(R.string.delivery_time_out, R.string.ok))
                        } else {
                            // Normal path: log the view, then open the restaurant screen or the
                            // redirect URL.
                            postResult(Result2.SendEventView(R.string.page_view_favorite_restaurant, R.string.event_view_action_move_restaurant, it.restaurant.name))
                            if (it.restaurant.redirectUrl.isEmpty()) postResult(Result2.StartActivityRestaurant(it.restaurant.id))
                            else postResult(Result2.StartActivityIntentFilter(it.restaurant.redirectUrl))
                        }
                    }
                    is UiEvent.CellFavoriteImgClick -> return@flatMap ffManager.getUserRepository().getUserFromDB()
                        .map { user ->
                            if (it.restaurant.isFavorite) Action.DeleteRestaurant(user, it.restaurant, it.position)
                            else Action.AddRestaurant(user, it.restaurant, it.position)
                        }
                    is UiEvent.DialogPositiveClick -> {
                        postResult(Result2.SendEventView(it.category, it.action, it.label))
                        val redirectUrl = it.restaurant.redirectUrl
                        if (redirectUrl.isEmpty()) postResult(Result2.StartActivityRestaurant(it.restaurant.id))
                        else postResult(Result2.StartActivityIntentFilter(redirectUrl))
                    }
                }
                // No Action is emitted for synchronous branches.
                Observable.empty<Action>()
            }
        }
    }

    /**
     * Each action posts ShowLoading, runs its request on the io scheduler, and posts HideLoading
     * on both success and error.
     */
    private fun toResultTransformer(): ObservableTransformer<Action, Result2> {
        return ObservableTransformer { upstream ->
            upstream.flatMap { action ->
                when (action) {
                    is Action.GetRestaurant -> {
                        postResult(Result2.ShowLoading)
                        ffManager.getRestaurantRepository().getRemoteFavoriteRestaurants(action.limit, action.offSet, action.lat, action.lon, action.areaCode, action.userId)
                            .subscribeOn(Schedulers.io())
                            .materialize()
                            .map {
                                // Errors are reported here through resultSubject as a side effect.
                                // The error notification is then filtered out, so this inner
                                // stream completes and the error does not reach run().
                                if (it.error != null) {
                                    postResult(Result2.HideLoading)
                                    // A null or empty error message produces only HideLoading,
                                    // with no ShowError.
                                    if (!it.error?.message.isNullOrEmpty()) postResult(Result2.ShowError(it.error?.message!!))
                                }
                                it
                            }
                            .filter { it.isOnError.not() }
                            .dematerialize<List<Restaurant>>()
                            .flatMap { restaurantList: List<Restaurant> ->
                                postResult(Result2.HideLoading)
                                val cellType = mutableListOf<FavoriteRestaurantCellType>()
                                // Only an empty first page yields the empty cell; an empty later
                                // page yields no cells.
                                if (offSet == DEFAULT_OFF_SET && restaurantList.isEmpty()) cellType.add(FavoriteRestaurantCellType.FavoriteRestaurantEmptyCell)
                                else {
                                    restaurantList.map { cellType.add(FavoriteRestaurantCellType.FavoriteRestaurantBodyCell(it.apply { isFavorite = true })) }
                                    // For example, 30 restaurants add a loadable cell holding the
                                    // current offSet, while 12 end paging. The test uses
                                    // LIMIT_PAGING, not the requested limit.
                                    if (restaurantList.size >= LIMIT_PAGING) cellType.add(FavoriteRestaurantCellType.FavoriteRestaurantLoadableCell(offSet)) // If size is smaller than limit, it's end of paging
                                }
                                // Posted before RestaurantData so the old loadable cell is gone
                                // before new cells arrive.
                                postResult(Result2.RemovedLastLoadable(ChangeEvent.FavoriteRestaurantLoadingCell())) // Remove last loadable and add new cell type
                                // An offSet of 0 replaces the list; any other value appends to it.
                                val result2 = if (offSet == DEFAULT_OFF_SET) Result2.RestaurantData(offSet, ChangeEvent.FavoriteRestaurantInitCell(cellType))
                                else Result2.RestaurantData(offSet, ChangeEvent.FavoriteRestaurantAppendCell(cellType))
                                // Advanced after the result is built; for example, 0 becomes 30
                                // after a full page, so the next page is appended.
                                offSet += restaurantList.size
                                Observable.just(result2)
                            }
                    }
                    is Action.AddRestaurant -> {
                        postResult(Result2.ShowLoading)
                        // The add request body is a JSON object with a single restaurant_id
                        // property.
                        ffManager.getRestaurantRepository().addFavoriteRestaurant(action.user.id, JsonObject().apply { addProperty(PARAM_RESTAURANT_ID, action.restaurant.id) })
                            .subscribeOn(Schedulers.io())
                            .materialize()
                            .map {
                                if (it.error != null) {
                                    postResult(Result2.HideLoading)
                                    // Same error reporting as the paging request; the failed add
                                    // emits nothing through run().
                                    if (!it.error?.message.isNullOrEmpty()) postResult(Result2.ShowError(it.error?.message!!))
                                }
                                it
                            }.filter { it.isOnError.not() }
                            .dematerialize<Unit>()
                            .flatMap {
                                postResult(Result2.HideLoading)
                                // apply mutates the passed Restaurant instance, so the cell shows
                                // it as a favorite.
                                val result2 = Result2.AddRestaurantCell(ChangeEvent.FavoriteRestaurantCell(action.position,
                                    FavoriteRestaurantCellType.FavoriteRestaurantBodyCell(action.restaurant.apply { isFavorite = true })))
                                Observable.just(result2)
                            }
                    }
                    is Action.DeleteRestaurant -> {
                        postResult(Result2.ShowLoading)
                        // Deletion is keyed by user id and restaurant id, with no request body.
                        ffManager.getRestaurantRepository().deleteFavoriteRestaurant(action.user.id, action.restaurant.id)
                            .subscribeOn(Schedulers.io())
                            .materialize()
                            .map {
                                if (it.error != null) {
                                    postResult(Result2.HideLoading)
                                    if (!it.error?.message.isNullOrEmpty()) postResult(Result2.ShowError(it.error?.message!!))
                                }
                                it
                            }
                            .filter { it.isOnError.not() }
                            .dematerialize<Unit>()
                            .flatMap {
                                postResult(Result2.HideLoading)
                                // Marks the same Restaurant instance as not favorite and returns
                                // it with its position for the view to update or remove.
                                val result2 = Result2.DeleteRestaurantCell(ChangeEvent.FavoriteRestaurantCell(action.position,
                                    FavoriteRestaurantCellType.FavoriteRestaurantBodyCell(action.restaurant.apply { isFavorite = false })))
                                Observable.just(result2)
                            }
                    }
                }
            }
        }
    }

    /**
     * Completing the subjects stops dispatch and posting; run() completes once any in-flight
     * requests finish.
     */
    override fun onCleared() {
        super.onCleared()
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }

    /**
     * Public and mutable; read and advanced inside the io-scheduled request chain and reset by
     * SwipeRefresh.
     */
    var offSet = DEFAULT_OFF_SET

    companion object {
        /**
         * JSON key used in the add-favorite request body.
         */
        const val PARAM_RESTAURANT_ID = "restaurant_id"
        /**
         * Page size that decides whether another loadable cell is added.
         */
        const val LIMIT_PAGING = 30
        /**
         * Offset value that marks the first page.
         */
        const val DEFAULT_OFF_SET = 0
    }
}
