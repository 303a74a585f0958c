// Stand-in for Play Billing: com.android.billingclient.api.BillingConfig (the user's billing country).
package com.android.billingclient.api;

public final class BillingConfig {

    private final String countryCode;

    BillingConfig(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
