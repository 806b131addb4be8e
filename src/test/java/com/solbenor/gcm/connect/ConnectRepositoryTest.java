/*
 * Robolectric test that builds ConnectRepository from the API data source, over ApiClient's
 * client, and the local data source. It drops any stored config and checks that the first Connect
 * emitted is the server's, carrying Chefly restaurant id 101.
 */
package com.solbenor.gcm.connect;

import static org.junit.Assert.assertEquals;

import com.solbenor.gcm.connect.data.ConnectApiDataSource;
import com.solbenor.gcm.connect.data.ConnectDataSourceImpl;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.network.ApiClient;
import com.solbenor.gcm.ui.pb.PbTestSupport;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The connect config: the stored one first, then the server's, which is stored. */
@RunWith(RobolectricTestRunner.class)
public class ConnectRepositoryTest {

    @Test
    public void onAFirstStartTheServersConfigArrives() {
        PbTestSupport.dropConnect();
        ConnectRepository repository = new ConnectRepository(new ConnectApiDataSource(ApiClient.INSTANCE.getClient(null, false)), new ConnectDataSourceImpl());

        // blockingFirst takes the first emission, with a ten-second timeout so that a missing
        // reply fails the test instead of hanging it.
        Connect connect = repository.getConnect().timeout(10, TimeUnit.SECONDS).blockingFirst();

        assertEquals(101, connect.getCheflyRestaurantId());
    }
}
