// Stand-in for Play Billing: com.android.billingclient.api.GetBillingConfigParams.
package com.android.billingclient.api;

/**
 * Empty parameter object for getBillingConfigAsync.
 */
public final class GetBillingConfigParams {

    private GetBillingConfigParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public GetBillingConfigParams build() {
            return new GetBillingConfigParams();
        }
    }
}
