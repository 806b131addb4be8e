/*
 * Reads and replaces the signed-in user in the user Realm, clears the user and address Realms at
 * logout, checks adult status, empties the cart's menus and refreshes the user from the server.
 * Every method opens its own Realm instance from an AppConfig configuration and closes it before
 * returning. fetchUser therefore hands back a detached copy, and isAdultUser,
 * isAdultUserWithMessage and fetchUserFromServer build on it. fetchUserFromServer sends a Volley
 * request with the stored id and, on success, writes the result back through setUser before
 * calling the callback.
 */
package com.solbenor.gcm.model.request;

import android.content.Context;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solbenor.gcm.R;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.CartMenu;
import com.solbenor.gcm.network.ApiHelper;
import com.solbenor.gcm.network.GsonRequest;
import com.solbenor.gcm.network.RequestManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The signed-in user, as the user store (AppConfig.CONFIG_USER) keeps it: one UserResponse and its
 * User.
 */
public final class UserManager {
    private static final String TAG = "UserManager";

    /**
     * Only static members are used; no instance is ever made.
     */
    private UserManager() {
    }

    /** Called once the user has been fetched from the server and stored. */
    public interface UserFetchCallback {
        void onChangeUserData();
    }

    /** A detached copy of the stored user, or null when nobody is signed in. */
    public static UserResponse fetchUser() {
        // The finally block closes the instance even if the query throws. The copyFromRealm copy
        // stays readable after the close, which a managed object would not.
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
        try {
            UserResponse user = realm.where(UserResponse.class).findFirst();
            return user != null ? realm.copyFromRealm(user) : null;
        } finally {
            realm.close();
        }
    }

    /** Stores the user in place of the one stored. */
    public static void setUser(UserResponse user) {
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
        realm.beginTransaction();
        // Both tables are emptied because deleting UserResponse rows does not remove the User rows
        // they point to; the given user is then the only one stored.
        realm.where(UserResponse.class).findAll().deleteAllFromRealm();
        realm.where(User.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(user);
        realm.commitTransaction();
        realm.close();
    }

    /** Forgets the signed-in user and the addresses of the session. */
    public static void onLogout() {
        // Every object in the user and address Realms is deleted; the cart Realm is left as it is.
        deleteAll(AppConfig.INSTANCE.getCONFIG_USER());
        deleteAll(AppConfig.INSTANCE.getCONFIG_ADDRESS());
    }

    private static void deleteAll(RealmConfiguration configuration) {
        Realm realm = Realm.getInstance(configuration);
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    public static boolean isAdultUser() {
        UserResponse user = fetchUser();
        return user != null && user.getUser() != null && user.getUser().isAdult();
    }

    /** isAdultUser, telling the user why not: not signed in, or not certified as an adult. */
    public static boolean isAdultUserWithMessage(Context context) {
        UserResponse user = fetchUser();
        if (user == null || user.getUser() == null) {
            showMessage(context, R.string.chefly_error_non_login);
            return false;
        } else if (!user.getUser().isAdult()) {
            showMessage(context, R.string.restaurant_error_adult_certification_order);
            return false;
        }
        return true;
    }

    private static void showMessage(Context context, int message) {
        // The dialog is shown without waiting, so the caller gets its false result at once.
        new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    /** Empties the cart of its menus; the cart keeps its restaurant. */
    public static void removeCartMenu() {
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        realm.beginTransaction();
        // Links from each cart are cleared first, then every CartMenu row is deleted, including
        // rows no cart points to; the Cart rows themselves stay.
        for (Cart cart : realm.where(Cart.class).findAll()) {
            cart.getCartMenus().clear();
        }
        realm.where(CartMenu.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Fetches the signed-in user from the server (GET v1/user/{id}), stores it in the place of the
     * stored one and then calls the callback. Nothing happens when nobody is signed in.
     */
    public static void fetchUserFromServer(final UserFetchCallback callback) {
        final UserResponse response = fetchUser();
        // Without a stored user or nested User, the callback is never called.
        if (response == null || response.getUser() == null) {
            return;
        }
        // The id is added with appendPath, so it is encoded as a single path segment.
        String url = ApiHelper.getUserPath().appendPath(response.getUser().getId()).toString();
        GsonRequest<User> request = new GsonRequest<>(Request.Method.GET, url, User.class, ApiHelper.createHeadersWithToken(),
                new Response.Listener<User>() {
                    @Override
                    public void onResponse(User user) {
                        // The response is the detached copy read before the request. Its User is
                        // swapped and the whole record rewritten, so anything stored in between is
                        // overwritten.
                        response.setUser(user);
                        setUser(response);
                        if (callback != null) {
                            callback.onChangeUserData();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged; the callback is not called and the stored user
                        // stays as it was.
                        Log.w(TAG, "fetchUserFromServer", error);
                    }
                }, AppConfig.INSTANCE.getREALM_GSON());
        // Realm.getApplicationContext gives the context Realm was initialised with, so no caller
        // context is needed here.
        RequestManager.getInstance(Realm.getApplicationContext()).addToRequestQueue(request);
    }
}
