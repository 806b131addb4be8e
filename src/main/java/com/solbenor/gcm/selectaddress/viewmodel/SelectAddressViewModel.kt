/*
 * Drives an address-selection screen as a one-way stream: UI events go in through dispatchUiEvent,
 * uiEventToActionTransformer turns some of them into Actions, and actionToResultTransformer turns
 * Actions into Results by calling the repository. Side results such as popups, progress changes
 * and row updates skip the main chain and are pushed into resultSubject through emitResult. run
 * merges both sources and delivers everything on the Android main thread. The view must subscribe
 * to run before dispatching events, because PublishSubjects drop items sent while nothing is
 * subscribed. onCleared completes all three subjects, after which dispatchUiEvent and emitResult
 * do nothing.
 */
package com.solbenor.gcm.selectaddress.viewmodel

import androidx.lifecycle.ViewModel
import com.solbenor.gcm.App
import com.solbenor.gcm.R
import com.solbenor.gcm.model.address.cell.AddressCellType
import com.solbenor.gcm.model.request.Address
import com.solbenor.gcm.model.request.User
import com.solbenor.gcm.repository.address.cart.CartAddressRepositoryImpl
import com.solbenor.gcm.ui.common.base.ChangeEvent
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * All address, user and cart operations in this class go through the injected repository.
 */
class SelectAddressViewModel(private val selectAddressViewModelRepository: CartAddressRepositoryImpl) : ViewModel() {

    /**
     * Fed by dispatchUiEvent; run pipes it through uiEventToActionTransformer.
     */
    private val uiEventSubject by lazy { PublishSubject.create<UiEvent>() }

    /**
     * Merged into the action stream in run, so any Action pushed here is handled by
     * actionToResultTransformer together with the UI-derived ones.
     */
    private val actionSubject by lazy { PublishSubject.create<Action>() }

    /**
     * Carries results emitted from inside operators by emitResult; run merges it with the main
     * result chain so the subscriber sees a single stream.
     */
    private val resultSubject by lazy { PublishSubject.create<Result>() }

    /**
     * Each call builds a new chain, and startWith makes every subscription begin with Action.Load,
     * so the list loads once per subscription. Because actionToResultTransformer uses flatMap,
     * results of overlapping actions can interleave rather than queue.
     */
    fun run(): Observable<Result> {
        // observeOn sits after the merge, so results from repository threads and from emitResult
        // both reach the subscriber on the main thread.
        return Observable.merge(
                uiEventSubject
                        .compose(uiEventToActionTransformer())
                        .startWith(Action.Load)
                        .mergeWith(actionSubject)
                        .compose(actionToResultTransformer()),

                resultSubject
        )
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun dispatchUiEvent(uiEvent: UiEvent) {
        // After onCleared the subject has completed, so takeUnless yields null and the event is
        // dropped instead of being sent to a finished subject.
        uiEventSubject
                .takeUnless(PublishSubject<UiEvent>::hasComplete)
                ?.onNext(uiEvent)
    }

    /**
     * Lets operators push extra results beside the value their chain returns, with the same
     * completion guard as dispatchUiEvent.
     */
    private fun emitResult(result: Result) {
        resultSubject
                .takeUnless(PublishSubject<Result>::hasComplete)
                ?.onNext(result)
    }

    /**
     * Events that only need a UI reaction emit a Result directly and map to no Action; only the
     * delete, set-default and remove-cart taps become Actions.
     */
    private fun uiEventToActionTransformer(): ObservableTransformer<UiEvent, Action> {
        return ObservableTransformer { inputStream ->
            inputStream
                    .flatMap { uiEvent ->
                        when (uiEvent) {
                            is UiEvent.TappedEditAddress,
                            UiEvent.TappedBack,
                            -> {
                                emitResult(Result.HideProgress)
                            }
                            is UiEvent.TappedAddAddress -> {
                                emitResult(Result.ShowProgress)
                            }
                            is UiEvent.TappedAddressItem -> {
                                // A default address gets a one-item option list and any other
                                // address a two-item list; the popup offers these strings as
                                // choices for the tapped item.
                                val option = if (uiEvent.item.isDefault) {
                                    listOf("\uc0ad\uc81c")
                                } else {
                                    listOf("\uae30\ubcf8 \ubc30\uc1a1\uc9c0\ub85c \uc124\uc815",
                                            "\uc0ad\uc81c")
                                }
                                emitResult(Result.ShowAddressPopup(uiEvent.item, option))
                            }
                            is UiEvent.TappedDeleteAddress -> {
                                // Returns early so the empty fallback at the end of the block is
                                // skipped for this event.
                                return@flatMap Observable.just(Action.DeleteAddress(uiEvent.position, uiEvent.addressId))
                            }
                            is UiEvent.TappedSetDefaultAddress -> {
                                return@flatMap Observable.just(Action.SetDefaultAddress(uiEvent.defaultAddress, uiEvent.address))
                            }
                            is UiEvent.TappedRemoveCart -> {
                                return@flatMap Observable.just(Action.RemoveCart(uiEvent.user, uiEvent.defaultAddress, uiEvent.address))
                            }
                            // Confirm hides progress and then shows a success toast whose text
                            // comes from a string resource.
                            UiEvent.TappedConfirm -> {
                                emitResult(Result.HideProgress)
                                emitResult(Result.ShowToast(App.get().getString(R.string.select_address_set_address_success_message)))
                            }
                        }
                        // Reached by every branch that did not return early, so those events
                        // produce no Action.
                        return@flatMap Observable.empty<Action>()
                    }
        }
    }

    /**
     * Each Action becomes a concat that emits StartLoading first, so the loading state is shown
     * before any repository work finishes. The work itself is held back by withMinimumDelay.
     */
    private fun actionToResultTransformer(): ObservableTransformer<Action, Result> {
        return ObservableTransformer { inputStream ->
            inputStream
                    .flatMap { action ->
                        when (action) {
                            is Action.Load -> {
                                // concat subscribes to loadAddressList only after StartLoading has
                                // been emitted, which keeps the two in that order.
                                return@flatMap Observable.concat(
                                        Observable.just(Result.StartLoading),
                                        loadAddressList().withMinimumDelay()
                                )
                            }
                            is Action.DeleteAddress -> {
                                return@flatMap Observable.concat(
                                        Observable.just(Result.StartLoading),
                                        removeAddress(action.position, action.addressId).withMinimumDelay()
                                )
                            }
                            is Action.SetDefaultAddress -> {
                                // When a cart exists, the distance from the cart's restaurant to
                                // the chosen address is checked before the default changes. An
                                // address that is too far leads to a prompt to remove the cart
                                // instead of a change of default.
                                return@flatMap Observable.concat(
                                        Observable.just(Result.StartLoading),
                                        selectAddressViewModelRepository.user
                                                .flatMap { user ->
                                                    selectAddressViewModelRepository.cart
                                                            ?.let { cart ->
                                                                selectAddressViewModelRepository.calcDistanceCartRestaurantToMe(action.address.second)
                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                        .flatMap { restaurant ->
                                                                            emitResult(Result.StopLoading)
                                                                            // For example, distance 5 with availableDistance 3
                                                                            // shows the popup and changes nothing, while equal
                                                                            // values go on to setDefaultAddress.
                                                                            if (restaurant.distance > restaurant.availableDistance) {
                                                                                Observable.just(
                                                                                        Result.ShowRemoveCartPopup(
                                                                                                R.string.cart_remove_undeliverable_change_new_address,
                                                                                                cart.restaurant.name,
                                                                                                user,
                                                                                                action.address.second
                                                                                        )
                                                                                )
                                                                            } else {
                                                                                setDefaultAddress(user, action.defaultAddress, action.address)
                                                                                        .withMinimumDelay()
                                                                            }
                                                                        }
                                                            }
                                                            ?: kotlin.run {
                                                                // With no cart there is no distance to check, so the
                                                                // default is changed directly.
                                                                setDefaultAddress(user, action.defaultAddress, action.address).withMinimumDelay()
                                                            }
                                                }
                                                .onErrorResumeNext(Function { throwable ->
                                                    emitResult(Result.StopLoading)
                                                    // A throwable with a null message only stops loading
                                                    // and shows no popup.
                                                    throwable.message?.run {
                                                        emitResult(Result.ShowErrorPopup(this))
                                                    }
                                                    // Ending with an empty stream completes this branch
                                                    // instead of passing the error on, which would
                                                    // terminate the whole stream returned by run.
                                                    Observable.empty<Result>()
                                                })
                                )
                            }
                            is Action.RemoveCart -> {
                                // Runs when the action is handled, before StartLoading is emitted
                                // and before the default change is requested.
                                selectAddressViewModelRepository.removeCart()

                                return@flatMap Observable.concat(
                                        Observable.just(Result.StartLoading),
                                        setDefaultAddress(action.user, action.defaultAddress, action.address)
                                                .withMinimumDelay()
                                )
                            }
                        }
                    }
        }
    }

    /**
     * Each Pair holds a list position and the address at it. After the repository confirms, the
     * old default is cleared and the new one is set, and each change is emitted as a
     * ContentChanged at its position so only those two rows change. StopLoading is the chain's own
     * returned value.
     */
    private fun setDefaultAddress(user: User, defaultAddress: Pair<Int, Address>, address: Pair<Int, Address>): Observable<Result> {
        return selectAddressViewModelRepository
                .setDefaultAddress(address.second.id)
                .onErrorResumeNext(Function { throwable ->
                    throwable.message?.run {
                        emitResult(Result.StopLoading)
                        emitResult(Result.ShowErrorPopup(this))
                    }
                    // Returning an empty stream means the map below never runs, so on failure the
                    // isDefault flags and the success callback are left untouched.
                    Observable.empty()
                })
                .map {
                    // The old flag is cleared before the new one is set, so if both pairs refer to
                    // the same address it still ends up marked as default.
                    defaultAddress.second.isDefault = false
                    emitResult(Result.ChangeAddressList(
                            ChangeEvent.ContentChanged(
                                    defaultAddress.first, AddressCellType.AddressCell(defaultAddress.second)
                            )
                    ))
                    address.second.isDefault = true
                    emitResult(Result.ChangeAddressList(
                            ChangeEvent.ContentChanged(
                                    address.first, AddressCellType.AddressCell(address.second)
                            )
                    ))
                    // The repository is told about the success only after both row updates have
                    // been emitted.
                    selectAddressViewModelRepository.setDefaultAddressSuccess(user, address.second)
                    emitResult(Result.HideProgress)
                    Result.StopLoading
                }
    }

    /**
     * Wraps each address in an AddressCell and emits the whole list as one SetAddressList built
     * with ChangeEventBuilder. The returned StopLoading ends the loading state that Action.Load
     * started.
     */
    private fun loadAddressList(): Observable<Result> {
        return selectAddressViewModelRepository
                .userAddress
                .onErrorResumeNext(Function { throwable ->
                    throwable.message?.run {
                        emitResult(Result.StopLoading)
                        emitResult(Result.ShowErrorPopup(this))
                    }
                    Observable.empty()
                })
                .map { ArrayList<AddressCellType>().apply { addAll(it.map { address -> AddressCellType.AddressCell(address) }) } }
                // View 에 보여질 리스트를 추가한다.
                .map {
                    emitResult(Result.SetAddressList(ChangeEvent.ChangeEventBuilder(it)))
                    Result.StopLoading
                }
    }

    /**
     * On success, only the position removed is reported through ItemRemoved, so the rest of the
     * list is not rebuilt.
     */
    private fun removeAddress(position: Int, addressId: String): Observable<Result> {
        return selectAddressViewModelRepository.removeAddress(addressId)
                .onErrorResumeNext(Function { throwable ->
                    throwable.message?.run {
                        emitResult(Result.StopLoading)
                        emitResult(Result.ShowErrorPopup(this))
                    }
                    Observable.empty<Any>()
                })
                .map {
                    emitResult(Result.SetAddressList(ChangeEvent.ItemRemoved(position)))
                    Result.StopLoading
                }
    }

    /**
     * Completing the subjects ends their streams and makes the guards in dispatchUiEvent and
     * emitResult drop any later calls.
     */
    override fun onCleared() {
        super.onCleared()

        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }

    // Emits the first item of this observable no earlier than 400 ms after subscription.
    private fun <T : Any> Observable<T>.withMinimumDelay(): Observable<T> {
        // zip pairs the timer's single tick with this observable's first item, so output waits for
        // whichever comes later. A response at 100 ms is held until 400 ms, and one at 600 ms
        // passes at 600 ms. Because the timer ticks once, later items are dropped, and an empty
        // source gives an empty result.
        return Observable.zip(
                Observable.timer(400L, TimeUnit.MILLISECONDS),
                this,
                BiFunction { _: Long, t: T -> t }
        )
    }

    /**
     * Inputs from the view; each Pair argument carries a list position and the address at that
     * position.
     */
    sealed class UiEvent {
        object TappedBack : UiEvent()

        object TappedAddAddress : UiEvent()

        object TappedEditAddress : UiEvent()

        object TappedConfirm : UiEvent()

        data class TappedAddressItem(val item: Address) : UiEvent()

        data class TappedDeleteAddress(val position: Int, val addressId: String) : UiEvent()

        data class TappedSetDefaultAddress(val defaultAddress: Pair<Int, Address>, val address: Pair<Int, Address>) : UiEvent()

        data class TappedRemoveCart(val user: User, val defaultAddress: Pair<Int, Address>, val address: Pair<Int, Address>) : UiEvent()
    }

    /**
     * Work requests handled by actionToResultTransformer; run also injects Load at the start of
     * each subscription.
     */
    sealed class Action {
        object Load : Action()

        data class DeleteAddress(val position: Int, val addressId: String) : Action()

        data class SetDefaultAddress(val defaultAddress: Pair<Int, Address>, val address: Pair<Int, Address>) : Action()

        data class RemoveCart(val user: User, val defaultAddress: Pair<Int, Address>, val address: Pair<Int, Address>) : Action()
    }

    /**
     * StartLoading and StopLoading bracket repository work, while ShowProgress and HideProgress
     * are emitted directly for the add, edit, back and confirm taps and after a successful default
     * change.
     */
    sealed class Result {

        object HideProgress : Result()

        object ShowProgress : Result()

        object StartLoading : Result()

        object StopLoading : Result()

        /**
         * messageRes is a string resource id; user and address match the fields that
         * TappedRemoveCart carries.
         */
        data class ShowRemoveCartPopup(val messageRes: Int, val restaurantName: String, val user: User, val address: Address) : Result()

        data class ShowErrorPopup(val message: String) : Result()

        data class ShowAddressPopup(val address: Address, val items: List<String>) : Result()

        data class SetAddressList(val changeEvent: ChangeEvent<AddressCellType>) : Result()

        data class ShowToast(val message: String) : Result()

        data class ChangeAddressList(val changeEvent: ChangeEvent<AddressCellType>) : Result()
    }

    companion object
}
