// Stand-in for Play Billing: com.android.billingclient.api.BillingClient. It answers as for a user who
// has paid nothing: the connection succeeds, queryPurchasesAsync finds no purchases, product details
// come from product_catalog.json (unknown ids give an empty list), launchBillingFlow ends with
// USER_CANCELED. Only a test's own call to addTestPurchase adds a purchase. Listeners run on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Imitates the Play Billing client offline; one static purchase list, shared by all instances
 * under the class lock, feeds queries and acknowledgements.
 */
public final class BillingClient {

    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: records a purchase of a catalog product, as if the user had paid for it. */
    public static synchronized Purchase addTestPurchase(String productId) {
        for (ProductDetails details : loadCatalog()) {
            if (details.productId.equals(productId)) {
                Purchase purchase = new Purchase(productId, details.getProductType(), "test-token-" + (testPurchases.size() + 1));
                testPurchases.add(purchase);
                return purchase;
            }
        }
        throw new IllegalArgumentException("Not in the product catalog: " + productId);
    }

    /** Test hook: forgets every purchase addTestPurchase recorded. */
    public static synchronized void clearTestPurchases() {
        testPurchases.clear();
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener listener) {
        int code = connectionState == ConnectionState.CLOSED ? BillingResponseCode.SERVICE_DISCONNECTED : BillingResponseCode.OK;
        // State jumps straight to CONNECTED before the callback runs, where Play Billing reports
        // CONNECTING until setup finishes.
        if (code == BillingResponseCode.OK) {
            connectionState = ConnectionState.CONNECTED;
        }
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(code)));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        if (isConnected()) {
            synchronized (BillingClient.class) {
                for (Purchase purchase : testPurchases) {
                    if (purchase.productType.equals(params.productType)) {
                        purchases.add(purchase);
                    }
                }
            }
        }
        BillingResult result = connectionResult();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        if (isConnected()) {
            for (ProductDetails details : loadCatalog()) {
                for (QueryProductDetailsParams.Product product : params.productList) {
                    if (details.productId.equals(product.productId) && details.getProductType().equals(product.productType)) {
                        found.add(details);
                    }
                }
            }
        }
        BillingResult result = connectionResult();
        mainHandler.post(() -> listener.onProductDetailsResponse(result, found));
    }

    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        BillingResult result = connectionResult();
        // The country comes from the device's default locale, not from the Play account's billing
        // country as in Play Billing.
        BillingConfig config = isConnected() ? new BillingConfig(Locale.getDefault().getCountry()) : null;
        mainHandler.post(() -> listener.onBillingConfigResponse(result, config));
    }

    /**
     * Neither the activity nor the params are read: no product is checked and no purchase screen
     * appears.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isConnected()) {
            return connectionResult();
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = isConnected() ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.SERVICE_DISCONNECTED;
        synchronized (BillingClient.class) {
            for (Purchase purchase : testPurchases) {
                if (isConnected() && purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledge();
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult result = new BillingResult(code);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private boolean isConnected() {
        return connectionState == ConnectionState.CONNECTED;
    }

    private BillingResult connectionResult() {
        return new BillingResult(isConnected() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static List<ProductDetails> loadCatalog() {
        List<ProductDetails> catalog = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("product_catalog.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            JSONArray products = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                catalog.add(new ProductDetails(product.getString("productId"), product.getString("type"),
                        product.getString("description"), product.getString("formattedPrice"),
                        product.getString("offerToken")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the product catalog", e);
        }
        return catalog;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The params are ignored, and build() never requires this call, whereas Play Billing's
         * build() throws IllegalArgumentException unless pending purchases were enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    /**
     * Play Billing defines more codes, such as ERROR and ITEM_ALREADY_OWNED; these six keep its
     * values.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
