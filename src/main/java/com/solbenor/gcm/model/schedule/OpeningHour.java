package com.solbenor.gcm.model.schedule;

import io.realm.RealmObject;

/**
 * The opening hours of a restaurant, as the restaurant store keeps them.
 * A class of the Realm schema (DefaultRealmModuleMediator); no part of the app reads a field of it.
 */
public class OpeningHour extends RealmObject {
}
