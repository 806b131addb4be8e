package com.solbenor.gcm.model.request;

/**
 * An address as the map screens find it (by position or keyword) and save it.
 */
public class MapAddress extends Address {

    /** The current address (see Address.getAddress()) as a map address. */
    public static MapAddress getAddress() {
        Address address = Address.getAddress();
        MapAddress mapAddress = new MapAddress();
        mapAddress.setId(address.getId());
        mapAddress.setFormattedAddress(address.getFormattedAddress());
        mapAddress.setStreetAddress(address.getStreetAddress());
        mapAddress.setDetailAddress(address.getDetailAddress());
        mapAddress.setLat(address.getLat());
        mapAddress.setLon(address.getLon());
        mapAddress.setAreaCode(address.getAreaCode());
        mapAddress.setDefault(address.isDefault());
        mapAddress.setServiceArea(address.isServiceArea());
        return mapAddress;
    }
}
