package com.solbenor.gcm.image

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import io.realm.RealmConfiguration
import io.realm.RealmList
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The local stores of the app, one Realm configuration each, and the Gson that reads the server's
 * JSON into the stored classes.
 */
object AppConfig {
    /** The signed-in user and its session (UserResponse, User). */
    val CONFIG_USER: RealmConfiguration = RealmConfiguration.Builder().name("user.realm").deleteRealmIfMigrationNeeded().build()
    /** The cart (Cart, CartMenu). */
    val CONFIG_CART: RealmConfiguration = RealmConfiguration.Builder().name("cart.realm").deleteRealmIfMigrationNeeded().build()
    /** The connect config (Connect). */
    val CONFIG_CONNECT: RealmConfiguration = RealmConfiguration.Builder().name("connect.realm").deleteRealmIfMigrationNeeded().build()
    /** Restaurants seen by the user (Restaurant). */
    val CONFIG_RESTAURANT: RealmConfiguration = RealmConfiguration.Builder().name("restaurant.realm").deleteRealmIfMigrationNeeded().build()
    /** The current delivery address (Address). */
    val CONFIG_ADDRESS: RealmConfiguration = RealmConfiguration.Builder().name("address.realm").deleteRealmIfMigrationNeeded().build()

    /**
     * The adapter applies only to the exact type RealmList<RealmStringValue>. Dates get separate
     * reading and writing adapters.
     */
    val REALM_GSON: Gson = GsonBuilder()
            .registerTypeAdapter(object : TypeToken<RealmList<RealmStringValue>>() {}.type, RealmListAdapter())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(Date::class.java, DateSerializer())
            .create()

    /** A JSON array of strings (or one string) as a list of RealmStringValue, and back. */
    class RealmListAdapter : JsonDeserializer<RealmList<RealmStringValue>>, JsonSerializer<RealmList<RealmStringValue>> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RealmList<RealmStringValue> {
            val list = RealmList<RealmStringValue>()
            if (json.isJsonArray) {
                // JSON nulls become entries with a null value rather than being skipped, so
                // positions match the array.
                json.asJsonArray.forEach { list.add(RealmStringValue(if (it.isJsonNull) null else it.asString)) }
            } else if (json.isJsonPrimitive) {
                // A lone string becomes a one-element list.
                list.add(RealmStringValue(json.asString))
            }
            // Any other JSON, such as an object, gives an empty list rather than an error.
            return list
        }

        override fun serialize(src: RealmList<RealmStringValue>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            val array = JsonArray()
            // Entries with a null value are written as JSON null.
            src.forEach { array.add(it.value) }
            return array
        }
    }

    /** A date as the server sends it: ISO 8601 with an offset, "yyyy-MM-dd HH:mm:ss", or Unix time in seconds. */
    class DateDeserializer : JsonDeserializer<Date> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
            // A JSON object or array here throws IllegalStateException rather than
            // JsonParseException.
            val primitive = json.asJsonPrimitive
            // Numbers are Unix seconds, so 1500000000 becomes 1500000000000 ms.
            if (primitive.isNumber) return Date(primitive.asLong * 1000L)
            // A new SimpleDateFormat is made per attempt because instances are not thread-safe.
            // The formats are tried in order.
            for (format in DATE_FORMATS) {
                try {
                    // parse accepts a string whose start matches and ignores the rest. The
                    // offset-free format reads the time in the device's default zone.
                    return SimpleDateFormat(format, Locale.US).parse(primitive.asString)!!
                } catch (e: ParseException) {
                    // the next format
                }
            }
            throw JsonParseException("Not a date: $json")
        }
    }

    /** A date in ISO 8601, as the server reads it. */
    class DateSerializer : JsonSerializer<Date> {
        override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
                JsonPrimitive(SimpleDateFormat(DATE_FORMATS[0], Locale.US).format(src))
    }

    /**
     * Index 0 is also the format DateSerializer writes, so keep ISO 8601 first.
     */
    private val DATE_FORMATS = arrayOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss")
}
