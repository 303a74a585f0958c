/*
 * Sends named events to Firebase Analytics through one shared instance, adding the prefix "rssr_"
 * to every event name. Both methods get the Firebase instance for the given activity on each call.
 * Each sends a bundle with a single entry keyed by the prefixed name, and the two methods differ
 * only in that entry's value.
 */
package app.shirts;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger {

    public static final AnalyticsLogger instance = new AnalyticsLogger();

    public final void logEvent(Activity activity, String analyticEvent) {
        String element = "rssr_" + analyticEvent;

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        // The key and the value are the same here, so "open" is logged as event "rssr_open" with
        // the entry {rssr_open: rssr_open}.
        bundle.putString(element, element);

        firebaseAnalytics.logEvent(element, bundle);
    }

    public final void logEventWithValue(Activity activity, String analyticEvent, String param) {
        String element = "rssr_" + analyticEvent;

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString(element, param);

        firebaseAnalytics.logEvent(element, bundle);
    }

    private AnalyticsLogger() { }

}
