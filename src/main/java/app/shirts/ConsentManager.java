/*
 * Wraps the User Messaging Platform consent flow in one lazily created shared instance.
 * requestConsent first asks for a consent-information update, with a fixed hashed test-device id
 * set in the debug settings. Only when that update succeeds does it load and show the consent
 * form. The caller's callback receives the FormError from whichever step ends the flow.
 * canRequestAds reads the current consent state at any time.
 */
package app.shirts;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {

    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    public interface ConsentCallback {
        void onResult(FormError error);
    }

    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * The context from the first call is the one kept, and contexts passed to later calls are
     * ignored.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() { return consentInformation.canRequestAds(); }

    public void requestConsent(Activity activity, final ConsentCallback callback) {
        // Registered only as a test device through ConsentDebugSettings.
        String deviceId = "344EB8B7231CF99D0FB796836F35C00A";
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId(deviceId)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // The success listener chains into showConsentForm, and a failed update goes straight to
        // the callback.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> showConsentForm(activity, callback),
                callback::onResult);
    }

    private static void showConsentForm(Activity activity, final ConsentCallback callback) {
        UserMessagingPlatform.loadAndShowConsentForm(
                activity,
                callback::onResult);
    }
}
