/*
 * Binds the OrderCouponGroup model to a Realm table named "Filters" that holds two list-of-link
 * columns, mOrders and mCoupons. A proxy instance first receives its Realm, row and column indices
 * through realm$injectObjectContext; the realmGet$/realmSet$ accessors then read and rewrite the
 * linked rows through OsList, caching one RealmList wrapper per column. Static helpers describe
 * the expected schema, build column indices, create managed objects from JSON trees or streams,
 * copy unmanaged graphs in, bulk-insert rows and produce depth-limited detached copies. Each
 * recursive helper takes a caller-supplied identity cache, so an object reached twice maps to one
 * row or one copy and cycles end.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FiltersRealmProxy
        extends com.solbenor.gcm.model.config.OrderCouponGroup
        implements RealmObjectProxy, FiltersRealmProxyInterface {

    /**
     * Resolves the column indices of "mOrders" and "mCoupons" in the "Filters" table once per
     * schema, so the accessors can address columns by index rather than by name.
     */
    static final class FiltersRealmProxyColumnInfo extends ColumnInfo {
        /**
         * Index of the mOrders link-list column, used by realmGet$mOrders, realmSet$mOrders and
         * every static writer to open an OsList on a row.
         */
        long ordersColumnIndex;
        /**
         * Index of the mCoupons link-list column, used the same way as ordersColumnIndex.
         */
        long couponsColumnIndex;

        /**
         * Looks up each property by name in the "Filters" object schema; the count passed to super
         * matches the two columns registered here.
         */
        FiltersRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Filters");
            this.ordersColumnIndex = addColumnDetails("mOrders", "mOrders", objectSchemaInfo);
            this.couponsColumnIndex = addColumnDetails("mCoupons", "mCoupons", objectSchemaInfo);
        }

        /**
         * Copies both indices from another column info of this type so an existing instance can be
         * refreshed in place; both arguments must be FiltersRealmProxyColumnInfo or the casts
         * throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final FiltersRealmProxyColumnInfo src2 = (FiltersRealmProxyColumnInfo) src;
            final FiltersRealmProxyColumnInfo dst2 = (FiltersRealmProxyColumnInfo) dst;
            dst2.ordersColumnIndex = src2.ordersColumnIndex;
            dst2.couponsColumnIndex = src2.couponsColumnIndex;
        }
    }

    /**
     * Column indices taken from the object context at injection time; shared with the table's
     * schema rather than computed per object.
     */
    private FiltersRealmProxyColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded field names for this proxy; every
     * accessor reads through it.
     */
    private ProxyState<com.solbenor.gcm.model.config.OrderCouponGroup> proxyState;
    /**
     * Lazily created wrapper over the mOrders OsList, kept so repeated gets return the same
     * RealmList instance.
     */
    private RealmList<com.solbenor.gcm.model.config.OrderItem> ordersRealmList;
    /**
     * Lazily created wrapper over the mCoupons OsList, kept for the same reason as
     * ordersRealmList.
     */
    private RealmList<com.solbenor.gcm.model.config.CouponItem> couponsRealmList;

    /**
     * Marks construction finished, so setter calls after this point write straight to the row
     * instead of taking the under-construction branch that may drop default values.
     */
    FiltersRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo from the context that the creating Realm call prepared; the
     * early return makes a second call a no-op, so an already injected proxy keeps its row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context carries the Realm, the target row, its column info and the
        // accept-default/exclude settings chosen by the caller, such as createObjectInternal in
        // createOrUpdateUsingJsonObject.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FiltersRealmProxyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.solbenor.gcm.model.config.OrderCouponGroup>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a live list over the row's mOrders column; checkIfValid runs before the cache check,
     * so a closed or wrong-thread Realm throws even when the wrapper already exists.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.solbenor.gcm.model.config.OrderItem> realmGet$mOrders() {
        proxyState.getRealm$realm().checkIfValid();
        if (ordersRealmList != null) {
            return ordersRealmList;
        } else {
            // Built only on the first call; later calls return the same wrapper, whose contents
            // track the underlying OsList rather than a snapshot.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ordersColumnIndex);
            ordersRealmList = new RealmList<com.solbenor.gcm.model.config.OrderItem>(com.solbenor.gcm.model.config.OrderItem.class, osList, proxyState.getRealm$realm());
            return ordersRealmList;
        }
    }

    /**
     * Replaces the linked rows in the mOrders column with the given list; null clears the column,
     * and every element must end up as a managed object of this Realm.
     */
    @Override
    public void realmSet$mOrders(RealmList<com.solbenor.gcm.model.config.OrderItem> value) {
        // During construction the value comes from the model's field initializer, so it is applied
        // only when the context accepts default values and the field is not listed for exclusion.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are those the caller will fill itself, as
            // createOrUpdateUsingJsonObject does for keys present in the JSON, so the default is
            // skipped to avoid writing it twice.
            if (proxyState.getExcludeFields$realm().contains("mOrders")) {
                return;
            }
            // An unmanaged default list is rebuilt so each unmanaged element is copied into the
            // Realm first; null and already managed elements are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solbenor.gcm.model.config.OrderItem> original = value;
                value = new RealmList<com.solbenor.gcm.model.config.OrderItem>();
                for (com.solbenor.gcm.model.config.OrderItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm gives back the managed copy, whose row index the loop below
                        // can link to.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The validity check runs before touching the row, so writes on a closed Realm throw
        // instead of reaching native code.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ordersColumnIndex);
        // When the sizes match, links are overwritten slot by slot with setRow; for example three
        // new items over three old links give three setRow calls and no removals.
        if (value != null && value.size() == osList.size()) {
            // Same size: replace each row in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solbenor.gcm.model.config.OrderItem linkedObject = value.get(i);
                // checkValidObject rejects elements that are not valid managed objects of this
                // Realm before the cast to RealmObjectProxy below relies on it.
                proxyState.checkValidObject(linkedObject);
                // Links by the element's row index in its own table, so the element must already
                // be stored in this Realm.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // With different sizes or a null value the column is emptied first; for example two
            // old links and five new items give removeAll and then five addRow calls.
            osList.removeAll();
            // A null value therefore leaves the column empty rather than throwing.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solbenor.gcm.model.config.OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, validity-checked wrapper logic as realmGet$mOrders, applied to the mCoupons
     * column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.solbenor.gcm.model.config.CouponItem> realmGet$mCoupons() {
        proxyState.getRealm$realm().checkIfValid();
        if (couponsRealmList != null) {
            return couponsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.couponsColumnIndex);
            couponsRealmList = new RealmList<com.solbenor.gcm.model.config.CouponItem>(com.solbenor.gcm.model.config.CouponItem.class, osList, proxyState.getRealm$realm());
            return couponsRealmList;
        }
    }

    /**
     * Mirrors realmSet$mOrders for the mCoupons column, including the default-value, exclusion and
     * copy-to-Realm handling during construction.
     */
    @Override
    public void realmSet$mCoupons(RealmList<com.solbenor.gcm.model.config.CouponItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mCoupons")) {
                return;
            }
            // Unmanaged coupon items are copied in one by one so every element of the rebuilt list
            // has a row to link to.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solbenor.gcm.model.config.CouponItem> original = value;
                value = new RealmList<com.solbenor.gcm.model.config.CouponItem>();
                for (com.solbenor.gcm.model.config.CouponItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.couponsColumnIndex);
        // Equal sizes reuse the existing slots through setRow; otherwise the column is cleared and
        // rebuilt in order.
        if (value != null && value.size() == osList.size()) {
            // Same size: replace each row in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solbenor.gcm.model.config.CouponItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // A null list stops after removeAll, leaving an empty coupon column.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solbenor.gcm.model.config.CouponItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the schema built once at class initialization, used to compare against or create the
     * "Filters" table.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column info for the given schema; its constructor resolves both column
     * indices by name.
     */
    public static FiltersRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FiltersRealmProxyColumnInfo(schemaInfo);
    }

    /**
     * Internal table-facing class name, which differs from the Java model class name
     * OrderCouponGroup.
     */
    public static String getSimpleClassName() {
        return "Filters";
    }

    /**
     * Declares "Filters" with two persisted link-list properties: mOrders pointing at
     * "FiltersOrder" and mCoupons pointing at "FiltersCoupon".
     */
    private static OsObjectSchemaInfo buildExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Filters", 2, 0);
        builder.addPersistedLinkProperty("mOrders", RealmFieldType.LIST, "FiltersOrder");
        builder.addPersistedLinkProperty("mCoupons", RealmFieldType.LIST, "FiltersCoupon");
        return builder.build();
    }

    /**
     * Initialized when the class loads, so every call to getExpectedObjectSchemaInfo returns this
     * same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = buildExpectedObjectSchemaInfo();

    /**
     * Creates a managed object from a JSON object; keys absent from the JSON keep the model's
     * default values, present keys overwrite them, and unknown keys are ignored.
     */
    public static com.solbenor.gcm.model.config.OrderCouponGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Fields present in the JSON are excluded so the setters skip the model's default values
        // for them; the JSON values below then become the only writes.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("mOrders")) {
            excludeFields.add("mOrders");
        }
        if (json.has("mCoupons")) {
            excludeFields.add("mCoupons");
        }
        // The true argument lets defaults apply to fields not in the exclusion list; for example
        // JSON with only "mCoupons" keeps the default mOrders.
        com.solbenor.gcm.model.config.OrderCouponGroup obj = realm.createObjectInternal(com.solbenor.gcm.model.config.OrderCouponGroup.class, true, excludeFields);
        final FiltersRealmProxyInterface objProxy = (FiltersRealmProxyInterface) obj;
        if (json.has("mOrders")) {
            // An explicit JSON null clears the column through the setter rather than leaving the
            // default.
            if (json.isNull("mOrders")) {
                objProxy.realmSet$mOrders(null);
            } else {
                // Clears first so the column holds exactly the array's items in array order, each
                // built by FiltersOrderProxy with the same update flag.
                objProxy.realmGet$mOrders().clear();
                JSONArray array = json.getJSONArray("mOrders");
                for (int i = 0; i < array.length(); i++) {
                    com.solbenor.gcm.model.config.OrderItem item = FiltersOrderProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mOrders().add(item);
                }
            }
        }
        // Same handling as mOrders: null clears the column, an array replaces its contents item by
        // item through FiltersCouponRealmProxy.
        if (json.has("mCoupons")) {
            if (json.isNull("mCoupons")) {
                objProxy.realmSet$mCoupons(null);
            } else {
                objProxy.realmGet$mCoupons().clear();
                JSONArray array = json.getJSONArray("mCoupons");
                for (int i = 0; i < array.length(); i++) {
                    com.solbenor.gcm.model.config.CouponItem item = FiltersCouponRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mCoupons().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from a stream into an unmanaged OrderCouponGroup and copies it into
     * the Realm only after the closing brace, so a parse error leaves nothing written by this
     * method.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.solbenor.gcm.model.config.OrderCouponGroup createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.solbenor.gcm.model.config.OrderCouponGroup obj = new com.solbenor.gcm.model.config.OrderCouponGroup();
        final FiltersRealmProxyInterface objProxy = (FiltersRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mOrders")) {
                // A JSON null is consumed with skipValue so the reader advances past it before the
                // list is set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mOrders(null);
                } else {
                    // A new empty list is set before reading the array so items can be appended
                    // through the getter; an empty array yields an empty list, not null.
                    objProxy.realmSet$mOrders(new RealmList<com.solbenor.gcm.model.config.OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by FiltersOrderProxy from the same reader,
                        // which must consume exactly one element per call for the loop to stay
                        // aligned.
                        com.solbenor.gcm.model.config.OrderItem item = FiltersOrderProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mOrders().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mCoupons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mCoupons(null);
                } else {
                    objProxy.realmSet$mCoupons(new RealmList<com.solbenor.gcm.model.config.CouponItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.solbenor.gcm.model.config.CouponItem item = FiltersCouponRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mCoupons().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognized names are skipped with their whole value, including nested objects
                // and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the finished graph and returns the managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed OrderCouponGroup for the given object: objects already managed by a Realm
     * at the same path are returned unchanged, cached ones are reused, and the rest are copied.
     */
    public static com.solbenor.gcm.model.config.OrderCouponGroup copyOrUpdate(Realm realm, com.solbenor.gcm.model.config.OrderCouponGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects from a Realm on another thread are rejected before any path comparison or
            // copying.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this Realm file, so no copy is needed.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies made earlier in the same
        // operation, so shared references resolve to one row.
        RealmModel cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.solbenor.gcm.model.config.OrderCouponGroup) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies both lists into it, recursing into the element proxies for
     * items not yet in the cache.
     */
    public static com.solbenor.gcm.model.config.OrderCouponGroup copy(Realm realm, com.solbenor.gcm.model.config.OrderCouponGroup newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (com.solbenor.gcm.model.config.OrderCouponGroup) realmObject;
        }

        // False means the new row's defaults are not applied through the setters; the lists below
        // are filled from the source instead.
        com.solbenor.gcm.model.config.OrderCouponGroup realmObject2 = realm.createObjectInternal(com.solbenor.gcm.model.config.OrderCouponGroup.class, false, Collections.<String>emptyList());
        // The new object is cached before its lists are copied, so a list element that leads back
        // to newObject resolves to this row instead of recursing forever.
        cache.put(newObject, (RealmObjectProxy) realmObject2);
        final FiltersRealmProxyInterface realmObjectSource = (FiltersRealmProxyInterface) newObject;
        final FiltersRealmProxyInterface realmObjectCopy = (FiltersRealmProxyInterface) realmObject2;

        RealmList<com.solbenor.gcm.model.config.OrderItem> ordersList = realmObjectSource.realmGet$mOrders();
        // A null source list leaves the new row's mOrders column as created; a non-null one is
        // cleared and filled in source order.
        if (ordersList != null) {
            RealmList<com.solbenor.gcm.model.config.OrderItem> ordersRealmList = realmObjectCopy.realmGet$mOrders();
            ordersRealmList.clear();
            for (int i = 0; i < ordersList.size(); i++) {
                com.solbenor.gcm.model.config.OrderItem orderseListItem = ordersList.get(i);
                // Cache hits are linked directly; misses go through
                // FiltersOrderProxy.copyOrUpdate, which adds its own copy to the cache.
                com.solbenor.gcm.model.config.OrderItem cacheorder = (com.solbenor.gcm.model.config.OrderItem) cache.get(orderseListItem);
                if (cacheorder != null) {
                    ordersRealmList.add(cacheorder);
                } else {
                    ordersRealmList.add(FiltersOrderProxy.copyOrUpdate(realm, orderseListItem, update, cache));
                }
            }
        }

        RealmList<com.solbenor.gcm.model.config.CouponItem> couponsList = realmObjectSource.realmGet$mCoupons();
        // Coupons follow the same rule: null source list is skipped, otherwise each item is taken
        // from the cache or copied through FiltersCouponRealmProxy.
        if (couponsList != null) {
            RealmList<com.solbenor.gcm.model.config.CouponItem> couponsRealmList = realmObjectCopy.realmGet$mCoupons();
            couponsRealmList.clear();
            for (int i = 0; i < couponsList.size(); i++) {
                com.solbenor.gcm.model.config.CouponItem couponseListItem = couponsList.get(i);
                com.solbenor.gcm.model.config.CouponItem cachecoupon = (com.solbenor.gcm.model.config.CouponItem) cache.get(couponseListItem);
                if (cachecoupon != null) {
                    couponsRealmList.add(cachecoupon);
                } else {
                    couponsRealmList.add(FiltersCouponRealmProxy.copyOrUpdate(realm, couponseListItem, update, cache));
                }
            }
        }

        return realmObject2;
    }

    /**
     * Writes the object and its list elements as new rows without creating proxy objects and
     * returns the row index; an object already managed by a Realm at the same path only has its
     * existing index returned.
     */
    public static long insert(Realm realm, com.solbenor.gcm.model.config.OrderCouponGroup object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solbenor.gcm.model.config.OrderCouponGroup.class);
        long tableNativePtr = table.getNativePtr();
        FiltersRealmProxyColumnInfo columnInfo = (FiltersRealmProxyColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.OrderCouponGroup.class);
        // The new row index is cached before the lists are written, so a cyclic reference back to
        // this object links to this row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        final FiltersRealmProxyInterface objectSource = (FiltersRealmProxyInterface) object;

        RealmList<com.solbenor.gcm.model.config.OrderItem> ordersList = objectSource.realmGet$mOrders();
        // A null list writes nothing to the column; otherwise each element is resolved through the
        // cache or inserted recursively, then appended with addRow in source order.
        if (ordersList != null) {
            OsList ordersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ordersColumnIndex);
            for (com.solbenor.gcm.model.config.OrderItem ordersItem : ordersList) {
                Long cacheItemIndexorder = cache.get(ordersItem);
                if (cacheItemIndexorder == null) {
                    cacheItemIndexorder = FiltersOrderProxy.insert(realm, ordersItem, cache);
                }
                ordersOsList.addRow(cacheItemIndexorder);
            }
        }

        // Coupons are appended the same way, reusing cached row indices for elements already
        // inserted in this call.
        RealmList<com.solbenor.gcm.model.config.CouponItem> couponsList = objectSource.realmGet$mCoupons();
        if (couponsList != null) {
            OsList couponsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.couponsColumnIndex);
            for (com.solbenor.gcm.model.config.CouponItem couponsItem : couponsList) {
                Long cacheItemIndexcoupon = cache.get(couponsItem);
                if (cacheItemIndexcoupon == null) {
                    cacheItemIndexcoupon = FiltersCouponRealmProxy.insert(realm, couponsItem, cache);
                }
                couponsOsList.addRow(cacheItemIndexcoupon);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: each object from the iterator is written once, and its row index is
     * left in the cache instead of returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solbenor.gcm.model.config.OrderCouponGroup.class);
        long tableNativePtr = table.getNativePtr();
        FiltersRealmProxyColumnInfo columnInfo = (FiltersRealmProxyColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.OrderCouponGroup.class);
        com.solbenor.gcm.model.config.OrderCouponGroup object = null;
        while (objects.hasNext()) {
            object = (com.solbenor.gcm.model.config.OrderCouponGroup) objects.next();
            // Objects already in the cache, such as duplicates in the iterator or elements
            // inserted while handling an earlier object, are skipped.
            if(!cache.containsKey(object)) {
                // Objects already managed by a Realm at the same path only have their existing row
                // index recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here the steps match the single-object insert: create the row, cache it,
                // then append linked rows for each non-null list.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                final FiltersRealmProxyInterface objectSource = (FiltersRealmProxyInterface) object;

                RealmList<com.solbenor.gcm.model.config.OrderItem> ordersList = objectSource.realmGet$mOrders();
                if (ordersList != null) {
                    OsList ordersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ordersColumnIndex);
                    for (com.solbenor.gcm.model.config.OrderItem ordersItem : ordersList) {
                        Long cacheItemIndexorder = cache.get(ordersItem);
                        if (cacheItemIndexorder == null) {
                            cacheItemIndexorder = FiltersOrderProxy.insert(realm, ordersItem, cache);
                        }
                        ordersOsList.addRow(cacheItemIndexorder);
                    }
                }

                RealmList<com.solbenor.gcm.model.config.CouponItem> couponsList = objectSource.realmGet$mCoupons();
                if (couponsList != null) {
                    OsList couponsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.couponsColumnIndex);
                    for (com.solbenor.gcm.model.config.CouponItem couponsItem : couponsList) {
                        Long cacheItemIndexcoupon = cache.get(couponsItem);
                        if (cacheItemIndexcoupon == null) {
                            cacheItemIndexcoupon = FiltersCouponRealmProxy.insert(realm, couponsItem, cache);
                        }
                        couponsOsList.addRow(cacheItemIndexcoupon);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but elements are written through insertOrUpdate on their proxies and each list
     * column is rewritten with the same match-size-or-rebuild rule the setters use; returns the
     * row index.
     */
    public static long insertOrUpdate(Realm realm, com.solbenor.gcm.model.config.OrderCouponGroup object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solbenor.gcm.model.config.OrderCouponGroup.class);
        long tableNativePtr = table.getNativePtr();
        FiltersRealmProxyColumnInfo columnInfo = (FiltersRealmProxyColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.OrderCouponGroup.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The OsList is opened before reading the source so its current size can decide between
        // overwriting slots and rebuilding the column.
        OsList ordersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ordersColumnIndex);
        final FiltersRealmProxyInterface objectSource = (FiltersRealmProxyInterface) object;

        RealmList<com.solbenor.gcm.model.config.OrderItem> ordersList = objectSource.realmGet$mOrders();
        // A source list with as many elements as the column overwrites each slot with setRow; for
        // example two items over two links give two setRow calls.
        if (ordersList != null && ordersList.size() == ordersOsList.size()) {
            // Same size: replace each row in place
            int objects = ordersList.size();
            for (int i = 0; i < objects; i++) {
                com.solbenor.gcm.model.config.OrderItem ordersItem = ordersList.get(i);
                Long cacheItemIndexorder = cache.get(ordersItem);
                if (cacheItemIndexorder == null) {
                    cacheItemIndexorder = FiltersOrderProxy.insertOrUpdate(realm, ordersItem, cache);
                }
                ordersOsList.setRow(i, cacheItemIndexorder);
            }
        } else {
            // Otherwise the column is emptied; a null source list stops there, leaving it empty,
            // and a non-null one is appended in order.
            ordersOsList.removeAll();
            if (ordersList != null) {
                for (com.solbenor.gcm.model.config.OrderItem ordersItem : ordersList) {
                    Long cacheItemIndexorder = cache.get(ordersItem);
                    if (cacheItemIndexorder == null) {
                        cacheItemIndexorder = FiltersOrderProxy.insertOrUpdate(realm, ordersItem, cache);
                    }
                    ordersOsList.addRow(cacheItemIndexorder);
                }
            }
        }

        // The mCoupons column gets the same treatment, resolving each element through the cache or
        // FiltersCouponRealmProxy.insertOrUpdate.
        OsList couponsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.couponsColumnIndex);
        RealmList<com.solbenor.gcm.model.config.CouponItem> couponsList = objectSource.realmGet$mCoupons();
        if (couponsList != null && couponsList.size() == couponsOsList.size()) {
            // Same size: replace each row in place
            int objects = couponsList.size();
            for (int i = 0; i < objects; i++) {
                com.solbenor.gcm.model.config.CouponItem couponsItem = couponsList.get(i);
                Long cacheItemIndexcoupon = cache.get(couponsItem);
                if (cacheItemIndexcoupon == null) {
                    cacheItemIndexcoupon = FiltersCouponRealmProxy.insertOrUpdate(realm, couponsItem, cache);
                }
                couponsOsList.setRow(i, cacheItemIndexcoupon);
            }
        } else {
            couponsOsList.removeAll();
            if (couponsList != null) {
                for (com.solbenor.gcm.model.config.CouponItem couponsItem : couponsList) {
                    Long cacheItemIndexcoupon = cache.get(couponsItem);
                    if (cacheItemIndexcoupon == null) {
                        cacheItemIndexcoupon = FiltersCouponRealmProxy.insertOrUpdate(realm, couponsItem, cache);
                    }
                    couponsOsList.addRow(cacheItemIndexcoupon);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: processes each iterator element once, recording row indices in
     * the cache and applying the same per-list rewrite rule as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solbenor.gcm.model.config.OrderCouponGroup.class);
        long tableNativePtr = table.getNativePtr();
        FiltersRealmProxyColumnInfo columnInfo = (FiltersRealmProxyColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.OrderCouponGroup.class);
        com.solbenor.gcm.model.config.OrderCouponGroup object = null;
        while (objects.hasNext()) {
            object = (com.solbenor.gcm.model.config.OrderCouponGroup) objects.next();
            // Cached objects are skipped, and same-path managed objects only record their existing
            // row index.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList ordersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ordersColumnIndex);
                final FiltersRealmProxyInterface objectSource = (FiltersRealmProxyInterface) object;

                RealmList<com.solbenor.gcm.model.config.OrderItem> ordersList = objectSource.realmGet$mOrders();
                // Same overwrite-in-place or clear-and-append choice as the single-object method,
                // based on the column's current size.
                if (ordersList != null && ordersList.size() == ordersOsList.size()) {
                    // Same size: replace each row in place
                    int objectsf = ordersList.size();
                    for (int i = 0; i < objectsf; i++) {
                        com.solbenor.gcm.model.config.OrderItem ordersItem = ordersList.get(i);
                        Long cacheItemIndexorder = cache.get(ordersItem);
                        if (cacheItemIndexorder == null) {
                            cacheItemIndexorder = FiltersOrderProxy.insertOrUpdate(realm, ordersItem, cache);
                        }
                        ordersOsList.setRow(i, cacheItemIndexorder);
                    }
                } else {
                    ordersOsList.removeAll();
                    if (ordersList != null) {
                        for (com.solbenor.gcm.model.config.OrderItem ordersItem : ordersList) {
                            Long cacheItemIndexorder = cache.get(ordersItem);
                            if (cacheItemIndexorder == null) {
                                cacheItemIndexorder = FiltersOrderProxy.insertOrUpdate(realm, ordersItem, cache);
                            }
                            ordersOsList.addRow(cacheItemIndexorder);
                        }
                    }
                }

                // The coupon column is handled after the orders column with the identical rule.
                OsList couponsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.couponsColumnIndex);
                RealmList<com.solbenor.gcm.model.config.CouponItem> couponsList = objectSource.realmGet$mCoupons();
                if (couponsList != null && couponsList.size() == couponsOsList.size()) {
                    // Same size: replace each row in place
                    int objectsf = couponsList.size();
                    for (int i = 0; i < objectsf; i++) {
                        com.solbenor.gcm.model.config.CouponItem couponsItem = couponsList.get(i);
                        Long cacheItemIndexcoupon = cache.get(couponsItem);
                        if (cacheItemIndexcoupon == null) {
                            cacheItemIndexcoupon = FiltersCouponRealmProxy.insertOrUpdate(realm, couponsItem, cache);
                        }
                        couponsOsList.setRow(i, cacheItemIndexcoupon);
                    }
                } else {
                    couponsOsList.removeAll();
                    if (couponsList != null) {
                        for (com.solbenor.gcm.model.config.CouponItem couponsItem : couponsList) {
                            Long cacheItemIndexcoupon = cache.get(couponsItem);
                            if (cacheItemIndexcoupon == null) {
                                cacheItemIndexcoupon = FiltersCouponRealmProxy.insertOrUpdate(realm, couponsItem, cache);
                            }
                            couponsOsList.addRow(cacheItemIndexcoupon);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links at most maxDepth levels;
     * beyond that depth, or for a null input, it returns null.
     */
    public static com.solbenor.gcm.model.config.OrderCouponGroup createDetachedCopy(com.solbenor.gcm.model.config.OrderCouponGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solbenor.gcm.model.config.OrderCouponGroup unmanagedObject;
        // The first visit creates the copy and records the depth it was reached at, so later
        // visits through other paths can reuse it.
        if (cachedObject == null) {
            unmanagedObject = new com.solbenor.gcm.model.config.OrderCouponGroup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.solbenor.gcm.model.config.OrderCouponGroup) cachedObject.object;
            }
            unmanagedObject = (com.solbenor.gcm.model.config.OrderCouponGroup) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        FiltersRealmProxyInterface unmanagedCopy = (FiltersRealmProxyInterface) unmanagedObject;
        FiltersRealmProxyInterface realmSource = (FiltersRealmProxyInterface) realmObject;

        // Deep copy of orders
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$mOrders(null);
        } else {
            RealmList<com.solbenor.gcm.model.config.OrderItem> managedordersList = realmSource.realmGet$mOrders();
            RealmList<com.solbenor.gcm.model.config.OrderItem> unmanagedordersList = new RealmList<com.solbenor.gcm.model.config.OrderItem>();
            unmanagedCopy.realmSet$mOrders(unmanagedordersList);
            // Children are copied one level deeper through FiltersOrderProxy.createDetachedCopy,
            // sharing the same cache, so a child above the limit comes back as null.
            int nextDepth = currentDepth + 1;
            int size = managedordersList.size();
            for (int i = 0; i < size; i++) {
                com.solbenor.gcm.model.config.OrderItem item = FiltersOrderProxy.createDetachedCopy(managedordersList.get(i), nextDepth, maxDepth, cache);
                unmanagedordersList.add(item);
            }
        }

        // Deep copy of coupons
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$mCoupons(null);
        } else {
            RealmList<com.solbenor.gcm.model.config.CouponItem> managedcouponsList = realmSource.realmGet$mCoupons();
            RealmList<com.solbenor.gcm.model.config.CouponItem> unmanagedcouponsList = new RealmList<com.solbenor.gcm.model.config.CouponItem>();
            unmanagedCopy.realmSet$mCoupons(unmanagedcouponsList);
            int nextDepth = currentDepth + 1;
            int size = managedcouponsList.size();
            for (int i = 0; i < size; i++) {
                com.solbenor.gcm.model.config.CouponItem item = FiltersCouponRealmProxy.createDetachedCopy(managedcouponsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcouponsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Summarizes the row by list sizes only; for example three orders and no coupons give "Filters
     * = proxy[{mOrders:RealmList<FiltersOrder>[3]},{mCoupons:RealmList<FiltersCoupon>[0]}]".
     */
    @Override
    public String toString() {
        // Checked first because the size lookups below read the row, which is no longer usable
        // once the object is invalid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Filters = proxy[");
        stringBuilder.append("{mOrders:");
        stringBuilder.append("RealmList<FiltersOrder>[").append(realmGet$mOrders().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCoupons:");
        stringBuilder.append("RealmList<FiltersCoupon>[").append(realmGet$mCoupons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state injected by realm$injectObjectContext; it stays null before injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, meaning Realm path, table name and row index, so it agrees with
     * equals; for example two proxies for the same row of the same file hash equally.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the upper 32 bits of the long row index into the lower ones before narrowing to
        // int, so indices differing only in high bits still tend to hash differently.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index of the
     * same table in the same Realm file, even if they are different Java instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared rather than instanceof, so an unmanaged OrderCouponGroup never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FiltersRealmProxy aFilters = (FiltersRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFilters.proxyState.getRealm$realm().getPath();
        // Path and table name comparisons treat two nulls as equal and one null as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFilters.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aFilters.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
