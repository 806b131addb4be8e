/*
 * Lets the user pick a delivery address by moving a map under a fixed pin and then confirm it with
 * a free-text detail address. Each camera stop sends a reverse lookup to the address endpoint, and
 * the first result becomes selectedAddress. That happens on camera change, or after a one-second
 * debounce once a finger lifts. Keyword searches fill a result list, and tapping an in-area result
 * moves the camera, which starts a new lookup. The bottom button first expands the detail panel,
 * then saves. If a cart exists, the cart restaurant's delivery range is checked first. Guests
 * store the address in Realm, and logged-in users POST it to the server; either path ends with
 * RESULT_OK. The flags detailExpanded and animating, the location-consent overlay and the
 * result-list visibility decide how clicks and Back behave.
 */
package com.solbenor.gcm.app.activity.setting;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.app.activity.kickOff.TermsActivity;
import com.solbenor.gcm.app.view.MapWrapper;
import com.solbenor.gcm.app.view.recyclerView.RecyclerViewEmptySupport;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.ApiError;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.network.ApiHelper;
import com.solbenor.gcm.network.GsonRequest;
import com.solbenor.gcm.network.RequestManager;
import com.solbenor.gcm.network.ServerSetting;
import com.solbenor.gcm.util.AnalyticsLogger;
import com.solbenor.gcm.util.DisplayUtils;
import com.solbenor.gcm.util.EditTextUtils;
import com.solbenor.gcm.util.Preferences;
import com.solbenor.gcm.util.ServerClock;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity itself is the listener for clicks, touches, editor actions, map touch-up, Play
 * services connection events, fused location fixes, camera changes and map readiness. onCreate and
 * onMapReady register it with each source, so none of these callbacks can arrive before those
 * methods have run.
 */
public class AddressActivityDeprecate extends BaseActivity implements View.OnClickListener, View.OnTouchListener, TextView.OnEditorActionListener,
        MapWrapper.OnTouchUpListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, GoogleMap.OnCameraChangeListener, OnMapReadyCallback {
    /**
     * Masking the class hash with 0xff keeps the request code in the range 0 to 255, well inside
     * the range startActivityForResult accepts. Callers match it in onActivityResult to detect a
     * saved address.
     */
    public static final int REQ_CODE_ADDRESS = AddressActivityDeprecate.class.hashCode() & 0xff;

    /**
     * Starts the screen without asking for a result, so the caller gets no RESULT_OK callback when
     * an address is saved.
     */
    public static void createInstance(Context context) {
        Intent intent = new Intent(context, AddressActivityDeprecate.class);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result under REQ_CODE_ADDRESS. Both save paths call
     * setResult(RESULT_OK) before finishing, so the caller learns an address was stored.
     */
    public static void createInstance(Activity activity) {
        Intent intent = new Intent(activity, AddressActivityDeprecate.class);
        activity.startActivityForResult(intent, REQ_CODE_ADDRESS);
    }

    private GoogleMap googleMap;
    private ImageView markerImage;

    private View detailSearchLayout;
    private ImageView detailContentIcon;
    private TextView detailContent;
    private View detailCancel;
    private EditText detailSearchEdit;
    private Button detailButton;
    /**
     * Becomes true only on the final frame of the expand animation and false only on the final
     * frame of the collapse animation. It decides whether the detail button expands or saves, and
     * what Back does.
     */
    private boolean detailExpanded = false;

    private View mapSearchLayout;
    private EditText mapSearchEdit;
    private View myLocationButton;
    private View searchResultLayout;
    private RecyclerViewEmptySupport searchResultList;
    private View searchEmptyView;

    /**
     * Backing list for SearchResultAdapter. Each search response clears it and refills it before
     * the adapter is notified.
     */
    private ArrayList<Address> searchResults;
    private SearchResultAdapter searchAdapter;
    private MapWrapper mapWrapper;
    /**
     * Non-null while a debounced lookup is scheduled after a touch-up. The scheduled task sets it
     * back to null once the lookup has run.
     */
    private Timer debounceTimer;
    private TimerTask debounceTask;

    /**
     * Set from Address.getAddress() when the map is ready, then replaced by each reverse-lookup
     * response. It is null when the last lookup returned no address, and then the collapsed detail
     * button does nothing.
     */
    private Address selectedAddress;

    /**
     * Saved default addresses from the address Realm. It is only used to decide whether leaving
     * the screen is logged as a cancel by a user without an address.
     */
    private RealmResults<Address> savedAddresses;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_deprecate);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The map arrives asynchronously in onMapReady. googleMap and googleApiClient stay null
        // until then, so anything using them must run after that callback.
        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.address_map_fragment);
        mapFragment.getMapAsync(this);

        mapWrapper = (MapWrapper) findViewById(R.id.address_map_wrapper);
        markerImage = (ImageView) findViewById(R.id.address_map_marker);

        detailSearchLayout = findViewById(R.id.address_detail_search_layout);
        detailContentIcon = (ImageView) findViewById(R.id.address_detail_content_icon);
        detailContent = (TextView) findViewById(R.id.address_detail_content);
        detailCancel = findViewById(R.id.address_detail_cancel);
        detailSearchEdit = (EditText) findViewById(R.id.address_detail_search);
        detailButton = (Button) findViewById(R.id.address_detail_button);


        mapSearchLayout = findViewById(R.id.address_map_search_layout);
        mapSearchEdit = (EditText) findViewById(R.id.address_map_search_edit_text);
        myLocationButton = findViewById(R.id.address_map_my_location);
        searchResultLayout = findViewById(R.id.address_map_search_result_layout);
        searchResultList = (RecyclerViewEmptySupport) findViewById(R.id.address_map_search_result_recycler_view);
        searchEmptyView = findViewById(R.id.address_map_search_result_empty_view);

        //do not receive any focus(Keyboard)
        mapSearchEdit.clearFocus();
        detailSearchEdit.clearFocus();

        mapSearchEdit.setOnEditorActionListener(this);

        // The list is created before the adapter because the adapter reads its size. The empty
        // view is shown whenever the list has zero items.
        searchResults = new ArrayList<>();
        searchAdapter = new SearchResultAdapter();
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchResultList.setAdapter(searchAdapter);
        searchResultList.setEmptyView(searchEmptyView);

        // Touch-up on the map wrapper schedules the debounced lookup. The result layout's touch
        // listener consumes every touch so it does not fall through to the map underneath.
        mapWrapper.setOnTouchUpListener(this);
        searchResultLayout.setOnTouchListener(this);

        detailCancel.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        myLocationButton.setOnClickListener(this);

        // The cancel control stays hidden until the detail panel has fully expanded.
        detailCancel.setVisibility(View.GONE);

        //address count check
        savedAddresses = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_ADDRESS())
                .where(Address.class)
                .equalTo("mDefault", true)
                .findAll();
        Realm.getInstance(AppConfig.INSTANCE.getCONFIG_ADDRESS()).close();

        // Consent is stored in one of two places. For a guest it is a server-clock timestamp
        // preference where -1 means never agreed. For a logged-in user it is the policy flag on
        // the user record.
        UserResponse user = UserManager.fetchUser();
        boolean agreeLocaionPolicy = user == null
                ? Preferences.getLongValue("agree_location_term", -1) != -1
                : user.getUser().isAgreeLocationPolicy();
        // Either blocks the screen with the consent dialog or hides the blocking overlay.
        showAgreeLocationDialog(agreeLocaionPolicy);
        setMarkerImages();
    }

    /**
     * Sets the pin, search and small-pin images. showSelectedAddress later toggles the enabled
     * state of the pin and small pin according to whether the address is in the service area.
     */
    private void setMarkerImages() {
        markerImage.setImageResource(R.drawable.img_marker_selector);
        ((ImageView) findViewById(R.id.address_map_search_icon)).setImageResource(R.mipmap.ic_search);
        detailContentIcon.setImageResource(R.drawable.img_marker_small_selector);
    }

    /**
     * Without consent, the block_use_app overlay is made visible and a dialog that cannot be
     * cancelled is shown. onBackPressed also returns early while the overlay is visible, so
     * agreeing is the only way forward. With consent, the overlay is simply hidden.
     */
    private void showAgreeLocationDialog(boolean agree) {
        if (!agree) {
            findViewById(R.id.block_use_app).setVisibility(View.VISIBLE);
            View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_agree_location, null);

            TextView mLocationTerm = (TextView) dialogLayout.findViewById(R.id.show_location_term);
            // The whole term text, from index 0 to its length, becomes one clickable span plus an
            // underline. A tap anywhere on it opens TermsActivity with "2".
            SpannableStringBuilder spanStr = new SpannableStringBuilder(mLocationTerm.getText());
            ClickableSpan location = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    TermsActivity.createInstance(AddressActivityDeprecate.this, "2");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Forces black text and turns off the underline ClickableSpan would normally
                    // draw. The separate UnderlineSpan added below supplies the underline instead.
                    ds.setColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
                    ds.setUnderlineText(false);
                }
            };
            spanStr.setSpan(location, 0, mLocationTerm.getText().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanStr.setSpan(new UnderlineSpan(), 0, mLocationTerm.getText().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            mLocationTerm.setMovementMethod(LinkMovementMethod.getInstance());
            mLocationTerm.setText(spanStr);

            // cancelable(false) and canceledOnTouchOutside(false) leave the Agree button as the
            // only way to close the dialog.
            new MaterialDialog.Builder(this)
                    .customView(dialogLayout, false)
                    .title(getString(R.string.gps_agree))
                    .titleColor(getResources().getColor(R.color.colorPrimaryDark))
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .positiveText(getString(R.string.agree))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The user is fetched again at click time. A logged-in user's consent
                            // goes through agreeLocationPolicy(). A guest's consent is stored as
                            // the current server time under the key read in onCreate, so the next
                            // onCreate finds a value other than -1 and skips the dialog.
                            UserResponse user = UserManager.fetchUser();
                            if (user != null) {
                                agreeLocationPolicy();
                            } else {
                                Preferences.setValue("agree_location_term", ServerClock.currentTimeMillis());
                            }
                            findViewById(R.id.block_use_app).setVisibility(View.GONE);
                        }
                    }).show();
        } else {
            findViewById(R.id.block_use_app).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        // Sends the page view on every start, including each return from the terms screen or the
        // system location settings.
        AnalyticsLogger.Companion.getInstance().sendPageView(getString(R.string.page_view_address));
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is built only in onMapReady, so it is still null if the activity is destroyed
        // before the map loads.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Order matters here. The map is stored and the camera listener attached first, then the
     * camera is centred at zoom 16 on the address from Address.getAddress(), which this code
     * expects to be non-null. Only then is the Play services client built and connected.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnCameraChangeListener(this);
        this.selectedAddress = Address.getAddress();
        LatLng newLatLng = new LatLng(selectedAddress.getLat(), selectedAddress.getLon());
        // moveCamera changes the camera, which fires onCameraChange. That sends the reverse lookup
        // for the initial position, provided no finger is down.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newLatLng, 16));

        setupToolbar();

        // Connecting right after building the client is what allows startLocationUpdates to
        // request fixes. That method skips the request while googleApiClient is null.
        googleApiClient.connect();
    }


    /**
     * Builds the Play services client with the location API, using this activity's connection
     * callbacks. It has nothing to do with the toolbar. It is called once, from onMapReady.
     */
    protected synchronized void setupToolbar() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onLocationChanged(Location location) {
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17));
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // Camera changes made while a finger is still down are ignored; onTouchUp handles them
        // through its debounce instead. Moves caused by animations, such as search results or a
        // location fix, go straight to the lookup.
        if (mapWrapper.isTouchDown()) return;
        requestAddressAt(position.target.latitude, position.target.longitude);
    }

    private double lastLatitude;
    private double lastLongitude;

    private void requestAddressAt(final double latitude, final double longitude) {
        // The exact-equality check stops duplicate requests for a resting position. For example,
        // if onCameraChange asks for (37.5, 127.0) and the debounced touch-up later asks for the
        // same target, the second call returns here.
        if (latitude == lastLatitude && longitude == lastLongitude) return;
        lastLatitude = latitude;
        lastLongitude = longitude;

        Log.d("map", latitude + " : " + longitude);
        Uri uri = ApiHelper.getAddressPath()
                .appendQueryParameter("lat", String.valueOf(latitude))
                .appendQueryParameter("lon", String.valueOf(longitude))
                .build();

        // The response is parsed as an Address array and only its first element is used. A null or
        // empty array clears the selection, which disables the pin and blanks the detail text. An
        // error response leaves the previous selection unchanged.
        GsonRequest<Address[]> request = new GsonRequest<>(Request.Method.GET, uri.toString(), new TypeToken<Address[]>() {
        }.getType(), ApiHelper.createHeaders(), new Response.Listener<Address[]>() {
            @Override
            public void onResponse(Address[] addresses) {
                if (addresses != null && addresses.length > 0) {
                    showSelectedAddress(addresses[0]);
                } else {
                    showSelectedAddress(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestManager.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Package-private and null until onMapReady builds it.
     */
    GoogleApiClient googleApiClient;
    /**
     * True while the detail panel is expanding or collapsing. It makes Back, expand and collapse
     * ignore input until the final animation frame clears it.
     */
    private boolean animating = false;

    @Override
    public void onBackPressed() {
        // Until the location terms are accepted, Back does nothing, so the blocking dialog cannot
        // be left. The blocking view is shown only while the terms are not yet accepted.
        if (findViewById(R.id.block_use_app).getVisibility() == View.VISIBLE) {
            return;
        }

        // Ignoring Back mid-animation keeps the panel from ending up half-open with its flags out
        // of step.
        if (animating) {
            return;
        }

        // Back unwinds one layer at a time: first the search result list, then the expanded detail
        // panel, and only then the activity itself.
        if (searchResultLayout.getVisibility() == View.VISIBLE) {
            searchResultLayout.setVisibility(View.GONE);
        } else if (detailExpanded) {
            collapseSearchPanel();
        } else {
            // Logs the cancel event only when no address exists yet. That means either a guest (no
            // user, or no user record) with no saved default address, or a logged-in user whose
            // address is null. For example, a guest with one saved default address leaves without
            // the event.
            UserResponse user = UserManager.fetchUser();
            if (((user == null || (user != null && user.getUser() == null)) && (savedAddresses == null || (savedAddresses != null && savedAddresses.size() == 0))) ||
                    (user != null && user.getUser() != null && user.getUser().getAddress() == null)) {
                String page = getString(R.string.page_view_address);
                String action = getString(R.string.event_view_action_cancel_address_setting);
                String label = getString(R.string.event_view_label_empty_address_user);
                AnalyticsLogger.Companion.getInstance().sendEventView(page, action, label);
            }
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button hides an open result list and consumes the event. Otherwise it
        // applies the same no-address logging as Back before passing the event on. Unlike Back, it
        // does not collapse the expanded panel first.
        if (item.getItemId() == android.R.id.home) {
            if (searchResultLayout.getVisibility() == View.VISIBLE) {
                searchResultLayout.setVisibility(View.GONE);
                return true;
            } else {
                UserResponse user = UserManager.fetchUser();
                if (((user == null || (user != null && user.getUser() == null)) && (savedAddresses == null || (savedAddresses != null && savedAddresses.size() == 0))) ||
                        (user != null && user.getUser() != null && user.getUser().getAddress() == null)) {
                    String page = getString(R.string.page_view_address);
                    String action = getString(R.string.event_view_action_cancel_address_setting);
                    String label = getString(R.string.event_view_label_empty_address_user);
                    AnalyticsLogger.Companion.getInstance().sendEventView(page, action, label);
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The detail button has two roles. While collapsed it expands the panel for the selected
        // address; an out-of-area address first needs confirmation, which logs its area code.
        // While expanded it saves. With a collapsed panel and no selected address, the click does
        // nothing.
        if (v == detailButton) {
            //set(on)Address
            if (detailExpanded) {
                saveAddressWithCart();
            } else if (selectedAddress != null) {
                if (selectedAddress.isServiceArea()) {
                    expandSearchPanel();
                } else {
                    new MaterialDialog
                            .Builder(this)
                            .content(getString(R.string.preparing_service_area_continue))
                            .positiveText(getString(R.string.ok))
                            .negativeText(getString(R.string.negative))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    String page = getString(R.string.page_view_address);
                                    String action = getString(R.string.event_view_action_not_service_area);
                                    String label = String.valueOf(selectedAddress.getAreaCode());
                                    AnalyticsLogger.Companion.getInstance().sendEventView(page, action, label);
                                    expandSearchPanel();
                                }
                            })
                            .show();
                }
            }
        } else if (v == detailCancel) {
            collapseSearchPanel();
        } else if (v == myLocationButton) {
            // The check passes if either fine or coarse location is granted. Only when both are
            // missing are both requested together under request code 16, which
            // onRequestPermissionsResult matches.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 16);
            } else {
                String page = getString(R.string.page_view_address);
                String action = getString(R.string.event_view_action_address_setting_type);
                String label = getString(R.string.event_view_label_my_location);
                AnalyticsLogger.Companion.getInstance().sendEventView(page, action, label);
                startLocationUpdates();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Updates start here only if both permissions come back granted. If only coarse is
        // granted, nothing happens now, but the next tap passes the either-or check in onClick and
        // starts updates there.
        if (requestCode == 16) {
            if (grantResults.length > 1 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            }
        }
    }

    /**
     * If neither the network nor the GPS provider is enabled, the user is offered the system
     * location settings screen and no updates are requested. Otherwise fused updates are
     * requested, provided the client has been built.
     */
    private void startLocationUpdates() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new MaterialDialog.Builder(this)
                    .content(getString(R.string.gps_setting))
                    .positiveText(getString(R.string.set))
                    .negativeText(getString(R.string.negative))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(i);
                        }
                    }).show();
        } else {
            if (googleApiClient != null) {
                locationRequest = new LocationRequest();
                // Asks for a fix every 3000 ms and accepts fixes no more often than every 2000 ms,
                // at balanced power. onLocationChanged removes the request after the first fix
                // anyway.
                locationRequest.setInterval(3000);
                locationRequest.setFastestInterval(2000);
                locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                // This activity is the listener, and onLocationChanged removes the updates using
                // the same listener instance.
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            }
        }
    }

    /**
     * If a cart exists, the delivery check runs before saving; otherwise the address is saved
     * directly. The cart is copied out of Realm so its restaurant stays usable after
     * realm.close(), because the delivery check finishes asynchronously.
     */
    private void saveAddressWithCart() {
        final UserResponse user = UserManager.fetchUser();

        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        Cart cart = realm.where(Cart.class).findFirst();
        if (cart != null) {
            checkRestaurantDelivery(
                    user,
                    realm.copyFromRealm(cart).getRestaurant(),
                    selectedAddress
            );
        } else {
            saveAddress(user);
        }
        realm.close();
    }

    /**
     * Builds the restaurant URL from the restaurant id plus the lat, lon and area code of the
     * chosen address. user_id is added only for logged-in users. The progress dialog is shown
     * after queuing and dismissed on both success and error.
     */
    private void checkRestaurantDelivery(final UserResponse user, final Restaurant restaurant, Address selectedAddress) {
        Uri.Builder builder = ApiHelper.getRestaurantPath()
                .appendPath(restaurant.getId())
                .appendQueryParameter("lat", String.valueOf(selectedAddress.getLat()))
                .appendQueryParameter("lon", String.valueOf(selectedAddress.getLon()))
                .appendQueryParameter("areacode", String.valueOf(selectedAddress.getAreaCode()));

        if (user != null) {
            builder.appendQueryParameter("user_id", user.getId());
        }

        GsonRequest<Restaurant> request = new GsonRequest<>(Request.Method.GET, builder.toString(), Restaurant.class, ApiHelper.createHeadersWithToken(), new Response.Listener<Restaurant>() {
            @Override
            public void onResponse(Restaurant fetchedRestaurant) {
                dismissProgressDialog();

                // A distance greater than the available distance means the restaurant cannot
                // deliver to the new address. For example, distance 3.2 against 3.0 shows the
                // dialog, while 3.0 against 3.0 saves directly. Declining leaves both the cart and
                // the stored address untouched.
                if (fetchedRestaurant.getDistance() > fetchedRestaurant.getAvailableDistance()) {
                    new MaterialDialog
                            .Builder(AddressActivityDeprecate.this)
                            .content(getString(R.string.cart_remove_undeliverable_change_new_address, restaurant.getName()))
                            .positiveText(getString(R.string.ok))
                            .negativeText(getString(R.string.negative))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
                                    realm.beginTransaction();
                                    // deleteAll removes every object in the cart Realm, not only
                                    // the first Cart, before the address is saved.
                                    realm.deleteAll();
                                    realm.commitTransaction();
                                    realm.close();
                                    saveAddress(user);
                                }
                            }).show();
                } else {
                    saveAddress(user);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                // A dialog appears only when the error body parses and carries a non-empty
                // message. Otherwise the screen stays as it is with no notice.
                ApiError apiError = ApiError.parseError(ApiError.class, error);
                if (apiError != null && apiError.getError() != null && !TextUtils.isEmpty(apiError.getError().getMessage())) {
                    new MaterialDialog.Builder(AddressActivityDeprecate.this)
                            .content(apiError.getError().getMessage())
                            .positiveText(getString(R.string.ok))
                            .show();
                }
            }
        }, AppConfig.INSTANCE.getREALM_GSON());

        RequestManager.getInstance(this).addToRequestQueue(request);
        showProgressDialog();
    }

    /**
     * The analytics label records whether a detail address was typed, and the same label goes to
     * both the page event and firLogEvent.
     */
    private void saveAddress(final UserResponse user) {
        String page = getString(R.string.page_view_address);
        String action = getString(R.string.event_view_action_input_detail_address);
        String label = getString(!TextUtils.isEmpty(detailSearchEdit.getText()) ? R.string.event_view_label_yes : R.string.event_view_label_no);

        AnalyticsLogger.Companion.getInstance().sendEventView(page, action, label);
        AnalyticsLogger.Companion.getInstance().firLogEvent(getString(R.string.event_ff_set_detail_address),
                getString(R.string.event_params_filled),
                label);

        Realm realm;
        // Guest path: the detail text and the default flag are written onto selectedAddress. The
        // address Realm is then wiped and the address copied in, so exactly one saved address
        // remains. The activity then finishes synchronously with RESULT_OK.
        if (user == null) {
            selectedAddress.setDetailAddress(detailSearchEdit.getText().toString());
            selectedAddress.setDefault(true);
            realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_ADDRESS());
            realm.beginTransaction();
            realm.deleteAll();
            realm.copyToRealm(selectedAddress);
            realm.commitTransaction();
            realm.close();

            Connect.Companion.updateConnect();
            setResult(RESULT_OK);
            finish();
        } else {
            // Logged-in path: a JSON body with lat, lon, is_default set to true, the detail text
            // and the formatted and street addresses is POSTed to the user's address path. The
            // activity finishes only after a successful response.
            JsonObject postBody = new JsonObject();
            postBody.addProperty("lat", selectedAddress.getLat());
            postBody.addProperty("lon", selectedAddress.getLon());
            postBody.addProperty("is_default", true);
            postBody.addProperty("detail_address", detailSearchEdit.getText().toString());
            postBody.addProperty("formatted_address", selectedAddress.getFormattedAddress());
            postBody.addProperty("street_address", selectedAddress.getStreetAddress());
            Uri uri = ApiHelper.getUserPath()
                    .appendPath(user.getId())
                    .appendPath("address").build();
            GsonRequest<Address> request = new GsonRequest<>(
                    Request.Method.POST, uri.toString(), Address.class, ApiHelper.createHeadersWithToken(), AppConfig.INSTANCE.getREALM_GSON().toJson(postBody).getBytes(), new Response.Listener<Address>() {
                @Override
                public void onResponse(Address address) {
                    dismissProgressDialog();
                    // The server's returned address replaces the user's address and is stored
                    // through UserManager.setUser before Connect is updated, so later reads see
                    // the new address.
                    user.getUser().setAddress(address);
                    UserManager.setUser(user);
                    Connect.Companion.updateConnect();
                    setResult(RESULT_OK);
                    finish();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissProgressDialog();
                    // The error body is parsed as an Address, whose error field carries the server
                    // message shown to the user.
                    Address errorAddress = ApiError.parseError(Address.class, error);
                    if (errorAddress != null && errorAddress.getError() != null && !TextUtils.isEmpty(errorAddress.getError().getMessage())) {
                        new MaterialDialog.Builder(AddressActivityDeprecate.this)
                                .content(errorAddress.getError().getMessage())
                                .positiveText(getString(R.string.ok))
                                .show();
                    }
                }
            }, AppConfig.INSTANCE.getREALM_GSON());
            RequestManager.getInstance(this).addToRequestQueue(request);
            showProgressDialog();
        }
    }

    /**
     * Map gestures are turned off so the pin cannot move while the detail address is typed. The
     * search bar and location button are hidden, the detail text is cleared, and the panel height
     * is animated from 0 to its measured height plus 16 dp over 250 ms. The flags change only on
     * the frame that reaches full height.
     */
    private void expandSearchPanel() {
        if (detailExpanded || animating) return;
        animating = true;
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        detailSearchEdit.setText(null);

        myLocationButton.setVisibility(View.GONE);
        mapSearchLayout.setVisibility(View.GONE);
        EditTextUtils.hideSoftInput(mapSearchEdit);

        detailSearchLayout.clearAnimation();
        detailSearchLayout.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Worked example: a measured height of 200 px plus 16 dp at density 2 (32 px) gives a
        // target of 232 px.
        final int height = detailSearchLayout.getMeasuredHeight() + DisplayUtils.convertDipToPx(this, 16);
        ValueAnimator animator = ValueAnimator.ofInt(0, height).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                detailSearchLayout.getLayoutParams().height = (int) animation.getAnimatedValue();
                detailSearchLayout.requestLayout();
                // Completion is detected by the value equalling the target height, which the
                // animator delivers on its last frame. Only at that point do the cancel control
                // and the save label appear.
                if ((int) animation.getAnimatedValue() == height) {
                    detailExpanded = true;
                    animating = false;
                    detailCancel.setVisibility(View.VISIBLE);
                    detailButton.setText(getString(R.string.complete_set_address));
                }
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }

    /**
     * Mirrors expandSearchPanel. It restores map gestures and the search controls, then animates
     * from the panel's measured height down to 0. The flags reset and the button label returns
     * only on the frame that reaches 0.
     */
    private void collapseSearchPanel() {
        if (!detailExpanded || animating) return;
        animating = true;
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        myLocationButton.setVisibility(View.VISIBLE);
        mapSearchLayout.setVisibility(View.VISIBLE);
        EditTextUtils.hideSoftInput(detailContent);

        detailSearchLayout.clearAnimation();
        ValueAnimator animator = ValueAnimator.ofInt(detailSearchLayout.getMeasuredHeight(), 0).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                detailSearchLayout.getLayoutParams().height = (int) animation.getAnimatedValue();
                detailSearchLayout.requestLayout();
                if ((int) animation.getAnimatedValue() == 0) {
                    detailExpanded = false;
                    animating = false;
                    detailCancel.setVisibility(View.GONE);
                    detailButton.setText(getString(R.string.set_address_now));
                }
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }

    /**
     * A null address disables the pin and small icon and clears the text. Otherwise both follow
     * isServiceArea, and the text is the formatted address, falling back to the street address
     * when the formatted one is empty.
     */
    private void showSelectedAddress(final Address address) {
        this.selectedAddress = address;
        if(address == null) {
            markerImage.setEnabled(false);
            detailContentIcon.setEnabled(false);
            detailContent.setText(null);
        } else {
            markerImage.setEnabled(address.isServiceArea());
            detailContentIcon.setEnabled(address.isServiceArea());

            if (TextUtils.isEmpty(address.getFormattedAddress())) {
                detailContent.setText(address.getStreetAddress());
            } else {
                detailContent.setText(address.getFormattedAddress());
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action from the map search field is handled. The search analytics event
        // is sent before the empty check, so an empty submit is logged too and then returns false.
        if (v == mapSearchEdit && actionId == EditorInfo.IME_ACTION_SEARCH) {
            String page = getString(R.string.page_view_address);
            String action = getString(R.string.event_view_action_address_setting_type);
            String label = getString(R.string.event_view_label_search);
            AnalyticsLogger.Companion.getInstance().sendEventView(page, action, label);

            final String keyword = v.getText().toString();
            if (TextUtils.isEmpty(keyword)) return false;
            try {
                // The base API URL's scheme, authority and path are reused, with v1/address and
                // the keyword appended. If the base URL is malformed, the stack trace is printed
                // and true is still returned.
                URL url = new URL(ServerSetting.url(getString(R.string.solbenor_base_api)));
                Uri uri = new Uri.Builder()
                        .scheme(url.getProtocol())
                        .encodedAuthority(url.getAuthority())
                        .path(url.getPath())
                        .appendPath("v1")
                        .appendPath("address")
                        .appendQueryParameter("keyword", String.valueOf(keyword))
                        .build();

                GsonRequest<Address[]> request = new GsonRequest<>(Request.Method.GET, uri.toString(), new TypeToken<Address[]>() {
                }.getType(), ApiHelper.createHeaders(), new Response.Listener<Address[]>() {
                    @Override
                    public void onResponse(Address[] addresses) {
                        // A null or empty array is logged as a failed search. A null array adds
                        // nothing to the results.
                        if (addresses == null || (addresses != null && addresses.length == 0)) {
                            String page = getString(R.string.page_view_address);
                            String action = getString(R.string.event_view_action_fail_search);
                            String label = keyword;
                            AnalyticsLogger.Companion.getInstance().sendEventView(page, action, label);
                        }

                        // The result panel is shown even when nothing matched, so the empty view
                        // appears. The list is refilled and scrolled to the top.
                        searchResultLayout.setVisibility(View.VISIBLE);
                        searchResults.clear();
                        if (addresses != null) {
                            Collections.addAll(searchResults, addresses);
                        }
                        searchAdapter.notifyDataSetChanged();
                        searchResultList.scrollToPosition(0);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

                RequestManager.getInstance(this).addToRequestQueue(request);
                // The keyboard is hidden and focus cleared right after queuing, while the response
                // is still pending.
                EditTextUtils.hideSoftInput(v);
                v.clearFocus();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Returning true consumes every touch on the result layout, so taps between rows never reach
     * the map underneath.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Each touch-up cancels any pending timer and schedules a new one 1000 ms later, so rapid
     * drags produce one lookup. For example, touch-ups at 0 and 600 ms give a single lookup near
     * 1600 ms. The task switches to the UI thread because Timer runs on its own thread and the map
     * must be read on the main thread.
     */
    @Override
    public void onTouchUp() {
        if (debounceTimer != null) {
            debounceTimer.cancel();
            debounceTimer.purge();
        }
        debounceTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The camera target is read when the timer fires, not at touch-up, so any
                        // fling that settled in the meantime is included.
                        final double latitude = googleMap.getCameraPosition().target.latitude;
                        final double longitude = googleMap.getCameraPosition().target.longitude;
                        requestAddressAt(latitude, longitude);

                        // Clearing the field marks that no lookup is pending any more.
                        debounceTimer = null;
                    }
                });
            }
        };
        debounceTimer = new Timer();
        debounceTimer.schedule(debounceTask, 1000);
    }

    /**
     * Holds one search result row. setAddress enables the icon only for service-area addresses and
     * hides the street line when that text is empty.
     */
    private static class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public SearchResultViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.map_search_result_icon);
            formattedAddressView = (TextView) itemView.findViewById(R.id.map_search_result_formatted_address);
            streetAddressView = (TextView) itemView.findViewById(R.id.map_search_result_street_address);
        }

        private ImageView iconView;
        private TextView formattedAddressView;
        private TextView streetAddressView;

        public void setAddress(Address address) {
            iconView.setEnabled(address.isServiceArea());
            formattedAddressView.setText(address.getFormattedAddress());
            streetAddressView.setText(address.getStreetAddress());
            // length() here is the length of the TextView's text, so an empty or null street
            // address hides the line.
            if(streetAddressView.length() == 0) {
                streetAddressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * currentLatLng keeps the last fused fix, and locationRequest keeps the request built by
     * startLocationUpdates.
     */
    LatLng currentLatLng;
    LocationRequest locationRequest;

    /**
     * No connection handling is needed. Updates are requested only from startLocationUpdates after
     * a button tap, and that method only checks that the client exists.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Adapter over searchResults. Any change to that list must be followed by
     * notifyDataSetChanged, as the search response handler does.
     */
    private class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {
        @Override
        public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_map_search_result, parent, false));
        }

        @Override
        public void onBindViewHolder(final SearchResultViewHolder holder, int position) {
            holder.setAddress(getItem(position));
            // The icon image is set on every bind. The enabled state from setAddress then chooses
            // how the selector draws it.
            holder.iconView.setImageResource(R.drawable.img_marker_small_selector);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time so the item matches the row's
                    // current position. An in-area result animates the camera to zoom 15 and hides
                    // the list, and that camera change starts the address lookup. An out-of-area
                    // result only shows an information dialog.
                    if (getItem(holder.getAdapterPosition()).isServiceArea()) {
                        double latitude = getItem(holder.getAdapterPosition()).getLat();
                        double longitude = getItem(holder.getAdapterPosition()).getLon();
                        LatLng latLng = new LatLng(latitude, longitude);

                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                        searchResultLayout.setVisibility(View.GONE);
                    } else {
                        new MaterialDialog.Builder(view.getContext())
                                .title(getString(R.string.service_area))
                                .content(getString(R.string.preparing_service_area))
                                .show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return searchResults.size();
        }

        /**
         * Returns the search result at the given adapter position, read straight from
         * searchResults.
         */
        public Address getItem(int position) {
            return searchResults.get(position);
        }
    }

    /**
     * Platform location listener that animates the camera to zoom 17 on each fix. Its provider
     * status callbacks do nothing.
     */
    private android.location.LocationListener systemLocationListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);

            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
}
