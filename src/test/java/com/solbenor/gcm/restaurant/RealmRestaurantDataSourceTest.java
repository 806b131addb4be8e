/*
 * Checks the recently viewed list that RealmRestaurantDataSource builds from saved restaurants,
 * alongside the connect config that names brand stores and the cart. Each of these is kept in its
 * own Realm store. Before each test all three stores are emptied; the test then saves visits, a
 * config and a cart, and reads the list once.
 */
package com.solbenor.gcm.restaurant;

import static org.junit.Assert.assertEquals;

import com.solbenor.gcm.cart.data.CartDataSourceImpl;
import com.solbenor.gcm.connect.data.ConnectDataSourceImpl;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.config.HomeConfig;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.Restaurant;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recently viewed restaurants, kept in the restaurant store. */
@RunWith(RobolectricTestRunner.class)
public class RealmRestaurantDataSourceTest {

    private final RealmRestaurantDataSource restaurants = new RealmRestaurantDataSource();

    @Before
    public void nothingStored() {
        // Each store has its own configuration; deleteAll runs inside a write transaction, and
        // each instance is closed afterwards.
        for (RealmConfiguration configuration : new RealmConfiguration[]{AppConfig.INSTANCE.getCONFIG_RESTAURANT(),
                AppConfig.INSTANCE.getCONFIG_CONNECT(), AppConfig.INSTANCE.getCONFIG_CART()}) {
            Realm realm = Realm.getInstance(configuration);
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
            realm.close();
        }
    }

    private void visit(String id, int cmType) throws InterruptedException {
        Restaurant restaurant = new Restaurant();
        restaurant.setId(id);
        restaurant.setCMType(cmType);
        restaurants.save(restaurant);
        // Pauses so that successive saves fall in different milliseconds; the expected order is
        // newest first.
        Thread.sleep(5);
    }

    @Test
    public void recentListIsNewestFirstWithTheBrandStoresOfTheConnectConfig() throws InterruptedException {
        visit("101", 0);
        visit("201", 3);
        visit("202", 3);
        visit("102", 1);
        // Visiting 101 again moves it to the front without adding a second entry.
        visit("101", 0);
        Connect connect = new Connect();
        HomeConfig brandStore = new HomeConfig();
        brandStore.setRestaurantId("201");
        connect.setCmTypeInfoList(new RealmList<>(brandStore));
        new ConnectDataSourceImpl().save(connect);
        Restaurant inCart = new Restaurant();
        inCart.setId("103");
        new CartDataSourceImpl().saveCart(new Cart(inCart));

        List<String> ids = new ArrayList<>();
        for (Restaurant restaurant : restaurants.getNoMarRestaurantList().blockingFirst()) {
            ids.add(restaurant.getId());
        }
        // Trace: newest first, the visits are 101, 102, 202, 201. 202 and 201 share type 3, but
        // only 201 is in the config, so 202 drops out. The cart's 103 is never in the list.
        assertEquals("[101, 102, 201]", ids.toString());
        // The cart still holds its restaurant after the list has been read.
        assertEquals("103", new CartDataSourceImpl().getCart().getRestaurant().getId());
    }
}
