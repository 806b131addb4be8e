package com.solbenor.gcm.map

/**
 * What a map screen hears from its map: the map is ready, and the camera settled on a new centre.
 */
interface MapEventListener {
    fun onMapReady()

    /**
     * Coordinates are in degrees, sent once the camera stops moving.
     */
    fun onCameraIdle(latitude: Double, longitude: Double)
}
