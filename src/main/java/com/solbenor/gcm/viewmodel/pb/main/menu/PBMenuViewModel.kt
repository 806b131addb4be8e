/*
 * Drives a restaurant menu screen by turning screen events into actions and actions into signals.
 * Events from dispatchUiEvent go through createActionTransformer. Some are answered at once with a
 * Signal, and the rest become Actions that processAction carries out against the API client and
 * the local cart and restaurant Realms. Actions can emit further actions through actionSubject, so
 * a menu without options goes from LoadMenuDetail to CheckAnotherRestaurantInCart and then to
 * AddToCart. run must be called before anything else, because it creates every subject and stores
 * the restaurantId and banner list that the loading and cart code read.
 */
package com.solbenor.gcm.viewmodel.pb.main.menu

import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.solbenor.gcm.App
import com.solbenor.gcm.R
import com.solbenor.gcm.image.AppConfig
import com.solbenor.gcm.model.converter.ResponseError
import com.solbenor.gcm.model.display.DisplayType
import com.solbenor.gcm.model.location.StoreInfo
import com.solbenor.gcm.model.menu.PbCell
import com.solbenor.gcm.model.restaurant.RestaurantRepository
import com.solbenor.gcm.model.request.UserManager
import com.solbenor.gcm.model.schedule.Cart
import com.solbenor.gcm.model.schedule.CartMenu
import com.solbenor.gcm.model.schedule.Menu2
import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.network.ApiClient
import com.solbenor.gcm.ui.common.base.ChangeEvent
import com.solbenor.gcm.util.AnalyticsLogger
import com.solbenor.gcm.util.addTo
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.realm.Realm

class PBMenuViewModel : ViewModel() {
    /**
     * Holds the action pipeline, the completion action and the paged-load subscriptions. It is
     * cleared at the start of every run and in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Screen events enter here and reach processAction only after createActionTransformer has
     * mapped them to Actions.
     */
    private lateinit var uiEventSubject: PublishSubject<UiEvent>
    /**
     * Actions emitted from inside processAction re-enter the same pipeline through this subject,
     * merged with the mapped UI events.
     */
    private lateinit var actionSubject: PublishSubject<Action>
    private lateinit var signalSubject: PublishSubject<Signal>
    /**
     * Replaced by every run, so a reference taken before a later run points at a subject that has
     * already completed.
     */
    lateinit var signalObservable: Observable<Signal>

    //메뉴 로드 체킹
    private lateinit var checkLoadedMenuSubject: PublishSubject<Boolean>
    /**
     * Running count of themes loaded across pages for the current category. It is reset by an
     * offset-0 load and reported in LoadableCell.
     */
    private var menuCount = 0
    /**
     * Becomes the first cell of a first page when it is not null. A null list simply leaves out
     * the banner cell.
     */
    private var eventBannerList: List<StoreInfo>? = null
    /**
     * Realm lookups, the cart-restaurant comparison and the menu displayables use this id. An
     * action's own restaurantId is used only for its API request.
     */
    private lateinit var restaurantId: String


    /**
     * Each call starts a fresh pipeline. Anything that observes signalObservable must subscribe
     * again after this returns, because the subjects are replaced.
     */
    fun run(restaurantId: String, eventBannerList: List<StoreInfo>?) {
        this.eventBannerList = eventBannerList
        this.restaurantId = restaurantId
        // This must run before the subjects are reassigned. Clearing disposes the previous run's
        // fromAction, which reads the subject properties when it runs; done after the
        // reassignment, it would complete the new subjects instead of the old ones.
        clearDisposables()

        // Completed subjects cannot emit again, so each run needs new ones for the guards in the
        // emit methods to let values through.
        uiEventSubject = PublishSubject.create()
        actionSubject = PublishSubject.create()
        signalSubject = PublishSubject.create()
        checkLoadedMenuSubject = PublishSubject.create()
        // This exposes the subject itself, so every emitSignal reaches current subscribers. It
        // keeps no replay, so a signal sent before anyone subscribes is lost.
        signalObservable = signalSubject

        // No scheduler is applied here, so processAction runs on whichever thread emitted the
        // event or action.
        Observable.merge(uiEventSubject.compose(createActionTransformer()), actionSubject)
            .subscribe(this::processAction)
            .addTo(disposables)

        // Disposing this completes every subject, so emit calls made after clear() or onCleared()
        // are dropped by the hasComplete checks.
        disposables.add(Disposables.fromAction {
            uiEventSubject.onComplete()
            actionSubject.onComplete()
            signalSubject.onComplete()
            checkLoadedMenuSubject.onComplete()
        })
    }

    /**
     * clear rather than dispose keeps the composite usable, so the next run can add to it again.
     */
    private fun clearDisposables() {
        disposables.clear()
    }

    /**
     * The screen's single entry point. Every event passes through createActionTransformer before
     * anything else happens.
     */
    fun dispatchUiEvent(uiEvent: UiEvent) {
        // The event is dropped if it arrives before run() or after the subjects have completed.
        if (!::uiEventSubject.isInitialized) return
        if (!uiEventSubject.hasComplete()) uiEventSubject.onNext(uiEvent)
    }

    private fun emitAction(action: Action) {
        // The same guard applies to actions: nothing is queued before run() or after completion.
        if (!::actionSubject.isInitialized) return
        if (!actionSubject.hasComplete()) actionSubject.onNext(action)
    }

    private fun emitSignal(signal: Signal) {
        if (!::signalSubject.isInitialized) return
        if (!signalSubject.hasComplete()) signalSubject.onNext(signal)
    }

    /**
     * Only ever called with true, after a first page has been emitted. Action.MoveToMenu waits for
     * the first true and then signals once. Because the subject keeps no replay, a load that
     * finished before the MoveToMenu arrived is not seen.
     */
    private fun emitCheckLoadedMenu(bool: Boolean) {
        if (!::checkLoadedMenuSubject.isInitialized) return
        if (!checkLoadedMenuSubject.hasComplete()) checkLoadedMenuSubject.onNext(bool)
    }

    /**
     * Some events answer only with a signal and fall through to Observable.empty(). Only the
     * events that return an Action reach processAction.
     */
    private fun createActionTransformer(): ObservableTransformer<UiEvent, Action> {
        // The when is not used as a value. Branches that return leave flatMap with one Action, and
        // every other branch falls through to the empty Observable at the end.
        return ObservableTransformer {
            it.flatMap<Action> { uiEvent ->
                when {
                    // Ending the withdraw dialog maps directly to WithdrawCompleted, and
                    // cancelling it maps to DialogDismissed. Neither touches the network.
                    uiEvent == UiEvent.WithdrawDismissed -> {
                        emitSignal(Signal.WithdrawCompleted)
                    }

                    uiEvent == UiEvent.WithdrawCancelled -> {
                        emitSignal(Signal.DialogDismissed)
                    }

                    // Tapping withdraw only asks the screen to confirm through CheckWithdraw. The
                    // request itself starts from ConfirmWithdraw.
                    uiEvent is UiEvent.TappedWithdraw -> emitSignal(Signal.CheckWithdraw(uiEvent.userId))
                    // Refresh and InitLoad both produce an offset-0 load, so the list is rebuilt
                    // from scratch and menuCount starts over.
                    uiEvent is UiEvent.Refresh -> {
                        return@flatMap Observable.just(
                            Action.LoadMenuInCategory(
                                uiEvent.restaurantId,
                                uiEvent.categoryId
                            )
                        )
                    }

                    uiEvent is UiEvent.InitLoad -> {
                        return@flatMap Observable.just(
                            Action.LoadMenuInCategory(
                                uiEvent.restaurantId,
                                uiEvent.categoryId
                            )
                        )
                    }

                    // shouldAdultCheck defaults to false, so the screen goes straight to the menu
                    // detail unless the event sets it.
                    uiEvent is UiEvent.TappedMenu -> {
                        if(uiEvent.shouldAdultCheck){
                            emitSignal(Signal.ShowAdultCheckPopup(uiEvent.menuId,uiEvent.restaurantId))
                        }else{
                            emitSignal(Signal.MoveToMenuDetail(uiEvent.menuId, uiEvent.restaurantId))
                        }
                    }

                    uiEvent is UiEvent.ConfirmWithdraw -> return@flatMap Observable.just(Action.ProcessWithdraw(uiEvent.userId))

                    // The cart button loads the menu detail first, because its options decide
                    // between the selection popup and a direct add.
                    uiEvent is UiEvent.TappedCartButton -> return@flatMap Observable.just(
                        Action.LoadMenuDetail(
                            uiEvent.restaurantId,
                            uiEvent.menuId
                        )
                    )

                    // Any non-zero offset appends a page. An offset of 0 sent here would be
                    // treated as a first page and replace the list.
                    uiEvent is UiEvent.LoadMoreMenu -> return@flatMap Observable.just(
                        Action.LoadMenuInCategory(
                            uiEvent.restaurantId,
                            uiEvent.categoryId,
                            uiEvent.offset
                        )
                    )

                    // Adding never writes to the cart directly. It first checks which restaurant
                    // the cart already holds.
                    uiEvent is UiEvent.AddToCartTapped -> {
                        return@flatMap Observable.just(
                            Action.CheckAnotherRestaurantInCart(
                                uiEvent.cartMenu,
                                uiEvent.isShowingMenuPopup
                            )
                        )
                    }

                    uiEvent is UiEvent.MoveToMenu -> {
                        return@flatMap Observable.just(Action.MoveToMenu(uiEvent.menuId))
                    }

                    uiEvent is UiEvent.ClearCartRequested -> {
                        return@flatMap Observable.just(Action.ClearCart)
                    }
                }
                // Events handled above by a signal alone produce no Action.
                Observable.empty<Action>()
            }
        }
    }


    /**
     * Each branch ends by emitting signals or further actions. None returns a value to the
     * pipeline.
     */
    private fun processAction(action: Action) {
        when (action) {
            is Action.ProcessWithdraw -> {
                emitSignal(Signal.Progress(true))
                // The request body is a JSON object with a single user_id field.
                val json = JsonObject().apply { addProperty("user_id", action.userId) }
                // With a ResponseError that has a null or empty message, the progress indicator is
                // hidden and nothing else is shown.
                ApiClient.getClient().processWithdraw(json).singleOrError()
                    .subscribe(BiConsumer { t1, t2 ->
                        emitSignal(Signal.Progress(false))
                        // The BiConsumer gets either the value or the error. An error that is not
                        // a ResponseError matches neither branch, so only the progress indicator
                        // is hidden.
                        if (t2 is ResponseError) {
                            val text = t2.message
                            if (text.isNullOrEmpty()) return@BiConsumer
                            emitSignal(Signal.ShowError(text))
                        } else if (t2 == null) {
                            // The local logout happens before LoggedOut is signalled, so observers
                            // see the user already logged out.
                            UserManager.onLogout()
                            emitSignal(Signal.LoggedOut)
                        }
                    })

            }

            is Action.LoadMenuInCategory -> {
                emitSignal(Signal.Progress(true))
                // The request carries the action's offset. The map below runs on the thread where
                // the API emits, and it opens and closes its own Realm there.
                ApiClient.getClient().getPBMenuInCategory(
                    action.restaurantId,
                    action.categoryId,
                    action.offset
                )
                    .map { menu2Result ->
                        when {
                            // menuCount is the running total of themes across pages. Offset 0
                            // resets it. For example, pages of 10 and then 5 themes give 15, which
                            // is passed to LoadableCell.
                            action.offset == 0 -> menuCount = menu2Result.themes.size
                            else -> menuCount += menu2Result.themes.size
                        }
                        // Cells are added in display order: banner and header on the first page,
                        // then each theme's title followed by its menu cells, then one trailing
                        // Loadable or Footer cell.
                        val pbMenus = mutableListOf<PbCell>()
                        // The banner and image header cells belong only to the first page, so
                        // appended pages never repeat them.
                        if (action.offset == 0) {
                            //image header
                            if (eventBannerList !=null) pbMenus.add(PbCell.EventBannerCell(eventBannerList!!))
                            if (menu2Result.image.isNotEmpty()) pbMenus.add(PbCell.ImageHeaderCell(menu2Result.image))
                        }

                        //컬러 테마
                        val realm: Realm = Realm.getInstance(AppConfig.CONFIG_RESTAURANT)
                        // The colour theme comes from the locally stored restaurant matched on mId
                        // with this.restaurantId, not with the action's restaurantId.
                        var selectedRestaurant: Restaurant? = realm
                            .where(Restaurant::class.java)
                            .equalTo("mId", this.restaurantId)
                            .findFirst()

                        if (selectedRestaurant != null) {
                            // The detached copy stays readable after realm.close() below, whereas
                            // a managed object would not.
                            selectedRestaurant = realm.copyFromRealm(selectedRestaurant)
                        }
                        realm.close()

                        // If the restaurant is not stored locally, CMType falls back to 0.
                        val color = RestaurantRepository().getCMTypeInfo(selectedRestaurant?.cmType?:0)!!.color!!
                        // Color.rgb builds an opaque colour from the three 0–255 channels. That
                        // colour is shared by theme titles and image cells.
                        val textColor = Color.rgb(color.colorRed, color.colorGreen, color.colorBlue)
                        // Every theme in the page adds its title cell and its menu cells in turn.
                        menu2Result.themes.forEach { menu2 ->
                            pbMenus.add(
                                PbCell.ThemeTitleCell(
                                    textColor,
                                    menu2.name,
                                    menu2.description
                                )
                            )
                            // The theme's type decides how every menu in it is shown. Any type
                            // other than Image or List throws inside map and reaches the error
                            // Consumer as a plain exception, which only hides the progress
                            // indicator.
                            val list = menu2.menus.map { menu ->
                                when (DisplayType.from(menu2.type)) {
                                    DisplayType.Image -> PbCell.MenuImageCell(menu.toMenuImageDisplayable(restaurantId, textColor))
                                    DisplayType.List -> PbCell.MenuListCell(menu.toMenuListDisplayable(restaurantId))
                                    else -> throw RuntimeException("Type Checking Error")
                                }
                            }
                            pbMenus += list
                        }
                        // The trailing cell tells the list whether another page can be requested.
                        // LoadableCell carries the count loaded so far.
                        if (menu2Result.hasNext) {
                            pbMenus += PbCell.LoadableCell(menuCount)
                        } else {
                            pbMenus += PbCell.FooterCell
                        }
                        // The finished list is handed to the subscriber below as one value.
                        pbMenus
                    }

                    .subscribe(Consumer { list ->
                        emitSignal(Signal.Progress(false))
                        // The first page replaces the whole list. Later pages are appended,
                        // followed by a LoadingCell change event.
                        if (action.offset == 0) {
                            // ChangeEventBuilder carries the whole list for the first page.
                            emitSignal(Signal.ChangeRecyclerEvent(ChangeEvent.ChangeEventBuilder(list)))
                        } else {
                            emitSignal(Signal.ChangeRecyclerEvent(ChangeEvent.RestaurantAppendCell(list)))
                            emitSignal(Signal.ChangeRecyclerEvent(ChangeEvent.LoadingCell()))
                        }
                        // lets a pending MoveToMenu proceed
                        if (action.offset == 0) emitCheckLoadedMenu(true)

                    }, Consumer { t ->
                        emitSignal(Signal.Progress(false))
                        // Only ResponseError with a non-empty message is shown to the user. Other
                        // failures are silent apart from hiding progress.
                        if (t is ResponseError) {
                            val text = t.message
                            if (text.isNullOrEmpty()) return@Consumer
                            emitSignal(Signal.ShowError(text))
                        }
                    })
                    .addTo(disposables)
            }
            is Action.CheckAnotherRestaurantInCart -> {
                // The cart Realm is opened on the pipeline's thread and closed at the end of this
                // branch on every path.
                val realm: Realm = Realm.getInstance(AppConfig.CONFIG_CART)
                // An empty cart counts as the same restaurant, so the menu is added directly.
                var isSameRestaurant = true
                var cartRestaurantName = ""
                // Only the first Cart object is read. addToCart always deletes everything before
                // writing a cart, so at most one is stored.
                val cart = realm.where(Cart::class.java).findFirst()

                if (cart != null) {
                    // The cart's restaurant id is compared with the id stored by run.
                    cartRestaurantName = cart.restaurant.name
                    isSameRestaurant = cart.restaurant.id == restaurantId
                }
                // When the cart holds another restaurant's menus, nothing is added here. The popup
                // carries the pending menu so it can be re-added after the cart is cleared.
                if (isSameRestaurant) {
                    // This re-enters the pipeline through actionSubject rather than calling
                    // addToCart directly.
                    emitAction(Action.AddToCart(action.willAddCartMenu, action.isShowingMenuPopup))
                } else {
                    emitSignal(Signal.ShowCartDeleteAllPopup(cartRestaurantName, action.willAddCartMenu))
                }
                realm.close()
            }
            is Action.LoadMenuDetail -> {
                emitSignal(Signal.Progress(true))
                // Selecting a menu fetches its detail; options.size decides between the popup and
                // a direct add.
                ApiClient.getClient().getPBMenu(action.restaurantId, action.menuId)
                    .subscribe(Consumer { menu2 ->
                        emitSignal(Signal.Progress(false))
                        // 1. 옵션유무 체킹
                        val options = menu2.options
                        // For a menu with options, the selection popup is shown. If the menu needs
                        // an adult check and the user is not an adult, no signal is emitted at
                        // all.
                        if (options.size > 0) {
                            // With options present, the popup is shown for any menu that needs no
                            // adult check, and for an adult-check menu only when
                            // UserManager.isAdultUser() is true.
                            when {
                                menu2.isNeedAdultCheck -> {
                                    if (UserManager.isAdultUser()) emitSignal(Signal.ShowMenuSelectPopup(menu2))
                                }
                                else -> emitSignal(Signal.ShowMenuSelectPopup(menu2))
                            }
                        } else {
                            // 2. 카트에 직접추가 처리
                            val cartMenu = CartMenu(menu2)
                            // A menu without options is added as is, through the same
                            // cart-restaurant check. It passes false because no menu popup is
                            // open.
                            emitAction(Action.CheckAnotherRestaurantInCart(cartMenu, false))

                        }
                    }, Consumer { t ->
                        emitSignal(Signal.Progress(false))
                        if (t is ResponseError) {
                            val text = t.message
                            if (text.isNullOrEmpty()) return@Consumer
                            emitSignal(Signal.ShowError(text))
                        }
                    })
            }
            is Action.AddToCart -> {
                // isShowingMenuPopup is passed through unchanged from the UI event, or false when
                // the add came from LoadMenuDetail.
                addToCart(action.cartMenu, action.isShowingMenuPopup)
            }
            is Action.ClearCart -> {
                // No signal is emitted after clearing. The screen gets no confirmation through
                // signalObservable.
                val realm: Realm = Realm.getInstance(AppConfig.CONFIG_CART)
                realm.beginTransaction()
                // This clears every object in the cart Realm, not only the cart entry.
                realm.deleteAll()
                realm.commitTransaction()
                realm.close()
            }
            is Action.MoveToMenu -> checkLoadedMenuSubject
                .filter { it }
                .take(1)
                .subscribe{emitSignal(Signal.MoveToMenu(action.menuId)) }

        }
    }

    /**
     * Opens the cart and restaurant Realms together. Every return path, including the two
     * adult-check exits, closes both.
     */
    private fun addToCart(cartMenu: CartMenu, showingMenuPopup: Boolean) {

        val realm: Realm = Realm.getInstance(AppConfig.CONFIG_CART)
        val cart = realm.where(Cart::class.java).findFirst()
        val realm2: Realm = Realm.getInstance(AppConfig.CONFIG_RESTAURANT)
        // The restaurant must exist in the restaurant Realm; its name is used for the analytics
        // category below.
        val selectedRestaurant = realm2.where(Restaurant::class.java).equalTo("mId", this.restaurantId).findFirst()!!
        // A missing cart and an existing cart take separate paths. Each path checks age in its own
        // way before anything is written.
        when (cart) {
            null -> {
                // With no cart yet, the age check goes through UserManager.isAdultUser().
                if (cartMenu.menu.isNeedAdultCheck && !UserManager.isAdultUser()) {
                    emitSignal(Signal.ShowErrorPopup(R.string.restaurant_error_adult_certification_order))
                    realm.close()
                    realm2.close()
                    return
                }
                // No cart exists yet, so a new cart is created for the current restaurant.
                // deleteAll keeps the cart Realm holding only this one cart.
                val newCart = Cart(selectedRestaurant)
                // The menu is put into the new cart before the transaction, so the copy written
                // includes it.
                newCart.cartMenus.add(cartMenu)
                realm.beginTransaction()
                realm.deleteAll()
                realm.copyToRealmOrUpdate(newCart)
                realm.commitTransaction()

            }
            else -> {
                // The cart is edited on a detached copy and written back whole inside the
                // transaction.
                val cartCopy = realm.copyFromRealm(cart)
                // The user may be null. The != true test below treats a null user or a null
                // isAdult the same as a non-adult.
                val user = UserManager.fetchUser()
                val menu = cartMenu.menu

                // The adult check also applies when a cart already exists. Returning here skips
                // the write, the analytics and the snackbar.
                if (menu.isNeedAdultCheck && user?.user?.isAdult != true) {
                    emitSignal(Signal.ShowErrorPopup(R.string.restaurant_error_adult_certification_order))
                    realm.close()
                    realm2.close()
                    return
                }

                // A cart belonging to another restaurant is left untouched here, but the analytics
                // and snackbar below still run.
                if (cartCopy.id == this.restaurantId) {
                    // getSameMenu finds an existing line that matches the new menu. Otherwise the
                    // menu is added as a new line.
                    val alreadyExistMenu = cartCopy.getSameMenu(cartMenu)
                    when {
                        // The same menu (by getSameMenu) is merged by adding quantities. For
                        // example, 2 in the cart plus 1 added gives 3.
                        alreadyExistMenu != null -> alreadyExistMenu.quantity = alreadyExistMenu.quantity + cartMenu.quantity
                        else -> cartCopy.cartMenus.add(cartMenu)
                    }
                    // The write happens only for a cart whose id matches this.restaurantId.
                    realm.beginTransaction()
                    // deleteAll followed by copyToRealmOrUpdate replaces the stored cart with the
                    // edited copy.
                    realm.deleteAll()
                    realm.copyToRealmOrUpdate(cartCopy)
                    realm.commitTransaction()
                }
            }
        }

        // The popup close and analytics signal is sent only when the add came from the menu popup.
        if (showingMenuPopup)
            // The category text is the formatted page name of the restaurant loaded from the
            // restaurant Realm, and the label is the menu's name.
            emitSignal(
                Signal.SendAnalyticsNCloseMenuPopup(
                    App.get().getString(R.string.page_view_pb_home_format, selectedRestaurant.name),
                    R.string.event_view_action_put_cart,
                    cartMenu.menu.name
                )
            )
        // Analytics records the menu's own restaurantId and the cart menu's totalPrice.
        AnalyticsLogger.getInstance().logAddedToCart(cartMenu.menu.restaurantId, cartMenu.totalPrice)
        // The snackbar is shown on every path that gets past both age checks.
        emitSignal(Signal.ShowSnackBarAddToCart(R.string.menu_view_add_to_cart_text))
        // Both Realms are closed only after selectedRestaurant.name has been read above, because
        // that object is still managed by realm2.
        realm.close()
        realm2.close()

    }

    /**
     * Clearing disposes the completion action, so all subjects complete when the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        // After this, the emit guards drop any late API callback, because every subject has
        // completed.
        super.onCleared()
        clearDisposables()
    }

    /**
     * These are events from the screen. Some map to an Action, and others are answered with a
     * Signal directly.
     */
    sealed class UiEvent {
        data class InitLoad(val restaurantId: String, val categoryId: String) : UiEvent()
        data class Refresh(val restaurantId: String, val categoryId: String) : UiEvent()
        /**
         * offset is the paging position sent to the menu request. Only 0 is treated as a first
         * page.
         */
        data class LoadMoreMenu(val restaurantId: String, val categoryId: String, val offset: Int) : UiEvent()
        /**
         * When true, tapping a menu shows the adult check popup instead of moving to the detail.
         */
        data class TappedMenu(val menuId: String, val restaurantId: String, val shouldAdultCheck: Boolean = false) : UiEvent()
        data class TappedCartButton(val restaurantId: String, val menuId: String) : UiEvent()
        data class TappedWithdraw(val userId: String) : UiEvent()
        data class ConfirmWithdraw(val userId: String) : UiEvent()
        object WithdrawCancelled : UiEvent()
        object WithdrawDismissed : UiEvent()
        /**
         * true when the add comes from the menu popup, which then gets the close-and-analytics
         * signal after the add.
         */
        data class AddToCartTapped(val cartMenu: CartMenu, val isShowingMenuPopup: Boolean) : UiEvent()
        object ClearCartRequested : UiEvent()
        data class MoveToMenu(val menuId: String) : UiEvent()
    }

    /**
     * These are internal steps run by processAction. They come from UI events or are emitted by
     * other actions.
     */
    sealed class Action {
        /**
         * offset defaults to 0, which marks a first page. It resets menuCount and adds the banner
         * and header cells.
         */
        data class LoadMenuInCategory(val restaurantId: String, val categoryId: String, val offset: Int = 0) : Action()
        data class LoadMenuDetail(val restaurantId: String, val menuId: String) : Action()
        data class ProcessWithdraw(val userId: String) : Action()
        /**
         * willAddCartMenu is carried into ShowCartDeleteAllPopup when the cart belongs to another
         * restaurant.
         */
        data class CheckAnotherRestaurantInCart(val willAddCartMenu: CartMenu, val isShowingMenuPopup: Boolean) : Action()
        data class AddToCart(val cartMenu: CartMenu, val isShowingMenuPopup: Boolean) : Action()
        object ClearCart : Action()
        data class MoveToMenu(val menuId: String) : Action()
    }

    /**
     * These are outputs to the screen through signalObservable.
     */
    sealed class Signal {
        data class ShowError(val message: String) : Signal()
        data class Progress(val isShow: Boolean) : Signal()
        data class ChangeRecyclerEvent(val event: ChangeEvent<PbCell>) : Signal()
        /**
         * actionResId is a string resource id for the analytics action, and label is the added
         * menu's name.
         */
        data class SendAnalyticsNCloseMenuPopup(val categoryText: String, val actionResId: Int, val label: String) : Signal()
        data class MoveToMenuDetail(val menuId: String, val restaurantId: String) : Signal()
        data class MoveToMenu(val menuId: String) : Signal()
        data class ShowMenuSelectPopup(val menu: Menu2) : Signal()
        data class CheckWithdraw(val userId: String) : Signal()
        object WithdrawCompleted : Signal()
        object LoggedOut : Signal()
        object DialogDismissed : Signal()
        data class ShowErrorPopup(val messageResId: Int) : Signal()
        /**
         * Names the restaurant whose menus fill the cart, and carries the menu that was waiting to
         * be added.
         */
        data class ShowCartDeleteAllPopup(val cartRestaurantName: String, val cartMenu: CartMenu) : Signal()
        data class ShowSnackBarAddToCart(val msgResId: Int) : Signal()
        data class ShowUsableOnlyAdultUser(val msgResId: Int) : Signal()
        /**
         * Carries the same menu and restaurant ids that MoveToMenuDetail would, so the screen can
         * navigate once the check passes.
         */
        data class ShowAdultCheckPopup(val menuId: String, val restaurantId: String) : Signal()
    }
}
