/*
 * Backs the Flags model with a Realm row holding four required boolean columns: mEvent, mDiscount,
 * mDelivery and mReview. The nested a_2 keeps the column indices, resolved by name from the
 * schema, and every accessor reads or writes the bound row through those indices after checking
 * the Realm. Static helpers build the expected schema and move data in and out: JSON objects and
 * streams become managed objects, and unmanaged objects are copied or inserted with identity
 * caches so each source maps to one row. Managed objects are copied back out with depth limits.
 * Equality and hashing rest on the Realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solbenor.gcm.model.schedule.Flags;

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

@SuppressWarnings("all")
public class df extends Flags
    implements RealmObjectProxy, dg {

    // Column indices of the "Flags" table.
    static final class a_2 extends ColumnInfo {
        /**
         * a, b, c and d hold the column indices of mEvent, mDiscount, mDelivery and mReview in
         * that order, as the constructor assigns them; the accessors reach them through the outer
         * field b, as in b.a.
         */
        long a;
        long b;
        long c;
        long d;

        /**
         * Looks up each column's index by name in the "Flags" object schema, so the indices follow
         * the live schema rather than declaration order; the 4 passed to super matches the four
         * columns added here and should stay in step with them.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Flags");
            this.a = addColumnDetails("mEvent", "mEvent", objectSchemaInfo);
            this.b = addColumnDetails("mDiscount", "mDiscount", objectSchemaInfo);
            this.c = addColumnDetails("mDelivery", "mDelivery", objectSchemaInfo);
            this.d = addColumnDetails("mReview", "mReview", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be a_2 instances or these casts throw ClassCastException;
            // afterwards every index in dst equals the one in src.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
        }
    }

    // Column indices of this object's table.
    private a_2 b;
    // Realm, row and construction state of this proxy.
    private ProxyState<Flags> c;
    /**
     * Built once when the class loads and then handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo a = a();

    /**
     * Ends the construction phase; from then on the setters skip the default-value branch and
     * write through the row setter after a validity check.
     */
    df() {
        c.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when c is already set makes a second call a no-op, so the first binding
        // to a Realm, row and column info is kept.
        if (this.c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.b = (a_2) context.getColumnInfo();
        this.c = new ProxyState<>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$mEvent() {
        // Every getter validates the owning Realm before reading its column from the bound row;
        // the other three getters repeat this pattern with their own index.
        c.getRealm$realm().checkIfValid();
        return (boolean) c.getRow$realm().getBoolean(b.a);
    }

    @Override
    public void realmSet$mEvent(boolean value) {
        // While the object is still under construction a write lands only if default values are
        // accepted; otherwise the value is discarded without error and the column keeps what the
        // row already holds.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            // Writes through the table with the final flag true and without the validity check,
            // unlike the row setter used once construction is finished.
            row.getTable().setBoolean(b.a, row.getIndex(), value, true);
            return;
        }

        // After construction the Realm is validated before the row setter runs; the mDiscount,
        // mDelivery and mReview setters follow the same two-phase pattern.
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setBoolean(b.a, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$mDiscount() {
        c.getRealm$realm().checkIfValid();
        return (boolean) c.getRow$realm().getBoolean(b.b);
    }

    @Override
    public void realmSet$mDiscount(boolean value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setBoolean(b.b, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setBoolean(b.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$mDelivery() {
        c.getRealm$realm().checkIfValid();
        return (boolean) c.getRow$realm().getBoolean(b.c);
    }

    @Override
    public void realmSet$mDelivery(boolean value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setBoolean(b.c, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setBoolean(b.c, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$mReview() {
        c.getRealm$realm().checkIfValid();
        return (boolean) c.getRow$realm().getBoolean(b.d);
    }

    @Override
    public void realmSet$mReview(boolean value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setBoolean(b.d, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setBoolean(b.d, value);
    }

    /**
     * Describes the table this class expects: "Flags" with four persisted and no computed
     * properties, each BOOLEAN, and of the three flags per column only the last is true,
     * consistent with the non-nullable errors raised by the JSON readers.
     */
    private static OsObjectSchemaInfo a() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Flags", 4, 0);
        builder.addPersistedProperty("mEvent", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("mDiscount", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("mDelivery", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("mReview", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    /**
     * Used with a live schema, where a_2 resolves the indices by column name.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Flags";
    }

    @SuppressWarnings("cast")
    public static Flags createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // A managed object is created with defaults accepted before any key is checked, so keys
        // absent from the JSON leave their columns as created. For {"mEvent": true, "mReview":
        // null}, mEvent is set first, then the null mReview throws IllegalArgumentException with
        // the object already created.
        Flags obj = realm.createObjectInternal(Flags.class, true, excludeFields);
        final dg objProxy = (dg) obj;
        if (json.has("mEvent")) {
            if (json.isNull("mEvent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mEvent' to null.");
            } else {
                // org.json's getBoolean takes a JSON boolean or the strings "true" and "false" in
                // any case, and throws JSONException for any other value.
                objProxy.realmSet$mEvent((boolean) json.getBoolean("mEvent"));
            }
        }
        if (json.has("mDiscount")) {
            if (json.isNull("mDiscount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDiscount' to null.");
            } else {
                objProxy.realmSet$mDiscount((boolean) json.getBoolean("mDiscount"));
            }
        }
        if (json.has("mDelivery")) {
            if (json.isNull("mDelivery")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDelivery' to null.");
            } else {
                objProxy.realmSet$mDelivery((boolean) json.getBoolean("mDelivery"));
            }
        }
        if (json.has("mReview")) {
            if (json.isNull("mReview")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mReview' to null.");
            } else {
                objProxy.realmSet$mReview((boolean) json.getBoolean("mReview"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Flags createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged Flags from the stream in whatever key order it arrives, then copies
        // it into the Realm in one step. For {"mReview": true, "x": 1, "mReview": false} the
        // unknown key is skipped and the later mReview wins, giving false.
        final Flags obj = new Flags();
        final dg objProxy = (dg) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mEvent")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader past this
                    // value; nothing has reached the Realm yet at this point.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mEvent' to null.");
                } else {
                    objProxy.realmSet$mEvent((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mDiscount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDiscount' to null.");
                } else {
                    objProxy.realmSet$mDiscount((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mDelivery")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDelivery' to null.");
                } else {
                    objProxy.realmSet$mDelivery((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mReview")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mReview' to null.");
                } else {
                    objProxy.realmSet$mReview((boolean) reader.nextBoolean());
                }
            } else {
                // skipValue drops the whole value under an unknown name, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static Flags copyOrUpdate(Realm realm, Flags object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object managed by a Realm on another thread is rejected, and one managed by a Realm
        // at the same path is returned as it is without copying. Anything else is looked up in
        // cache, so a source reached twice during one copy maps to a single managed object, and is
        // otherwise passed to copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Flags) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Flags copy(Realm realm, Flags newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Flags) cachedRealmObject;
        } else {
            // Creates the managed row without accepting defaults, then copies the four booleans
            // from the source through the dg accessors.
            Flags realmObject = realm.createObjectInternal(Flags.class, false, Collections.<String>emptyList());
            // The cache entry is made before the fields are copied, so a later visit of the same
            // source with this cache returns this object instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            dg realmObjectSource = (dg) newObject;
            dg realmObjectCopy = (dg) realmObject;

            realmObjectCopy.realmSet$mEvent(realmObjectSource.realmGet$mEvent());
            realmObjectCopy.realmSet$mDiscount(realmObjectSource.realmGet$mDiscount());
            realmObjectCopy.realmSet$mDelivery(realmObjectSource.realmGet$mDelivery());
            realmObjectCopy.realmSet$mReview(realmObjectSource.realmGet$mReview());
            return realmObject;
        }
    }

    /**
     * Writes the object as a new row through native table calls and returns its row index. An
     * object already managed by a Realm at this path is not written again; its current row index
     * is returned.
     */
    public static long insert(Realm realm, Flags object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Flags.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Flags.class);
        long rowIndex = OsObject.createRow(table);
        // Recording the row in cache before the writes lets callers that share this cache find the
        // row created for this source.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.a, rowIndex, ((dg)object).realmGet$mEvent(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.b, rowIndex, ((dg)object).realmGet$mDiscount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((dg)object).realmGet$mDelivery(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.d, rowIndex, ((dg)object).realmGet$mReview(), false);
        return rowIndex;
    }

    /**
     * Resolves the table and column info once for the whole batch. Each element is cast to Flags,
     * so a non-Flags element throws ClassCastException partway through, with rows for earlier
     * elements already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Flags.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Flags.class);
        Flags object = null;
        while (objects.hasNext()) {
            object = (Flags) objects.next();
            // Objects already in cache, including a repeat later in the same iterator, are
            // skipped, so each distinct object yields at most one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm is only recorded with its existing row
                    // index, not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.a, rowIndex, ((dg)object).realmGet$mEvent(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.b, rowIndex, ((dg)object).realmGet$mDiscount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((dg)object).realmGet$mDelivery(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.d, rowIndex, ((dg)object).realmGet$mReview(), false);
            }
        }
    }

    /**
     * Takes the same steps as the single-object insert. A managed object from this Realm returns
     * its row index, and any other object gets a newly created row with its four booleans written.
     */
    public static long insertOrUpdate(Realm realm, Flags object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Flags.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Flags.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.a, rowIndex, ((dg)object).realmGet$mEvent(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.b, rowIndex, ((dg)object).realmGet$mDiscount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((dg)object).realmGet$mDelivery(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.d, rowIndex, ((dg)object).realmGet$mReview(), false);
        return rowIndex;
    }

    /**
     * Walks the batch like the iterator form of insert, skipping cached objects and recording
     * already-managed ones the same way.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Flags.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Flags.class);
        Flags object = null;
        while (objects.hasNext()) {
            object = (Flags) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.a, rowIndex, ((dg)object).realmGet$mEvent(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.b, rowIndex, ((dg)object).realmGet$mDiscount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((dg)object).realmGet$mDelivery(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.d, rowIndex, ((dg)object).realmGet$mReview(), false);
            }
        }
    }

    public static Flags createDetachedCopy(Flags realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null once currentDepth passes maxDepth, so with maxDepth 0 a call at depth 0
        // still copies but one at depth 1 does not.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Flags unmanagedObject;
        // If an object is first copied at depth 2, a revisit at depth 3 returns that copy
        // untouched. A revisit at depth 1 lowers minDepth to 1 and copies the fields again into
        // the same unmanaged object.
        if (cachedObject == null) {
            unmanagedObject = new Flags();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Flags)cachedObject.object;
            }
            unmanagedObject = (Flags)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        dg unmanagedCopy = (dg) unmanagedObject;
        dg realmSource = (dg) realmObject;
        unmanagedCopy.realmSet$mEvent(realmSource.realmGet$mEvent());
        unmanagedCopy.realmSet$mDiscount(realmSource.realmGet$mDiscount());
        unmanagedCopy.realmSet$mDelivery(realmSource.realmGet$mDelivery());
        unmanagedCopy.realmSet$mReview(realmSource.realmGet$mReview());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObject.isValid prints "Invalid object"; otherwise the output
        // looks like Flags =
        // proxy[{mEvent:true},{mDiscount:false},{mDelivery:false},{mReview:true}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Flags = proxy[");
        stringBuilder.append("{mEvent:");
        stringBuilder.append(realmGet$mEvent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDiscount:");
        stringBuilder.append(realmGet$mDiscount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDelivery:");
        stringBuilder.append(realmGet$mDelivery());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mReview:");
        stringBuilder.append(realmGet$mReview());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the Realm and row binding that the static helpers inspect to tell managed from
        // unmanaged objects and to read row indices.
        return c;
    }

    @Override
    public int hashCode() {
        // Combines the same three facts that equals compares, using the 17 and 31 multiplier
        // scheme, so equal proxies hash alike.
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 5 gives 5, while 4294967297 (high word 1, low
        // word 1) gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two proxies are equal only when both are exactly this class and point at the same row
        // index of a table with the same name in a Realm at the same path. A null path or table
        // name matches only another null, and field values play no part.
        if (o == null || getClass() != o.getClass()) return false;

        df aFlags = (df)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aFlags.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aFlags.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.getRow$realm().getIndex() != aFlags.c.getRow$realm().getIndex()) return false;

        return true;
    }

}
