/*
 * Checks that the delivery address kept by AddressLocalDataSource and the address on the stored
 * user are separate records. Setting the user's address leaves the address store empty, and saving
 * addresses changes only the address store. Clearing the address store leaves the user's address
 * as it was.
 */
package com.solbenor.gcm.repository.address.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.MapAddress;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.request.User;

import io.realm.RealmResults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The current delivery address in the address store, apart from the user's address in the user store. */
@RunWith(RobolectricTestRunner.class)
public class AddressLocalDataSourceTest {

    private final AddressLocalDataSource addresses = new AddressLocalDataSource();

    /**
     * Clears both stores, so the live query in the test starts empty.
     */
    @Before
    public void nothingStored() {
        addresses.removeAllList();
        UserManager.onLogout();
    }

    /**
     * Builds a MapAddress with only the fields that the assertions read.
     */
    private static Address address(String formatted, double lat, boolean isDefault) {
        Address address = new MapAddress();
        address.setFormattedAddress(formatted);
        address.setLat(lat);
        address.setDefault(isDefault);
        return address;
    }

    @Test
    public void savedAddressIsTheCurrentOneAndTheUsersStaysApart() {
        UserResponse response = new UserResponse();
        response.setId("1001");
        response.setUser(new User());
        UserManager.setUser(response);
        addresses.setUserAddress(address("94 Wausan-ro, Mapo-gu, Seoul", 37.5563, true));

        // Realm results are live, so this one query is read again after the later writes without
        // being run again.
        RealmResults<Address> current = addresses.getAddressRealmList();
        assertTrue(current.isEmpty());

        addresses.saveAddress(address("396 Gangnam-daero, Gangnam-gu, Seoul", 37.4979, true));
        addresses.saveAddress(address("77 Seongsu-ro, Seongdong-gu, Seoul", 37.5443, true));
        // Two saves leave one row: the second replaces the first, and Address.getAddress() then
        // reports the second one's latitude.
        assertEquals(1, current.size());
        assertEquals("77 Seongsu-ro, Seongdong-gu, Seoul", current.get(0).getFormattedAddress());
        assertEquals(37.5443, Address.getAddress().getLat(), 0);
        assertEquals("94 Wausan-ro, Mapo-gu, Seoul", UserManager.fetchUser().getUser().getAddress().getFormattedAddress());

        // Clearing the address store empties the same live results, while the user's record still
        // has its own address.
        addresses.removeAllList();
        assertTrue(current.isEmpty());
        assertEquals("94 Wausan-ro, Mapo-gu, Seoul", UserManager.fetchUser().getUser().getAddress().getFormattedAddress());
    }
}
