package com.solbenor.gcm.model.config

import android.os.Build
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.solbenor.gcm.connect.data.ConnectDataSourceImpl
import com.solbenor.gcm.image.AppConfig
import com.solbenor.gcm.model.request.Address
import com.solbenor.gcm.network.ApiHelper
import com.solbenor.gcm.network.GsonRequest
import com.solbenor.gcm.network.RequestManager
import com.solbenor.gcm.util.ServerClock
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * The connect config: what the server tells the app at start about the current address (its area)
 * and the stores (Chefly and the brand stores). It is kept in the connect store
 * (AppConfig.CONFIG_CONNECT), one config under one key.
 */
open class Connect : RealmObject() {
    /**
     * One config is kept under one key, so this id stays the same for every saved config.
     */
    @PrimaryKey
    var id: Int = 0
    /** The server's time when it answered. */
    @SerializedName("server_time")
    var timestamp: Date? = null
    @SerializedName("area")
    var area: Area? = null
    @SerializedName("max_alcohol_count")
    var maxAlcoholCount: Int = 0
    @SerializedName("chefly_restaurant_id")
    var cheflyRestaurantId: Int = 0
    @SerializedName("is_chefly_available")
    var isCheflyAvailable: Boolean = false
    @SerializedName("chefly_all_category_id")
    var cheflyAllCategoryId: String? = null
    @SerializedName("chefly_categories")
    var cheflyCategories: RealmList<MenuItem2> = RealmList()
    @SerializedName("popups")
    var cheflyPopups: RealmList<Popup> = RealmList()
    @SerializedName("chefly_event_banner")
    var cheflyEventBanner: RealmList<Banner2> = RealmList()
    @SerializedName("cm_type_info_list")
    var cmTypeInfoList: RealmList<HomeConfig>? = null

    companion object {
        private const val TAG = "Connect"

        /**
         * Asks the server for the connect config of the current address (POST v1/connect, the
         * request of ConnectApiDataSource) and stores it; the server's time sets ServerClock.
         */
        fun updateConnect() {
            val address = Address.getAddress()
            val body = JsonObject().apply {
                addProperty("platform", "android")
                addProperty("device_type", Build.MODEL)
                addProperty("device_version", Build.VERSION.RELEASE)
                // The version sent is fixed in this body and does not come from the build.
                addProperty("app_version", "3.2.18")
                addProperty("app_version_code", 74)
                addProperty("lat", address.lat)
                addProperty("lon", address.lon)
                addProperty("areacode", address.areaCode)
            }
            // The body is the JSON object serialised with REALM_GSON, and the answer is parsed
            // with the same Gson.
            val request = GsonRequest<Connect>(Request.Method.POST, ApiHelper.getConnectPath().toString(), Connect::class.java,
                    ApiHelper.createHeadersWithToken(), AppConfig.REALM_GSON.toJson(body).toByteArray(),
                    Response.Listener { connect ->
                        connect.timestamp?.let { ServerClock.onConnect(it.time) }
                        ConnectDataSourceImpl().save(connect)
                    },
                    Response.ErrorListener { Log.w(TAG, "updateConnect", it) }, AppConfig.REALM_GSON)
            RequestManager.getInstance(Realm.getApplicationContext()).addToRequestQueue(request)
        }

        /** The area comes with the connect config of the current address. */
        fun updateArea() {
            // This makes the full connect request; there is no request for the area alone.
            updateConnect()
        }
    }
}
