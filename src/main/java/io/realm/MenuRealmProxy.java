/*
 * Binds the Menu2 model to a Realm table named "Menu", so that each instance reads and writes its
 * fields directly in a database row. Static helpers build the table's schema, create rows from
 * JSON, copy plain objects in, bulk-insert them, and copy managed rows back out as plain objects.
 * MenuColumnInfo holds the column index of each of the 21 properties, and ProxyState holds the
 * row, the Realm and the construction flags. A proxy works only after realm$injectObjectContext
 * has filled both. Elements of the two link lists are handed to RealmStringProxy and
 * MenuOptionProxy, with one identity cache shared per call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solbenor.gcm.image.RealmStringValue;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.MenuOption;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Extends Menu2 so callers see an ordinary model object. Every realmGet$ and realmSet$ override
 * here goes to the database row held in proxyState; none of this code touches the inherited
 * fields.
 */
public class MenuRealmProxy extends Menu2
    implements RealmObjectProxy, MenuItemRealmProxyInterface {

    /**
     * Maps each persisted property to its column index in the "Menu" table, so accessors can
     * address columns by number. The indices are read from the schema at construction rather than
     * fixed in this code, and one map is shared by every proxy that receives it through the object
     * context.
     */
    static final class MenuColumnInfo extends ColumnInfo {
        /**
         * Each field holds the index that addColumnDetails returned for the property of the same
         * name. A new property needs a field here, a line in the constructor, a line in copy, and
         * an entry in buildSchemaInfo.
         */
        long mIdIndex;
        long mNameIndex;
        long mDescriptionIndex;
        long mImageIndex;
        long mThumbnailIndex;
        long mPriceIndex;
        long mTagIndex;
        long mMinimumOrderIndex;
        long mCategoryIdIndex;
        long mSubCategoryIdIndex;
        long mRestaurantIdIndex;
        long mSoldOutIndex;
        long mDiscountTypeIndex;
        long mDiscountAmountIndex;
        long mDiscountedPriceIndex;
        long mApplyTaxIndex;
        long mOptionsIndex;
        long mNeedAdultCheckIndex;
        long mIsMainIndex;
        long mMaximumOrderIndex;
        long mStockWarningIndex;

        /**
         * super(21) sizes the base for exactly the 21 properties registered below. That count must
         * stay equal to the number of addColumnDetails calls and to the 21 passed in
         * buildSchemaInfo. The lookup uses the table name "Menu", the same string that
         * buildSchemaInfo and getSimpleClassName use.
         */
        MenuColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Menu");
            // The Java name and the column name are the same string for every property, so no
            // field is stored under a different column name.
            this.mIdIndex = addColumnDetails("mId", "mId", objectSchemaInfo);
            this.mNameIndex = addColumnDetails("mName", "mName", objectSchemaInfo);
            this.mDescriptionIndex = addColumnDetails("mDescription", "mDescription", objectSchemaInfo);
            this.mImageIndex = addColumnDetails("mImage", "mImage", objectSchemaInfo);
            this.mThumbnailIndex = addColumnDetails("mThumbnail", "mThumbnail", objectSchemaInfo);
            this.mPriceIndex = addColumnDetails("mPrice", "mPrice", objectSchemaInfo);
            this.mTagIndex = addColumnDetails("mTag", "mTag", objectSchemaInfo);
            this.mMinimumOrderIndex = addColumnDetails("mMinimumOrder", "mMinimumOrder", objectSchemaInfo);
            this.mCategoryIdIndex = addColumnDetails("mCategoryId", "mCategoryId", objectSchemaInfo);
            this.mSubCategoryIdIndex = addColumnDetails("mSubCategoryId", "mSubCategoryId", objectSchemaInfo);
            this.mRestaurantIdIndex = addColumnDetails("mRestaurantId", "mRestaurantId", objectSchemaInfo);
            this.mSoldOutIndex = addColumnDetails("mSoldOut", "mSoldOut", objectSchemaInfo);
            this.mDiscountTypeIndex = addColumnDetails("mDiscountType", "mDiscountType", objectSchemaInfo);
            this.mDiscountAmountIndex = addColumnDetails("mDiscountAmount", "mDiscountAmount", objectSchemaInfo);
            this.mDiscountedPriceIndex = addColumnDetails("mDiscountedPrice", "mDiscountedPrice", objectSchemaInfo);
            this.mApplyTaxIndex = addColumnDetails("mApplyTax", "mApplyTax", objectSchemaInfo);
            this.mOptionsIndex = addColumnDetails("mOptions", "mOptions", objectSchemaInfo);
            this.mNeedAdultCheckIndex = addColumnDetails("mNeedAdultCheck", "mNeedAdultCheck", objectSchemaInfo);
            this.mIsMainIndex = addColumnDetails("mIsMain", "mIsMain", objectSchemaInfo);
            this.mMaximumOrderIndex = addColumnDetails("mMaximumOrder", "mMaximumOrder", objectSchemaInfo);
            this.mStockWarningIndex = addColumnDetails("mStockWarning", "mStockWarning", objectSchemaInfo);
        }

        /**
         * Overwrites every index of dst with the one from src. Both casts assume the two maps
         * describe this table. An index left out of this list would keep its old value in dst
         * while the other indices change.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MenuColumnInfo src = (MenuColumnInfo) rawSrc;
            final MenuColumnInfo dst = (MenuColumnInfo) rawDst;
            dst.mIdIndex = src.mIdIndex;
            dst.mNameIndex = src.mNameIndex;
            dst.mDescriptionIndex = src.mDescriptionIndex;
            dst.mImageIndex = src.mImageIndex;
            dst.mThumbnailIndex = src.mThumbnailIndex;
            dst.mPriceIndex = src.mPriceIndex;
            dst.mTagIndex = src.mTagIndex;
            dst.mMinimumOrderIndex = src.mMinimumOrderIndex;
            dst.mCategoryIdIndex = src.mCategoryIdIndex;
            dst.mSubCategoryIdIndex = src.mSubCategoryIdIndex;
            dst.mRestaurantIdIndex = src.mRestaurantIdIndex;
            dst.mSoldOutIndex = src.mSoldOutIndex;
            dst.mDiscountTypeIndex = src.mDiscountTypeIndex;
            dst.mDiscountAmountIndex = src.mDiscountAmountIndex;
            dst.mDiscountedPriceIndex = src.mDiscountedPriceIndex;
            dst.mApplyTaxIndex = src.mApplyTaxIndex;
            dst.mOptionsIndex = src.mOptionsIndex;
            dst.mNeedAdultCheckIndex = src.mNeedAdultCheckIndex;
            dst.mIsMainIndex = src.mIsMainIndex;
            dst.mMaximumOrderIndex = src.mMaximumOrderIndex;
            dst.mStockWarningIndex = src.mStockWarningIndex;
        }
    }

    /**
     * Set once by realm$injectObjectContext from the context's column map. Every accessor reads
     * its column index from here, so it must be set before any getter or setter runs.
     */
    private MenuColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. Afterwards it carries the Realm, the row,
     * the accept-default flag and the excluded field names that the setters consult while the
     * object is being constructed.
     */
    private ProxyState<Menu2> proxyState;
    /**
     * Starts null and is filled by the first realmGet$mImage call. Later reads return this same
     * wrapper instead of opening the link list again.
     */
    private RealmList<RealmStringValue> imageList;
    /**
     * Lazily built wrapper over the mOptions link list, filled on the first realmGet$mOptions call
     * and reused after that.
     */
    private RealmList<MenuOption> optionsList;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have run when this body
     * executes. Because the field has no initializer, a value assigned during superclass
     * construction is still in place here. Marking construction finished switches every setter
     * from the default-value path to the normal checked write.
     */
    MenuRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the column map and the row binding out of the object context for the current thread.
     * The early return makes any later call a no-op, so once bound, a proxy is never rebound to
     * another row or Realm.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // BaseRealm.objectContext is read per thread, so the values picked up here are the ones
        // prepared on the calling thread for the object now being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MenuColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Menu2>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the exclude list matter only while isUnderConstruction is
        // true; the setters check them before writing anything.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws before the read if the Realm is closed or the proxy is used from another
     * thread. The column is optional, so a stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mIdIndex);
    }

    /**
     * While under construction, a false accept-default flag drops the value without writing.
     * Otherwise the value goes straight to the Table at the row's index, with the final true
     * marking it as a default value and with no validity check. After construction the write goes
     * through the row after checkIfValid. Null becomes an explicit null, which is allowed because
     * mId is not REQUIRED in the schema.
     */
    public void realmSet$mId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mIdIndex, (String) value);
        }
    }

    /**
     * Optional string read: checkIfValid first, then the mName column, which may hold null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mNameIndex);
    }

    /**
     * Same two write paths as realmSet$mId, applied to mName's column. A null is stored as null
     * because the column is optional.
     */
    public void realmSet$mName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mNameIndex, (String) value);
        }
    }

    /**
     * Reads the optional mDescription column. Like every getter here, it fails through
     * checkIfValid rather than returning stale data when the Realm is closed.
     */
    @SuppressWarnings("cast")
    public String realmGet$mDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mDescriptionIndex);
    }

    /**
     * Under construction the value is written only as a default and only if defaults are accepted.
     * After construction it is a checked row write, with null clearing the column.
     */
    public void realmSet$mDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mDescriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mDescriptionIndex, (String) value);
        }
    }

    /**
     * After the first call, returns the same RealmList every time; the wrapper over the row's link
     * list is built once and kept in imageList. The validity check still runs on every call,
     * before the cached list is returned. Changes made through the returned list change the stored
     * links.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmStringValue> realmGet$mImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (imageList != null) {
            return imageList;
        } else {
            // getModelList opens the link list stored in the mImage column. RealmStringValue.class
            // tells the RealmList which element type to return.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mImageIndex);
            imageList = new RealmList<RealmStringValue>(RealmStringValue.class, osList, proxyState.getRealm$realm());
            return imageList;
        }
    }

    /**
     * Replaces the whole link list with the elements of value, in value's order. Unlike the scalar
     * setters, the construction branch does not return after its checks. It only prepares value
     * and then falls through to the same write that the managed path uses.
     */
    public void realmSet$mImage(RealmList<RealmStringValue> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list is left alone during construction.
            // createOrUpdateUsingJsonObject puts mImage there when its JSON supplies the key, and
            // fills the list itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("mImage")) {
                return;
            }
            // An unmanaged list can hold objects that have no row to link to. Each such element is
            // copied into the Realm first, and its managed copy is placed in a fresh list. Null or
            // already-managed elements are kept as they are. Example: [a (unmanaged), b (managed)]
            // becomes [managed copy of a, b].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmStringValue> original = value;
                value = new RealmList<RealmStringValue>();
                for (RealmStringValue object : original) {
                    if (object != null && !RealmObject.isManaged(object)) {
                        value.add(realm.copyToRealm(object));
                    } else {
                        value.add(object);
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mImageIndex);
        // For lists of equal size, set items directly.
        if (value != null && value.size() == osList.size()) {
            // Example: a stored list of 3 links and a value of 3 elements takes this branch. It
            // makes three setRow calls that overwrite each slot in place, with no link removed or
            // appended.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject must pass before the element is cast to RealmObjectProxy and
                // its row index is read. It checks that the element is a valid object of this
                // proxy's Realm.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
            return;
        }
        // Reached for any other size or for a null value. The list is emptied first, so a null
        // value ends as an empty list. Example: a stored list of 3 and a value of 2 removes all 3
        // links and then appends 2.
        osList.removeAll();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the optional mThumbnail column; a stored null is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mThumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mThumbnailIndex);
    }

    /**
     * Same pattern as the other optional string setters: a default write while under construction
     * if accepted, a checked row write afterwards, and null stored as null.
     */
    public void realmSet$mThumbnail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mThumbnailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mThumbnailIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mThumbnailIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mThumbnailIndex, (String) value);
        }
    }

    /**
     * The column stores a 64-bit integer and the cast keeps only its low 32 bits. This class
     * writes only int values to it, so values it wrote read back unchanged. Example: a stored
     * 4294967297 would read as 1.
     */
    public int realmGet$mPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mPriceIndex);
    }

    /**
     * There is no null branch: mPrice is REQUIRED in the schema, and an int cannot be null. During
     * construction the value is written, marked as a default, only when defaults are accepted.
     */
    public void realmSet$mPrice(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mPriceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mPriceIndex, (long) value);
    }

    /**
     * Reads the optional mTag column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$mTag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mTagIndex);
    }

    /**
     * Under construction, writes mTag as a default only if accepted; afterwards it is a checked
     * write, and null is allowed.
     */
    public void realmSet$mTag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mTagIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mTagIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mTagIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mTagIndex, (String) value);
        }
    }

    /**
     * Same narrowing of the stored long to int as realmGet$mPrice.
     */
    public int realmGet$mMinimumOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mMinimumOrderIndex);
    }

    /**
     * Required int column: there is no null path, and a construction-time write happens only when
     * defaults are accepted.
     */
    public void realmSet$mMinimumOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mMinimumOrderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mMinimumOrderIndex, (long) value);
    }

    /**
     * Reads the optional mCategoryId column after the validity check; null means no value was
     * stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$mCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mCategoryIdIndex);
    }

    /**
     * Optional string setter with the usual split between the construction-time default write and
     * the checked row write.
     */
    public void realmSet$mCategoryId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mCategoryIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mCategoryIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mCategoryIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mCategoryIdIndex, (String) value);
        }
    }

    /**
     * Reads the optional mSubCategoryId column; a stored null is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mSubCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mSubCategoryIdIndex);
    }

    /**
     * Writes mSubCategoryId by the same construction and post-construction rules as the other
     * optional strings.
     */
    public void realmSet$mSubCategoryId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mSubCategoryIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mSubCategoryIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mSubCategoryIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mSubCategoryIdIndex, (String) value);
        }
    }

    /**
     * Reads the optional mRestaurantId column after checkIfValid.
     */
    @SuppressWarnings("cast")
    public String realmGet$mRestaurantId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mRestaurantIdIndex);
    }

    /**
     * Optional string setter. Null is stored as null, and during construction the value is dropped
     * unless defaults are accepted.
     */
    public void realmSet$mRestaurantId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mRestaurantIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mRestaurantIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mRestaurantIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mRestaurantIdIndex, (String) value);
        }
    }

    /**
     * Reads the required boolean mSoldOut column; checkIfValid runs first, as in every getter.
     */
    public boolean realmGet$mSoldOut() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mSoldOutIndex);
    }

    /**
     * Required boolean, so there is no null case. During construction it is written as a default
     * only when accepted.
     */
    public void realmSet$mSoldOut(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mSoldOutIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mSoldOutIndex, (boolean) value);
    }

    /**
     * Reads mDiscountType, narrowing the stored long to int as the other int getters do.
     */
    public int realmGet$mDiscountType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mDiscountTypeIndex);
    }

    /**
     * Required int setter; a construction-time write is skipped entirely when defaults are not
     * accepted.
     */
    public void realmSet$mDiscountType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mDiscountTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mDiscountTypeIndex, (long) value);
    }

    /**
     * Reads mDiscountAmount as an int from the 64-bit column.
     */
    public int realmGet$mDiscountAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mDiscountAmountIndex);
    }

    /**
     * Required int setter with the same default-write rule during construction.
     */
    public void realmSet$mDiscountAmount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mDiscountAmountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mDiscountAmountIndex, (long) value);
    }

    /**
     * Reads mDiscountedPrice as an int; it is stored independently of mPrice and mDiscountAmount
     * and is not computed from them here.
     */
    public int realmGet$mDiscountedPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mDiscountedPriceIndex);
    }

    /**
     * Stores mDiscountedPrice as given; no relation to the price or discount columns is checked.
     */
    public void realmSet$mDiscountedPrice(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mDiscountedPriceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mDiscountedPriceIndex, (long) value);
    }

    /**
     * Reads the required boolean mApplyTax column.
     */
    public boolean realmGet$mApplyTax() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mApplyTaxIndex);
    }

    /**
     * Required boolean setter; during construction the value is written as a default only if
     * accepted.
     */
    public void realmSet$mApplyTax(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mApplyTaxIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mApplyTaxIndex, (boolean) value);
    }

    /**
     * After the first call, returns the cached optionsList wrapper over the mOptions link list,
     * built with MenuOption as the element type. The validity check runs on every call.
     */
    @SuppressWarnings("cast")
    public RealmList<MenuOption> realmGet$mOptions() {
        proxyState.getRealm$realm().checkIfValid();
        if (optionsList != null) {
            return optionsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mOptionsIndex);
            optionsList = new RealmList<MenuOption>(MenuOption.class, osList, proxyState.getRealm$realm());
            return optionsList;
        }
    }

    /**
     * Replaces the mOptions links with value's elements by the same rules as realmSet$mImage.
     * Unmanaged options are copied into the Realm during construction, equal sizes are overwritten
     * in place, and any other size, or null, empties the list before appending.
     */
    public void realmSet$mOptions(RealmList<MenuOption> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes mOptions when its JSON has that key and fills
            // the list itself, so the list is not written during construction.
            if (proxyState.getExcludeFields$realm().contains("mOptions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<MenuOption> original = value;
                value = new RealmList<MenuOption>();
                for (MenuOption object : original) {
                    if (object != null && !RealmObject.isManaged(object)) {
                        value.add(realm.copyToRealm(object));
                    } else {
                        value.add(object);
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mOptionsIndex);
        // For lists of equal size, set items directly.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes overwrite each slot with setRow. Example: 2 stored options and 2 new
            // ones give two setRow calls.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
            return;
        }
        // Any other size, or null, removes every link first; null then returns with the list left
        // empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the required boolean mNeedAdultCheck column.
     */
    public boolean realmGet$mNeedAdultCheck() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mNeedAdultCheckIndex);
    }

    /**
     * Required boolean setter; construction-time writes are defaults and happen only when
     * accepted.
     */
    public void realmSet$mNeedAdultCheck(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mNeedAdultCheckIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mNeedAdultCheckIndex, (boolean) value);
    }

    /**
     * Reads the required boolean mIsMain column after checkIfValid.
     */
    public boolean realmGet$mIsMain() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mIsMainIndex);
    }

    /**
     * Required boolean setter with the usual construction-time rule.
     */
    public void realmSet$mIsMain(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mIsMainIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mIsMainIndex, (boolean) value);
    }

    /**
     * Reads mMaximumOrder narrowed to int. No relation to mMinimumOrder is checked anywhere in
     * this class.
     */
    public int realmGet$mMaximumOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mMaximumOrderIndex);
    }

    /**
     * Stores mMaximumOrder as given; a value below mMinimumOrder is not rejected here.
     */
    public void realmSet$mMaximumOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mMaximumOrderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mMaximumOrderIndex, (long) value);
    }

    /**
     * Reads mStockWarning narrowed to int, the last property in schema order.
     */
    public int realmGet$mStockWarning() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mStockWarningIndex);
    }

    /**
     * Required int setter; during construction the value is written as a default only if defaults
     * are accepted.
     */
    public void realmSet$mStockWarning(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mStockWarningIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mStockWarningIndex, (long) value);
    }

    /**
     * Describes the table this class expects: the name "Menu", 21 persisted properties and no
     * computed ones. Strings are optional, so they may hold null. Ints and booleans are REQUIRED
     * and can never be null. No property is a primary key or indexed, which is why the insert
     * methods cannot look up an existing row.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Menu", 21, 0);
        builder.addPersistedProperty("mId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mDescription", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // mImage is a list of links into the table named "RealmString"; realmGet$mImage returns
        // its elements as RealmStringValue.
        builder.addPersistedLinkProperty("mImage", RealmFieldType.LIST, "RealmString");
        builder.addPersistedProperty("mThumbnail", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Declared REQUIRED, which is why the JSON readers reject a null for mPrice instead of
        // storing it.
        builder.addPersistedProperty("mPrice", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("mTag", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mMinimumOrder", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("mCategoryId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mSubCategoryId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mRestaurantId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mSoldOut", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("mDiscountType", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("mDiscountAmount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("mDiscountedPrice", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("mApplyTax", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // mOptions is a list of links into the "MenuOption" table.
        builder.addPersistedLinkProperty("mOptions", RealmFieldType.LIST, "MenuOption");
        builder.addPersistedProperty("mNeedAdultCheck", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("mIsMain", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("mMaximumOrder", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("mStockWarning", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Built once when the class is initialized and shared by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = buildSchemaInfo();

    /**
     * Returns the shared schema description built by buildSchemaInfo; the same instance is
     * returned on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The table name for this model. It is the same string used in buildSchemaInfo, in the
     * MenuColumnInfo lookup and in toString, not the Java class name Menu2.
     */
    public static String getSimpleClassName() {
        return "Menu";
    }

    /**
     * Builds a fresh column map for the "Menu" table from the given schema; see MenuColumnInfo.
     */
    public static MenuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MenuColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed row at once, then applies each key present in json through the proxy's
     * setters. Keys that are absent leave the row's initial or default values. The update flag is
     * not consulted for this object, which always gets a new row, but it is passed on to the
     * element creators of both lists. A wrong value type fails with JSONException and a null for a
     * required field fails with IllegalArgumentException; in both cases the row has already been
     * created.
     */
    @SuppressWarnings("cast")
    public static Menu2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list keys that the JSON supplies, so the list setters skip them while the
        // object is constructed; they are filled further down. The capacity of 2 matches the two
        // list fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("mImage")) {
            excludeFields.add("mImage");
        }
        if (json.has("mOptions")) {
            excludeFields.add("mOptions");
        }
        // The second argument asks for default values to be applied during construction. The
        // returned proxy has finished construction, so each setter below writes straight to its
        // row.
        Menu2 obj = realm.createObjectInternal(Menu2.class, true, excludeFields);
        final MenuItemRealmProxyInterface objProxy = (MenuItemRealmProxyInterface) obj;
        // Every optional string key is handled in three cases: an absent key leaves the column
        // alone, a JSON null stores null, and anything else is read with getString and stored.
        if (json.has("mId")) {
            if (json.isNull("mId")) {
                objProxy.realmSet$mId(null);
            } else {
                objProxy.realmSet$mId((String) json.getString("mId"));
            }
        }
        if (json.has("mName")) {
            if (json.isNull("mName")) {
                objProxy.realmSet$mName(null);
            } else {
                objProxy.realmSet$mName((String) json.getString("mName"));
            }
        }
        if (json.has("mDescription")) {
            if (json.isNull("mDescription")) {
                objProxy.realmSet$mDescription(null);
            } else {
                objProxy.realmSet$mDescription((String) json.getString("mDescription"));
            }
        }
        // A JSON null goes through realmSet$mImage(null), which empties the list. An array clears
        // the existing links and then appends one created element per entry, so the list ends with
        // exactly the array's length and order.
        if (json.has("mImage")) {
            if (json.isNull("mImage")) {
                objProxy.realmSet$mImage(null);
            } else {
                // Clearing first matters: without it, the new elements would be appended after any
                // links already in the list.
                objProxy.realmGet$mImage().clear();
                JSONArray array = json.getJSONArray("mImage");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an entry is not an object. The update
                    // flag is forwarded here, not used for the Menu row itself.
                    RealmStringValue item = RealmStringProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mImage().add(item);
                }
            }
        }
        if (json.has("mThumbnail")) {
            if (json.isNull("mThumbnail")) {
                objProxy.realmSet$mThumbnail(null);
            } else {
                objProxy.realmSet$mThumbnail((String) json.getString("mThumbnail"));
            }
        }
        // mPrice is required, so a JSON null is rejected rather than stored. getInt throws
        // JSONException if the value cannot be read as an int.
        if (json.has("mPrice")) {
            if (json.isNull("mPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mPrice' to null.");
            } else {
                objProxy.realmSet$mPrice((int) json.getInt("mPrice"));
            }
        }
        // An optional string: JSON null stores null, like mId and mName.
        if (json.has("mTag")) {
            if (json.isNull("mTag")) {
                objProxy.realmSet$mTag(null);
            } else {
                objProxy.realmSet$mTag((String) json.getString("mTag"));
            }
        }
        if (json.has("mMinimumOrder")) {
            if (json.isNull("mMinimumOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mMinimumOrder' to null.");
            } else {
                objProxy.realmSet$mMinimumOrder((int) json.getInt("mMinimumOrder"));
            }
        }
        if (json.has("mCategoryId")) {
            if (json.isNull("mCategoryId")) {
                objProxy.realmSet$mCategoryId(null);
            } else {
                objProxy.realmSet$mCategoryId((String) json.getString("mCategoryId"));
            }
        }
        if (json.has("mSubCategoryId")) {
            if (json.isNull("mSubCategoryId")) {
                objProxy.realmSet$mSubCategoryId(null);
            } else {
                objProxy.realmSet$mSubCategoryId((String) json.getString("mSubCategoryId"));
            }
        }
        if (json.has("mRestaurantId")) {
            if (json.isNull("mRestaurantId")) {
                objProxy.realmSet$mRestaurantId(null);
            } else {
                objProxy.realmSet$mRestaurantId((String) json.getString("mRestaurantId"));
            }
        }
        // Required boolean: null is rejected, and getBoolean throws JSONException for a value it
        // cannot read as a boolean.
        if (json.has("mSoldOut")) {
            if (json.isNull("mSoldOut")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mSoldOut' to null.");
            } else {
                objProxy.realmSet$mSoldOut((boolean) json.getBoolean("mSoldOut"));
            }
        }
        if (json.has("mDiscountType")) {
            if (json.isNull("mDiscountType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDiscountType' to null.");
            } else {
                objProxy.realmSet$mDiscountType((int) json.getInt("mDiscountType"));
            }
        }
        if (json.has("mDiscountAmount")) {
            if (json.isNull("mDiscountAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDiscountAmount' to null.");
            } else {
                objProxy.realmSet$mDiscountAmount((int) json.getInt("mDiscountAmount"));
            }
        }
        if (json.has("mDiscountedPrice")) {
            if (json.isNull("mDiscountedPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDiscountedPrice' to null.");
            } else {
                objProxy.realmSet$mDiscountedPrice((int) json.getInt("mDiscountedPrice"));
            }
        }
        if (json.has("mApplyTax")) {
            if (json.isNull("mApplyTax")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mApplyTax' to null.");
            } else {
                objProxy.realmSet$mApplyTax((boolean) json.getBoolean("mApplyTax"));
            }
        }
        // Same clear-then-append handling as mImage, with each option created by MenuOptionProxy
        // from its JSON object.
        if (json.has("mOptions")) {
            if (json.isNull("mOptions")) {
                objProxy.realmSet$mOptions(null);
            } else {
                objProxy.realmGet$mOptions().clear();
                JSONArray array = json.getJSONArray("mOptions");
                for (int i = 0; i < array.length(); i++) {
                    MenuOption item = MenuOptionProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mOptions().add(item);
                }
            }
        }
        if (json.has("mNeedAdultCheck")) {
            if (json.isNull("mNeedAdultCheck")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mNeedAdultCheck' to null.");
            } else {
                objProxy.realmSet$mNeedAdultCheck((boolean) json.getBoolean("mNeedAdultCheck"));
            }
        }
        if (json.has("mIsMain")) {
            if (json.isNull("mIsMain")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsMain' to null.");
            } else {
                objProxy.realmSet$mIsMain((boolean) json.getBoolean("mIsMain"));
            }
        }
        if (json.has("mMaximumOrder")) {
            if (json.isNull("mMaximumOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mMaximumOrder' to null.");
            } else {
                objProxy.realmSet$mMaximumOrder((int) json.getInt("mMaximumOrder"));
            }
        }
        if (json.has("mStockWarning")) {
            if (json.isNull("mStockWarning")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mStockWarning' to null.");
            } else {
                objProxy.realmSet$mStockWarning((int) json.getInt("mStockWarning"));
            }
        }
        // Returns the managed proxy. Fields whose keys were missing from json keep whatever values
        // the row had on creation.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Menu2 createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain Menu2, not a proxy, so the setters called through objProxy are Menu2's
        // own and not this class's row-writing ones.
        Menu2 obj = new Menu2();
        final MenuItemRealmProxyInterface objProxy = (MenuItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                // peek chooses between reading the value and consuming a JSON null with skipValue.
                // A null must be consumed before the loop continues, or the next nextName call
                // would meet a value instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mId(null);
                }
            } else if (name.equals("mName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mName(null);
                }
            } else if (name.equals("mDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mDescription(null);
                }
            } else if (name.equals("mImage")) {
                // A null replaces the list with null on the plain object. An array installs a new
                // empty RealmList and appends one element per entry, each parsed from the same
                // reader by RealmStringProxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mImage(null);
                } else {
                    // The list is installed before the loop so that realmGet$mImage returns the
                    // list the elements are added to.
                    objProxy.realmSet$mImage(new RealmList<RealmStringValue>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmStringValue item = RealmStringProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mImage().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mThumbnail")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mThumbnail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mThumbnail(null);
                }
            } else if (name.equals("mPrice")) {
                // For required fields the null is consumed before the exception is thrown, but the
                // whole parse is still abandoned and nothing is copied into the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mPrice' to null.");
                } else {
                    objProxy.realmSet$mPrice((int) reader.nextInt());
                }
            } else if (name.equals("mTag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mTag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mTag(null);
                }
            } else if (name.equals("mMinimumOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mMinimumOrder' to null.");
                } else {
                    objProxy.realmSet$mMinimumOrder((int) reader.nextInt());
                }
            } else if (name.equals("mCategoryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mCategoryId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mCategoryId(null);
                }
            } else if (name.equals("mSubCategoryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mSubCategoryId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mSubCategoryId(null);
                }
            } else if (name.equals("mRestaurantId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mRestaurantId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mRestaurantId(null);
                }
            } else if (name.equals("mSoldOut")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mSoldOut' to null.");
                } else {
                    objProxy.realmSet$mSoldOut((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mDiscountType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDiscountType' to null.");
                } else {
                    objProxy.realmSet$mDiscountType((int) reader.nextInt());
                }
            } else if (name.equals("mDiscountAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDiscountAmount' to null.");
                } else {
                    objProxy.realmSet$mDiscountAmount((int) reader.nextInt());
                }
            } else if (name.equals("mDiscountedPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDiscountedPrice' to null.");
                } else {
                    objProxy.realmSet$mDiscountedPrice((int) reader.nextInt());
                }
            } else if (name.equals("mApplyTax")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mApplyTax' to null.");
                } else {
                    objProxy.realmSet$mApplyTax((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mOptions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mOptions(null);
                } else {
                    objProxy.realmSet$mOptions(new RealmList<MenuOption>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MenuOption item = MenuOptionProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mOptions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mNeedAdultCheck")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mNeedAdultCheck' to null.");
                } else {
                    objProxy.realmSet$mNeedAdultCheck((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mIsMain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsMain' to null.");
                } else {
                    objProxy.realmSet$mIsMain((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mMaximumOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mMaximumOrder' to null.");
                } else {
                    objProxy.realmSet$mMaximumOrder((int) reader.nextInt());
                }
            } else if (name.equals("mStockWarning")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mStockWarning' to null.");
                } else {
                    objProxy.realmSet$mStockWarning((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra keys in the JSON do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject requires that the object's closing brace is next, which holds once hasNext has
        // returned false.
        reader.endObject();
        // copyToRealm writes the finished object and its list elements to the Realm and returns
        // the managed copy, which callers receive in place of obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged if a Realm with the same file path already manages it, and refuses
     * an object managed by a Realm on another thread. Otherwise it returns the copy already made
     * during this call, if the cache has one, or makes a new one through copy.
     */
    public static Menu2 copyOrUpdate(Realm realm, Menu2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same database file, so the object already has a row
                // there and copying would duplicate it.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole operation, so one
        // object reached through several links is copied once.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (Menu2) realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and fills every property through newObject's getters, so newObject
     * may be a plain Menu2 or a proxy of another Realm file. List elements go through the element
     * proxies' copyOrUpdate with the same cache and update flag.
     */
    public static Menu2 copy(Realm realm, Menu2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel realmObject = (RealmModel) cache.get(newObject);
        if (realmObject != null) {
            return (Menu2) realmObject;
        }
        // Create the managed object without default values; every field is copied below.
        Menu2 realmObject1 = realm.createObjectInternal(Menu2.class, false, Collections.<String>emptyList());
        // The new proxy is cached before any list is copied. A list element that leads back to
        // newObject then finds this copy instead of starting another one and recursing without
        // end.
        cache.put(newObject, (RealmObjectProxy) realmObject1);
        final MenuItemRealmProxyInterface realmObjectSource = (MenuItemRealmProxyInterface) newObject;
        final MenuItemRealmProxyInterface realmObjectCopy = (MenuItemRealmProxyInterface) realmObject1;
        realmObjectCopy.realmSet$mId(realmObjectSource.realmGet$mId());
        realmObjectCopy.realmSet$mName(realmObjectSource.realmGet$mName());
        realmObjectCopy.realmSet$mDescription(realmObjectSource.realmGet$mDescription());
        // A null source list leaves the copy's list as created. Otherwise the copy's list is
        // cleared and refilled in source order.
        RealmList<RealmStringValue> mImageList = realmObjectSource.realmGet$mImage();
        if (mImageList != null) {
            RealmList<RealmStringValue> mImageCopyList = realmObjectCopy.realmGet$mImage();
            mImageCopyList.clear();
            for (int i = 0; i < mImageList.size(); i++) {
                RealmStringValue mImageItem = mImageList.get(i);
                // An element already copied in this operation is linked again rather than passed
                // to copyOrUpdate a second time.
                RealmStringValue cachemImageItem = (RealmStringValue) cache.get(mImageItem);
                if (cachemImageItem != null) {
                    mImageCopyList.add(cachemImageItem);
                } else {
                    mImageCopyList.add(RealmStringProxy.copyOrUpdate(realm, mImageItem, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$mThumbnail(realmObjectSource.realmGet$mThumbnail());
        // Scalars are copied one by one. The int and boolean getters cannot return null, so no
        // null check is needed before the required columns are set.
        realmObjectCopy.realmSet$mPrice(realmObjectSource.realmGet$mPrice());
        realmObjectCopy.realmSet$mTag(realmObjectSource.realmGet$mTag());
        realmObjectCopy.realmSet$mMinimumOrder(realmObjectSource.realmGet$mMinimumOrder());
        realmObjectCopy.realmSet$mCategoryId(realmObjectSource.realmGet$mCategoryId());
        realmObjectCopy.realmSet$mSubCategoryId(realmObjectSource.realmGet$mSubCategoryId());
        realmObjectCopy.realmSet$mRestaurantId(realmObjectSource.realmGet$mRestaurantId());
        realmObjectCopy.realmSet$mSoldOut(realmObjectSource.realmGet$mSoldOut());
        realmObjectCopy.realmSet$mDiscountType(realmObjectSource.realmGet$mDiscountType());
        realmObjectCopy.realmSet$mDiscountAmount(realmObjectSource.realmGet$mDiscountAmount());
        realmObjectCopy.realmSet$mDiscountedPrice(realmObjectSource.realmGet$mDiscountedPrice());
        realmObjectCopy.realmSet$mApplyTax(realmObjectSource.realmGet$mApplyTax());
        RealmList<MenuOption> mOptionsList = realmObjectSource.realmGet$mOptions();
        if (mOptionsList != null) {
            RealmList<MenuOption> mOptionsCopyList = realmObjectCopy.realmGet$mOptions();
            mOptionsCopyList.clear();
            for (int i = 0; i < mOptionsList.size(); i++) {
                MenuOption mOptionsItem = mOptionsList.get(i);
                MenuOption cachemOptionsItem = (MenuOption) cache.get(mOptionsItem);
                if (cachemOptionsItem != null) {
                    mOptionsCopyList.add(cachemOptionsItem);
                } else {
                    mOptionsCopyList.add(MenuOptionProxy.copyOrUpdate(realm, mOptionsItem, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$mNeedAdultCheck(realmObjectSource.realmGet$mNeedAdultCheck());
        realmObjectCopy.realmSet$mIsMain(realmObjectSource.realmGet$mIsMain());
        realmObjectCopy.realmSet$mMaximumOrder(realmObjectSource.realmGet$mMaximumOrder());
        realmObjectCopy.realmSet$mStockWarning(realmObjectSource.realmGet$mStockWarning());
        // Returns the managed copy, not newObject; later changes made through newObject do not
        // reach this row.
        return realmObject1;
    }

    /**
     * Writes object as a new row through native table calls, without creating a proxy for it, and
     * returns the row index. An object already managed by a Realm at the same path is not written
     * again; its existing row index is returned instead.
     */
    public static long insert(Realm realm, Menu2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, native pointer and column map are looked up once and reused for every column
        // write below.
        Table table = realm.getTable(Menu2.class);
        long tableNativePtr = table.getNativePtr();
        MenuColumnInfo columnInfo = (MenuColumnInfo) realm.getSchema().getColumnInfo(Menu2.class);
        // Mapping object to its new row before the lists are filled lets a list element that
        // points back to object reuse this row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$mId = ((MenuItemRealmProxyInterface) object).realmGet$mId();
        // A null string is not written at all, so the column keeps the new row's initial value.
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$mId != null) {
            // The final false marks these as ordinary writes, not default values.
            Table.nativeSetString(tableNativePtr, columnInfo.mIdIndex, rowIndex, realmGet$mId, false);
        }
        String realmGet$mName = ((MenuItemRealmProxyInterface) object).realmGet$mName();
        if (realmGet$mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
        }
        String realmGet$mDescription = ((MenuItemRealmProxyInterface) object).realmGet$mDescription();
        if (realmGet$mDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, realmGet$mDescription, false);
        }
        RealmList<RealmStringValue> mImageList = ((MenuItemRealmProxyInterface) object).realmGet$mImage();
        if (mImageList != null) {
            // The OsList belongs to the row just created, so elements are simply appended in
            // source order.
            OsList mImageOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mImageIndex);
            for (RealmStringValue mImageItem : mImageList) {
                // An element met earlier in this insert reuses its row index from the cache.
                // Otherwise it is inserted by RealmStringProxy.insert, which receives the same
                // cache.
                Long cacheItemIndexmImage = cache.get(mImageItem);
                if (cacheItemIndexmImage == null) {
                    cacheItemIndexmImage = RealmStringProxy.insert(realm, mImageItem, cache);
                }
                mImageOsList.addRow(cacheItemIndexmImage);
            }
        }
        String realmGet$mThumbnail = ((MenuItemRealmProxyInterface) object).realmGet$mThumbnail();
        if (realmGet$mThumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mThumbnailIndex, rowIndex, realmGet$mThumbnail, false);
        }
        // Required int and boolean values are always written, even when they are zero or false.
        Table.nativeSetLong(tableNativePtr, columnInfo.mPriceIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mPrice(), false);
        String realmGet$mTag = ((MenuItemRealmProxyInterface) object).realmGet$mTag();
        if (realmGet$mTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTagIndex, rowIndex, realmGet$mTag, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mMinimumOrderIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mMinimumOrder(), false);
        String realmGet$mCategoryId = ((MenuItemRealmProxyInterface) object).realmGet$mCategoryId();
        if (realmGet$mCategoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCategoryIdIndex, rowIndex, realmGet$mCategoryId, false);
        }
        String realmGet$mSubCategoryId = ((MenuItemRealmProxyInterface) object).realmGet$mSubCategoryId();
        if (realmGet$mSubCategoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSubCategoryIdIndex, rowIndex, realmGet$mSubCategoryId, false);
        }
        String realmGet$mRestaurantId = ((MenuItemRealmProxyInterface) object).realmGet$mRestaurantId();
        if (realmGet$mRestaurantId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mRestaurantIdIndex, rowIndex, realmGet$mRestaurantId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mSoldOutIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mSoldOut(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountTypeIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountAmountIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountAmount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountedPriceIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountedPrice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mApplyTaxIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mApplyTax(), false);
        RealmList<MenuOption> mOptionsList = ((MenuItemRealmProxyInterface) object).realmGet$mOptions();
        if (mOptionsList != null) {
            OsList mOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mOptionsIndex);
            for (MenuOption mOptionsItem : mOptionsList) {
                Long cacheItemIndexmOptions = cache.get(mOptionsItem);
                if (cacheItemIndexmOptions == null) {
                    cacheItemIndexmOptions = MenuOptionProxy.insert(realm, mOptionsItem, cache);
                }
                mOptionsOsList.addRow(cacheItemIndexmOptions);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mNeedAdultCheckIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mNeedAdultCheck(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsMainIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mIsMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mMaximumOrderIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mMaximumOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mStockWarningIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mStockWarning(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column map are fetched once for the whole
     * batch, and each object is written by the same steps as the single-object insert. An object
     * already in the cache is skipped, so a duplicate in the iterator, or an object already
     * inserted as a list element, gets no second row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Menu2.class);
        long tableNativePtr = table.getNativePtr();
        MenuColumnInfo columnInfo = (MenuColumnInfo) realm.getSchema().getColumnInfo(Menu2.class);
        Menu2 object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields anything other than a
            // Menu2.
            object = (Menu2) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already managed by this Realm's file gets its existing row index cached
            // instead of a new row, so later links to it resolve to that row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here the steps match the single-object insert: create the row, cache it, then
            // write strings only when they are non-null.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$mId = ((MenuItemRealmProxyInterface) object).realmGet$mId();
            if (realmGet$mId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mIdIndex, rowIndex, realmGet$mId, false);
            }
            String realmGet$mName = ((MenuItemRealmProxyInterface) object).realmGet$mName();
            if (realmGet$mName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
            }
            String realmGet$mDescription = ((MenuItemRealmProxyInterface) object).realmGet$mDescription();
            if (realmGet$mDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, realmGet$mDescription, false);
            }
            // As in the single insert, list elements are appended in order, and elements not yet
            // in the cache are inserted with the shared cache.
            RealmList<RealmStringValue> mImageList = ((MenuItemRealmProxyInterface) object).realmGet$mImage();
            if (mImageList != null) {
                OsList mImageOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mImageIndex);
                for (RealmStringValue mImageItem : mImageList) {
                    Long cacheItemIndexmImage = cache.get(mImageItem);
                    if (cacheItemIndexmImage == null) {
                        cacheItemIndexmImage = RealmStringProxy.insert(realm, mImageItem, cache);
                    }
                    mImageOsList.addRow(cacheItemIndexmImage);
                }
            }
            String realmGet$mThumbnail = ((MenuItemRealmProxyInterface) object).realmGet$mThumbnail();
            if (realmGet$mThumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mThumbnailIndex, rowIndex, realmGet$mThumbnail, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mPriceIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mPrice(), false);
            String realmGet$mTag = ((MenuItemRealmProxyInterface) object).realmGet$mTag();
            if (realmGet$mTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTagIndex, rowIndex, realmGet$mTag, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mMinimumOrderIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mMinimumOrder(), false);
            String realmGet$mCategoryId = ((MenuItemRealmProxyInterface) object).realmGet$mCategoryId();
            if (realmGet$mCategoryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mCategoryIdIndex, rowIndex, realmGet$mCategoryId, false);
            }
            String realmGet$mSubCategoryId = ((MenuItemRealmProxyInterface) object).realmGet$mSubCategoryId();
            if (realmGet$mSubCategoryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mSubCategoryIdIndex, rowIndex, realmGet$mSubCategoryId, false);
            }
            String realmGet$mRestaurantId = ((MenuItemRealmProxyInterface) object).realmGet$mRestaurantId();
            if (realmGet$mRestaurantId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mRestaurantIdIndex, rowIndex, realmGet$mRestaurantId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mSoldOutIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mSoldOut(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountTypeIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountAmountIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountAmount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountedPriceIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountedPrice(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mApplyTaxIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mApplyTax(), false);
            RealmList<MenuOption> mOptionsList = ((MenuItemRealmProxyInterface) object).realmGet$mOptions();
            if (mOptionsList != null) {
                OsList mOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mOptionsIndex);
                for (MenuOption mOptionsItem : mOptionsList) {
                    Long cacheItemIndexmOptions = cache.get(mOptionsItem);
                    if (cacheItemIndexmOptions == null) {
                        cacheItemIndexmOptions = MenuOptionProxy.insert(realm, mOptionsItem, cache);
                    }
                    mOptionsOsList.addRow(cacheItemIndexmOptions);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mNeedAdultCheckIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mNeedAdultCheck(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsMainIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mIsMain(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mMaximumOrderIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mMaximumOrder(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mStockWarningIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mStockWarning(), false);
        }
    }

    /**
     * Like insert, but every optional string is written even when null, and both link lists go
     * through a compare-then-replace step that uses the element proxies' insertOrUpdate. The table
     * has no primary key, so there is no existing row to look up: an unmanaged object always gets
     * a new row, and only an object already managed by this Realm's file keeps its row.
     */
    public static long insertOrUpdate(Realm realm, Menu2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Menu2.class);
        long tableNativePtr = table.getNativePtr();
        MenuColumnInfo columnInfo = (MenuColumnInfo) realm.getSchema().getColumnInfo(Menu2.class);
        // A new row is created unconditionally, so calling this twice with the same unmanaged
        // object and separate caches gives two rows.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$mId = ((MenuItemRealmProxyInterface) object).realmGet$mId();
        if (realmGet$mId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mIdIndex, rowIndex, realmGet$mId, false);
        } else {
            // Null is stored explicitly here, whereas insert leaves the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.mIdIndex, rowIndex, false);
        }
        String realmGet$mName = ((MenuItemRealmProxyInterface) object).realmGet$mName();
        if (realmGet$mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mNameIndex, rowIndex, false);
        }
        String realmGet$mDescription = ((MenuItemRealmProxyInterface) object).realmGet$mDescription();
        if (realmGet$mDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, realmGet$mDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, false);
        }
        // This OsList belongs to the row just created, and its size is compared with the source
        // list below.
        OsList mImageOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mImageIndex);
        RealmList<RealmStringValue> mImageList = ((MenuItemRealmProxyInterface) object).realmGet$mImage();
        // On a fresh row the equal-size branch runs only when the source list is also empty, and
        // its loop then does nothing. Example: a source of 2 fails 2 == 0, so the else branch
        // clears the list and appends both elements.
        if (mImageList != null && mImageList.size() == mImageOsList.size()) {
            int objects = mImageList.size();
            for (int i = 0; i < objects; i++) {
                RealmStringValue mImageItem = mImageList.get(i);
                Long cacheItemIndexmImage = cache.get(mImageItem);
                if (cacheItemIndexmImage == null) {
                    cacheItemIndexmImage = RealmStringProxy.insertOrUpdate(realm, mImageItem, cache);
                }
                mImageOsList.setRow(i, cacheItemIndexmImage);
            }
        } else {
            // With a null source list the column is left as an empty list.
            mImageOsList.removeAll();
            if (mImageList != null) {
                for (RealmStringValue mImageItem : mImageList) {
                    Long cacheItemIndexmImage = cache.get(mImageItem);
                    if (cacheItemIndexmImage == null) {
                        cacheItemIndexmImage = RealmStringProxy.insertOrUpdate(realm, mImageItem, cache);
                    }
                    mImageOsList.addRow(cacheItemIndexmImage);
                }
            }
        }
        String realmGet$mThumbnail = ((MenuItemRealmProxyInterface) object).realmGet$mThumbnail();
        if (realmGet$mThumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mThumbnailIndex, rowIndex, realmGet$mThumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mThumbnailIndex, rowIndex, false);
        }
        // Required columns are written whatever their value, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.mPriceIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mPrice(), false);
        String realmGet$mTag = ((MenuItemRealmProxyInterface) object).realmGet$mTag();
        if (realmGet$mTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTagIndex, rowIndex, realmGet$mTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mTagIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mMinimumOrderIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mMinimumOrder(), false);
        String realmGet$mCategoryId = ((MenuItemRealmProxyInterface) object).realmGet$mCategoryId();
        if (realmGet$mCategoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCategoryIdIndex, rowIndex, realmGet$mCategoryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mCategoryIdIndex, rowIndex, false);
        }
        String realmGet$mSubCategoryId = ((MenuItemRealmProxyInterface) object).realmGet$mSubCategoryId();
        if (realmGet$mSubCategoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSubCategoryIdIndex, rowIndex, realmGet$mSubCategoryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mSubCategoryIdIndex, rowIndex, false);
        }
        String realmGet$mRestaurantId = ((MenuItemRealmProxyInterface) object).realmGet$mRestaurantId();
        if (realmGet$mRestaurantId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mRestaurantIdIndex, rowIndex, realmGet$mRestaurantId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mRestaurantIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mSoldOutIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mSoldOut(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountTypeIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountAmountIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountAmount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountedPriceIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountedPrice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mApplyTaxIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mApplyTax(), false);
        // Same compare-then-replace step as mImage, with elements written by
        // MenuOptionProxy.insertOrUpdate.
        OsList mOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mOptionsIndex);
        RealmList<MenuOption> mOptionsList = ((MenuItemRealmProxyInterface) object).realmGet$mOptions();
        if (mOptionsList != null && mOptionsList.size() == mOptionsOsList.size()) {
            int objects = mOptionsList.size();
            for (int i = 0; i < objects; i++) {
                MenuOption mOptionsItem = mOptionsList.get(i);
                Long cacheItemIndexmOptions = cache.get(mOptionsItem);
                if (cacheItemIndexmOptions == null) {
                    cacheItemIndexmOptions = MenuOptionProxy.insertOrUpdate(realm, mOptionsItem, cache);
                }
                mOptionsOsList.setRow(i, cacheItemIndexmOptions);
            }
        } else {
            mOptionsOsList.removeAll();
            if (mOptionsList != null) {
                for (MenuOption mOptionsItem : mOptionsList) {
                    Long cacheItemIndexmOptions = cache.get(mOptionsItem);
                    if (cacheItemIndexmOptions == null) {
                        cacheItemIndexmOptions = MenuOptionProxy.insertOrUpdate(realm, mOptionsItem, cache);
                    }
                    mOptionsOsList.addRow(cacheItemIndexmOptions);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mNeedAdultCheckIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mNeedAdultCheck(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsMainIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mIsMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mMaximumOrderIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mMaximumOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mStockWarningIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mStockWarning(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with one table and column-map lookup for the whole iterator.
     * Cached objects are skipped, and objects already managed by this Realm's file have their
     * existing row index cached; the rest are written exactly as the single-object form writes
     * them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Menu2.class);
        long tableNativePtr = table.getNativePtr();
        MenuColumnInfo columnInfo = (MenuColumnInfo) realm.getSchema().getColumnInfo(Menu2.class);
        Menu2 object = null;
        while (objects.hasNext()) {
            object = (Menu2) objects.next();
            // Skipping cached objects keeps a Menu2 that appears twice in the iterator, or was
            // reached earlier through a link, from getting a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this file is recorded, not rewritten, so its stored values are
            // left as they are.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$mId = ((MenuItemRealmProxyInterface) object).realmGet$mId();
            if (realmGet$mId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mIdIndex, rowIndex, realmGet$mId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mIdIndex, rowIndex, false);
            }
            String realmGet$mName = ((MenuItemRealmProxyInterface) object).realmGet$mName();
            if (realmGet$mName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mNameIndex, rowIndex, false);
            }
            String realmGet$mDescription = ((MenuItemRealmProxyInterface) object).realmGet$mDescription();
            if (realmGet$mDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, realmGet$mDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, false);
            }
            // As in the single-object form, this list starts empty, so only an empty source list
            // takes the equal-size branch.
            OsList mImageOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mImageIndex);
            RealmList<RealmStringValue> mImageList = ((MenuItemRealmProxyInterface) object).realmGet$mImage();
            if (mImageList != null && mImageList.size() == mImageOsList.size()) {
                int objectcount = mImageList.size();
                for (int i = 0; i < objectcount; i++) {
                    RealmStringValue mImageItem = mImageList.get(i);
                    Long cacheItemIndexmImage = cache.get(mImageItem);
                    if (cacheItemIndexmImage == null) {
                        cacheItemIndexmImage = RealmStringProxy.insertOrUpdate(realm, mImageItem, cache);
                    }
                    mImageOsList.setRow(i, cacheItemIndexmImage);
                }
            } else {
                mImageOsList.removeAll();
                if (mImageList != null) {
                    for (RealmStringValue mImageItem : mImageList) {
                        Long cacheItemIndexmImage = cache.get(mImageItem);
                        if (cacheItemIndexmImage == null) {
                            cacheItemIndexmImage = RealmStringProxy.insertOrUpdate(realm, mImageItem, cache);
                        }
                        mImageOsList.addRow(cacheItemIndexmImage);
                    }
                }
            }
            String realmGet$mThumbnail = ((MenuItemRealmProxyInterface) object).realmGet$mThumbnail();
            if (realmGet$mThumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mThumbnailIndex, rowIndex, realmGet$mThumbnail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mThumbnailIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mPriceIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mPrice(), false);
            String realmGet$mTag = ((MenuItemRealmProxyInterface) object).realmGet$mTag();
            if (realmGet$mTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTagIndex, rowIndex, realmGet$mTag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mTagIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mMinimumOrderIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mMinimumOrder(), false);
            String realmGet$mCategoryId = ((MenuItemRealmProxyInterface) object).realmGet$mCategoryId();
            if (realmGet$mCategoryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mCategoryIdIndex, rowIndex, realmGet$mCategoryId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mCategoryIdIndex, rowIndex, false);
            }
            String realmGet$mSubCategoryId = ((MenuItemRealmProxyInterface) object).realmGet$mSubCategoryId();
            if (realmGet$mSubCategoryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mSubCategoryIdIndex, rowIndex, realmGet$mSubCategoryId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mSubCategoryIdIndex, rowIndex, false);
            }
            String realmGet$mRestaurantId = ((MenuItemRealmProxyInterface) object).realmGet$mRestaurantId();
            if (realmGet$mRestaurantId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mRestaurantIdIndex, rowIndex, realmGet$mRestaurantId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mRestaurantIdIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mSoldOutIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mSoldOut(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountTypeIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountAmountIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountAmount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mDiscountedPriceIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mDiscountedPrice(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mApplyTaxIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mApplyTax(), false);
            OsList mOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mOptionsIndex);
            RealmList<MenuOption> mOptionsList = ((MenuItemRealmProxyInterface) object).realmGet$mOptions();
            if (mOptionsList != null && mOptionsList.size() == mOptionsOsList.size()) {
                int objectcount = mOptionsList.size();
                for (int i = 0; i < objectcount; i++) {
                    MenuOption mOptionsItem = mOptionsList.get(i);
                    Long cacheItemIndexmOptions = cache.get(mOptionsItem);
                    if (cacheItemIndexmOptions == null) {
                        cacheItemIndexmOptions = MenuOptionProxy.insertOrUpdate(realm, mOptionsItem, cache);
                    }
                    mOptionsOsList.setRow(i, cacheItemIndexmOptions);
                }
            } else {
                mOptionsOsList.removeAll();
                if (mOptionsList != null) {
                    for (MenuOption mOptionsItem : mOptionsList) {
                        Long cacheItemIndexmOptions = cache.get(mOptionsItem);
                        if (cacheItemIndexmOptions == null) {
                            cacheItemIndexmOptions = MenuOptionProxy.insertOrUpdate(realm, mOptionsItem, cache);
                        }
                        mOptionsOsList.addRow(cacheItemIndexmOptions);
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mNeedAdultCheckIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mNeedAdultCheck(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsMainIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mIsMain(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mMaximumOrderIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mMaximumOrder(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mStockWarningIndex, rowIndex, ((MenuItemRealmProxyInterface) object).realmGet$mStockWarning(), false);
        }
    }

    /**
     * Builds a plain Menu2 from a managed one, following links down to maxDepth levels. Returns
     * null when realmObject is null or when currentDepth already exceeds maxDepth. At currentDepth
     * == maxDepth both lists are set to null; below that, elements are copied at currentDepth + 1
     * by the element proxies with the same cache. Example: maxDepth 1 from depth 0 copies both
     * lists, and each element is copied at depth 1, its own limit.
     */
    public static Menu2 createDetachedCopy(Menu2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past the limit yields null instead of a copy; this is also how a null link comes
        // back.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        // Either a brand-new copy or a cached one that is refilled; in both cases every property
        // below is written again.
        Menu2 unmanagedObject;
        if (cachedObject == null) {
            // If not cached, create a new object.
            unmanagedObject = new Menu2();
            // The cache stores each copy with the depth of its first visit, so shared links and
            // cycles end at the cached copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this visit is at a shallower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a smaller depth already has at least as many levels
                // as this visit could add, so it is returned as it is.
                return (Menu2)cachedObject.object;
            } else {
                // When the object is reached again at a smaller depth, the cached copy is refilled
                // in place with more levels and its recorded depth is lowered. Example: first
                // copied at depth 2 with maxDepth 2, so its lists are null, then reached at depth
                // 0: it is refilled with lists copied from depth 1.
                unmanagedObject = (Menu2)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        MenuItemRealmProxyInterface unmanagedCopy = (MenuItemRealmProxyInterface) unmanagedObject;
        final MenuItemRealmProxyInterface realmSource = (MenuItemRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$mId(realmSource.realmGet$mId());
        unmanagedCopy.realmSet$mName(realmSource.realmGet$mName());
        unmanagedCopy.realmSet$mDescription(realmSource.realmGet$mDescription());

        // Deep copy of mImage
        if (currentDepth == maxDepth) {
            // At the limit the list is set to null rather than to an empty list, and none of its
            // elements are copied.
            unmanagedCopy.realmSet$mImage(null);
        } else {
            RealmList<RealmStringValue> managedmImageList = realmSource.realmGet$mImage();
            RealmList<RealmStringValue> unmanagedmImageList = new RealmList<RealmStringValue>();
            // The new list is attached before it is filled, so the copy already holds the list
            // that the loop adds to.
            unmanagedCopy.realmSet$mImage(unmanagedmImageList);
            int nextDepth = currentDepth + 1;
            int size = managedmImageList.size();
            for (int i = 0; i < size; i++) {
                RealmStringValue item = RealmStringProxy.createDetachedCopy(managedmImageList.get(i), nextDepth, maxDepth, cache);
                unmanagedmImageList.add(item);
            }
        }
        unmanagedCopy.realmSet$mThumbnail(realmSource.realmGet$mThumbnail());
        unmanagedCopy.realmSet$mPrice(realmSource.realmGet$mPrice());
        unmanagedCopy.realmSet$mTag(realmSource.realmGet$mTag());
        unmanagedCopy.realmSet$mMinimumOrder(realmSource.realmGet$mMinimumOrder());
        unmanagedCopy.realmSet$mCategoryId(realmSource.realmGet$mCategoryId());
        unmanagedCopy.realmSet$mSubCategoryId(realmSource.realmGet$mSubCategoryId());
        unmanagedCopy.realmSet$mRestaurantId(realmSource.realmGet$mRestaurantId());
        unmanagedCopy.realmSet$mSoldOut(realmSource.realmGet$mSoldOut());
        unmanagedCopy.realmSet$mDiscountType(realmSource.realmGet$mDiscountType());
        unmanagedCopy.realmSet$mDiscountAmount(realmSource.realmGet$mDiscountAmount());
        unmanagedCopy.realmSet$mDiscountedPrice(realmSource.realmGet$mDiscountedPrice());
        unmanagedCopy.realmSet$mApplyTax(realmSource.realmGet$mApplyTax());

        // Deep copy of mOptions
        if (currentDepth == maxDepth) {
            // Same depth rule as for mImage: null at the limit, element copies below it.
            unmanagedCopy.realmSet$mOptions(null);
        } else {
            RealmList<MenuOption> manageImOptionsList = realmSource.realmGet$mOptions();
            RealmList<MenuOption> unmanageImOptionsList = new RealmList<MenuOption>();
            // Attached before filling, as with mImage; each option is copied by MenuOptionProxy at
            // nextDepth with the shared cache.
            unmanagedCopy.realmSet$mOptions(unmanageImOptionsList);
            int nextDepth = currentDepth + 1;
            int size = manageImOptionsList.size();
            for (int i = 0; i < size; i++) {
                MenuOption item = MenuOptionProxy.createDetachedCopy(manageImOptionsList.get(i), nextDepth, maxDepth, cache);
                unmanageImOptionsList.add(item);
            }
        }

        unmanagedCopy.realmSet$mNeedAdultCheck(realmSource.realmGet$mNeedAdultCheck());
        unmanagedCopy.realmSet$mIsMain(realmSource.realmGet$mIsMain());
        unmanagedCopy.realmSet$mMaximumOrder(realmSource.realmGet$mMaximumOrder());
        unmanagedCopy.realmSet$mStockWarning(realmSource.realmGet$mStockWarning());
        // Returns the plain copy, which has no row; later changes to it do not reach the Realm.
        return unmanagedObject;
    }

    /**
     * Builds a one-line dump such as Menu =
     * proxy[{mId:a1},{mName:null},...,{mImage:RealmList<RealmString>[2]},...], with properties in
     * schema order and lists shown by size only.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // For an invalid object, such as a deleted row or one whose Realm is closed, "Invalid
        // object" is returned without reading any column, since any getter would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Menu = proxy[");
        stringBuilder.append("{mId:");
        // A null string is printed as the text null. A non-null string is read twice, once for the
        // test and once to append it.
        stringBuilder.append(realmGet$mId() != null ? realmGet$mId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mName:");
        stringBuilder.append(realmGet$mName() != null ? realmGet$mName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDescription:");
        stringBuilder.append(realmGet$mDescription() != null ? realmGet$mDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mImage:");
        // Calling realmGet$mImage here builds and caches imageList if it was not built yet.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$mImage().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mThumbnail:");
        stringBuilder.append(realmGet$mThumbnail() != null ? realmGet$mThumbnail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPrice:");
        stringBuilder.append(realmGet$mPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTag:");
        stringBuilder.append(realmGet$mTag() != null ? realmGet$mTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMinimumOrder:");
        stringBuilder.append(realmGet$mMinimumOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCategoryId:");
        stringBuilder.append(realmGet$mCategoryId() != null ? realmGet$mCategoryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSubCategoryId:");
        stringBuilder.append(realmGet$mSubCategoryId() != null ? realmGet$mSubCategoryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRestaurantId:");
        stringBuilder.append(realmGet$mRestaurantId() != null ? realmGet$mRestaurantId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSoldOut:");
        stringBuilder.append(realmGet$mSoldOut());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDiscountType:");
        stringBuilder.append(realmGet$mDiscountType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDiscountAmount:");
        stringBuilder.append(realmGet$mDiscountAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDiscountedPrice:");
        stringBuilder.append(realmGet$mDiscountedPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mApplyTax:");
        stringBuilder.append(realmGet$mApplyTax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mOptions:");
        stringBuilder.append("RealmList<MenuOption>[").append(realmGet$mOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mNeedAdultCheck:");
        stringBuilder.append(realmGet$mNeedAdultCheck());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsMain:");
        stringBuilder.append(realmGet$mIsMain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMaximumOrder:");
        stringBuilder.append(realmGet$mMaximumOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mStockWarning:");
        stringBuilder.append(realmGet$mStockWarning());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the insert and copy code, and the checks in the list setters, access to this proxy's
     * row and Realm. It returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
