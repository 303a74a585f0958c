// Stand-in for Google User Messaging Platform (UMP): com.google.android.ump.ConsentForm (only its dismissal listener).
package com.google.android.ump;

/**
 * Declares no show method, unlike the real ConsentForm.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
