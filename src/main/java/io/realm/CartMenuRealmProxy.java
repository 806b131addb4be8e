/*
 * Maps a CartMenu model onto one row of the "CartMenu" table, with a link to a Menu2, an int
 * quantity and a list of links to MenuItem2 rows. Instance accessors read and write the row
 * through a ProxyState holding the Realm, the row, the column indexes and the construction flags;
 * realm$injectObjectContext must fill these in before any accessor runs. Static helpers build
 * objects from a JSONObject or a streaming JsonReader, copy unmanaged objects into a Realm, write
 * rows directly through native table calls, and make depth-limited detached copies. Linked objects
 * are handed to MenuRealmProxy and MenuOptionItemRealmProxy, and the cache maps passed along make
 * a source object that is reached twice reuse the row or copy made the first time.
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

import com.solbenor.gcm.model.schedule.CartMenu;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.MenuItem2;

public class CartMenuRealmProxy extends CartMenu
    implements RealmObjectProxy, CartMenuItemRealmProxyInterface {

    /**
     * Holds the column index of each of the three persisted fields, looked up by name in the
     * "CartMenu" object schema; super(3) sizes the base for exactly three columns.
     */
    static final class CartMenuColumnInfo extends ColumnInfo {
        long mMenuColumnIndex;
        long mQuantityColumnIndex;
        long mMenuOptionItemsColumnIndex;

        CartMenuColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CartMenu");
            // addColumnDetails records the Java field name against the column name (identical
            // here) and returns the index that every accessor later passes to the row.
            this.mMenuColumnIndex = addColumnDetails("mMenu", "mMenu", objectSchemaInfo);
            this.mQuantityColumnIndex = addColumnDetails("mQuantity", "mQuantity", objectSchemaInfo);
            this.mMenuOptionItemsColumnIndex = addColumnDetails("mMenuOptionItems", "mMenuOptionItems", objectSchemaInfo);
        }

        /**
         * Copies the three indexes from another instance; both arguments must be
         * CartMenuColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final CartMenuColumnInfo src1 = (CartMenuColumnInfo) src;
            final CartMenuColumnInfo dst1 = (CartMenuColumnInfo) dst;
            dst1.mMenuColumnIndex = src1.mMenuColumnIndex;
            dst1.mQuantityColumnIndex = src1.mQuantityColumnIndex;
            dst1.mMenuOptionItemsColumnIndex = src1.mMenuOptionItemsColumnIndex;
        }
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, so accessors
     * called before that point fail on a null field.
     */
    private CartMenuColumnInfo columnInfo;
    private ProxyState<CartMenu> proxyState;
    /**
     * Caches the RealmList wrapper built on the first realmGet$mMenuOptionItems call, so later
     * calls return that same instance.
     */
    private RealmList<MenuItem2> mMenuOptionItemsList;

    CartMenuRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if proxyState is already set, so a second call changes nothing. Otherwise it
     * takes the column info, Realm, row, default-value flag and excluded-field list from the
     * thread-local object context, so it must run on the thread that prepared that context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CartMenuColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CartMenu>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Menu2 realmGet$mMenu() {
        // Validates the Realm instance before the row is touched.
        this.proxyState.getRealm$realm().checkIfValid();
        // An empty link column yields null rather than a proxy.
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.mMenuColumnIndex)) {
            return null;
        }
        // Wraps the linked row index in a managed Menu2 object of the same Realm.
        return this.proxyState.getRealm$realm().get(Menu2.class, this.proxyState.getRow$realm().getLink(this.columnInfo.mMenuColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$mMenu(Menu2 value) {
        // While the object is under construction, a write happens only if defaults are accepted
        // and the field is not excluded; a field is excluded when the JSON import will set it
        // itself, so the default is not written first.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("mMenu")) {
                return;
            }
            // An unmanaged Menu2 is copied into the Realm first, because a link can only point at
            // an existing row index.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) this.proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.mMenuColumnIndex);
            } else {
                this.proxyState.checkValidObject(value);
                // During construction the link is set through the table using this row's index
                // rather than through the row object.
                row.getTable().setLink(this.columnInfo.mMenuColumnIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // After construction, every write validates the Realm and goes straight to the row.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.mMenuColumnIndex);
        } else {
            this.proxyState.checkValidObject(value);
            this.proxyState.getRow$realm().setLink(this.columnInfo.mMenuColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mQuantity() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long and narrowed to int here; values always arrive through
        // the int setter, so they fit.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.mQuantityColumnIndex);
    }

    @Override
    public void realmSet$mQuantity(int value) {
        // During construction only the default-value flag is checked for this field; the
        // excluded-field list is not consulted.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.mQuantityColumnIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.mQuantityColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<MenuItem2> realmGet$mMenuOptionItems() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Reuses the cached wrapper after the first call.
        if (this.mMenuOptionItemsList != null) {
            return this.mMenuOptionItemsList;
        }
        final Class<MenuItem2> clazz = MenuItem2.class;
        // The RealmList wraps the native list of the column, so additions and removals on it write
        // straight to the database.
        final OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.mMenuOptionItemsColumnIndex);
        return this.mMenuOptionItemsList = new RealmList<MenuItem2>(clazz, osList, this.proxyState.getRealm$realm());
    }

    @Override
    public void realmSet$mMenuOptionItems(RealmList<MenuItem2> value) {
        // During construction an unmanaged list is rebuilt with each unmanaged item copied into
        // the Realm, while null and already-managed items are kept. There is no return after that,
        // so control falls through to the general write path below with the rebuilt list.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("mMenuOptionItems")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<MenuItem2> original = value;
                value = new RealmList<MenuItem2>();
                for (final MenuItem2 item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        final OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.mMenuOptionItemsColumnIndex);
        // If the new list has the same length as the stored one, each position is overwritten in
        // place; otherwise the stored list is emptied and refilled. For example, a stored list of
        // 3 with a new list of 3 gives three setRow calls, while a new list of 2 gives removeAll
        // followed by two addRow calls.
        if (value != null && value.size() == osList.size()) {
            // Same size: overwrite the rows in place
            int objects = (int)value.size();
            for (int i = 0; i < objects; i++) {
                final MenuItem2 linkedObject = value.get(i);
                // Each element must pass checkValidObject before its row index is read.
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // A null value leaves the stored list empty after removeAll.
            if (value == null) {
                return;
            }
            int objects = (int)value.size();
            for (int i = 0; i < objects; i++) {
                final MenuItem2 linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the expected schema: a "CartMenu" class with 3 persisted properties and 0 computed
     * ones. mQuantity is an integer that is not a primary key, not indexed and required, which is
     * why JSON null for it is rejected further down.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CartMenu", 3, 0);
        builder.addPersistedLinkProperty("mMenu", RealmFieldType.OBJECT, "Menu");
        builder.addPersistedProperty("mQuantity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("mMenuOptionItems", RealmFieldType.LIST, "MenuItem2");
        return builder.build();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CartMenuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CartMenuColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CartMenu";
    }

    /**
     * Linked fields that appear as keys in the JSON are added to excludeFields, so
     * createObjectInternal's default pass skips them and they are then set only from the JSON.
     * Keys that are missing keep their defaults. The update flag is passed on to the nested
     * helpers only; this object always gets a new row.
     */
    public static CartMenu createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("mMenu")) {
            excludeFields.add("mMenu");
        }
        if (json.has("mMenuOptionItems")) {
            excludeFields.add("mMenuOptionItems");
        }
        final CartMenu obj = realm.createObjectInternal(CartMenu.class, true, excludeFields);
        final CartMenuItemRealmProxyInterface objProxy = (CartMenuItemRealmProxyInterface) obj;
        if (json.has("mMenu")) {
            // An explicit JSON null clears the link; an absent key leaves it untouched.
            if (json.isNull("mMenu")) {
                objProxy.realmSet$mMenu(null);
            } else {
                final Menu2 mMenuObj = MenuRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mMenu"), update);
                objProxy.realmSet$mMenu(mMenuObj);
            }
        }
        if (json.has("mQuantity")) {
            if (json.isNull("mQuantity")) {
                // mQuantity is a required int, so JSON null is rejected instead of being stored as
                // 0.
                throw new IllegalArgumentException("Trying to set non-nullable field 'mQuantity' to null.");
            } else {
                objProxy.realmSet$mQuantity((int) json.getInt("mQuantity"));
            }
        }
        if (json.has("mMenuOptionItems")) {
            if (json.isNull("mMenuOptionItems")) {
                objProxy.realmSet$mMenuOptionItems(null);
            } else {
                // The list is cleared first so that any default contents are replaced, not
                // appended to. Each array element is then built by MenuOptionItemRealmProxy and
                // appended in array order.
                objProxy.realmGet$mMenuOptionItems().clear();
                final JSONArray array = json.getJSONArray("mMenuOptionItems");
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject item = array.getJSONObject(i);
                    final MenuItem2 mMenuOptionItemsObj = MenuOptionItemRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$mMenuOptionItems().add(mMenuOptionItemsObj);
                }
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CartMenu createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final CartMenu obj = new CartMenu();
        final CartMenuItemRealmProxyInterface objProxy = (CartMenuItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("mMenu")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed with skipValue, or the next nextName call
                    // would see the null instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$mMenu(null);
                } else {
                    final Menu2 mMenuObj = MenuRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mMenu(mMenuObj);
                }
            } else if (name.equals("mQuantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw, but the exception still aborts the
                    // whole parse.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mQuantity' to null.");
                } else {
                    objProxy.realmSet$mQuantity((int) reader.nextInt());
                }
            } else if (name.equals("mMenuOptionItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mMenuOptionItems(null);
                } else {
                    // A fresh list is installed before items are appended through the getter, so
                    // the getter has a list to return.
                    objProxy.realmSet$mMenuOptionItems(new RealmList<MenuItem2>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        final MenuItem2 item = MenuOptionItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mMenuOptionItems().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm persists the object along with the unmanaged Menu2 and MenuItem2 objects it
        // holds.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm with the same path is returned unchanged, while one
     * managed on another thread is rejected. Anything else is looked up in the cache and otherwise
     * copied field by field.
     */
    public static CartMenu copyOrUpdate(Realm realm, CartMenu object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realmSource = proxy.realmGet$proxyState().getRealm$realm();
                if (realmSource.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching file paths mean the object already lives in this Realm, so no copy is
                // made.
                if (realmSource.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The cache maps a source object to its managed copy, so an object reached twice during
        // one copy is copied only once.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CartMenu) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with default values off and registers it in the cache before copying the
     * links. A link that leads back to this source object then finds the new copy instead of
     * recursing forever.
     */
    public static CartMenu copy(Realm realm, CartMenu newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CartMenu) cachedRealmObject;
        } else {
            final CartMenu realmObject = (CartMenu) realm.createObjectInternal(CartMenu.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            final CartMenuItemRealmProxyInterface realmObjectSource = (CartMenuItemRealmProxyInterface) newObject;
            final CartMenuItemRealmProxyInterface realmObjectCopy = (CartMenuItemRealmProxyInterface) realmObject;

            final Menu2 mMenuObj = realmObjectSource.realmGet$mMenu();
            if (mMenuObj == null) {
                realmObjectCopy.realmSet$mMenu(null);
            } else {
                // A Menu2 already copied in this pass is linked directly; otherwise MenuRealmProxy
                // copies it, or returns it if it is already managed here.
                final Menu2 cachemMenu = (Menu2) cache.get(mMenuObj);
                if (cachemMenu != null) {
                    realmObjectCopy.realmSet$mMenu(cachemMenu);
                } else {
                    realmObjectCopy.realmSet$mMenu(MenuRealmProxy.copyOrUpdate(realm, mMenuObj, update, cache));
                }
            }

            realmObjectCopy.realmSet$mQuantity(realmObjectSource.realmGet$mQuantity());

            final RealmList<MenuItem2> mMenuOptionItemsList = realmObjectSource.realmGet$mMenuOptionItems();
            if (mMenuOptionItemsList != null) {
                final RealmList<MenuItem2> mMenuOptionItemsRealmList = realmObjectCopy.realmGet$mMenuOptionItems();
                // The copy's list is cleared and then filled in the source order. A null source
                // list leaves the copy's list as created.
                mMenuOptionItemsRealmList.clear();
                for (int i = 0; i < mMenuOptionItemsList.size(); i++) {
                    final MenuItem2 mMenuOptionItemsItem = mMenuOptionItemsList.get(i);
                    final MenuItem2 cachemMenuOptionItems = (MenuItem2) cache.get(mMenuOptionItemsItem);
                    if (cachemMenuOptionItems != null) {
                        mMenuOptionItemsRealmList.add(cachemMenuOptionItems);
                    } else {
                        mMenuOptionItemsRealmList.add(MenuOptionItemRealmProxy.copyOrUpdate(realm, mMenuOptionItemsItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table without creating a managed proxy and returns the
     * row index. An object already managed by a Realm with the same path just returns its existing
     * index. A null link or null list writes nothing for that column, leaving the new row's value
     * as created.
     */
    public static long insert(Realm realm, CartMenu object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.getTable(CartMenu.class);
        final long tableNativePtr = table.getNativePtr();
        final CartMenuColumnInfo columnInfo = (CartMenuColumnInfo) realm.getSchema().getColumnInfo(CartMenu.class);
        long rowIndex = OsObject.createRow(table);
        // The new index is cached before links are followed, so a cycle back to this object
        // resolves to this row.
        cache.put(object, rowIndex);
        final CartMenuItemRealmProxyInterface objectProxy = (CartMenuItemRealmProxyInterface) object;

        final Menu2 mMenuObj = objectProxy.realmGet$mMenu();
        if (mMenuObj != null) {
            // Linked objects already inserted in this pass reuse their cached row index; otherwise
            // MenuRealmProxy inserts them and returns the new index.
            Long cachemMenu = (Long) cache.get(mMenuObj);
            if (cachemMenu == null) {
                cachemMenu = MenuRealmProxy.insert(realm, mMenuObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mMenuColumnIndex, rowIndex, cachemMenu, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.mQuantityColumnIndex, rowIndex, objectProxy.realmGet$mQuantity(), false);

        final RealmList<MenuItem2> mMenuOptionItemsList = objectProxy.realmGet$mMenuOptionItems();
        if (mMenuOptionItemsList != null) {
            // Opens the list column of the freshly created row so that item row indexes can be
            // appended in source order.
            OsList mMenuOptionItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mMenuOptionItemsColumnIndex);
            for (MenuItem2 mMenuOptionItemsItem : mMenuOptionItemsList) {
                Long cachemMenuOptionItems = (Long) cache.get(mMenuOptionItemsItem);
                if (cachemMenuOptionItems == null) {
                    cachemMenuOptionItems = MenuOptionItemRealmProxy.insert(realm, mMenuOptionItemsItem, cache);
                }
                mMenuOptionItemsOsList.addRow(cachemMenuOptionItems);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert that looks up the table and column info once for the whole iterator.
     * Objects already in the cache are skipped entirely, and objects managed by this Realm are
     * only recorded with their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.getTable(CartMenu.class);
        final long tableNativePtr = table.getNativePtr();
        final CartMenuColumnInfo columnInfo = (CartMenuColumnInfo) realm.getSchema().getColumnInfo(CartMenu.class);
        CartMenu object = null;
        while (objects.hasNext()) {
            object = (CartMenu) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                final CartMenuItemRealmProxyInterface objectProxy = (CartMenuItemRealmProxyInterface) object;

                final Menu2 mMenuObj = objectProxy.realmGet$mMenu();
                if (mMenuObj != null) {
                    Long cachemMenu = (Long) cache.get(mMenuObj);
                    if (cachemMenu == null) {
                        cachemMenu = MenuRealmProxy.insert(realm, mMenuObj, cache);
                    }
                    // The link is written through the Table object here, while the single-object
                    // insert uses the static native call; both take the same column, row and
                    // target index.
                    table.setLink(columnInfo.mMenuColumnIndex, rowIndex, cachemMenu, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.mQuantityColumnIndex, rowIndex, objectProxy.realmGet$mQuantity(), false);

                final RealmList<MenuItem2> mMenuOptionItemsList = objectProxy.realmGet$mMenuOptionItems();
                if (mMenuOptionItemsList != null) {
                    OsList mMenuOptionItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mMenuOptionItemsColumnIndex);
                    for (MenuItem2 mMenuOptionItemsItem : mMenuOptionItemsList) {
                        Long cachemMenuOptionItems = (Long) cache.get(mMenuOptionItemsItem);
                        if (cachemMenuOptionItems == null) {
                            cachemMenuOptionItems = MenuOptionItemRealmProxy.insert(realm, mMenuOptionItemsItem, cache);
                        }
                        mMenuOptionItemsOsList.addRow(cachemMenuOptionItems);
                    }
                }

            }
        }
    }

    /**
     * Same fast path as insert, but a null link is explicitly cleared and the list is reconciled
     * rather than only appended. After the managed check it still creates a new row with
     * OsObject.createRow on every call.
     */
    public static long insertOrUpdate(Realm realm, CartMenu object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.getTable(CartMenu.class);
        final long tableNativePtr = table.getNativePtr();
        final CartMenuColumnInfo columnInfo = (CartMenuColumnInfo) realm.getSchema().getColumnInfo(CartMenu.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        final CartMenuItemRealmProxyInterface objectProxy = (CartMenuItemRealmProxyInterface) object;

        final Menu2 mMenuObj = objectProxy.realmGet$mMenu();
        if (mMenuObj != null) {
            Long cachemMenu = (Long) cache.get(mMenuObj);
            if (cachemMenu == null) {
                cachemMenu = MenuRealmProxy.insertOrUpdate(realm, mMenuObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mMenuColumnIndex, rowIndex, cachemMenu, false);
        } else {
            // Clears the link column when the source has no Menu2.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mMenuColumnIndex, rowIndex);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.mQuantityColumnIndex, rowIndex, objectProxy.realmGet$mQuantity(), false);

        // Uses the same-size rule as the list setter: equal lengths are overwritten position by
        // position, and otherwise the list is emptied and refilled. A null source list ends up
        // empty.
        OsList mMenuOptionItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mMenuOptionItemsColumnIndex);
        final RealmList<MenuItem2> mMenuOptionItemsList = objectProxy.realmGet$mMenuOptionItems();
        if (mMenuOptionItemsList != null && mMenuOptionItemsList.size() == mMenuOptionItemsOsList.size()) {
            // Same size: overwrite the rows in place
            int objects = mMenuOptionItemsList.size();
            for (int i = 0; i < objects; i++) {
                MenuItem2 mMenuOptionItemsItem = mMenuOptionItemsList.get(i);
                Long cacheItemIndexmMenuOptionItems = cache.get(mMenuOptionItemsItem);
                if (cacheItemIndexmMenuOptionItems == null) {
                    cacheItemIndexmMenuOptionItems = MenuOptionItemRealmProxy.insertOrUpdate(realm, mMenuOptionItemsItem, cache);
                }
                mMenuOptionItemsOsList.setRow(i, cacheItemIndexmMenuOptionItems);
            }
        } else {
            mMenuOptionItemsOsList.removeAll();
            if (mMenuOptionItemsList != null) {
                for (MenuItem2 mMenuOptionItemsItem : mMenuOptionItemsList) {
                    Long cacheItemIndexmMenuOptionItems = cache.get(mMenuOptionItemsItem);
                    if (cacheItemIndexmMenuOptionItems == null) {
                        cacheItemIndexmMenuOptionItems = MenuOptionItemRealmProxy.insertOrUpdate(realm, mMenuOptionItemsItem, cache);
                    }
                    mMenuOptionItemsOsList.addRow(cacheItemIndexmMenuOptionItems);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skipping and same-Realm short cut as the
     * batch insert; each remaining object gets a new row with its link nulled or set and its list
     * reconciled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.getTable(CartMenu.class);
        final long tableNativePtr = table.getNativePtr();
        final CartMenuColumnInfo columnInfo = (CartMenuColumnInfo) realm.getSchema().getColumnInfo(CartMenu.class);
        CartMenu object = null;
        while (objects.hasNext()) {
            object = (CartMenu) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                final CartMenuItemRealmProxyInterface objectProxy = (CartMenuItemRealmProxyInterface) object;

                final Menu2 mMenuObj = objectProxy.realmGet$mMenu();
                if (mMenuObj != null) {
                    Long cachemMenu = (Long) cache.get(mMenuObj);
                    if (cachemMenu == null) {
                        cachemMenu = MenuRealmProxy.insertOrUpdate(realm, mMenuObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mMenuColumnIndex, rowIndex, cachemMenu, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mMenuColumnIndex, rowIndex);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.mQuantityColumnIndex, rowIndex, objectProxy.realmGet$mQuantity(), false);

                OsList mMenuOptionItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mMenuOptionItemsColumnIndex);
                final RealmList<MenuItem2> mMenuOptionItemsList = objectProxy.realmGet$mMenuOptionItems();
                if (mMenuOptionItemsList != null && mMenuOptionItemsList.size() == mMenuOptionItemsOsList.size()) {
                    // Same size: overwrite the rows in place
                    int objectsCount = mMenuOptionItemsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        MenuItem2 mMenuOptionItemsItem = mMenuOptionItemsList.get(i);
                        Long cacheItemIndexmMenuOptionItems = cache.get(mMenuOptionItemsItem);
                        if (cacheItemIndexmMenuOptionItems == null) {
                            cacheItemIndexmMenuOptionItems = MenuOptionItemRealmProxy.insertOrUpdate(realm, mMenuOptionItemsItem, cache);
                        }
                        mMenuOptionItemsOsList.setRow(i, cacheItemIndexmMenuOptionItems);
                    }
                } else {
                    mMenuOptionItemsOsList.removeAll();
                    if (mMenuOptionItemsList != null) {
                        for (MenuItem2 mMenuOptionItemsItem : mMenuOptionItemsList) {
                            Long cacheItemIndexmMenuOptionItems = cache.get(mMenuOptionItemsItem);
                            if (cacheItemIndexmMenuOptionItems == null) {
                                cacheItemIndexmMenuOptionItems = MenuOptionItemRealmProxy.insertOrUpdate(realm, mMenuOptionItemsItem, cache);
                            }
                            mMenuOptionItemsOsList.addRow(cacheItemIndexmMenuOptionItems);
                        }
                    }
                }

            }
        }
    }

    /**
     * Makes an unmanaged copy down to maxDepth, returning null for a null object or for anything
     * deeper. The cache stores each copy with the smallest depth it was made at. A later visit at
     * the same or greater depth reuses it, while a visit at a smaller depth refills the same copy
     * so that fields cut off before are now filled in.
     */
    public static CartMenu createDetachedCopy(CartMenu realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
           return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        final CartMenu unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CartMenu();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, if an object was copied first at depth 2 and is reached again at depth
            // 1, the check fails, minDepth becomes 1 and the fields are copied again with one more
            // level of room.
            if (currentDepth >= cachedObject.minDepth) {
                return (CartMenu) cachedObject.object;
            }
            unmanagedObject = (CartMenu) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final CartMenuItemRealmProxyInterface unmanagedCopy = (CartMenuItemRealmProxyInterface) unmanagedObject;
        final CartMenuItemRealmProxyInterface realmSource = (CartMenuItemRealmProxyInterface) realmObject;
        // Children are copied at currentDepth + 1, so with maxDepth 1 the root copies mMenu at
        // depth 1, and that Menu2's own links, at depth 2, come back null.
        final int nextDepth = currentDepth + 1;

        // Deep copy of mMenu
        unmanagedCopy.realmSet$mMenu(MenuRealmProxy.createDetachedCopy(realmSource.realmGet$mMenu(), nextDepth, maxDepth, cache));
        // The quantity is a plain value, so it is copied regardless of depth.
        unmanagedCopy.realmSet$mQuantity(realmSource.realmGet$mQuantity());

        // Deep copy of mMenuOptionItems
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty, since each of its
            // items would be past maxDepth.
            unmanagedCopy.realmSet$mMenuOptionItems(null);
        } else {
            final RealmList<MenuItem2> managedlistmMenuOptionItems = realmSource.realmGet$mMenuOptionItems();
            final RealmList<MenuItem2> unmanagedlistmMenuOptionItems = new RealmList<MenuItem2>();
            unmanagedCopy.realmSet$mMenuOptionItems(unmanagedlistmMenuOptionItems);
            int nextDepth1 = nextDepth;
            int size = managedlistmMenuOptionItems.size();
            for (int i1 = 0; i1 < size; i1++) {
                // Each item is copied through MenuOptionItemRealmProxy with the shared cache, so
                // an item appearing twice yields the same unmanaged copy twice.
                MenuItem2 listItem = MenuOptionItemRealmProxy.createDetachedCopy(managedlistmMenuOptionItems.get(i1), nextDepth1, maxDepth, cache);
                unmanagedlistmMenuOptionItems.add(listItem);
            }
        }

        return unmanagedObject;
    }

    /**
     * Prints "Invalid object" for a deleted or closed object. Otherwise links show only "Menu" or
     * "null" and the list only its size, for example CartMenu =
     * proxy[{mMenu:Menu},{mQuantity:2},{mMenuOptionItems:RealmList<MenuItem2>[3]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CartMenu = proxy[");
        {
            stringBuilder.append("{mMenu:");
            stringBuilder.append(realmGet$mMenu() != null ? "Menu" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{mQuantity:");
            stringBuilder.append(realmGet$mQuantity());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{mMenuOptionItems:");
            stringBuilder.append("RealmList<MenuItem2>[").append(realmGet$mMenuOptionItems().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState that the static helpers use to detect managed objects and read their
     * Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three things equals compares: Realm path, table name and row index. Two
     * proxies for one row therefore hash alike. The index is folded into an int by XORing its high
     * and low halves, so index 5 contributes 5.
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
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in a Realm with the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CartMenuRealmProxy aCartMenu = (CartMenuRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCartMenu.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCartMenu.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aCartMenu.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
