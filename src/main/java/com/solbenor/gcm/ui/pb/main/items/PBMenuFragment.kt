/*
 * Shows one restaurant category's menu in a RecyclerView and relays everything the user does to
 * PBMenuViewModel. The ids passed to newInstance are read back in onActivityCreated. That method
 * wires the list and the signal subscription before it dispatches InitLoad. View holders, the
 * footer and the MenuView popup call back through the listener interfaces, and each callback
 * becomes a UiEvent. The view model answers on signalObservable, and each Signal becomes an
 * adapter update, dialog, toast, scroll or screen change. restaurantId and categoryId are set once
 * and reused by refresh and paging, and the dialog field tracks the open menu popup.
 */
package com.solbenor.gcm.ui.pb.main.items

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.solbenor.gcm.R
import com.solbenor.gcm.app.activity.kickOff.TermsActivity
import com.solbenor.gcm.app.activity.main.MainActivity
import com.solbenor.gcm.app.view.MenuView
import com.solbenor.gcm.image.AppConfig
import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.link.Link
import com.solbenor.gcm.model.location.StoreInfo
import com.solbenor.gcm.model.menu.PbCell
import com.solbenor.gcm.model.request.UserManager
import com.solbenor.gcm.model.schedule.CartMenu
import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.viewmodel.pb.main.menu.PBMenuViewModel
import com.solbenor.gcm.ui.common.base.BaseViewHolder
import com.solbenor.gcm.ui.common.base.RecyclerAdapter
import com.solbenor.gcm.ui.pb.detail.PBDetailActivity
import com.solbenor.gcm.ui.pb.main.menu.BannerHolder
import com.solbenor.gcm.ui.pb.main.menu.EmptyHolder
import com.solbenor.gcm.ui.pb.main.menu.HeaderHolder
import com.solbenor.gcm.ui.pb.main.menu.MenuHolder
import com.solbenor.gcm.ui.pb.main.menu.MenuItemViewHolder
import com.solbenor.gcm.ui.pb.main.menu.MenuViewHolder
import com.solbenor.gcm.ui.pb.main.menu.PBMainTitleViewHolder
import com.solbenor.gcm.ui.pb.main.menu.TermsOptionViewHolder
import com.solbenor.gcm.ui.terms.PrivacyPolicyActivity
import com.solbenor.gcm.util.AnalyticsLogger
import com.solbenor.gcm.util.addTo
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import java.util.ArrayList
import java.util.Locale

/**
 * Each listener interface lets a view holder, the footer or the MenuView popup call back into this
 * fragment, which then dispatches the matching UiEvent.
 */
class PBMenuFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, MenuView.MenuActionListener, TermsOptionViewHolder.TermsListener, MenuViewHolder.OnMenuClickListener, MenuItemViewHolder.MenuItemClickListener, MenuHolder.MenuListener {

    /**
     * Scoped to this fragment and created lazily, on the first access in bindViewModel.
     */
    private val viewModel: PBMenuViewModel by lazy {
        ViewModelProviders.of(this).get(PBMenuViewModel::class.java)
    }

    /**
     * Assigned in onActivityCreated. onRefresh, onLoadPBMenuInCategory and checkCart read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var restaurantId: String
    private lateinit var categoryId: String
    /**
     * Holds the menu-select popup while it is open. onCancel dismisses it and resets it to null,
     * and its isShowing state is sent with AddToCartTapped.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Shared by the signal subscription and by the holders that receive it. It is cleared in
     * onDestroyView.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The layout id returned for a cell also serves as its view type, and
     * createViewHolderForCellStyle switches on that same id. A new cell kind needs an entry in
     * both whens, or one of the RuntimeExceptions is thrown.
     */
    private val cellStyleProvider = object : RecyclerAdapter.CellStyleProvider<PbCell> {
        override fun getCellStyle(position: Int, item: PbCell): Int {
            return when (item) {
                is PbCell.MenuListCell -> R.layout.item_pb_menu_list
                is PbCell.MenuImageCell -> R.layout.item_pb_menu_image
                is PbCell.ThemeTitleCell -> R.layout.item_pb_menu_title
                is PbCell.EventBannerCell -> R.layout.item_pb_event_banner
                is PbCell.ImageHeaderCell -> R.layout.item_pb_image_header
                is PbCell.EmptyMenuCell -> R.layout.item_pb_empty
                is PbCell.LoadableCell -> R.layout.item_common_loadable
                // Matched by equality rather than by an is-check, because FooterCell is referenced
                // as a value here.
                PbCell.FooterCell -> R.layout.footer_common
                else -> throw RuntimeException("Not Found Cell Style!!")
            }
        }

        override fun createViewHolderForCellStyle(parent: ViewGroup, viewType: Int): BaseViewHolder<PbCell> {
            // attachToRoot is false because the RecyclerView attaches each holder's view itself.
            val view: View = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return when (viewType) {
                // this@PBMenuFragment is needed because a bare this inside the anonymous provider
                // would refer to the provider.
                R.layout.footer_common -> TermsOptionViewHolder(view, disposables, this@PBMenuFragment)
                R.layout.item_common_loadable -> MenuHolder(view, this@PBMenuFragment)
                R.layout.item_pb_empty -> EmptyHolder(view)
                R.layout.item_pb_event_banner -> BannerHolder(view, childFragmentManager, disposables)
                R.layout.item_pb_image_header -> HeaderHolder(view)
                R.layout.item_pb_menu_image -> MenuViewHolder(view, this@PBMenuFragment, disposables)
                R.layout.item_pb_menu_list -> MenuItemViewHolder(view, this@PBMenuFragment, disposables)
                R.layout.item_pb_menu_title -> PBMainTitleViewHolder(view)
                else -> throw RuntimeException("Not Found ViewType!!")
            }
        }
    }
    /**
     * Built on first use in setupRecyclerView, with the provider above deciding layouts and
     * holders.
     */
    private val adapter: RecyclerAdapter<PbCell> by lazy {
        RecyclerAdapter(cellStyleProvider)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pb_menu, container, false)
    }


    companion object {
        /**
         * The argument keys must match the ones read in onActivityCreated.
         */
        fun newInstance(restaurantId: String, pbCategory: Link, list: ArrayList<StoreInfo>?): PBMenuFragment {
            val bundle = Bundle().apply {
                putParcelable("PBCategory", pbCategory)
                putString("RestaurantId", restaurantId)
                // An empty list is not stored, so both null and empty reach the fragment as a
                // missing "EventBanner" entry.
                if (list != null && list.size > 0) {
                    putParcelableArrayList("EventBanner", list)
                }

            }

            return PBMenuFragment().apply {
                arguments = bundle
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The safe cast yields null when the entry is missing or has another type, and either case
        // ends in the RuntimeException below.
        val pbCategoryLink = arguments?.get("PBCategory") as? Link
        val restaurantId = arguments?.getString("RestaurantId")
        val eventStoreInfo = arguments?.getParcelableArrayList<StoreInfo>("EventBanner")

        if (pbCategoryLink == null || restaurantId == null) {
            throw RuntimeException("Data is null!!. Check Plz...")
        }
        // Kept so later refresh and load-more events can rebuild the same request without the
        // arguments.
        this.categoryId = pbCategoryLink.id
        this.restaurantId = restaurantId

        // view is non-null here because onCreateView has already returned the inflated layout.
        val recyclerView: RecyclerView = view!!.findViewById(R.id.pbRecyclerView)

        // The adapter is attached and the subscription made before InitLoad is dispatched, so the
        // fragment is already listening when the first load starts.
        setupRecyclerView(recyclerView)
        bindViewModel(restaurantId, eventStoreInfo)

        (view!!.findViewById(R.id.refreshLayout) as SwipeRefreshLayout).setOnRefreshListener(this)
        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.InitLoad(restaurantId, pbCategoryLink.id))

    }

    private fun setupRecyclerView(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(requireContext())
        view.adapter = adapter
    }

    private fun bindViewModel(restaurantId: String, eventStoreInfo: ArrayList<StoreInfo>?) {
        viewModel.run(restaurantId, eventStoreInfo)

        // Signals are handled on the main thread because every branch touches views, dialogs or
        // activities.
        viewModel.signalObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { signal ->
                    when (signal) {
                        is PBMenuViewModel.Signal.ShowAdultCheckPopup -> {
                            // The detail screen opens only when this check returns true; otherwise
                            // nothing further happens here.
                            if (UserManager.isAdultUserWithMessage(requireContext())) {
                                val intent = Intent(requireContext(), PBDetailActivity::class.java)
                                intent.putExtra("extra_menu_id", signal.menuId)
                                intent.putExtra("extra_restaurant_id", signal.restaurantId)
                                startActivity(intent)
                            }
                        }
                        is PBMenuViewModel.Signal.CheckWithdraw -> {
                            // Only the positive button dispatches ConfirmWithdraw, with the userId
                            // carried by the signal.
                            MaterialDialog.Builder(requireContext())
                                    .title(getString(R.string.remove_my_account))
                                    .content(getString(R.string.remove_my_account_after_penalty_resignup))
                                    .positiveText(getString(R.string.withdrawal))
                                    .negativeText(getString(R.string.cancel))
                                    .onPositive { dialog, _ ->
                                        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.ConfirmWithdraw(signal.userId))
                                        // This dialog is the lambda parameter, which shadows the
                                        // field, so the menu-popup field is left untouched.
                                        dialog.dismiss()
                                    }.show()
                        }
                        PBMenuViewModel.Signal.WithdrawCompleted -> {
                            TermsActivity.createInstance(requireContext())
                        }
                        PBMenuViewModel.Signal.DialogDismissed -> {
                            PrivacyPolicyActivity.createInstance(requireContext())
                        }

                        is PBMenuViewModel.Signal.ChangeRecyclerEvent -> {
                            // The view model describes list changes as a recycler event, and the
                            // adapter applies it.
                            adapter.onReceivedRecyclerEvent(signal.event)
                        }
                        is PBMenuViewModel.Signal.ShowError -> {
                            Toast.makeText(requireContext(), signal.message, Toast.LENGTH_LONG).show()
                        }
                        is PBMenuViewModel.Signal.Progress -> {
                            val layout = view!!.findViewById(R.id.refreshLayout) as SwipeRefreshLayout
                            // The same flag drives the pull-to-refresh spinner, so a
                            // Progress(false) also ends a user-started refresh.
                            layout.isRefreshing = signal.isShow
                        }
                        is PBMenuViewModel.Signal.MoveToMenuDetail -> {
                            val intent = Intent(requireContext(), PBDetailActivity::class.java)
                            startActivity(intent.putExtra("extra_menu_id", signal.menuId).putExtra("extra_restaurant_id", signal.restaurantId))
                        }
                        is PBMenuViewModel.Signal.LoggedOut -> {
                            MainActivity.clearAndCreateInstance(requireContext())
                        }

                        is PBMenuViewModel.Signal.ShowSnackBarAddToCart -> {
                            Snackbar.make(view!!.findViewById(R.id.refreshLayout)!!, getString(signal.msgResId), Snackbar.LENGTH_SHORT).show()
                        }
                        is PBMenuViewModel.Signal.ShowUsableOnlyAdultUser -> {
                            val builder = MaterialDialog.Builder(requireContext())
                            builder.content(signal.msgResId)
                                    .positiveText(getString(R.string.yeah))
                                    .show()
                        }
                        is PBMenuViewModel.Signal.ShowMenuSelectPopup -> {
                            // Passing this to setMenu routes the popup's callbacks to this
                            // fragment's listener overrides, such as onAddToCart and onCancel.
                            val menuView = MenuView(context)
                            menuView.setPBMenu(true)
                            menuView.setMenu(signal.menu, 0, this)
                            menuView.setDialogView()


                            // Kept in the field so onCancel can close it and add-to-cart can
                            // report that it is showing.
                            dialog = MaterialDialog.Builder(requireContext())
                                    .customView(menuView as View, false)
                                    .show()

                        }
                        is PBMenuViewModel.Signal.ShowErrorPopup -> {
                            val builder = MaterialDialog.Builder(requireContext())
                            builder.content(signal.messageResId)
                                    .positiveText(getString(R.string.yeah))
                                    .show()
                            // Closes the menu popup behind the error dialog. onCancel does nothing
                            // when no popup is open.
                            onCancel()
                        }
                        is PBMenuViewModel.Signal.SendAnalyticsNCloseMenuPopup -> {
                            AnalyticsLogger.instance.sendEventView(signal.categoryText, getString(signal.actionResId), signal.label)
                            // The analytics event is logged before the popup closes.
                            onCancel()
                        }
                        is PBMenuViewModel.Signal.ShowCartDeleteAllPopup -> {
                            MaterialDialog.Builder(requireContext())
                                    .content(getString(R.string.cart_menu_new_change, signal.cartRestaurantName))
                                    .positiveText(getString(R.string.yeah))
                                    .negativeText(getString(R.string.negative))
                                    .onPositive { dialog, _ ->
                                        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.ClearCartRequested)
                                        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.AddToCartTapped(signal.cartMenu, this@PBMenuFragment.dialog?.isShowing ?: false))
                                        dialog.dismiss()
                                    }
                                    .show()
                        }
                        is PBMenuViewModel.Signal.MoveToMenu -> {
                            // SNAP_TO_START aligns the target row's top with the list's top,
                            // instead of scrolling the shortest distance to bring it into view.
                            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(requireContext()) {
                                override fun getVerticalSnapPreference(): Int {
                                    return SNAP_TO_START
                                }
                            }
                            // NO_POSITION (-1) comes back when no current cell carries that
                            // menuId, and then no scroll starts.
                            val moveTo = adapter.findPositionByCellId(signal.menuId)
                            if (moveTo != RecyclerView.NO_POSITION) {
                                smoothScroller.targetPosition = moveTo
                                // Safe call, so a signal arriving after the view is gone does
                                // nothing.
                                view?.findViewById<RecyclerView>(R.id.pbRecyclerView)?.run {
                                    layoutManager?.startSmoothScroll(smoothScroller)
                                }
                            }

                        }

                    }
                }.addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes current subscriptions but keeps the composite usable, so a recreated
        // view's onActivityCreated can add to it again.
        disposables.clear()
    }

    override fun onTappedTermsService() {
        // The footer tap is forwarded as a view-model event, and the view model decides which
        // Signal follows.
        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.WithdrawDismissed)
    }

    override fun onTappedTermsPrivacy() {
        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.WithdrawCancelled)
    }

    override fun onTappedWithdraw(userId: String) {
        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.TappedWithdraw(userId))
    }

    override fun onClickedImageTypeItem(data: Triple<String, String, Boolean>) {
        // Image-type and list-type taps produce the same TappedMenu event, with the Triple's parts
        // passed in order.
        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.TappedMenu(data.first, data.second, data.third))
    }

    override fun onClickedListTypeItem(data: Triple<String, String, Boolean>) {
        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.TappedMenu(data.first, data.second, data.third))
    }

    override fun onRefresh() {
        // Reuses the ids stored in onActivityCreated, because a refresh carries no arguments of
        // its own.
        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.Refresh(restaurantId, categoryId))

    }

    override fun onClickedCartButton(data: Pair<String, String>) {
        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.TappedCartButton(data.first, data.second))
    }

    override fun onLoadPBMenuInCategory(offset: Int) {
        // The offset comes from the loading cell's holder and is passed through unchanged for
        // paging.
        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.LoadMoreMenu(restaurantId, categoryId, offset))
    }

    override fun onCancel() {
        this.dialog?.dismiss()
        // Resetting to null makes later isShowing checks report false and lets the next popup take
        // the field.
        this.dialog = null
    }

    // Returns false and shows the reason when the restaurant cannot take orders right now.
    override fun checkCart(): Boolean {
        // Each Realm opened here is closed before returning; the restaurant Realm stays open until
        // the restaurant row is no longer read.
        val store = Realm.getInstance(AppConfig.CONFIG_RESTAURANT)
        // Looks up the row whose mId matches this fragment's restaurant. It is null when no such
        // row exists.
        val restaurant = store.where(Restaurant::class.java).equalTo("mId", restaurantId).findFirst()
        val cartRealm = Realm.getInstance(AppConfig.CONFIG_CART)

        val connectRealm = Realm.getInstance(AppConfig.CONFIG_CONNECT)
        var connect: Connect? = connectRealm.where(Connect::class.java).findFirst()
        if (connect != null) {
            // copyFromRealm detaches the object, so connect stays readable after connectRealm is
            // closed on the next line.
            connect = connectRealm.copyFromRealm(connect)
        }
        connectRealm.close()

        // Requires a stored Connect row with an area; if either is missing, the !! throws
        // NullPointerException.
        val area = connect!!.area!!

        // When the area's service time is not enabled, a restaurant still marked area-open is
        // saved as closed, which feeds the message check below.
        if (!area.enableTimeSolbenorServiceTime() && restaurant != null && restaurant.isAreaOpen) {
            // The restaurant object is changed inside a transaction on the restaurant Realm it
            // comes from.
            store.beginTransaction()
            restaurant.isAreaOpen = false
            store.commitTransaction()
        }

        cartRealm.close()
        // An unavailable restaurant blocks the cart unless its deliveryStatus is 1; a missing
        // restaurant row never blocks it.
        if (restaurant != null && !restaurant.isAvailable && restaurant.deliveryStatus != 1) {
            var message = restaurant.getAvailableMessage(context)
            if (area.isServiceArea && !restaurant.isAreaOpen) {
                // Each "HH:mm" time is split on ":" into hour and minute, and dropLastWhile
                // removes trailing empty pieces. For example, start "10:00" and end "21:30" give
                // the arguments "10", "00", "21", "30". Each time needs at least two parts, or the
                // index [1] throws.
                message += String.format(Locale.getDefault(), getString(R.string.chefly_error_time_sales), area.start.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0], area.start.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1], area.end.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0], area.end.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
            }

            MaterialDialog.Builder(requireContext())
                    .content(message)
                    .positiveText(getString(R.string.ok))
                    .show()

            store.close()
            // false tells the caller not to continue adding; the explanation is only shown in the
            // dialog above.
            return false
        }
        store.close()
        return true
    }

    override fun onAddToCart(cartMenu: CartMenu?) {
        // A null cartMenu is ignored. Otherwise the item is sent with whether the menu popup is
        // currently open.
        cartMenu?.let {
            viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.AddToCartTapped(cartMenu, dialog?.isShowing
                    ?: false))
        }
    }

    /**
     * Can be called from outside the fragment. The view model replies with a MoveToMenu signal,
     * which scrolls the list to that menu's cell.
     */
    fun moveToMenu(menuId: String) {
        viewModel.dispatchUiEvent(PBMenuViewModel.UiEvent.MoveToMenu(menuId))
    }
}
