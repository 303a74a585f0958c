/*
 * Holds one subscription plan as plain fields. Callers read the subscription code as the product
 * id and the four title strings as title, subtitle, description and detail. The primary field is
 * read as the flag and the pricing phase text as the price. The two setters overwrite the
 * product-details and pricing texts after construction.
 */
package model;

/**
 * One subscription plan of the app config, with the product details and pricing text filled in
 * later from the billing query. Stored with Gson by CounterPrefs, so the fields are plain.
 */
public class AppSubscriptionItem {
    private int subscriptionId;
    private String appId;
    private String subscriptionCode;
    private String titleOne;
    private String titleTwo;
    private String titleThree;
    private String titleFour;
    private String primary;
    private String status;
    private String productDetailsText;
    private String pricingPhaseText;

    public AppSubscriptionItem(int subscriptionId, String appId, String subscriptionCode, String titleOne, String titleTwo, String titleThree, String titleFour, String primary, String status, String productDetailsText, String pricingPhaseText) {
        this.subscriptionId = subscriptionId;
        this.appId = appId;
        this.subscriptionCode = subscriptionCode;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.primary = primary;
        this.status = status;
        this.productDetailsText = productDetailsText;
        this.pricingPhaseText = pricingPhaseText;
    }

    public String getProductId() {
        return subscriptionCode;
    }

    public String getTitle() {
        return titleOne;
    }

    public String getSubtitle() {
        return titleTwo;
    }

    public String getDescription() {
        return titleThree;
    }

    public String getDetail() {
        return titleFour;
    }

    /**
     * Returns whatever the constructor or the last setPricingPhaseText call stored, which may be
     * null.
     */
    public String getPrice() {
        return pricingPhaseText;
    }

    /**
     * Returns the primary field as its raw string.
     */
    public String getFlag() {
        return primary;
    }

    public void setProductDetailsText(String productDetailsText) {
        this.productDetailsText = productDetailsText;
    }

    public void setPricingPhaseText(String pricingPhaseText) {
        this.pricingPhaseText = pricingPhaseText;
    }
}
