/*
 * Loads and shows full-screen interstitial ads from Google Mobile Ads or Facebook Audience
 * Network, with the provider order read from one configuration string. loadInterstitial parses
 * that string and starts one of four primary loaders. A primary loader's failure callback can
 * start a secondary loader for the other configured slot, while a secondary loader reports its
 * failure straight to the caller. All loaders share the loading flag, the two failure counters,
 * primaryActive and the googleAd/facebookAd slots. showInterstitial then shows whichever slot is
 * filled, behind a loading dialog and a one-second delay. Outcomes reach the caller through
 * AdLoadCallback and AdShowCallback, and AppOpenManager is switched off while an ad is on screen.
 */
package ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.material.textview.MaterialTextView
import com.google.android.gms.ads.interstitial.InterstitialAd as GoogleInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.rs.roblox.shirts.R
import tracking.AdEventTracker
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAdManager {

    /**
     * Holds a loaded Google ad that is waiting to be shown. It is set in the Google onAdLoaded
     * callbacks, and it is cleared on a Google load failure, after it is shown, and when
     * showLoadedAd finds nothing to show. loadInterstitial reads it to refuse a new load while an
     * ad is still pending.
     */
    private var googleAd: GoogleInterstitialAd? = null
    /**
     * Holds the Facebook ad currently loading or loaded. Each Facebook loader replaces it with a
     * new instance before calling loadAd. It is cleared only in showLoadedAd, so a failed Facebook
     * load leaves the old instance here.
     */
    private var facebookAd: InterstitialAd? = null
    /**
     * Listener of the most recent Facebook load. Each Facebook loader overwrites it and passes it
     * into the load config.
     */
    private var adListener: InterstitialAdListener? = null
    /**
     * Failure counters, one per provider. Every load failure of that provider adds one, whichever
     * slot (primary or secondary) it came from. Both counters are compared with maxFailures to
     * decide whether a provider may still be requested.
     */
    private var googleFailures = 0
    private var facebookFailures = 0
    /**
     * The dialog that showLoadingDialog shows during the delay before showLoadedAd runs.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Main-thread handler used by showInterstitial to delay showLoadedAd. It is replaced on every
     * showInterstitial call.
     */
    private var handler: Handler? = null
    /**
     * One flag shared by all six loaders, so at most one ad request of either provider runs at a
     * time. Every loader sets it before requesting and clears it in both the success and the
     * failure callback.
     */
    private var loading = false
    /**
     * Tells showLoadedAd and loadInterstitial which message wording to use. Primary loaders set it
     * true on success and secondary loaders set it false on success; failures leave it unchanged.
     */
    private var primaryActive = true
    /**
     * Cap on each failure counter. Once a counter reaches 6, the checks against it stop routing
     * requests to that provider, and loadInterstitial reports that the ad is loading frequently.
     */
    private val maxFailures = 6

    /**
     * Dismisses the dialog only if it is showing. The field is nulled only after a successful
     * dismiss, so a dialog that is not showing stays referenced until showLoadingDialog replaces
     * it.
     */
    private fun dismissLoadingDialog() {

        loadingDialog?.let { dialog ->
            if (dialog.isShowing) {
                try {
                    dialog.dismiss()
                    loadingDialog = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Primary Facebook load with a Google fallback. googleCode is used only if the Facebook
     * request fails, secondaryEnabled is true, and Google is still under the failure cap.
     */
    private fun loadPrimaryFacebookGoogleFallback(context: Context, facebookCode: String, googleCode: String, secondaryEnabled: Boolean, loadCallback: AdLoadCallback) {

        // A second call while any load is running is dropped without calling loadCallback, so the
        // caller hears only the outcome of the request already in progress.
        if (loading) {
            val message = "Primary interstitial ad is already loading."
            Log.e(TAG_FACEBOOK, message)
            return
        }

        loading = true

        // Records the request event before the ad is created. A matched event follows on load and
        // an impression event follows on display.
        AdEventTracker.track(context, APP_AD_REQUEST, "Facebook", "Interstitial", facebookCode)

        // A new InterstitialAd is created on every call and replaces any earlier instance in
        // facebookAd.
        facebookAd = InterstitialAd(context, facebookCode)

        adListener = object : InterstitialAdListener {

            override fun onAdClicked(ad: Ad) {
                val message = "Primary interstitial ad was clicked."
                Log.e(TAG_FACEBOOK, message)
            }

            override fun onError(ad: Ad, adError: AdError) {

                AppOpenManager.setEnabled(true)

                // The counter is incremented and loading is cleared before the fallback decision.
                // loadSecondaryGoogle checks loading and would return silently if the flag were
                // still set.
                facebookFailures++

                loading = false

                val errorMessage = "Primary interstitial ad failed to load: ${adError.errorMessage}"
                Log.e(TAG_FACEBOOK, errorMessage)

                var loadMessage = ""

                // The fallback is gated on the Google counter, because Google is the provider
                // about to be requested. Example: with googleFailures at 2 and secondaryEnabled
                // true, the Google secondary starts and this callback returns without reporting.
                // With googleFailures at 6, the caller gets the "loading frequently" failure
                // instead.
                if (googleFailures < maxFailures) {

                    if (secondaryEnabled) {
                        loadSecondaryGoogle(context, googleCode, loadCallback)
                        return
                    } else {
                        loadMessage = "Secondary interstitial ad status is false."
                    }

                } else {
                    loadMessage = "Primary interstitial ad is loading frequently."
                }

                Log.e(TAG_GOOGLE, loadMessage)
                // Reached only when no fallback was started. A started fallback reports through
                // the same loadCallback itself.
                loadCallback.onLoadFailed(loadMessage)
            }

            override fun onAdLoaded(ad: Ad) {

                // Marks the loaded ad as primary so that show messages use the primary wording.
                primaryActive = true

                loading = false

                val message = "Primary interstitial ad is loaded and ready to be displayed."
                Log.e(TAG_FACEBOOK, message)

                AdEventTracker.track(context, APP_AD_MATCHED, "Facebook", "Interstitial", facebookCode)

                loadCallback.onLoadSucceeded(message)
            }

            override fun onInterstitialDismissed(ad: Ad) {

                AppOpenManager.setEnabled(true)

                val message = "Primary interstitial ad was dismissed."
                Log.e(TAG_FACEBOOK, message)
            }

            override fun onInterstitialDisplayed(ad: Ad) {

                // AppOpenManager is switched off while the interstitial is on screen. Dismissal,
                // show failure and load failure all switch it back on.
                AppOpenManager.setEnabled(false)

                val message = "Primary interstitial ad was displayed."
                Log.e(TAG_FACEBOOK, message)
            }

            override fun onLoggingImpression(ad: Ad) {

                val message = "Primary interstitial ad impression has been logged."
                Log.e(TAG_FACEBOOK, message)

                AdEventTracker.track(context, APP_AD_IMPRESSION, "Facebook", "Interstitial", facebookCode)
            }
        }

        // The listener goes through the load config rather than being set on the ad. The callbacks
        // above then fire asynchronously on this one instance.
        facebookAd!!.loadAd(facebookAd!!.buildLoadAdConfig().withAdListener(adListener).build())
    }

    /**
     * Primary Google load with a Facebook fallback, the mirror of
     * loadPrimaryFacebookGoogleFallback. The fallback is gated on facebookFailures because
     * Facebook is the provider requested next.
     */
    private fun loadPrimaryGoogleFacebookFallback(context: Context, googleCode: String, facebookCode: String, secondaryEnabled: Boolean, loadCallback: AdLoadCallback) {

        if (loading) {

            val message = "Primary interstitial ad is already loading."
            Log.e(TAG_GOOGLE, message)
            return
        }

        loading = true

        AdEventTracker.track(context, APP_AD_REQUEST, "Google", "Interstitial", googleCode)

        val adRequest = AdRequest.Builder().build()

        // The request is asynchronous: this method returns at once, and the result arrives in one
        // of the two callbacks below.
        GoogleInterstitialAd.load(context, googleCode, adRequest, object : InterstitialAdLoadCallback() {

            override fun onAdFailedToLoad(error: LoadAdError) {

                var message = "Primary interstitial ad failed to load: ${error.message}"
                Log.e(TAG_GOOGLE, message)

                AppOpenManager.setEnabled(true)

                // Dropping any earlier ad keeps loadInterstitial's "object is not null" check from
                // blocking the next request after a failure.
                googleAd = null

                googleFailures++

                loading = false

                // The SDK error text has already been logged. The variable is reset so that only
                // the routing message reaches onLoadFailed.
                message = ""

                // Example: if Google fails with facebookFailures at 0 and secondaryEnabled true,
                // loadSecondaryFacebook runs with the secondary code, and its result alone reaches
                // loadCallback.
                if (facebookFailures < maxFailures) {

                    if (secondaryEnabled) {
                        loadSecondaryFacebook(context, facebookCode, loadCallback)
                        return
                    } else {
                        message = "Secondary interstitial ad status is false."
                    }

                } else {
                    message = "Primary interstitial ad is loading frequently."
                }

                Log.e(TAG_FACEBOOK, message)
                loadCallback.onLoadFailed(message)
            }

            override fun onAdLoaded(ad: GoogleInterstitialAd) {

                AdEventTracker.track(context, APP_AD_MATCHED, "Google", "Interstitial", googleCode)

                // The full-screen callbacks below capture and overwrite this variable, but they
                // fire only once the ad is shown. onLoadSucceeded therefore still receives the
                // "has loaded" text.
                var message = "Primary interstitial ad has loaded."
                Log.e(TAG_GOOGLE, message)

                googleAd = ad

                primaryActive = true

                // The callback is attached right after the ad is stored, before the caller hears
                // of the success, so every later show of this ad goes through it.
                googleAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        AppOpenManager.setEnabled(true)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {

                        AppOpenManager.setEnabled(true)

                        message = "Primary interstitial ad failed to show: ${adError.message}"
                        Log.e(TAG_GOOGLE, message)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()

                        message = "Primary interstitial ad impression has been logged."
                        Log.e(TAG_GOOGLE, message)

                        AdEventTracker.track(context, APP_AD_IMPRESSION, "Google", "Interstitial", googleCode)
                    }

                    override fun onAdShowedFullScreenContent() {
                        AppOpenManager.setEnabled(false)

                        message = "Primary interstitial ad was shown."
                        Log.e(TAG_GOOGLE, message)
                    }
                })

                // loading is cleared only after the ad and its callback are in place. The caller
                // may start a show or a new load as soon as onLoadSucceeded runs.
                loading = false

                loadCallback.onLoadSucceeded(message)
            }
        })
    }

    /**
     * Primary Facebook load whose fallback is a second Facebook placement. Both slots feed the
     * same facebookFailures counter and the same facebookAd field.
     */
    private fun loadPrimaryFacebookFacebookFallback(context: Context, facebookCode: String, secondaryFacebookCode: String, secondaryEnabled: Boolean, loadCallback: AdLoadCallback) {

        if (loading) {
            val message = "Primary interstitial ad is already loading."
            Log.e(TAG_FACEBOOK, message)
            return
        }

        loading = true

        AdEventTracker.track(context, APP_AD_REQUEST, "Facebook", "Interstitial", facebookCode)

        facebookAd = InterstitialAd(context, facebookCode)

        adListener = object : InterstitialAdListener {

            override fun onAdClicked(ad: Ad) {
                val message = "Primary interstitial ad was clicked."
                Log.e(TAG_FACEBOOK, message)
            }

            override fun onError(ad: Ad, adError: AdError) {

                AppOpenManager.setEnabled(true)

                facebookFailures++

                loading = false

                val errorMessage = "Primary interstitial ad failed to load: ${adError.errorMessage}"
                Log.e(TAG_FACEBOOK, errorMessage)

                var loadMessage = ""

                // The counter checked is the one just incremented. Example: the fifth failure
                // leaves the count at 5, below 6, so the secondary is tried; the sixth leaves it
                // at 6 and reports "loading frequently".
                if (facebookFailures < maxFailures) {

                    if (secondaryEnabled) {
                        loadSecondaryFacebook(context, secondaryFacebookCode, loadCallback)
                        return
                    } else {
                        loadMessage = "Secondary interstitial ad status is false."
                    }
                } else {
                    loadMessage = "Primary interstitial ad is loading frequently."
                }

                Log.e(TAG_FACEBOOK, loadMessage)
                loadCallback.onLoadFailed(loadMessage)
            }

            override fun onAdLoaded(ad: Ad) {

                primaryActive = true

                loading = false

                val message = "Primary interstitial ad is loaded and ready to be displayed."
                Log.e(TAG_FACEBOOK, message)

                AdEventTracker.track(context, APP_AD_MATCHED, "Facebook", "Interstitial", facebookCode)

                loadCallback.onLoadSucceeded(message)
            }

            override fun onInterstitialDismissed(ad: Ad) {

                AppOpenManager.setEnabled(true)

                val message = "Primary interstitial ad was dismissed."
                Log.e(TAG_FACEBOOK, message)
            }

            override fun onInterstitialDisplayed(ad: Ad) {

                AppOpenManager.setEnabled(false)

                val message = "Primary interstitial ad was displayed."
                Log.e(TAG_FACEBOOK, message)
            }

            override fun onLoggingImpression(ad: Ad) {

                val message = "Primary interstitial ad impression has been logged."
                Log.e(TAG_FACEBOOK, message)

                AdEventTracker.track(context, APP_AD_IMPRESSION, "Facebook", "Interstitial", facebookCode)
            }
        }

        facebookAd!!.loadAd(facebookAd!!.buildLoadAdConfig().withAdListener(adListener).build())
    }

    /**
     * Primary Google load whose fallback is a second Google placement. Both share googleFailures
     * and googleAd, and the fallback is tried only while googleFailures is still under 6 after
     * this failure.
     */
    private fun loadPrimaryGoogle(context: Context, googleCode: String, secondaryGoogleCode: String, secondaryEnabled: Boolean, loadCallback: AdLoadCallback) {

        if (loading) {

            val message = "Primary interstitial ad is already loading."
            Log.e(TAG_GOOGLE, message)
            return
        }

        loading = true

        AdEventTracker.track(context, APP_AD_REQUEST, "Google", "Interstitial", googleCode)

        val adRequest = AdRequest.Builder().build()

        GoogleInterstitialAd.load(context, googleCode, adRequest, object : InterstitialAdLoadCallback() {

            override fun onAdFailedToLoad(error: LoadAdError) {

                AppOpenManager.setEnabled(true)

                googleAd = null

                googleFailures++

                loading = false

                var message = "Primary interstitial ad failed to load: ${error.message}"
                Log.e(TAG_GOOGLE, message)

                message = ""

                // secondaryGoogleCode is used only here, after the primary request has failed.
                if (googleFailures < maxFailures) {

                    if (secondaryEnabled) {
                        loadSecondaryGoogle(context, secondaryGoogleCode, loadCallback)
                        return
                    } else {
                        message = "Secondary interstitial ad status is false."
                    }

                } else {
                    message = "Primary interstitial ad is loading frequently."
                }

                Log.e(TAG_GOOGLE, message)
                loadCallback.onLoadFailed(message)
            }

            override fun onAdLoaded(ad: GoogleInterstitialAd) {

                AdEventTracker.track(context, APP_AD_MATCHED, "Google", "Interstitial", googleCode)

                var message = "Primary interstitial ad has loaded."
                Log.e(TAG_GOOGLE, message)

                googleAd = ad

                primaryActive = true

                googleAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        AppOpenManager.setEnabled(true)

                        message = "Primary interstitial ad was dismissed."
                        Log.e(TAG_GOOGLE, message)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {

                        AppOpenManager.setEnabled(true)

                        message = "Primary interstitial ad failed to show: ${adError.message}"
                        Log.e(TAG_GOOGLE, message)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()

                        message = "Primary interstitial ad impression has been logged."
                        Log.e(TAG_GOOGLE, message)

                        AdEventTracker.track(context, APP_AD_IMPRESSION, "Google", "Interstitial", googleCode)
                    }

                    override fun onAdShowedFullScreenContent() {
                        AppOpenManager.setEnabled(false)

                        message = "Primary interstitial ad was shown."
                        Log.e(TAG_GOOGLE, message)
                    }
                })

                loading = false

                loadCallback.onLoadSucceeded(message)
            }
        })
    }

    /**
     * Secondary Facebook load. It is the end of the fallback chain and starts no further request.
     * It is reached from a primary failure callback or straight from loadInterstitial when the
     * Google primary is over its cap.
     */
    private fun loadSecondaryFacebook(context: Context, facebookCode: String, loadCallback: AdLoadCallback) {

        // From a primary failure callback this guard passes, because the callback cleared loading
        // first.
        if (loading) {

            val message = "Secondary interstitial ad is already loading."
            Log.e(TAG_FACEBOOK, message)
            return
        }

        loading = true

        AdEventTracker.track(context, APP_AD_REQUEST, "Facebook", "Interstitial", facebookCode)

        facebookAd = InterstitialAd(context, facebookCode)

        adListener = object : InterstitialAdListener {

            override fun onAdClicked(ad: Ad) {
                val message = "Secondary interstitial ad was clicked."
                Log.e(TAG_FACEBOOK, message)
            }

            override fun onError(ad: Ad, adError: AdError) {

                AppOpenManager.setEnabled(true)

                facebookFailures++

                loading = false

                val errorMessage = "Secondary interstitial ad failed to load: ${adError.errorMessage}"
                Log.e(TAG_FACEBOOK, errorMessage)

                // A secondary failure forwards the SDK error text, unlike the primaries, which
                // report a routing message.
                loadCallback.onLoadFailed(errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {

                // Marks the loaded ad as secondary so that show and load messages use the
                // secondary wording.
                primaryActive = false

                loading = false

                val message = "Secondary interstitial ad is loaded and ready to be displayed."
                Log.e(TAG_FACEBOOK, message)

                AdEventTracker.track(context, APP_AD_MATCHED, "Facebook", "Interstitial", facebookCode)

                loadCallback.onLoadSucceeded(message)
            }

            override fun onInterstitialDismissed(ad: Ad) {

                AppOpenManager.setEnabled(true)

                val message = "Secondary interstitial ad was dismissed."
                Log.e(TAG_FACEBOOK, message)
            }

            override fun onInterstitialDisplayed(ad: Ad) {

                AppOpenManager.setEnabled(false)

                val message = "Secondary interstitial ad was displayed."
                Log.e(TAG_FACEBOOK, message)
            }

            override fun onLoggingImpression(ad: Ad) {

                val message = "Secondary interstitial ad impression has been logged."
                Log.e(TAG_FACEBOOK, message)

                AdEventTracker.track(context, APP_AD_IMPRESSION, "Facebook", "Interstitial", facebookCode)
            }
        }

        facebookAd!!.loadAd(facebookAd!!.buildLoadAdConfig().withAdListener(adListener).build())
    }

    /**
     * Secondary Google load, the Google end of the fallback chain. It is started by a primary
     * failure callback or directly by loadInterstitial when the Facebook primary is over its cap.
     */
    private fun loadSecondaryGoogle(context: Context, googleCode: String, loadCallback: AdLoadCallback) {

        if (loading) {

            val message = "Secondary interstitial ad is already loading."
            Log.e(TAG_GOOGLE, message)
            return
        }

        loading = true

        AdEventTracker.track(context, APP_AD_REQUEST, "Google", "Interstitial", googleCode)

        val adRequest = AdRequest.Builder().build()

        GoogleInterstitialAd.load(context, googleCode, adRequest, object : InterstitialAdLoadCallback() {

            override fun onAdFailedToLoad(error: LoadAdError) {

                AppOpenManager.setEnabled(true)

                googleAd = null

                googleFailures++

                loading = false

                val message = "Secondary interstitial ad failed to load: ${error.message}"
                Log.e(TAG_GOOGLE, message)

                // No further fallback: the failure goes straight to the caller.
                loadCallback.onLoadFailed(message)
            }

            override fun onAdLoaded(ad: GoogleInterstitialAd) {

                AdEventTracker.track(context, APP_AD_MATCHED, "Google", "Interstitial", googleCode)

                var message = "Secondary interstitial ad has loaded."
                Log.e(TAG_GOOGLE, message)

                googleAd = ad

                // showLoadedAd reads this to pick the "Secondary" wording.
                primaryActive = false

                googleAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        AppOpenManager.setEnabled(true)

                        message = "Secondary interstitial ad was dismissed."
                        Log.e(TAG_GOOGLE, message)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {

                        AppOpenManager.setEnabled(true)

                        message = "Secondary interstitial ad failed to show: ${adError.message}"
                        Log.e(TAG_GOOGLE, message)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()

                        message = "Secondary interstitial ad impression has been logged."
                        Log.e(TAG_GOOGLE, message)

                        AdEventTracker.track(context, APP_AD_IMPRESSION, "Google", "Interstitial", googleCode)
                    }

                    override fun onAdShowedFullScreenContent() {
                        AppOpenManager.setEnabled(false)

                        message = "Secondary interstitial ad was shown."
                        Log.e(TAG_GOOGLE, message)
                    }
                })

                loading = false

                loadCallback.onLoadSucceeded(message)
            }
        })
    }

    /**
     * Shows a full-screen, transparent-background dialog with a Lottie animation and two text
     * lines while showInterstitial waits for its delay.
     */
    private fun showLoadingDialog(context: Context) {

        // Each call creates a new Dialog and replaces the field, so a dialog still showing from an
        // earlier call is dismissed first.
        dismissLoadingDialog()
        // The dialog is built on the given context, so the context must be able to host a window.
        loadingDialog = Dialog(context)

        loadingDialog?.apply {

            setContentView(R.layout.custom_loading)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The layout must contain views with these ids; findViewById returns null otherwise,
            // and the calls on the result would fail.
            val animationView = findViewById<LottieAnimationView>(R.id.animationView)
            animationView.setAnimation(R.raw.loading)

            findViewById<MaterialTextView>(R.id.txtAppName).text = context.getString(R.string.ad_loading_string_one)
            findViewById<MaterialTextView>(R.id.txtAds).text = context.getString(R.string.ad_loading_string_two)

            // Not cancelable, so the user cannot close it with back. It goes away only through
            // dismissLoadingDialog.
            setCancelable(false)

            show()
        }
    }

    /**
     * Shows whichever ad is ready and reports through showCallback. The dialog is dismissed on
     * every path, and a slot that is used is cleared so that the next loadInterstitial is not
     * blocked.
     */
    private fun showLoadedAd(context: Context, showCallback: AdShowCallback) {

        var message: String

        // A Google ad takes precedence. When both slots are filled, the Google one is shown and
        // the Facebook one is left in place.
        googleAd?.let {

            dismissLoadingDialog()

            // The Google show call needs an Activity, so this cast throws unless showInterstitial
            // was given an Activity context.
            it.show(context as Activity)

            // Cleared right after show, so onShowSucceeded means the show call was made, not that
            // the ad was seen. Display events arrive later in the full-screen callback.
            googleAd = null

            message = if (primaryActive) {
                val successMessage = "Primary interstitial ad was shown."
                Log.e(TAG_GOOGLE, successMessage)
                successMessage
            } else {
                val successMessage = "Secondary interstitial ad was shown."
                Log.e(TAG_GOOGLE, successMessage)
                successMessage
            }

            showCallback.onShowSucceeded(message)
            return
        }

        facebookAd?.let {

            // A Facebook instance is usable only once loaded and before the SDK invalidates it. An
            // instance that is still loading or has expired falls through to the failure path.
            if (it.isAdLoaded && !it.isAdInvalidated) {

                dismissLoadingDialog()

                it.show()

                facebookAd = null

                message = if (primaryActive) {
                    val successMessage = "Primary interstitial ad was shown."
                    Log.e(TAG_FACEBOOK, successMessage)
                    successMessage
                } else {
                    val successMessage = "Secondary interstitial ad was shown."
                    Log.e(TAG_FACEBOOK, successMessage)
                    successMessage
                }

                showCallback.onShowSucceeded(message)
                return
            }
        }

        // Reached when no slot holds a showable ad. Both slots are cleared, so a stale Facebook
        // instance does not make loadInterstitial refuse the next load.
        dismissLoadingDialog()

        facebookAd = null

        googleAd = null

        message = if (primaryActive) {
            "Primary interstitial ad failed to show because of a null object."
        } else {
            "Secondary interstitial ad failed to show because of a null object."
        }

        Log.e(TAG_BOTH, message)
        showCallback.onShowFailed(message)
    }

    /**
     * Entry point for loading. The code has the form
     * "provider#adCode#status@provider#adCode#status". The primary status must be "true" for
     * anything to load, and the secondary status decides whether the fallback runs. The provider
     * pair picks the loader.
     */
    fun loadInterstitial(context: Context, adCode: String?, loadCallback: AdLoadCallback) {

        var message = ""
        var log = TAG_BOTH

        // A null code skips everything below and fails with the "code is null" message.
        adCode?.let { code ->

            if (!code.contains("#") || !code.contains("@")) {
                // A cheap first check: a code lacking either separator cannot have both halves.
                message = "The interstitial ad code is invalid."
                Log.e(TAG_BOTH, message)
                loadCallback.onLoadFailed(message)
                return
            }

            // The code has the form "provider#adCode#status@provider#adCode#status". A code with
            // one "@" and two "#" gets past the check above, so a half that splits into fewer than
            // three fields is rejected here before destructuring. Example:
            // "google#x#true@facebook#y" has only two secondary fields.
            val halves = code.split("@").dropLastWhile { it.isEmpty() }
            if (halves.size < 2 || halves.take(2).any { it.split("#").dropLastWhile { field -> field.isEmpty() }.size < 3 }) {
                message = "The interstitial ad code is invalid."
                Log.e(TAG_BOTH, message)
                loadCallback.onLoadFailed(message)
                return
            }
            // Example: "google#a#true@facebook#b#false" gives primary "google#a#true" and
            // secondary "facebook#b#false". That yields provider "google", code "a", status
            // "true", and so on. Extra halves or fields beyond those destructured are ignored.
            val (primary, secondary) = code.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val (primaryProvider, primaryAdCode, primaryStatus) = primary.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val (secondaryProvider, secondaryAdCode, secondaryStatus) = secondary.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // toBoolean is true only for "true", ignoring case. "yes", "1" or "" all read as
            // false.
            val primaryStatusFlag = primaryStatus.toBoolean()
            val secondaryStatusFlag = secondaryStatus.toBoolean()
            // Builds the routing key, for example "google-facebook". Matching below ignores case,
            // and the trim removes only whitespace and control characters at the two ends of the
            // key.
            val ads = "$primaryProvider-$secondaryProvider".trim { it <= ' ' }

            // When the primary status is false, no loader runs, and the caller gets "Primary
            // interstitial ad status is false."
            if (primaryStatusFlag) {

                if (ads.equals("google-google", ignoreCase = true)) {

                    log = TAG_GOOGLE

                    // A Google ad that was loaded and not yet shown blocks a new load. The message
                    // wording depends on which slot loaded it.
                    if (googleAd != null) {

                        if (primaryActive) {
                            message = "Primary interstitial ad object is not null."
                            Log.e(log, message)
                            loadCallback.onLoadFailed(message)
                        } else {
                            message = "Secondary interstitial ad object is not null."
                            Log.e(log, message)
                            loadCallback.onLoadFailed(message)
                        }
                        return
                    }

                    // When googleFailures is at the cap, this branch starts nothing, and control
                    // falls to the "loading frequently" failure after the branches.
                    if (googleFailures < maxFailures) {
                        loadPrimaryGoogle(context, primaryAdCode, secondaryAdCode, secondaryStatusFlag, loadCallback)
                        return
                    }

                } else if (ads.equals("facebook-facebook", ignoreCase = true)) {

                    log = TAG_FACEBOOK

                    // A Facebook instance blocks a new load only once loaded. One still loading,
                    // or left behind after a failure, does not.
                    facebookAd?.let {
                        if (it.isAdLoaded()) {

                            if (primaryActive) {
                                message = "Primary interstitial ad object is not null."
                                Log.e(log, message)
                                loadCallback.onLoadFailed(message)
                            } else {
                                message = "Secondary interstitial ad object is not null."
                                Log.e(log, message)
                                loadCallback.onLoadFailed(message)
                            }
                            return
                        }
                    }

                    if (facebookFailures < maxFailures) {
                        loadPrimaryFacebookFacebookFallback(context, primaryAdCode, secondaryAdCode, secondaryStatusFlag, loadCallback)
                        return
                    }
                } else if (ads.equals("google-facebook", ignoreCase = true)) {

                    // In this branch a new load is refused only when a Google ad is held and the
                    // Facebook instance is also loaded. Either one alone does not stop the
                    // request.
                    if (googleAd != null) {

                        facebookAd?.let { fb ->

                            if (fb.isAdLoaded) {

                                if (primaryActive) {
                                    message = "Primary interstitial ad object is not null."
                                    Log.e(log, message)
                                    loadCallback.onLoadFailed(message)
                                } else {
                                    message = "Secondary interstitial ad object is not null."
                                    Log.e(log, message)
                                    loadCallback.onLoadFailed(message)
                                }
                                return
                            }
                        }
                    }

                    // The primary provider is tried while under its cap. Otherwise the request
                    // goes straight to the secondary provider, provided that one is still under
                    // its own cap.
                    if (googleFailures < maxFailures) {
                        loadPrimaryGoogleFacebookFallback(context, primaryAdCode, secondaryAdCode, secondaryStatusFlag, loadCallback)
                        return
                    }

                    // The secondary is started here even if its status flag is false, since this
                    // path does not read secondaryStatusFlag.
                    if (facebookFailures < maxFailures) {
                        loadSecondaryFacebook(context, secondaryAdCode, loadCallback)
                        return
                    }
                } else {

                    // Every other provider pair lands here, including "facebook-google" and any
                    // unrecognized provider name, which is routed as Facebook first with Google as
                    // fallback.
                    googleAd?.let {

                        facebookAd?.let { fb ->

                            if (fb.isAdLoaded()) {

                                if (primaryActive) {
                                    message = "Primary interstitial ad object is not null."
                                    Log.e(log, message)
                                    loadCallback.onLoadFailed(message)
                                } else {
                                    message = "Secondary interstitial ad object is not null."
                                    Log.e(log, message)
                                    loadCallback.onLoadFailed(message)
                                }
                                return
                            }
                        }
                    }

                    // Example: with facebookFailures at 6 and googleFailures at 1, the Facebook
                    // primary is skipped and loadSecondaryGoogle is called with the secondary
                    // code.
                    if (facebookFailures < maxFailures) {
                        loadPrimaryFacebookGoogleFallback(context, primaryAdCode, secondaryAdCode, secondaryStatusFlag, loadCallback)
                        return
                    }

                    if (googleFailures < maxFailures) {
                        loadSecondaryGoogle(context, secondaryAdCode, loadCallback)
                        return
                    }
                }

                // Reached only when every provider allowed for the pair is at its failure cap.
                message = "Primary interstitial ad is loading frequently."
                Log.e(log, message)
                loadCallback.onLoadFailed(message)
                return
            } else {
                // The message is reported by the shared failure lines at the end, together with
                // the null-code case.
                message = "Primary interstitial ad status is false."
            }
        } ?: run {
            message = "The interstitial ad code is null."
        }

        // Only the null-code and disabled-primary paths reach these lines. Every other outcome has
        // already returned after reporting or starting a loader.
        Log.e(TAG_BOTH, message)
        loadCallback.onLoadFailed(message)
    }

    /**
     * Shows the loading dialog first and runs showLoadedAd on the main thread about one second
     * later. The dialog is therefore visible before any ad appears, and the outcome arrives
     * asynchronously through showCallback.
     */
    fun showInterstitial(context: Context, showCallback: AdShowCallback) {
        showLoadingDialog(context)
        handler = Handler(Looper.getMainLooper())
        // Each call posts a new delayed show that captures its own context and callback.
        handler?.postDelayed({ showLoadedAd(context, showCallback) }, 1000)
    }

    /**
     * Receives the outcome of loadInterstitial. Each accepted request is expected to end in
     * exactly one of these calls, carrying a human-readable message. A call dropped by the loading
     * guard gets neither.
     */
    interface AdLoadCallback {
        fun onLoadSucceeded(message: String)
        fun onLoadFailed(message: String)
    }

    /**
     * Receives the outcome of showInterstitial once the delay has passed.
     */
    interface AdShowCallback {
        fun onShowSucceeded(message: String)
        fun onShowFailed(message: String)
    }

    /**
     * Log tags per provider, plus one for messages that concern both. The three event names go to
     * AdEventTracker together with provider, format and ad code.
     */
    companion object {
        private const val TAG_GOOGLE = "AdsTAG-Interstitial-Google"
        private const val TAG_FACEBOOK = "AdsTAG-Interstitial-Facebook"
        private const val TAG_BOTH = "AdsTAG-Interstitial-Both"
        private const val APP_AD_REQUEST = "app_ad_track_request"
        private const val APP_AD_MATCHED = "app_ad_track_matched"
        private const val APP_AD_IMPRESSION = "app_ad_track_impression"
    }
}
