/*
 * Stand-in for the proxy classes that Realm Java 5's annotation processor generates for the stored
 * classes below, and that the project's io/realm sources (DefaultRealmModuleMediator and its proxies) name
 * but the tree lacks. The in-memory io.realm stand-in builds no proxies, so it reaches none of these.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every method throws, unlike the generated proxies, which build schema info, copy objects and
 * read JSON. Static methods are inherited, so a call through any subclass below lands here and
 * throws.
 */
abstract class GeneratedProxy {
    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("Proxies are not used by the in-memory Realm stand-in");
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { throw unused(); }
    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { throw unused(); }
    public static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) { throw unused(); }
    public static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) { throw unused(); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { throw unused(); }
    public static long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) { throw unused(); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { throw unused(); }
    public static <E extends RealmModel> E createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) { throw unused(); }
    public static <E extends RealmModel> E createUsingJsonStream(Realm realm, JsonReader reader) { throw unused(); }
    public static <E extends RealmModel> E createDetachedCopy(E realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) { throw unused(); }
}

/** Proxy of model.schedule.Category. */
class eh extends GeneratedProxy {
}

/** Proxy of model.schedule.SearchHistory. */
class ed extends GeneratedProxy {
}

/** Proxy of model.schedule.Category2. */
class cx extends GeneratedProxy {
}

/** Proxy of model.schedule.MenuItem2. */
class MenuOptionItemRealmProxy extends GeneratedProxy {
}

/** Proxy of model.schedule.MenuOption. */
class MenuOptionProxy extends GeneratedProxy {
}

/** Proxy of model.schedule.Restaurant. */
class eb extends GeneratedProxy {
}

/** Proxy of model.schedule.Cart. */
class cv extends GeneratedProxy {
}

/** Proxy of model.request.User. */
class en extends GeneratedProxy {
}

/** Proxy of model.request.MapAddress. */
class el extends GeneratedProxy {
}

/** Proxy of model.config.OrderRule. */
class bj extends GeneratedProxy {
}

/** Proxy of model.config.AreaException. */
class bh extends GeneratedProxy {
}

/** Proxy of model.config.MenuItem2. */
class bb extends GeneratedProxy {
}

/** Proxy of model.config.Location2. */
class EventBannerConditionRealmProxy extends GeneratedProxy {
}

/** Proxy of model.config.Popup. */
class cf extends GeneratedProxy {
}

/** Proxy of model.config.CouponRule. */
class bf extends GeneratedProxy {
}

/** Proxy of model.config.Banner. */
class at extends GeneratedProxy {
}

/** Proxy of model.config.Tier. */
class cd extends GeneratedProxy {
}

/** Proxy of model.config.ShowAreaList. */
class bz extends GeneratedProxy {
}

/** Proxy of model.config.OrderItem. */
class FiltersOrderProxy extends GeneratedProxy {
}

/** Proxy of model.config.ShowArea. */
class cb extends GeneratedProxy {
}

/** Proxy of image.RealmStringValue. */
class RealmStringProxy extends GeneratedProxy {
}

/** Proxy of model.schedule.ExtraDeliveryFeeRule. */
class db extends GeneratedProxy {
}

/** Proxy of model.schedule.Info. */
class dh extends GeneratedProxy {
}

/** Proxy of model.schedule.OpeningHour. */
class dx extends GeneratedProxy {
}

/** Proxy of model.schedule.StockItem. */
class ef extends GeneratedProxy {
}

/** Proxy of model.schedule.RealmPushContent. */
class dj extends GeneratedProxy {
}

/** Proxy of model.schedule.DeliveryFee2. */
class dd extends GeneratedProxy {
}

/** Proxy of model.schedule.DateTimezoneRealm. */
class dt extends GeneratedProxy {
}

/** Proxy of model.schedule.OpeningHourExtra. */
class dv extends GeneratedProxy {
}

/** Proxy of model.request.Address. */
class cr extends GeneratedProxy {
}

/** Proxy of model.schedule.WeekdayHours. */
class dr extends GeneratedProxy {
}

/** Proxy of model.schedule.OpenHour. */
class OrderHoursProxy extends GeneratedProxy {
}

/** Proxy of model.link.Link. */
class cp extends GeneratedProxy {
}

/** Proxy of model.location.PBRestaurant. */
class cj extends GeneratedProxy {
}

/** Proxy of model.location.Location2. */
class cl extends GeneratedProxy {
}

/** Proxy of model.location.StoreInfo. */
class cn extends GeneratedProxy {
}

/** Proxy of model.request.Coupon. */
class ej extends GeneratedProxy {
}

/** Proxy of model.config.CMLogoInfo. */
class ax extends GeneratedProxy {
}

/** Proxy of model.config.CMColorInfo. */
class av extends GeneratedProxy {
}

/** Proxy of model.config.HomeConfig. */
class az extends GeneratedProxy {
}

/** Proxy of model.config.Connect. */
class bd extends GeneratedProxy {
}
