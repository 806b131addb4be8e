/*
 * Maps the Realm-stored "EventBanner" type onto the Banner2 model class: it describes the
 * five-column schema, reads and writes the four string columns and the one link to a Location2 row
 * through the row behind each managed instance, and copies objects in and out of a Realm. A
 * managed proxy has no usable state until realm$injectObjectContext has filled columnInfo and
 * proxyState, and every accessor depends on both. The static helpers (JSON import, copy, insert,
 * insertOrUpdate, detached copy) share a caller-supplied identity map, so an object reached twice,
 * or through a cycle, is written or copied only once. Each of those helpers hands the mCondition
 * link to the matching EventBannerConditionRealmProxy helper, passing the same map along.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class EventBannerRealmProxy extends com.solbenor.gcm.model.config.Banner2
    implements
        RealmObjectProxy,
        BannerRealmInterface {

    /**
     * Holds the index of each of the five columns in the open Realm's "EventBanner" table;
     * accessors read these indices instead of looking columns up by name on every call.
     */
    static final class EventBannerColumnInfo extends ColumnInfo {
        long idColumnIndex;
        long imageColumnIndex;
        long urlColumnIndex;
        long conditionColumnIndex;
        long categoryColumnIndex;

        /**
         * The capacity of 5 matches the five addColumnDetails calls. Each call resolves the named
         * property in the object schema to its column index and records the Java field name
         * against the stored name, which are identical here.
         */
        EventBannerColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventBanner");
            this.idColumnIndex = addColumnDetails("mId", "mId", objectSchemaInfo);
            this.imageColumnIndex = addColumnDetails("mImage", "mImage", objectSchemaInfo);
            this.urlColumnIndex = addColumnDetails("mUrl", "mUrl", objectSchemaInfo);
            this.conditionColumnIndex = addColumnDetails("mCondition", "mCondition", objectSchemaInfo);
            this.categoryColumnIndex = addColumnDetails("mCategory", "mCategory", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one from src so an existing info object picks up
         * refreshed indices. Both arguments must be EventBannerColumnInfo, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventBannerColumnInfo src = (EventBannerColumnInfo) rawSrc;
            final EventBannerColumnInfo dst = (EventBannerColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.imageColumnIndex = src.imageColumnIndex;
            dst.urlColumnIndex = src.urlColumnIndex;
            dst.conditionColumnIndex = src.conditionColumnIndex;
            dst.categoryColumnIndex = src.categoryColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs.
     */
    private EventBannerColumnInfo columnInfo;
    private ProxyState<com.solbenor.gcm.model.config.Banner2> proxyState;

    /**
     * Ends the construction phase. From here on, the setters write straight to the row after a
     * validity check instead of taking the default-value path.
     */
    EventBannerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the context object in BaseRealm.objectContext, which
     * supplies the Realm, the backing row, the default-value flag and the excluded field names.
     * The null check makes a second call a no-op, so an already bound proxy is never rebound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventBannerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.solbenor.gcm.model.config.Banner2>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is touched, so a read on a Realm that can no longer be used
     * fails there instead of reaching the row.
     */
    @Override
    public String realmGet$mId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    /**
     * While construction is still in progress, a write is dropped unless the context accepts
     * default values. Otherwise it goes through the table with the trailing true, which marks it
     * as a default value. After construction, the write is checked for validity and goes to the
     * row, and null clears the column.
     */
    @Override
    public void realmSet$mId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColumnIndex, value);
    }

    /**
     * Same pattern as realmGet$mId, but reads the image column.
     */
    @Override
    public String realmGet$mImage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageColumnIndex);
    }

    /**
     * Mirrors realmSet$mId on the image column, including dropping construction-time writes when
     * defaults are not accepted.
     */
    @Override
    public void realmSet$mImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageColumnIndex, value);
    }

    /**
     * Same pattern as realmGet$mId, but reads the url column.
     */
    @Override
    public String realmGet$mUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlColumnIndex);
    }

    /**
     * Mirrors realmSet$mId on the url column.
     */
    @Override
    public void realmSet$mUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlColumnIndex, value);
    }

    /**
     * A null link yields null. Otherwise realm.get builds a managed Location2 for the linked row
     * index, so each call returns a new wrapper around the same row.
     */
    @Override
    public com.solbenor.gcm.model.config.Location2 realmGet$mCondition() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.conditionColumnIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.solbenor.gcm.model.config.Location2.class, proxyState.getRow$realm().getLink(columnInfo.conditionColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the link column, which can only point at a row already in this Realm.
     */
    @Override
    public void realmSet$mCondition(com.solbenor.gcm.model.config.Location2 value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field listed in excludeFields is left for the caller to set, as
            // createOrUpdateUsingJsonObject does when the JSON carries "mCondition". This stops a
            // construction default from being written first.
            if (proxyState.getExcludeFields$realm().contains("mCondition")) {
                return;
            }
            // An unmanaged Location2 is first copied into the Realm, because the link needs a row
            // index to point at.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.conditionColumnIndex);
                return;
            }
            // checkValidObject rejects a value that does not belong to this proxy's Realm before
            // its row index is used for the link.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.conditionColumnIndex, row.getIndex(), ((io.realm.internal.RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.conditionColumnIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.conditionColumnIndex, ((io.realm.internal.RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same pattern as realmGet$mId, but reads the category column.
     */
    @Override
    public String realmGet$mCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.categoryColumnIndex);
    }

    /**
     * Mirrors realmSet$mId on the category column.
     */
    @Override
    public void realmSet$mCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.categoryColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryColumnIndex, value);
    }

    /**
     * Declares five persisted properties and no computed ones. The three false flags on each
     * string column mean it is not a primary key, not indexed and not required, so null is
     * allowed. mCondition is an OBJECT link to the "EventBannerCondition" type.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventBanner", 5, 0);
        builder.addPersistedProperty("mId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("mCondition", RealmFieldType.OBJECT, "EventBannerCondition");
        builder.addPersistedProperty("mCategory", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Called with the schema of an open Realm so that the column indices match that file.
     */
    public static EventBannerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventBannerColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "EventBanner";
    }

    /**
     * Creates a new managed object with construction defaults accepted, then overwrites only the
     * keys present in the JSON. A key with JSON null writes null, and an absent key keeps the
     * default. With no primary key, update only matters for the nested condition call. For
     * example, {"mId":"a","mCondition":null} gives mId "a" and an empty link, and every other
     * field keeps its default.
     */
    public static com.solbenor.gcm.model.config.Banner2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // mCondition is excluded up front whenever the JSON has that key, so the link setter
        // ignores any construction-time default and the JSON value alone decides the link.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("mCondition")) {
            excludeFields.add("mCondition");
        }
        com.solbenor.gcm.model.config.Banner2 obj = realm.createObjectInternal(com.solbenor.gcm.model.config.Banner2.class, true, excludeFields);
        final BannerRealmInterface objProxy = (BannerRealmInterface) obj;
        if (json.has("mId")) {
            if (json.isNull("mId")) {
                objProxy.realmSet$mId(null);
            } else {
                objProxy.realmSet$mId(json.getString("mId"));
            }
        }
        if (json.has("mImage")) {
            if (json.isNull("mImage")) {
                objProxy.realmSet$mImage(null);
            } else {
                objProxy.realmSet$mImage(json.getString("mImage"));
            }
        }
        if (json.has("mUrl")) {
            if (json.isNull("mUrl")) {
                objProxy.realmSet$mUrl(null);
            } else {
                objProxy.realmSet$mUrl(json.getString("mUrl"));
            }
        }
        if (json.has("mCondition")) {
            if (json.isNull("mCondition")) {
                objProxy.realmSet$mCondition(null);
            } else {
                // The nested object is built by the condition proxy using the same realm and
                // update flag, then linked through the setter.
                com.solbenor.gcm.model.config.Location2 conditionObj = EventBannerConditionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mCondition"), update);
                objProxy.realmSet$mCondition(conditionObj);
            }
        }
        if (json.has("mCategory")) {
            if (json.isNull("mCategory")) {
                objProxy.realmSet$mCategory(null);
            } else {
                objProxy.realmSet$mCategory(json.getString("mCategory"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain Banner2 from the stream and only then copies it into the Realm. Keys that are
     * not recognised are skipped, and the reader must be positioned at the start of an object.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.solbenor.gcm.model.config.Banner2 createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.solbenor.gcm.model.config.Banner2 obj = new com.solbenor.gcm.model.config.Banner2();
        final BannerRealmInterface objProxy = (BannerRealmInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                // For each string key, a JSON null is consumed with skipValue before null is
                // stored, so the reader always advances past the value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mId(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mId(null);
                }
            } else if (name.equals("mImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mImage(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mImage(null);
                }
            } else if (name.equals("mUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mUrl(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mUrl(null);
                }
            } else if (name.equals("mCondition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mCondition(null);
                } else {
                    // The nested object is read from the same reader, which leaves the reader just
                    // past the nested object.
                    com.solbenor.gcm.model.config.Location2 conditionObj = EventBannerConditionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mCondition(conditionObj);
                }
            } else if (name.equals("mCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mCategory(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mCategory(null);
                }
            } else {
                // Unknown keys are consumed and ignored so the loop can continue with the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged object returned by this copy is discarded. The caller receives the managed
        // copy.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm at the same path is returned as is. One managed on
     * another thread is rejected with IllegalArgumentException. Anything else, including an object
     * from a Realm at a different path, is copied unless the cache already holds its copy.
     */
    public static com.solbenor.gcm.model.config.Banner2 copyOrUpdate(Realm realm, com.solbenor.gcm.model.config.Banner2 object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.solbenor.gcm.model.config.Banner2) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a managed row without construction defaults, then copies every field from the
     * source, so a field that is null on the source is null on the copy.
     */
    public static com.solbenor.gcm.model.config.Banner2 copy(Realm realm, com.solbenor.gcm.model.config.Banner2 newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.solbenor.gcm.model.config.Banner2) cachedRealmObject;
        }

        com.solbenor.gcm.model.config.Banner2 realmObject = realm.createObjectInternal(com.solbenor.gcm.model.config.Banner2.class, false, Collections.<String>emptyList());
        // The new object is cached before any field is copied, so a link chain that leads back to
        // newObject resolves to this copy instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final BannerRealmInterface realmObjectSource = (BannerRealmInterface) newObject;
        final BannerRealmInterface realmObjectCopy = (BannerRealmInterface) realmObject;
        realmObjectCopy.realmSet$mId(realmObjectSource.realmGet$mId());
        realmObjectCopy.realmSet$mImage(realmObjectSource.realmGet$mImage());
        realmObjectCopy.realmSet$mUrl(realmObjectSource.realmGet$mUrl());

        com.solbenor.gcm.model.config.Location2 conditionObj = realmObjectSource.realmGet$mCondition();
        if (conditionObj == null) {
            realmObjectCopy.realmSet$mCondition(null);
        } else {
            // A Location2 that was already copied in this pass is reused, so two banners sharing
            // one condition end up sharing one stored row.
            com.solbenor.gcm.model.config.Location2 cachedconditionObj = (com.solbenor.gcm.model.config.Location2) cache.get(conditionObj);
            if (cachedconditionObj != null) {
                realmObjectCopy.realmSet$mCondition(cachedconditionObj);
            } else {
                realmObjectCopy.realmSet$mCondition(EventBannerConditionRealmProxy.copyOrUpdate(realm, conditionObj, update, cache));
            }
        }
        realmObjectCopy.realmSet$mCategory(realmObjectSource.realmGet$mCategory());
        return realmObject;
    }

    /**
     * Writes a new row for an object not already managed here and returns its row index. An object
     * already managed by a Realm at the same path returns its existing index, with no write and no
     * cache entry.
     */
    public static long insert(Realm realm, com.solbenor.gcm.model.config.Banner2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solbenor.gcm.model.config.Banner2.class);
        long tableNativePtr = table.getNativePtr();
        EventBannerColumnInfo columnInfo = (EventBannerColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.Banner2.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the row index before the fields are written lets a nested insert that reaches
        // this object again link to this row.
        cache.put(object, rowIndex);
        // A null string is skipped rather than written, so that column keeps the value a fresh row
        // starts with. The final false argument marks each write as not being a default value.
        String realmGet$id = ((BannerRealmInterface) object).realmGet$mId();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$image = ((BannerRealmInterface) object).realmGet$mImage();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColumnIndex, rowIndex, realmGet$image, false);
        }
        String realmGet$url = ((BannerRealmInterface) object).realmGet$mUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
        }

        com.solbenor.gcm.model.config.Location2 conditionObj = ((BannerRealmInterface) object).realmGet$mCondition();
        if (conditionObj != null) {
            // A condition already inserted in this pass reuses its row index. Otherwise it is
            // inserted now, and the returned index becomes the link target.
            Long cacheitemIndexcondition = cache.get(conditionObj);
            if (cacheitemIndexcondition == null) {
                cacheitemIndexcondition = EventBannerConditionRealmProxy.insert(realm, conditionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.conditionColumnIndex, rowIndex, cacheitemIndexcondition, false);
        }
        String realmGet$category = ((BannerRealmInterface) object).realmGet$mCategory();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryColumnIndex, rowIndex, realmGet$category, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, its pointer and the column info are looked up once for the
     * whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solbenor.gcm.model.config.Banner2.class);
        long tableNativePtr = table.getNativePtr();
        EventBannerColumnInfo columnInfo = (EventBannerColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.Banner2.class);
        com.solbenor.gcm.model.config.Banner2 object = null;
        while (objects.hasNext()) {
            object = (com.solbenor.gcm.model.config.Banner2) objects.next();
            // Objects already in the cache, whether a repeat in the iterator or a row reached
            // earlier through a link, are skipped entirely.
            if(!cache.containsKey(object)) {
                // An object already managed here is recorded with its own row index, so later
                // links can point at it, and nothing is written for it.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((BannerRealmInterface) object).realmGet$mId();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$image = ((BannerRealmInterface) object).realmGet$mImage();
                if (realmGet$image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageColumnIndex, rowIndex, realmGet$image, false);
                }
                String realmGet$url = ((BannerRealmInterface) object).realmGet$mUrl();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
                }

                com.solbenor.gcm.model.config.Location2 conditionObj = ((BannerRealmInterface) object).realmGet$mCondition();
                if (conditionObj != null) {
                    Long cacheitemIndexcondition = cache.get(conditionObj);
                    if (cacheitemIndexcondition == null) {
                        cacheitemIndexcondition = EventBannerConditionRealmProxy.insert(realm, conditionObj, cache);
                    }
                    // Links the new row to the condition row index found in the cache or produced
                    // by the nested insert.
                    table.setLink(columnInfo.conditionColumnIndex, rowIndex, cacheitemIndexcondition, false);
                }
                String realmGet$category = ((BannerRealmInterface) object).realmGet$mCategory();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryColumnIndex, rowIndex, realmGet$category, false);
                }
            }
        }
    }

    /**
     * Like insert, but null fields are written explicitly as null, and a null condition clears the
     * link. With no primary key, a new row is created for every object not already managed here.
     */
    public static long insertOrUpdate(Realm realm, com.solbenor.gcm.model.config.Banner2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solbenor.gcm.model.config.Banner2.class);
        long tableNativePtr = table.getNativePtr();
        EventBannerColumnInfo columnInfo = (EventBannerColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.Banner2.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = ((BannerRealmInterface) object).realmGet$mId();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
        } else {
            // An explicit null is written rather than skipped, so this method writes all five
            // columns of the row.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, rowIndex, false);
        }
        String realmGet$image = ((BannerRealmInterface) object).realmGet$mImage();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColumnIndex, rowIndex, realmGet$image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageColumnIndex, rowIndex, false);
        }
        String realmGet$url = ((BannerRealmInterface) object).realmGet$mUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, false);
        }

        com.solbenor.gcm.model.config.Location2 conditionObj = ((BannerRealmInterface) object).realmGet$mCondition();
        if (conditionObj != null) {
            Long cacheitemIndexcondition = cache.get(conditionObj);
            if (cacheitemIndexcondition == null) {
                // The condition goes through insertOrUpdate as well, so nested nulls are also
                // written explicitly.
                cacheitemIndexcondition = EventBannerConditionRealmProxy.insertOrUpdate(realm, conditionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.conditionColumnIndex, rowIndex, cacheitemIndexcondition, false);
        } else {
            // A missing condition clears the link column instead of leaving it as it is.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.conditionColumnIndex, rowIndex);
        }
        String realmGet$category = ((BannerRealmInterface) object).realmGet$mCategory();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryColumnIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules for cached and already-managed objects
     * as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solbenor.gcm.model.config.Banner2.class);
        long tableNativePtr = table.getNativePtr();
        EventBannerColumnInfo columnInfo = (EventBannerColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.Banner2.class);
        com.solbenor.gcm.model.config.Banner2 object = null;
        while (objects.hasNext()) {
            object = (com.solbenor.gcm.model.config.Banner2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects in this Realm keep their row and are only recorded in the
                    // cache.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((BannerRealmInterface) object).realmGet$mId();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, rowIndex, false);
                }
                String realmGet$image = ((BannerRealmInterface) object).realmGet$mImage();
                if (realmGet$image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageColumnIndex, rowIndex, realmGet$image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageColumnIndex, rowIndex, false);
                }
                String realmGet$url = ((BannerRealmInterface) object).realmGet$mUrl();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, false);
                }

                com.solbenor.gcm.model.config.Location2 conditionObj = ((BannerRealmInterface) object).realmGet$mCondition();
                if (conditionObj != null) {
                    Long cacheitemIndexcondition = cache.get(conditionObj);
                    if (cacheitemIndexcondition == null) {
                        cacheitemIndexcondition = EventBannerConditionRealmProxy.insertOrUpdate(realm, conditionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.conditionColumnIndex, rowIndex, cacheitemIndexcondition, false);
                } else {
                    // Clears the link for an object whose condition is null, in the same way as
                    // the single-object form.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.conditionColumnIndex, rowIndex);
                }
                String realmGet$category = ((BannerRealmInterface) object).realmGet$mCategory();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryColumnIndex, rowIndex, realmGet$category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryColumnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Banner2 from a managed one, following the condition link one level
     * deeper each time. For example, with maxDepth 0 the banner is copied at depth 0, and its
     * condition, requested at depth 1, becomes null. A null source also yields null.
     */
    public static com.solbenor.gcm.model.config.Banner2 createDetachedCopy(com.solbenor.gcm.model.config.Banner2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solbenor.gcm.model.config.Banner2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.solbenor.gcm.model.config.Banner2();
            // The new copy is cached under the managed object together with its depth before the
            // fields are filled, so a cycle returns this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it only when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.solbenor.gcm.model.config.Banner2)cachedObject.object;
            }
            unmanagedObject = (com.solbenor.gcm.model.config.Banner2)cachedObject.object;
            // The recorded depth is lowered before the refill, so a later visit at this depth or
            // deeper reuses the copy without refilling it.
            cachedObject.minDepth = currentDepth;
        }
        final BannerRealmInterface unmanagedCopy = (BannerRealmInterface) unmanagedObject;
        final BannerRealmInterface realmSource = (BannerRealmInterface) realmObject;
        unmanagedCopy.realmSet$mId(realmSource.realmGet$mId());
        unmanagedCopy.realmSet$mImage(realmSource.realmGet$mImage());
        unmanagedCopy.realmSet$mUrl(realmSource.realmGet$mUrl());

        // Deep copy of condition
        unmanagedCopy.realmSet$mCondition(EventBannerConditionRealmProxy.createDetachedCopy(realmSource.realmGet$mCondition(), currentDepth + 1, maxDepth, cache));
        // The category is copied last, after the nested condition copy has returned.
        unmanagedCopy.realmSet$mCategory(realmSource.realmGet$mCategory());
        return unmanagedObject;
    }

    /**
     * An object that is no longer valid prints "Invalid object". The link prints only as the name
     * "EventBannerCondition" or "null", never its fields. Example: EventBanner =
     * proxy[{mId:a},{mImage:null},{mUrl:null},{mCondition:null},{mCategory:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventBanner = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId() != null ? realmGet$mId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mImage:");
        stringBuilder.append(realmGet$mImage() != null ? realmGet$mImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUrl:");
        stringBuilder.append(realmGet$mUrl() != null ? realmGet$mUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCondition:");
        stringBuilder.append(realmGet$mCondition() != null ? "EventBannerCondition" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCategory:");
        stringBuilder.append(realmGet$mCategory() != null ? realmGet$mCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the Realm path, table name and row index with the usual 17/31 scheme, so it
     * matches equals and ignores field values. The row index is folded to 32 bits by XORing its
     * high and low halves, so row 5 contributes 5.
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
     * Two proxies are equal only if they are of exactly the same class and refer to the same row
     * index of the same table in the Realm at the same path. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain Banner2 or any other subclass is never equal to
        // this proxy.
        if (o == null || getClass() != o.getClass()) return false;
        EventBannerRealmProxy aEventBanner = (EventBannerRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEventBanner.proxyState.getRealm$realm().getPath();
        // The path comparison treats two null paths as equal. The table-name comparison below does
        // the same for null names.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventBanner.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aEventBanner.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
