package com.rs.roblox.shirts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.core.content.FileProvider;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.xmlpull.v1.XmlPullParser;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import com.android.billingclient.api.BillingClient;
import com.rs.roblox.shirts.activity.RSSR_SplashActivity;
import com.rs.roblox.shirts.activity.RSSR_WelcomeActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ads.AppOpenManager;
import app.AppState;
import app.prefs.AppPrefs;
import backend.BackendServer;

/**
 * Does the host's part for the app under Robolectric: starts the backend stand-in, starts the
 * manifest's launcher activity and then every activity the app itself starts, advancing the main
 * looper and the clock while the app waits for ads, timers and the network.
 */
public final class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * controller holds the top activity; stack holds the ones below it, the most recent first.
     */
    private ActivityController<? extends Activity> controller;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents for other apps (browser, store, share, viewer), in the order the app sent them. */
    public final List<Intent> external = new ArrayList<>();
    /** Every activity started, in order (the launcher's first). */
    public final List<Class<?>> history = new ArrayList<>();
    private BackendServer backend;
    private HttpServer fixed;

    /** Robolectric keeps static fields between tests: this driver starts from a fresh process's statics. */
    public AppDriver() {
        // Frames (animations, layout) run as the clock advances, not on their own when the looper idles.
        ShadowChoreographer.setPaused(true);
        // A phone's screen rather than Robolectric's small default.
        RuntimeEnvironment.setQualifiers("w360dp-h780dp-xhdpi");
        // These statics are reset before anything is launched, so no manager, counter or flag from
        // an earlier test reaches this one.
        RSSR_WelcomeActivity.apiClient = null;
        RSSR_WelcomeActivity.preferences = null;
        RSSR_WelcomeActivity.counterPrefs = null;
        RSSR_WelcomeActivity.interstitialAdManager = null;
        RSSR_WelcomeActivity.adManager = null;
        RSSR_WelcomeActivity.nativeAdLoader = null;
        RSSR_WelcomeActivity.bannerAdLoader = null;
        RSSR_WelcomeActivity.startCount = 0;
        RSSR_WelcomeActivity.interstitialPending = false;
        RSSR_SplashActivity.reviewCount = 0;
        RSSR_SplashActivity.adsCountOne = 0;
        AppState.isOpenAdAllowed = false;
        AppOpenManager.setEnabled(true);
        BillingClient.clearTestPurchases();
        // A device keeps its public directories (Downloads) under the external storage root, where
        // FileProvider's external-path looks; Robolectric puts the two apart. FileProvider caches
        // its roots statically, which a fresh process has not done yet.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Starts the backend stand-in on a free 127.0.0.1 port and points ApiClient at it. */
    public AppDriver startBackend() throws IOException {
        // Port 0 lets the system pick a free port, so runs that overlap do not collide.
        backend = BackendServer.start(0);
        // This is set after the server starts, so the URL carries the port it was given.
        System.setProperty("rssr.backend", backend.getBaseUrl());
        // A device has an ANDROID_ID; ApiClient sends it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        return this;
    }

    /** Instead of the backend stand-in: a server on 127.0.0.1 that answers every request with this status and body. */
    public AppDriver serve(int status, String body) throws IOException {
        // Port 0 picks a free port. A backlog of 0 means the system default.
        fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body at all; 0 would switch to a chunked body, so an empty
            // body needs -1.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        fixed.start();
        // startBackend and serve set the same property, so whichever is called last decides where
        // ApiClient goes.
        System.setProperty("rssr.backend", "http://127.0.0.1:" + fixed.getAddress().getPort());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        return this;
    }

    public BackendServer backend() {
        return backend;
    }

    /** The app's preferences, as every screen reads them. */
    public AppPrefs prefs() {
        // A new AppPrefs each call, so values stored by the app since the last call are seen.
        return new AppPrefs(app);
    }

    /**
     * Presets what a first run leaves stored once Language and Intro are done (the routing flags and the
     * splash ad settings from the remote config), so this start goes Splash → Main.
     */
    public AppDriver laterStart() throws Exception {
        Map<String, String> defaults = remoteConfigDefaults();
        AppPrefs prefs = prefs();
        prefs.setLanguage(true);
        prefs.setIntroScreen(true);
        // A key missing from the defaults gives parseBoolean null, which reads as false.
        prefs.setSplashScreenOpenAds(Boolean.parseBoolean(defaults.get("is_splash_screen_open_ads")));
        prefs.setSplashScreenOpenAdId(defaults.get("splash_screen_open_ad_id"));
        prefs.setSplashScreenInterAdId(defaults.get("splash_screen_inter_ad_id"));
        return this;
    }

    /** The remote config defaults the app ships (res/xml/remote_config_defaults.xml), key to value. */
    public Map<String, String> remoteConfigDefaults() throws Exception {
        Map<String, String> values = new HashMap<>();
        XmlResourceParser parser = app.getResources().getXml(R.xml.remote_config_defaults);
        String tag = null;
        String key = null;
        // Each <key> text is kept until the next <value> text, so a key must come before its
        // value. Whitespace between tags is skipped because tag is null there. An empty <value/>
        // has no TEXT event, so its key is left out of the map.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.END_TAG) {
                tag = null;
            } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                key = parser.getText();
            } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                values.put(key, parser.getText());
            }
        }
        return values;
    }

    public void stop() {
        // The scheduler is static and outlives the test. Stopping it and clearing it keeps its
        // tasks out of the next test.
        if (RSSR_WelcomeActivity.scheduler != null) {
            RSSR_WelcomeActivity.scheduler.shutdownNow();
            RSSR_WelcomeActivity.scheduler = null;
        }
        if (fixed != null) {
            fixed.stop(0);
        }
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("rssr.backend");
        // Requests still under way now fail at once: their answers land in this test, not in the next one.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public Activity current() {
        // null until launch() has started an activity.
        return controller == null ? null : controller.get();
    }

    /** Starts the activity the launcher intent names. */
    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    /** Starts an activity for an intent the app sent, as the system would; the one below waits on the stack. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            // Needs an intent with a component. run() sends intents without one to external
            // instead.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (controller != null) {
                // The activity below is paused and stopped but not destroyed, as the system keeps
                // it on the back stack.
                controller.pause().stop();
                stack.push(controller);
            }
            history.add(type);
            // setup() takes the new activity through create, start and resume, and makes it
            // visible.
            controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys the finished activities and brings back the one below a finished top. */
    private boolean settle() {
        boolean changed = false;
        // Iterates a copy because finished entries are removed while looping.
        for (ActivityController<? extends Activity> below : new ArrayList<>(stack)) {
            // A finished activity below the top is destroyed without ever being resumed again.
            if (below.get().isFinishing()) {
                below.destroy();
                stack.remove(below);
            }
        }
        // Only when something lies below: a finishing last activity stays current, so current()
        // never turns null here.
        if (controller != null && controller.get().isFinishing() && !stack.isEmpty()) {
            controller.pause().stop().destroy();
            controller = stack.pop();
            // A stopped activity comes back through restart and then resume, as the system would
            // bring it back.
            controller.restart().resume();
            changed = true;
        }
        return changed;
    }

    /**
     * The user leaves the app (home, or the other app it opened) and comes back: the screen stops and
     * restarts, the process's ON_START reaches the app's AppOpenManager (ProcessLifecycleOwner sends
     * none under Robolectric), then the screen resumes.
     */
    public Activity backgroundAndBack() {
        controller.pause().stop();
        controller.restart();
        // Reads the application's private field by name, so it must match the field in the
        // application class.
        ReflectionHelpers.<AppOpenManager>getField(app, "appOpenManager").onStart(ProcessLifecycleOwner.Companion.get());
        controller.resume();
        // Half a second of app time lets an open ad, if any, show.
        run(0.5, null);
        return current();
    }

    /** Presses back on the current screen, as the user would (the system calls onBackPressed). */
    public Activity back() {
        current().onBackPressed();
        run(0.5, null);
        return current();
    }

    /** Taps the view with this id on the current screen, then runs the app for half a second. */
    public Activity click(int id) {
        current().findViewById(id).performClick();
        run(0.5, null);
        return current();
    }

    /** The dialog shown last, or null. */
    public Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible texts of the current screen. */
    public List<String> texts() {
        return texts(current().getWindow().getDecorView());
    }

    /**
     * Runs the app for up to {@code seconds} of app time (in 100 ms steps, with real time for the
     * network), following each activity it starts. Stops early once {@code until} is on screen.
     */
    public Activity run(double seconds, Class<? extends Activity> until) {
        // Steps are seconds × 10: 15 s gives 150 steps, 0.5 s gives 5.
        for (int step = 0; step < seconds * 10; step++) {
            // Each step moves app time 100 ms; the 20 ms sleep is real time for network threads to
            // answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Only one started intent is taken per step; any others wait for the steps that
            // follow.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                report();
            } else if (next != null) {
                external.add(next);
            } else if (settle()) {
                report();
            }
            // Stops only on a step that started nothing, so a screen that is reached and leaves at
            // once is still followed.
            if (until != null && until.isInstance(current()) && next == null) {
                break;
            }
        }
        return current();
    }

    /** Runs the app in 100 ms steps until the condition holds, for at most {@code seconds}; answers whether it holds. */
    public boolean runUntil(BooleanSupplier condition, double seconds) {
        // The condition is checked before each step. If it already holds, no time passes; 1 s
        // allows at most 10 steps.
        for (int step = 0; step < seconds * 10 && !condition.getAsBoolean(); step++) {
            run(0.1, null);
        }
        return condition.getAsBoolean();
    }

    /** Taps the first shown view with this text, or its nearest clickable parent, then runs half a second. */
    public Activity clickText(String text) {
        View view = find(current().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No shown view with the text " + text + " on " + texts());
        }
        // Climbs to the nearest clickable ancestor, for texts set inside a clickable row or card.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(0.5, null);
        return current();
    }

    private static View find(View view, String text) {
        // A hidden view and everything under it are skipped, both here and in collect.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares with any CharSequence, styled text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth first, children in order, so the first match in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The analytics events the app logged (through the Firebase Analytics stand-in), with their parameters. */
    public static List<String> events() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            out.add(item.msg);
        }
        return out;
    }

    /** Prints the current screen: the activity and its visible texts. */
    public void report() {
        Activity activity = current();
        System.out.println("screen: " + activity.getClass().getSimpleName() + " " + texts(activity.getWindow().getDecorView()));
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Saves a PNG of the current screen. */
    public void screenshot(String path) throws IOException {
        View root = current().getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, which a screen has before layout; 1 px
        // stands in then.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
