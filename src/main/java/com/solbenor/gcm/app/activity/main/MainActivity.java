package com.solbenor.gcm.app.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solbenor.gcm.R;
import com.solbenor.gcm.ui.common.activity.BaseActivity;

/**
 * The main screen that the start screens open; injected through MainActivityModule's subcomponent.
 */
public class MainActivity extends BaseActivity {
    public static final String EXTRA_CATEGORY = "extra_category";

    /**
     * Opens the main screen with no category extra.
     */
    public static void createInstance(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Opens the main screen on the given category.
     */
    public static void createInstance(Context context, String category) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra(EXTRA_CATEGORY, category));
    }

    /**
     * Opens the main screen as the only one in a new task, as after a log-out.
     */
    public static void clearAndCreateInstance(Context context) {
        // CLEAR_TASK with NEW_TASK finishes every activity already in the task, so Back from here
        // leaves the app.
        context.startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
