/*
 * Robolectric test that asks RestaurantRemoteDataSource, over ApiClient's client, for the
 * restaurant list with all six optional arguments null, and expects 33 restaurants in the first
 * emission.
 */
package com.solbenor.gcm.restaurant;

import static org.junit.Assert.assertEquals;

import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.network.ApiClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's restaurant list. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantRemoteDataSourceTest {

    @Test
    public void withItsOptionalArgumentsLeftOutTheListIsTheWholeOne() {
        RestaurantRemoteDataSource restaurants = new RestaurantRemoteDataSource(ApiClient.INSTANCE.getClient(null, false));

        // blockingFirst blocks the test thread until the first list arrives, and no timeout is set
        // here.
        List<Restaurant> all = restaurants.getRestaurantList(null, null, null, null, null, null).blockingFirst();

        assertEquals(33, all.size());
    }
}
