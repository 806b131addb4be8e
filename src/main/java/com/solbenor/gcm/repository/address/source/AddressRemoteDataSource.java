/*
 * Remote address source over the shared API client. Coordinate lookups, keyword searches and
 * address creation convert their responses into Address values through MapAddress.from. The
 * location-policy consent call passes through unchanged as a Completable.
 */
package com.solbenor.gcm.repository.address.source;

import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.MapAddress;
import com.solbenor.gcm.network.API;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Wraps API calls so each one subscribes on the io scheduler; callers choose their own
 * observe thread.
 */
public final class AddressRemoteDataSource {

    private final API api;

    public AddressRemoteDataSource(API api) {
        this.api = api;
    }

    /**
     * Exposes the same API client; calls made on it directly get no io subscription from this
     * class.
     */
    public API getApi() {
        return api;
    }


    public Single<Address> addAddress(String userId, JsonObject jsonObject) {
        // The explicit Address type argument fixes the map result for MapAddress::from, which the
        // list-returning calls below also use.
        return api.addAddress(userId, jsonObject).<Address>map(MapAddress::from).subscribeOn(Schedulers.io());
    }

    public Single<List<Address>> getAddress(double lat, double lon) {
        return api.getAddress(lat, lon).map(MapAddress::from).subscribeOn(Schedulers.io());
    }

    public Completable agreeLocationPolicy(String userId, String timestamp) {
        return api.agreeLocationPolicy(userId, timestamp).subscribeOn(Schedulers.io());
    }

    public Single<List<Address>> getAddressKeyword(String keyWord){
        return api.getAddressKeyword(keyWord).map(MapAddress::from).subscribeOn(Schedulers.io());
    }
}
