/*
 * Loads a banner ad into a FrameLayout from a primary ad network and, if the primary request
 * fails, from a secondary one, using the Google Mobile Ads and Facebook Audience Network SDKs.
 * showBannerAd is the entry point: it puts a shimmer placeholder in a separate frame, then
 * loadBanner parses the ad code and picks one of four primary-then-secondary loaders by network
 * pair. Each loader's failure callback either starts a secondary loader or reports the failure.
 * The instance keeps the current ad views and two failure counters across requests, and once a
 * network's count reaches maxFailures, requests stop going to it. Results reach the caller only
 * through BannerCallback, asynchronously from the SDK listeners.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.shimmer.ShimmerFrameLayout
import com.rs.roblox.shirts.R
import tracking.AdEventTracker
import com.google.android.gms.ads.AdListener as GoogleAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize as GoogleAdSize
import com.google.android.gms.ads.AdView as GoogleAdView
import com.google.android.gms.ads.LoadAdError

/**
 * The failure counters live on the instance, so failures add up over every request made through
 * the same loader, while a new instance starts both counts at zero.
 */
class BannerAdLoader {
    companion object Companion

    /**
     * These hold the views made by the latest Google and Facebook attempts. Each new attempt on
     * that network overwrites the reference, and that same view is what gets added to the ad
     * frame.
     */
    private var googleAdView: GoogleAdView? = null
    private var facebookAdView: AdView? = null
    /**
     * This is the listener handed to the load config of the latest Facebook attempt. It is rebuilt
     * on every Facebook attempt, primary or secondary.
     */
    private var facebookListener: AdListener? = null
    /**
     * Each SDK failure callback, primary or secondary, adds one to its network's count, and
     * nothing in this class lowers it. The counts are checked against maxFailures in loadBanner
     * before a loader is chosen, and again inside primary failure callbacks before a fallback.
     */
    private var googleFailures = 0
    private var facebookFailures = 0
    /**
     * A network whose count has reached 6 is skipped. For example, after six Google failures a
     * google-google code ends at once with onError. A google-facebook code goes straight to the
     * Facebook secondary, but only if that secondary is enabled and Facebook is under its own
     * limit.
     */
    private var maxFailures = 6

    /**
     * Each request ends with one onLoaded or one onError from whichever attempt finished last.
     * onClicked and onClosed may follow any number of times while the banner is shown.
     */
    interface BannerCallback {
        fun onLoaded(message: String)
        fun onError(error: String)
        fun onClicked()
        fun onClosed()
    }

    /**
     * Validates and parses adCode, then either starts one loader or calls callback.onError
     * synchronously. Every early exit reports through onError, so the wrapper in showBannerAd
     * still hides the shimmer when the input is bad.
     */
    private fun loadBanner(
        context: Context,
        adCode: String?,
        layout: FrameLayout,
        callback: BannerCallback
    ) {
        if (adCode == null) {
            val msg = "The banner ad code is null."
            Log.e("AdsTAG-Banner-Both", msg)
            callback.onError(msg)
            return
        }

        // A code that lacks either separator fails here before any splitting, and the stricter
        // per-segment check comes after the split.
        if (!adCode.contains("#") || !adCode.contains("@")) {
            val msg = "The banner ad code is invalid."
            Log.e("AdsTAG-Banner-Both", msg)
            callback.onError(msg)
            return
        }

        // The code is two segments joined by "@", each "network#code#status". For example,
        // "google#unitA#true@facebook#placementB#false" gives primary Google/unitA/enabled and
        // secondary Facebook/placementB/disabled. The checks above only prove that both separators
        // appear somewhere, so the layout of both segments is checked here.
        val items = adCode.split("@").dropLastWhile { it.isEmpty() }
        // Trailing empty fields are dropped before counting, so "google#a#@facebook#b#true" fails
        // because its first segment counts as two fields. Only the first two segments are checked
        // and used, and any further ones are ignored.
        if (items.size < 2 || items.take(2).any { it.split("#").dropLastWhile { field -> field.isEmpty() }.size < 3 }) {
            val msg = "The banner ad code is invalid."
            Log.e("AdsTAG-Banner-Both", msg)
            callback.onError(msg)
            return
        }
        val primaryStr = items[0]
        val secondaryStr = items[1]

        val primary = primaryStr.split("#").dropLastWhile { it.isEmpty() }
        val primaryAdNetwork  = primary[0]
        val primaryAdCode     = primary[1]
        // toBoolean gives true only for "true" in any letter case, so status text such as "yes" or
        // "1" disables that ad.
        val primaryAdStatus   = primary[2].toBoolean()

        val secondary = secondaryStr.split("#").dropLastWhile { it.isEmpty() }
        val secondaryAdNetwork  = secondary[0]
        val secondaryAdCode     = secondary[1]
        val secondaryAdStatus   = secondary[2].toBoolean()

        // Only the two network names form the dispatch key; codes and statuses are passed to the
        // loaders separately. The names themselves are not validated here.
        val displayType1 = "$primaryAdNetwork-$secondaryAdNetwork"
        if (!primaryAdStatus){
            val msg = "Primary banner ad status is false."
            Log.e("AdsTAG-Banner-Both", msg)
            callback.onError(msg)
            return
        }

        // Trimming removes leading and trailing spaces and control characters, and lowercasing
        // makes the match case-insensitive, so " Google-Facebook" selects the google-facebook
        // branch. Any key not matched below, including facebook-google or a misspelled name, runs
        // the Facebook-then-Google loader.
        when (displayType1.trim { it <= ' ' }.lowercase()) {
            "google-google" -> {
                // Both attempts in this pair use Google, so only the Google count gates it, and
                // the Facebook count plays no part.
                if (googleFailures < maxFailures){
                    loadPrimaryGoogleThenGoogle(context, primaryAdCode, secondaryAdCode, secondaryAdStatus, layout, callback)
                }else{
                    val msg = "Primary banner ad is loading frequently."
                    Log.e("AdsTAG-Banner-Google", msg)
                    callback.onError(msg)
                    return
                }
            }
            "facebook-facebook" -> {
                if (facebookFailures < maxFailures){
                    loadPrimaryFacebookThenFacebook(context, primaryAdCode, secondaryAdCode, secondaryAdStatus, layout, callback)
                }else{
                    val msg = "Primary banner ad is loading frequently."
                    Log.e("AdsTAG-Banner-Facebook", msg)
                    callback.onError(msg)
                    return
                }
            }
            "google-facebook" -> {
                if (googleFailures < maxFailures){
                    loadPrimaryGoogleThenFacebook(context, primaryAdCode, secondaryAdCode, secondaryAdStatus, layout, callback)
                }else{
                    if (facebookFailures < maxFailures && secondaryAdStatus){
                        // With Google exhausted, an enabled Facebook secondary is loaded directly,
                        // and no Google attempt is made.
                        loadSecondaryFacebook(context, secondaryAdCode, layout, callback)
                    }else{
                        val msg = "Primary banner ad is loading frequently."
                        Log.e("AdsTAG-Banner-Both", msg)
                        callback.onError(msg)
                        return
                    }
                }
            }
            else -> {
                // This branch serves facebook-google and also any unrecognised pair. With Facebook
                // under its limit, the Facebook primary is tried first.
                if (facebookFailures < maxFailures){
                    loadPrimaryFacebookThenGoogle(context, primaryAdCode, secondaryAdCode, secondaryAdStatus, layout, callback)
                }else{
                    if (googleFailures < maxFailures && secondaryAdStatus){
                        // This mirrors the Google-to-Facebook case: with Facebook exhausted, an
                        // enabled Google secondary is loaded directly.
                        loadSecondaryGoogle(context, secondaryAdCode, layout, callback)
                    }else{
                        val msg = "Primary banner ad is loading frequently."
                        Log.e("AdsTAG-Banner-Both", msg)
                        callback.onError(msg)
                        return
                    }
                }
            }
        }
    }

    // ===================== Primary facebook then facebook banner ====================== //
    private fun loadPrimaryFacebookThenFacebook(
        context: Context,
        primaryAdCode: String,
        secondaryAdCode: String,
        secondaryAdStatus: Boolean,
        adsFrameLayout: FrameLayout,
        showLoaded: BannerCallback
    ){
        // Ad Request HitCount Event
        AdEventTracker.track(context, "app_ad_track_request", "Facebook", "Banner", primaryAdCode)

        // Load Fan  Ads
        facebookAdView = AdView(context, primaryAdCode, AdSize.BANNER_HEIGHT_50)
        // As in the Google loaders, the frame is cleared first, so a view from an earlier attempt
        // is replaced rather than stacked.
        adsFrameLayout.removeAllViews()
        adsFrameLayout.addView(facebookAdView)
        facebookListener = object: AdListener {
            override fun onError(ad: Ad, error: AdError) {
                // The count goes up before the limit check. So the failure that brings Facebook to
                // maxFailures ends the request with onError instead of a secondary load. For
                // example, at count 5 a failure makes it 6, and 6 < 6 is false.
                facebookFailures++
                var msg = "Primary banner ad failed to load: ${error.errorMessage}"
                Log.e("AdsTAG-Banner-Facebook", msg)

                // A secondary load happens only when the secondary network is still under its
                // limit and the secondary status is true. Otherwise the failure goes to the caller
                // through onError.
                if (facebookFailures < maxFailures){
                    if (secondaryAdStatus){
                        loadSecondaryFacebook(context, secondaryAdCode, adsFrameLayout, showLoaded)
                    }else{
                        msg = "Secondary banner ad status is false."
                        Log.e("AdsTAG-Banner-Facebook", msg)
                        showLoaded.onError(msg)
                    }
                }else{
                    msg = "Primary banner ad is loading frequently."
                    Log.e("AdsTAG-Banner-Facebook", msg)
                    showLoaded.onError(msg)
                }
            }

            override fun onAdLoaded(ad: Ad) {
                val msg = "Primary banner ad has loaded."
                Log.e("AdsTAG-Banner-Facebook", msg)
                AdEventTracker.track(context, "app_ad_track_matched", "Facebook", "Banner", primaryAdCode)
                // The matched event is recorded before the caller hears of the success, and
                // onLoaded from here is the final result for this request.
                showLoaded.onLoaded(msg)
            }

            // Facebook clicks are passed to the caller as onClicked, and each click on the shown
            // banner can send another.
            override fun onAdClicked(ad: Ad) {
                val msg = "Primary banner ad was clicked."
                Log.e("AdsTAG-Banner-Facebook", msg)
                showLoaded.onClicked()
            }

            // Impressions are only tracked, and the caller is not notified of them.
            override fun onLoggingImpression(ad: Ad) {
                val msg = "Primary banner ad impression has been logged."
                Log.e("AdsTAG-Banner-Facebook", msg)
                AdEventTracker.track(context, "app_ad_track_impression", "Facebook", "Banner", primaryAdCode)
            }
        }
        // Request an ad
        facebookAdView!!.loadAd(facebookAdView!!.buildLoadAdConfig().withAdListener(facebookListener).build())
    }

    // ===================== Primary google then facebook banner ====================== //
    private fun loadPrimaryGoogleThenFacebook(
        context: Context,
        primaryAdCode: String,
        secondaryAdCode: String,
        secondaryAdStatus: Boolean,
        adsFrameLayout: FrameLayout,
        showLoaded: BannerCallback
    ){
        // Ad Request HitCount Event
        AdEventTracker.track(context, "app_ad_track_request", "Google", "Banner", primaryAdCode)
        // Load Google Ads
        googleAdView = GoogleAdView(context)
        // A new Google view is built for every attempt and given the primary unit id and the
        // standard banner size before it is placed in the frame and loaded.
        googleAdView!!.setAdUnitId(primaryAdCode)
        googleAdView!!.setAdSize(GoogleAdSize.BANNER)
        adsFrameLayout.removeAllViews()
        adsFrameLayout.addView(googleAdView)
        // The request is built with no targeting or extras added.
        val adRequest = AdRequest.Builder().build()
        googleAdView!!.loadAd(adRequest)
        googleAdView!!.setAdListener(object : GoogleAdListener() {
            override fun onAdLoaded() {
                val msg = "Primary banner ad has loaded."
                Log.e("AdsTAG-Banner-Google", msg)
                AdEventTracker.track(context, "app_ad_track_matched", "Google", "Banner", primaryAdCode)
                showLoaded.onLoaded(msg)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                var msg = "Primary banner ad failed to load: ${loadAdError.message}"
                Log.e("AdsTAG-Banner-Google", msg)
                // Here the Google count goes up after logging. The check that follows is on the
                // Facebook count, because the fallback goes to Facebook, so the Google count only
                // gates later calls of loadBanner.
                googleFailures++

                if (facebookFailures < maxFailures){
                    if (secondaryAdStatus){
                        loadSecondaryFacebook(context, secondaryAdCode, adsFrameLayout, showLoaded)
                    }else{
                        msg = "Secondary banner ad status is false."
                        Log.e("AdsTAG-Banner-Facebook", msg)
                        showLoaded.onError(msg)
                    }
                }else{
                    msg = "Primary banner ad is loading frequently."
                    Log.e("AdsTAG-Banner-Facebook", msg)
                    showLoaded.onError(msg)
                }
            }

            // The Google opened event, not the click event, is what reaches the caller as
            // onClicked. onAdClicked below only logs.
            override fun onAdOpened() {
                val msg = "Primary banner ad has opened."
                Log.e("AdsTAG-Banner-Google", msg)
                showLoaded.onClicked()
            }

            override fun onAdClicked() {
                val msg = "Primary banner ad was clicked."
                Log.e("AdsTAG-Banner-Google", msg)
            }

            // Only the Google listeners forward a close event. The Facebook listeners here have no
            // close callback, so Facebook banners never send onClosed.
            override fun onAdClosed() {
                val msg = "Primary banner ad has been closed."
                Log.e("AdsTAG-Banner-Google", msg)
                showLoaded.onClosed()
            }

            // As with Facebook, the impression is tracked under the primary code and not reported
            // to the caller.
            override fun onAdImpression() {
                val msg = "Primary banner ad impression has been logged."
                Log.e("AdsTAG-Banner-Google", msg)
                AdEventTracker.track(context, "app_ad_track_impression", "Google", "Banner", primaryAdCode)
            }
        })
    }

    // ===================== Primary facebook then google banner ====================== //
    private fun loadPrimaryFacebookThenGoogle(
        context: Context,
        primaryAdCode: String,
        secondaryAdCode: String,
        secondaryAdStatus: Boolean,
        adsFrameLayout: FrameLayout,
        showLoaded: BannerCallback
    ) {
        // Ad Request HitCount Event
        AdEventTracker.track(context, "app_ad_track_request", "Facebook", "Banner", primaryAdCode)

        // Load Fan  Ads
        facebookAdView = AdView(context, primaryAdCode, AdSize.BANNER_HEIGHT_50)
        // This follows the same steps as the Facebook-only loader. The only difference is that the
        // fallback builds a Google view, which replaces the failed Facebook view in the same
        // frame.
        adsFrameLayout.removeAllViews()
        adsFrameLayout.addView(facebookAdView)
        facebookListener = object : AdListener {
            override fun onError(ad: Ad, error: AdError) {
                facebookFailures++
                var msg = "Primary banner ad failed to load: ${error.errorMessage}"
                Log.e("AdsTAG-Banner-Facebook", msg)

                // The Google count decides the fallback here because the secondary is Google. The
                // Facebook failure counted above only affects later loadBanner calls.
                if (googleFailures < maxFailures){
                    if (secondaryAdStatus){
                        loadSecondaryGoogle(context, secondaryAdCode, adsFrameLayout, showLoaded)
                    }else{
                        msg = "Secondary banner ad status is false."
                        Log.e("AdsTAG-Banner-Google", msg)
                        showLoaded.onError(msg)
                    }
                }else{
                    msg = "Primary banner ad is loading frequently."
                    Log.e("AdsTAG-Banner-Google", msg)
                    showLoaded.onError(msg)
                }
            }

            // A successful Facebook primary ends the request, and the Google secondary is never
            // requested.
            override fun onAdLoaded(ad: Ad) {
                val msg = "Primary banner ad has loaded."
                Log.e("AdsTAG-Banner-Facebook", msg)
                AdEventTracker.track(context, "app_ad_track_matched", "Facebook", "Banner", primaryAdCode)
                showLoaded.onLoaded(msg)
            }

            override fun onAdClicked(ad: Ad) {
                val msg = "Primary banner ad was clicked."
                Log.e("AdsTAG-Banner-Facebook", msg)
                showLoaded.onClicked()
            }

            override fun onLoggingImpression(ad: Ad) {
                val msg = "Primary banner ad impression has been logged."
                Log.e("AdsTAG-Banner-Facebook", msg)
                AdEventTracker.track(context, "app_ad_track_impression", "Facebook", "Banner", primaryAdCode)
            }
        }
        // Request an ad
        facebookAdView!!.loadAd(facebookAdView!!.buildLoadAdConfig().withAdListener(facebookListener).build())
    }

    // ===================== Primary google then google banner ====================== //
    private fun loadPrimaryGoogleThenGoogle(
        context: Context,
        primaryAdCode: String,
        secondaryAdCode: String,
        secondaryAdStatus: Boolean,
        adsFrameLayout: FrameLayout,
        showLoaded: BannerCallback
    ) {
        // Ad Request HitCount Event
        AdEventTracker.track(context, "app_ad_track_request", "Google", "Banner", primaryAdCode)

        // Load Google Ads
        googleAdView = GoogleAdView(context)
        // Setup matches the Google-then-Facebook loader, and only the failure path differs.
        googleAdView!!.setAdUnitId(primaryAdCode)
        googleAdView!!.setAdSize(GoogleAdSize.BANNER)
        adsFrameLayout.removeAllViews()
        adsFrameLayout.addView(googleAdView)
        val adRequest = AdRequest.Builder().build()
        googleAdView!!.loadAd(adRequest)
        googleAdView!!.setAdListener(object : GoogleAdListener() {
            override fun onAdLoaded() {
                val msg = "Primary banner ad has loaded."
                Log.e("AdsTAG-Banner-Google", msg)
                AdEventTracker.track(context, "app_ad_track_matched", "Google", "Banner", primaryAdCode)
                showLoaded.onLoaded(msg)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                googleFailures++
                var msg = "Primary banner ad failed to load: ${loadAdError.message}"
                Log.e("AdsTAG-Banner-Google", msg)

                // Both attempts in one request draw on the same Google limit. With five earlier
                // Google failures, a primary failure brings the count to 6, so the secondary is
                // not tried and the caller gets onError.
                if (googleFailures < maxFailures){
                    if (secondaryAdStatus){
                        loadSecondaryGoogle(context, secondaryAdCode, adsFrameLayout, showLoaded)
                    }else{
                        msg = "Secondary banner ad status is false."
                        Log.e("AdsTAG-Banner-Google", msg)
                        showLoaded.onError(msg)
                    }
                }else{
                    msg = "Primary banner ad is loading frequently."
                    Log.e("AdsTAG-Banner-Google", msg)
                    showLoaded.onError(msg)
                }
            }

            // As in the other Google loaders, the opened event is what the caller receives as a
            // click.
            override fun onAdOpened() {
                val msg = "Primary banner ad has opened."
                Log.e("AdsTAG-Banner-Google", msg)
                showLoaded.onClicked()
            }

            override fun onAdClicked() {
                val msg = "Primary banner ad was clicked."
                Log.e("AdsTAG-Banner-Google", msg)
            }

            override fun onAdClosed() {
                val msg = "Primary banner ad has been closed."
                Log.e("AdsTAG-Banner-Google", msg)
                showLoaded.onClosed()
            }

            override fun onAdImpression() {
                val msg = "Primary banner ad impression has been logged."
                Log.e("AdsTAG-Banner-Google", msg)
                AdEventTracker.track(context, "app_ad_track_impression", "Google", "Banner", primaryAdCode)
            }
        })
    }

    // ===================== Get secondary facebook banner ====================== //
    private fun loadSecondaryFacebook(
        context: Context,
        secondaryAdCode: String,
        adsFrameLayout: FrameLayout,
        showLoaded: BannerCallback
    ){
        // Ad Request HitCount Event
        AdEventTracker.track(context, "app_ad_track_request", "Facebook", "Banner", secondaryAdCode)

        // Load Fan  Ads
        facebookAdView = AdView(context, secondaryAdCode, AdSize.BANNER_HEIGHT_50)
        // Clearing the frame takes the failed primary view out before the secondary view is added,
        // so only one banner sits in the frame at a time.
        adsFrameLayout.removeAllViews()
        adsFrameLayout.addView(facebookAdView)
        facebookListener = object: AdListener {
            override fun onError(ad: Ad, error: AdError) {
                // A secondary failure is final. It is counted against Facebook and reported with
                // onError, and no further fallback follows.
                facebookFailures++
                val msg = "Secondary banner ad failed to load: ${error.errorMessage}"
                Log.e("AdsTAG-Banner-Facebook", msg)
                showLoaded.onError(msg)
            }

            override fun onAdLoaded(ad: Ad) {
                val msg = "Secondary banner ad has loaded."
                Log.e("AdsTAG-Banner-Facebook", msg)
                // The matched and impression events for this attempt are tracked under the
                // secondary code, not the primary one.
                AdEventTracker.track(context, "app_ad_track_matched", "Facebook", "Banner", secondaryAdCode)
                showLoaded.onLoaded(msg)
            }

            override fun onAdClicked(ad: Ad) {
                val msg = "Secondary banner ad was clicked."
                Log.e("AdsTAG-Banner-Facebook", msg)
                showLoaded.onClicked()
            }

            override fun onLoggingImpression(ad: Ad) {
                val msg = "Secondary banner ad impression has been logged."
                Log.e("AdsTAG-Banner-Facebook", msg)
                AdEventTracker.track(context, "app_ad_track_impression", "Facebook", "Banner", secondaryAdCode)
            }
        }
        // Request an ad
        facebookAdView!!.loadAd(facebookAdView!!.buildLoadAdConfig().withAdListener(facebookListener).build())
    }

    // ===================== Get secondary google banner ====================== //
    private fun loadSecondaryGoogle(
        context: Context,
        secondaryAdCode: String,
        adsFrameLayout: FrameLayout,
        showLoaded: BannerCallback
    ){
        // Ad Request HitCount Event
        AdEventTracker.track(context, "app_ad_track_request", "Google", "Banner", secondaryAdCode)

        // Load Google Ads
        googleAdView = GoogleAdView(context)
        // The secondary code is used for the unit id, the tracking events and the messages.
        // Otherwise the setup matches the primary Google loaders.
        googleAdView!!.setAdUnitId(secondaryAdCode)
        googleAdView!!.setAdSize(GoogleAdSize.BANNER)
        adsFrameLayout.removeAllViews()
        adsFrameLayout.addView(googleAdView)
        val adRequest = AdRequest.Builder().build()
        googleAdView!!.loadAd(adRequest)
        googleAdView!!.setAdListener(object : GoogleAdListener() {
            override fun onAdLoaded() {
                val msg = "Secondary banner ad has loaded."
                Log.e("AdsTAG-Banner-Google", msg)
                AdEventTracker.track(context, "app_ad_track_matched", "Google", "Banner", secondaryAdCode)
                showLoaded.onLoaded(msg)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A secondary Google failure ends the request, with its count raised for later
                // calls and the error passed to the caller.
                googleFailures++
                val msg = "Secondary banner ad failed to load: ${loadAdError.message}"
                Log.e("AdsTAG-Banner-Google", msg)
                showLoaded.onError(msg)
            }

            override fun onAdOpened() {
                val msg = "Secondary banner ad has opened."
                Log.e("AdsTAG-Banner-Google", msg)
                // Opened events from the secondary banner also reach the caller as onClicked.
                showLoaded.onClicked()
            }

            override fun onAdClicked() {
                val msg = "Secondary banner ad was clicked."
                Log.e("AdsTAG-Banner-Google", msg)
            }

            override fun onAdClosed() {
                val msg = "Secondary banner ad has been closed."
                Log.e("AdsTAG-Banner-Google", msg)
                // Close events are passed through so the caller can react after the banner's
                // opened content is dismissed.
                showLoaded.onClosed()
            }

            override fun onAdImpression() {
                val msg = "Secondary banner ad impression has been logged."
                Log.e("AdsTAG-Banner-Google", msg)
                AdEventTracker.track(context, "app_ad_track_impression", "Google", "Banner", secondaryAdCode)
            }
        })
    }

    private fun showShimmer(context: Context, adsFrameLayout: FrameLayout, shimmerLayout: Int) {
        // The Activity cast means the context must be an Activity, and the inflated root must be a
        // ShimmerFrameLayout for the second cast. With a null parent, the root's layout attributes
        // from XML are not applied by any parent during inflation.
        val adContainerView: View = (context as Activity).layoutInflater.inflate(shimmerLayout, null) as ShimmerFrameLayout
        adsFrameLayout.removeAllViews()
        adsFrameLayout.addView(adContainerView)
        // The inflated layout must contain a view with id shimmer_view_container, and its
        // animation is started here.
        adContainerView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
    }

    fun showBannerAd(
        context: Activity,
        adCode: String,
        shimmerFrame: FrameLayout,
        adsFrameLayout: FrameLayout,
        shimmerLayout: Int,
        showLoaded: BannerCallback
    ) {
        // The placeholder goes into shimmerFrame, which is separate from adsFrameLayout. So the
        // loaders clearing the ad frame leave the shimmer in place until the wrapper hides it.
        showShimmer(context, shimmerFrame, shimmerLayout)

        // The wrapper hides the shimmer frame on the final result, success or error, and passes
        // each event on unchanged. Hiding sets GONE, and nothing in this class makes the frame
        // visible again, so a later call's shimmer stays hidden unless the caller restores
        // visibility.
        loadBanner(context, adCode, adsFrameLayout, object : BannerCallback{
            override fun onLoaded(message: String) {
                shimmerFrame.visibility = View.GONE
                showLoaded.onLoaded(message)
            }

            override fun onError(error: String) {
                shimmerFrame.visibility = View.GONE
                showLoaded.onError(error)
            }

            // Click and close events come after a result, so they pass straight through without
            // touching the shimmer frame.
            override fun onClicked() {
                showLoaded.onClicked()
            }

            override fun onClosed() {
                showLoaded.onClosed()
            }

        })
    }
}
