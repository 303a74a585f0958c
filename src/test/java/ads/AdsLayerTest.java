/*
 * Drives the ad classes under Robolectric and checks the exact callback strings each one reports.
 * Every test builds ad codes with code(), feeds them to a loader, drains the main looper with idle
 * or idleSecond, and compares the Rec log. The cases cover the primary unit filling, only the
 * secondary filling, and neither filling, plus malformed codes, one-show limits, the app-open
 * manager's busy, disabled and foreground paths, and impression logging found through tracked.
 * setUp resets the static switches AppOpenManager.setEnabled and AppState.isOpenAdAllowed, because
 * some tests change them.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.AppState;

import com.ads.config.view.LibFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.rs.roblox.shirts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/**
 * The ads layer through its own classes. Google's public test units fill; any other unit
 * gets "No fill.". Only google#...@google#... codes are used.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsLayerTest {

    private static final String FILL = "ca-app-pub-3940256099942544/1033173712";
    private static final String FILL_TWO = "ca-app-pub-3940256099942544/2247696110";
    private static final String NO_FILL = "ca-app-pub-1111111111111111/1111111111";

    private AppCompatActivity activity;

    /**
     * Builds a two-part code with the primary unit before '@' and the secondary after it, each as
     * google#unit#true. For example, code(FILL, NO_FILL) puts the filling unit first, so the
     * primary loads.
     */
    private static String code(String primary, String secondary) {
        return "google#" + primary + "#true@google#" + secondary + "#true";
    }

    /** Records every callback as "method:message". */
    static final class Rec implements AdManager.LoadCallback, AdManager.ShowCallback,
            InterstitialAdManager.AdLoadCallback, InterstitialAdManager.AdShowCallback,
            BannerAdLoader.BannerCallback, NativeAdLoader.LoadCallback, NativeAdLoader.ShowCallback,
            NativePreloadLoader.LoadCallback, AppState.OnShowAdCompleteListener {
        /**
         * Entries are kept in call order, so assertEquals also checks the ordering.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The last native ad handed to onLoaded, kept so a test can populate a view with it.
         */
        NativeAd nativeAd;

        /**
         * Several interfaces share prefixes: every load success records "loaded:", and both
         * onShown and onShowSucceeded record "shown:". Expected lists therefore read the same
         * across managers.
         */
        public void onLoadSucceeded(String m) { calls.add("loaded:" + m); }
        public void onLoadFailed(String m) { calls.add("failed:" + m); }
        public void onShown(String m) { calls.add("shown:" + m); }
        public void onShowFailed(String m) { calls.add("showFailed:" + m); }
        public void onDismissed(String m) { calls.add("dismissed:" + m); }
        public void onShowSucceeded(String m) { calls.add("shown:" + m); }
        public void onLoaded(String m) { calls.add("loaded:" + m); }
        public void onClicked() { calls.add("clicked"); }
        public void onClosed() { calls.add("closed"); }
        public void onSuccess(String m) { calls.add("loaded:" + m); }
        public void onError(String m) { calls.add("failed:" + m); }
        public void onLoaded(NativeAd ad, String m) { nativeAd = ad; calls.add("loaded:" + m); }
        public void onShowAdComplete() { calls.add("complete"); }
        public void onShowAdFailed(String m) { calls.add("showFailed:" + m); }
    }

    @Before
    public void setUp() {
        // Both switches are static and some tests flip them, so they are reset before each test.
        AppOpenManager.setEnabled(true);
        AppState.isOpenAdAllowed = false;
        // A fresh, fully set-up activity for each test.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the main-looper tasks that are due now; callbacks posted there only arrive once
        // this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out the one-second loading dialog of the interstitial managers. */
    private static void idleSecond() {
        // Advances the looper clock by one second and runs the tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** True when the tracker logged this event for this ad unit (through the analytics log). */
    private static boolean tracked(String event, String format, String unit) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A match needs all three strings in one message. Because contains is used, a unit
            // that is part of a longer logged string also matches.
            if (item.msg.contains(event) && item.msg.contains(format) && item.msg.contains(unit)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void adCodeParserStoresTheLastValidCode() {
        // The stored code is read through the static getter and through companion, and both must
        // agree.
        String code = code(FILL, FILL_TWO);
        new AdCodeParser(code);
        assertEquals(code, AdCodeParser.getAdCode());
        assertEquals(code, AdCodeParser.companion.getAdCode());
        try {
            new AdCodeParser("google");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // A code without an ad unit is rejected and leaves the stored code in place.
        }
        assertEquals(code, AdCodeParser.getAdCode());
    }

    @Test
    public void adManagerLoadsShowsAndFallsBack() {
        AdManager manager = new AdManager();
        Rec rec = new Rec();
        // The primary unit fills and the secondary does not.
        manager.load(activity, code(FILL, NO_FILL), rec);
        idle();
        manager.show(activity, rec);
        // show waits on the loading dialog, so a full second is idled before the shown and
        // dismissed entries exist.
        idleSecond();
        assertEquals(List.of("loaded:Primary interstitial ad has loaded.", "shown:Primary interstitial ad shown.",
                "dismissed:Primary interstitial ad was dismissed."), rec.calls);
        assertTrue(tracked("app_ad_track_impression", "Interstitial", FILL));

        Rec second = new Rec();
        new AdManager().load(activity, code(NO_FILL, FILL), second);
        idle();
        // Only the secondary's success is recorded; the primary's no-fill never reaches the
        // callback.
        assertEquals(List.of("loaded:Secondary interstitial ad has loaded."), second.calls);

        Rec none = new Rec();
        AdManager empty = new AdManager();
        empty.load(activity, code(NO_FILL, NO_FILL), none);
        idle();
        empty.show(activity, none);
        idleSecond();
        // With both units empty, one failure names the secondary, and a later show reports a null
        // ad instead of waiting for one.
        assertEquals(List.of("failed:Secondary interstitial ad failed to load: No fill.",
                "showFailed:Primary interstitial ad failed to show because of a null object."), none.calls);

        // Shown twice at once: the second call is refused, the first hears its dismissal, no loading dialog stays up.
        AdManager twice = new AdManager();
        Rec first = new Rec();
        Rec again = new Rec();
        twice.load(activity, code(FILL, NO_FILL), first);
        idle();
        twice.show(activity, first);
        twice.show(activity, again);
        idleSecond();
        assertEquals(List.of("loaded:Primary interstitial ad has loaded.", "shown:Primary interstitial ad shown.",
                "dismissed:Primary interstitial ad was dismissed."), first.calls);
        assertEquals(List.of("showFailed:The interstitial ad is already being shown."), again.calls);
        // Every dialog shown during the test, the loading dialog included, must be closed by now.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void malformedCodesAreReportedThroughTheCallbacks() {
        // A secondary part with two '#' fields only.
        String code = "google#" + FILL + "#true@google#" + FILL;
        Rec rec = new Rec();
        // All five loaders get the same malformed code. Each reports its own invalid-code message,
        // and the messages are recorded in call order after a single idle.
        new AdManager().load(activity, code, rec);
        new InterstitialAdManager().loadInterstitial(activity, code, rec);
        new BannerAdLoader().showBannerAd(activity, code, new FrameLayout(activity), new FrameLayout(activity), R.layout.banner_ad_loading, rec);
        new NativeAdLoader().loadAd(activity, code, new LibFrameLayout(activity), R.layout.native_ad_loading, rec);
        new NativePreloadLoader().load(activity, code, rec);
        idle();
        assertEquals(List.of("failed:The interstitial ad code is invalid.", "failed:The interstitial ad code is invalid.",
                "failed:The banner ad code is invalid.", "failed:The native ad code is invalid.",
                "failed:Native preload ad code is invalid."), rec.calls);
    }

    @Test
    public void interstitialAdManagerLoadsShowsOnceAndFallsBack() {
        InterstitialAdManager manager = new InterstitialAdManager();
        Rec rec = new Rec();
        manager.loadInterstitial(activity, code(FILL, NO_FILL), rec);
        idle();
        manager.showInterstitial(activity, rec);
        idleSecond();
        // A second show after the ad was used fails with the null-object message, so one load
        // serves one show. Unlike AdManager, this manager records no dismissal entry.
        manager.showInterstitial(activity, rec);
        idleSecond();
        assertEquals(List.of("loaded:Primary interstitial ad has loaded.", "shown:Primary interstitial ad was shown.",
                "showFailed:Primary interstitial ad failed to show because of a null object."), rec.calls);
        assertTrue(tracked("app_ad_track_impression", "Interstitial", FILL));

        Rec second = new Rec();
        new InterstitialAdManager().loadInterstitial(activity, code(NO_FILL, FILL), second);
        idle();
        assertEquals(List.of("loaded:Secondary interstitial ad has loaded."), second.calls);

        Rec none = new Rec();
        new InterstitialAdManager().loadInterstitial(activity, code(NO_FILL, NO_FILL), none);
        idle();
        // Both units are empty, which gives a single failure naming the secondary.
        assertEquals(List.of("failed:Secondary interstitial ad failed to load: No fill."), none.calls);
    }

    @Test
    public void bannerAdLoaderShowsShimmerThenBanner() {
        String[][] cases = {
                {code(FILL, NO_FILL), "loaded:Primary banner ad has loaded."},
                {code(NO_FILL, FILL), "loaded:Secondary banner ad has loaded."},
                {code(NO_FILL, NO_FILL), "failed:Secondary banner ad failed to load: No fill."}};
        for (String[] c : cases) {
            FrameLayout shimmer = new FrameLayout(activity);
            FrameLayout frame = new FrameLayout(activity);
            Rec rec = new Rec();
            new BannerAdLoader().showBannerAd(activity, c[0], shimmer, frame, R.layout.banner_ad_loading, rec);
            // The loading layout is added and made visible synchronously, before any idle.
            assertEquals(1, shimmer.getChildCount());
            assertEquals(View.VISIBLE, shimmer.getVisibility());
            idle();
            assertEquals(List.of(c[1]), rec.calls);
            assertEquals(View.GONE, shimmer.getVisibility());
            // An AdView sits in the frame in all three cases, even when neither unit filled.
            assertTrue(frame.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void nativeAdLoaderLoadsIntoTheFrameAndShows() {
        String[][] cases = {
                {code(FILL, NO_FILL), "loaded:Primary native ad has loaded.", "shown:Primary native ad was shown."},
                {code(NO_FILL, FILL), "loaded:Secondary native ad has loaded.", "shown:Secondary native ad was shown."},
                {code(NO_FILL, NO_FILL), "failed:Secondary native ad failed to load: No fill.",
                        "showFailed:The native ad failed to show because of a null object."}};
        for (String[] c : cases) {
            LibFrameLayout frame = new LibFrameLayout(activity);
            NativeAdLoader loader = new NativeAdLoader();
            Rec rec = new Rec();
            loader.loadAd(activity, c[0], frame, R.layout.native_ad_loading, rec);
            // The loading layout goes into the frame as soon as loadAd is called.
            assertTrue(frame.findViewById(R.id.shimmer_view_container) != null);
            idle();
            // showAd runs after loading settles; when nothing loaded, it reports the null-object
            // failure instead.
            loader.showAd(activity, frame, R.layout.native_ad_primary, R.layout.native_ad_secondary, rec);
            assertEquals(List.of(c[1], c[2]), rec.calls);
            // Only filled cases have a NativeAdView to inspect, and the expected headline and
            // call-to-action texts are those of the filled test ad.
            if (c[1].startsWith("loaded")) {
                NativeAdView adView = (NativeAdView) frame.getChildAt(0);
                assertEquals("Test ad headline", ((TextView) adView.getHeadlineView()).getText().toString());
                assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
            }
        }
    }

    @Test
    public void nativePreloadLoaderFeedsLibFrameLayout() {
        LibFrameLayout container = new LibFrameLayout(activity);
        container.setLoadingLayout(activity, R.layout.native_ad_loading);
        assertTrue(container.findViewById(R.id.shimmer_view_container) != null);
        Rec rec = new Rec();
        new NativePreloadLoader().load(activity, code(FILL, NO_FILL), rec);
        idle();
        assertEquals(List.of("loaded:Primary native preload ad has loaded."), rec.calls);

        // The container is passed as parent only for layout params; the asset views are then bound
        // by hand before populating.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, container, false);
        adView.setIconView(adView.findViewById(R.id.adIcon));
        adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
        adView.setBodyView(adView.findViewById(R.id.adBody));
        adView.setCallToActionView(adView.findViewById(R.id.adCallToAction));
        container.populateNativeAd(rec.nativeAd, adView);
        // populateNativeAd leaves the passed view detached, as this assertion checks.
        assertNull(adView.getParent());
        assertEquals(rec.nativeAd.getHeadline(), ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(rec.nativeAd.getBody(), ((TextView) adView.getBodyView()).getText().toString());
        assertNotNull(((ImageView) adView.getIconView()).getDrawable());

        // Two loads are in flight at once before a single idle, and each reports only to its own
        // recorder.
        Rec second = new Rec();
        new NativePreloadLoader().load(activity, code(NO_FILL, FILL), second);
        Rec none = new Rec();
        new NativePreloadLoader().load(activity, code(NO_FILL, NO_FILL), none);
        idle();
        assertEquals(List.of("loaded:Secondary native preload ad has loaded."), second.calls);
        assertEquals(List.of("failed:Secondary native preload ad failed to load: No fill."), none.calls);
    }

    @Test
    public void appOpenManagerLoadsShowsAndReportsToTheListener() {
        // The application must be an AppState, since the manager is built from it.
        AppOpenManager manager = new AppOpenManager((AppState) RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // A request still in flight (the splash's preload): the listener hears at once, it does not wait.
        manager.loadAd(NO_FILL);
        Rec busy = new Rec();
        // Asked before any idle, while the preload is still pending.
        manager.showAdForActivity(activity, FILL, busy);
        assertEquals(List.of("showFailed:The open ad is already loading."), busy.calls);
        // Lets the pending no-fill load finish, so the next call is not refused as busy.
        idle();

        Rec failed = new Rec();
        manager.showAdForActivity(activity, NO_FILL, failed);
        idle();
        assertEquals(List.of("showFailed:No fill."), failed.calls);

        // Nothing loaded yet: the ad is loaded, shown at once, and the listener hears the dismissal.
        Rec shown = new Rec();
        manager.showAdForActivity(activity, FILL, shown);
        idle();
        // Only one entry appears; no separate loaded or shown callback reaches this listener.
        assertEquals(List.of("complete"), shown.calls);
        assertTrue(tracked("app_ad_track_impression", "Open", FILL));

        // The global switch off: nothing is shown and the listener hears the failure.
        AppOpenManager.setEnabled(false);
        Rec off = new Rec();
        manager.showAdForActivity(activity, FILL, off);
        idle();
        assertEquals(List.of("showFailed:The open ad is disabled."), off.calls);
        AppOpenManager.setEnabled(true);

        // Foreground path, with the ad reloaded after the dismissal: shown only once allowed.
        new AdCodeParser(code(FILL_TWO, FILL));
        manager.onStart(activity);
        // Checked right after onStart, before any idle.
        assertFalse(tracked("app_ad_track_impression", "Open", code(FILL_TWO, FILL)));
        AppState.isOpenAdAllowed = true;
        manager.onStart(activity);
        idle();
        // The impression is logged with the whole stored code as its unit string.
        assertTrue(tracked("app_ad_track_impression", "Open", code(FILL_TWO, FILL)));
    }
}
