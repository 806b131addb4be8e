/*
 * Turns screen events into display instructions through a one-way pipeline: UI events pass through
 * a transformer into actions, which merge with actions emitted internally and go to processAction,
 * which publishes signals for the screen through signalObservable. run must be called before
 * events are dispatched, because the subjects do not buffer and nothing listens to them until run
 * subscribes. A Realm cart query feeds cart-count events, and checkInitLoadSubject holds menu
 * jumps and snackbar checks back until the screen reports a finished initial load. Clearing the
 * disposables completes every subject, after which all dispatch and emit calls do nothing.
 */
package com.solbenor.gcm.pbmain

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModel
import com.solbenor.gcm.App
import com.solbenor.gcm.R
import com.solbenor.gcm.image.AppConfig
import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.config.Popup
import com.solbenor.gcm.model.converter.ResponseError
import com.solbenor.gcm.model.link.Link
import com.solbenor.gcm.model.location.StoreInfo
import com.solbenor.gcm.model.restaurant.RestaurantRepository
import com.solbenor.gcm.model.schedule.Cart
import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.model.schedule.WeekdayHours
import com.solbenor.gcm.util.Box
import com.solbenor.gcm.util.Preferences
import com.solbenor.gcm.util.RxCombiners
import com.solbenor.gcm.util.addTo
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.kotlin.where
import java.util.concurrent.TimeUnit

class PBViewModel : ViewModel() {

  // region [Sealed Action Label & Its Classes]
  // ---------------------------------------------------------------------------------------------
  sealed class UiEvent {
    object ScreenResumed : UiEvent()
    /**
     * Produces no action; the transformer reads the cart directly and emits a popup signal itself.
     */
    object CheckCart : UiEvent()
    data class InitLoad(val restaurantId: String, val cmType: Int) : UiEvent()
    data class LoadCMType(val cmType: Int) : UiEvent()
    data class ChangeCartMenus(val count: Int) : UiEvent()
    /**
     * Only restaurantId is taken from the event; the cmType paired with it is the field set by
     * run.
     */
    data class DismissPBPopup(val restaurantId: String) : UiEvent()
    /**
     * Handled only after dispatchInitLoad(true) has been received, so the category tabs exist
     * before the jump.
     */
    data class MoveMenu(val menuId: String) : UiEvent()
  }

  sealed class Action {
    object ResetCart : Action()
    data class CheckCartMenuCount(val count: Int) : Action()
    data class LoadCategories(val restaurantId: String, val cmType: Int) : Action()
    data class LoadCMType(val cmType: Int) : Action()
    data class CheckSnackBarVisibility(val restaurantId: String, val cmType: Int) : Action()
    /**
     * Carries no cmType; processAction uses the field stored by run.
     */
    data class FindAllCategory(val menuId: String) : Action()
  }

  sealed class Signal {
    object ResetState : Signal()
    object ClosePopup : Signal()
    data class ShowCartEmptyPopup(val msgResId: Int) : Signal()
    data class Progress(val isShow: Boolean) : Signal()
    data class ShowError(val message: String) : Signal()
    data class SetupTabIndicatorColor(val color: Int) : Signal()
    data class SetupLogo(val url: String, val width: Int, val height: Int) : Signal()
    data class SetupCategories(val categories: List<Link>, val eventBanner: List<StoreInfo>) : Signal()
    data class SetUpCartCount(val count: Int) : Signal()
    data class CartCountVisibility(val visibility: Int) : Signal()
    data class ShowPBPopup(val popup: Popup) : Signal()
    data class ShowCustomSnackBar(val text: String, val color: Int) : Signal()
    data class SelectCurrentTab(val index: Int) : Signal()
    data class ShowMenuDetail(val menuId: String) : Signal()
    data class ScrollToMenu(val menuId: String, val categoryIndex: Int) : Signal()
  }
  // endregion

  // region [Members]
  // ---------------------------------------------------------------------------------------------
  private var uiEventSubject = PublishSubject.create<UiEvent>()
  /**
   * Carries actions raised inside the view model, which skip the event transformer and go straight
   * to processAction.
   */
  private var actionSubject = PublishSubject.create<Action>()
  private var signalSubject = PublishSubject.create<Signal>()
  /**
   * A BehaviorSubject replays its last value, so a wait that starts after the load finished still
   * sees true at once; the filters let only true through.
   */
  private var checkInitLoadSubject = BehaviorSubject.create<Boolean>()
  private val disposables = CompositeDisposable()

  private val repository = RestaurantRepository()

  /**
   * Both fields are overwritten on every run call and read later by the DismissPBPopup and
   * FindAllCategory handling.
   */
  private var restaurantId = ""
  private var cmType = 0

  // endregion

  // region [Observable Props]
  // ---------------------------------------------------------------------------------------------
  var signalObservable: Observable<Signal> = signalSubject
  // endregion

  // region [Lifecycle]
  // ---------------------------------------------------------------------------------------------
  fun run(restaurantId: String, cmType: Int, popupId: String?) {
    this.restaurantId = restaurantId
    this.cmType = cmType

    // This subscription must exist before the popup logic below emits an action, or
    // CheckSnackBarVisibility would be lost on the PublishSubject.
    val actionObservable = Observable.merge(
      uiEventSubject.compose(createActionTransformer()),
      actionSubject
    )
      .subscribe(this::processAction)
    actionObservable.addTo(disposables)

    // Disposing this entry, which disposables.clear() does, completes all four subjects and so
    // turns the hasComplete guards into permanent no-ops.
    disposables.add(Disposables.fromAction {
      uiEventSubject.onComplete()
      actionSubject.onComplete()
      signalSubject.onComplete()
      checkInitLoadSubject.onComplete()
    })

    // Each change to the cart results emits the menu count of the first cart, or 0 when there is
    // none; Box wraps the possibly null first element because RxJava 2 does not accept null items.
    val realm = Realm.getInstance(AppConfig.CONFIG_CART)
    // ui event - change view
    realm.where<Cart>()
      .findAll()
      .asFlowable()
      .filter { it.isValid && it.isLoaded }
      .map { Box(it.getOrNull(0)) }
      .toObservable()
      .map { it.value?.cartMenus?.size ?: 0 }
      .map { UiEvent.ChangeCartMenus(count = it) }
      .subscribe(::dispatchUiEvent)
      .addTo(disposables)

    val cmTypeInfo = repository.getCMTypeInfo(cmType)

    if (cmTypeInfo != null) {
      // The first popup's id is the preference key under which its last display time is read, and
      // 0 is used when nothing is stored, so a popup never shown always passes the 24-hour check.
      val key = cmTypeInfo.popups?.getOrNull(0)?.id ?: ""
      val lastPopupDate = Preferences.getLongValue(key, 0L)
      val calendar = System.currentTimeMillis()
      // Example: a popup last shown 2 hours ago has a time later than now minus 24 hours and is
      // skipped; one shown 30 hours ago is shown again.
      val unixOfTheLastDay = calendar - TimeUnit.DAYS.toMillis(1)

      // When a popupId is passed, neither the popup nor the snackbar check is started here.
      if (popupId.isNullOrEmpty()) {
        if ((cmTypeInfo.popups?.size ?: 0) > 0 && lastPopupDate < unixOfTheLastDay) {
          if (!cmTypeInfo.popups?.getOrNull(0)?.id.isNullOrEmpty()) {
            val popup = cmTypeInfo.popups?.get(0)!!
            // Returning here skips the snackbar check; the DismissPBPopup event starts it after
            // the popup is closed.
            emitSignal(Signal.ShowPBPopup(popup))
            realm.close()
            return
          }
        }

        emitAction(Action.CheckSnackBarVisibility(restaurantId, cmType))
      }
    }

    realm.close()
  }

  private fun clearDisposables() {
    disposables.clear()
  }

  override fun onCleared() {
    super.onCleared()
    clearDisposables()
  }
  // endregion

  // region [ActionLabel Helpers]
  // ---------------------------------------------------------------------------------------------
  fun dispatchUiEvent(uiEvent: UiEvent) {
    if (!uiEventSubject.hasComplete()) {
      uiEventSubject.onNext(uiEvent)
    }
  }

  private fun emitAction(action: Action) {
    if (!actionSubject.hasComplete()) {
      actionSubject.onNext(action)
    }
  }

  private fun emitSignal(signal: Signal) {
    if (!signalSubject.hasComplete()) {
      signalSubject.onNext(signal)
    }
  }

  fun dispatchInitLoad(loaded: Boolean) {
    if (!checkInitLoadSubject.hasComplete()) {
      checkInitLoadSubject.onNext(loaded)
    }
  }
  // endregion

  // region [Main Actions]
  // ---------------------------------------------------------------------------------------------
  private fun createActionTransformer(): ObservableTransformer<UiEvent, Action> {
    // flatMap handles each event on its own, so a MoveMenu still waiting for the initial load does
    // not delay later events.
    return ObservableTransformer { uiEventStream: Observable<UiEvent> ->
      uiEventStream.flatMap<Action> { uiEvent ->
        when (uiEvent) {
          is UiEvent.ScreenResumed -> Observable.just(Action.ResetCart)
          is UiEvent.InitLoad -> Observable.just(Action.LoadCategories(uiEvent.restaurantId, uiEvent.cmType))
          is UiEvent.ChangeCartMenus -> Observable.just(Action.CheckCartMenuCount(uiEvent.count))
          is UiEvent.LoadCMType -> Observable.just(Action.LoadCMType(uiEvent.cmType))
          // waits until the initial load has finished, then emits only once
          is UiEvent.MoveMenu -> RxCombiners.INSTANCE.combineLatest(
            Observable.just(Action.FindAllCategory(uiEvent.menuId)),
            checkInitLoadSubject.filter { it },
            { action: Action.FindAllCategory, _: Boolean -> action }
          )
            .take(1)
          is UiEvent.DismissPBPopup -> Observable.just(Action.CheckSnackBarVisibility(uiEvent.restaurantId, cmType))
          is UiEvent.CheckCart -> {
            val realm = Realm.getInstance(AppConfig.CONFIG_CART)
            // Reads the cart synchronously; both branches answer with a signal and produce no
            // action.
            val cart = realm.where<Cart>().findFirst()

            // A missing cart and a cart with zero menus both count as empty.
            if (cart == null || cart.cartMenus.size <= 0) {
              emitSignal(Signal.ShowCartEmptyPopup(R.string.chefly_empty_cart))
              Observable.empty()
            } else {
              emitSignal(Signal.ClosePopup)
              Observable.empty()
            }
          }
          else -> Observable.empty()
        }
      }
    }
  }

  private fun processAction(action: Action) {
    when (action) {
      is Action.ResetCart -> {
        emitSignal(Signal.ResetState)
      }
      is Action.LoadCategories -> {
        // Progress is switched off in both the success and the error callback, so the indicator
        // cannot stay on after the load ends.
        emitSignal(Signal.Progress(true))

        // The loaded restaurant only triggers the map; the banners and categories come from the
        // stored cmType info, and an empty list stands in when the info is missing.
        repository.getRestaurant(action.restaurantId)
          .map {
            val cmTypeInfo = repository.getCMTypeInfo(action.cmType)
            val events = cmTypeInfo?.eventBanner?.toList() ?: listOf()
            val categories = cmTypeInfo?.categories?.toList() ?: listOf()

            Pair(events, categories)
          }
          .subscribe({
            val (events, categories) = it
            emitSignal(Signal.Progress(false))
            // The pair is built as (events, categories), but the signal takes categories first, so
            // the order is swapped here.
            emitSignal(Signal.SetupCategories(categories, events))
          }, {
            emitSignal(Signal.Progress(false))

            // Only ResponseError failures show a message; any other error just hides the progress
            // indicator.
            if (it is ResponseError) {
              val message = it.message
              emitSignal(Signal.ShowError(message!!))
            }
          })
      }
      is Action.LoadCMType -> {
        // Color and logo are applied independently, so a type with a color but no logo still
        // recolors the tab indicator.
        val cmTypeInfo = repository.getCMTypeInfo(action.cmType)
        cmTypeInfo?.let {
          it.color?.let {
            val color = Color.rgb(it.colorRed, it.colorGreen, it.colorBlue)
            emitSignal(Signal.SetupTabIndicatorColor(color))
          }
          it.logo?.let { logo ->
            val url = logo.url
            val width = logo.width
            val height = logo.height

            // A logo with width 0 or an empty url is not shown, because the screen needs a
            // positive size to lay it out.
            if (url.isNotEmpty() && width > 0 && height > 0) {
              emitSignal(Signal.SetupLogo(url, width, height))
            }
          }
        }
      }
      is Action.CheckCartMenuCount -> {
        // A count of 0 hides the badge and sends no count; any other count shows the badge and
        // then sets its number.
        if (action.count == 0) {
          emitSignal(Signal.CartCountVisibility(View.GONE))
        } else {
          emitSignal(Signal.CartCountVisibility(View.VISIBLE))
          emitSignal(Signal.SetUpCartCount(action.count))
        }
      }
      is Action.CheckSnackBarVisibility -> {
        // Waits for the first true from the initial-load flag, then shows a snackbar only when an
        // error message exists and the type info has a color.
        checkInitLoadSubject.filter { it }
          .take(1)
          .subscribe {
            val text = action.restaurantId.getRestaurantErrorMessage()

            if (text.isNotEmpty()) {
              val cmTypeInfo = repository.getCMTypeInfo(action.cmType)
              val color = cmTypeInfo?.color

              color?.let {
                emitSignal(Signal.ShowCustomSnackBar(text, Color.rgb(it.colorRed, it.colorGreen, it.colorBlue)))
              }
            }
          }
      }
      is Action.FindAllCategory -> {
        // Finds the index of the category whose id equals allCategoryId; example: a match at the
        // third position gives SelectCurrentTab(2) and ScrollToMenu(menuId, 2).
        val cmTypeInfo = repository.getCMTypeInfo(cmType)

        cmTypeInfo?.let { cmTypeInfo ->
          val category =
            cmTypeInfo.categories?.firstOrNull { it.id == cmTypeInfo.allCategoryId }

          category?.let {
            val categories = cmTypeInfo.categories!!
            val categoryIndex = categories.indexOf(it)

            if (categoryIndex > -1) {
              emitSignal(Signal.SelectCurrentTab(categoryIndex))
              emitSignal(Signal.ScrollToMenu(action.menuId, categoryIndex))
            }
          }
          // Sent whenever type info exists, even when no all-category is found and no tab is
          // selected.
          emitSignal(Signal.ShowMenuDetail(action.menuId))
        }
      }
    }
  }

  /**
   * Takes the restaurant id as the receiver and returns the first matching reason the restaurant
   * cannot take orders, or an empty string. Records are copied out of Realm before each instance
   * closes, so they can still be read afterwards.
   */
  private fun String.getRestaurantErrorMessage(): String {
    // 매장 관련
    val realmRestaurant = Realm.getInstance(AppConfig.CONFIG_RESTAURANT)
    val restaurant = realmRestaurant.where<Restaurant>()
      .equalTo("mId", this).findFirst()
      ?.let { realmRestaurant.copyFromRealm(it) }
    realmRestaurant.close()

    // 배달 서비스
    val realmConnect = Realm.getInstance(AppConfig.CONFIG_CONNECT)
    val connect = realmConnect.where<Connect>()
      .findFirst()
      ?.let { realmConnect.copyFromRealm(it) }
    realmConnect.close()

    var openHour = ""
    // Uses the first entry of the restaurant's open-hours strings when there is one; otherwise it
    // builds the text from the weekly hours.
    if (restaurant != null) {
      openHour = if (restaurant.getOpenHoursString(App.get()) != null &&
        restaurant.getOpenHoursString(App.get()).isNotEmpty()) {
        restaurant.getOpenHoursString(App.get())[0]
      } else {
        formatOpenHours(restaurant.openHours.toList())
      }
    }
    var isSameService = false

    // Service counts as the same when any connect entry has the restaurant's cmType and a non-null
    // restaurantId.
    connect?.cmTypeInfoList?.forEach { info ->
      if (restaurant != null && info.type == restaurant.cmType && info.restaurantId != null) {
        isSameService = true
      }
    }

    // The branches are checked in order and the first match wins, so a missing service outranks a
    // temporary closure, which outranks early closing, sold out, closing time, delivery status 3,
    // break time and unlisted.
    return when {
      // This branch applies even when the restaurant record is missing, and the name is then left
      // blank.
      connect != null && !isSameService -> {
        val name = restaurant?.name ?: ""
        App.get().getString(R.string.chefly_error_service_preparing, name)
      }
      restaurant?.isTempClosed == true -> {
        App.get().getString(R.string.chefly_error_day_off_chef)
      }
      restaurant?.isEarlyClosed == true -> {
        App.get().getString(R.string.chefly_error_day_off, openHour)
      }
      restaurant?.isAllMenuSoldOut == true -> {
        App.get().getString(R.string.chefly_error_day_sold_out, openHour)
      }
      restaurant?.isClosingTime == true -> {
        App.get().getString(R.string.chefly_error_day_time_out, openHour)
      }
      restaurant?.deliveryStatus == 3 -> {
        if (restaurant.deliveryStatusMessage.isEmpty()) {
          App.get().getString(R.string.chefly_error_order_quantity_excess)
        } else {
          restaurant.deliveryStatusMessage
        }
      }
      restaurant?.isBreakTime == true -> {
        // Order type 1 gets the break-time message; every other type gets the reservation wording.
        if (restaurant.cmOrderType == 1) {
          App.get().getString(R.string.pb_break_time_error_message)
        } else {
          App.get().getString(R.string.pb_break_time_error_reservation_message)
        }
      }
      restaurant?.isAvailableInList == false -> {
        App.get().getString(R.string.chefly_error_preparing_sales, openHour, restaurant.name)
      }
      else -> ""
    }
  }

  /**
   * Joins the open hours of all days that are not off into display text and tries to merge days
   * that share the same time range into a weekday or every-day summary.
   */
  private fun formatOpenHours(hours: List<WeekdayHours>): String {
    var result = ""
    var time = ""
    var days = ""

    for (hour in hours) {

      // Days marked off add nothing to the day list and leave the previous time range in place for
      // comparison.
      if (hour.isOff) continue

      val start = hour.start
      val end = hour.end
      val startEndTime = "$start ~ $end"

      when {
        time.isEmpty() -> {
          days += hour.weekday.toString()
        }
        // A day extends the day list only when its range matches the previous day's; a different
        // range is not added to the list.
        time == startEndTime -> {
          if (days == "1|2|3|4|5" && hour.weekday == 5) {
            result = App.get().getString(R.string.weekday) + startEndTime
          } else if (days == "1|2|3|4|5|6|7" && hour.weekday == 7) {
            result = App.get().getString(R.string.everyone) + " " + startEndTime
          }
          days += "|" + hour.weekday.toString()
        }
      }
      time = startEndTime
    }

    // The weekday summary path reads hours[5] and hours[6], so the list needs at least seven
    // entries there; equal ranges become one weekend line, different ones become two named-day
    // lines.
    if (result.contains(App.get().getString(R.string.weekday))) {
      val weekdays = hours[5].start + " ~ " + hours[5].end
      val weekendTime = hours[6].start + " ~ " + hours[6].end
      if (weekdays == weekendTime) {
        result += "\n${App.get().getString(R.string.weekend) + weekdays}"
      } else {
        result += "\n${hours[5].getDayString(App.get()) + " " + weekdays}"
        result += "\n${hours[6].getDayString(App.get()) +  " " + weekendTime}"
      }
    } else {
      // For an every-day summary only the time range is kept; any other result is cleared so that
      // the fallback below runs.
      result = if (result.contains(App.get().getString(R.string.everyone))) {
        result.replace("${App.get().getString(R.string.everyone)} ", "")
      } else {
        ""
      }
    }

    // Fallback: one line per day that is not off, for example "<day> 10:00 ~ 20:00", separated by
    // line breaks.
    if (result.isEmpty()) {
      for (hour in hours) {
        if (hour.isOff) continue

        if (result.isNotEmpty()) {
          result += "\n"
        }
        result += "${hour.getDayString(App.get())} ${hour.start} ~ ${hour.end}"
      }
    }
    return result
  }
  // endregion
}
