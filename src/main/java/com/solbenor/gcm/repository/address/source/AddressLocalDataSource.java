/*
 * Realm-backed storage for addresses and for the stored user's address. Each method opens its own
 * Realm instance from either the user configuration or the address configuration in AppConfig.
 * Each write runs in one transaction that first clears the whole Realm, so only a single top-level
 * record remains afterward.
 */
package com.solbenor.gcm.repository.address.source;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.UserResponse;

import io.realm.RealmResults;
import io.realm.Realm;

public final class AddressLocalDataSource {

    public AddressLocalDataSource(){}

    public void setUserAddress(Address mapAddress) {
        final Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());

        // The managed user is detached with copyFromRealm before deleteAll runs. Without that, the
        // deletion would invalidate the very object that is written back.
        UserResponse user = realm.where(UserResponse.class).findFirst();
        if(user  != null)
            user = realm.copyFromRealm(user);

        if(user != null && user.getUser() != null)
            user.getUser().setAddress(mapAddress);

        realm.beginTransaction();
        realm.deleteAll();
        // If no user was stored, an empty UserResponse is written and the given address is
        // dropped.
        realm.copyToRealmOrUpdate((user == null) ? new UserResponse() : user);
        realm.commitTransaction();
        realm.close();
    }

    public  void saveAddress(Address address){
        final Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_ADDRESS());
        realm.beginTransaction();
        realm.deleteAll(); // 기존 주소를 모두 지우고 하나만 저장한다
        realm.copyToRealm(address);
        realm.commitTransaction();
        realm.close();
    }

    public RealmResults<Address> getAddressRealmList() {
        // This Realm is left open because live results can't be read once their Realm instance is
        // closed.
        final Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_ADDRESS());
        RealmResults<Address> addresses = realm.where(Address.class).equalTo("mDefault", true).findAll();
        return addresses;
    }

    public void removeAllList() {
        final Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_ADDRESS());
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }
}
