package com.solbenor.gcm.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

/**
 * The map controller on a Google map: handed to SupportMapFragment.getMapAsync, it keeps the map
 * once ready and tells its listener where the camera settled, so the screen can look up the
 * address under the centre. Camera moves asked for before the map is ready are dropped.
 */
class GoogleMapSource : MapController, OnMapReadyCallback {
    private var map: GoogleMap? = null
    private var listener: MapEventListener? = null

    override fun setEventListener(listener: MapEventListener) {
        this.listener = listener
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The listener field is read on every idle, so a listener set after the map is ready still
        // hears camera moves.
        googleMap.setOnCameraIdleListener {
            val target = googleMap.cameraPosition.target
            listener?.onCameraIdle(target.latitude, target.longitude)
        }
        // Only a listener set before this point is told that the map is ready.
        listener?.onMapReady()
    }

    override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoom: Float) {
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }

    override fun isUiSettings(enabled: Boolean) {
        // Before the map is ready this is ignored, like camera moves.
        map?.uiSettings?.setAllGesturesEnabled(enabled)
    }
}
