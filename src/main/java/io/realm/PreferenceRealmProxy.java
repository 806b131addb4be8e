/*
 * Maps a Preference model onto one row of a Realm table, so reads and writes of its six fields go
 * to the database instead of Java fields. PreferenceColumnInfo resolves each field's column index
 * from the schema by name. The instance accessors use those indices on the row kept in proxyState,
 * which realm$injectObjectContext must fill before any accessor runs. The static methods move data
 * into rows from JSON objects, JSON streams or plain instances, and createDetachedCopy copies a
 * row back into a plain object. Four fields are nullable strings and two are required ints, so a
 * JSON null for an int is rejected while a null string is stored as null or left unset.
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
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose accessor overrides read and write the backing row instead of fields;
 * implementing RealmObjectProxy exposes its ProxyState to library code through
 * realmGet$proxyState.
 */
@SuppressWarnings("all")
public class PreferenceRealmProxy extends com.solbenor.gcm.model.config.Preference
    implements RealmObjectProxy, PreferenceRealmProxyInterface {

    /**
     * Holds the table column index of each of the six fields for one schema. Indices are looked up
     * by column name rather than assumed from declaration order, so the accessors stay correct
     * whatever order the columns have in the file.
     */
    static final class PreferenceColumnInfo extends ColumnInfo {
        long drawerBackgroundIndex;
        long loginBackgroundIndex;
        long serviceAreaIndex;
        long closingAlertMarginIndex;
        long closingTimeMarginIndex;
        long cheflyServiceAreaIndex;

        PreferenceColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed up is the number of columns registered below; adding a field means
            // raising it together with the property count given to the Builder in
            // createExpectedObjectSchemaInfo.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Preference");
            // Each call finds the named column in the "Preference" object schema and returns its
            // index; for every field here the Java name and the column name are the same string.
            this.drawerBackgroundIndex = addColumnDetails("mDrawerBackground", "mDrawerBackground", objectSchemaInfo);
            this.loginBackgroundIndex = addColumnDetails("mLoginBackground", "mLoginBackground", objectSchemaInfo);
            this.serviceAreaIndex = addColumnDetails("mServiceArea", "mServiceArea", objectSchemaInfo);
            this.closingAlertMarginIndex = addColumnDetails("mClosingAlertMargin", "mClosingAlertMargin", objectSchemaInfo);
            this.closingTimeMarginIndex = addColumnDetails("mClosingTimeMargin", "mClosingTimeMargin", objectSchemaInfo);
            this.cheflyServiceAreaIndex = addColumnDetails("mCheflyServiceArea", "mCheflyServiceArea", objectSchemaInfo);
        }

        /**
         * Overwrites all six indices of dst with those of src, field by field; a new index field
         * has to be added here too, or it would keep its old value after a copy.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final PreferenceColumnInfo srcInfo = (PreferenceColumnInfo) src;
            final PreferenceColumnInfo dstInfo = (PreferenceColumnInfo) dst;
            dstInfo.drawerBackgroundIndex = srcInfo.drawerBackgroundIndex;
            dstInfo.loginBackgroundIndex = srcInfo.loginBackgroundIndex;
            dstInfo.serviceAreaIndex = srcInfo.serviceAreaIndex;
            dstInfo.closingAlertMarginIndex = srcInfo.closingAlertMarginIndex;
            dstInfo.closingTimeMarginIndex = srcInfo.closingTimeMarginIndex;
            dstInfo.cheflyServiceAreaIndex = srcInfo.cheflyServiceAreaIndex;
        }
    }

    /**
     * Column indices for the Realm this proxy's row lives in; set once by
     * realm$injectObjectContext and read by every accessor.
     */
    private PreferenceColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; then holds the owning Realm, the row, and the
     * default-value and excluded-field settings the setters consult. It is never replaced
     * afterwards, which is what makes a second injection a no-op.
     */
    private ProxyState<com.solbenor.gcm.model.config.Preference> proxyState;
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * This body dereferences proxyState, so injection must already have happened when it runs.
     * Marking construction finished switches every setter from the default-value branch to the
     * checked write-through branch.
     */
    PreferenceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Realm, row, column info, default-value flag and excluded fields all come from the
        // context in BaseRealm.objectContext at the moment of the first injection.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PreferenceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.solbenor.gcm.model.config.Preference>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mDrawerBackground() {
        // checkIfValid runs before the row is touched, so a read on a closed or otherwise invalid
        // Realm fails at this point instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.drawerBackgroundIndex);
    }

    /**
     * Two phases. While the proxy is under construction, a write is dropped unless the context
     * accepts default values; if it does, the value goes through the Table with the trailing true
     * flagging it as a default. After construction the Realm is checked first, then the value goes
     * to the row, with null routed to setNull since the column is nullable.
     */
    @Override
    public void realmSet$mDrawerBackground(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops writes made during construction. For example copy calls
            // createObjectInternal with false, so any value assigned while the object is being
            // built is ignored, and only the six values copied afterwards end up in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.drawerBackgroundIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.drawerBackgroundIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.drawerBackgroundIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.drawerBackgroundIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mLoginBackground() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loginBackgroundIndex);
    }

    /**
     * Same two-phase write as realmSet$mDrawerBackground, on the loginBackgroundIndex column.
     */
    @Override
    public void realmSet$mLoginBackground(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loginBackgroundIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.loginBackgroundIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loginBackgroundIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.loginBackgroundIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mServiceArea() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serviceAreaIndex);
    }

    /**
     * Same two-phase write as realmSet$mDrawerBackground, on the serviceAreaIndex column.
     */
    @Override
    public void realmSet$mServiceArea(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serviceAreaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.serviceAreaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serviceAreaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serviceAreaIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mClosingAlertMargin() {
        proxyState.getRealm$realm().checkIfValid();
        // The stored long is narrowed with (int), which keeps only its low 32 bits; a stored
        // 4294967301 (2^32 + 5) would read back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.closingAlertMarginIndex);
    }

    /**
     * No null branch is needed because an int cannot be null; the int widens to the long column
     * value without loss.
     */
    @Override
    public void realmSet$mClosingAlertMargin(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.closingAlertMarginIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.closingAlertMarginIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mClosingTimeMargin() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from long with (int) exactly like realmGet$mClosingAlertMargin.
        return (int) proxyState.getRow$realm().getLong(columnInfo.closingTimeMarginIndex);
    }

    /**
     * Same default-value handling as the other setters, without a null branch.
     */
    @Override
    public void realmSet$mClosingTimeMargin(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.closingTimeMarginIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.closingTimeMarginIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mCheflyServiceArea() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cheflyServiceAreaIndex);
    }

    /**
     * Same two-phase write as realmSet$mDrawerBackground, on the cheflyServiceAreaIndex column.
     */
    @Override
    public void realmSet$mCheflyServiceArea(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cheflyServiceAreaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cheflyServiceAreaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cheflyServiceAreaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cheflyServiceAreaIndex, value);
    }

    /**
     * Describes the table layout this class expects: 6 persisted properties and 0 computed ones.
     * The three flags after the type are primary key, indexed and required; only the two INTEGER
     * columns are required, which is why the JSON readers refuse null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Preference", 6, 0);
        builder.addPersistedProperty("mDrawerBackground", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mLoginBackground", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mServiceArea", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mClosingAlertMargin", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mClosingTimeMargin", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mCheflyServiceArea", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new PreferenceColumnInfo, resolving all indices against the given schema.
     */
    public static PreferenceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PreferenceColumnInfo(schemaInfo);
    }

    /**
     * Creates the managed object first, accepting default values and excluding no fields, then
     * sets only the keys present in json. A key that is absent leaves that column as the new row
     * received it. A key that is present with JSON null clears a string field.
     */
    public static com.solbenor.gcm.model.config.Preference createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com.solbenor.gcm.model.config.Preference obj = realm.createObjectInternal(com.solbenor.gcm.model.config.Preference.class, true, excludeFields);
        final PreferenceRealmProxyInterface objProxy = (PreferenceRealmProxyInterface) obj;
        if (json.has("mDrawerBackground")) {
            if (json.isNull("mDrawerBackground")) {
                objProxy.realmSet$mDrawerBackground(null);
            } else {
                objProxy.realmSet$mDrawerBackground((String) json.getString("mDrawerBackground"));
            }
        }
        if (json.has("mLoginBackground")) {
            if (json.isNull("mLoginBackground")) {
                objProxy.realmSet$mLoginBackground(null);
            } else {
                objProxy.realmSet$mLoginBackground((String) json.getString("mLoginBackground"));
            }
        }
        if (json.has("mServiceArea")) {
            if (json.isNull("mServiceArea")) {
                objProxy.realmSet$mServiceArea(null);
            } else {
                objProxy.realmSet$mServiceArea((String) json.getString("mServiceArea"));
            }
        }
        if (json.has("mClosingAlertMargin")) {
            if (json.isNull("mClosingAlertMargin")) {
                // A JSON null for a required int throws; by then the object already exists in the
                // Realm and any fields earlier in this method have been set.
                throw new IllegalArgumentException("Trying to set non-nullable field 'mClosingAlertMargin' to null.");
            } else {
                // org.json's getInt also accepts a number written as a JSON string or as a double,
                // and a fractional value is truncated toward zero, so 7.9 becomes 7.
                objProxy.realmSet$mClosingAlertMargin((int) json.getInt("mClosingAlertMargin"));
            }
        }
        if (json.has("mClosingTimeMargin")) {
            if (json.isNull("mClosingTimeMargin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mClosingTimeMargin' to null.");
            } else {
                objProxy.realmSet$mClosingTimeMargin((int) json.getInt("mClosingTimeMargin"));
            }
        }
        if (json.has("mCheflyServiceArea")) {
            if (json.isNull("mCheflyServiceArea")) {
                objProxy.realmSet$mCheflyServiceArea(null);
            } else {
                objProxy.realmSet$mCheflyServiceArea((String) json.getString("mCheflyServiceArea"));
            }
        }
        return obj;
    }

    /**
     * Parses into a Preference made with new, outside the Realm, and copies it in with copyToRealm
     * only after the closing brace has been read. An exception during parsing therefore returns
     * before anything reaches the Realm.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.solbenor.gcm.model.config.Preference createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.solbenor.gcm.model.config.Preference obj = new com.solbenor.gcm.model.config.Preference();
        final PreferenceRealmProxyInterface objProxy = (PreferenceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("mDrawerBackground")) {
                // peek chooses the branch without consuming the token; on a null the token still
                // has to be consumed with skipValue, or the reader would stay on it and the next
                // nextName would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mDrawerBackground((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mDrawerBackground(null);
                }
            } else if (name.equals("mLoginBackground")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mLoginBackground((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mLoginBackground(null);
                }
            } else if (name.equals("mServiceArea")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mServiceArea((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mServiceArea(null);
                }
            } else if (name.equals("mClosingAlertMargin")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the value cannot be read as an int, so out-of-range or
                    // fractional numbers abort the parse.
                    objProxy.realmSet$mClosingAlertMargin((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception still ends the parse
                    // and copyToRealm is never reached.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mClosingAlertMargin' to null.");
                }
            } else if (name.equals("mClosingTimeMargin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mClosingTimeMargin((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mClosingTimeMargin' to null.");
                }
            } else if (name.equals("mCheflyServiceArea")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mCheflyServiceArea((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mCheflyServiceArea(null);
                }
            } else {
                // Unknown names have their whole value skipped, nested objects and arrays
                // included, so extra keys in the input are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm at the same path is returned unchanged. A managed
     * object whose Realm belongs to another thread is rejected. Any other object, unmanaged or
     * from a different file on this thread, is returned from cache when already copied, else
     * copied.
     */
    public static com.solbenor.gcm.model.config.Preference copyOrUpdate(Realm realm, com.solbenor.gcm.model.config.Preference object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread is
                // refused even when both Realms use the same file.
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
            return (com.solbenor.gcm.model.config.Preference) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and fills all six fields from the source's getters, returning an
     * existing copy from cache when this source was copied earlier in the same operation.
     */
    public static com.solbenor.gcm.model.config.Preference copy(Realm realm, com.solbenor.gcm.model.config.Preference newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.solbenor.gcm.model.config.Preference) cachedRealmObject;
        }

        // the new object takes no default values; every field is copied from the source below.
        com.solbenor.gcm.model.config.Preference realmObject = realm.createObjectInternal(com.solbenor.gcm.model.config.Preference.class, false, Collections.<String>emptyList());
        // The new object is cached before any field is copied, so a lookup of the same source
        // later in this copy operation reuses this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        PreferenceRealmProxyInterface realmObjectSource = (PreferenceRealmProxyInterface) newObject;
        PreferenceRealmProxyInterface realmObjectCopy = (PreferenceRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$mDrawerBackground(realmObjectSource.realmGet$mDrawerBackground());
        realmObjectCopy.realmSet$mLoginBackground(realmObjectSource.realmGet$mLoginBackground());
        realmObjectCopy.realmSet$mServiceArea(realmObjectSource.realmGet$mServiceArea());
        realmObjectCopy.realmSet$mClosingAlertMargin(realmObjectSource.realmGet$mClosingAlertMargin());
        realmObjectCopy.realmSet$mClosingTimeMargin(realmObjectSource.realmGet$mClosingTimeMargin());
        realmObjectCopy.realmSet$mCheflyServiceArea(realmObjectSource.realmGet$mCheflyServiceArea());
        return realmObject;
    }

    /**
     * Writes the object into a new row through native table calls without creating a proxy, then
     * returns the row index. An object already managed by a Realm at this path is not written
     * again; its existing index is returned.
     */
    public static long insert(Realm realm, com.solbenor.gcm.model.config.Preference object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solbenor.gcm.model.config.Preference.class);
        long tableNativePtr = table.getNativePtr();
        PreferenceColumnInfo columnInfo = (PreferenceColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.Preference.class);
        // The new row is recorded in cache before its fields are set, keyed by the source object.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        PreferenceRealmProxyInterface objectPreference = (PreferenceRealmProxyInterface) object;
        String realmGet$mDrawerBackground = objectPreference.realmGet$mDrawerBackground();
        // Null strings are simply not written, so the column keeps whatever the freshly created
        // row holds; the two ints are always written.
        if (realmGet$mDrawerBackground != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.drawerBackgroundIndex, rowIndex, realmGet$mDrawerBackground, false);
        }
        String realmGet$mLoginBackground = objectPreference.realmGet$mLoginBackground();
        if (realmGet$mLoginBackground != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginBackgroundIndex, rowIndex, realmGet$mLoginBackground, false);
        }
        String realmGet$mServiceArea = objectPreference.realmGet$mServiceArea();
        if (realmGet$mServiceArea != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceAreaIndex, rowIndex, realmGet$mServiceArea, false);
        }
        int realmGet$mClosingAlertMargin = objectPreference.realmGet$mClosingAlertMargin();
        Table.nativeSetLong(tableNativePtr, columnInfo.closingAlertMarginIndex, rowIndex, realmGet$mClosingAlertMargin, false);
        int realmGet$mClosingTimeMargin = objectPreference.realmGet$mClosingTimeMargin();
        Table.nativeSetLong(tableNativePtr, columnInfo.closingTimeMarginIndex, rowIndex, realmGet$mClosingTimeMargin, false);
        String realmGet$mCheflyServiceArea = objectPreference.realmGet$mCheflyServiceArea();
        if (realmGet$mCheflyServiceArea != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cheflyServiceAreaIndex, rowIndex, realmGet$mCheflyServiceArea, false);
        }
        return rowIndex;
    }

    /**
     * Writes each object like the single insert, but fetches the table, its native pointer and the
     * column info once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solbenor.gcm.model.config.Preference.class);
        long tableNativePtr = table.getNativePtr();
        PreferenceColumnInfo columnInfo = (PreferenceColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.Preference.class);
        com.solbenor.gcm.model.config.Preference object = null;
        while (objects.hasNext()) {
            object = (com.solbenor.gcm.model.config.Preference) objects.next();
            // Objects already in cache are skipped, so an object that occurs twice in the iterator
            // produces one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already managed by this Realm gets its existing row index recorded
                // instead of a new row.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            PreferenceRealmProxyInterface objectPreference = (PreferenceRealmProxyInterface) object;
            String realmGet$mDrawerBackground = objectPreference.realmGet$mDrawerBackground();
            if (realmGet$mDrawerBackground != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.drawerBackgroundIndex, rowIndex, realmGet$mDrawerBackground, false);
            }
            String realmGet$mLoginBackground = objectPreference.realmGet$mLoginBackground();
            if (realmGet$mLoginBackground != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loginBackgroundIndex, rowIndex, realmGet$mLoginBackground, false);
            }
            String realmGet$mServiceArea = objectPreference.realmGet$mServiceArea();
            if (realmGet$mServiceArea != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serviceAreaIndex, rowIndex, realmGet$mServiceArea, false);
            }
            int realmGet$mClosingAlertMargin = objectPreference.realmGet$mClosingAlertMargin();
            Table.nativeSetLong(tableNativePtr, columnInfo.closingAlertMarginIndex, rowIndex, realmGet$mClosingAlertMargin, false);
            int realmGet$mClosingTimeMargin = objectPreference.realmGet$mClosingTimeMargin();
            Table.nativeSetLong(tableNativePtr, columnInfo.closingTimeMarginIndex, rowIndex, realmGet$mClosingTimeMargin, false);
            String realmGet$mCheflyServiceArea = objectPreference.realmGet$mCheflyServiceArea();
            if (realmGet$mCheflyServiceArea != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cheflyServiceAreaIndex, rowIndex, realmGet$mCheflyServiceArea, false);
            }
        }
    }

    /**
     * Like insert it creates a new row for each object not already managed by a Realm at this
     * path, but every field is written: null strings become explicit nulls through nativeSetNull
     * instead of being left as the new row has them.
     */
    public static long insertOrUpdate(Realm realm, com.solbenor.gcm.model.config.Preference object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solbenor.gcm.model.config.Preference.class);
        long tableNativePtr = table.getNativePtr();
        PreferenceColumnInfo columnInfo = (PreferenceColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.Preference.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        PreferenceRealmProxyInterface objectPreference = (PreferenceRealmProxyInterface) object;
        String realmGet$mDrawerBackground = objectPreference.realmGet$mDrawerBackground();
        if (realmGet$mDrawerBackground != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.drawerBackgroundIndex, rowIndex, realmGet$mDrawerBackground, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.drawerBackgroundIndex, rowIndex, false);
        }
        String realmGet$mLoginBackground = objectPreference.realmGet$mLoginBackground();
        if (realmGet$mLoginBackground != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginBackgroundIndex, rowIndex, realmGet$mLoginBackground, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loginBackgroundIndex, rowIndex, false);
        }
        String realmGet$mServiceArea = objectPreference.realmGet$mServiceArea();
        if (realmGet$mServiceArea != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceAreaIndex, rowIndex, realmGet$mServiceArea, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serviceAreaIndex, rowIndex, false);
        }
        int realmGet$mClosingAlertMargin = objectPreference.realmGet$mClosingAlertMargin();
        Table.nativeSetLong(tableNativePtr, columnInfo.closingAlertMarginIndex, rowIndex, realmGet$mClosingAlertMargin, false);
        int realmGet$mClosingTimeMargin = objectPreference.realmGet$mClosingTimeMargin();
        Table.nativeSetLong(tableNativePtr, columnInfo.closingTimeMarginIndex, rowIndex, realmGet$mClosingTimeMargin, false);
        String realmGet$mCheflyServiceArea = objectPreference.realmGet$mCheflyServiceArea();
        if (realmGet$mCheflyServiceArea != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cheflyServiceAreaIndex, rowIndex, realmGet$mCheflyServiceArea, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cheflyServiceAreaIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skipping rules as the batch insert: cached
     * objects are skipped and same-Realm objects have their existing index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solbenor.gcm.model.config.Preference.class);
        long tableNativePtr = table.getNativePtr();
        PreferenceColumnInfo columnInfo = (PreferenceColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.Preference.class);
        com.solbenor.gcm.model.config.Preference object = null;
        while (objects.hasNext()) {
            object = (com.solbenor.gcm.model.config.Preference) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            PreferenceRealmProxyInterface objectPreference = (PreferenceRealmProxyInterface) object;
            String realmGet$mDrawerBackground = objectPreference.realmGet$mDrawerBackground();
            // Each string field is written either as its value or as an explicit null, so no
            // column of the new row is left unwritten.
            if (realmGet$mDrawerBackground != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.drawerBackgroundIndex, rowIndex, realmGet$mDrawerBackground, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.drawerBackgroundIndex, rowIndex, false);
            }
            String realmGet$mLoginBackground = objectPreference.realmGet$mLoginBackground();
            if (realmGet$mLoginBackground != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loginBackgroundIndex, rowIndex, realmGet$mLoginBackground, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.loginBackgroundIndex, rowIndex, false);
            }
            String realmGet$mServiceArea = objectPreference.realmGet$mServiceArea();
            if (realmGet$mServiceArea != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serviceAreaIndex, rowIndex, realmGet$mServiceArea, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serviceAreaIndex, rowIndex, false);
            }
            int realmGet$mClosingAlertMargin = objectPreference.realmGet$mClosingAlertMargin();
            Table.nativeSetLong(tableNativePtr, columnInfo.closingAlertMarginIndex, rowIndex, realmGet$mClosingAlertMargin, false);
            int realmGet$mClosingTimeMargin = objectPreference.realmGet$mClosingTimeMargin();
            Table.nativeSetLong(tableNativePtr, columnInfo.closingTimeMarginIndex, rowIndex, realmGet$mClosingTimeMargin, false);
            String realmGet$mCheflyServiceArea = objectPreference.realmGet$mCheflyServiceArea();
            if (realmGet$mCheflyServiceArea != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cheflyServiceAreaIndex, rowIndex, realmGet$mCheflyServiceArea, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cheflyServiceAreaIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null for a null input or once currentDepth exceeds maxDepth; with maxDepth 0, a call
     * at depth 0 copies and a call at depth 1 returns null. The cache maps each managed object to
     * its plain copy and the shallowest depth it was met at. Example: copied first at depth 2 and
     * met again at depth 1, the copy is refilled and minDepth becomes 1; met later at depth 3, it
     * is returned untouched.
     */
    public static com.solbenor.gcm.model.config.Preference createDetachedCopy(com.solbenor.gcm.model.config.Preference realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solbenor.gcm.model.config.Preference unmanagedCopy;
        if (cachedObject == null) {
            unmanagedCopy = new com.solbenor.gcm.model.config.Preference();
            // The new copy is cached before its fields are filled, with currentDepth as its first
            // minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
        } else {
            // Reuse the cached copy as is, unless it was met deeper than now; then refill it at this depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.solbenor.gcm.model.config.Preference) cachedObject.object;
            }
            unmanagedCopy = (com.solbenor.gcm.model.config.Preference) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        PreferenceRealmProxyInterface unmanagedCopyPreference = (PreferenceRealmProxyInterface) unmanagedCopy;
        PreferenceRealmProxyInterface realmObjectSourcePreference = (PreferenceRealmProxyInterface) realmObject;
        // All six values are read from the managed source here, so the returned copy holds them
        // after the Realm is closed.
        unmanagedCopyPreference.realmSet$mDrawerBackground(realmObjectSourcePreference.realmGet$mDrawerBackground());
        unmanagedCopyPreference.realmSet$mLoginBackground(realmObjectSourcePreference.realmGet$mLoginBackground());
        unmanagedCopyPreference.realmSet$mServiceArea(realmObjectSourcePreference.realmGet$mServiceArea());
        unmanagedCopyPreference.realmSet$mClosingAlertMargin(realmObjectSourcePreference.realmGet$mClosingAlertMargin());
        unmanagedCopyPreference.realmSet$mClosingTimeMargin(realmObjectSourcePreference.realmGet$mClosingTimeMargin());
        unmanagedCopyPreference.realmSet$mCheflyServiceArea(realmObjectSourcePreference.realmGet$mCheflyServiceArea());

        return unmanagedCopy;
    }

    /**
     * An object that is no longer valid prints "Invalid object" without calling any getter.
     * Otherwise each field appears as {name:value}, joined by commas inside "Preference = proxy["
     * and "]", with a null string printed as the text null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Preference = proxy[");
        stringBuilder.append("{mDrawerBackground:");
        stringBuilder.append(realmGet$mDrawerBackground() != null ? realmGet$mDrawerBackground() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLoginBackground:");
        stringBuilder.append(realmGet$mLoginBackground() != null ? realmGet$mLoginBackground() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mServiceArea:");
        stringBuilder.append(realmGet$mServiceArea() != null ? realmGet$mServiceArea() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mClosingAlertMargin:");
        stringBuilder.append(realmGet$mClosingAlertMargin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mClosingTimeMargin:");
        stringBuilder.append(realmGet$mClosingTimeMargin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCheflyServiceArea:");
        stringBuilder.append(realmGet$mCheflyServiceArea() != null ? realmGet$mCheflyServiceArea() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run.
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its field values: Realm path, table name and row
     * index, combined with the usual 17 and 31 multipliers. The long row index is folded to an int
     * by XORing its halves; 5 stays 5, while 4294967297 (2^32 + 1) gives 1 XOR 1 in the low bits
     * and folds to 0.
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
     * Two proxies are equal when they point at the same row index of the same table in a Realm at
     * the same path, whatever their field values. This matches the inputs of hashCode, so equal
     * proxies hash alike. Any other class, including the plain model class, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison rather than instanceof, so a plain Preference never equals a proxy
        // even if its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        PreferenceRealmProxy aPreference = (PreferenceRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aPreference.proxyState.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPreference.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aPreference.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same name that the schema lookup and the Builder above use for the table.
     */
    public static String getSimpleClassName() {
        return "Preference";
    }

}
