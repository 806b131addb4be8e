/*
 * Robolectric test that writes a StoreInfo holding only an id and a URL to a Parcel, reads it back
 * through the Parcel constructor, and checks that both fields survive and the unset condition
 * comes back as null.
 */
package com.solbenor.gcm.model.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A store banner passed between screens as a Parcelable. */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoTest {

    @Test
    public void aStoreWithoutAConditionIsReadBack() {
        StoreInfo store = new StoreInfo();
        store.setId("7");
        store.setUrl("solbenor://chefly");
        Parcel parcel = Parcel.obtain();
        store.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed so the reading constructor starts at the first value
        // written.
        parcel.setDataPosition(0);

        StoreInfo read = new StoreInfo(parcel);

        assertEquals("7", read.getId());
        assertEquals("solbenor://chefly", read.getUrl());
        assertNull(read.getCondition());
    }
}
