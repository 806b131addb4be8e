package com.solbenor.gcm.map

/**
 * What a map screen asks of its map: move the camera, turn the gestures on or off, and whom to tell
 * of the map's events.
 */
interface MapController {
    fun setEventListener(listener: MapEventListener)

    fun moveCamera(latitude: Double, longitude: Double, zoom: Float)

    fun animateCamera(latitude: Double, longitude: Double, zoom: Float)

    /**
     * Turns every map gesture on or off together.
     */
    fun isUiSettings(enabled: Boolean)
}
