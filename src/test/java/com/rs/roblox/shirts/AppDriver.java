package com.rs.roblox.shirts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import backend.BackendServer;

/**
 * Does the host's part for the app under Robolectric: starts the backend stand-in, starts the
 * manifest's launcher activity and then every activity the app itself starts, advancing the main
 * looper and the clock while the app waits for ads, timers and the network.
 */
public final class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> controller;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents for other apps (browser, store, share, viewer), in the order the app sent them. */
    public final List<Intent> external = new ArrayList<>();
    private BackendServer backend;

    /** Starts the backend stand-in on a free 127.0.0.1 port and points ApiClient at it. */
    public AppDriver startBackend() throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("rssr.backend", backend.getBaseUrl());
        // A device has an ANDROID_ID; ApiClient sends it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        return this;
    }

    public void stop() {
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("rssr.backend");
    }

    public Activity current() {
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
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (controller != null) {
                controller.pause().stop();
                stack.push(controller);
            }
            controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys the finished activities and brings back the one below a finished top. */
    private boolean settle() {
        boolean changed = false;
        for (ActivityController<? extends Activity> below : new ArrayList<>(stack)) {
            if (below.get().isFinishing()) {
                below.destroy();
                stack.remove(below);
            }
        }
        if (controller != null && controller.get().isFinishing() && !stack.isEmpty()) {
            controller.pause().stop().destroy();
            controller = stack.pop();
            controller.restart().resume();
            changed = true;
        }
        return changed;
    }

    /** Presses back on the current screen, as the user would. */
    public Activity back() {
        ((androidx.activity.ComponentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
        run(0.5, null);
        return current();
    }

    /**
     * Runs the app for up to {@code seconds} of app time (in 100 ms steps, with real time for the
     * network), following each activity it starts. Stops early once {@code until} is on screen.
     */
    public Activity run(double seconds, Class<? extends Activity> until) {
        for (int step = 0; step < seconds * 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                report();
            } else if (next != null) {
                external.add(next);
            } else if (settle()) {
                report();
            }
            if (until != null && until.isInstance(current()) && next == null) {
                break;
            }
        }
        return current();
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
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
