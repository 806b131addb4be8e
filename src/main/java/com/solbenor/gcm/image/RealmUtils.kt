package com.solbenor.gcm.image

import com.google.gson.Gson
import io.realm.RealmConfiguration

/**
 * The same stores and Gson as AppConfig, under the names that the network layer and some view models use.
 */
object RealmUtils {
    /**
     * These getters always return AppConfig's own instances, so both names share one set of
     * stores.
     */
    val CONFIG_USER: RealmConfiguration get() = AppConfig.CONFIG_USER
    val CONFIG_CART: RealmConfiguration get() = AppConfig.CONFIG_CART
    val CONFIG_CONNECT: RealmConfiguration get() = AppConfig.CONFIG_CONNECT
    val CONFIG_RESTAURANT: RealmConfiguration get() = AppConfig.CONFIG_RESTAURANT
    val REALM_GSON: Gson get() = AppConfig.REALM_GSON
}
