/*
 * Tracks whether the app is in the foreground through static flags that every subclass instance
 * shares, and gives subclasses toolbar setup, a home button that finishes, progress dialogs and an
 * upload of a stored location-policy agreement. onResume sets the flags and onPause clears the
 * resumed markers. onStop then marks the app as backgrounded only if no other activity resumed in
 * the meantime. This works because Android pauses the old activity, resumes the new one, and only
 * then stops the old one.
 */
package com.solbenor.gcm.app.activity;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.dialog.LoadingDialog;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.network.ApiHelper;
import com.solbenor.gcm.network.GsonRequest;
import com.solbenor.gcm.network.RequestManager;
import com.solbenor.gcm.util.Preferences;
import com.google.gson.JsonObject;

public class BaseActivity extends AppCompatActivity {
    public static final String TAG = "a";

    /**
     * When a subclass sets this to true, its resume no longer counts toward isForeground. It still
     * counts toward isForegroundNoSkip.
     */
    protected boolean skipResumeFlags = false;

    protected static boolean inBackground = true;
    protected static boolean fromBackground = true;
    /**
     * True between onResume and onPause of any activity that does not skip flags. onStop reads it
     * to tell a switch between activities apart from leaving the app.
     */
    private static boolean resumed;
    /**
     * Like resumed, but set by every activity whatever skipResumeFlags holds.
     */
    private static boolean resumedAny;

    private MaterialDialog materialDialog;
    private LoadingDialog progressDialog;

    public static boolean isForeground() {
        Log.v(TAG, "foreground : " + !inBackground);
        return !inBackground;
    }

    /**
     * Differs from isForeground only in also counting activities that set skipResumeFlags.
     */
    public static boolean isForegroundNoSkip() {
        Log.v(TAG, "foreground : " + !fromBackground);
        return !fromBackground;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!skipResumeFlags) {
            resumed = true;

            if (inBackground) {
                inBackground = false;
            }
        }

        resumedAny = true;
        if(fromBackground) {
            Log.v(TAG, "from background");
            fromBackground = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cleared here so that onStop sees true only if another activity resumed after this pause.
        resumed = false;
        resumedAny = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Activity A pauses (false), B resumes (true), then A stops, so inBackground stays false.
        // After pressing home no resume follows, so it becomes true.
        inBackground = !resumed;
        fromBackground = !resumedAny;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The toolbar can only be found once the content view exists, so every setContentView
        // overload calls this afterwards.
        setupToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupToolbar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupToolbar();
    }

    private void setupToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar view keep the default action bar.
        if(toolbar != null) {
            setSupportActionBar((Toolbar) toolbar);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this activity instead of navigating to a declared parent.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showProgressDialog(String title, String content) {
        // Any dialog already showing is dismissed first, so at most one progress dialog is
        // visible.
        dismissProgressDialog();

        materialDialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .widgetColorRes(R.color.colorAccent)
                .progress(true, 0, false)
                .canceledOnTouchOutside(false)
                .title(title).content(content)
                .show();
    }

    public void showProgressDialog(int title, int content) {
        dismissProgressDialog();

        materialDialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .widgetColorRes(R.color.colorAccent)
                .progress(true, 0, false)
                .canceledOnTouchOutside(false)
                .title(title).content(content)
                .show();
    }

    public void showProgressDialog() {
        dismissProgressDialog();

        // One LoadingDialog is created lazily and reused on later calls.
        if (progressDialog == null)
            progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
    public void showProgressDialog(boolean isCancelable) {
        dismissProgressDialog();

        if (progressDialog == null)
            progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(isCancelable);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Either dialog may be null or hidden, and then this does nothing.
        if(materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void agreeLocationPolicy() {
        long value = Preferences.getLongValue("agree_location_term", -1);
        // -1 is the default for a missing key and means no agreement time was stored.
        if(value == -1)
            return;

        UserResponse userResponse = UserManager.fetchUser();
        String url = ApiHelper.getUserPath().appendPath(userResponse.getId())
                .appendPath("policy")
                .toString();

        final long agreeTime = value;
        JsonObject param = new JsonObject();
        {
            // The stored value is sent divided by 1000. For example, 1500000000123 is sent as
            // 1500000000.
            param.addProperty("location_policy", value/1000L);
        }

        GsonRequest<JsonObject> request = new GsonRequest<>(Request.Method.PATCH, url, JsonObject.class,
                ApiHelper.createHeadersWithToken(true), AppConfig.INSTANCE.getREALM_GSON().toJson(param).getBytes(),
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        // Writes back the same value that was read. A failed request only prints
                        // the error and changes nothing.
                        Preferences.setValue("agree_location_term", agreeTime);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, AppConfig.INSTANCE.getREALM_GSON());

        RequestManager.getInstance(this).addToRequestQueue(request);
    }
}
