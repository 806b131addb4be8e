/*
 * Runs a cart screen as a one-way loop. UI events sent to dispatchUiEvent pass through
 * createActionTransformer and become Actions, which are merged with actions raised internally and
 * handled in processAction; the results leave as Signals on signalObservable. run must be called
 * first, because it stores the repository and makes every subscription, so events dispatched
 * before it reach no subscriber. The repository's cart stream is split into list rows, menu price,
 * delivery fee and their sum, and each of these re-enters the loop as an event, an action or a
 * signal. The order checks read the stored user and connection records from Realm, and onCleared
 * completes every subject, after which each dispatch method does nothing.
 */
package com.solbenor.gcm.viewmodel.pbcart

import android.view.View
import androidx.lifecycle.ViewModel
import com.solbenor.gcm.App
import com.solbenor.gcm.R
import com.solbenor.gcm.cart2.PBCartRepository
import com.solbenor.gcm.image.AppConfig
import com.solbenor.gcm.model.cart.CartItem
import com.solbenor.gcm.model.cart.DefaultCart
import com.solbenor.gcm.model.cart.PBCartHeaderData
import com.solbenor.gcm.model.cart.PBCartMenuData
import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.request.UserResponse
import com.solbenor.gcm.model.restaurant2.DeliveryRestaurant
import com.solbenor.gcm.ui.common.base.ChangeEvent
import com.solbenor.gcm.util.RxCombiners
import com.solbenor.gcm.util.addTo
import com.solbenor.gcm.util.toNumberFormat
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import io.realm.Realm

class PBCartViewModel : ViewModel() {

    /**
     * Receives view input; only while run's subscription exists does it feed the action pipeline.
     */
    private var uiEventSubject: PublishSubject<UiEvent> = PublishSubject.create()
    /**
     * Carries actions the view model raises itself, such as formatting results and the order
     * check, into the same processAction stream as translated UI events.
     */
    private var actionSubject: PublishSubject<Action> = PublishSubject.create()
    private var signalSubject: PublishSubject<Signal> = PublishSubject.create()
    /**
     * Holds every subscription made in run, plus the action that completes the subjects; it is
     * cleared in onCleared.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set only by run; every repository use happens inside streams that run creates.
     */
    private lateinit var pbCartRepo: PBCartRepository
    /**
     * The view's output. A PublishSubject keeps no history, so an observer sees only signals
     * emitted after it subscribes.
     */
    var signalObservable: Observable<Signal> = signalSubject

    /**
     * Wires the whole pipeline; a second call would subscribe the same subjects again and add a
     * second set of cart subscriptions.
     */
    fun run(pbCartRepo: PBCartRepository) {
        this.pbCartRepo = pbCartRepo

        val uiEventActionObservable = uiEventSubject.compose(createActionTransformer())

        // Translated UI events and self-raised actions share one subscriber, so processAction
        // handles both kinds.
        val inputStream: Observable<Action> = Observable
                .merge(uiEventActionObservable, actionSubject)
        ///Process inputs

        inputStream.subscribe(this::processAction).addTo(disposables)
        ///Complete all subjects when the disposables are cleared


        disposables.add(Disposables.fromAction {
            // Once these subjects complete, hasComplete is true, so dispatchUiEvent,
            // dispatchAction and dispatchSignal drop any later input.
            uiEventSubject.onComplete()
            actionSubject.onComplete()
            signalSubject.onComplete()

        })

        ///Initial Signals


        val cartInfoObservable = pbCartRepo.observeCartInfo()

        // A missing cart counts as a 0 menu price instead of emitting nothing.
        val menuPriceObservable = cartInfoObservable.map { t -> t.value?.totalPrice ?: 0 }

        // -1 marks that no fee tier applies, which includes a missing cart and a restaurant
        // without tiers; processAction and the total calculation both test for it.
        val deliveryFeeObservable = cartInfoObservable.map { t ->

            var fee = -1

            val cartInfo = t.value
            val totalPrice = cartInfo?.totalPrice ?: 0

            // Every tier is visited and each one whose minimum the total reaches sets fee, so the
            // last tier reached decides the result; -1 when none is reached. With tiers of minimum
            // 10000 fee 3000 and minimum 20000 fee 0, a 15000 total yields 3000.
            cartInfo?.restaurant?.deliveryFees?.forEach {
                fee = if (totalPrice < it.minimumOrderAmount) fee
                else it.fee
            }



            fee
        }

        // Builds one header row followed by one row per cart line.
        val cartMenuItemObservable = cartInfoObservable
                .map { t ->
                    val newDataList = ArrayList<CartItem>()


                    val cartInfo = t.value
                    if (cartInfo != null) {
                        newDataList.add(CartItem.HeaderItem(PBCartHeaderData(
                                imageUrl = cartInfo.restaurant.thumbnail,
                                restaurantName = cartInfo.restaurant.name))
                        )

                        // A row is keyed by its line's position, as PBCartRepository finds it.
                        val cartDataList = cartInfo.cartMenus.mapIndexed { line, it ->

                            CartItem.MenuItem(PBCartMenuData(
                                    menuId = line.toString(),
                                    menuName = it.menu.name,
                                    quantity = it.quantity,
                                    price = it.menu.price,
                                    optionVisibility = if (it.menuOptions.size == 0) View.GONE else View.VISIBLE,
                                    optionPrice = it.optionPrice,
                                    optionListText = it.optionListText,
                                    totalPrice = it.totalPrice
                            ))

                        }
                        newDataList.addAll(cartDataList)
                    }
                    // A missing cart yields an empty list, which the filter below drops, so the
                    // view gets no row update when the cart disappears.
                    newDataList
                }
                .filter { it.size > 0 }
                .map { t ->
                    ChangeEvent.ChangeEventBuilder(t)
                }
                .map { d ->
                    Signal.SetUpRecyclerEvent(d)
                }


        // Row lists go straight out as signals without passing through processAction.
        cartMenuItemObservable.subscribe(this::dispatchSignal).addTo(disposables)

        // The menu price takes the longest route: it is sent as a UiEvent, turned into
        // MenuPriceFormat by the transformer and formatted in processAction.
        menuPriceObservable
                .map { UiEvent.ChangeMenuPrice(it) }
                .subscribe(this::dispatchUiEvent)
                .addTo(disposables)

        // The fee is sent as an action, so it skips the transformer.
        deliveryFeeObservable
                .map { Action.MenuDeliveryFeeFormat(it) }
                .subscribe(this::dispatchAction)
                .addTo(disposables)


        // combineLatest emits only once both streams have a value, then again on each change of
        // either. A 15000 menu price with a 3000 fee gives 18000, while a -1 fee keeps the total
        // at -1 whatever the price.
        RxCombiners.INSTANCE.combineLatest(menuPriceObservable, deliveryFeeObservable) { menuPrice, deliveryFee ->

            var totalPrice = -1
            if (deliveryFee != -1) {
                totalPrice = menuPrice + deliveryFee

            }


            totalPrice
        }
                .map { Action.MenuTotalPriceFormat(it) }
                .subscribe(this::dispatchAction)
                .addTo(disposables)


    }

    private fun clearDisposables() {
        disposables.clear()
    }


    /**
     * The view's entry point; events sent before run reach no subscriber.
     */
    fun dispatchUiEvent(uiEvent: UiEvent) {
        // 스트림이 종료없이 다음 입력을 수신할수 있는지 체크
        if (!uiEventSubject.hasComplete()) {
            uiEventSubject.onNext(uiEvent)
        }
    }


    /**
     * Actions raised from within processAction, such as CheckOrderForServer, re-enter the same
     * merged stream through here.
     */
    private fun dispatchAction(action: Action) {
        if (!actionSubject.hasComplete()) {
            actionSubject.onNext(action)
        }
    }

    /**
     * Signals go out from the cart streams, from the transformer and from processAction, and every
     * one of these paths goes through this check.
     */
    private fun dispatchSignal(signal: Signal) {
        if (!signalSubject.hasComplete()) {
            signalSubject.onNext(signal)
        }
    }

    //uiEvent를 어떻게 처리할지에 대한 액션
    private fun createActionTransformer() = ObservableTransformer<UiEvent, Action> {
        // Navigation events emit their signal at once as a side effect and map to no action; each
        // other event maps to exactly one action.
        it.flatMap { uiEvent: UiEvent ->
            when (uiEvent) {
                is UiEvent.ChangeQuantityEvent -> Observable.just(Action.CheckQuantityChange(uiEvent.menuId, uiEvent.changeQuantity))
                is UiEvent.ChangeMenuPrice -> Observable.just(Action.MenuPriceFormat(uiEvent.menuPrice))
                is UiEvent.CloseRequest -> {
                    dispatchSignal(Signal.CloseCart)
                    Observable.empty<Action>()
                }
                is UiEvent.RemoveMenu -> Observable.just(Action.RemoveMenu(uiEvent.menuId))
                is UiEvent.RefreshRequest -> Observable.just(Action.CheckOrder)
                is UiEvent.BackPress -> {
                    dispatchSignal(Signal.CloseCart)
                    Observable.empty<Action>()
                }
                is UiEvent.SignInClick -> {
                    dispatchSignal(Signal.NavigateToMenu)
                    Observable.empty<Action>()
                }
                is UiEvent.AddressClick -> {
                    dispatchSignal(Signal.NavigateToOrder)
                    Observable.empty<Action>()
                }
            }


        }
    }


    /**
     * Formatting actions become signals; the rest call the repository or run the order checks.
     */
    private fun processAction(action: Action) {


        when (action) {
            is Action.MenuPriceFormat -> {
                val menuPriceText = action.menuPrice.toNumberFormat()
                dispatchSignal(Signal.SetUpMenuPrice(menuPriceText))
            }

            is Action.MenuDeliveryFeeFormat -> {
                // -1 becomes NoFee, and any other value, 0 included, is sent as a valid fee.
                val deliveryFeeValidType = if (action.menuDeliveryFee == -1) DeliveryFeeValidType.NoFee
                else {
                    DeliveryFeeValidType.Valid(action.menuDeliveryFee)
                }
                dispatchSignal(Signal.SetUpMenuDeliveryFee(deliveryFeeValidType))

            }

            is Action.MenuTotalPriceFormat -> {
                // The same -1 rule applies to the total: 18000 becomes Valid(18000), while -1
                // becomes NoTotalPrice.
                val totalPriceValidType = if (action.menuTotalPrice == -1) TotalPriceValidType.NoTotalPrice
                else TotalPriceValidType.Valid(action.menuTotalPrice)
                dispatchSignal(Signal.SetUpMenuTotalPrice(totalPriceValidType))
            }

            is Action.CheckQuantityChange -> {

                // A change to 0 does not touch the repository; it asks the view to confirm
                // deletion and passes the line's minimumOrder, or 1 when getMenu finds none. Any
                // other value goes to updateMenuQuantity as it is.
                if (action.changeQuantity == 0) {
                    val cartMenu = pbCartRepo.getMenu(action.menuId)
                    val minOrder = cartMenu?.minimumOrder ?: 1
                    dispatchSignal(Signal.ShowDeleteMenuPopup(action.menuId, minOrder))
                } else {
                    pbCartRepo.updateMenuQuantity(action.menuId, action.changeQuantity)
                }
            }
            is Action.RemoveMenu -> {
                pbCartRepo.removeMenu(action.menuId)


                // When cartInfo reads null after the removal, the cart screen is closed.
                if (pbCartRepo.cartInfo == null)
                    dispatchSignal(Signal.CloseCart)
            }

            is Action.CheckOrder -> {

                // hasDeliveryAddress sends its own popup signal when it fails, so nothing more is
                // sent here.
                if (hasDeliveryAddress())
                    checkOrderAvailability()
            }
            // The order's check against the server is not in the sources.
            is Action.CheckOrderForServer -> Unit

        }
    }

    /**
     * Returns true only when a stored user with a non-null address exists. Otherwise it signals
     * the sign-in popup when there is no user, or the address popup when there is no address, and
     * returns false.
     */
    private fun hasDeliveryAddress(): Boolean {
        val configUser = Realm.getInstance(AppConfig.CONFIG_USER)


        val userRealm = configUser
                .where(UserResponse::class.java)
                .findFirst()

        // copyFromRealm detaches the record, so it stays readable after the instance is closed on
        // the next line.
        val userData = if (userRealm != null) configUser.copyFromRealm(userRealm) else null
        configUser.close()


        if (userData == null) {
            dispatchSignal(Signal.ShowSignInPopup)
            return false
        }
        val user = userData.user

        if (user.address == null) {
            dispatchSignal(Signal.ShowAddressPopup)
            return false
        }
        return true
    }


    /**
     * Runs the order checks in a fixed order and stops with a ShowNoOrderPopup at the first one
     * that fails. Only when all of them pass does it build the confirmation text and raise
     * CheckOrderForServer.
     */
    private fun checkOrderAvailability() {

        val configConnect = Realm.getInstance(AppConfig.CONFIG_CONNECT)

        val connectRealm = configConnect
                .where(Connect::class.java)
                .findFirst()

        // Detached before closing, as in hasDeliveryAddress.
        val connectData = if (connectRealm != null) configConnect.copyFromRealm(connectRealm) else null
        configConnect.close()


        val connectInfo = connectData?.area
        // A cart that is not a DefaultCart, or a restaurant that is not a DeliveryRestaurant,
        // leaves restaurant null; that skips the availability check and makes the minimum price 0.
        val myCart: DefaultCart? = pbCartRepo.cartInfo as? DefaultCart

        val restaurant = myCart?.restaurant as? DeliveryRestaurant

        val app = App.get()

        // When the area's service time is not enabled, an open area is marked closed and the cart
        // is saved, so the availability message below can take its closed-area branch. myCart is
        // non-null here because restaurant was read from it.
        if (connectInfo != null && !connectInfo.enableTimeSolbenorServiceTime() && restaurant != null && restaurant.isAreaOpen) {
            restaurant.isAreaOpen = false
            myCart!!.restaurant = restaurant
            pbCartRepo.insertOrUpdate(myCart)
        }
        if (restaurant != null) {
            // An unavailable restaurant with deliveryStatus 0 passes this check.
            if (!restaurant.isAvailable() && restaurant.deliveryStatus != 0) {


                var msg = restaurant.getAvailableMessage(App.get())


                if (connectInfo != null) {

                    if (connectInfo.isServiceArea && !restaurant.isAreaOpen) {
                        val sb = StringBuilder()

                        sb.append(msg)

                        // start and end are split at colons, and their first two parts are used as
                        // hours and minutes, so "10:30" gives "10" and "30". Each value needs at
                        // least one colon.
                        val start = connectInfo.start.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                        val end = connectInfo.end.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        sb.append(app.getString(R.string
                                .chefly_error_time_sales, start[0], start[1], end[0], end[1]))


                        msg = sb.toString()


                    }

                }

                dispatchSignal(Signal.ShowNoOrderPopup(msg))
                return
            }
        }

        // 장바구니에 메뉴가 1개 이상 추가 되었는지 확인
        if ((myCart?.cartMenus?.size ?: 0) == 0) {
            val msg = app.getString(R.string.restaurant_empty_order_menu)
            dispatchSignal(Signal.ShowNoOrderPopup(msg))
            return
        }

        if (myCart != null) {
            if (!myCart.checkExistMainMenu()) {
                // 대표메뉴가 포함되었는지 확인
                val msg = app.getString(R.string.restaurant_delivery_possible_mainmenu_1more)
                dispatchSignal(Signal.ShowNoOrderPopup(msg))
                return
            }

        }
        // 장바구니에 가능 금액 이상으로 담았는지 확인
        val deliveryMinimumPrice = restaurant?.minimumOrderAmount ?: 0
        // With a minimum of 12000 and a cart total of 10000 the check fails, and the popup shows
        // both amounts formatted.
        if ((myCart?.totalPrice ?: 0) < deliveryMinimumPrice) {
            val msg = app.getString(
                    R.string.restaurant_order_possible_minimum_price,
                    deliveryMinimumPrice.toNumberFormat(),
                    (myCart?.totalPrice ?: 0).toNumberFormat()
            )
            dispatchSignal(Signal.ShowNoOrderPopup(msg))
            return
        }

        // 성인 메뉴 수량이 최대 주류 주문 수량을 넘는지 확인
        if ((myCart?.adultMenuCount ?: 0) > (connectData?.maxAlcoholCount ?: 0)) {
            // Without connection data the limit is 0, so any adult menu fails this check.
            val msg = app.getString(R.string.restaurant_possible_liquor_order_maximum_nine)
            dispatchSignal(Signal.ShowNoOrderPopup(msg))
            return
        }

        val sb = StringBuilder()

        // deliveryStatus 1 replaces the whole time message with the distance notice.
        if (restaurant != null && restaurant.deliveryStatus == 1) {


            val msg = app.getString(R.string.restaurant_order_delivery_maximum_distance_temporary_takeout, restaurant.deliveryAvailableDistance)
            sb.append(msg)
        } else {
            if ((connectInfo?.deliveryTimeMessage ?: "").isNotEmpty()) {

                // When present and non-empty, the delivery time message heads the text on its own
                // line.
                sb.append(connectInfo?.deliveryTimeMessage!!)

                sb.appendln()
            }

            if (connectInfo != null && connectInfo.isUseDeliveryTime) {
                // A delivery time of 0 falls back to the plain take-order text.
                if (connectInfo.deliveryTime == 0)

                    sb.append(app.getString(R.string.restaurant_take_order))
                else {
                    val msg = app.getString(R.string
                            .restaurant_order_consumption_maximum_time, connectInfo.deliveryTime)
                    sb.append(msg)
                }
            } else {
                val msg = app.getString(R.string.restaurant_take_order)
                sb.append(msg)
            }


        }



        // The builder itself is passed, not its string.
        dispatchAction(Action.CheckOrderForServer(sb))
    }


    /**
     * Clearing disposables also completes the three subjects through the action added in run.
     */
    override fun onCleared() {
        super.onCleared()
        clearDisposables()
    }


    /**
     * Inputs the view sends through dispatchUiEvent; createActionTransformer translates each one.
     */
    sealed class UiEvent {
        data class ChangeQuantityEvent(val menuId: String, val changeQuantity: Int) : UiEvent()
        data class ChangeMenuPrice(val menuPrice: Int) : UiEvent()
        object CloseRequest : UiEvent()
        data class RemoveMenu(val menuId: String) : UiEvent()
        object RefreshRequest : UiEvent()
        object BackPress : UiEvent()
        object SignInClick : UiEvent()
        object AddressClick : UiEvent()

    }

    /**
     * Outputs to the view; SetUpRecyclerEvent carries the rows, and each popup carries the values
     * the view needs to show it.
     */
    sealed class Signal {
        data class SetUpMenuPrice(val menuPriceText: String) : Signal()
        data class SetUpMenuDeliveryFee(val menuDeliveryFeeValidType: DeliveryFeeValidType) : Signal()
        data class SetUpMenuTotalPrice(val menuTotalPriceValidType: TotalPriceValidType) : Signal()
        data class SetUpRecyclerEvent(val event: ChangeEvent<CartItem>) : Signal()
        object CloseCart : Signal()
        object ShowSignInPopup : Signal()
        object ShowAddressPopup : Signal()
        object NavigateToOrder : Signal()
        object NavigateToMenu : Signal()

        data class ShowNoOrderPopup(val message: String) : Signal()
        data class ShowDeleteMenuPopup(val menuId: String, val minOrder: Int) : Signal()

    }
    /**
     * Replaces the -1 marker, so the view can tell a missing fee from a real one.
     */
    sealed class DeliveryFeeValidType {
        data class Valid(val fee: Int) : DeliveryFeeValidType()
        object NoFee : DeliveryFeeValidType()
    }
    /**
     * Valid carries the summed total in its fee field.
     */
    sealed class TotalPriceValidType {
        data class Valid(val fee: Int) : TotalPriceValidType()
        object NoTotalPrice : TotalPriceValidType()
    }

    /**
     * Work items for processAction; each comes either from a translated UI event or from the view
     * model itself.
     */
    sealed class Action {

        data class MenuPriceFormat(val menuPrice: Int) : Action()
        data class MenuDeliveryFeeFormat(val menuDeliveryFee: Int) : Action()
        data class MenuTotalPriceFormat(val menuTotalPrice: Int) : Action()
        data class CheckQuantityChange(val menuId: String, val changeQuantity: Int) : Action()
        data class RemoveMenu(val menuId: String) : Action()
        object CheckOrder : Action()
        data class CheckOrderForServer(val sb: StringBuilder) : Action()


    }
}
