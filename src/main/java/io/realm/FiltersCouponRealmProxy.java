/*
 * Maps CouponItem objects onto rows of the "FiltersCoupon" table, which has two nullable string
 * columns, mId and mName. Static routines move data into the Realm in several ways. copy and
 * copyOrUpdate create a managed object and fill it through the accessor interface, insert and
 * insertOrUpdate write columns straight into native rows, and the JSON routines parse an object or
 * a stream. createDetachedCopy moves data back out into plain CouponItem instances. Each proxy
 * instance reaches its row through proxyState and columnInfo, which realm$injectObjectContext
 * fills from the current object context, and its accessors, equals and hashCode use both without
 * null checks.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import com.solbenor.gcm.model.config.CouponItem;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FiltersCouponRealmProxy extends CouponItem
  implements RealmObjectProxy, FiltersCouponRealmInterface
{
  /**
   * Built once when the class loads and handed out by getExpectedObjectSchemaInfo as the table
   * layout this proxy expects.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedSchemaInfo();
  /**
   * Column indices for this table, set by realm$injectObjectContext; every getter and setter takes
   * its column index from here.
   */
  private FiltersCouponColumnInfo columnInfo;
  /**
   * Holds the owning Realm, the row and the construction flags; it is null until
   * realm$injectObjectContext runs.
   */
  private ProxyState<CouponItem> proxyState;
  
  /**
   * Marks construction finished, so later setter calls take the normal write path instead of the
   * default-value path; proxyState must be non-null here, or this call throws
   * NullPointerException.
   */
  FiltersCouponRealmProxy()
  {
    proxyState.setConstructionFinished();
  }
  
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }
  
  public static FiltersCouponColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new FiltersCouponColumnInfo(schemaInfo);
  }
  
  public static String getSimpleClassName()
  {
    return "FiltersCoupon";
  }
  
  /**
   * Declares two persisted properties and no computed ones; each string is passed false for
   * primary key, indexed and required, so both columns accept null.
   */
  private static OsObjectSchemaInfo createExpectedSchemaInfo()
  {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FiltersCoupon", 2, 0);
    builder.addPersistedProperty("mId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("mName", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }
  
  /**
   * Creates a new managed row and copies both fields from the source through the accessor
   * interface. The new object is put into the cache before any field is copied, so the same source
   * seen again returns this one managed object instead of creating a second row.
   */
  public static CouponItem copy(Realm realm, CouponItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CouponItem)cachedRealmObject;
    }
    CouponItem realmObject = realm.createObjectInternal(CouponItem.class, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy)realmObject);
    FiltersCouponRealmInterface realmObjectSource = (FiltersCouponRealmInterface)newObject;
    FiltersCouponRealmInterface realmObjectCopy = (FiltersCouponRealmInterface)realmObject;
    realmObjectCopy.realmSet$mId(realmObjectSource.realmGet$mId());
    realmObjectCopy.realmSet$mName(realmObjectSource.realmGet$mName());
    return realmObject;
  }
  
  /**
   * Writes one object as a new row and returns that row's index. An object already managed by a
   * Realm with the same path is not written again; its existing row index is returned. Null fields
   * are skipped, so their columns are not written.
   */
  public static long insert(Realm realm, CouponItem object, Map<RealmModel, Long> cache)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(CouponItem.class);
    long tableNativePtr = table.getNativePtr();
    FiltersCouponColumnInfo columnInfo = (FiltersCouponColumnInfo)realm.getSchema().getColumnInfo(CouponItem.class);
    long rowIndex = OsObject.createRow(table);
    // Recorded before the fields are written, so the caller's map links this object to its new row
    // index.
    cache.put(object, Long.valueOf(rowIndex));
    String mIdValue = ((FiltersCouponRealmInterface)object).realmGet$mId();
    if (mIdValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mIdIndex, rowIndex, mIdValue, false);
    }
    String mNameValue = ((FiltersCouponRealmInterface)object).realmGet$mName();
    if (mNameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, mNameValue, false);
    }
    return rowIndex;
  }
  
  /**
   * Batch form of insert, which fetches the table, native pointer and column info once for the
   * whole iterator. Objects already in the cache are skipped, so an object repeated in the
   * iterator gets one row. Managed objects from a Realm at the same path are cached with their
   * existing index and not copied.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(CouponItem.class);
    long tableNativePtr = table.getNativePtr();
    FiltersCouponColumnInfo columnInfo = (FiltersCouponColumnInfo)realm.getSchema().getColumnInfo(CouponItem.class);
    while (objects.hasNext())
    {
      CouponItem object = (CouponItem)objects.next();
      if (!cache.containsKey(object))
      {
        long rowIndex;
        if ((object instanceof RealmObjectProxy))
        {
          RealmObjectProxy proxy = (RealmObjectProxy)object;
          if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
          {
            cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getIndex()));
            continue;
          }
        }
        rowIndex = OsObject.createRow(table);
        cache.put(object, Long.valueOf(rowIndex));
        String mIdValue = ((FiltersCouponRealmInterface)object).realmGet$mId();
        if (mIdValue != null)
        {
          Table.nativeSetString(tableNativePtr, columnInfo.mIdIndex, rowIndex, mIdValue, false);
        }
        String mNameValue = ((FiltersCouponRealmInterface)object).realmGet$mName();
        if (mNameValue != null)
        {
          Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, mNameValue, false);
        }
      }
    }
  }
  
  /**
   * Same as the single insert except that null fields are written explicitly with nativeSetNull
   * instead of being skipped. Every object not already managed at this path still gets a new row,
   * because no existing row is looked up by mId.
   */
  public static long insertOrUpdate(Realm realm, CouponItem object, Map<RealmModel, Long> cache)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(CouponItem.class);
    long tableNativePtr = table.getNativePtr();
    FiltersCouponColumnInfo columnInfo = (FiltersCouponColumnInfo)realm.getSchema().getColumnInfo(CouponItem.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, Long.valueOf(rowIndex));
    String mIdValue = ((FiltersCouponRealmInterface)object).realmGet$mId();
    if (mIdValue != null)
    {
      Table.nativeSetString(tableNativePtr, columnInfo.mIdIndex, rowIndex, mIdValue, false);
    }
    else
    {
      Table.nativeSetNull(tableNativePtr, columnInfo.mIdIndex, rowIndex, false);
    }
    String mNameValue = ((FiltersCouponRealmInterface)object).realmGet$mName();
    if (mNameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, mNameValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mNameIndex, rowIndex, false);
    }
    return rowIndex;
  }
  
  /**
   * Batch counterpart of insertOrUpdate, with the same cache-skip rule as the batch insert and
   * explicit null writes.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(CouponItem.class);
    long tableNativePtr = table.getNativePtr();
    FiltersCouponColumnInfo columnInfo = (FiltersCouponColumnInfo)realm.getSchema().getColumnInfo(CouponItem.class);
    while (objects.hasNext())
    {
      CouponItem object = (CouponItem)objects.next();
      if (!cache.containsKey(object))
      {
        long rowIndex;
        if ((object instanceof RealmObjectProxy))
        {
          RealmObjectProxy proxy = (RealmObjectProxy)object;
          if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
          {
            cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getIndex()));
            continue;
          }
        }
        rowIndex = OsObject.createRow(table);
        cache.put(object, Long.valueOf(rowIndex));
        String mIdValue = ((FiltersCouponRealmInterface)object).realmGet$mId();
        if (mIdValue != null)
        {
          Table.nativeSetString(tableNativePtr, columnInfo.mIdIndex, rowIndex, mIdValue, false);
        }
        else
        {
          Table.nativeSetNull(tableNativePtr, columnInfo.mIdIndex, rowIndex, false);
        }
        String mNameValue = ((FiltersCouponRealmInterface)object).realmGet$mName();
        if (mNameValue != null)
        {
          Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, mNameValue, false);
        }
        else
        {
          Table.nativeSetNull(tableNativePtr, columnInfo.mNameIndex, rowIndex, false);
        }
      }
    }
  }
  
  /**
   * Builds an unmanaged CouponItem holding the row's values. It returns null when realmObject is
   * null or currentDepth exceeds maxDepth, for example depth 1 with maxDepth 0. The cache keeps
   * one copy per source, tagged with the shallowest depth at which that source was reached.
   */
  public static CouponItem createDetachedCopy(CouponItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
  {
    if ((currentDepth <= maxDepth) && (realmObject != null))
    {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
      CouponItem unmanagedObject;
      if (cachedObject == null)
      {
        unmanagedObject = new CouponItem();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
      }
      else if (currentDepth >= cachedObject.minDepth)
      {
        return (CouponItem)cachedObject.object;
      }
      else
      {
        // Reached at a shallower depth than before: cached at 2 and now reached at 1, the same
        // object is kept, minDepth drops to 1 and the fields are copied again.
        unmanagedObject = (CouponItem)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
      FiltersCouponRealmInterface unmanagedCopy = (FiltersCouponRealmInterface)unmanagedObject;
      FiltersCouponRealmInterface realmSource = (FiltersCouponRealmInterface)realmObject;
      unmanagedCopy.realmSet$mId(realmSource.realmGet$mId());
      unmanagedCopy.realmSet$mName(realmSource.realmGet$mName());
      return unmanagedObject;
    }
    return null;
  }
  
  /**
   * Creates a new managed object with default values accepted, then sets only the keys present in
   * the JSON. A key whose value is JSON null sets the field to null, and an absent key leaves the
   * field as created.
   */
  public static CouponItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
    throws JSONException
  {
    CouponItem obj = realm.createObjectInternal(CouponItem.class, true, Collections.<String>emptyList());
    FiltersCouponRealmInterface objProxy = (FiltersCouponRealmInterface)obj;
    if (json.has("mId")) {
      if (json.isNull("mId")) {
        objProxy.realmSet$mId(null);
      } else {
        objProxy.realmSet$mId(json.getString("mId"));
      }
    }
    if (json.has("mName")) {
      if (json.isNull("mName")) {
        objProxy.realmSet$mName(null);
      } else {
        objProxy.realmSet$mName(json.getString("mName"));
      }
    }
    return obj;
  }
  
  /**
   * Parses one JSON object from the stream into an unmanaged CouponItem and then copies it into
   * the Realm. Unknown keys are skipped, and a null value is consumed with skipValue before the
   * field is set to null, so the reader is then positioned at the next name.
   */
  @TargetApi(11)
  public static CouponItem createUsingJsonStream(Realm realm, JsonReader reader)
    throws IOException
  {
    CouponItem obj = new CouponItem();
    FiltersCouponRealmInterface objProxy = (FiltersCouponRealmInterface)obj;
    reader.beginObject();
    while (reader.hasNext())
    {
      String name = reader.nextName();
      if (name.equals("mId"))
      {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$mId(reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$mId(null);
        }
      }
      else if (name.equals("mName"))
      {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$mName(reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$mName(null);
        }
      }
      else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // The object returned is the managed copy made by copyToRealm, not obj itself.
    return (CouponItem)realm.copyToRealm(obj);
  }
  
  /**
   * Returns the object unchanged when it already belongs to a Realm with the same path, and throws
   * when its Realm was opened on another thread. Otherwise it returns the cached managed copy, or
   * makes one with copy.
   */
  public static CouponItem copyOrUpdate(Realm realm, CouponItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null)
      {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // The thread check runs before the path check, so an object from the same file but opened
        // on another thread is rejected instead of returned.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    return cachedRealmObject != null ? (CouponItem)cachedRealmObject : copy(realm, object, update, cache);
  }
  
  /**
   * Runs only once per instance, since a non-null proxyState means it has already run. It takes
   * the Realm, row, column info, default-value flag and excluded fields from the context in
   * BaseRealm.objectContext, which must hold this object's context when the call is made.
   */
  public void realm$injectObjectContext()
  {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    columnInfo = ((FiltersCouponColumnInfo)context.getColumnInfo());
    proxyState = new ProxyState<CouponItem>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }
  
  public String realmGet$mId()
  {
    // checkIfValid runs before every read, so the row is never read through a Realm that fails its
    // validity check.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.mIdIndex);
  }
  
  public String realmGet$mName()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.mNameIndex);
  }
  
  public void realmSet$mId(String value)
  {
    // While the object is still being constructed, only default values are written.
    if (proxyState.isUnderConstruction())
    {
      // When default values are not accepted, values set during construction are dropped and the
      // row keeps whatever its creator wrote.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        // The trailing true marks this write as a default value, not an ordinary change.
        row.getTable().setNull(columnInfo.mIdIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.mIdIndex, row.getIndex(), value, true);
      return;
    }
    // After construction, every write first checks that the Realm is still valid.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.mIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.mIdIndex, value);
  }
  
  /**
   * Takes the same two paths as realmSet$mId, on the mName column.
   */
  public void realmSet$mName(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.mNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.mNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.mNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.mNameIndex, value);
  }
  
  /**
   * Returns "Invalid object" when the object fails RealmObject.isValid. Otherwise it formats both
   * fields and shows a null field as the text null, for example FiltersCoupon =
   * proxy[{mId:7},{mName:null}].
   */
  public String toString()
  {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FiltersCoupon = proxy[");
    stringBuilder.append("{mId:");
    Object value = realmGet$mId();
    String nullText = "null";
    if (value != null) {
      value = realmGet$mId();
    } else {
      value = "null";
    }
    stringBuilder.append((String)value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mName:");
    value = nullText;
    if (realmGet$mName() != null) {
      value = realmGet$mName();
    }
    stringBuilder.append((String)value);
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
  
  public ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }
  
  /**
   * Hashes the Realm path, the table name and the row index, the same three values that equals
   * compares, so equal proxies get equal hashes. The 527 term is 17 times 31 folded into the first
   * step. For example, row index 2^32+1 folds to (2^32+1) ^ 1 = 2^32, which casts to int 0.
   */
  public int hashCode()
  {
    String realmPath = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();
    int indexHash = 0;
    int pathHash;
    if (realmPath != null) {
      pathHash = realmPath.hashCode();
    } else {
      pathHash = 0;
    }
    int nameHash;
    if (tableName != null) {
      nameHash = tableName.hashCode();
    } else {
      nameHash = 0;
    }
    if (rowIndex != 0L) {
      indexHash = (int)(rowIndex ^ rowIndex >>> 32);
    }
    return ((pathHash + 527) * 31 + nameHash) * 31 + indexHash;
  }
  
  /**
   * Two proxies are equal when they are the same class and point to the same row index, in tables
   * with the same name, in Realms at the same path; field values are never compared.
   */
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if ((object != null) && (getClass() == object.getClass()))
    {
      FiltersCouponRealmProxy other = (FiltersCouponRealmProxy)object;
      String path = proxyState.getRealm$realm().getPath();
      String otherPath = other.proxyState.getRealm$realm().getPath();
      if (path != null ? !path.equals(otherPath) : otherPath != null) {
        return false;
      }
      String tableName = proxyState.getRow$realm().getTable().getName();
      String otherTableName = other.proxyState.getRow$realm().getTable().getName();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
        return false;
      }
      return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }
    return false;
  }
  
  /**
   * Looks up the column indices of the FiltersCoupon table from the schema at runtime, so the
   * proxies never rely on a fixed column order.
   */
  static final class FiltersCouponColumnInfo
    extends ColumnInfo
  {
    long mIdIndex;
    long mNameIndex;
    
    FiltersCouponColumnInfo(OsSchemaInfo schemaInfo)
    {
      // Capacity for two columns, matching the two properties added below.
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FiltersCoupon");
      mIdIndex = addColumnDetails("mId", "mId", objectSchemaInfo);
      mNameIndex = addColumnDetails("mName", "mName", objectSchemaInfo);
    }
    
    /**
     * Copies both indices from one instance to another; both arguments must be
     * FiltersCouponColumnInfo, or the casts throw ClassCastException.
     */
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
    {
      FiltersCouponColumnInfo src = (FiltersCouponColumnInfo)rawSrc;
      FiltersCouponColumnInfo dst = (FiltersCouponColumnInfo)rawDst;
      dst.mIdIndex = src.mIdIndex;
      dst.mNameIndex = src.mNameIndex;
    }
  }
}
