package com.solbenor.gcm.model.request;

import java.util.ArrayList;
import java.util.List;

/**
 * An address as the map screens find it (by position or keyword) and save it.
 */
public class MapAddress extends Address {

    /** The current address (see Address.getAddress()) as a map address. */
    public static MapAddress getAddress() {
        // Never null: getAddress() falls back to the start point.
        return from(Address.getAddress());
    }

    /** The server's address as a map address (the API's address calls answer plain addresses). */
    public static MapAddress from(Address address) {
        // A new object copied field by field. It is unstored, shares nothing with the source and
        // leaves out the server's error.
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

    /**
     * Same order as given; each element is a new MapAddress, typed as Address.
     */
    public static List<Address> from(List<Address> addresses) {
        List<Address> mapAddresses = new ArrayList<>();
        for (Address address : addresses) mapAddresses.add(from(address));
        return mapAddresses;
    }
}
