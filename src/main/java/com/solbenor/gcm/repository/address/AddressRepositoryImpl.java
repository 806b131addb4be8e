/*
 * Address repository that routes each call to one of two sources. Keyword and coordinate lookups,
 * address creation and location-policy consent go to the remote source as Rx Single or Completable
 * values. Saving, reading and clearing the stored address go to the Realm-backed local source and
 * run synchronously. It keeps no state beyond those two references.
 */
package com.solbenor.gcm.repository.address;

import com.solbenor.gcm.model.request.Address;
import com.google.gson.JsonObject;

import com.solbenor.gcm.repository.AddressRepository;
import com.solbenor.gcm.repository.address.source.AddressLocalDataSource;
import com.solbenor.gcm.repository.address.source.AddressRemoteDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.RealmResults;

import java.util.List;

public final class AddressRepositoryImpl implements AddressRepository {

    private final AddressRemoteDataSource remoteDataSource;
    private final AddressLocalDataSource localDataSource;

    public AddressRepositoryImpl(AddressRemoteDataSource remoteDataSource, AddressLocalDataSource localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    /**
     * Results come from the local address store filtered to records whose mDefault field is true,
     * so a saved address without that flag won't appear here.
     */
    public RealmResults<Address> getAddressRealmList() {
        return localDataSource.getAddressRealmList();
    }

    public Single<List<Address>> getAddressKeyword(String keyWord) {
        return remoteDataSource.getAddressKeyword(keyWord);
    }

    public Single<List<Address>> getAddress(double lat, double lon) {
        return remoteDataSource.getAddress(lat, lon);
    }

    public Completable agreeLocationPolicy(String userId, String timestamp) {
        return remoteDataSource.agreeLocationPolicy(userId, timestamp);
    }

    /**
     * The local source clears its whole address store before writing, so at most one address is
     * kept after this call.
     */
    public void saveAddress(Address address){
        localDataSource.saveAddress(address);
    }

    public Single<Address> addAddress(String userId, JsonObject jsonObject) {
        return remoteDataSource.addAddress(userId, jsonObject);
    }

    public void setUserAddress(Address mapAddress){
        localDataSource.setUserAddress(mapAddress);
    }
    public void removeAllAddress(){
        localDataSource.removeAllList();
    }
}
