/*
 * Shows a subscription offer screen and runs Google Play Billing for it. On creation it builds the
 * main billing client (left unconnected), loads saved subscription items from the shared counter
 * prefs, starts separate helper clients that fetch prices and log the billing country, and
 * prepares a loading dialog. The label6 button connects the main client and launches the purchase
 * flow for the first item; results arrive in onPurchasesUpdated, which acknowledges new purchases.
 * The label7 button restores: it queries owned subscriptions and handles each one. A confirmed
 * purchase stores the purchasing flag and returns to the welcome activity;
 * AppState.isOpenAdAllowed is false while this screen is open.
 */
package com.rs.roblox.shirts.activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.Purchase;

import app.binding.DetailScreenBinding;

import app.rating.LinkOpener;

import app.shirts.AnalyticsLogger;
import app.shirts.ThrottledClickListener;

import app.prefs.AppPrefs;
import app.prefs.CounterPrefs;

import com.rs.roblox.shirts.R;

import model.AppSubscriptionItem;

import app.AppState;

import anim.TooltipBuilder;
import anim.TooltipBuilderImpl;
import anim.TooltipPresenter;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the purchase listener of the main billing client only; the helper clients built in
 * queryProductDetails and checkUserCountry register no-op listeners, so their purchase updates
 * never reach onPurchasesUpdated.
 */
public class RSSR_PremiumActivity extends AppCompatActivity implements PurchasesUpdatedListener {



    /**
     * Inflated in onCreate before setupViews, which already reads label8, label9 and the
     * subscription labels through it.
     */
    DetailScreenBinding binding;
    /**
     * Main client for the purchase flow, the restore query and acknowledgement; built in
     * setupViews and connected only when a button starts a purchase or restore.
     */
    private BillingClient billingClient;

    /**
     * Replaced by loadSubscriptions with whatever counter prefs return, possibly null; item 0
     * feeds the labels and the purchase button, and queryProductDetails edits items in place
     * before saving the list back.
     */
    ArrayList<AppSubscriptionItem> subscriptions = new ArrayList<>();
    /**
     * Stays null until createLoadingDialog runs at the end of setupViews, so show and dismiss
     * calls check for null first.
     */
    private Dialog loadingDialog;





    /**
     * Order matters: both static prefs must exist before loadSubscriptions reads counterPrefs and
     * before any handler writes the purchasing flag.
     */
    private void setupViews() {
        // These static fields are shared with the welcome activity; each is created here only when
        // still null, so existing instances are reused.
        if (RSSR_WelcomeActivity.preferences == null){
            RSSR_WelcomeActivity.preferences = new AppPrefs(this);
        }
        if (RSSR_WelcomeActivity.counterPrefs == null){
            RSSR_WelcomeActivity.counterPrefs = new CounterPrefs(this);
        }

        // Pending purchases must be enabled when building the client; the builder applies this to
        // one-time products.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();


            // Underlines the privacy and terms labels, which open links in setupListeners.
            binding.label8.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.label9.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Both calls only start asynchronous work; their results arrive later on billing
        // callbacks.
        checkUserCountry();
        loadSubscriptions();

        // Created after loadSubscriptions, so any callback that runs before this point sees a null
        // dialog and skips it.
        createLoadingDialog();

    }


    private void setupListeners() {
        // The throttled listener drops rapid repeat taps. The click always buys item 0, so it
        // needs a non-empty subscription list.
        binding.label6.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                startSubscription(Objects.requireNonNull(subscriptions.get(0)));
            }
        });

        // label7 starts the restore path, avatar acts as back, and label8 and label9 open the
        // privacy and terms links.
        binding.label7.setOnClickListener(this::onSubscribeClicked);
        binding.avatar.setOnClickListener(this::onBackClick);
        binding.label8.setOnClickListener(this::openPrivacy);
        binding.label9.setOnClickListener(this::openTerms);

        // The tooltip points at the purchase button, stays for 3500 ms and wraps to at most 5
        // lines.
        TooltipBuilder tooltipBuilder = new TooltipBuilderImpl();
        tooltipBuilder.setAnchor(binding.label6);

        TooltipPresenter.create(tooltipBuilder)
                .setDuration(3500L)
                .setMaxLines(5)
                .show(binding.label6);
    }



    /**
     * Saves the flag in shared prefs. It is set true only after a purchased and acknowledged
     * subscription is confirmed, and set false after a failed purchase update or acknowledgement.
     */
    private void setPurchasingState(boolean isPurchased) {
        RSSR_WelcomeActivity.preferences.setPurchasing(isPurchased);
    }

    /**
     * The URL comes from preferences.
     */
    private void openTerms(View view) {
        new LinkOpener().openUrl(this, RSSR_WelcomeActivity.preferences.getAppTerms());
    }

    private void openPrivacy(View view) {
        new LinkOpener().openUrl(this, RSSR_WelcomeActivity.preferences.getAppPrivacy());
    }

    /**
     * Goes through onBackPressed, so the billing connection is ended and the ad flag is reset just
     * as with the system back button.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }


    /**
     * Despite its name, this starts the restore query, not a new purchase.
     */
    private void onSubscribeClicked(View view) {
        startPurchase();
    }


    /**
     * Asks for details of one SUBS product and hands them to startPurchaseFlow. It is called only
     * after startSubscription's connection reports OK.
     */
    private void launchBillingFlowFor(String productId) {
        QueryProductDetailsParams queryDetails = QueryProductDetailsParams.newBuilder()
                .setProductList(
                        ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(queryDetails, (result, products) ->
                startPurchaseFlow(result, products));
    }

    /**
     * Uses the first returned product and its first offer token. This requires a non-empty product
     * list and a non-null offer list; requireNonNull throws NullPointerException when the offers
     * are null.
     */
    private void startPurchaseFlow(BillingResult result, List<ProductDetails> products) {
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(products.get(0));
        List<ProductDetails.SubscriptionOfferDetails> offers = products.get(0).getSubscriptionOfferDetails();
        Objects.requireNonNull(offers);
        BillingFlowParams.ProductDetailsParams finalDetailsBuilder = paramsBuilder.setOfferToken(offers.get(0).getOfferToken()).build();
        ImmutableList<BillingFlowParams.ProductDetailsParams> details = ImmutableList.of(finalDetailsBuilder);
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(details).build();

        // Opens the Play purchase sheet; the outcome arrives later in onPurchasesUpdated.
        billingClient.launchBillingFlow(RSSR_PremiumActivity.this, flowParams);
    }

    /**
     * Shows the dialog, then queries at once when connected, or connects first when disconnected
     * or closed. In the CONNECTING state neither branch runs, so this call starts no query.
     */
    private void startPurchase() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED) {
            queryActivePurchases();
        } else if (billingClient.getConnectionState() == BillingClient.ConnectionState.DISCONNECTED ||
                billingClient.getConnectionState() == BillingClient.ConnectionState.CLOSED) {
            connectBilling();
        } }

    /**
     * Lists the SUBS purchases the account owns; the result goes to handleRestoreResult.
     */
    private void queryActivePurchases() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        billingClient.queryPurchasesAsync(params, (result, purchases) ->
                handleRestoreResult(result, purchases));
    }

    /**
     * Queries after setup finishes whatever the response code, and on disconnect calls itself
     * again to reconnect.
     */
    private void connectBilling() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                queryActivePurchases();
            }
            @Override
            public void onBillingServiceDisconnected() {
                connectBilling();
            }
        });
    }

    /**
     * Only OK moves on to handling purchases. Each other code logs its own event and clears the
     * stored purchasing flag.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AnalyticsLogger.instance.logEvent(this, "purchase_update_success");
            handlePurchaseUpdate(result, purchases);
        }else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            AnalyticsLogger.instance.logEvent(this, "purchase_update_user_canceled_false");
            setPurchasingState(false);
        }else if (result.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            AnalyticsLogger.instance.logEvent(this, "purchase_update_developer_error_false");
            setPurchasingState(false);
        }else if (result.getResponseCode() == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            AnalyticsLogger.instance.logEvent(this, "purchase_update_network_error_false");
            setPurchasingState(false);
        }else {
            AnalyticsLogger.instance.logEvent(this, "purchase_update_error_false");
            setPurchasingState(false);
        } }

    /**
     * Reached only with OK from onPurchasesUpdated. If the purchase list is null, neither of the
     * first two conditions holds and the error event is logged.
     */
    private void handlePurchaseUpdate(BillingResult result, @Nullable List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                purchases != null) {
            for (Purchase purchase : purchases) {
                AnalyticsLogger.instance.logEvent(this, "handle_purchase_success");
                // Each purchase is acknowledged separately, and each success callback repeats the
                // navigation in handleAcknowledgeResult.
                acknowledgePurchase(purchase);
            }
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            AnalyticsLogger.instance.logEvent(this, "purchase_user_canceled");
        } else {
            AnalyticsLogger.instance.logEvent(this, "handle_purchase_error");
        }
    }

    /**
     * No-op listener for the country-check client.
     */
    private static void ignorePurchasesUpdate(BillingResult result, List<Purchase> purchases) {
    }

    /**
     * Only the failure branch hides the dialog here; on OK, handlePurchase or showNoPurchasesFound
     * dismisses it later.
     */
    private void handleRestoreResult(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AnalyticsLogger.instance.logEvent(this, "purchase_restore_success");
            handleRestoredPurchases(result, purchases);
        } else {
            hideLoadingDialog();
            AnalyticsLogger.instance.logEvent(this, "purchase_restore_error");
        } }



    /**
     * An empty list shows the "no purchases" message; each owned purchase goes through
     * handlePurchase, which does not acknowledge it.
     */
    private void handleRestoredPurchases(BillingResult result, @Nullable List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                purchases != null) {
            if (!purchases.isEmpty()) {
                for (Purchase purchase : purchases) {
                    AnalyticsLogger.instance.logEvent(this, "handle_purchase_success");
                    handlePurchase(purchase);
                }
            } else {
                // Posts to the main looper, so the dismissal and the toast run on the UI thread,
                // 2000 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(() -> showNoPurchasesFound(),
                        2000);
            }
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            AnalyticsLogger.instance.logEvent(this, "purchase_user_canceled");
        } else {
            AnalyticsLogger.instance.logEvent(this, "handle_purchase_error");
        } }



    /**
     * queryProductDetails is called once for each item whose flag is empty, and each call starts a
     * client per item. For example, three items with two empty flags means two calls and six
     * clients. Flags must be non-null.
     */
    private void loadSubscriptions() {
        subscriptions = RSSR_WelcomeActivity.counterPrefs.getAppSubscriptions();
        if (subscriptions != null) {
            if (subscriptions.size() > 0) {
                for (int i = 0; i < subscriptions.size(); i++) {
                    if (subscriptions.get(i).getFlag().isEmpty()) {
                        queryProductDetails();
                    }
                }
            }
        }
        // Shows the stored values right away, without waiting for fresh prices.
        updateSubscriptionViews();
    }

    /**
     * Starts a new connection of the main client on every call. On OK it looks up this item's
     * product; on disconnect it retries with item 0, which is the item the button passes anyway.
     */
    private void startSubscription(AppSubscriptionItem sub) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                AnalyticsLogger.instance.logEvent(RSSR_PremiumActivity.this, "billing_setup_finished");
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    launchBillingFlowFor(sub.getProductId());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                AnalyticsLogger.instance.logEvent(RSSR_PremiumActivity.this, "billing_setup_disconnected");
                startSubscription(subscriptions.get(0));
            }
        });
    }


    // Each subscription item gets its own client to load its product details.
    private void queryProductDetails() {
        for (int i = 0; i < subscriptions.size(); i++) {
            BillingClient billingClient = BillingClient.newBuilder(this)
                    .setListener((result, purchases) -> ignorePurchaseUpdate(result, purchases))
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
            // Effectively final copies of the loop index and client, needed because the listener
            // and lambdas capture them.
            int index = i;
            BillingClient finalBillingClient = billingClient;
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // If setup fails, nothing is queried and no toast is shown.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        QueryProductDetailsParams queryDetails = QueryProductDetailsParams.newBuilder()
                                .setProductList(
                                        ImmutableList.of(
                                                QueryProductDetailsParams.Product.newBuilder()
                                                        .setProductId(subscriptions.get(index).getProductId())
                                                        .setProductType(BillingClient.ProductType.SUBS)
                                                        .build()))
                                .build();

                        finalBillingClient.queryProductDetailsAsync(queryDetails, (result, products) ->
                                onSubscriptionDetailsResult(index, result, products));
                    }
                }

                // The index selects which stored item gets this product's texts.
                private void onSubscriptionDetailsResult(int index, BillingResult result, List<ProductDetails> products) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (!products.isEmpty()) {
                            // Products that are not subscriptions are skipped without an error message.
                            if (!BillingClient.ProductType.SUBS.equals(products.get(0).getProductType())) {
                                return;
                            }
                            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = products.get(0).getSubscriptionOfferDetails();
                            // Loops over every offer and every pricing phase, overwriting the
                            // texts each time, so the last phase of the last offer wins. For
                            // offers A with phases p1, p2 and B with q1, the pricing text ends as
                            // q1's formatted price.
                            if (!subscriptionOfferDetailsList.isEmpty()) {
                                for (int x = 0; x < subscriptionOfferDetailsList.size(); x++) {
                                    for (int y = 0; y < subscriptionOfferDetailsList
                                            .get(x)
                                            .getPricingPhases()
                                            .getPricingPhaseList()
                                            .size(); y++) {
                                        subscriptions.get(index).setProductDetailsText(products.get(0).getDescription());
                                        subscriptions.get(index).setPricingPhaseText(subscriptionOfferDetailsList.get(x).getPricingPhases().getPricingPhaseList().get(y).getFormattedPrice());
                                    }
                                }
                                // Saves the updated texts back to shared prefs.
                                RSSR_WelcomeActivity.counterPrefs.setAppSubscriptions(subscriptions);
                                // Only item 0's flag (case-insensitive "true") chooses the button
                                // text, and labels are refreshed only in that branch.
                                if (subscriptions.get(0).getFlag().equalsIgnoreCase("true")) {
                                    binding.label6.setText(R.string.subscribeAltText);
                                    updateSubscriptionViews();
                                } else {
                                    binding.label6.setText(getString(R.string.subscribeText));
                                }
                                // Returning here skips the error toast below.
                                return;
                            } else {
                                // With no offers, the list is reloaded from prefs when missing or
                                // empty, the event is logged, and the toast below is shown.
                                if (subscriptions == null || subscriptions.isEmpty()) {
                                    subscriptions = RSSR_WelcomeActivity.counterPrefs.getAppSubscriptions();
                                }
                                AnalyticsLogger.instance.logEvent(RSSR_PremiumActivity.this, "error_no_subscription_plans");
                            }
                        } else {
                            AnalyticsLogger.instance.logEvent(RSSR_PremiumActivity.this, "error_no_product_details");
                        }
                    } else {
                        AnalyticsLogger.instance.logEvent(RSSR_PremiumActivity.this, "error_no_product_details_query_fails");
                    }
                    // Shown for no offers, an empty product list or a failed query; not shown for
                    // success or for non-SUBS products.
                    Toast.makeText(getApplicationContext(), R.string.productDetailsError, Toast.LENGTH_SHORT).show();
                }

                // A disconnect reruns the whole method, which builds a new client for every item
                // again.
                @Override
                public void onBillingServiceDisconnected() {
                    queryProductDetails();
                    AnalyticsLogger.instance.logEvent(RSSR_PremiumActivity.this, "billing_service_disconnected");
                }
            });
        } }

    /**
     * No-op purchase listener for the per-item detail clients.
     */
    private static void ignorePurchaseUpdate(BillingResult result, List<Purchase> purchases) {
    }



    /**
     * Uses its own short-lived client. The country code is appended straight to the event name, so
     * "US" gives "user_country_successUS".
     */
    private void checkUserCountry() {

        BillingClient billingClient = BillingClient.newBuilder(this)
                .setListener((result, purchases) -> ignorePurchasesUpdate(result, purchases))
                .enablePendingPurchases(PendingPurchasesParams
                        .newBuilder()
                        .enableOneTimeProducts()
                        .build())
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The config is requested whatever the setup code was; a failure shows up in
                // onCountryResult instead.
                GetBillingConfigParams params = GetBillingConfigParams.newBuilder().build();
                billingClient.getBillingConfigAsync(params, (result, config) -> onCountryResult(result, config));
            }

            private void onCountryResult(BillingResult result, BillingConfig billingConfig) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && billingConfig != null) {
                    String isoCode = billingConfig.getCountryCode();
                    AnalyticsLogger.instance.logEvent(RSSR_PremiumActivity.this, "user_country_success" + isoCode);
                } else {
                    AnalyticsLogger.instance.logEvent(RSSR_PremiumActivity.this, "user_country_error");
                } }

            @Override
            public void onBillingServiceDisconnected() {
                AnalyticsLogger.instance.logEvent(RSSR_PremiumActivity.this, "billing_service_disconnected");
                // Builds a fresh client and connects again after a disconnect.
                checkUserCountry();
            } });
    }


    /**
     * On success, stores the flag and reopens the welcome screen without animation before
     * finishing. On failure, it clears the flag and shows a toast, leaving this screen open.
     */
    private void handleAcknowledgeResult(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AnalyticsLogger.instance.logEvent(this, "purchase_acknowledge_success_true");
            setPurchasingState(true);
            Intent intent = new Intent(RSSR_PremiumActivity.this, RSSR_WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            // Zero resources suppress the enter and exit transitions.
            overridePendingTransition(0, 0);
            Toast.makeText(this, getString(R.string.purchaseSuccess), Toast.LENGTH_SHORT)
                    .show();
            finish();
        } else {
            AnalyticsLogger.instance.logEvent(this, "purchase_acknowledge_error_false");
            setPurchasingState(false);
            Toast.makeText(this, getString(R.string.acknowledgeFailed), Toast.LENGTH_SHORT)
                    .show();
        } }

    /**
     * Only completed purchases not yet acknowledged are sent. Pending or already acknowledged ones
     * get no callback, so no navigation follows from them.
     */
    void acknowledgePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(params, result -> handleAcknowledgeResult(result));
        }
    }

    /**
     * Restore path: the dialog is hidden first. A purchased and acknowledged subscription takes
     * the same success route as acknowledgement; an unacknowledged one only shows a toast; other
     * states do nothing.
     */
    void handlePurchase(Purchase purchase) {
        hideLoadingDialog();
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (purchase.isAcknowledged()) {
                AnalyticsLogger.instance.logEvent(this, "purchase_acknowledge_success_true");
                setPurchasingState(true);
                Intent intent = new Intent(RSSR_PremiumActivity.this, RSSR_WelcomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                Toast.makeText(this, getString(R.string.purchaseSuccess), Toast.LENGTH_SHORT)
                        .show();
                finish();
            } else {
                Toast.makeText(this, getString(R.string.purchaseNotAcknowledged), Toast.LENGTH_SHORT)
                        .show();
            } } }

    /**
     * Fills the labels from item 0. A null or empty list, or a failing getter, is caught, and the
     * message is logged to analytics and logcat.
     */
    private void updateSubscriptionViews() {
        try {
            binding.label1.setText(Objects.requireNonNull(subscriptions).get(0).getTitle());
            binding.label2.setText(Objects.requireNonNull(subscriptions).get(0).getSubtitle());
            binding.label3.setText(Objects.requireNonNull(subscriptions).get(0).getDescription());
            binding.label4.setText(Objects.requireNonNull(subscriptions).get(0).getDetail());
            // The price text is shown with a fixed weekly suffix.
            binding.label5.setText(Objects.requireNonNull(subscriptions).get(0).getPrice() + " /Week ");
        } catch (Exception e) {
            AnalyticsLogger.instance.logEvent(RSSR_PremiumActivity.this, "error_set_data_show" + e.getMessage());
            Log.e("TAG", "gsSetDataShow: " + e.getMessage());
        }
    }

    private void showNoPurchasesFound() {
        hideLoadingDialog();
        Toast.makeText(getBaseContext(), getString(R.string.noPurchasesFound), Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Not cancelable, so back or outside taps cannot close it; only hideLoadingDialog dismisses
     * it. The window wraps its content, is centered, and has a transparent background and a custom
     * animation.
     */
    public void createLoadingDialog() {
        loadingDialog = new Dialog(RSSR_PremiumActivity.this);
        loadingDialog.setContentView(R.layout.loading_layout);
        Objects.requireNonNull(loadingDialog.getWindow())
                .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().setGravity(Gravity.CENTER);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().getAttributes().windowAnimations =
                R.style.dialogAnimation;
        loadingDialog.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    /**
     * The main connection is ended only if it is currently connected; the ad flag is restored
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        if (billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED) {
            billingClient.endConnection();
        }
        AppState.isOpenAdAllowed = true;
        finish();
    }


    /**
     * The binding must exist before setupViews, and setupViews must run before setupListeners,
     * whose click handlers use the billing client it builds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = DetailScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Edge-to-edge layout draws behind the system bars and display cutout, so mainLayout is
        // padded by their combined insets.
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.mainLayout),
                (v, insets) -> {
                    Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()|WindowInsetsCompat.Type.displayCutout());
                    v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
                    return insets;
                });
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // false asks for light status-bar icons over the status bar color set below.
        controller.setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));

        // Open ads are blocked while this screen is shown; onBackPressed sets the flag true again.
        AppState.isOpenAdAllowed = false;


        setupViews();
        setupListeners();
    }

}
