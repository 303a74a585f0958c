// Stand-in for Play Billing: com.android.billingclient.api.Purchase. Only a test creates one,
// through BillingClient.addTestPurchase.
package com.android.billingclient.api;

/**
 * State is always PURCHASED here; Play Billing's getProducts is absent.
 */
public final class Purchase {

    final String productId;
    final String productType;
    private final String purchaseToken;
    private boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    void acknowledge() {
        acknowledged = true;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
