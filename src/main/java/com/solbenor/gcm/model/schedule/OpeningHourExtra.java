package com.solbenor.gcm.model.schedule;

import io.realm.RealmObject;

/**
 * Extra opening hours of a restaurant.
 * A class of the Realm schema (DefaultRealmModuleMediator); no part of the app reads a field of it.
 */
public class OpeningHourExtra extends RealmObject {
}
