// Stand-in for Play Billing: com.android.billingclient.api.ProductDetails (built from the stand-in's
// product catalog, product_catalog.json: one subscription offer with one pricing phase per product).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Catalog product; lacks Play Billing's getProductId, getTitle, getName and
 * getOneTimePurchaseOfferDetails.
 */
public final class ProductDetails {

    final String productId;
    private final String productType;
    private final String description;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, String description, String formattedPrice, String offerToken) {
        this.productId = productId;
        this.productType = productType;
        this.description = description;
        // For a one-time product the formattedPrice is discarded, with no one-time offer details
        // to read it from.
        this.subscriptionOfferDetails = BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails(offerToken, formattedPrice))
                : null;
    }

    public String getProductType() {
        return productType;
    }

    public String getDescription() {
        return description;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, String formattedPrice) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(Collections.singletonList(new PricingPhase(formattedPrice)));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
