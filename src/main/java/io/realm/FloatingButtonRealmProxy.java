/*
 * Maps a SplashBanner model onto rows of the "FloatingButton" table in a Realm database, so
 * reading or writing any of its three string fields goes straight to the stored row. ColumnInfo
 * looks up each field's column index in the schema. realm$injectObjectContext binds an instance to
 * its realm, row and column indices from the current thread's object context, and every getter and
 * setter then works through that shared proxyState. Static helpers move data in and out: JSON
 * objects and streams become managed objects, copy and copyOrUpdate turn unmanaged objects into
 * managed ones, the insert variants write rows through native table calls, and createDetachedCopy
 * builds unmanaged copies. A cache map passed through these helpers makes each source object map
 * to a single result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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

@SuppressWarnings("all")
public class FloatingButtonRealmProxy extends com.solbenor.gcm.model.config.SplashBanner
    implements RealmObjectProxy, FloatingButtonRealmProxyInterface {

    /**
     * Holds the column index of each of the three fields as found in the schema, so accessors
     * address columns by index rather than by name.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        long mImageIndex;
        long mUrlIndex;
        long mSignUpImageIndex;

        ColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity for three column entries, one for each field registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FloatingButton");
            this.mImageIndex = addColumnDetails("mImage", "mImage", objectSchemaInfo);
            this.mUrlIndex = addColumnDetails("mUrl", "mUrl", objectSchemaInfo);
            this.mSignUpImageIndex = addColumnDetails("mSignUpImage", "mSignUpImage", objectSchemaInfo);
        }

        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final ColumnInfo src = (ColumnInfo) rawSrc;
            final ColumnInfo dst = (ColumnInfo) rawDst;
            dst.mImageIndex = src.mImageIndex;
            dst.mUrlIndex = src.mUrlIndex;
            dst.mSignUpImageIndex = src.mSignUpImageIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every instance; getExpectedObjectSchemaInfo
     * hands out this same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a check.
     */
    private ColumnInfo columnInfo;
    private ProxyState<com.solbenor.gcm.model.config.SplashBanner> proxyState;

    FloatingButtonRealmProxy() {
        // Ends the construction phase, so later setter calls skip the under-construction branch
        // and take the checked write path.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this instance to the realm, row, column indices, default-value flag and excluded
     * fields held in the current thread's object context. It takes effect once: a later call finds
     * proxyState already set and returns without changing anything.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.solbenor.gcm.model.config.SplashBanner>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mImage() {
        // Fails before touching the row if the owning realm is no longer valid for use.
        proxyState.getRealm$realm().checkIfValid();
        // A null column value comes back as null, since the column may hold null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mImageIndex);
    }

    @Override
    public void realmSet$mImage(String value) {
        // While the object is still being built, a write goes through the table with the default
        // flag set, or is dropped entirely when the context rejects default values, so values
        // assigned during construction never reach the row in that case.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mImageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mImageIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, each write first checks the realm, then stores either null or the
        // string in the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mImageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mImageIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mUrlIndex);
    }

    @Override
    public void realmSet$mUrl(String value) {
        // Same two-phase write as realmSet$mImage, aimed at the mUrl column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mUrlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mSignUpImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mSignUpImageIndex);
    }

    @Override
    public void realmSet$mSignUpImage(String value) {
        // Same two-phase write as realmSet$mImage, aimed at the mSignUpImage column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mSignUpImageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mSignUpImageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mSignUpImageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mSignUpImageIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the expected "FloatingButton" table: three persisted STRING properties with
        // the same names that ColumnInfo looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FloatingButton", 3, 0);
        builder.addPersistedProperty("mImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mSignUpImage", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Built from the schema of the realm actually opened, so the column indices match that file.
     */
    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FloatingButton";
    }

    /**
     * Creates a new managed object with default values accepted, then sets only the keys present
     * in json. A key holding JSON null stores null, and an absent key leaves that column as it was
     * created.
     */
    public static com.solbenor.gcm.model.config.SplashBanner createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.solbenor.gcm.model.config.SplashBanner obj = realm.createObjectInternal(com.solbenor.gcm.model.config.SplashBanner.class, true, excludeFields);
        final FloatingButtonRealmProxyInterface objProxy = (FloatingButtonRealmProxyInterface) obj;
        if (json.has("mImage")) {
            if (json.isNull("mImage")) {
                objProxy.realmSet$mImage(null);
            } else {
                objProxy.realmSet$mImage((String) json.getString("mImage"));
            }
        }
        if (json.has("mUrl")) {
            if (json.isNull("mUrl")) {
                objProxy.realmSet$mUrl(null);
            } else {
                objProxy.realmSet$mUrl((String) json.getString("mUrl"));
            }
        }
        if (json.has("mSignUpImage")) {
            if (json.isNull("mSignUpImage")) {
                objProxy.realmSet$mSignUpImage(null);
            } else {
                objProxy.realmSet$mSignUpImage((String) json.getString("mSignUpImage"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged SplashBanner and only then copies it
     * into the realm, so a read failure partway through leaves the realm untouched.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.solbenor.gcm.model.config.SplashBanner createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.solbenor.gcm.model.config.SplashBanner obj = new com.solbenor.gcm.model.config.SplashBanner();
        final FloatingButtonRealmProxyInterface objProxy = (FloatingButtonRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mImage((String) reader.nextString());
                } else {
                    // The null token still has to be consumed so the reader moves on to the next
                    // name.
                    reader.skipValue();
                    objProxy.realmSet$mImage(null);
                }
            } else if (name.equals("mUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mUrl(null);
                }
            } else if (name.equals("mSignUpImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mSignUpImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mSignUpImage(null);
                }
            } else {
                // Unknown keys are skipped with their whole value, keeping the reader positioned
                // at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is already managed by a realm at the same path, rejects a
     * managed object from a realm on another thread, and otherwise returns the cached copy or
     * makes a new one. A managed object from a different file on the same thread is copied.
     */
    public static com.solbenor.gcm.model.config.SplashBanner copyOrUpdate(Realm realm, com.solbenor.gcm.model.config.SplashBanner object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path, so a cross-thread object fails even when it points at
                // the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.solbenor.gcm.model.config.SplashBanner) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row with default values rejected, registers it in the cache before
     * filling it, and copies the three strings through the accessors, so any later lookup of the
     * same source in this operation gets this row.
     */
    public static com.solbenor.gcm.model.config.SplashBanner copy(Realm realm, com.solbenor.gcm.model.config.SplashBanner newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.solbenor.gcm.model.config.SplashBanner) cachedRealmObject;
        } else {
            // rejecting default values
            com.solbenor.gcm.model.config.SplashBanner realmObject = realm.createObjectInternal(com.solbenor.gcm.model.config.SplashBanner.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            FloatingButtonRealmProxyInterface realmObjectSource = (FloatingButtonRealmProxyInterface) newObject;
            FloatingButtonRealmProxyInterface realmObjectCopy = (FloatingButtonRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$mImage(realmObjectSource.realmGet$mImage());
            realmObjectCopy.realmSet$mUrl(realmObjectSource.realmGet$mUrl());
            realmObjectCopy.realmSet$mSignUpImage(realmObjectSource.realmGet$mSignUpImage());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls and returns its row index. An object
     * already managed at this realm's path just yields its existing index, and no row is added.
     */
    public static long insert(Realm realm, com.solbenor.gcm.model.config.SplashBanner object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solbenor.gcm.model.config.SplashBanner.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.SplashBanner.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$mImage = ((FloatingButtonRealmProxyInterface)object).realmGet$mImage();
        // Null fields are not written, leaving the new row's column at its initial value.
        if (realmGet$mImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mImageIndex, rowIndex, realmGet$mImage, false);
        }
        String realmGet$mUrl = ((FloatingButtonRealmProxyInterface)object).realmGet$mUrl();
        if (realmGet$mUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUrlIndex, rowIndex, realmGet$mUrl, false);
        }
        String realmGet$mSignUpImage = ((FloatingButtonRealmProxyInterface)object).realmGet$mSignUpImage();
        if (realmGet$mSignUpImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSignUpImageIndex, rowIndex, realmGet$mSignUpImage, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. Objects already in cache are skipped, objects managed at this realm's
     * path are recorded with their existing index, and each of the rest gets a new row. The table,
     * its native pointer and the column info are fetched once for the whole loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solbenor.gcm.model.config.SplashBanner.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.SplashBanner.class);
        com.solbenor.gcm.model.config.SplashBanner object = null;
        while (objects.hasNext()) {
            object = (com.solbenor.gcm.model.config.SplashBanner) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$mImage = ((FloatingButtonRealmProxyInterface)object).realmGet$mImage();
            if (realmGet$mImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mImageIndex, rowIndex, realmGet$mImage, false);
            }
            String realmGet$mUrl = ((FloatingButtonRealmProxyInterface)object).realmGet$mUrl();
            if (realmGet$mUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mUrlIndex, rowIndex, realmGet$mUrl, false);
            }
            String realmGet$mSignUpImage = ((FloatingButtonRealmProxyInterface)object).realmGet$mSignUpImage();
            if (realmGet$mSignUpImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mSignUpImageIndex, rowIndex, realmGet$mSignUpImage, false);
            }
        }
    }

    /**
     * Same as the single insert, except that a null field is written explicitly as null instead of
     * being left untouched.
     */
    public static long insertOrUpdate(Realm realm, com.solbenor.gcm.model.config.SplashBanner object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solbenor.gcm.model.config.SplashBanner.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.SplashBanner.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$mImage = ((FloatingButtonRealmProxyInterface)object).realmGet$mImage();
        if (realmGet$mImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mImageIndex, rowIndex, realmGet$mImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mImageIndex, rowIndex, false);
        }
        String realmGet$mUrl = ((FloatingButtonRealmProxyInterface)object).realmGet$mUrl();
        if (realmGet$mUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUrlIndex, rowIndex, realmGet$mUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mUrlIndex, rowIndex, false);
        }
        String realmGet$mSignUpImage = ((FloatingButtonRealmProxyInterface)object).realmGet$mSignUpImage();
        if (realmGet$mSignUpImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSignUpImageIndex, rowIndex, realmGet$mSignUpImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mSignUpImageIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skipping rules as the bulk insert and the same
     * explicit null writes.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solbenor.gcm.model.config.SplashBanner.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.config.SplashBanner.class);
        com.solbenor.gcm.model.config.SplashBanner object = null;
        while (objects.hasNext()) {
            object = (com.solbenor.gcm.model.config.SplashBanner) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$mImage = ((FloatingButtonRealmProxyInterface)object).realmGet$mImage();
            if (realmGet$mImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mImageIndex, rowIndex, realmGet$mImage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mImageIndex, rowIndex, false);
            }
            String realmGet$mUrl = ((FloatingButtonRealmProxyInterface)object).realmGet$mUrl();
            if (realmGet$mUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mUrlIndex, rowIndex, realmGet$mUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mUrlIndex, rowIndex, false);
            }
            String realmGet$mSignUpImage = ((FloatingButtonRealmProxyInterface)object).realmGet$mSignUpImage();
            if (realmGet$mSignUpImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mSignUpImageIndex, rowIndex, realmGet$mSignUpImage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mSignUpImageIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, or returns null for a null input or once
     * currentDepth exceeds maxDepth. The cache keeps the shallowest depth each source was copied
     * at. A source met again at that depth or deeper returns the earlier copy. One met at a
     * shallower depth is refilled and its minDepth lowered: cached at depth 2 and met again at
     * depth 1, the fields are copied again and minDepth becomes 1.
     */
    public static com.solbenor.gcm.model.config.SplashBanner createDetachedCopy(com.solbenor.gcm.model.config.SplashBanner realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solbenor.gcm.model.config.SplashBanner standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new com.solbenor.gcm.model.config.SplashBanner();
            // Cached before the fields are filled, so the entry already exists for any later
            // visit.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.solbenor.gcm.model.config.SplashBanner)cachedObject.object;
            }
            standaloneObject = (com.solbenor.gcm.model.config.SplashBanner)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        FloatingButtonRealmProxyInterface standaloneObjectProxy = (FloatingButtonRealmProxyInterface) standaloneObject;
        FloatingButtonRealmProxyInterface realmObjectSource = (FloatingButtonRealmProxyInterface) realmObject;

        standaloneObjectProxy.realmSet$mImage(realmObjectSource.realmGet$mImage());
        standaloneObjectProxy.realmSet$mUrl(realmObjectSource.realmGet$mUrl());
        standaloneObjectProxy.realmSet$mSignUpImage(realmObjectSource.realmGet$mSignUpImage());
        return standaloneObject;
    }

    /**
     * Formats the three fields, writing a null one as the word null, e.g. FloatingButton =
     * proxy[{mImage:a.png},{mUrl:null},{mSignUpImage:b.png}]; an invalid object prints only
     * "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FloatingButton = proxy[");
        stringBuilder.append("{mImage:");
        stringBuilder.append(realmGet$mImage() != null ? realmGet$mImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUrl:");
        stringBuilder.append(realmGet$mUrl() != null ? realmGet$mUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSignUpImage:");
        stringBuilder.append(realmGet$mSignUpImage() != null ? realmGet$mSignUpImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding set by realm$injectObjectContext; it is null until that method has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values equals compares, so
     * equal proxies always share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; an index below
        // 2^32, such as 7, contributes just 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the same realm file, whatever their field contents.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FloatingButtonRealmProxy aFloatingButton = (FloatingButtonRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFloatingButton.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFloatingButton.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aFloatingButton.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
