/*
 * Shows addresses in a RecyclerView, turns user actions into UiEvents for SelectAddressViewModel,
 * and renders each Result it emits as navigation, a dialog, a toast, a loading dialog or a list
 * change. onCreate sets up the toolbar and the list before bindViewModel subscribes, so list
 * results find the adapter already attached. Dialog callbacks read positions from the adapter at
 * tap time and send them with the address to the view model. Subscriptions go into disposables,
 * which are also passed to each view holder.
 */
package com.solbenor.gcm.ui.address.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.solbenor.gcm.R
import com.solbenor.gcm.app.dialog.LoadingDialog
import com.solbenor.gcm.model.address.cell.AddressCellType
import com.solbenor.gcm.model.request.Address
import com.solbenor.gcm.model.request.User
import com.solbenor.gcm.selectaddress.viewmodel.SelectAddressViewModel
import com.solbenor.gcm.selectaddress.viewmodel.SelectAddressViewModel.Result
import com.solbenor.gcm.selectaddress.viewmodel.SelectAddressViewModel.UiEvent
import com.solbenor.gcm.ui.address.AddressActivity
import com.solbenor.gcm.ui.address.select.items.SelectAddressViewHolder
import com.solbenor.gcm.ui.common.activity.BaseActivity
import com.solbenor.gcm.ui.common.base.BaseViewHolder
import com.solbenor.gcm.ui.common.base.RecyclerAdapter
import com.solbenor.gcm.util.RequestCode
import com.solbenor.gcm.util.addTo
import com.solbenor.gcm.util.startActivityForResult
import com.jakewharton.rxbinding2.view.RxView
import androidx.appcompat.widget.Toolbar
import android.view.View

/**
 * Also serves as the tap listener given to every SelectAddressViewHolder, so a tapped row comes
 * back through onTappedAddress.
 */
class SelectAddressActivity : BaseActivity(), SelectAddressViewHolder.OnAddressTapListener {
    /**
     * Each getter looks the view up again on every access, and the !! throws if the layout has no
     * view with that id, so these work only after setContentView.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
    private val selectAddressRecyclerView get() = findViewById<RecyclerView>(R.id.selectAddressRecyclerView)!!
    private val selectAddressFloatingActionButton get() = findViewById<View>(R.id.selectAddressFloatingActionButton)!!

    /**
     * Must be assigned before viewModel is first read, which happens in bindViewModel during
     * onCreate; otherwise the lateinit access throws.
     */
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: SelectAddressViewModel by lazy {
        ViewModelProviders.of(this, factory).get(SelectAddressViewModel::class.java)
    }

    /**
     * getCellStyle returns a layout id that serves as the view type, and
     * createViewHolderForCellStyle switches on that same id; only AddressCell is mapped, so any
     * other cell or view type throws a RuntimeException.
     */
    private val cellListener = object : RecyclerAdapter.CellStyleProvider<AddressCellType> {
        override fun getCellStyle(position: Int, item: AddressCellType): Int {
            return when (item) {
                is AddressCellType.AddressCell -> R.layout.item_select_address
                else -> throw RuntimeException("Not Found Cell Style!!")
            }
        }

        override fun createViewHolderForCellStyle(parent: ViewGroup, viewType: Int): BaseViewHolder<AddressCellType> {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return when (viewType) {
                // The holder shares the activity's disposables and reports taps back to this
                // activity.
                R.layout.item_select_address -> SelectAddressViewHolder(view, disposables, this@SelectAddressActivity)
                else -> throw RuntimeException("Not Found ViewType!!")
            } as BaseViewHolder<AddressCellType>
        }
    }
    private val adapter: RecyclerAdapter<AddressCellType> by lazy {
        RecyclerAdapter<AddressCellType>(cellListener)
    }

    /**
     * Created on the first showLoading and reused after that.
     */
    private var progressDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address)
        setupToolbar()
        // setup views
        setupRecyclerView(selectAddressRecyclerView)

        bindViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the screen started with REQ_CODE_ADDRESS sends
        // TappedConfirm; a cancelled result or any other request code is ignored.
        if (requestCode == RequestCode.REQ_CODE_ADDRESS.ordinal && resultCode == Activity.RESULT_OK) {
            viewModel.dispatchUiEvent(UiEvent.TappedConfirm)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun bindViewModel() {
        // Each Result maps to one UI action: HideProgress closes this screen, and ShowProgress
        // opens AddressActivity, whose outcome comes back through onActivityResult.
        viewModel.run().subscribe { result ->
            when (result) {
                is Result.HideProgress -> finish()
                is Result.ShowProgress -> {
                    startActivityForResult<AddressActivity>(RequestCode.REQ_CODE_ADDRESS.ordinal)
                }
                is Result.StartLoading -> showLoading()
                is Result.StopLoading -> hideLoading()
                is Result.ShowErrorPopup -> showMessageDialog(result.message)
                is Result.ShowAddressPopup -> showItemsDialog(result.address, result.items)
                is Result.ShowRemoveCartPopup -> showAddressDialog(result.messageRes, result.restaurantName, result.user, result.address)
                is Result.SetAddressList -> adapter.onReceivedRecyclerEvent(result.changeEvent)
                is Result.ShowToast -> showToast(result.message)
                is Result.ChangeAddressList -> adapter.onReceivedRecyclerEvent(result.changeEvent)
            }
        }.addTo(disposables)

        // Every click on the floating button is mapped to a TappedAddAddress event and sent to the
        // view model.
        RxView.clicks(selectAddressFloatingActionButton)
                .map { UiEvent.TappedAddAddress }
                .subscribe(viewModel::dispatchUiEvent)
                .addTo(disposables)
    }

    private fun showToast(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    private fun showAddressDialog(messageRes: Int, restaurantName: String, user: User, address: Address) {
        MaterialDialog.Builder(this)
                .content(getString(messageRes, restaurantName))
                .positiveText(getString(R.string.yeah))
                .negativeText(getString(R.string.negative))
                .onPositive { _, _ ->
                    val selectedAddress = getSelectedAddress()
                    // Positions are looked up when the user confirms, so they match the list as it
                    // is at that moment.
                    val position = adapter.findPositionByCellId(address.id)
                    viewModel.dispatchUiEvent(UiEvent.TappedRemoveCart(user, selectedAddress, Pair(position, address)))
                }
                .show()
    }

    private fun showMessageDialog(message: String) {
        MaterialDialog.Builder(this)
                .content(message)
                .positiveText(getString(R.string.ok))
                .show()
    }

    private fun showItemsDialog(address: Address, items: List<String>) {
        MaterialDialog.Builder(this)
                .items(items)
                .itemsCallback { _, _, which, _ ->
                    val selectedAddress = getSelectedAddress()
                    val position = adapter.findPositionByCellId(address.id)
                    // Options are picked by their distance from the end of the list. With three
                    // items, which = 2 gives 1 and deletes the address, which = 1 gives 2 and
                    // makes it the default, and which = 0 gives 3, so nothing is dispatched.
                    when (items.size - which) {
                        1 -> viewModel.dispatchUiEvent(UiEvent.TappedDeleteAddress(position, address.id))
                        2 -> viewModel.dispatchUiEvent(UiEvent.TappedSetDefaultAddress(selectedAddress, Pair(adapter.findPositionByCellId(address.id), address)))
                    }
                }
                .show()
    }

    private fun getSelectedAddress(): Pair<Int, Address> {
        // Uses the position of the cell whose id is "true"; the cast on the next line throws
        // ClassCastException if the cell at that position is not an AddressCell.
        val defaultAddressPosition = adapter.findPositionByCellId("true")
        val defaultAddress = (adapter.dataList[defaultAddressPosition] as AddressCellType.AddressCell).address
        return Pair(defaultAddressPosition, defaultAddress)
    }

    private fun showLoading() {
        // Dismisses any dialog that is still showing, then reuses the single instance.
        hideLoading()
        if (progressDialog == null) {
            progressDialog = LoadingDialog(this)
        }
        progressDialog?.setCancelable(true)
        progressDialog?.show()
    }

    private fun hideLoading() {
        // The null-aware check makes this a no-op when no dialog has been created yet.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            viewModel.dispatchUiEvent(UiEvent.TappedBack)
        }
        // TappedBack is sent first, and the item is still passed to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The default back handling runs first, and TappedEditAddress is sent to the view model
        // after it.
        super.onBackPressed()
        viewModel.dispatchUiEvent(UiEvent.TappedEditAddress)
    }

    override fun onTappedAddress(item: Address) {
        // Passes the tapped row's address on to the view model unchanged.
        viewModel.dispatchUiEvent(UiEvent.TappedAddressItem(item))
    }
}
