package com.solbenor.gcm.model.config;

import io.realm.RealmObject;

/**
 * A banner of the connect config.
 * A class of the Realm schema (DefaultRealmModuleMediator); no part of the app reads a field of it.
 */
public class Banner extends RealmObject {
}
