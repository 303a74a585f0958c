/*
 * Loads one Google native ad from a code of two '#'-field groups joined by '@', trying the primary
 * unit first and the secondary unit only after the primary fails. load forwards to loadFromAdCode,
 * which validates and parses the code and then starts loadPrimary; loadPrimary's failure listener
 * starts loadSecondary. Results reach the caller through LoadCallback, are logged under one tag,
 * and requests, fills and impressions are tracked through AdEventTracker. Two fields carry over
 * between loads on an instance: loadFailures, which only grows, and nativeAd, the latest ad, which
 * is destroyed when replaced or on release.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import tracking.AdEventTracker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class NativePreloadLoader {

    public static final Companion companion = new Companion(null);

    /**
     * Failed primary and secondary requests on this instance; both failure listeners increment it
     * and nothing decreases it, so it caps total failures, not consecutive ones.
     */
    private int loadFailures;

    /**
     * Loads proceed only while loadFailures is below this; with 6, the sixth failure blocks every
     * later load on this instance.
     */
    private int maxFailures = 6;

    /**
     * Latest filled ad; each new fill destroys the previous one before taking its place.
     */
    private NativeAd nativeAd;

    /**
     * Receives either the filled ad with a message naming which unit filled it, or an error string
     * describing the failed check or load.
     */
    public interface LoadCallback {
        void onLoaded(NativeAd nativeAd, String message);

        void onError(String error);
    }

    /**
     * Destroys the held ad and clears the field, so a later fill does not destroy it a second
     * time; does nothing when no ad is held.
     */
    public final void release() {
        NativeAd oldAd = this.nativeAd;
        if (oldAd != null) {
            Intrinsics.checkNotNull(oldAd);
            oldAd.destroy();
            this.nativeAd = null;
        }
    }

    /**
     * Passes the Activity on as a plain Context and wraps the caller's callback in an adapter that
     * null-checks message and error before forwarding them unchanged.
     */
    public final void load(Activity context, String adCode, LoadCallback loadCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adCode, "adCode");
        Intrinsics.checkNotNullParameter(loadCallback, "loadCallback");

        loadFromAdCode(context, adCode, new LoadCallback() {
            @Override
            public void onLoaded(NativeAd nativeAd, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                loadCallback.onLoaded(nativeAd, message);
            }

            @Override
            public void onError(String error) {
                Intrinsics.checkNotNullParameter(error, "error");
                loadCallback.onError(error);
            }
        });
    }

    // Ad code format: "publisher#adUnit#status@publisher#adUnit#status" (primary@secondary).
    private final void loadFromAdCode(Context context, String adCode, LoadCallback loadCallback) {
        String error;

        // Each failed check only sets error and falls through to the shared log and onError at the
        // end; the one early return comes after loadPrimary has started.
        if (adCode != null) {
            // Both separators must appear, so a single group such as "google#unit#true" is
            // rejected here before any split.
            if (StringsKt.contains(adCode, "#", false)
                    && StringsKt.contains(adCode, "@", false)) {

                List combinedAds = new Regex("@").split(adCode, 0);
                // Drop trailing empty entries from the split result.
                List combinedTrimmed;
                dropCombined:
                {
                    if (!combinedAds.isEmpty()) {
                        ListIterator iterator = combinedAds.listIterator(combinedAds.size());
                        while (iterator.hasPrevious()) {
                            // previous() leaves nextIndex() at the returned entry's index, so
                            // take(nextIndex() + 1) keeps everything through the last non-empty
                            // entry; if every entry is empty the loop ends and the list becomes
                            // empty.
                            if (((String) iterator.previous()).length() != 0) {
                                combinedTrimmed = CollectionsKt.take(combinedAds, iterator.nextIndex() + 1);
                                break dropCombined;
                            }
                        }
                    }
                    combinedTrimmed = CollectionsKt.emptyList();
                }
                String[] combinedAdId = (String[]) combinedTrimmed.toArray(new String[0]);

                // Needs two '@' parts of three '#' fields each; any other shape is reported as
                // invalid before the fields are read.
                if (combinedAdId.length < 2 || combinedAdId[0].split("#").length < 3 || combinedAdId[1].split("#").length < 3) {
                    error = "Native preload ad code is invalid.";
                    Log.e("AdsTAG-Native-Preload-Google", error);
                    loadCallback.onError(error);
                    return;
                }
                // The check above uses Java's String.split, which also drops trailing empty
                // strings, so it agrees with the trimmed splits below and indices 0 to 2 are in
                // range; any third '@' group is ignored.
                String primaryInfo = combinedAdId[0];
                String secondaryInfo = combinedAdId[1];

                List primaryList = new Regex("#").split(primaryInfo, 0);
                List primaryTrimmed;
                dropPrimary:
                {
                    if (!primaryList.isEmpty()) {
                        ListIterator iterator = primaryList.listIterator(primaryList.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                primaryTrimmed = CollectionsKt.take(primaryList, iterator.nextIndex() + 1);
                                break dropPrimary;
                            }
                        }
                    }
                    primaryTrimmed = CollectionsKt.emptyList();
                }
                String[] primaryParts = (String[]) primaryTrimmed.toArray(new String[0]);
                String primaryPublisherId = primaryParts[0];
                String primaryAds = primaryParts[1];
                // parseBoolean is true only for "true" in any letter case; "1", "yes" or an empty
                // field give false.
                boolean primaryStatus = Boolean.parseBoolean(primaryParts[2]);

                List secondaryList = new Regex("#").split(secondaryInfo, 0);
                List secondaryTrimmed;
                dropSecondary:
                {
                    if (!secondaryList.isEmpty()) {
                        ListIterator iterator = secondaryList.listIterator(secondaryList.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                secondaryTrimmed = CollectionsKt.take(secondaryList, iterator.nextIndex() + 1);
                                break dropSecondary;
                            }
                        }
                    }
                    secondaryTrimmed = CollectionsKt.emptyList();
                }
                String[] secondaryParts = (String[]) secondaryTrimmed.toArray(new String[0]);
                String secondaryPublisherId = secondaryParts[0];
                String secondaryAds = secondaryParts[1];
                boolean secondaryStatus = Boolean.parseBoolean(secondaryParts[2]);

                // Both publishers must be google in any case: "google" and "Google" join to
                // "google-Google" and pass; trim only strips whitespace at the joined string's
                // ends, so a space just before the '-' fails.
                String ids = primaryPublisherId + "-" + secondaryPublisherId;
                // Checks run in this order: primary status, publishers, failure cap;
                // secondaryStatus is not checked here and only matters after a primary failure.
                if (primaryStatus) {
                    if (StringsKt.equals(ids.trim(), "google-google", true)) {
                        if (loadFailures < maxFailures) {
                            loadPrimary(context, primaryAds, secondaryAds, secondaryStatus, loadCallback);
                            return;
                        } else {
                            error = "Primary native preload ad is loading frequently.";
                        }
                    } else {
                        error = "Native preload ad has an invalid publisher ID.";
                    }
                } else {
                    error = "Primary native preload ad status is false.";
                }
            } else {
                error = "Native preload ad code is invalid.";
            }
        } else {
            error = "Native preload ad code is null.";
        }

        Log.e("AdsTAG-Native-Preload-Google", error);
        loadCallback.onError(error);
    }

    /**
     * Requests the primary unit; a fill replaces the held ad and reports success, while a failure
     * counts toward loadFailures and falls back to the secondary unit when the cap and
     * secondaryStatus allow it.
     */
    private final void loadPrimary(Context context, String primaryAds,
                                   String secondaryAds, boolean secondaryStatus,
                                   LoadCallback loadCallback) {
        AdEventTracker.INSTANCE.track(context,
                "app_ad_track_request", "Google", "Native-Preload", primaryAds);

        AdLoader.Builder builder = new AdLoader.Builder(context, primaryAds);
        builder.forNativeAd(nativeAd -> {
            Log.e("AdsTAG-Native-Preload-Google", "Primary native preload ad has loaded.");
            AdEventTracker.INSTANCE.track(context,
                    "app_ad_track_matched", "Google", "Native-Preload", primaryAds);

            // Destroying the old ad before storing the new one releases the replaced ad instead of
            // just dropping the reference.
            NativeAd oldAd = this.nativeAd;
            if (oldAd != null) {
                Intrinsics.checkNotNull(oldAd);
                oldAd.destroy();
            }

            this.nativeAd = nativeAd;
            loadCallback.onLoaded(nativeAd, "Primary native preload ad has loaded.");
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                String error;
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                // Counting happens before the cap check, so the failure that raises the count from
                // 5 to 6 already skips the secondary unit.
                loadFailures++;

                Log.e("AdsTAG-Native-Preload-Google",
                        "Primary native preload ad failed to load: " + loadAdError.getMessage());

                if (loadFailures < maxFailures) {
                    if (secondaryStatus) {
                        loadSecondary(context, secondaryAds, loadCallback);
                        return;
                    } else {
                        error = "Secondary preload banner ad status is false.";
                    }
                } else {
                    error = "Primary native preload ad are frequently loaded.";
                }

                Log.e("AdsTAG-Native-Preload-Google", error);
                loadCallback.onError(error);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("AdsTAG-Native-Preload-Google",
                        "Primary native preload ad was clicked.");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("AdsTAG-Native-Preload-Google",
                        "Primary native preload ad impression has been logged.");
                // Impressions are tracked with the primary unit id; clicks are only logged.
                AdEventTracker.INSTANCE.track(context,
                        "app_ad_track_impression", "Google", "Native-Preload", primaryAds);
            }
        }).build();

        Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
        // loadAd returns at once; the fill or failure arrives later through the callbacks
        // registered above, so loadPrimary returns before the caller hears anything.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadPrimary for the secondary unit, but with no further fallback: a failure
     * goes straight to onError.
     */
    private final void loadSecondary(Context context, String adCode, LoadCallback loadCallback) {
        AdEventTracker.INSTANCE.track(context,
                "app_ad_track_request", "Google", "Native-Preload", adCode);

        AdLoader.Builder builder = new AdLoader.Builder(context, adCode);
        builder.forNativeAd(nativeAd -> {

            Log.e("AdsTAG-Native-Preload-Google", "Secondary native preload ad has loaded.");
            AdEventTracker.INSTANCE.track(context,
                    "app_ad_track_matched", "Google", "Native-Preload", adCode);

            NativeAd oldAd = this.nativeAd;
            if (oldAd != null) {
                Intrinsics.checkNotNull(oldAd);
                oldAd.destroy();
            }

            this.nativeAd = nativeAd;
            loadCallback.onLoaded(nativeAd, "Secondary native preload ad has loaded.");

        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                // This failure counts too, so a load in which both units fail adds 2, and three
                // such loads reach the cap of 6.
                loadFailures++;

                String error = "Secondary native preload ad failed to load: " + loadAdError.getMessage();
                Log.e("AdsTAG-Native-Preload-Google", error);
                loadCallback.onError(error);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("AdsTAG-Native-Preload-Google",
                        "Secondary native preload ad was clicked.");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("AdsTAG-Native-Preload-Google",
                        "Secondary native preload ad impression has been logged.");
                AdEventTracker.INSTANCE.track(context,
                        "app_ad_track_impression", "Google", "Native-Preload", adCode);
            }
        }).build();

        Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Empty holder; the public constructor ignores its marker argument and delegates to the
     * private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

}
