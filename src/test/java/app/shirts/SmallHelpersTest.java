/*
 * Checks the app's small helpers under Robolectric, mostly by moving the main looper's clock by
 * hand. The executor test sends four tasks and reads back the order and the thread name of each
 * run; the click test spaces clicks with idleFor to find the throttle window. The dialog test
 * touches once inside the inset content and once outside it. Consent is checked through its
 * callback, and analytics through the FirebaseAnalytics log lines it writes.
 */
package app.shirts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.executor.ExecutorProvider;
import app.executor.ExecutorSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ui.dialog.OutsideTouchListener;

/** The small helpers (executor, click throttle, outside touch, consent, analytics). */
@RunWith(RobolectricTestRunner.class)
public class SmallHelpersTest {

    @Test
    public void executorRunsTasksOneAtATimeOnOneThread() throws Exception {
        AtomicInteger threads = new AtomicInteger();
        // The factory numbers every thread it makes, so "worker-1" on all four runs shows that
        // only one thread was ever created.
        ExecutorService executor = ExecutorProvider.getFactory().newExecutor(
                r -> new Thread(r, "worker-" + threads.incrementAndGet()), new ExecutorSettings());
        List<String> runs = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < 4; i++) {
            int task = i;
            executor.execute(() -> runs.add(task + "@" + Thread.currentThread().getName()));
        }
        // shutdown still lets queued tasks finish, and awaitTermination waits for them before the
        // list is read.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("0@worker-1", "1@worker-1", "2@worker-1", "3@worker-1"), runs);
        // Fixes that the returned service is not a bare ThreadPoolExecutor.
        assertFalse(executor instanceof ThreadPoolExecutor);
    }

    @Test
    public void throttledClickListenerLetsOneClickPerSecondThrough() {
        List<Long> clicks = new ArrayList<>();
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                clicks.add(SystemClock.uptimeMillis());
            }
        });
        view.performClick();
        // A second click at the same instant must be dropped.
        view.performClick();
        // Trace: the clicks at 0 ms and 1000 ms after the accepted one are dropped and the one at
        // 1001 ms passes, so a click needs more than 1000 ms since the last accepted click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, clicks.size());
        assertEquals(1001L, clicks.get(1) - clicks.get(0));
    }

    @Test
    public void touchOutsideTheInsetDialogCancelsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new View(activity));
        dialog.setCanceledOnTouchOutside(true);
        boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = dialog.getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(16, 16, 16, 16));

        // The inside point adds the 16-pixel left and top insets to the content's centre, as the
        // listener offsets the content bounds by them.
        float insideX = 16 + content.getLeft() + content.getWidth() / 2f;
        float insideY = 16 + content.getTop() + content.getHeight() / 2f;
        // A touch inside is not consumed and leaves the dialog open.
        assertFalse(listener.onTouch(decor, up(insideX, insideY)));
        assertTrue(dialog.isShowing());

        // The point (4, 4) lies above and to the left of the inset content, so the touch is
        // consumed and cancels the dialog.
        assertTrue(listener.onTouch(decor, up(4, 4)));
        // The cancel callback and the dismissal complete only once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
    }

    private static MotionEvent up(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
    }

    @Test
    public void consentManagerReportsNoErrorAndAllowsAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> results = new ArrayList<>();
        ConsentManager manager = ConsentManager.getInstance(activity);
        manager.requestConsent(activity, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one null result, meaning no consent error, and ads may be requested afterwards.
        assertEquals(Collections.singletonList(null), results);
        assertTrue(manager.canRequestAds());
    }

    @Test
    public void analyticsLoggerPrefixesEveryEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.clear();
        AnalyticsLogger.instance.logEvent(activity, "splash_open");
        AnalyticsLogger.instance.logEventWithValue(activity, "plan", "weekly");
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            messages.add(item.msg);
        }
        // Every event name gains the "rssr_" prefix and is also its bundle key; logEvent uses the
        // name as the value, while logEventWithValue uses the value given.
        assertEquals(Arrays.asList("Logging event: rssr_splash_open Bundle[{rssr_splash_open=rssr_splash_open}]",
                "Logging event: rssr_plan Bundle[{rssr_plan=weekly}]"), messages);
    }
}
