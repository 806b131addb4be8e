/*
 * Maps a model with two optional object links, mOrders and mCoupons, onto a row of the "Defaults"
 * table, so each getter and setter reads or writes that row instead of Java fields.
 * DefaultsColumnInfo resolves the two column indexes by name from the schema.
 * realm$injectObjectContext must run before any accessor, because it sets the columnInfo and
 * proxyState that every accessor reads. The static helpers build rows from JSON objects, JSON
 * streams, unmanaged instances or iterators, and pass one identity map through nested calls so an
 * object reached twice maps to one row. createDetachedCopy goes the other way and rebuilds plain
 * instances down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solbenor.gcm.model.config.CouponRule;
import com.solbenor.gcm.model.config.OrderCouponConfig;
import com.solbenor.gcm.model.config.OrderRule;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class bl extends OrderCouponConfig
    implements RealmObjectProxy, bm {

    /**
     * Holds the column indexes of the two link columns, looked up by name in the "Defaults" object
     * schema; the 2 passed to super matches the two columns added below.
     */
    static final class DefaultsColumnInfo extends ColumnInfo {
        long ordersIndex;
        long couponsIndex;

        DefaultsColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Defaults");
            this.ordersIndex = addColumnDetails("mOrders", "mOrders", objectSchemaInfo);
            this.couponsIndex = addColumnDetails("mCoupons", "mCoupons", objectSchemaInfo);
        }

        /**
         * Lets ColumnInfo refresh an existing instance in place from another instance; both casts
         * throw ClassCastException if either argument is a different ColumnInfo subclass.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final DefaultsColumnInfo srcInfo = (DefaultsColumnInfo) src;
            final DefaultsColumnInfo dstInfo = (DefaultsColumnInfo) dst;
            dstInfo.ordersIndex = srcInfo.ordersIndex;
            dstInfo.couponsIndex = srcInfo.couponsIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = buildSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and the accessors dereference
     * them without a null check.
     */
    private DefaultsColumnInfo columnInfo;
    private ProxyState<OrderCouponConfig> proxyState;

    bl() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context. The null check makes later calls no-ops, so the first context
     * seen is the one kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DefaultsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderCouponConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public OrderRule realmGet$mOrders() {
        // The realm is validated before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // A null link reads as null instead of producing a proxy for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.ordersIndex)) {
            return null;
        }
        // Turns the linked row index into a managed OrderRule through the realm, with default
        // values off and no excluded fields.
        return (OrderRule) proxyState.getRealm$realm().get(OrderRule.class, proxyState.getRow$realm().getLink(columnInfo.ordersIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$mOrders(OrderRule value) {
        // During construction the setter acts only when defaults are accepted and mOrders is not
        // excluded. An excluded field is left for the caller to set after creation, as
        // createOrUpdateUsingJsonObject does.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mOrders")) {
                return;
            }
            // An unmanaged value is copied into this realm first so the link can point at a real
            // row; a managed value is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ordersIndex);
            } else {
                proxyState.checkValidObject(value);
                // Writes the link through the table using this row's index and the value's row
                // index. The cast to RealmObjectProxy relies on the value being managed by now,
                // which the copyToRealm step above ensures for unmanaged input.
                row.getTable().setLink(columnInfo.ordersIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // After construction a write needs a valid realm, and checkValidObject must pass
            // before the cast below. Unlike the construction path, no copyToRealm is attempted
            // here.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.ordersIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.ordersIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public CouponRule realmGet$mCoupons() {
        // Same null-link handling as realmGet$mOrders, resolving the target row to a managed
        // CouponRule.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.couponsIndex)) {
            return null;
        }
        return (CouponRule) proxyState.getRealm$realm().get(CouponRule.class, proxyState.getRow$realm().getLink(columnInfo.couponsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$mCoupons(CouponRule value) {
        // Mirrors realmSet$mOrders for the mCoupons column, with "mCoupons" as the key checked
        // against the excluded fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mCoupons")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.couponsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.couponsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.couponsIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.couponsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Declares two persisted object links, one to "DefaultsOrder" and one to "DefaultsCoupons",
     * and no computed properties; the 2 and 0 passed to the builder are those two counts.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Defaults", 2, 0);
        builder.addPersistedLinkProperty("mOrders", RealmFieldType.OBJECT, "DefaultsOrder");
        builder.addPersistedLinkProperty("mCoupons", RealmFieldType.OBJECT, "DefaultsCoupons");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the realm's schema info; the result gives the column indexes that
     * realm$injectObjectContext later takes from the object context.
     */
    public static DefaultsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DefaultsColumnInfo(schemaInfo);
    }

    /**
     * Every field present in the JSON is excluded from default values at creation, so the setters
     * below decide it. A key holding JSON null clears the link, and a missing key leaves the link
     * as creation made it. For example, {"mOrders": null} excludes only mOrders and then nullifies
     * it, while mCoupons keeps whatever creation gave it.
     */
    public static OrderCouponConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("mOrders")) {
            excludeFields.add("mOrders");
        }
        if (json.has("mCoupons")) {
            excludeFields.add("mCoupons");
        }
        // The true argument asks for default values on the new object, except for the fields in
        // excludeFields.
        OrderCouponConfig obj = realm.createObjectInternal(OrderCouponConfig.class, true, excludeFields);
        final bm objProxy = (bm) obj;
        if (json.has("mOrders")) {
            if (json.isNull("mOrders")) {
                objProxy.realmSet$mOrders(null);
            } else {
                // The nested JSON object is handed to bj's method of the same name with the same
                // update flag, and the returned object is then linked.
                OrderRule mOrdersObj = bj.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mOrders"), update);
                objProxy.realmSet$mOrders(mOrdersObj);
            }
        }
        if (json.has("mCoupons")) {
            if (json.isNull("mCoupons")) {
                objProxy.realmSet$mCoupons(null);
            } else {
                CouponRule mCouponsObj = bf.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mCoupons"), update);
                objProxy.realmSet$mCoupons(mCouponsObj);
            }
        }
        return obj;
    }

    /**
     * Parses into an unmanaged instance and copies it into the realm only after endObject has read
     * the whole object. Keys other than the two link names are skipped, so the reader stays
     * positioned on the next name.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static OrderCouponConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        OrderCouponConfig obj = new OrderCouponConfig();
        final bm objProxy = (bm) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mOrders")) {
                // A JSON null still has to be consumed with skipValue before the next nextName
                // call.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mOrders(null);
                } else {
                    OrderRule mOrdersObj = bj.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mOrders(mOrdersObj);
                }
            } else if (name.equals("mCoupons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mCoupons(null);
                } else {
                    CouponRule mCouponsObj = bf.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mCoupons(mCouponsObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy replaces obj, so the caller gets the realm-backed instance and not the
        // parsed one.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * A proxy already stored in a realm with this path is returned as it is, and a proxy from a
     * realm on another thread is refused. Any other object is looked up in the cache before being
     * copied, so shared references end up as one managed object.
     */
    public static OrderCouponConfig copyOrUpdate(Realm realm, OrderCouponConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when its path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderCouponConfig) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with default values off and registers it in the cache before following
     * links, so a link that leads back to newObject finds this row instead of copying it again.
     * Each link is then copied through the cache or through copyOrUpdate.
     */
    public static OrderCouponConfig copy(Realm realm, OrderCouponConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderCouponConfig) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            OrderCouponConfig realmObject = realm.createObjectInternal(OrderCouponConfig.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            bm realmObjectSource = (bm) newObject;
            bm realmObjectCopy = (bm) realmObject;

            OrderRule mOrdersObj = realmObjectSource.realmGet$mOrders();
            if (mOrdersObj == null) {
                realmObjectCopy.realmSet$mOrders(null);
            } else {
                // A linked object already copied in this pass is reused and not copied a second
                // time.
                OrderRule cachemOrders = (OrderRule) cache.get(mOrdersObj);
                if (cachemOrders != null) {
                    realmObjectCopy.realmSet$mOrders(cachemOrders);
                } else {
                    realmObjectCopy.realmSet$mOrders(bj.copyOrUpdate(realm, mOrdersObj, update, cache));
                }
            }

            CouponRule mCouponsObj = realmObjectSource.realmGet$mCoupons();
            if (mCouponsObj == null) {
                realmObjectCopy.realmSet$mCoupons(null);
            } else {
                CouponRule cachemCoupons = (CouponRule) cache.get(mCouponsObj);
                if (cachemCoupons != null) {
                    realmObjectCopy.realmSet$mCoupons(cachemCoupons);
                } else {
                    realmObjectCopy.realmSet$mCoupons(bf.copyOrUpdate(realm, mCouponsObj, update, cache));
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes an object as a new row through native table calls and returns its row index. An
     * object already managed by this realm just returns its existing index. A null link is left
     * untouched, whereas insertOrUpdate nullifies it.
     */
    public static long insert(Realm realm, OrderCouponConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(OrderCouponConfig.class);
        long tableNativePtr = table.getNativePtr();
        DefaultsColumnInfo columnInfo = (DefaultsColumnInfo) realm.getSchema().getColumnInfo(OrderCouponConfig.class);
        long objKey = OsObject.createRow(table);
        // Recorded before the links are followed, so a nested insert that reaches this object
        // again gets objKey from the cache.
        cache.put(object, objKey);
        OrderRule mOrders = ((bm)object).realmGet$mOrders();
        if (mOrders != null) {
            // A linked object already written in the same call chain is linked by its cached key
            // instead of being inserted again.
            Long cachemOrders = cache.get(mOrders);
            if (cachemOrders == null) {
                cachemOrders = bj.insert(realm, mOrders, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ordersIndex, objKey, cachemOrders, false);
        }
        CouponRule mCoupons = ((bm)object).realmGet$mCoupons();
        if (mCoupons != null) {
            Long cachemCoupons = cache.get(mCoupons);
            if (cachemCoupons == null) {
                cachemCoupons = bf.insert(realm, mCoupons, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.couponsIndex, objKey, cachemCoupons, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table and column info are looked up once for all objects. Objects
     * already in the cache are skipped, and managed objects of this realm only have their index
     * recorded, so an object repeated in the iterator produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderCouponConfig.class);
        long tableNativePtr = table.getNativePtr();
        DefaultsColumnInfo columnInfo = (DefaultsColumnInfo) realm.getSchema().getColumnInfo(OrderCouponConfig.class);
        OrderCouponConfig object = null;
        while (objects.hasNext()) {
            object = (OrderCouponConfig) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OrderRule mOrders = ((bm)object).realmGet$mOrders();
            if (mOrders != null) {
                Long cachemOrders = cache.get(mOrders);
                if (cachemOrders == null) {
                    cachemOrders = bj.insert(realm, mOrders, cache);
                }
                table.setLink(columnInfo.ordersIndex, objKey, cachemOrders, false);
            }
            CouponRule mCoupons = ((bm)object).realmGet$mCoupons();
            if (mCoupons != null) {
                Long cachemCoupons = cache.get(mCoupons);
                if (cachemCoupons == null) {
                    cachemCoupons = bf.insert(realm, mCoupons, cache);
                }
                table.setLink(columnInfo.couponsIndex, objKey, cachemCoupons, false);
            }
        }
    }

    /**
     * Same steps as insert, except that linked objects go through insertOrUpdate and a null link
     * is explicitly nullified. An object that is not managed by this realm still gets a new row,
     * because the schema built above declares no primary key to match on.
     */
    public static long insertOrUpdate(Realm realm, OrderCouponConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(OrderCouponConfig.class);
        long tableNativePtr = table.getNativePtr();
        DefaultsColumnInfo columnInfo = (DefaultsColumnInfo) realm.getSchema().getColumnInfo(OrderCouponConfig.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OrderRule mOrders = ((bm)object).realmGet$mOrders();
        if (mOrders != null) {
            Long cachemOrders = cache.get(mOrders);
            if (cachemOrders == null) {
                cachemOrders = bj.insertOrUpdate(realm, mOrders, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ordersIndex, objKey, cachemOrders, false);
        } else {
            // Clears the link column on the new row instead of leaving it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ordersIndex, objKey);
        }
        CouponRule mCoupons = ((bm)object).realmGet$mCoupons();
        if (mCoupons != null) {
            Long cachemCoupons = cache.get(mCoupons);
            if (cachemCoupons == null) {
                cachemCoupons = bf.insertOrUpdate(realm, mCoupons, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.couponsIndex, objKey, cachemCoupons, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.couponsIndex, objKey);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping rules for cached objects and for
     * objects already managed by this realm as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderCouponConfig.class);
        long tableNativePtr = table.getNativePtr();
        DefaultsColumnInfo columnInfo = (DefaultsColumnInfo) realm.getSchema().getColumnInfo(OrderCouponConfig.class);
        OrderCouponConfig object = null;
        while (objects.hasNext()) {
            object = (OrderCouponConfig) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OrderRule mOrders = ((bm)object).realmGet$mOrders();
            if (mOrders != null) {
                Long cachemOrders = cache.get(mOrders);
                if (cachemOrders == null) {
                    cachemOrders = bj.insertOrUpdate(realm, mOrders, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ordersIndex, objKey, cachemOrders, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ordersIndex, objKey);
            }
            CouponRule mCoupons = ((bm)object).realmGet$mCoupons();
            if (mCoupons != null) {
                Long cachemCoupons = cache.get(mCoupons);
                if (cachemCoupons == null) {
                    cachemCoupons = bf.insertOrUpdate(realm, mCoupons, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.couponsIndex, objKey, cachemCoupons, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.couponsIndex, objKey);
            }
        }
    }

    /**
     * Builds an unmanaged copy and follows links up to maxDepth; past that depth, or for null, it
     * returns null. The cache keeps the shallowest depth at which each object was reached, so an
     * object met again at the same or a greater depth is reused as it is. An object met at a
     * shallower depth is refilled so its links can reach further. Example with maxDepth 1: an
     * object first met at depth 1 gets null links (depth 2), and meeting it again at depth 0
     * lowers minDepth to 0 and copies its links at depth 1.
     */
    public static OrderCouponConfig createDetachedCopy(OrderCouponConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        OrderCouponConfig standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new OrderCouponConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderCouponConfig) cachedObject.object;
            }
            standaloneObject = (OrderCouponConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        bm standaloneObj = (bm) standaloneObject;
        bm realmSource = (bm) realmObject;

        standaloneObj.realmSet$mOrders(bj.createDetachedCopy(realmSource.realmGet$mOrders(), currentDepth + 1, maxDepth, cache));
        standaloneObj.realmSet$mCoupons(bf.createDetachedCopy(realmSource.realmGet$mCoupons(), currentDepth + 1, maxDepth, cache));

        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed text instead of reading the row below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Defaults = proxy[");
        stringBuilder.append("{mOrders:");
        // Links are shown only by their target type name and not by their contents, so printing
        // never recurses into linked objects.
        stringBuilder.append(realmGet$mOrders() != null ? "DefaultsOrder" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCoupons:");
        stringBuilder.append(realmGet$mCoupons() != null ? "DefaultsCoupons" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, so two proxies for the same row hash alike.
     * The index is folded as (int)(i ^ (i >>> 32)); for example, index 5 contributes 5 because its
     * high 32 bits are zero.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and point at the same row index
     * of the same table in the same realm path, which matches hashCode. Field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        bl aOrderCouponConfig = (bl)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOrderCouponConfig.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrderCouponConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getIndex() == aOrderCouponConfig.proxyState.getRow$realm().getIndex();
    }

    /**
     * Returns "Defaults", the same name used in buildSchemaInfo and in DefaultsColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Defaults";
    }
}
