/*
 * Maps a UserResponse onto one row of the "UserResponse" table in a Realm, reading and writing
 * each field through column indices held in UserResponseColumnInfo. A proxy is bound to its row by
 * realm$injectObjectContext, which pulls the realm, row, column info and construction flags from
 * BaseRealm.objectContext. For that reason callers in this file call objectContext.set, construct
 * ep, and clear the context in a finally block. The static methods bring outside data in: JSON
 * objects and streams, unmanaged objects through copyOrUpdate, copy and update, and bulk writes
 * through insert and insertOrUpdate, which write straight to the native table without creating
 * proxies. mId is the primary key: rows are located and created by it, and it can't be changed
 * after creation, while the linked User is handed to the matching method on en with the same cache
 * where one is passed.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.model.request.UserResponse;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for {@link UserResponse}: its fields are read from and written to a row of the "UserResponse" table.
 */
public class ep extends UserResponse
    implements RealmObjectProxy, eq {

    /**
     * Column indices for the six UserResponse fields, resolved by property name from the realm's
     * schema so that the accessors below don't depend on where each column sits in the table.
     */
    static final class UserResponseColumnInfo extends ColumnInfo {
        long idColumn;
        long userColumn;
        long authTokenColumn;
        long authTokenValidUntilColumn;
        long refreshTokenColumn;
        long refreshTokenValidUntilColumn;

        /**
         * Each addColumnDetails call looks up the named property in the "UserResponse" object
         * schema and returns its column index; the 6 passed to super matches the six columns
         * registered here, so adding a field means changing both.
         */
        UserResponseColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserResponse");
            this.idColumn = addColumnDetails("mId", "mId", objectSchemaInfo);
            this.userColumn = addColumnDetails("mUser", "mUser", objectSchemaInfo);
            this.authTokenColumn = addColumnDetails("mAuthToken", "mAuthToken", objectSchemaInfo);
            this.authTokenValidUntilColumn = addColumnDetails("mAuthTokenValidUntil", "mAuthTokenValidUntil", objectSchemaInfo);
            this.refreshTokenColumn = addColumnDetails("mRefreshToken", "mRefreshToken", objectSchemaInfo);
            this.refreshTokenValidUntilColumn = addColumnDetails("mRefreshTokenValidUntil", "mRefreshTokenValidUntil", objectSchemaInfo);
        }

        /**
         * Copies every column index from src to dst; both must be UserResponseColumnInfo or the
         * casts throw ClassCastException. A field added above has to be copied here too, or dst
         * keeps a stale index.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final UserResponseColumnInfo srcInfo = (UserResponseColumnInfo) src;
            final UserResponseColumnInfo dstInfo = (UserResponseColumnInfo) dst;
            dstInfo.idColumn = srcInfo.idColumn;
            dstInfo.userColumn = srcInfo.userColumn;
            dstInfo.authTokenColumn = srcInfo.authTokenColumn;
            dstInfo.authTokenValidUntilColumn = srcInfo.authTokenValidUntilColumn;
            dstInfo.refreshTokenColumn = srcInfo.refreshTokenColumn;
            dstInfo.refreshTokenValidUntilColumn = srcInfo.refreshTokenValidUntilColumn;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext; every getter and setter reads its
     * column index from here.
     */
    private UserResponseColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the realm, the row and the accept-default
     * and exclude settings that the setters consult while construction is unfinished.
     */
    private ProxyState<UserResponse> proxyState;

    /**
     * Callers in this file fill BaseRealm.objectContext just before new ep() and clear it
     * afterwards, so the binding comes from that context rather than from constructor arguments.
     */
    ep() {
        // Setter calls before this point take the isUnderConstruction branches; after it, they
        // take the validity-checked path that writes through the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so a proxy stays bound to the first row it received.
        if (this.proxyState != null) {
            return;
        }
        // The context is state filled in by the caller, which is why every caller must set it
        // before constructing a proxy and clear it afterwards, or the next proxy would pick up
        // this row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the string from the row's mId column on every call; nothing is cached in the Java
     * object, so the value reflects the row as it is now.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    /**
     * The key is fixed when the row is created: calls made during construction are dropped
     * silently, and any later call throws RealmException after the validity check, even when the
     * value is unchanged.
     */
    @Override
    public void realmSet$mId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }

    /**
     * Returns null for an empty link; otherwise asks the realm for a User bound to the row index
     * stored in the link column, with an empty exclude list.
     */
    @Override
    public User realmGet$mUser() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.userColumn), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, the link is written only if default values are accepted and "mUser" is
     * not excluded; createOrUpdateUsingJsonObject adds "mUser" to the exclude list when the JSON
     * carries that key, because the JSON value is set right after creation.
     */
    @Override
    public void realmSet$mUser(User value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mUser")) {
                return;
            }
            // A link must point at a row, so an unmanaged User is first copied into the realm; the
            // cast means this branch needs the proxy's realm to be a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userColumn);
            } else {
                // Checked before the cast and getIndex calls below, which read the target's row
                // through its proxy state.
                proxyState.checkValidObject(value);

                // The link stores the target's row index in this row's mUser column, written
                // through the table by this row's index.
                row.getTable().setLink(columnInfo.userColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction, an unmanaged User is not copied in as it is above; the value goes
        // straight to checkValidObject and must already be backed by a row.
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the link rather than deleting the linked User row.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.userColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mAuthToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authTokenColumn);
    }

    /**
     * The plain setters for mAuthToken, mAuthTokenValidUntil, mRefreshToken and
     * mRefreshTokenValidUntil share one shape: during construction they write only when default
     * values are accepted, going through the table by row index; afterwards they check the realm
     * and write through the row, with null clearing the column.
     */
    @Override
    public void realmSet$mAuthToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Unlike mUser, the exclude list is not consulted for this field, so only the
            // accept-default flag decides whether a construction-time value lands in the row.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authTokenColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.authTokenColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authTokenColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.authTokenColumn, value);
    }

    /**
     * Date columns are tested for null first, so a null column gives null instead of a Date.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$mAuthTokenValidUntil() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.authTokenValidUntilColumn)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.authTokenValidUntilColumn);
    }

    /**
     * Same pattern as realmSet$mAuthToken, using setDate for a non-null value.
     */
    @Override
    public void realmSet$mAuthTokenValidUntil(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authTokenValidUntilColumn, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.authTokenValidUntilColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authTokenValidUntilColumn);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.authTokenValidUntilColumn, value);
    }

    /**
     * Reads the refresh token string from its column on every call, after the realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mRefreshToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.refreshTokenColumn);
    }

    /**
     * Mirrors realmSet$mAuthToken on the refresh token column.
     */
    @Override
    public void realmSet$mRefreshToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.refreshTokenColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.refreshTokenColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.refreshTokenColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.refreshTokenColumn, value);
    }

    /**
     * Like realmGet$mAuthTokenValidUntil: a null column gives null, otherwise the stored Date.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$mRefreshTokenValidUntil() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.refreshTokenValidUntilColumn)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.refreshTokenValidUntilColumn);
    }

    /**
     * Mirrors realmSet$mAuthTokenValidUntil on the refresh token expiry column.
     */
    @Override
    public void realmSet$mRefreshTokenValidUntil(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.refreshTokenValidUntilColumn, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.refreshTokenValidUntilColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.refreshTokenValidUntilColumn);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.refreshTokenValidUntilColumn, value);
    }

    /**
     * Schema this class expects for "UserResponse": six persisted properties in the same order as
     * UserResponseColumnInfo registers them, with mUser a link to the "User" class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserResponse", 6, 0);
        // Only mId gets true flags, matching its use as the primary key; its last flag is false
        // like the others, and the lookups below handle a null key with findFirstNull.
        builder.addPersistedProperty("mId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedLinkProperty("mUser", RealmFieldType.OBJECT, "User");
        builder.addPersistedProperty("mAuthToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mAuthTokenValidUntil", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("mRefreshToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mRefreshTokenValidUntil", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so every caller receives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }


    /**
     * Builds fresh column indices from the given schema; the "UserResponse" object schema must be
     * present in it.
     */
    public static UserResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserResponseColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates a managed UserResponse from a JSON object. With update true, the row
     * whose mId matches is reused; otherwise, or when none matches, a new row is created with that
     * key. Each field present in the JSON is then written, and fields absent from the JSON are
     * left as the row already had them.
     */
    public static UserResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of fields whose construction-time values must not be written to the new row;
        // "mUser" is the single name this method adds.
        final List<String> excludeFields = new ArrayList<String>(1);
        ep obj = null;
        // The lookup runs only when update is true; with update false a matching key is never
        // searched for here.
        if (update) {
            Table table = realm.getTable(UserResponse.class);
            UserResponseColumnInfo columnInfo = (UserResponseColumnInfo) realm.getSchema().getColumnInfo(UserResponse.class);
            long pkColumnIndex = columnInfo.idColumn;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a JSON without mId looks
            // up the row whose key is null instead of throwing on this path.
            if (json.isNull("mId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mId"));
            }
            // A matching row is wrapped in a proxy; clearing the context in finally keeps a failed
            // construction from leaving this row in the context for the next proxy.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false passed here is what realm$injectObjectContext reads back as the
                    // accept-default flag, so setters run during construction leave the existing
                    // row as it is.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserResponse.class), false, Collections.<String> emptyList());
                    obj = new ep();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; unlike the lookup above, a missing mId
        // key throws IllegalArgumentException here.
        if (obj == null) {
            // Excluding "mUser" stops the new object's construction-time User from being copied in
            // and linked, since the JSON link is written a few lines below.
            if (json.has("mUser")) {
                excludeFields.add("mUser");
            }
            if (json.has("mId")) {
                if (json.isNull("mId")) {
                    // A JSON null key creates the row with a null primary key.
                    obj = (ep) realm.createObjectInternal(UserResponse.class, null, true, excludeFields);
                } else {
                    obj = (ep) realm.createObjectInternal(UserResponse.class, json.getString("mId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
        }
        // From here both paths set fields through the same proxy calls, so an updated row and a
        // new row receive identical writes.
        final eq objProxy = (eq) obj;
        // A JSON null clears the link; a nested object goes to en.createOrUpdateUsingJsonObject
        // with the same update flag, and the returned User is linked.
        if (json.has("mUser")) {
            if (json.isNull("mUser")) {
                objProxy.realmSet$mUser(null);
            } else {
                User mUserObj = en.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mUser"), update);
                objProxy.realmSet$mUser(mUserObj);
            }
        }
        if (json.has("mAuthToken")) {
            if (json.isNull("mAuthToken")) {
                objProxy.realmSet$mAuthToken(null);
            } else {
                objProxy.realmSet$mAuthToken((String) json.getString("mAuthToken"));
            }
        }
        if (json.has("mAuthTokenValidUntil")) {
            if (json.isNull("mAuthTokenValidUntil")) {
                objProxy.realmSet$mAuthTokenValidUntil(null);
            } else {
                // Dates accept either a string, parsed by JsonUtils.stringToDate, or a number of
                // milliseconds read with getLong: 1500 becomes new Date(1500).
                Object timestamp = json.get("mAuthTokenValidUntil");
                if (timestamp instanceof String) {
                    objProxy.realmSet$mAuthTokenValidUntil(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$mAuthTokenValidUntil(new Date(json.getLong("mAuthTokenValidUntil")));
                }
            }
        }
        if (json.has("mRefreshToken")) {
            if (json.isNull("mRefreshToken")) {
                objProxy.realmSet$mRefreshToken(null);
            } else {
                objProxy.realmSet$mRefreshToken((String) json.getString("mRefreshToken"));
            }
        }
        if (json.has("mRefreshTokenValidUntil")) {
            if (json.isNull("mRefreshTokenValidUntil")) {
                objProxy.realmSet$mRefreshTokenValidUntil(null);
            } else {
                // Same two accepted date forms as mAuthTokenValidUntil.
                Object timestamp = json.get("mRefreshTokenValidUntil");
                if (timestamp instanceof String) {
                    objProxy.realmSet$mRefreshTokenValidUntil(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$mRefreshTokenValidUntil(new Date(json.getLong("mRefreshTokenValidUntil")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged UserResponse, then copies it into
     * the realm once the whole object has been read. Keys may come in any order, and unknown keys
     * are skipped. Unlike createOrUpdateUsingJsonObject, there is no update flag and no key lookup
     * here; the result always comes from copyToRealm.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static UserResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain UserResponse, so the realmSet$ calls below go to UserResponse's own
        // setters and not to this class, including for mId.
        final UserResponse obj = new UserResponse();
        final eq objProxy = (eq) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                // A null value must still be consumed with skipValue so the reader moves on to the
                // next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mId(null);
                }
                // Set for a null key as well, so an explicit "mId": null passes the check after
                // the loop while a missing key throws.
                foundPrimaryKey = true;
            }
            else if (name.equals("mUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mUser(null);
                } else {
                    // The nested object is read from the same reader by en.createUsingJsonStream,
                    // which has to consume it entirely before the loop reads the next name.
                    User mUserObj = en.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mUser(mUserObj);
                }
            }
            else if (name.equals("mAuthToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mAuthToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mAuthToken(null);
                }
            }
            else if (name.equals("mAuthTokenValidUntil")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mAuthTokenValidUntil(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers are read and dropped: -1 or -5000 leaves the field as the
                    // new UserResponse had it, while 0 becomes new Date(0).
                    if (timestamp > -1) {
                        objProxy.realmSet$mAuthTokenValidUntil(new Date(timestamp));
                    }
                } else {
                    // Any other token, normally a string, is read with nextString and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$mAuthTokenValidUntil(JsonUtils.stringToDate(reader.nextString()));
                }
            }
            else if (name.equals("mRefreshToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mRefreshToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mRefreshToken(null);
                }
            }
            else if (name.equals("mRefreshTokenValidUntil")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mRefreshTokenValidUntil(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$mRefreshTokenValidUntil(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$mRefreshTokenValidUntil(JsonUtils.stringToDate(reader.nextString()));
                }
            }
            else {
                // Unknown keys are skipped together with their whole value, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported once the full object has been
        // consumed.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        // copyToRealm creates the managed row and returns the managed object; the unmanaged obj is
        // not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed UserResponse for object. An object already managed by a realm at the same
     * path is returned as is, and one from a realm on another thread is rejected. Otherwise the
     * cache is checked, then a primary-key lookup when update is true decides between update and
     * copy.
     */
    public static UserResponse copyOrUpdate(Realm realm, UserResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = (proxy.realmGet$proxyState().getRealm$realm());
                // Thread ids are compared before paths, so a realm on another thread throws even
                // when it opens the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched for the update branch below, which fills and clears it around the proxy
        // construction.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results within one copy operation, so an object
        // reached twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserResponse) cachedRealmObject;
        } else {
            UserResponse realmObject = null;
            // canUpdate starts as update and drops to false when no row has the key, so update
            // true with a new key still creates the object through copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(UserResponse.class);
                UserResponseColumnInfo columnInfo = (UserResponseColumnInfo) realm.getSchema().getColumnInfo(UserResponse.class);
                long pkColumnIndex = columnInfo.idColumn;
                String value = ((eq) object).realmGet$mId();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // A null key is searched like any other value; a row whose key is null counts as a
                // match.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The existing row is wrapped with accept-default false, then cached
                        // before update runs, so lookups during the User update find this object.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserResponse.class), false, Collections.<String> emptyList());
                        realmObject = new ep();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // copy receives the caller's original update flag, which it passes on for the linked
            // User.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's mId and copies each field onto it. The result is put
     * in the cache before the linked User is handled, so cache lookups made during the User copy
     * already find it.
     */
    public static UserResponse copy(Realm realm, UserResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserResponse) cachedRealmObject;
        } else {
            // Passing false for accept-default keeps construction-time values out of the new row;
            // every non-key field is then set explicitly below.
            UserResponse realmObject = realm.createObjectInternal(UserResponse.class, ((eq) newObject).realmGet$mId(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            eq realmObjectSource = (eq) newObject;
            eq realmObjectCopy = (eq) realmObject;

            User mUserObj = realmObjectSource.realmGet$mUser();
            if (mUserObj == null) {
                realmObjectCopy.realmSet$mUser(null);
            } else {
                // A User already handled in this operation is reused from the cache; otherwise
                // en.copyOrUpdate is called with the caller's update flag.
                User cachemUser = (User) cache.get(mUserObj);
                if (cachemUser != null) {
                    realmObjectCopy.realmSet$mUser(cachemUser);
                } else {
                    realmObjectCopy.realmSet$mUser(en.copyOrUpdate(realm, mUserObj, update, cache));
                }
            }
            // The remaining fields are copied value by value, with nulls written through as nulls.
            realmObjectCopy.realmSet$mAuthToken(realmObjectSource.realmGet$mAuthToken());
            realmObjectCopy.realmSet$mAuthTokenValidUntil(realmObjectSource.realmGet$mAuthTokenValidUntil());
            realmObjectCopy.realmSet$mRefreshToken(realmObjectSource.realmGet$mRefreshToken());
            realmObjectCopy.realmSet$mRefreshTokenValidUntil(realmObjectSource.realmGet$mRefreshTokenValidUntil());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row straight through the native table, without creating a proxy, and
     * returns its row index. A managed object of the same realm path is not written again; its
     * current index is returned. An existing row with the same key makes
     * Table.throwDuplicatePrimaryKeyException throw.
     */
    public static long insert(Realm realm, UserResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // The path check alone decides this shortcut; a managed object from a realm at another
            // path is inserted as a new row.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(UserResponse.class);
        long tableNativePtr = table.getNativePtr();
        UserResponseColumnInfo columnInfo = (UserResponseColumnInfo) realm.getSchema().getColumnInfo(UserResponse.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((eq) object).realmGet$mId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // The row and its key are created together by createRowWithPrimaryKey, so the new row
        // already carries mId when the other columns are set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the User is written, so an object met again during the nested insert maps
        // to this row index.
        cache.put(object, rowIndex);
        User mUserObj = ((eq) object).realmGet$mUser();
        if (mUserObj != null) {
            // A User already inserted in this operation reuses its row index; otherwise en.insert
            // is called and its return value is used as the link target.
            Long cacheMUser = cache.get(mUserObj);
            if (cacheMUser == null) {
                cacheMUser = en.insert(realm, mUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColumn, rowIndex, cacheMUser, false);
        }
        String realmGet$mAuthToken = ((eq) object).realmGet$mAuthToken();
        // Null values are skipped, not written, so a null field leaves that column of the new row
        // as createRowWithPrimaryKey left it.
        if (realmGet$mAuthToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authTokenColumn, rowIndex, realmGet$mAuthToken, false);
        }
        java.util.Date realmGet$mAuthTokenValidUntil = ((eq) object).realmGet$mAuthTokenValidUntil();
        if (realmGet$mAuthTokenValidUntil != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.authTokenValidUntilColumn, rowIndex, realmGet$mAuthTokenValidUntil.getTime(), false);
        }
        String realmGet$mRefreshToken = ((eq) object).realmGet$mRefreshToken();
        if (realmGet$mRefreshToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColumn, rowIndex, realmGet$mRefreshToken, false);
        }
        java.util.Date realmGet$mRefreshTokenValidUntil = ((eq) object).realmGet$mRefreshTokenValidUntil();
        if (realmGet$mRefreshTokenValidUntil != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTokenValidUntilColumn, rowIndex, realmGet$mRefreshTokenValidUntil.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert for one iterator: column info and the native pointer are fetched once,
     * objects already in the cache are skipped, and managed objects of the same realm path are
     * only recorded in the cache with their row index. Every element must be a UserResponse or the
     * cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserResponse.class);
        long tableNativePtr = table.getNativePtr();
        UserResponseColumnInfo columnInfo = (UserResponseColumnInfo) realm.getSchema().getColumnInfo(UserResponse.class);
        long pkColumnIndex = columnInfo.idColumn;
        UserResponse object = null;
        while (objects.hasNext()) {
            object = (UserResponse) objects.next();
            // Testing the cache first keeps an object listed twice, or one already inserted as a
            // link from elsewhere in the operation, from being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // From here each element goes through the same key lookup, duplicate check and
                // column writes as the single-object insert.
                String primaryKeyValue = ((eq) object).realmGet$mId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                User mUserObj = ((eq) object).realmGet$mUser();
                if (mUserObj != null) {
                    Long cacheMUser = cache.get(mUserObj);
                    if (cacheMUser == null) {
                        cacheMUser = en.insert(realm, mUserObj, cache);
                    }
                    table.setLink(columnInfo.userColumn, rowIndex, cacheMUser, false);
                }
                String realmGet$mAuthToken = ((eq) object).realmGet$mAuthToken();
                if (realmGet$mAuthToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authTokenColumn, rowIndex, realmGet$mAuthToken, false);
                }
                java.util.Date realmGet$mAuthTokenValidUntil = ((eq) object).realmGet$mAuthTokenValidUntil();
                if (realmGet$mAuthTokenValidUntil != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.authTokenValidUntilColumn, rowIndex, realmGet$mAuthTokenValidUntil.getTime(), false);
                }
                String realmGet$mRefreshToken = ((eq) object).realmGet$mRefreshToken();
                if (realmGet$mRefreshToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColumn, rowIndex, realmGet$mRefreshToken, false);
                }
                java.util.Date realmGet$mRefreshTokenValidUntil = ((eq) object).realmGet$mRefreshTokenValidUntil();
                if (realmGet$mRefreshTokenValidUntil != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTokenValidUntilColumn, rowIndex, realmGet$mRefreshTokenValidUntil.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of rejected, and every non-key
     * column is written, nulls included, so the row ends up matching object; a null mUser clears
     * the link.
     */
    public static long insertOrUpdate(Realm realm, UserResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(UserResponse.class);
        long tableNativePtr = table.getNativePtr();
        UserResponseColumnInfo columnInfo = (UserResponseColumnInfo) realm.getSchema().getColumnInfo(UserResponse.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((eq) object).realmGet$mId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check here: a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the User is handled, so a repeat reference during en.insertOrUpdate maps
        // to this row index.
        cache.put(object, rowIndex);
        User mUserObj = ((eq) object).realmGet$mUser();
        if (mUserObj != null) {
            Long cacheMUser = cache.get(mUserObj);
            if (cacheMUser == null) {
                cacheMUser = en.insertOrUpdate(realm, mUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColumn, rowIndex, cacheMUser, false);
        } else {
            // Nulls are written explicitly, unlike in insert, so a value left in a reused row from
            // earlier is cleared.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userColumn, rowIndex);
        }
        String realmGet$mAuthToken = ((eq) object).realmGet$mAuthToken();
        if (realmGet$mAuthToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authTokenColumn, rowIndex, realmGet$mAuthToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authTokenColumn, rowIndex, false);
        }
        java.util.Date realmGet$mAuthTokenValidUntil = ((eq) object).realmGet$mAuthTokenValidUntil();
        if (realmGet$mAuthTokenValidUntil != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.authTokenValidUntilColumn, rowIndex, realmGet$mAuthTokenValidUntil.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authTokenValidUntilColumn, rowIndex, false);
        }
        String realmGet$mRefreshToken = ((eq) object).realmGet$mRefreshToken();
        if (realmGet$mRefreshToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColumn, rowIndex, realmGet$mRefreshToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshTokenColumn, rowIndex, false);
        }
        java.util.Date realmGet$mRefreshTokenValidUntil = ((eq) object).realmGet$mRefreshTokenValidUntil();
        if (realmGet$mRefreshTokenValidUntil != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTokenValidUntilColumn, rowIndex, realmGet$mRefreshTokenValidUntil.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshTokenValidUntilColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip and cache rules as the bulk insert; each
     * element must be a UserResponse.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserResponse.class);
        long tableNativePtr = table.getNativePtr();
        UserResponseColumnInfo columnInfo = (UserResponseColumnInfo) realm.getSchema().getColumnInfo(UserResponse.class);
        long pkColumnIndex = columnInfo.idColumn;
        UserResponse object = null;
        while (objects.hasNext()) {
            object = (UserResponse) objects.next();
            // Objects already in the cache are not written again, even though this method would
            // otherwise overwrite them.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((eq) object).realmGet$mId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A found row is reused and overwritten, not rejected.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                User mUserObj = ((eq) object).realmGet$mUser();
                if (mUserObj != null) {
                    Long cacheMUser = cache.get(mUserObj);
                    if (cacheMUser == null) {
                        cacheMUser = en.insertOrUpdate(realm, mUserObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userColumn, rowIndex, cacheMUser, false);
                } else {
                    // Same explicit clearing as the single-object form, for the link and for each
                    // null value below.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userColumn, rowIndex);
                }
                String realmGet$mAuthToken = ((eq) object).realmGet$mAuthToken();
                if (realmGet$mAuthToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authTokenColumn, rowIndex, realmGet$mAuthToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authTokenColumn, rowIndex, false);
                }
                java.util.Date realmGet$mAuthTokenValidUntil = ((eq) object).realmGet$mAuthTokenValidUntil();
                if (realmGet$mAuthTokenValidUntil != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.authTokenValidUntilColumn, rowIndex, realmGet$mAuthTokenValidUntil.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authTokenValidUntilColumn, rowIndex, false);
                }
                String realmGet$mRefreshToken = ((eq) object).realmGet$mRefreshToken();
                if (realmGet$mRefreshToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColumn, rowIndex, realmGet$mRefreshToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refreshTokenColumn, rowIndex, false);
                }
                java.util.Date realmGet$mRefreshTokenValidUntil = ((eq) object).realmGet$mRefreshTokenValidUntil();
                if (realmGet$mRefreshTokenValidUntil != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTokenValidUntilColumn, rowIndex, realmGet$mRefreshTokenValidUntil.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refreshTokenValidUntilColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following the User link with currentDepth + 1 until
     * maxDepth is passed. Returns null when currentDepth exceeds maxDepth or the input is null.
     * For example, with maxDepth 1 the UserResponse is copied at depth 0 and its User is requested
     * at depth 1.
     */
    public static UserResponse createDetachedCopy(UserResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keys on the managed object and stores the copy with the shallowest depth at
        // which it was reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned as is; one made deeper is
            // refilled. For example, first reached at depth 2 and now at depth 1, it is copied
            // again with minDepth set to 1, giving its link one more level.
            if (currentDepth >= cachedObject.minDepth){
                return (UserResponse)cachedObject.object;
            }
            // The refilled copy is the same object already handed out, so earlier references to it
            // see the deeper fields too.
            unmanagedObject = (UserResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        eq unmanagedCopy = (eq) unmanagedObject;
        eq realmSource = (eq) realmObject;
        // unmanagedObject is a plain UserResponse, so this goes to its own setter and not to the
        // throwing key setter in this class.
        unmanagedCopy.realmSet$mId(realmSource.realmGet$mId());

        // Deep copy of mUser
        unmanagedCopy.realmSet$mUser(en.createDetachedCopy(realmSource.realmGet$mUser(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$mAuthToken(realmSource.realmGet$mAuthToken());
        unmanagedCopy.realmSet$mAuthTokenValidUntil(realmSource.realmGet$mAuthTokenValidUntil());
        unmanagedCopy.realmSet$mRefreshToken(realmSource.realmGet$mRefreshToken());
        unmanagedCopy.realmSet$mRefreshTokenValidUntil(realmSource.realmGet$mRefreshTokenValidUntil());

        return unmanagedObject;
    }

    /**
     * Writes every non-key field of newObject onto the managed realmObject and returns
     * realmObject; its primary key is left as it is. The linked User is looked up in the cache
     * first and otherwise passed to en.copyOrUpdate with update forced to true.
     */
    static UserResponse update(Realm realm, UserResponse realmObject, UserResponse newObject, Map<RealmModel, RealmObjectProxy> cache) {
        eq realmObjectTarget = (eq) realmObject;
        eq realmObjectSource = (eq) newObject;
        User mUserObj = realmObjectSource.realmGet$mUser();
        if (mUserObj == null) {
            realmObjectTarget.realmSet$mUser(null);
        } else {
            User cachemUser = (User) cache.get(mUserObj);
            if (cachemUser != null) {
                realmObjectTarget.realmSet$mUser(cachemUser);
            } else {
                realmObjectTarget.realmSet$mUser(en.copyOrUpdate(realm, mUserObj, true, cache));
            }
        }
        // Plain fields are copied value by value, so a null in newObject clears the stored value.
        realmObjectTarget.realmSet$mAuthToken(realmObjectSource.realmGet$mAuthToken());
        realmObjectTarget.realmSet$mAuthTokenValidUntil(realmObjectSource.realmGet$mAuthTokenValidUntil());
        realmObjectTarget.realmSet$mRefreshToken(realmObjectSource.realmGet$mRefreshToken());
        realmObjectTarget.realmSet$mRefreshTokenValidUntil(realmObjectSource.realmGet$mRefreshTokenValidUntil());
        return realmObject;
    }

    /**
     * Produces a form such as UserResponse = proxy[{mId:a},{mUser:User},{mAuthToken:null},...],
     * with each field in braces and null written as the word null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Validity is checked first, so no getter runs on an invalid object; such an object gives
        // "Invalid object".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserResponse = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId() != null ? realmGet$mId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUser:");
        // The linked User is shown only as "User" or "null", never with its own fields.
        stringBuilder.append(realmGet$mUser() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mAuthToken:");
        stringBuilder.append(realmGet$mAuthToken() != null ? realmGet$mAuthToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mAuthTokenValidUntil:");
        stringBuilder.append(realmGet$mAuthTokenValidUntil() != null ? realmGet$mAuthTokenValidUntil() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRefreshToken:");
        stringBuilder.append(realmGet$mRefreshToken() != null ? realmGet$mRefreshToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRefreshTokenValidUntil:");
        stringBuilder.append(realmGet$mRefreshTokenValidUntil() != null ? realmGet$mRefreshTokenValidUntil() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding that the link setters and the insert shortcuts in this file read
     * from other proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. The index is folded into an int: row 5 gives 5, and row 2^32 gives
     * 1.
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
     * Two proxies are equal when they point at the same row index of the same table in a realm at
     * the same path, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged UserResponse never equals a proxy, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        ep aUserResponse = (ep)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aUserResponse.proxyState.getRealm$realm().getPath();
        // Null paths are treated as equal to each other, and a null on one side only makes the
        // proxies unequal.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aUserResponse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the class name used for the table and object schema throughout this file.
     */
    public static String getSimpleClassName() {
        return "UserResponse";
    }

}
