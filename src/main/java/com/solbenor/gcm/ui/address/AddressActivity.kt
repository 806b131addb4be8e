/*
 * Runs the address-setting screen, which holds a map, a keyword search list and a detail-address
 * panel, and drives all of it through one view model in a loop. User taps, map callbacks, IME
 * actions and location results become UiEvent values passed to viewModel.disPatchUiEvent. The one
 * subscription in observeViewModel receives each Effect on the main thread and applies it by
 * switching view visibility, moving the camera, showing dialogs or finishing. The field address
 * keeps the latest MapAddress the view model reported, and saving and reporting read it. The
 * factory must be assigned before observeViewModel runs in onCreate, because the lazy viewModel
 * reads it on first access.
 */
package com.solbenor.gcm.ui.address

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.transition.ChangeBounds
import android.transition.Scene
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.solbenor.gcm.R
import com.solbenor.gcm.app.activity.kickOff.TermsActivity
import com.solbenor.gcm.map.GoogleMapSource
import com.solbenor.gcm.map.MapController
import com.solbenor.gcm.map.MapEventListener
import com.solbenor.gcm.model.address.AddressListCellType
import com.solbenor.gcm.model.request.MapAddress
import com.solbenor.gcm.ui.address.cell.AddressViewHolder
import com.solbenor.gcm.ui.address.cell.EmptyAddressViewHolder
import com.solbenor.gcm.ui.common.activity.BaseActivity
import com.solbenor.gcm.ui.common.base.BaseViewHolder
import com.solbenor.gcm.ui.common.base.RecyclerAdapter
import com.solbenor.gcm.util.AnalyticsLogger
import com.solbenor.gcm.util.addTo
import com.solbenor.gcm.util.hideSoftInput
import com.solbenor.gcm.addresssetting.viewmodel.AddressSettingViewModel as AddressViewModel
import com.solbenor.gcm.addresssetting.viewmodel.AddressSettingViewModel.Effect
import com.solbenor.gcm.addresssetting.viewmodel.AddressSettingViewModel.UiEvent
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener

import io.reactivex.android.schedulers.AndroidSchedulers

import androidx.appcompat.widget.Toolbar
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

/**
 * Implements MapEventListener so the map's onMapReady and onCameraIdle arrive here,
 * AddressCellListener so search-row taps arrive in onClickCell, and OnSuccessListener so the
 * last-known-location lookup reports to onSuccess.
 */
class AddressActivity : BaseActivity(), MapEventListener, AddressViewHolder.AddressCellListener, OnSuccessListener<Location> {
    /**
     * Each of these getters calls findViewById on every access and throws through !! if the id is
     * missing, so they can be used only after setContentView in onCreate.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
    private val btnAddressSetting get() = findViewById<TextView>(R.id.btnAddressSetting)!!
    private val constraintContainer get() = findViewById<ViewGroup>(R.id.constraintContainer)!!
    private val constraintDetailAddress get() = findViewById<View>(R.id.constraintDetailAddress)!!
    private val constraintMap get() = findViewById<View>(R.id.constraintMap)!!
    private val editAddress get() = findViewById<EditText>(R.id.editAddress)!!
    private val editAddressDetail get() = findViewById<EditText>(R.id.editAddressDetail)!!
    private val imgAddressDetailMarker get() = findViewById<View>(R.id.imgAddressDetailMarker)!!
    private val imgMyLocation get() = findViewById<View>(R.id.imgMyLocation)!!
    private val imgMyLocationMarker get() = findViewById<View>(R.id.imgMyLocationMarker)!!
    private val imgSearch get() = findViewById<View>(R.id.imgSearch)!!
    private val recyclerAddressList get() = findViewById<RecyclerView>(R.id.recyclerAddressList)!!
    private val textAddressDetailContent get() = findViewById<TextView>(R.id.textAddressDetailContent)!!
    private val tvCancel get() = findViewById<View>(R.id.tvCancel)!!
    private val tvInputAddressIntro get() = findViewById<View>(R.id.tvInputAddressIntro)!!
    private val tvSearchResult get() = findViewById<View>(R.id.tvSearchResult)!!
    private val viewBlock get() = findViewById<View>(R.id.viewBlock)!!

    /**
     * Reading viewModel before this is assigned throws UninitializedPropertyAccessException,
     * because the lazy block below dereferences it.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Built on first access and scoped to this activity by ViewModelProviders, so repeated reads
     * return the same instance.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, factory).get(AddressViewModel::class.java)
    }

    /**
     * adapterDelegate is declared further down, but this block is lazy and first runs in
     * setupViews, after every property initializer has finished, so the delegate is already
     * non-null then.
     */
    val adapter by lazy {
        RecyclerAdapter(adapterDelegate)
    }

    /**
     * Declared as MapController but cast back to GoogleMapSource in setupViews, because
     * getMapAsync needs the concrete callback type.
     */
    private val mapSource: MapController = GoogleMapSource()

    /**
     * Assigned in setupViews; the IsGPSCheck branch and locationCallback use it afterwards.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Latest address reported by FinishAddress, or the MapAddress.getAddress() default set on
     * MapReady; it is read when saving, when sending the area code, and on the address-setting
     * button.
     */
    private var address: MapAddress? = null
    /**
     * Replaced on every MapReady effect after the previous client is disconnected, and
     * disconnected again in onDestroy.
     */
    private var googleApiClient: GoogleApiClient? = null

    // Stops location updates once the first result has arrived
    private var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            if (null != locationResult) {
                // The LocationResult content is never read here; coordinates reach the view model
                // only through onSuccess from lastLocation, so this request only lasts until its
                // first non-null result.
                fusedLocationProviderClient.removeLocationUpdates(this)
            }
        }
    }

    /**
     * Maps each list item to a layout id and uses that same id as the view type, so
     * createViewHolderForCellStyle can inflate viewType directly.
     */
    private val adapterDelegate = object : RecyclerAdapter.CellStyleProvider<AddressListCellType> {
        override fun getCellStyle(position: Int, item: AddressListCellType): Int {
            // This when has no else branch, so it compiles only while these two subtypes cover
            // every AddressListCellType; adding a subtype forces a change here.
            return when (item) {
                is AddressListCellType.AddressListEmptyCell -> {
                    R.layout.item_address_empty
                }

                is AddressListCellType.AddressListBodyCell -> {
                    R.layout.item_address_body
                }
            }
        }

        override fun createViewHolderForCellStyle(parent: ViewGroup, viewType: Int): BaseViewHolder<AddressListCellType> {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val itemView = inflater.inflate(viewType, parent, false)

            return when (viewType) {
                R.layout.item_address_body -> {
                    // Row holders receive this activity as their AddressCellListener, so row taps
                    // come to onClickCell, and they add to the activity's disposables container.
                    AddressViewHolder(itemView, this@AddressActivity, disposables)
                }

                R.layout.item_address_empty -> {
                    EmptyAddressViewHolder(itemView)
                }

                else -> {
                    // Reached only for a view type other than the two layouts above, and
                    // getCellStyle never returns one.
                    throw RuntimeException("Not Found AddressViewType!!")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupViews and observeViewModel, since every view getter looks up this
        // layout.
        setContentView(R.layout.activity_address)

        setupViews()
        // Runs after setupViews so the adapter and map listener are in place, and it ends by
        // dispatching LocationTerm once its subscription exists.
        observeViewModel()
    }

    override fun onDestroy() {
        // Released before super.onDestroy so the client from the last MapReady is not left
        // connected.
        googleApiClient?.disconnect()
        googleApiClient = null
        super.onDestroy()
    }

    /**
     * Back has three outcomes. With search results shown (map GONE), the map returns without
     * involving the view model. With the detail panel open, it dispatches CancelView(true), as
     * tvCancel does in that state. Otherwise it dispatches Start.
     */
    override fun onBackPressed() {
        if (constraintMap.visibility == View.GONE) {
            recyclerAddressList.visibility = View.GONE
            tvSearchResult.visibility = View.GONE
            constraintMap.visibility = View.VISIBLE
        } else if (constraintDetailAddress.visibility == View.VISIBLE) {
            viewModel.disPatchUiEvent(UiEvent.CancelView(true))
        } else {
            viewModel.disPatchUiEvent(UiEvent.Start)
        }
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        // Shows the toolbar home arrow, which onOptionsItemSelected handles as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mapSource.setEventListener(this)
        // The cast throws if the fragment is missing or is not a SupportMapFragment.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fragmentMapView) as SupportMapFragment
        // The map loads asynchronously; once it is ready, onMapReady dispatches UiEvent.MapReady,
        // and the camera setup waits for that.
        mapFragment.getMapAsync(mapSource as GoogleMapSource)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this@AddressActivity)
        recyclerAddressList.layoutManager = LinearLayoutManager(this@AddressActivity)
        recyclerAddressList.adapter = adapter
        editAddress.clearFocus()
    }

    /**
     * Covers the lastLocation and requestLocationUpdates calls in the IsGPSCheck branch, which run
     * without a permission check of their own; permission state is gathered earlier in onClick for
     * imgMyLocation.
     */
    @SuppressLint("MissingPermission")
    private fun observeViewModel() {
        // Effects are moved to the main thread because every branch touches views or shows
        // dialogs; the subscription lives in disposables.
        viewModel.run().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when (effect) {

                        is Effect.ShowExistingAddress -> {
                            // Finishes without setResult, unlike ConnectUpdated, which sets
                            // RESULT_OK first.
                            finish()
                        }

                        is Effect.RequestPermissionDenied -> {
                            // Only fine location is requested here; the answer arrives in
                            // onRequestPermissionsResult under REQ_CODE_MY_LOCATION.
                            ActivityCompat.requestPermissions(this, arrayOf(ACCESS_FINE_LOCATION), REQ_CODE_MY_LOCATION)
                        }

                        is Effect.ShowError -> Toast.makeText(this@AddressActivity, effect.msg, Toast.LENGTH_SHORT).show()

                        is Effect.Reset ->
                            constraintDetailAddress.visibility = if (constraintDetailAddress.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                        is Effect.BackPressed -> {
                            // The effect carries string resource ids; they are resolved to text
                            // here and sent back as an analytics event.
                            val category = getString(effect.category)
                            val action = getString(effect.action)
                            val lable = getString(effect.label)
                            viewModel.disPatchUiEvent(UiEvent.AnalyticsSendEvent(category, action, lable))
                        }

                        is Effect.CellClickAddressKeyWord -> {
                            // Leaves search-result mode the same way onBackPressed does, then
                            // animates to the chosen row's coordinates at CAMERA_MOVE_ZOOM.
                            recyclerAddressList.visibility = View.GONE
                            tvSearchResult.visibility = View.GONE
                            constraintMap.visibility = View.VISIBLE
                            mapSource.animateCamera(effect.latLng.latitude, effect.latLng.longitude, CAMERA_MOVE_ZOOM)
                        }

                        is Effect.CartCleared -> {
                            // Follows the cart-clear confirmation from GetRestaurant; saving goes
                            // on with the stored address, or with the MapAddress.getAddress()
                            // default when none is stored yet.
                            val mapAddress = address ?: MapAddress.getAddress()
                            val addressDetail = editAddressDetail.text.toString()
                            viewModel.disPatchUiEvent(UiEvent.SaveAddress(mapAddress, addressDetail))
                        }

                        is Effect.AddressSetViewVisibility -> {
                            editAddress.hideSoftInput()
                            // The flag works in reverse of the panel. For visibility false the
                            // button reads complete_set_address, the panel becomes VISIBLE and the
                            // detail field and intro become INVISIBLE. For true the button reads
                            // set_address_now and all three become GONE.
                            btnAddressSetting.text = if (!effect.visibility) getString(R.string.complete_set_address) else getString(R.string.set_address_now)

                            constraintDetailAddress.visibility = if (effect.visibility) View.GONE else View.VISIBLE
                            editAddressDetail.visibility = if (!effect.visibility) View.INVISIBLE else View.GONE
                            tvInputAddressIntro.visibility = if (!effect.visibility) View.INVISIBLE else View.GONE

                            val transition = ChangeBounds()
                            // The listener is chosen from the same flag as the visibilities above:
                            // a false flag shows the detail panel and ends with
                            // detailShowListener, a true flag hides it and ends with
                            // detailHideListener.
                            transition.addListener(if (!effect.visibility) detailShowListener else detailHideListener)
                            // The scene has no layout of its own, so entering it changes nothing
                            // itself; ChangeBounds then animates the container's children from
                            // their old bounds to those produced by the visibility changes above.
                            val scene = Scene(constraintContainer)
                            TransitionManager.go(scene, transition)
                            // Moves focus onto the container, away from the edit fields whose
                            // keyboard was just hidden.
                            constraintContainer.requestFocus()
                        }

                        is Effect.NavigateBack -> {
                            // Turns map UI settings off and swaps the search controls for the
                            // detail input, which is cleared so the last detail text is not
                            // carried into the next save.
                            mapSource.isUiSettings(false)
                            tvCancel.visibility = View.VISIBLE
                            imgMyLocation.visibility = View.GONE
                            editAddress.visibility = View.GONE
                            imgSearch.visibility = View.GONE
                            editAddressDetail.text = null
                            editAddressDetail.visibility = View.VISIBLE
                            tvInputAddressIntro.visibility = View.VISIBLE
                        }


                        is Effect.ShowAddressSetting -> {
                            // Reverses the first four changes made by NavigateBack; it does not
                            // touch the detail field or the intro text.
                            mapSource.isUiSettings(true)
                            tvCancel.visibility = View.GONE
                            imgMyLocation.visibility = View.VISIBLE
                            editAddress.visibility = View.VISIBLE
                            imgSearch.visibility = View.VISIBLE
                        }

                        is Effect.GPSPopup -> {
                            // The dialog cannot be cancelled by back or an outside touch, so the
                            // agree button, which dispatches AgreeLocationPolicy, is its only
                            // exit.
                            MaterialDialog.Builder(this@AddressActivity)
                                    .customView(effect.view,false)
                                    .title(getString(R.string.gps_agree))
                                    .titleColor(ContextCompat.getColor(this@AddressActivity, R.color.colorPrimaryDark))
                                    .canceledOnTouchOutside(false)
                                    .cancelable(false)
                                    .positiveText(getString(R.string.agree))
                                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                            viewModel.disPatchUiEvent(UiEvent.AgreeLocationPolicy)
                                        }
                                    })
                                    .show()
                        }

                        is Effect.IsGPSCheck -> {
                            // Asks for the last known fix whether GPS is on or off; the answer
                            // goes to onSuccess, which dispatches GetAddress and moves the camera.
                            fusedLocationProviderClient.lastLocation.addOnSuccessListener(this@AddressActivity)

                            val category = getString(R.string.page_view_address)
                            val action = getString(R.string.event_view_action_address_setting_type)
                            val label = getString(R.string.event_view_label_my_location)
                            viewModel.disPatchUiEvent(UiEvent.AnalyticsSendEvent(category, action, label))

                            if (effect.isOn) {
                                // Updates every 3000 ms, at most every 2000 ms, at balanced
                                // accuracy; passing a null looper delivers callbacks on the
                                // calling thread, which is main because of observeOn.
                                val locationRequest = LocationRequest().apply {
                                    interval = INTERVAL
                                    fastestInterval = FAST_INTERVAL
                                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                                }

                                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null)
                            } else {
                                // With location off, the positive button opens the system location
                                // settings, and the negative button only closes the dialog.
                                MaterialDialog.Builder(this@AddressActivity)
                                        .content(getString(R.string.gps_setting))
                                        .positiveText(getString(R.string.set))
                                        .negativeText(getString(R.string.negative))
                                        .onPositive(object : MaterialDialog.SingleButtonCallback {
                                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                            }
                                        })
                                        .show()
                            }
                        }

                        is Effect.FinishAddress -> {
                            val mapAddress: MapAddress? = effect.mapAddress
                            // Stored even when null, so a failed lookup also clears the address
                            // used by later saves.
                            address = mapAddress
                            if (mapAddress != null) {
                                imgMyLocationMarker.isEnabled = mapAddress.isServiceArea
                                imgAddressDetailMarker.isEnabled = mapAddress.isServiceArea

                                // TextUtils.isEmpty treats null and "" the same way, so a
                                // formattedAddress of "" shows streetAddress, and a non-empty
                                // formattedAddress always wins.
                                textAddressDetailContent.text = if (TextUtils.isEmpty(mapAddress.formattedAddress)) mapAddress.streetAddress else mapAddress.formattedAddress
                            } else {
                                // Without an address both markers are disabled and the text is
                                // cleared.
                                imgMyLocationMarker.isEnabled = false
                                imgAddressDetailMarker.isEnabled = false

                                textAddressDetailContent.text = null
                                textAddressDetailContent.text = null
                            }
                        }

                        is Effect.MapReady -> {
                            // Seeds address with the default before the first lookup for the map's
                            // starting position returns.
                            address = MapAddress.getAddress()
                            mapSource.moveCamera(effect.latLng.latitude, effect.latLng.longitude, CAMERA_ZOOM)
                            // Disconnects any earlier client before building a new one, so only
                            // the newest client stays connected and is stored in both the effect
                            // and the field.
                            googleApiClient?.disconnect()
                            effect.googleApiClient = GoogleApiClient.Builder(this@AddressActivity)
                                    .addApi(LocationServices.API)
                                    .build()
                            effect.googleApiClient?.connect()
                            googleApiClient = effect.googleApiClient
                            viewModel.disPatchUiEvent(UiEvent.GetAddress(effect.latLng.latitude, effect.latLng.longitude))
                        }

                        is Effect.FinishAddressKeyWord -> {
                            // Only an empty result list sends the failed-search event, with the
                            // typed keyword as its label; the list is shown either way.
                            if (effect.mapAddress.isEmpty()) {
                                val category = getString(R.string.page_view_address)
                                val action = getString(R.string.event_view_action_fail_search)
                                val keyword = editAddress.text.toString()
                                viewModel.disPatchUiEvent(UiEvent.AnalyticsSendEvent(category, action, keyword))
                            }
                            recyclerAddressList.visibility = View.VISIBLE
                            tvSearchResult.visibility = View.VISIBLE
                            constraintMap.visibility = View.GONE
                            // The adapter receives the cell list from the effect, separate from
                            // the mapAddress list checked above.
                            adapter.onReceivedRecyclerEvent(effect.addressCellType)
                            editAddress.hideSoftInput()
                            editAddress.clearFocus()
                        }

                        is Effect.ShowLocationTerm -> {
                            // When isShow is false, viewBlock covers the screen and the agreement
                            // dialog content is built; when it is true, the block is simply
                            // removed.
                            if (!effect.isShow) {
                                viewBlock.visibility = View.VISIBLE
                                val dialogView = View.inflate(this@AddressActivity, R.layout.dialog_agree_location, null)
                                val locationTerm = dialogView.findViewById<TextView>(R.id.show_location_term)
                                // The builder copies the view's text; both spans cover that whole
                                // text, and the result must be set back on the view to take
                                // effect.
                                val spannableStringBuilder = SpannableStringBuilder(locationTerm.text)
                                spannableStringBuilder.setSpan(termsSpan,
                                        0,
                                        locationTerm.text.length,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                spannableStringBuilder.setSpan(UnderlineSpan(),
                                        0,
                                        locationTerm.text.length,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                // Without LinkMovementMethod the TextView would not pass taps to
                                // termsSpan.onClick.
                                locationTerm.movementMethod = LinkMovementMethod.getInstance()
                                locationTerm.text = spannableStringBuilder
                                // The prepared dialog view is handed back to the view model as
                                // GpsPopup.
                                viewModel.disPatchUiEvent(UiEvent.GpsPopup(dialogView))
                            } else {
                                viewBlock.visibility = View.GONE
                            }
                        }

                        is Effect.HideLocationTerm -> {
                            viewBlock.visibility = View.GONE
                        }

                        is Effect.NotServiceArea -> {
                            // Title and content come as string resource ids on the effect; the
                            // dialog has no buttons of its own.
                            MaterialDialog.Builder(this@AddressActivity)
                                    .title(getString(effect.title))
                                    .content(getString(effect.content))
                                    .show()
                        }

                        is Effect.NotServiceAreaPopup -> {
                            MaterialDialog.Builder(this@AddressActivity)
                                    .content(getString(effect.content))
                                    .positiveText(getString(effect.positive))
                                    .negativeText(getString(effect.negative))
                                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                            val category = getString(R.string.page_view_address)
                                            val action = getString(R.string.event_view_action_not_service_area)
                                            // Calling toString on a null Kotlin receiver gives
                                            // "null", so with no stored address the label becomes
                                            // the text "null".
                                            val areaCode = address?.areaCode.toString()
                                            viewModel.disPatchUiEvent(UiEvent.AnalyticsSendEvent(category, action, areaCode))
                                            // Close is dispatched after the analytics event, so
                                            // the area code is reported first.
                                            viewModel.disPatchUiEvent(UiEvent.Close)
                                        }
                                    })
                                    .show()
                        }

                        is Effect.AnalyticsSendEventView -> {
                            // Analytics effects go straight to the AnalyticsLogger singleton with
                            // the values the view model supplied.
                            AnalyticsLogger.getInstance().sendEventView(effect.category, effect.action, effect.label)
                        }

                        is Effect.AnalyticsFirLogEvent -> {
                            AnalyticsLogger.getInstance().firLogEvent(effect.eventTitle, effect.key, effect.value)
                        }

                        is Effect.ConnectUpdated -> {
                            val category = getString(R.string.page_view_address)
                            val action = getString(R.string.event_view_action_input_detail_address)
                            // The yes/no label depends on whether the search field editAddress
                            // holds text.
                            val label = getString(if (!TextUtils.isEmpty(editAddress.text)) R.string.event_view_label_yes else R.string.event_view_label_no)
                            viewModel.disPatchUiEvent(UiEvent.AnalyticsSendEvent(category, action, label))
                            viewModel.disPatchUiEvent(UiEvent.FirLogEvent(getString(R.string.event_ff_set_detail_address), getString(R.string.event_params_filled), label))
                            // RESULT_OK tells the calling screen that the address was saved before
                            // this activity finishes.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        is Effect.GetRestaurant -> {
                            val restaurant = effect.restaurant
                            // Only a distance strictly greater than availableDistance asks to
                            // clear the cart; for example, 3.0 against an allowed 3.0 saves
                            // straight away. After ClearCart the save resumes in the CartCleared
                            // branch.
                            if (restaurant.distance > restaurant.availableDistance) {
                                MaterialDialog.Builder(this@AddressActivity)
                                        .content(getString(R.string.cart_remove_undeliverable_change_new_address, restaurant.name))
                                        .positiveText(getString(R.string.ok))
                                        .negativeText(getString(R.string.negative))
                                        .onPositive(object : MaterialDialog.SingleButtonCallback {
                                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                                viewModel.disPatchUiEvent(UiEvent.ClearCart)
                                            }
                                        })
                                        .show()
                            } else {
                                // Saves with the effect's address, or with the
                                // MapAddress.getAddress() default when it is null, together with
                                // the current detail text.
                                val mapAddress = effect.mapAddress ?: MapAddress.getAddress()
                                val addressDetail = editAddressDetail.text.toString()
                                viewModel.disPatchUiEvent(UiEvent.SaveAddress(mapAddress, addressDetail))
                            }
                        }

                        is Effect.ShowAddressRequired -> {
                            Toast.makeText(this@AddressActivity, R.string.set_address_uses_after, Toast.LENGTH_LONG).show()
                        }
                    }
                })
                .addTo(disposables)

        // Fires when the keyboard's action key is pressed in editAddress; it sends a search
        // analytics event and then searches for the field's current text.
        RxTextView.editorActionEvents(editAddress)
                .subscribe { event ->
                    val category = getString(R.string.page_view_address)
                    val action = getString(R.string.event_view_action_address_setting_type)
                    val label = getString(R.string.event_view_label_search)
                    viewModel.disPatchUiEvent(UiEvent.AnalyticsSendEvent(category, action, label))
                    viewModel.disPatchUiEvent(UiEvent.GetAddressKeyWord(event.view().text.toString()))
                }
                .addTo(disposables)

        // Sent last, after both subscriptions exist, so the view model's response is not missed.
        viewModel.disPatchUiEvent(UiEvent.LocationTerm)
    }

    /**
     * Makes the whole agreement text a link to TermsActivity that opens on the tab given by
     * TERMS_ACTIVITY_TAP_POSITION.
     */
    private val termsSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(this@AddressActivity, TermsActivity::class.java)
            intent.putExtra("tab_num", TERMS_ACTIVITY_TAP_POSITION)
            // A negative request code means no result is delivered back to this activity.
            this@AddressActivity.startActivityForResult(intent, -1, null)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // Draws the link text black with no underline of its own.
            textPaint.color = ResourcesCompat.getColor(resources, R.color.black, null)
            textPaint.isUnderlineText = false
        }
    }

    // Notifies the view model once the detail panel has finished collapsing
    private val detailHideListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionEnd(transition: Transition) {
            // Fires only on normal completion; onTransitionCancel is empty, so a cancelled
            // transition dispatches nothing.
            viewModel.disPatchUiEvent(UiEvent.Confirm)
        }
    }

    // Notifies the view model once the detail panel has finished expanding
    private val detailShowListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionEnd(transition: Transition) {
            // Set on transitions that end with the panel shown, which happens when the visibility
            // flag is false.
            viewModel.disPatchUiEvent(UiEvent.Back)
        }
    }

    /**
     * Coordinates may be null; they are passed on unchecked for the view model to handle.
     */
    override fun onClickCell(result: Boolean, latitude: Double?, longitude: Double?) {
        viewModel.disPatchUiEvent(UiEvent.CellClickAddressKeyWord(result, latitude, longitude))
    }

    override fun onCameraIdle(latitude: Double, longitude: Double) {
        // Every stop of the camera asks for the address at the new map center.
        viewModel.disPatchUiEvent(UiEvent.GetAddress(latitude, longitude))
    }

    override fun onSuccess(location: Location?) {
        // A null location, meaning no fix is known, is ignored; otherwise the address lookup
        // starts and the camera zooms to CAMERA_CHANGE_ZOOM.
        location?.let {
            val latLng = LatLng(location.latitude, location.longitude)
            viewModel.disPatchUiEvent(UiEvent.GetAddress(latLng.latitude, latLng.longitude))
            mapSource.animateCamera(latLng.latitude, latLng.longitude, CAMERA_CHANGE_ZOOM)
        }
    }

    override fun onMapReady() {
        // The camera setup waits for this, and the view model answers with the MapReady effect.
        viewModel.disPatchUiEvent(UiEvent.MapReady)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The home arrow dispatches Resume and consumes the item; any other item dispatches Start
        // and then falls through to default handling.
        return when (item?.itemId) {
            android.R.id.home -> {
                viewModel.disPatchUiEvent(UiEvent.Resume)
                true
            }
            else -> {
                viewModel.disPatchUiEvent(UiEvent.Start)
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Takes a View so it can serve as the click handler for the three ids below.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btnAddressSetting -> {
                // The same button opens and confirms the panel; only when the panel is visible is
                // the typed detail text sent, otherwise the event's default detail is used.
                val isSetAddressView = constraintDetailAddress.visibility == View.VISIBLE
                if (isSetAddressView) {
                    val addressDetail = editAddressDetail.text.toString()
                    viewModel.disPatchUiEvent(UiEvent.AddressSettingButtonClick(isSetAddressView, addressDetail, address))
                } else {
                    viewModel.disPatchUiEvent(UiEvent.AddressSettingButtonClick(isSetAddressView, address = address))
                }
            }
            R.id.imgMyLocation -> {
                // True only if both fine and coarse location are granted.
                val permissionCheck = (ActivityCompat.checkSelfPermission(this@AddressActivity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                        (ActivityCompat.checkSelfPermission(this@AddressActivity, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // The permission result and the LocationManager are passed on, and the view model
                // decides whether to request permission.
                viewModel.disPatchUiEvent(UiEvent.RequestLocationPermissionCheck(permissionCheck, locationManager))
            }
            R.id.tvCancel -> {
                val isSetAddressView = constraintDetailAddress.visibility == View.VISIBLE
                // Cancelling reports whether the detail panel was open at the moment of the tap.
                viewModel.disPatchUiEvent(UiEvent.CancelView(isSetAddressView))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, which matches the single permission requested in
        // the RequestPermissionDenied branch.
        if (requestCode == REQ_CODE_MY_LOCATION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Once permission is granted, the view model is asked for the current location.
            viewModel.disPatchUiEvent(UiEvent.MyLocation(locationManager))
        }
    }

    companion object {
        /**
         * The camera uses zoom 16 on map ready and for keyword jumps, and zoom 17 when centering
         * on the user's own location.
         */
        const val CAMERA_ZOOM = 16f
        const val CAMERA_CHANGE_ZOOM = 17f
        const val CAMERA_MOVE_ZOOM = 16f
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        const val REQ_CODE_MY_LOCATION = 16
        /**
         * Location update intervals in milliseconds, used in the IsGPSCheck branch.
         */
        const val INTERVAL = 3000L
        const val FAST_INTERVAL = 2000L
        /**
         * Sent as the "tab_num" extra when termsSpan opens TermsActivity.
         */
        const val TERMS_ACTIVITY_TAP_POSITION = "2"
        const val ADDRESS_DEFAULT_KEY = "mDefault"
        const val ZERO = 0
    }
}
