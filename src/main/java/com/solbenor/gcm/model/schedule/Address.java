/*
 * Plain mutable holder for a formatted address with latitude and longitude as doubles; it has no
 * key mapping and no validation, so any value, null or out of range, is stored as given.
 */
package com.solbenor.gcm.model.schedule;

/**
 * Address
 */
public final class Address {

    private String formattedAddress;
    private double lat;
    private double lon;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
