/*
 * Drives the address-setting screen as a one-way stream in which the view pushes UI events, some
 * of which become actions, and actions and direct dispatches end as effects for the view to
 * render. Three PublishSubjects carry the traffic, and `run()` merges them into one effect stream,
 * so the view must subscribe to it before dispatching, because a PublishSubject does not replay
 * earlier items. Most event handlers emit effects directly through `dispatchEffect` and return an
 * empty observable. Only handlers that need a remote call or a second step return actions.
 * Repository and session calls decide guest versus logged-in behaviour, and shared preferences
 * hold the location-term agreement.
 */
package com.solbenor.gcm.addresssetting.viewmodel

import android.location.LocationManager
import android.view.View
import androidx.lifecycle.ViewModel
import com.solbenor.gcm.R
import com.solbenor.gcm.model.address.AddressListCellType
import com.solbenor.gcm.model.request.Address
import com.solbenor.gcm.model.request.MapAddress
import com.solbenor.gcm.model.request.UserManager
import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.repository.address.AddressRepositoryImpl
import com.solbenor.gcm.session.UserSession
import com.solbenor.gcm.ui.common.base.ChangeEvent
import com.solbenor.gcm.util.Preferences
import com.solbenor.gcm.util.ServerClock
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * Holds the address repository and the user session, whose user, cart, restaurant and connect
 * repositories are read and written from inside the stream operators.
 */
class AddressSettingViewModel(
    private val addressViewModelRepository: AddressRepositoryImpl,
    private val ffManager: UserSession,
) : ViewModel() {

    /**
     * Passed as-is in `Effect.MapReady`, so the view may receive null. `onCleared` disconnects it
     * if set.
     */
    private var googleApiClient: GoogleApiClient? = null

    /**
     * Subjects behind the pipeline: UI events enter through the first, follow-up actions are
     * injected into the second, and effects that skip the action step go straight into the third.
     */
    private val uiEventSubject = PublishSubject.create<UiEvent>()
    private val actionSubject = PublishSubject.create<Action>()
    private val effectSubject = PublishSubject.create<Effect>()

    /**
     * Public entry point for the view. Once `onCleared` has completed the subject, the `takeIf`
     * guard drops the event instead of pushing it into a finished subject.
     */
    fun disPatchUiEvent(uiEvent: UiEvent) = uiEvent.takeIf { !uiEventSubject.hasComplete() }?.let(uiEventSubject::onNext)

    /**
     * Lets event handlers queue a second step, such as a GPS check or a connect update, that goes
     * through `actionToEffect`.
     */
    private fun dispatchAction(action: Action) = action.takeIf { !actionSubject.hasComplete() }?.let(actionSubject::onNext)

    /**
     * Bypasses both transformers, so these effects reach the subscriber without passing through
     * `actionToEffect`.
     */
    private fun dispatchEffect(effect: Effect) = effect.takeIf { !effectSubject.hasComplete() }?.let(effectSubject::onNext)

    // UI events turn into actions, actions into effects; effects dispatched directly are merged in at the end.
    fun run(): Observable<Effect> = Observable.merge(
        Observable.merge(
            uiEventSubject.compose(uiEventToAction()),
            actionSubject
        ).compose(actionToEffect()),
        effectSubject
    )

    /**
     * Maps each UI event to zero or more actions with flatMap, so asynchronous handlers run
     * concurrently and their results can arrive out of order.
     */
    private fun uiEventToAction() = ObservableTransformer<UiEvent, Action> { observable ->
        observable.flatMap {
            // The `when` is used as an expression over a sealed class, so adding a new UiEvent
            // subtype requires a branch here.
            when (it) {
                is UiEvent.Resume,
                is UiEvent.Start -> {
                    // A missing user means a guest. Guests keep addresses only in the local store
                    // read on the next line.
                    val user = ffManager.userRepository.getNullableUserFromDB()
                    val addressRealmList = addressViewModelRepository.getAddressRealmList()
                    // Because `&&` binds tighter than `||`, this reads as "guest with no stored
                    // address" or "logged-in user with no address". For example, a guest with two
                    // stored addresses falls through to ShowExistingAddress.
                    if (user == null && addressRealmList.size == 0 || user != null && user.address == null) {
                        // The three arguments are string resource ids handed to the view for an
                        // analytics record, and it is emitted before the required-address effect.
                        dispatchEffect(Effect.BackPressed(R.string.page_view_address, R.string.event_view_action_cancel_address_setting, R.string.event_view_label_empty_address_user))
                        dispatchEffect(Effect.ShowAddressRequired)
                    } else dispatchEffect(Effect.ShowExistingAddress)
                    Observable.empty()
                }
                is UiEvent.GpsPopup -> {
                    // Forwards the view unchanged, so the subscriber decides where the popup
                    // anchors.
                    dispatchEffect(Effect.GPSPopup(it.view))
                    Observable.empty()
                }
                is UiEvent.Close -> {
                    // Closing always hides the address-setting view, whereas CancelView below uses
                    // whatever visibility the caller passes.
                    dispatchEffect(Effect.AddressSetViewVisibility(false))
                    Observable.empty()
                }
                is UiEvent.CancelView -> {
                    dispatchEffect(Effect.AddressSetViewVisibility(it.isDetailAddressView))
                    Observable.empty()
                }
                is UiEvent.RequestLocationPermissionCheck -> {
                    // A denied permission ends here. Only a granted one goes on to check the
                    // location providers.
                    if (!it.isGrant) {
                        dispatchEffect(Effect.RequestPermissionDenied)
                    } else {
                        // Re-enters through the action subject, so the provider check happens in
                        // `actionToEffect`.
                        dispatchAction(Action.GPSCheck(it.locationServices))
                    }
                    Observable.empty()
                }
                is UiEvent.Back -> {
                    dispatchEffect(Effect.NavigateBack)
                    Observable.empty()
                }
                is UiEvent.Confirm -> {
                    dispatchEffect(Effect.ShowAddressSetting)
                    Observable.empty()
                }
                is UiEvent.Reset -> {
                    dispatchEffect(Effect.HideLocationTerm)
                    Observable.empty()
                }
                is UiEvent.AnalyticsSendEvent -> {
                    // Analytics events are relayed one-to-one so the view layer performs the
                    // actual logging.
                    dispatchEffect(Effect.AnalyticsSendEventView(it.category, it.action, it.label))
                    Observable.empty()
                }

                is UiEvent.FirLogEvent -> {
                    dispatchEffect(Effect.AnalyticsFirLogEvent(it.eventTitle, it.key, it.value))
                    Observable.empty()
                }

                is UiEvent.LocationTerm -> {
                    // A logged-in user's own flag wins. When there is no user, or the flag is
                    // null, agreement means the stored preference differs from the -1 sentinel
                    // used as the default.
                    val isAgreeLocationTerm = ffManager.userRepository.getNullableUserFromDB()?.isAgreeLocationPolicy
                        ?: (Preferences.getLongValue("agree_location_term", DEFAULT_VALUE_PREFERENCE_LOCATION) != DEFAULT_VALUE_PREFERENCE_LOCATION)
                    dispatchEffect(Effect.ShowLocationTerm(isAgreeLocationTerm))
                    Observable.empty()
                }
                is UiEvent.AgreeLocationPolicy -> {
                    // Logged-in users record agreement on the server first, while guests only
                    // record it locally in the else branch.
                    if (ffManager.userRepository.getNullableUserFromDB() != null) {
                        // The current time is in milliseconds; dividing by 1000 sends whole
                        // seconds, e.g. 1700000000123 becomes "1700000000".
                        val timestamp = "${ServerClock.currentTimeMillis() / 1000}"
                        // `toSingleDefault` turns the completion into one item so `map` can emit
                        // the follow-up action. Materializing turns a failure into a ShowError
                        // effect and filters it out, so an error never reaches the outer flatMap,
                        // where it would terminate the whole `run()` stream.
                        addressViewModelRepository.agreeLocationPolicy(UserManager.fetchUser().user.id, timestamp).toSingleDefault<Any>(timestamp).toObservable()
                            .materialize()
                            .doOnNext { notification ->
                                notification.error?.let {
                                    dispatchEffect(Effect.ShowError(it.message ?: ""))
                                }
                            }
                            .filter { notification -> !notification.isOnError }
                            .dematerialize<Any>()
                            .map { Action.AgreeLocationPolicy(timestamp) }
                    } else {
                        // Guests store the current time in milliseconds as a Long. The logged-in
                        // path later stores the seconds string carried by the action.
                        Preferences.setValue("agree_location_term", ServerClock.currentTimeMillis())
                        dispatchEffect(Effect.HideLocationTerm)
                        Observable.empty()
                    }
                }
                is UiEvent.ClearCart -> {
                    // The cart is deleted before the view is told, so a subscriber reacting to
                    // CartCleared already sees no cart.
                    ffManager.cartRepository.deleteCart()
                    dispatchEffect(Effect.CartCleared)
                    Observable.empty()
                }
                is UiEvent.SaveAddress -> {
                    val user = ffManager.userRepository.getNullableUserFromDB()
                    // Guests save the address locally, marked as default and with the typed detail
                    // attached, then refresh the connection without any network call.
                    if (user == null) {
                        // `apply` mutates the event's own MapAddress before it is saved.
                        it.address.apply { detailAddress = it.detailAddress; isDefault = true }
                            .let(addressViewModelRepository::saveAddress)
                        dispatchAction(Action.UpdateConnect)
                        Observable.empty()
                    } else {
                        // Builds the request with the companion keys. A null detail or street
                        // becomes a single space and a null formatted address becomes an empty
                        // string, so every key is always present.
                        val requestBody = JsonObject().apply {
                            addProperty(LAT, it.address.lat)
                            addProperty(LON, it.address.lon)
                            addProperty(IS_DEFAULT, true)
                            addProperty(DETAIL_ADDRESS, it.detailAddress ?: " ")
                            addProperty(FORMATTED_ADDRESS, it.address.formattedAddress ?: "")
                            addProperty(STREET_ADDRESS, it.address.streetAddress ?: " ")
                        }
                        // Same materialize pattern as above: a failure shows its message and
                        // produces no action.
                        addressViewModelRepository.addAddress(user.id, requestBody).toObservable()
                            .materialize()
                            .doOnNext { notification ->
                                notification.error?.let {
                                    dispatchEffect(Effect.ShowError(it.message ?: ""))
                                }
                            }
                            .filter { notification -> !notification.isOnError }
                            .dematerialize<MapAddress>()
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { mapAddress -> addressViewModelRepository.setUserAddress(mapAddress); Action.UpdateConnect }
                    }
                }

                is UiEvent.AddressSettingButtonClick -> {
                    // In the detail view, a non-null cart triggers a restaurant lookup for the
                    // chosen address, and with no cart the address is simply saved.
                    if (it.isDetailAddressView) {
                        // The cart is read here, saved back unchanged, and read again for the
                        // restaurant id below.
                        val cart = ffManager.cartRepository.getCart()
                        if (cart != null) {
                            ffManager.cartRepository.saveCart(cart)
                            val userRealm = ffManager.userRepository.getNullableUserFromDB()
                            val remoteRestaurant = if (userRealm != null)
                                // The `!!` requires the event to carry an address whenever a cart
                                // exists, otherwise a NullPointerException is thrown here. A
                                // missing cart restaurant id is sent as an empty string.
                                ffManager.restaurantRepository.getRemoteRestaurant(
                                    ffManager.cartRepository.getCart()?.restaurant?.id
                                        ?: "",
                                    it.address!!.lat,
                                    it.address.lon,
                                    it.address.areaCode,
                                    userRealm.id
                                )
                            else ffManager.restaurantRepository.getRemoteRestaurant(
                                ffManager.cartRepository.getCart()?.restaurant?.id
                                    ?: "", it.address!!.lat,
                                it.address.lon,
                                it.address.areaCode
                            )
                            // Only errors with a non-empty message produce ShowError. Any other
                            // error is filtered out silently and no action follows.
                            remoteRestaurant.materialize()
                                .doOnNext { notification ->
                                    notification.error?.message?.takeIf { it.isNotEmpty() }?.let {
                                        dispatchEffect(Effect.ShowError(it))
                                    }
                                }
                                .filter { notification -> !notification.isOnError }
                                .dematerialize<Restaurant>()
                                .map { restaurant -> Action.GetRestaurant(restaurant, it.address) }
                        } else {
                            // Re-enters the pipeline as a SaveAddress event, falling back to
                            // `MapAddress.getAddress()` when the click carried no address.
                            disPatchUiEvent(
                                UiEvent.SaveAddress(
                                    it.address ?: MapAddress.getAddress(),
                                    it.detailAddress
                                )
                            )
                            Observable.empty()
                        }
                    } else {
                        val address = it.address
                        // A null address counts as outside the service area, so it gets the popup
                        // rather than closing the view.
                        if (address != null && address.isServiceArea) {
                            dispatchEffect(Effect.AddressSetViewVisibility(false))
                        } else {
                            // All three arguments are string resource ids for the popup's message
                            // and its two buttons.
                            dispatchEffect(
                                Effect.NotServiceAreaPopup(
                                    R.string.preparing_service_area_continue,
                                    R.string.ok,
                                    R.string.negative
                                )
                            )
                        }
                        Observable.empty()
                    }
                }
                is UiEvent.MyLocation -> Observable.just(
                    Action.GPSCheck(it.locationServices)
                )
                is UiEvent.GetAddress -> {
                    // Looks up addresses for a coordinate. A failure still emits FinishAddress
                    // with a null address, so the view can finish in either case.
                    addressViewModelRepository.getAddress(it.lat, it.lon).toObservable()
                        .materialize()
                        .doOnNext { notification ->
                            if (notification.error != null) {
                                dispatchEffect(Effect.FinishAddress())
                            }
                        }
                        .filter { notification -> !notification.isOnError }
                        .dematerialize<List<MapAddress>>()
                        .map { mapAddressList -> Action.GetAddress(mapAddressList) }
                }
                is UiEvent.MapReady -> {
                    // Centres the map on whatever coordinates `MapAddress.getAddress()` returns at
                    // the moment the map becomes ready.
                    val latlng = MapAddress.getAddress().run { LatLng(lat, lon) }
                    dispatchEffect(Effect.MapReady(googleApiClient, latlng))
                    Observable.empty()
                }
                is UiEvent.GetAddressKeyWord -> {
                    // A blank keyword emits nothing and leaves the previous results shown.
                    if (it.keyWord.isNotEmpty()) {
                        // A fresh list for each search is shared by the error and success paths,
                        // so each search yields exactly one list.
                        val addressList = ArrayList<AddressListCellType>()
                        addressViewModelRepository.getAddressKeyword(it.keyWord).toObservable()
                            .materialize()
                            .doOnNext { notification ->
                                if (notification.error != null) {
                                    // On failure the list holds a single empty cell and is sent
                                    // directly as an effect.
                                    addressList.add(AddressListCellType.AddressListEmptyCell())
                                    dispatchEffect(
                                        Effect.FinishAddressKeyWord(
                                            ChangeEvent.ChangeEventBuilder(
                                                addressList
                                            )
                                        )
                                    )
                                }
                            }
                            .filter { notification -> !notification.isOnError }
                            .dematerialize<List<MapAddress>>()
                            .map { mapAddressList -> Action.GetAddressKeyWord(addressList.apply { addAll(mapAddressList.map { cell -> AddressListCellType.AddressListBodyCell(cell) }.ifEmpty { listOf(AddressListCellType.AddressListEmptyCell()) }) }, mapAddressList) }
                    } else Observable.empty()
                }
                is UiEvent.CellClickAddressKeyWord -> {
                    // Only in-area cells move the map. Null coordinates default to 0.0, so a cell
                    // without coordinates centres at (0.0, 0.0).
                    if (it.isServiceArea) {
                        val latlng = LatLng(it.lat ?: 0.0, it.long ?: 0.0)
                        Observable.just(Action.CellClickAddressKeyWord(latlng))
                    } else {
                        dispatchEffect(Effect.NotServiceArea(R.string.service_area, R.string.preparing_service_area))
                        Observable.empty()
                    }
                }
            }
        }
    }

    /**
     * Converts actions to effects. Every branch emits exactly one effect, except
     * AgreeLocationPolicy, which emits through the effect subject instead.
     */
    private fun actionToEffect() = ObservableTransformer<Action, Effect> { observable ->
        observable.flatMap {
            when (it) {
                is Action.GetRestaurant -> Observable.just(Effect.GetRestaurant(it.restaurant, it.mapAddress))
                is Action.GetAddress -> Observable.just(Effect.FinishAddress(it.mapAddressList.firstOrNull() as MapAddress?))
                is Action.GetAddressKeyWord -> Observable.just(Effect.FinishAddressKeyWord(ChangeEvent.ChangeEventBuilder(it.addressCellType), it.mapAddress))
                is Action.CellClickAddressKeyWord -> Observable.just(Effect.CellClickAddressKeyWord(it.latLng))
                is Action.GPSCheck -> {
                    // Both providers must be enabled. If network location is on but GPS is off,
                    // the view receives `isOn = false`.
                    val isGpsEnabled = it.locationServices.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        && it.locationServices.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    Observable.just(Effect.IsGPSCheck(isGpsEnabled))
                }
                is Action.UpdateConnect -> {
                    // Runs synchronously before ConnectUpdated is emitted, on whatever thread
                    // delivered the action.
                    ffManager.connectRepository.updateConnect()
                    Observable.just(Effect.ConnectUpdated)
                }

                is Action.AgreeLocationPolicy -> {
                    // Stores the seconds-based string from the server path, so any non-default
                    // stored value counts as agreement in the LocationTerm check.
                    Preferences.setValue("agree_location_term", it.timeStamp)
                    dispatchEffect(Effect.HideLocationTerm)
                    Observable.empty()
                }

            }
        }
    }

    /**
     * Completing the subjects ends the merged stream for its subscriber and makes every later
     * dispatch a no-op through the `takeIf` guards.
     */
    override fun onCleared() {
        super.onCleared()
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        effectSubject.onComplete()
        googleApiClient?.disconnect()
    }


    /**
     * Inputs from the view. Object subtypes carry no data, and data classes carry what the handler
     * reads.
     */
    sealed class UiEvent {
        object Start : UiEvent()
        object Resume : UiEvent()
        object Back : UiEvent()
        object Confirm : UiEvent()
        data class AnalyticsSendEvent(val category: String, val action: String, val label: String) : UiEvent()
        data class FirLogEvent(val eventTitle: String, val key: String, val value: String) : UiEvent()
        data class CancelView(val isDetailAddressView: Boolean) : UiEvent()
        /**
         * Carries the system LocationManager so the provider check needs no context in the
         * ViewModel.
         */
        data class RequestLocationPermissionCheck(val isGrant: Boolean, var locationServices: LocationManager) : UiEvent()
        data class MyLocation(val locationServices: LocationManager) : UiEvent()
        data class GetAddress(val lat: Double, val lon: Double) : UiEvent()
        data class GetAddressKeyWord(val keyWord: String) : UiEvent()
        /**
         * Coordinates are optional and default to 0.0 when they are used.
         */
        data class CellClickAddressKeyWord(val isServiceArea: Boolean, val lat: Double? = null, val long: Double? = null) : UiEvent()
        object MapReady : UiEvent()
        object ClearCart : UiEvent()
        data class SaveAddress(val address: MapAddress, val detailAddress: String?) : UiEvent()
        object AgreeLocationPolicy : UiEvent()
        data class GpsPopup(val view: View) : UiEvent()
        object Close : UiEvent()
        object LocationTerm : UiEvent()
        object Reset : UiEvent()
        /**
         * `isDetailAddressView` picks the branch, and the address is required only on the
         * detail-view path when a cart exists.
         */
        data class AddressSettingButtonClick(val isDetailAddressView: Boolean, val detailAddress: String? = null, val address: MapAddress? = null, val restaurant: Restaurant? = null) : UiEvent()
    }

    /**
     * Intermediate steps produced by events and converted one-to-one into effects by
     * `actionToEffect`.
     */
    sealed class Action {
        data class GPSCheck(var locationServices: LocationManager) : Action()
        /**
         * Its elements must be MapAddress instances, because `actionToEffect` casts the first one.
         */
        data class GetAddress(val mapAddressList: List<Address>) : Action()
        data class GetAddressKeyWord(val addressCellType: List<AddressListCellType>, val mapAddress: List<MapAddress> = emptyList()) : Action()
        data class CellClickAddressKeyWord(val latLng: LatLng) : Action()
        data class GetRestaurant(val restaurant: Restaurant, val mapAddress: MapAddress?) : Action()
        object UpdateConnect : Action()
        /**
         * The value is seconds since the epoch, formatted as a string.
         */
        data class AgreeLocationPolicy(val timeStamp: String) : Action()
    }

    /**
     * Outputs for the view to render. The Int fields in NotServiceArea, NotServiceAreaPopup and
     * BackPressed are string resource ids.
     */
    sealed class Effect {
        object NavigateBack : Effect()
        object RequestPermissionDenied : Effect()
        object HideLocationTerm : Effect()
        object ConnectUpdated : Effect()
        object CartCleared : Effect()
        object ShowAddressSetting : Effect()
        object Reset : Effect()
        data class GPSPopup(val view: View) : Effect()
        data class AddressSetViewVisibility(val visibility: Boolean) : Effect()
        data class ShowError(val msg: String) : Effect()
        data class NotServiceArea(val title: Int, val content: Int) : Effect()
        data class NotServiceAreaPopup(val content: Int, val positive: Int, val negative: Int) : Effect()
        data class ShowLocationTerm(val isShow: Boolean) : Effect()
        data class AnalyticsSendEventView(val category: String, val action: String, val label: String) : Effect()
        data class AnalyticsFirLogEvent(val eventTitle: String, val key: String, val value: String) : Effect()
        data class IsGPSCheck(val isOn: Boolean) : Effect()
        data class GetRestaurant(val restaurant: Restaurant, val mapAddress: MapAddress?) : Effect()
        data class FinishAddress(val mapAddress: MapAddress? = null) : Effect()
        /**
         * The cell list is wrapped in a ChangeEvent builder for the view's list, and the raw
         * addresses default to empty on the error path.
         */
        data class FinishAddressKeyWord(val addressCellType: ChangeEvent<AddressListCellType>, val mapAddress: List<MapAddress> = emptyList()) : Effect()
        data class CellClickAddressKeyWord(val latLng: LatLng) : Effect()
        data class MapReady(var googleApiClient: GoogleApiClient?, val latLng: LatLng) : Effect()
        object ShowExistingAddress: Effect()
        object ShowAddressRequired: Effect()
        /**
         * Resource ids for an analytics record sent when a user without an address is sent back.
         */
        data class BackPressed(val category: Int, val action: Int, val label: Int): Effect()
    }

    /**
     * The JSON keys for the add-address request body, plus the location-term preference default.
     */
    companion object {
        const val DETAIL_ADDRESS = "detail_address"
        const val LAT = "lat"
        const val LON = "lon"
        const val IS_DEFAULT = "is_default"
        const val STREET_ADDRESS = "street_address"
        const val FORMATTED_ADDRESS = "formatted_address"
        /**
         * Sentinel default for the location-term preference: reading it back means no agreement
         * has been stored.
         */
        const val DEFAULT_VALUE_PREFERENCE_LOCATION = -1L

    }
}
