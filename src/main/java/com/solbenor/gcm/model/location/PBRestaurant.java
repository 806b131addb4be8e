package com.solbenor.gcm.model.location;

import io.realm.RealmObject;

/**
 * A brand-store restaurant of the connect config.
 * A class of the Realm schema (DefaultRealmModuleMediator); no part of the app reads a field of it.
 */
public class PBRestaurant extends RealmObject {
}
