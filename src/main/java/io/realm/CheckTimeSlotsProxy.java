/*
 * Maps the CheckTimeSlots model onto a Realm table with three non-null integer columns (available
 * slots, start hour, end hour) and one list of links to OpenHour rows. The nested column-info
 * class looks up the column indices from the live schema. Each managed proxy then reads and writes
 * its own row through those indices, using a ProxyState that realm$injectObjectContext fills from
 * the realm's object context. The static helpers build objects from JSON, copy unmanaged instances
 * into a realm, insert rows directly, or make depth-limited detached copies. Each of them hands
 * every list element to OrderHoursProxy and shares one cache, so a source object reached twice
 * maps to a single row.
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
import io.realm.internal.Row;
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

/**
 * Managed subclass of the model. Every getter and setter is overridden, so values are read from
 * and written to the backing row through proxyState, not kept in the inherited fields.
 */
@SuppressWarnings("all")
public class CheckTimeSlotsProxy extends com.solbenor.gcm.model.schedule.CheckTimeSlots
    implements RealmObjectProxy, CheckTimeSlotsProxyInterface {

    /**
     * Holds the native column index of each persisted field, keyed by field name. A proxy reads
     * these indices on every get and set, so they must match the table the row belongs to.
     */
    static final class CheckTimeSlotsColumnInfo extends ColumnInfo {
        long availableSlotsIndex;
        long startHourIndex;
        long endHourIndex;
        long orderHoursIndex;

        /**
         * Resolves all four indices from the "CheckTimeSlots" object schema. If a property is
         * renamed in the schema, the matching addColumnDetails call must change with it.
         */
        CheckTimeSlotsColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to the base class equals the number of addColumnDetails calls
            // below. Keep the two in step when a field is added.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CheckTimeSlots");
            // Links the public name "availableSlots" to the stored property "mAvailableSlots" and
            // keeps the index returned for it. The three lines below do the same for the other
            // fields.
            this.availableSlotsIndex = addColumnDetails("availableSlots", "mAvailableSlots", objectSchemaInfo);
            this.startHourIndex = addColumnDetails("startHour", "mStartHour", objectSchemaInfo);
            this.endHourIndex = addColumnDetails("endHour", "mEndHour", objectSchemaInfo);
            this.orderHoursIndex = addColumnDetails("orderHours", "mOrderHours", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CheckTimeSlotsColumnInfo src = (CheckTimeSlotsColumnInfo) rawSrc;
            final CheckTimeSlotsColumnInfo dst = (CheckTimeSlotsColumnInfo) rawDst;
            dst.availableSlotsIndex = src.availableSlotsIndex;
            dst.startHourIndex = src.startHourIndex;
            dst.endHourIndex = src.endHourIndex;
            dst.orderHoursIndex = src.orderHoursIndex;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs. Every accessor
     * dereferences proxyState, so injection must happen first.
     */
    private CheckTimeSlotsColumnInfo columnInfo;
    private ProxyState<com.solbenor.gcm.model.schedule.CheckTimeSlots> proxyState;
    /**
     * Lazily created wrapper around the row's native link list, cached so repeated
     * realmGet$orderHours calls return the same RealmList object.
     */
    private RealmList<com.solbenor.gcm.model.schedule.OpenHour> orderHoursRealmList;

    /**
     * Marks construction as finished. From then on the setters skip their under-construction
     * branch and write straight to the row after the realm check.
     */
    CheckTimeSlotsProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has a state keeps it, so a second call does not change its realm,
        // row or column info.
        if (this.proxyState != null) {
            return;
        }

        // Takes the realm, row, column info, default-value flag and exclusion list prepared for
        // the object being created. The cast assumes the context carries CheckTimeSlotsColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CheckTimeSlotsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.solbenor.gcm.model.schedule.CheckTimeSlots>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$availableSlots() {
        // Each getter validates the realm before touching the row, so a stale realm fails here
        // rather than in native code.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores 64-bit values and the cast narrows them to int, so stored values
        // outside int range wrap. For example, 2147483648 reads back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.availableSlotsIndex);
    }

    public void realmSet$availableSlots(int value) {
        // While the object is being built, a value set by the model's initialiser is written only
        // if defaults are accepted. Otherwise it is dropped and the row keeps what it already
        // holds.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table rather than the row during construction. The final true
            // argument marks the write as a default value.
            row.getTable().setLong(columnInfo.availableSlotsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the value goes straight to the row, with no default flag.
        proxyState.getRow$realm().setLong(columnInfo.availableSlotsIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$startHour() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startHourIndex);
    }

    public void realmSet$startHour(long value) {
        // Same construction rule as realmSet$availableSlots, applied to the start-hour column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startHourIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startHourIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$endHour() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.endHourIndex);
    }

    public void realmSet$endHour(long value) {
        // Same construction rule as realmSet$availableSlots, applied to the end-hour column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endHourIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endHourIndex, value);
    }

    public RealmList<com.solbenor.gcm.model.schedule.OpenHour> realmGet$orderHours() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the cached wrapper, so changes made through one returned list are seen through
        // the others.
        if (orderHoursRealmList != null) {
            return orderHoursRealmList;
        } else {
            // Wraps the row's OsList for the orderHours column together with the owning realm, so
            // list operations act on the stored links.
            orderHoursRealmList = new RealmList<com.solbenor.gcm.model.schedule.OpenHour>(com.solbenor.gcm.model.schedule.OpenHour.class, proxyState.getRow$realm().getModelList(columnInfo.orderHoursIndex), proxyState.getRealm$realm());
            return orderHoursRealmList;
        }
    }

    /**
     * Replaces the whole link list. A null value clears it, a list of the same size is overwritten
     * position by position, and any other list is rebuilt by clearing and appending.
     */
    public void realmSet$orderHours(RealmList<com.solbenor.gcm.model.schedule.OpenHour> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in excludeFields is left alone during construction so the caller can
            // fill it later. createOrUpdateUsingJsonObject does this when the JSON holds
            // orderHours.
            if (proxyState.getExcludeFields$realm().contains("orderHours")) {
                return;
            }
            // An unmanaged list is rebuilt as a new list in which null and already managed items
            // are kept as they are and each unmanaged item is replaced by its copyToRealm result.
            // The caller's list object is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solbenor.gcm.model.schedule.OpenHour> original = value;
                value = new RealmList<com.solbenor.gcm.model.schedule.OpenHour>();
                for (com.solbenor.gcm.model.schedule.OpenHour item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.orderHoursIndex);
        // When the sizes match, links are replaced in place with setRow. For example, three items
        // over a three-element list give three setRow calls and no removal.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solbenor.gcm.model.schedule.OpenHour linkedObject = value.get(i);
                // Validates each element before its row index is read. The cast on the next line
                // needs the element to be a managed proxy.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null: every existing link is removed first. A null value
            // stops here and leaves the list empty.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solbenor.gcm.model.schedule.OpenHour linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends in source order, so the stored list keeps the order of value. An element
                // that appears twice is linked twice.
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the schema this class expects, with four persisted properties and no computed ones,
     * for comparison against the schema found on disk.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CheckTimeSlots", 4, 0);
        // The three integers are declared as non-nullable, which is why the JSON readers reject
        // explicit nulls for them.
        builder.addPersistedProperty("mAvailableSlots", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mStartHour", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mEndHour", RealmFieldType.INTEGER, false, false, true);
        // A list property whose links target the class stored under the name "OrderHours".
        builder.addPersistedLinkProperty("mOrderHours", RealmFieldType.LIST, "OrderHours");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-info object on each call, resolved against the schema passed in.
     */
    public static CheckTimeSlotsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CheckTimeSlotsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CheckTimeSlots";
    }

    /**
     * Builds a managed object from a JSON object. Keys that are absent leave the created defaults
     * untouched, and keys other than the four fields are ignored.
     */
    @SuppressWarnings("cast")
    public static com.solbenor.gcm.model.schedule.CheckTimeSlots createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // orderHours is excluded from default handling whenever the JSON supplies it, so the JSON
        // value fully decides the list's contents.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("orderHours")) {
            excludeFields.add("orderHours");
        }
        // The true argument tells createObjectInternal to accept default values while it builds
        // the object.
        com.solbenor.gcm.model.schedule.CheckTimeSlots obj = realm.createObjectInternal(com.solbenor.gcm.model.schedule.CheckTimeSlots.class, true, excludeFields);
        final CheckTimeSlotsProxyInterface objProxy = (CheckTimeSlotsProxyInterface) obj;
        if (json.has("availableSlots")) {
            // An explicit JSON null for an integer field throws IllegalArgumentException.
            // JSONObject.getInt and getLong throw JSONException when the value cannot be converted
            // to a number.
            if (json.isNull("availableSlots")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'availableSlots' to null.");
            } else {
                objProxy.realmSet$availableSlots((int) json.getInt("availableSlots"));
            }
        }
        if (json.has("startHour")) {
            if (json.isNull("startHour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startHour' to null.");
            } else {
                objProxy.realmSet$startHour((long) json.getLong("startHour"));
            }
        }
        if (json.has("endHour")) {
            if (json.isNull("endHour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endHour' to null.");
            } else {
                objProxy.realmSet$endHour((long) json.getLong("endHour"));
            }
        }
        if (json.has("orderHours")) {
            // A JSON null clears the list through the setter.
            if (json.isNull("orderHours")) {
                objProxy.realmSet$orderHours(null);
            } else {
                // A JSON array clears the list first and then appends one element per array entry,
                // each built by OrderHoursProxy with the same update flag. For example, an array
                // of two objects leaves a two-element list.
                objProxy.realmGet$orderHours().clear();
                JSONArray array = json.getJSONArray("orderHours");
                for (int i = 0; i < array.length(); i++) {
                    com.solbenor.gcm.model.schedule.OpenHour item = OrderHoursProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$orderHours().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged instance and copies it into the realm
     * only at the end. If reading fails part way, nothing of this object has been copied yet.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.solbenor.gcm.model.schedule.CheckTimeSlots createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.solbenor.gcm.model.schedule.CheckTimeSlots obj = new com.solbenor.gcm.model.schedule.CheckTimeSlots();
        final CheckTimeSlotsProxyInterface objProxy = (CheckTimeSlotsProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("availableSlots")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stays positioned
                    // after the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'availableSlots' to null.");
                } else {
                    objProxy.realmSet$availableSlots((int) reader.nextInt());
                }
            } else if (name.equals("startHour")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startHour' to null.");
                } else {
                    objProxy.realmSet$startHour((long) reader.nextLong());
                }
            } else if (name.equals("endHour")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endHour' to null.");
                } else {
                    objProxy.realmSet$endHour((long) reader.nextLong());
                }
            } else if (name.equals("orderHours")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$orderHours(null);
                } else {
                    // The list is replaced by a fresh empty one, then filled with one element per
                    // array entry built by OrderHoursProxy.createUsingJsonStream.
                    objProxy.realmSet$orderHours(new RealmList<com.solbenor.gcm.model.schedule.OpenHour>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.solbenor.gcm.model.schedule.OpenHour item = OrderHoursProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$orderHours().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The caller gets back the result of copyToRealm, not the unmanaged object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object equivalent to object. An object already managed by a realm with the
     * same path is returned as is. One managed by a realm on another thread throws. Anything else
     * is taken from the cache or copied.
     */
    public static com.solbenor.gcm.model.schedule.CheckTimeSlots copyOrUpdate(Realm realm, com.solbenor.gcm.model.schedule.CheckTimeSlots object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cached entry means this source was already copied during the current operation, so its
        // existing copy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.solbenor.gcm.model.schedule.CheckTimeSlots) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with no defaults accepted and copies every field into it. The cache is
     * checked again so that direct calls also reuse a copy that already exists.
     */
    public static com.solbenor.gcm.model.schedule.CheckTimeSlots copy(Realm realm, com.solbenor.gcm.model.schedule.CheckTimeSlots newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.solbenor.gcm.model.schedule.CheckTimeSlots) realmObjectProxy;
        }

        com.solbenor.gcm.model.schedule.CheckTimeSlots realmObject = realm.createObjectInternal(com.solbenor.gcm.model.schedule.CheckTimeSlots.class, false, Collections.<String>emptyList());
        // The new object is cached before the list is copied. If a nested element refers back to
        // this source, the lookup then finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        CheckTimeSlotsProxyInterface realmObjectSource = (CheckTimeSlotsProxyInterface) newObject;
        CheckTimeSlotsProxyInterface realmObjectCopy = (CheckTimeSlotsProxyInterface) realmObject;

        realmObjectCopy.realmSet$availableSlots(realmObjectSource.realmGet$availableSlots());
        realmObjectCopy.realmSet$startHour(realmObjectSource.realmGet$startHour());
        realmObjectCopy.realmSet$endHour(realmObjectSource.realmGet$endHour());

        RealmList<com.solbenor.gcm.model.schedule.OpenHour> orderHoursList = realmObjectSource.realmGet$orderHours();
        // A null source list leaves the new object's list untouched. Otherwise the list is cleared
        // and refilled in source order.
        if (orderHoursList != null) {
            RealmList<com.solbenor.gcm.model.schedule.OpenHour> orderHoursRealmList = realmObjectCopy.realmGet$orderHours();
            orderHoursRealmList.clear();
            for (int i = 0; i < orderHoursList.size(); i++) {
                com.solbenor.gcm.model.schedule.OpenHour orderHoursItem = orderHoursList.get(i);
                // Elements already copied during this operation are linked again rather than
                // copied a second time, so a shared OpenHour becomes one row.
                com.solbenor.gcm.model.schedule.OpenHour cacheorderHours = (com.solbenor.gcm.model.schedule.OpenHour) cache.get(orderHoursItem);
                if (cacheorderHours != null) {
                    orderHoursRealmList.add(cacheorderHours);
                } else {
                    orderHoursRealmList.add(OrderHoursProxy.copyOrUpdate(realm, orderHoursItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes a row straight through the native table pointer without creating a proxy, and returns
     * its row index. An object already managed by a realm with the same path is not copied, and
     * its own index is returned instead.
     */
    public static long insert(Realm realm, com.solbenor.gcm.model.schedule.CheckTimeSlots object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.solbenor.gcm.model.schedule.CheckTimeSlots.class);
        long tableNativePtr = table.getNativePtr();
        CheckTimeSlotsColumnInfo columnInfo = (CheckTimeSlotsColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.schedule.CheckTimeSlots.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the list is written, so a nested reference back to this
        // object reuses the row instead of inserting a new one.
        cache.put(object, rowIndex);
        CheckTimeSlotsProxyInterface realmObjectSource = (CheckTimeSlotsProxyInterface) object;
        // The false flag marks these writes as ordinary values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.availableSlotsIndex, rowIndex, realmObjectSource.realmGet$availableSlots(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startHourIndex, rowIndex, realmObjectSource.realmGet$startHour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endHourIndex, rowIndex, realmObjectSource.realmGet$endHour(), false);

        RealmList<com.solbenor.gcm.model.schedule.OpenHour> orderHoursList = realmObjectSource.realmGet$orderHours();
        // A null source list writes no links. Otherwise each element is linked by its cached row
        // index or inserted through OrderHoursProxy.insert and then appended.
        if (orderHoursList != null) {
            OsList orderHoursOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderHoursIndex);
            for (com.solbenor.gcm.model.schedule.OpenHour orderHoursItem : orderHoursList) {
                Long cacheItemIndexorderHours = cache.get(orderHoursItem);
                if (cacheItemIndexorderHours == null) {
                    cacheItemIndexorderHours = OrderHoursProxy.insert(realm, orderHoursItem, cache);
                }
                orderHoursOsList.addRow(cacheItemIndexorderHours);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solbenor.gcm.model.schedule.CheckTimeSlots.class);
        long tableNativePtr = table.getNativePtr();
        CheckTimeSlotsColumnInfo columnInfo = (CheckTimeSlotsColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.schedule.CheckTimeSlots.class);
        com.solbenor.gcm.model.schedule.CheckTimeSlots object = null;
        while (objects.hasNext()) {
            object = (com.solbenor.gcm.model.schedule.CheckTimeSlots) objects.next();
            // Objects already in the cache are skipped, so duplicates in the iterator produce one
            // row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a realm with the same path is recorded under its
                        // own row index, and no row is created for it.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                CheckTimeSlotsProxyInterface realmObjectSource = (CheckTimeSlotsProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.availableSlotsIndex, rowIndex, realmObjectSource.realmGet$availableSlots(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startHourIndex, rowIndex, realmObjectSource.realmGet$startHour(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endHourIndex, rowIndex, realmObjectSource.realmGet$endHour(), false);

                RealmList<com.solbenor.gcm.model.schedule.OpenHour> orderHoursList = realmObjectSource.realmGet$orderHours();
                if (orderHoursList != null) {
                    OsList orderHoursOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderHoursIndex);
                    for (com.solbenor.gcm.model.schedule.OpenHour orderHoursItem : orderHoursList) {
                        Long cacheItemIndexorderHours = cache.get(orderHoursItem);
                        if (cacheItemIndexorderHours == null) {
                            cacheItemIndexorderHours = OrderHoursProxy.insert(realm, orderHoursItem, cache);
                        }
                        orderHoursOsList.addRow(cacheItemIndexorderHours);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but list elements go through OrderHoursProxy.insertOrUpdate and the list is
     * written the same way as realmSet$orderHours. An object managed by a realm with the same path
     * returns its own row index.
     */
    public static long insertOrUpdate(Realm realm, com.solbenor.gcm.model.schedule.CheckTimeSlots object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.solbenor.gcm.model.schedule.CheckTimeSlots.class);
        long tableNativePtr = table.getNativePtr();
        CheckTimeSlotsColumnInfo columnInfo = (CheckTimeSlotsColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.schedule.CheckTimeSlots.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        CheckTimeSlotsProxyInterface realmObjectSource = (CheckTimeSlotsProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.availableSlotsIndex, rowIndex, realmObjectSource.realmGet$availableSlots(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startHourIndex, rowIndex, realmObjectSource.realmGet$startHour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endHourIndex, rowIndex, realmObjectSource.realmGet$endHour(), false);

        OsList orderHoursOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderHoursIndex);
        RealmList<com.solbenor.gcm.model.schedule.OpenHour> orderHoursList = realmObjectSource.realmGet$orderHours();
        // Equal sizes overwrite links in place. Anything else clears the list and appends. For
        // example, a two-item source against a list of size zero removes nothing and appends two
        // links.
        if (orderHoursList != null && orderHoursList.size() == orderHoursOsList.size()) {
            int objectsCount = orderHoursList.size();
            for (int i = 0; i < objectsCount; i++) {
                com.solbenor.gcm.model.schedule.OpenHour orderHoursItem = orderHoursList.get(i);
                Long cacheItemIndexorderHours = cache.get(orderHoursItem);
                if (cacheItemIndexorderHours == null) {
                    cacheItemIndexorderHours = OrderHoursProxy.insertOrUpdate(realm, orderHoursItem, cache);
                }
                orderHoursOsList.setRow(i, cacheItemIndexorderHours);
            }
        } else {
            orderHoursOsList.removeAll();
            if (orderHoursList != null) {
                for (com.solbenor.gcm.model.schedule.OpenHour orderHoursItem : orderHoursList) {
                    Long cacheItemIndexorderHours = cache.get(orderHoursItem);
                    if (cacheItemIndexorderHours == null) {
                        cacheItemIndexorderHours = OrderHoursProxy.insertOrUpdate(realm, orderHoursItem, cache);
                    }
                    orderHoursOsList.addRow(cacheItemIndexorderHours);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with table lookups done once and cached or same-realm objects
     * handled as in the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solbenor.gcm.model.schedule.CheckTimeSlots.class);
        long tableNativePtr = table.getNativePtr();
        CheckTimeSlotsColumnInfo columnInfo = (CheckTimeSlotsColumnInfo) realm.getSchema().getColumnInfo(com.solbenor.gcm.model.schedule.CheckTimeSlots.class);
        com.solbenor.gcm.model.schedule.CheckTimeSlots object = null;
        while (objects.hasNext()) {
            object = (com.solbenor.gcm.model.schedule.CheckTimeSlots) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                CheckTimeSlotsProxyInterface realmObjectSource = (CheckTimeSlotsProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.availableSlotsIndex, rowIndex, realmObjectSource.realmGet$availableSlots(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startHourIndex, rowIndex, realmObjectSource.realmGet$startHour(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endHourIndex, rowIndex, realmObjectSource.realmGet$endHour(), false);

                OsList orderHoursOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderHoursIndex);
                RealmList<com.solbenor.gcm.model.schedule.OpenHour> orderHoursList = realmObjectSource.realmGet$orderHours();
                if (orderHoursList != null && orderHoursList.size() == orderHoursOsList.size()) {
                    int objectsCount = orderHoursList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.solbenor.gcm.model.schedule.OpenHour orderHoursItem = orderHoursList.get(i);
                        Long cacheItemIndexorderHours = cache.get(orderHoursItem);
                        if (cacheItemIndexorderHours == null) {
                            cacheItemIndexorderHours = OrderHoursProxy.insertOrUpdate(realm, orderHoursItem, cache);
                        }
                        orderHoursOsList.setRow(i, cacheItemIndexorderHours);
                    }
                } else {
                    orderHoursOsList.removeAll();
                    if (orderHoursList != null) {
                        for (com.solbenor.gcm.model.schedule.OpenHour orderHoursItem : orderHoursList) {
                            Long cacheItemIndexorderHours = cache.get(orderHoursItem);
                            if (cacheItemIndexorderHours == null) {
                                cacheItemIndexorderHours = OrderHoursProxy.insertOrUpdate(realm, orderHoursItem, cache);
                            }
                            orderHoursOsList.addRow(cacheItemIndexorderHours);
                        }
                    }
                }

            }
        }
    }

    /**
     * Makes an unmanaged copy that follows links down to maxDepth. It returns null when the depth
     * is exceeded or the input is null. The cache stores, for each source, its copy and the
     * smallest depth at which it has been filled.
     */
    public static com.solbenor.gcm.model.schedule.CheckTimeSlots createDetachedCopy(com.solbenor.gcm.model.schedule.CheckTimeSlots realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solbenor.gcm.model.schedule.CheckTimeSlots unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.solbenor.gcm.model.schedule.CheckTimeSlots();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source met again at the same or a greater depth returns the existing copy. One met
            // at a smaller depth is refilled with the lowered minDepth so its links reach further.
            // For example, an object first filled at depth 2 and met again at depth 1 is copied
            // again from depth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.solbenor.gcm.model.schedule.CheckTimeSlots) cachedObject.object;
            }
            unmanagedObject = (com.solbenor.gcm.model.schedule.CheckTimeSlots) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        CheckTimeSlotsProxyInterface unmanagedCopy = (CheckTimeSlotsProxyInterface) unmanagedObject;
        CheckTimeSlotsProxyInterface realmSource = (CheckTimeSlotsProxyInterface) realmObject;
        unmanagedCopy.realmSet$availableSlots(realmSource.realmGet$availableSlots());
        unmanagedCopy.realmSet$startHour(realmSource.realmGet$startHour());
        unmanagedCopy.realmSet$endHour(realmSource.realmGet$endHour());

        // Deep copy of orderHours
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list. With maxDepth 0,
            // the top object's fields are copied but orderHours stays null.
            unmanagedCopy.realmSet$orderHours(null);
        } else {
            RealmList<com.solbenor.gcm.model.schedule.OpenHour> managedorderHoursList = realmSource.realmGet$orderHours();
            RealmList<com.solbenor.gcm.model.schedule.OpenHour> unmanagedorderHoursList = new RealmList<com.solbenor.gcm.model.schedule.OpenHour>();
            unmanagedCopy.realmSet$orderHours(unmanagedorderHoursList);
            // Each element is copied one level deeper. With maxDepth 1, the top object's OpenHour
            // copies are made at depth 1 and so get their own links set to their limit.
            int nextDepth = currentDepth + 1;
            int size = managedorderHoursList.size();
            for (int i = 0; i < size; i++) {
                com.solbenor.gcm.model.schedule.OpenHour item = OrderHoursProxy.createDetachedCopy(managedorderHoursList.get(i), nextDepth, maxDepth, cache);
                unmanagedorderHoursList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid prints a fixed text instead of reading the row, which
        // would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CheckTimeSlotsTable = proxy[");
        stringBuilder.append("{availableSlots:");
        stringBuilder.append(realmGet$availableSlots());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startHour:");
        stringBuilder.append(realmGet$startHour());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endHour:");
        stringBuilder.append(realmGet$endHour());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderHours:");
        // Only the list's size is printed, for example RealmList<OrderHoursTable>[3], so element
        // rows are not read.
        stringBuilder.append("RealmList<OrderHoursTable>[").append(realmGet$orderHours().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and row index, the same three values equals
        // compares. Two proxies for the same row therefore hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high and low halves. For example,
        // index 5 adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means only another CheckTimeSlotsProxy can be equal, never a plain
        // model instance.
        if (o == null || getClass() != o.getClass()) return false;

        CheckTimeSlotsProxy aCheckTimeSlots = (CheckTimeSlotsProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCheckTimeSlots.proxyState.getRealm$realm().getPath();
        // Paths count as equal when both are null or both are equal strings. The table-name check
        // below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCheckTimeSlots.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies for different rows of the same table in the same realm are never equal, even if
        // every field holds the same value.
        if (proxyState.getRow$realm().getIndex() != aCheckTimeSlots.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
