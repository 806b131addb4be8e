/*
 * Maps the Area model onto a persisted table of nine columns. A column-index holder resolves each
 * field's position from the schema, and the proxy's getters and setters read and write the current
 * row through those indices after checking that the owning Realm is still valid. Static helpers
 * build the expected schema, create managed objects from a JSONObject or a streamed JsonReader,
 * copy unmanaged objects into a Realm, insert rows directly through native table calls, and make
 * detached unmanaged copies. The per-instance proxyState and columnInfo must be filled by
 * realm$injectObjectContext before the constructor body or any accessor uses them. Equality and
 * hashing depend on Realm path, table name and row index, not on field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solbenor.gcm.model.config.Area;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaRealmProxy extends Area
    implements RealmObjectProxy, ServiceAreaProxyInterface {

    /**
     * Holds the table column index for each of the nine persisted fields; an instance is built
     * once per schema and shared by every proxy of that schema through realm$injectObjectContext.
     */
    static final class AreaColumnInfo extends ColumnInfo {
        long areaCodeIndex;
        long serviceAreaIndex;
        long startIndex;
        long endIndex;
        long useDeliveryDistanceIndex;
        long useDeliveryTimeIndex;
        long deliveryDistanceFloatIndex;
        long deliveryTimeIndex;
        long deliveryTimeMessageIndex;

        /**
         * Resolves each index by looking up the column of the same name in the "Area" object
         * schema; the capacity of 9 passed to the superclass matches the nine addColumnDetails
         * calls that follow, so adding a field means changing both.
         */
        AreaColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            // Every lookup below reads from this one object schema, so a schema without an "Area"
            // entry cannot yield usable indices.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Area");
            // Both name arguments are the same string because the Java field name and the stored
            // column name are identical for every field of this model.
            this.areaCodeIndex = addColumnDetails("mAreaCode", "mAreaCode", objectSchemaInfo);
            this.serviceAreaIndex = addColumnDetails("mServiceArea", "mServiceArea", objectSchemaInfo);
            this.startIndex = addColumnDetails("mStart", "mStart", objectSchemaInfo);
            this.endIndex = addColumnDetails("mEnd", "mEnd", objectSchemaInfo);
            this.useDeliveryDistanceIndex = addColumnDetails("mUseDeliveryDistance", "mUseDeliveryDistance", objectSchemaInfo);
            this.useDeliveryTimeIndex = addColumnDetails("mUseDeliveryTime", "mUseDeliveryTime", objectSchemaInfo);
            this.deliveryDistanceFloatIndex = addColumnDetails("mDeliveryDistanceFloat", "mDeliveryDistanceFloat", objectSchemaInfo);
            this.deliveryTimeIndex = addColumnDetails("mDeliveryTime", "mDeliveryTime", objectSchemaInfo);
            this.deliveryTimeMessageIndex = addColumnDetails("mDeliveryTimeMessage", "mDeliveryTimeMessage", objectSchemaInfo);
        }

        /**
         * Transfers all nine indices from src to dst; both arguments must be AreaColumnInfo,
         * otherwise the casts throw ClassCastException, and a field added to the class must also
         * be added here or dst keeps a stale index.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final AreaColumnInfo src1 = (AreaColumnInfo) src;
            final AreaColumnInfo dst1 = (AreaColumnInfo) dst;
            dst1.areaCodeIndex = src1.areaCodeIndex;
            dst1.serviceAreaIndex = src1.serviceAreaIndex;
            dst1.startIndex = src1.startIndex;
            dst1.endIndex = src1.endIndex;
            dst1.useDeliveryDistanceIndex = src1.useDeliveryDistanceIndex;
            dst1.useDeliveryTimeIndex = src1.useDeliveryTimeIndex;
            dst1.deliveryDistanceFloatIndex = src1.deliveryDistanceFloatIndex;
            dst1.deliveryTimeIndex = src1.deliveryTimeIndex;
            dst1.deliveryTimeMessageIndex = src1.deliveryTimeMessageIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * all callers see the same schema description.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
    /**
     * Column indices for the row this proxy points at; null until realm$injectObjectContext runs,
     * after which every getter and setter dereferences it.
     */
    private AreaColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the row, the construction flag and the default-value flag; null
     * until realm$injectObjectContext, which uses that null as its run-once guard.
     */
    private ProxyState<Area> proxyState;

    /**
     * Ends the construction phase, so from here on setters validate the Realm and write through
     * the row instead of taking the under-construction branch; proxyState must already be non-null
     * here or this line throws NullPointerException.
     */
    AreaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo at most once per instance: the null check makes repeat calls
     * no-ops, so a later call cannot swap the row or Realm of an existing proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Realm, row, column info, default-value flag and excluded fields all come from this one
        // context object, so they must describe the same row when it is read.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for an Area row; column info for another model
        // fails here with ClassCastException.
        columnInfo = (AreaColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Area>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }


    /**
     * Like every getter here, validates the Realm first so that reading from a closed or invalid
     * Realm raises an error instead of touching a dead row, then reads the column by its cached
     * index.
     */
    @Override
    public long realmGet$mAreaCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.areaCodeIndex);
    }

    /**
     * Setters follow one pattern: during construction the value is either dropped or written
     * through the table as a default, and after construction the Realm is validated and the row is
     * written directly.
     */
    @Override
    public void realmSet$mAreaCode(long value) {
        // While under construction and with default values rejected, the incoming value is
        // ignored, so field initialisers in the model cannot overwrite data already in the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction-time write goes through the row's table with the row index and
            // skips checkIfValid, because the object is still being set up inside an operation
            // that owns the row.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.areaCodeIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction every write first checks the Realm, so writing after the Realm is
        // closed fails before any change is attempted.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.areaCodeIndex, value);
    }

    /**
     * Boolean fields use the same read path as the long field, only with getBoolean on the
     * service-area column.
     */
    @Override
    public boolean realmGet$mServiceArea() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.serviceAreaIndex);
    }

    @Override
    public void realmSet$mServiceArea(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.serviceAreaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.serviceAreaIndex, value);
    }

    /**
     * String getters can return null because the three string columns are declared nullable in
     * buildSchemaInfo.
     */
    @Override
    public String realmGet$mStart() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startIndex);
    }

    /**
     * Unlike the primitive setters, string setters need a separate null branch, since a null value
     * must become a column null rather than a string write.
     */
    @Override
    public void realmSet$mStart(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null under construction is stored with setNull; passing null to setString is never
            // attempted.
            if (value == null) {
                row.getTable().setNull(columnInfo.startIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.startIndex, row.getIndex(), value, true);
            return;
        }

        // After construction the same null split applies, but through the row's own setNull and
        // setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startIndex, value);
    }

    /**
     * Reads the end string column; null is a valid result.
     */
    @Override
    public String realmGet$mEnd() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endIndex);
    }

    /**
     * Mirrors realmSet$mStart, differing only in the column index it writes.
     */
    @Override
    public void realmSet$mEnd(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.endIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endIndex, value);
    }

    /**
     * Reads the delivery-distance flag through the boolean column.
     */
    @Override
    public boolean realmGet$mUseDeliveryDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.useDeliveryDistanceIndex);
    }

    @Override
    public void realmSet$mUseDeliveryDistance(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.useDeliveryDistanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.useDeliveryDistanceIndex, value);
    }

    /**
     * Reads the delivery-time flag through the boolean column.
     */
    @Override
    public boolean realmGet$mUseDeliveryTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.useDeliveryTimeIndex);
    }

    @Override
    public void realmSet$mUseDeliveryTime(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.useDeliveryTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.useDeliveryTimeIndex, value);
    }

    /**
     * The float column is read as a float, so the value comes back exactly as it was stored by the
     * float setter.
     */
    @Override
    public float realmGet$mDeliveryDistanceFloat() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.deliveryDistanceFloatIndex);
    }

    /**
     * Writes through the float column; a double from JSON has already been narrowed to float by
     * the caller.
     */
    @Override
    public void realmSet$mDeliveryDistanceFloat(float value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.deliveryDistanceFloatIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.deliveryDistanceFloatIndex, value);
    }

    /**
     * The column holds a long, and the value is narrowed to int on read; because the only setter
     * takes an int, a value written here round-trips unchanged, e.g. 45 is stored as 45L and read
     * back as 45.
     */
    @Override
    public int realmGet$mDeliveryTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.deliveryTimeIndex);
    }

    /**
     * The int is widened to long for storage, so every int value fits in the column.
     */
    @Override
    public void realmSet$mDeliveryTime(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deliveryTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deliveryTimeIndex, value);
    }

    /**
     * Reads the nullable message string column.
     */
    @Override
    public String realmGet$mDeliveryTimeMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryTimeMessageIndex);
    }

    /**
     * Same null-aware pattern as the other string setters, targeting the message column.
     */
    @Override
    public void realmSet$mDeliveryTimeMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryTimeMessageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deliveryTimeMessageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryTimeMessageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deliveryTimeMessageIndex, value);
    }

    /**
     * Describes the table as nine persisted properties and no computed ones; names, order and
     * types here must agree with AreaColumnInfo and with the accessors, or index lookups and typed
     * reads will not line up.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Area", 9, 0);
        // The last flag is true for the six primitive fields and false for the three strings,
        // matching which keys the JSON readers allow to be null; the two flags before it are false
        // for every property.
        builder.addPersistedProperty("mAreaCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mServiceArea", RealmFieldType.BOOLEAN, false, false, true);
        // Declared not required, so this column accepts nulls, which the string setters rely on.
        builder.addPersistedProperty("mStart", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mEnd", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mUseDeliveryDistance", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("mUseDeliveryTime", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("mDeliveryDistanceFloat", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("mDeliveryTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mDeliveryTimeMessage", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema built at class load, not a new instance per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds fresh column info against the given schema; indices depend on that schema, not on the
     * static one above.
     */
    public static AreaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AreaColumnInfo(schemaInfo);
    }

    /**
     * Name of the table and object schema this proxy serves, the same "Area" used in
     * AreaColumnInfo and buildSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Area";
    }

    /**
     * Creates a new managed Area and copies over only the keys present in the JSON; absent keys
     * leave the row's value untouched, primitive keys set to null throw IllegalArgumentException,
     * and string keys set to null store a null.
     */
    public static Area createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists before any key is checked, so an exception thrown partway leaves a partly
        // filled object in the current write.
        Area obj = realm.createObjectInternal(Area.class, true, Collections.<String>emptyList());
        ServiceAreaProxyInterface objProxy = (ServiceAreaProxyInterface) obj;
        // has() is tested before isNull() so that a missing key and an explicit null are handled
        // differently: missing is skipped, null is rejected.
        if (json.has("mAreaCode")) {
            if (json.isNull("mAreaCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mAreaCode' to null.");
            }
            objProxy.realmSet$mAreaCode((long) json.getLong("mAreaCode"));
        }
        if (json.has("mServiceArea")) {
            if (json.isNull("mServiceArea")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mServiceArea' to null.");
            }
            objProxy.realmSet$mServiceArea((boolean) json.getBoolean("mServiceArea"));
        }
        // For nullable strings an explicit JSON null becomes a stored null instead of an error.
        if (json.has("mStart")) {
            if (json.isNull("mStart")) {
                objProxy.realmSet$mStart(null);
            } else {
                objProxy.realmSet$mStart((String) json.getString("mStart"));
            }
        }
        if (json.has("mEnd")) {
            if (json.isNull("mEnd")) {
                objProxy.realmSet$mEnd(null);
            } else {
                objProxy.realmSet$mEnd((String) json.getString("mEnd"));
            }
        }
        if (json.has("mUseDeliveryDistance")) {
            if (json.isNull("mUseDeliveryDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mUseDeliveryDistance' to null.");
            }
            objProxy.realmSet$mUseDeliveryDistance((boolean) json.getBoolean("mUseDeliveryDistance"));
        }
        if (json.has("mUseDeliveryTime")) {
            if (json.isNull("mUseDeliveryTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mUseDeliveryTime' to null.");
            }
            objProxy.realmSet$mUseDeliveryTime((boolean) json.getBoolean("mUseDeliveryTime"));
        }
        if (json.has("mDeliveryDistanceFloat")) {
            if (json.isNull("mDeliveryDistanceFloat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDeliveryDistanceFloat' to null.");
            }
            // JSON numbers arrive as double and are narrowed to float, so a value such as 1.1 is
            // stored as the nearest float rather than exactly.
            objProxy.realmSet$mDeliveryDistanceFloat((float) json.getDouble("mDeliveryDistanceFloat"));
        }
        if (json.has("mDeliveryTime")) {
            if (json.isNull("mDeliveryTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDeliveryTime' to null.");
            }
            // Read as int from the JSON value before the int setter widens it for storage.
            objProxy.realmSet$mDeliveryTime((int) json.getInt("mDeliveryTime"));
        }
        if (json.has("mDeliveryTimeMessage")) {
            if (json.isNull("mDeliveryTimeMessage")) {
                objProxy.realmSet$mDeliveryTimeMessage(null);
            } else {
                objProxy.realmSet$mDeliveryTimeMessage((String) json.getString("mDeliveryTimeMessage"));
            }
        }
        // Returns the managed object whose row was filled above.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged Area and only then copies it into the Realm, so
     * nothing is written if parsing fails partway; unknown keys are skipped, and a null for a
     * primitive field throws IllegalArgumentException.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Area createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain Area holds field values itself, so these setter calls do not touch any table.
        Area obj = new Area();
        ServiceAreaProxyInterface objProxy = (ServiceAreaProxyInterface) obj;
        // The reader must be positioned at the start of an object, otherwise beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys are matched by exact, case-sensitive string comparison; the first match in this
            // chain wins.
            if (name.equals("mAreaCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing so the reader is left past the
                    // offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mAreaCode' to null.");
                } else {
                    objProxy.realmSet$mAreaCode((long) reader.nextLong());
                }
            } else if (name.equals("mServiceArea")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mServiceArea' to null.");
                } else {
                    objProxy.realmSet$mServiceArea((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mStart")) {
                // Strings are read directly when present; a null token is skipped and recorded as
                // null instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mStart((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mStart(null);
                }
            } else if (name.equals("mEnd")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mEnd((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mEnd(null);
                }
            } else if (name.equals("mUseDeliveryDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mUseDeliveryDistance' to null.");
                } else {
                    objProxy.realmSet$mUseDeliveryDistance((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mUseDeliveryTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mUseDeliveryTime' to null.");
                } else {
                    objProxy.realmSet$mUseDeliveryTime((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mDeliveryDistanceFloat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDeliveryDistanceFloat' to null.");
                } else {
                    // nextDouble is narrowed to float, matching the JSONObject path.
                    objProxy.realmSet$mDeliveryDistanceFloat((float) reader.nextDouble());
                }
            } else if (name.equals("mDeliveryTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDeliveryTime' to null.");
                } else {
                    objProxy.realmSet$mDeliveryTime((int) reader.nextInt());
                }
            } else if (name.equals("mDeliveryTimeMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mDeliveryTimeMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mDeliveryTimeMessage(null);
                }
            } else {
                // Unknown keys have their value skipped so the next nextName call lands on a name
                // again, keeping the stream aligned.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; a caller reading an array of objects depends on this to move
        // to the next element.
        reader.endObject();
        // The unmanaged object is copied into the Realm and the managed result is returned, not
        // the local instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object as is when it is already managed by a Realm at the same path, rejects
     * objects managed on another thread, reuses a copy already recorded in the cache, and
     * otherwise makes a new managed copy.
     */
    public static Area copyOrUpdate(Realm realm, Area object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies can carry a Realm; plain Area instances skip straight to the cache lookup.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Thread identity is compared before paths, so an object from another thread is
                // rejected even when both Realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already copied during the current operation, so its managed
        // counterpart is returned instead of a second row.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (Area) realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates one managed row and copies all nine fields from the source through the accessor
     * interface, so the source can be either a plain Area or a proxy.
     */
    public static Area copy(Realm realm, Area newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Repeats the cache check because copy can also be reached without copyOrUpdate.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Area) realmObjectProxy;
        }

        // Default values are rejected for this new row, so only the values copied below end up in
        // it.
        Area realmObject = realm.createObjectInternal(Area.class, false, Collections.<String>emptyList());
        // The new object is recorded before its fields are filled, so any later lookup of the same
        // source in this operation finds it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ServiceAreaProxyInterface realmObjectSource = (ServiceAreaProxyInterface) newObject;
        ServiceAreaProxyInterface realmObjectCopy = (ServiceAreaProxyInterface) realmObject;

        // Each line reads from the source's getter and writes to the copy's setter; because
        // construction is finished, the copy's setters validate the Realm and write the row.
        realmObjectCopy.realmSet$mAreaCode(realmObjectSource.realmGet$mAreaCode());
        realmObjectCopy.realmSet$mServiceArea(realmObjectSource.realmGet$mServiceArea());
        realmObjectCopy.realmSet$mStart(realmObjectSource.realmGet$mStart());
        realmObjectCopy.realmSet$mEnd(realmObjectSource.realmGet$mEnd());
        realmObjectCopy.realmSet$mUseDeliveryDistance(realmObjectSource.realmGet$mUseDeliveryDistance());
        realmObjectCopy.realmSet$mUseDeliveryTime(realmObjectSource.realmGet$mUseDeliveryTime());
        realmObjectCopy.realmSet$mDeliveryDistanceFloat(realmObjectSource.realmGet$mDeliveryDistanceFloat());
        realmObjectCopy.realmSet$mDeliveryTime(realmObjectSource.realmGet$mDeliveryTime());
        realmObjectCopy.realmSet$mDeliveryTimeMessage(realmObjectSource.realmGet$mDeliveryTimeMessage());
        return realmObject;
    }

    /**
     * Writes one object as a new row through native table calls and returns its row index; an
     * object already managed in this Realm returns its existing index and nothing is written.
     */
    public static long insert(Realm realm, Area object, Map<RealmModel, Long> cache) {
        // The path check decides "already stored here"; a proxy from a Realm at another path is
        // inserted as a new row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column info are fetched once and used for every set call
        // below.
        Table table = realm.getTable(Area.class);
        long tableNativePtr = table.getNativePtr();
        AreaColumnInfo columnInfo = (AreaColumnInfo) realm.getSchema().getColumnInfo(Area.class);
        // The row is created first and its index is what every native setter below targets.
        long rowIndex = OsObject.createRow(table);
        // Maps the source to its new row index so callers can find it afterwards.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mAreaCode(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.serviceAreaIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mServiceArea(), false);
        // A null string causes no write, leaving the value the row was created with;
        // insertOrUpdate instead writes an explicit null.
        String realmGet$mStart = ((ServiceAreaProxyInterface)object).realmGet$mStart();
        if (realmGet$mStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startIndex, rowIndex, realmGet$mStart, false);
        }
        String realmGet$mEnd = ((ServiceAreaProxyInterface)object).realmGet$mEnd();
        if (realmGet$mEnd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endIndex, rowIndex, realmGet$mEnd, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useDeliveryDistanceIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mUseDeliveryDistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useDeliveryTimeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mUseDeliveryTime(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.deliveryDistanceFloatIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mDeliveryDistanceFloat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deliveryTimeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mDeliveryTime(), false);
        String realmGet$mDeliveryTimeMessage = ((ServiceAreaProxyInterface)object).realmGet$mDeliveryTimeMessage();
        if (realmGet$mDeliveryTimeMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryTimeMessageIndex, rowIndex, realmGet$mDeliveryTimeMessage, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: objects already in the cache are skipped, objects already stored in
     * this Realm are recorded with their existing index, and every other object gets a new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Area.class);
        long tableNativePtr = table.getNativePtr();
        AreaColumnInfo columnInfo = (AreaColumnInfo) realm.getSchema().getColumnInfo(Area.class);
        Area object = null;
        while (objects.hasNext()) {
            object = (Area) objects.next();
            // A source seen earlier in this or a previous call keeps its first row, so duplicates
            // in the iterator create one row only.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm are recorded rather than copied, so later lookups in
            // the cache still succeed for them.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each remaining object gets its own new row, filled with the same steps as the
            // single-object insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mAreaCode(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.serviceAreaIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mServiceArea(), false);
            String realmGet$mStart = ((ServiceAreaProxyInterface)object).realmGet$mStart();
            if (realmGet$mStart != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startIndex, rowIndex, realmGet$mStart, false);
            }
            String realmGet$mEnd = ((ServiceAreaProxyInterface)object).realmGet$mEnd();
            if (realmGet$mEnd != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endIndex, rowIndex, realmGet$mEnd, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useDeliveryDistanceIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mUseDeliveryDistance(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useDeliveryTimeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mUseDeliveryTime(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.deliveryDistanceFloatIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mDeliveryDistanceFloat(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryTimeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mDeliveryTime(), false);
            String realmGet$mDeliveryTimeMessage = ((ServiceAreaProxyInterface)object).realmGet$mDeliveryTimeMessage();
            if (realmGet$mDeliveryTimeMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deliveryTimeMessageIndex, rowIndex, realmGet$mDeliveryTimeMessage, false);
            }
        }
    }

    /**
     * Same as the single-object insert except that a null string is written as an explicit column
     * null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, Area object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Area.class);
        long tableNativePtr = table.getNativePtr();
        AreaColumnInfo columnInfo = (AreaColumnInfo) realm.getSchema().getColumnInfo(Area.class);
        // A new row is created for every object that is not already stored in this Realm; no
        // existing row is looked up by field value.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mAreaCode(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.serviceAreaIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mServiceArea(), false);
        // Both branches write the column, so the row always ends with exactly the source's value,
        // null included.
        String realmGet$mStart = ((ServiceAreaProxyInterface)object).realmGet$mStart();
        if (realmGet$mStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startIndex, rowIndex, realmGet$mStart, false);
        } else {
            // Explicit null write for a null start string.
            Table.nativeSetNull(tableNativePtr, columnInfo.startIndex, rowIndex, false);
        }
        String realmGet$mEnd = ((ServiceAreaProxyInterface)object).realmGet$mEnd();
        if (realmGet$mEnd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endIndex, rowIndex, realmGet$mEnd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useDeliveryDistanceIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mUseDeliveryDistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useDeliveryTimeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mUseDeliveryTime(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.deliveryDistanceFloatIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mDeliveryDistanceFloat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deliveryTimeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mDeliveryTime(), false);
        String realmGet$mDeliveryTimeMessage = ((ServiceAreaProxyInterface)object).realmGet$mDeliveryTimeMessage();
        if (realmGet$mDeliveryTimeMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryTimeMessageIndex, rowIndex, realmGet$mDeliveryTimeMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryTimeMessageIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and same-Realm skips as the bulk insert but
     * writing explicit nulls for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Area.class);
        long tableNativePtr = table.getNativePtr();
        AreaColumnInfo columnInfo = (AreaColumnInfo) realm.getSchema().getColumnInfo(Area.class);
        Area object = null;
        while (objects.hasNext()) {
            object = (Area) objects.next();
            // Objects already in the cache are skipped, so each source produces at most one row
            // within this call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // New row per remaining object, filled with the null-writing steps of the
            // single-object form.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mAreaCode(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.serviceAreaIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mServiceArea(), false);
            String realmGet$mStart = ((ServiceAreaProxyInterface)object).realmGet$mStart();
            if (realmGet$mStart != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startIndex, rowIndex, realmGet$mStart, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startIndex, rowIndex, false);
            }
            String realmGet$mEnd = ((ServiceAreaProxyInterface)object).realmGet$mEnd();
            if (realmGet$mEnd != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endIndex, rowIndex, realmGet$mEnd, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useDeliveryDistanceIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mUseDeliveryDistance(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useDeliveryTimeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mUseDeliveryTime(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.deliveryDistanceFloatIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mDeliveryDistanceFloat(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryTimeIndex, rowIndex, ((ServiceAreaProxyInterface)object).realmGet$mDeliveryTime(), false);
            String realmGet$mDeliveryTimeMessage = ((ServiceAreaProxyInterface)object).realmGet$mDeliveryTimeMessage();
            if (realmGet$mDeliveryTimeMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deliveryTimeMessageIndex, rowIndex, realmGet$mDeliveryTimeMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deliveryTimeMessageIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Area holding the same nine values, using the cache so a source reached
     * several times yields one copy; null is returned for a null source or when currentDepth
     * exceeds maxDepth, e.g. depth 3 with maxDepth 2.
     */
    public static Area createDetachedCopy(Area realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth limit is checked before the cache, so an over-depth call returns null even for
        // an object already copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry holds the copy and the smallest depth at which it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Area unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Area();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a greater depth: the earlier copy is already at least
                // as complete, e.g. minDepth 1 and currentDepth 3 returns it unchanged.
                return (Area)cachedObject.object;
            }
            unmanagedObject = (Area) cachedObject.object;
            // Met at a smaller depth, e.g. minDepth 3 and currentDepth 1: the same copy object is
            // refilled below and its minDepth lowered to 1.
            cachedObject.minDepth = currentDepth;
        }
        // Deep copy of all fields
        ServiceAreaProxyInterface unmanagedCopy = (ServiceAreaProxyInterface) unmanagedObject;
        // Values are read through the source's getters, so a managed source must still be valid
        // for these reads to succeed.
        ServiceAreaProxyInterface realmSource = (ServiceAreaProxyInterface) realmObject;
        unmanagedCopy.realmSet$mAreaCode(realmSource.realmGet$mAreaCode());
        unmanagedCopy.realmSet$mServiceArea(realmSource.realmGet$mServiceArea());
        unmanagedCopy.realmSet$mStart(realmSource.realmGet$mStart());
        unmanagedCopy.realmSet$mEnd(realmSource.realmGet$mEnd());
        unmanagedCopy.realmSet$mUseDeliveryDistance(realmSource.realmGet$mUseDeliveryDistance());
        unmanagedCopy.realmSet$mUseDeliveryTime(realmSource.realmGet$mUseDeliveryTime());
        unmanagedCopy.realmSet$mDeliveryDistanceFloat(realmSource.realmGet$mDeliveryDistanceFloat());
        unmanagedCopy.realmSet$mDeliveryTime(realmSource.realmGet$mDeliveryTime());
        unmanagedCopy.realmSet$mDeliveryTimeMessage(realmSource.realmGet$mDeliveryTimeMessage());

        return unmanagedObject;
    }

    /**
     * Lists all nine fields in declaration order, e.g. "Area =
     * proxy[{mAreaCode:7},{mServiceArea:true},{mStart:null},...]", with null strings printed as
     * "null".
     */
    @Override
    public String toString() {
        // Checked first so that an invalid object returns a fixed text instead of reaching the
        // getters, which would fail on checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Area = proxy[");
        stringBuilder.append("{mAreaCode:");
        stringBuilder.append(realmGet$mAreaCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mServiceArea:");
        stringBuilder.append(realmGet$mServiceArea());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mStart:");
        stringBuilder.append(realmGet$mStart() != null ? realmGet$mStart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mEnd:");
        stringBuilder.append(realmGet$mEnd() != null ? realmGet$mEnd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUseDeliveryDistance:");
        stringBuilder.append(realmGet$mUseDeliveryDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUseDeliveryTime:");
        stringBuilder.append(realmGet$mUseDeliveryTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDeliveryDistanceFloat:");
        stringBuilder.append(realmGet$mDeliveryDistanceFloat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDeliveryTime:");
        stringBuilder.append(realmGet$mDeliveryTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDeliveryTimeMessage:");
        stringBuilder.append(realmGet$mDeliveryTimeMessage() != null ? realmGet$mDeliveryTimeMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext, or null before that call.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index, matching the three values equals compares, so
     * equal proxies always share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Each step multiplies by 31 and adds the next part, with a null string contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XOR of its upper and lower halves; index 5 gives 5,
        // while index 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so an AreaRealmProxy never equals a plain Area, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        AreaRealmProxy aArea = (AreaRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aArea.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, one null and one not as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aArea.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last because index equality only means the same row once path and table are
        // known to match.
        if (proxyState.getRow$realm().getIndex() != aArea.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
