/*
 * Drives the app from the command line inside Robolectric. It may sign in against the server
 * first, then builds an intent from system properties and follows up to five activity hops,
 * advancing the main looper between them. Each hop reads the next intent from the application
 * shadow's queue of started activities, which is the state that links one hop to the next. With
 * start.launch the launcher runs first and that queue is cleared. The last activity built is
 * printed as an indented view tree and drawn into a PNG.
 */
package com.solbenor.gcm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see the README), not a test: Robolectric, the host here, creates App and runs its
 * onCreate, then this (signed in first with -Dstart.signin=email:password) opens the launcher (or
 * -Dstart.activity with -Dstart.extras), follows the activities
 * it starts, lets the main looper settle, prints the visible views with their texts and saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty property, or one with no colon, makes signIn return at once, so by default no
        // account is used.
        signIn(System.getProperty("start.signin", ""));
        String name = System.getProperty("start.activity", "");
        // A name beginning with '.' is joined to the app package: with package p,
        // '.main.MainActivity' becomes 'p.main.MainActivity'; any other name is used as a full
        // class name.
        Intent intent = name.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        putExtras(intent, System.getProperty("start.extras", ""));
        // Boolean.getBoolean is true only for a start.launch property equal to "true". With no
        // name given, the launcher is already the first hop, so this block does not run.
        if (!name.isEmpty() && Boolean.getBoolean("start.launch")) {
            // the launcher's start-up work first (the connect config, the sign-in token), then the named screen
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            String launcherName = app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
            System.out.println("START: " + launcherName + " " + launcher);
            Robolectric.buildActivity(Class.forName(launcherName).asSubclass(Activity.class), launcher).setup();
            settle(Long.getLong("start.settle", 3000));
            // Drops what the launcher started, so the hop after the named screen does not pick up
            // the launcher's own follow-up activity.
            shadowOf(app).clearNextStartedActivities();
        }
        Activity activity = null;
        // The loop stops after five activities, or sooner once an activity starts nothing, because
        // getNextStartedActivity then returns null; activity keeps the last one built.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            // If the very first intent matches no activity, activity stays null and the method
            // returns below without printing views or saving a PNG.
            if (info == null) {
                System.out.println("START: no activity for " + intent);
                break;
            }
            System.out.println("START: " + info.activityInfo.name + " " + intent);
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // With the default of 3000 ms, settle runs 30 steps of 100 ms.
            settle(Long.getLong("start.settle", 3000));
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (activity == null) return;
        View root = activity.getWindow().getDecorView();
        System.out.println("SCREEN: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(root, "");
        // Math.max keeps the bitmap at least 1×1, because createBitmap rejects a zero width or
        // height when the decor view has no size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, including the default, resolves against the working directory of the
        // run.
        File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png);
    }

    /** email:password of a server account: signs in as the sign-in screen does (LoginViewModel's e-mail sign-in). */
    private static void signIn(String account) {
        int colon = account.indexOf(':');
        if (colon < 0) return;
        JsonObject body = new JsonObject();
        body.addProperty("email", account.substring(0, colon));
        body.addProperty("password", account.substring(colon + 1));
        // blockingGet waits on this thread for the server's answer before anything is stored.
        UserResponse user = ApiClient.INSTANCE.getClient(null, false).checkUserAuth(body).blockingGet();
        // When the response has no id of its own but carries a nested user, that user's id is
        // copied up, so the stored response and the printed line have an id.
        if (user.getId() == null && user.getUser() != null) user.setId(user.getUser().getId());
        UserManager.setUser(user);
        System.out.println("START: signed in as " + user.getId());
    }

    /** extras as key=value pairs split by ',', a value typed by a suffix on its key: key:int, :long, :bool,
     * :strings (a String[] whose items are split by '|'). */
    private static void putExtras(Intent intent, String extras) {
        // An empty property yields one empty pair, which has no '=' and is skipped. Values are not
        // trimmed and cannot contain ','. For example, 'n:int=3,tags:strings=a|b' gives int extra
        // n=3 and String[] {"a","b"} under tags.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq).trim(), value = pair.substring(eq + 1);
            // The lengths 4, 5, 5 and 8 strip ':int', ':long', ':bool' and ':strings'. A malformed
            // number throws NumberFormatException and ends the run. parseBoolean gives false for
            // anything but "true" in any case.
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            else if (key.endsWith(":strings")) intent.putExtra(key.substring(0, key.length() - 8), value.split("\\|"));
            else intent.putExtra(key, value);
        }
    }

    /** Runs the main looper's tasks, its clock and the background threads' work for about the given time. */
    private static void settle(long millis) throws InterruptedException {
        // Each step advances the looper clock by 100 ms but sleeps only 50 ms of real time, which
        // gives background threads time to post their results onto the main looper.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Runs whatever was posted during the last sleep, without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Prints one line per shown view, indented two spaces per level: simple class name, id entry
     * name, quoted text and bracketed content description. isShown is false when the view or an
     * ancestor is hidden, so a hidden view's whole subtree is skipped.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that have no resource entry, such as ids set
                // in code, so the raw number is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) line.append(" [").append(view.getContentDescription()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
