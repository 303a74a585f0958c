/*
 * Loads one native ad from Google or Facebook, chosen by a two-part ad code, and later draws it
 * into a caller's FrameLayout. loadAd puts a shimmer placeholder into the group, then splitAdCode
 * parses the code and starts the primary loader. When the primary fails, its listener may start a
 * loader for the secondary code, and the load that ends the chain reports to the LoadCallback.
 * Loaded ads are kept in googleNativeAd or loadedFacebookAd along with primaryLoaded, and showAd
 * reads these fields to pick which view binder runs. Failure counts for each network are shared by
 * all loads on one instance, and a network is not tried once its count reaches maxFailCount.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.rs.roblox.shirts.R
import tracking.AdEventTracker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import java.util.Locale

/**
 * One instance holds at most one loaded Google ad and one loaded Facebook ad. A load must succeed
 * before showAd has anything to draw, and destroy releases whatever is still unshown.
 */
class NativeAdLoader {
    /**
     * The ad of the latest Facebook request, set before that load starts. Listeners compare the
     * loaded ad against it, so results from a request that a newer one replaced are ignored.
     */
    private var facebookNativeAd: NativeAd? = null
    /**
     * A Google ad that has loaded and has not yet been shown or destroyed; showAd prefers it over
     * a Facebook ad.
     */
    private var googleNativeAd: com.google.android.gms.ads.nativead.NativeAd? = null
    /**
     * Failures of Facebook loads, primary or secondary. Nothing in this class lowers it, so it
     * only grows for the life of the instance.
     */
    private var facebookFailCount = 0
    /**
     * Failures of Google loads, counted the same way as facebookFailCount and never lowered.
     */
    private var googleFailCount = 0
    /**
     * Cap on each count. A network whose count has reached 6 is no longer tried, and the load
     * reports "loading frequently" instead.
     */
    private var maxFailCount = 6
    /**
     * Whether the ad now held came from the primary code (true) or the secondary code (false);
     * showAd uses it only to choose its message.
     */
    private var primaryLoaded = true
    private var flag: Boolean? = false
    /**
     * Set only when a Facebook load succeeds and the loaded ad is the current facebookNativeAd.
     * showAd and destroy treat it as the sign that a Facebook ad is ready.
     */
    private var loadedFacebookAd: com.facebook.ads.Ad? = null

    /**
     * Draws whichever ad is ready into adParentGroup and reports through callback. Google is
     * checked first, so when both are held the Facebook ad stays for a later call. context must be
     * an Activity, and a null context, group or callback throws at its forced unwrap in the branch
     * that uses it.
     */
    fun showAd(context: Context?, adParentGroup: FrameLayout?, googleLayoutId: Int, facebookLayoutId: Int, callback: ShowCallback?) {
        when {
            googleNativeAd != null -> {
                showGoogleNativeAd(context!!, adParentGroup!!, googleLayoutId)
                // Clearing the field marks the ad as consumed without destroying it, because the
                // shown view now holds it. As a result, destroy() leaves a shown ad alone, and a
                // second showAd without a new load fails.
                googleNativeAd = null
                if (primaryLoaded) {
                    val msg = "Primary native ad was shown."
                    Log.e("$TAG-Google", msg)
                    callback!!.onShown(msg)
                } else {
                    val msg = "Secondary native ad was shown."
                    Log.e("$TAG-Google", msg)
                    callback!!.onShown(msg)
                }
            }
            loadedFacebookAd != null -> {
                // loadedFacebookAd is only set when it is the same instance as facebookNativeAd, so the
                // forced unwrap holds after a load succeeds.
                showFacebookNativeAd(context!!, facebookNativeAd!!, adParentGroup!!, facebookLayoutId)
                // Consumed the same way as the Google ad. facebookNativeAd keeps its reference,
                // but showAd reads it only when loadedFacebookAd is set.
                loadedFacebookAd = null
                if (primaryLoaded) {
                    val msg = "Primary native ad was shown."
                    Log.e("$TAG-Facebook", msg)
                    callback!!.onShown(msg)
                } else {
                    val msg = "Secondary native ad was shown."
                    Log.e("$TAG-Facebook", msg)
                    callback!!.onShown(msg)
                }
            }
            else -> {
                // Reached before any load has succeeded, or after the held ad has already been
                // shown.
                val msg = "The native ad failed to show because of a null object."
                googleNativeAd = null
                loadedFacebookAd = null
                Log.e("$TAG-Both", msg)
                callback!!.onShowFailed(msg)
            }
        }
    }

    /**
     * Fills a Google NativeAdView from googleNativeAd, which showAd has checked is non-null. Each
     * asset view is registered with the NativeAdView and then filled or hidden. Price, store and
     * stars are optional in the layout. Headline, body, call to action, icon, media and advertiser
     * views must exist, or a forced unwrap or cast fails.
     */
    private fun showGoogleNativeAd(context: Context, adParentGroup: FrameLayout, layoutId: Int) {
        val nativeAd = googleNativeAd!!
        // This cast needs an Activity context, and the layout's root must be a NativeAdView.
        val nativeAdView = (context as Activity).layoutInflater.inflate(layoutId, null) as NativeAdView
        adParentGroup.removeAllViews()
        adParentGroup.addView(nativeAdView)
        val mediaView = nativeAdView.findViewById<com.google.android.gms.ads.nativead.MediaView>(R.id.ad_media)
        nativeAdView.setMediaView(mediaView)
        val adHeadline = nativeAdView.findViewById<TextView>(R.id.ad_headline)
        // The selected state lets a marquee ellipsize scroll the text, if the layout sets one.
        adHeadline.isSelected = true
        nativeAdView.setHeadlineView(adHeadline)
        val adBody = nativeAdView.findViewById<TextView>(R.id.ad_body)
        adBody.isSelected = true
        nativeAdView.setBodyView(adBody)
        val button = nativeAdView.findViewById<TextView>(R.id.ad_call_to_action)
        nativeAdView.setCallToActionView(button)
        val icon = nativeAdView.findViewById<View>(R.id.ad_app_icon)
        nativeAdView.setIconView(icon)
        val priceTv = nativeAdView.findViewById<TextView>(R.id.ad_price)
        priceTv?.let {
            it.isSelected = true
            nativeAdView.setPriceView(it)
        }
        val storeTv = nativeAdView.findViewById<TextView>(R.id.ad_store)
        storeTv?.let {
            it.isSelected = true
            nativeAdView.setStoreView(it)
        }
        val advertiserTv = nativeAdView.findViewById<TextView>(R.id.ad_advertiser)
        advertiserTv.isSelected = true
        nativeAdView.setAdvertiserView(advertiserTv)
        (nativeAdView.headlineView as TextView).text = nativeAd.headline
        nativeAdView.mediaView!!.setMediaContent(nativeAd.mediaContent)
        // A missing body stays INVISIBLE and keeps its space, while a missing icon below is GONE
        // and collapses.
        if (nativeAd.body == null) {
            nativeAdView.bodyView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.bodyView!!.visibility = View.VISIBLE
            (nativeAdView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            nativeAdView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.callToActionView!!.visibility = View.VISIBLE
            val ctaText = nativeAd.callToAction!!
            // Uppercases only the first character and lowercases the rest in the default locale,
            // so "INSTALL NOW" becomes "Install now".
            val firstCharacter = ctaText.substring(0, 1).uppercase(Locale.getDefault())
            val remainingCharacters = ctaText.substring(1).lowercase(Locale.getDefault())
            val normalizedText = firstCharacter + remainingCharacters
            (nativeAdView.callToActionView as TextView).text = normalizedText
        }
        if (nativeAd.icon == null) {
            nativeAdView.iconView!!.visibility = View.GONE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            nativeAdView.iconView!!.visibility = View.VISIBLE
        }
        // priceTv doubles as the check that the optional view exists, so priceView has been
        // registered whenever this block runs.
        priceTv?.let {
            if (nativeAd.price == null) {
                nativeAdView.priceView!!.visibility = View.INVISIBLE
            } else {
                nativeAdView.priceView!!.visibility = View.VISIBLE
                (nativeAdView.priceView as TextView).text = nativeAd.price
            }
        }
        storeTv?.let {
            if (nativeAd.store == null) {
                nativeAdView.storeView!!.visibility = View.INVISIBLE
            } else {
                nativeAdView.storeView!!.visibility = View.VISIBLE
                (nativeAdView.storeView as TextView).text = nativeAd.store
            }
        }
        // The stars view is optional and is looked up again by id, not through a registered
        // NativeAdView slot.
        if (nativeAdView.findViewById<View?>(R.id.ad_stars) != null) {
            if (nativeAd.starRating == null) {
                nativeAdView.findViewById<View>(R.id.ad_stars).visibility = View.INVISIBLE
            } else {
                (nativeAdView.findViewById<View>(R.id.ad_stars) as RatingBar).rating = nativeAd.starRating!!.toFloat()
                nativeAdView.findViewById<View>(R.id.ad_stars).visibility = View.VISIBLE
            }
        }
        // Attaching the ad comes last, after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * Releases ads that loaded but were never shown. Ads already passed to showAd are no longer in
     * these fields and are left to their views.
     */
    fun destroy() {
        if (googleNativeAd != null) {
            googleNativeAd!!.destroy()
            googleNativeAd = null
        }
        if (loadedFacebookAd != null) {
            loadedFacebookAd!!.destroy()
            loadedFacebookAd = null
        }
    }

    /**
     * Shows the placeholder first, so the group displays shimmer while the request runs, and then
     * parses and routes the code. The shimmer stays until showAd clears the group. The wrapper
     * passes each result to callback unchanged.
     */
    fun loadAd(context: Activity, adCode: String, adParentGroup: FrameLayout, shimmerId: Int, callback: LoadCallback) {
        showShimmerAd(context, adParentGroup, shimmerId)
        splitAdCode(context, adCode, object : LoadCallback {
            override fun onError(message: String) {
                callback.onError(message)
            }

            override fun onSuccess(message: String) {
                callback.onSuccess(message)
            }
        })
    }

    /**
     * Replaces the group's contents with the shimmer layout. context must be an Activity, and the
     * layout root must be a ShimmerFrameLayout.
     */
    private fun showShimmerAd(context: Context, adParentGroup: FrameLayout, shimmerId: Int) {
        val shimmerView = (context as Activity).layoutInflater.inflate(shimmerId, null) as ShimmerFrameLayout
        adParentGroup.removeAllViews()
        adParentGroup.addView(shimmerView)
        // The animation runs on the view whose id is shimmer_view_container, and findViewById also
        // finds it when that view is the root itself.
        val shimmerContainer = shimmerView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        shimmerContainer.startShimmer()
    }

    /**
     * Binds a loaded Facebook ad into a fresh layout whose root must be a LinearLayout holding the
     * ids used below. The body and social context views may be absent; the others are required.
     */
    private fun showFacebookNativeAd(context: Context, nativeAd: NativeAd, adParentGroup: FrameLayout, layoutId: Int) {
        // Detaches the ad from any view it was registered with before, so it can be registered
        // with the new layout below.
        nativeAd.unregisterView()
        // Inflating against the group gives the root proper layout params. attachToRoot is false,
        // so the next two lines add the root after clearing the group.
        val nativeAdView = LayoutInflater.from(context).inflate(layoutId, adParentGroup, false) as LinearLayout
        adParentGroup.removeAllViews()
        adParentGroup.addView(nativeAdView)

        val adChoicesContainer = nativeAdView.findViewById<LinearLayout>(R.id.ad_choices_container)
        adChoicesContainer.removeAllViews()
        val adIcon = nativeAdView.findViewById<MediaView>(R.id.native_ad_icon)
        val adTitle = nativeAdView.findViewById<TextView>(R.id.native_ad_title)
        val adMedia = nativeAdView.findViewById<MediaView>(R.id.native_ad_media)
        val adSocialContext = nativeAdView.findViewById<TextView>(R.id.native_ad_social_context)
        val adBody = nativeAdView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredTranslation = nativeAdView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val adCallToAction = nativeAdView.findViewById<TextView>(R.id.native_ad_call_to_action)

        // The title slot shows the advertiser name.
        adTitle.text = nativeAd.getAdvertiserName()
        adBody?.text = nativeAd.getAdBodyText()
        adSocialContext?.text = nativeAd.getAdSocialContext()
        // INVISIBLE keeps the button's space when the ad has no call to action.
        adCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        // Uses the same first-letter capitalization as the Google path, so "LEARN MORE" becomes
        // "Learn more".
        run {
            val firstCharacter = nativeAd.getAdCallToAction()!!.substring(0, 1).uppercase(Locale.getDefault())
            val remainingCharacters = nativeAd.getAdCallToAction()!!.substring(1).lowercase(Locale.getDefault())
            adCallToAction.text = firstCharacter + remainingCharacters
        }
        sponsoredTranslation.text = nativeAd.getSponsoredTranslation()

        // Only the title and the call to action are clickable; media and icon go to
        // registerViewForInteraction as separate arguments.
        val clickableViews = ArrayList<View>()
        clickableViews.add(adTitle)
        clickableViews.add(adCallToAction)
        nativeAd.registerViewForInteraction(nativeAdView, adMedia, adIcon, clickableViews)
    }

    /**
     * Primary Facebook load with Google as the fallback. On failure it may start
     * loadGoogleSecondary with otherAdCode; on success it stores the ad as primary.
     */
    private fun loadFacebookPrimary(context: Context, fbAdCode: String, otherAdCode: String, otherStatus: Boolean, callback: LoadCallback) {
        AdEventTracker.track(context, "app_ad_track_request", "Facebook", "Native", fbAdCode)
        // Each request gets a fresh NativeAd that replaces facebookNativeAd, and the identity
        // check in onAdLoaded depends on that.
        facebookNativeAd = NativeAd(context, fbAdCode)
        facebookNativeAd!!.loadAd(facebookNativeAd!!.buildLoadAdConfig().withAdListener(object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {
                Log.e("$TAG-Facebook", "Primary native ad finished downloading all assets.")
            }

            override fun onError(ad: Ad, adError: AdError) {
                Log.e("$TAG-Facebook", "Primary native ad failed to load: " + adError.getErrorMessage())
                // This failure counts against Facebook, but the fallback decision below reads
                // googleFailCount, because the fallback runs on Google.
                facebookFailCount++
                val msg = if (googleFailCount < maxFailCount) {
                    if (otherStatus) {
                        loadGoogleSecondary(context, otherAdCode, callback)
                        // Returning from onError skips the callback.onError below, so only the
                        // secondary load's outcome is reported.
                        return
                    } else {
                        val msg = "Secondary native ad status is false."
                        Log.e("$TAG-Google", msg)
                        msg
                    }
                } else {
                    // Google has reached its cap, so no fallback runs even when otherStatus is
                    // true.
                    val msg = "Primary native ad is loading frequently."
                    Log.e("$TAG-Google", msg)
                    msg
                }
                callback.onError(msg)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.e("$TAG-Facebook", "Primary native ad is loaded and ready to be displayed.")
                AdEventTracker.track(context, "app_ad_track_matched", "Facebook", "Native", fbAdCode)
                // Guards against a stale result. If a newer request has replaced facebookNativeAd,
                // this ad is not stored, and the load reports an error instead.
                if ((facebookNativeAd != null) && (facebookNativeAd === ad)) {
                    loadedFacebookAd = ad
                    primaryLoaded = true
                    callback.onSuccess("Primary native ad is loaded and ready to be displayed.")
                } else callback.onError("Primary native ads is null.")
            }

            override fun onAdClicked(ad: Ad) {
                Log.e("$TAG-Facebook", "Primary native ad was clicked.")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.e("$TAG-Facebook", "Primary native ad impression has been logged.")
                AdEventTracker.track(context, "app_ad_track_impression", "Facebook", "Native", fbAdCode)
            }
        }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build())
    }

    /**
     * Mirrors loadFacebookPrimary, with Google first and loadFacebookSecondary as the fallback.
     */
    private fun loadGooglePrimary(context: Context, googleAdCode: String, otherAdCode: String, otherStatus: Boolean, callback: LoadCallback) {
        AdEventTracker.track(context, "app_ad_track_request", "Google", "Native", googleAdCode)
        val builder = AdLoader.Builder(context, googleAdCode)
        builder.forNativeAd { nativeAd ->
            Log.e("$TAG-Google", "Primary native ad has loaded.")
            AdEventTracker.track(context, "app_ad_track_matched", "Google", "Native", googleAdCode)

            // Any earlier unshown Google ad is destroyed before it is replaced, so at most one is
            // held.
            googleNativeAd?.destroy()
            googleNativeAd = nativeAd
            primaryLoaded = true

            callback.onSuccess("Primary native ad has loaded.")
        }
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("$TAG-Google", "Primary native ad failed to load: " + loadAdError.message)
                // Counts this failure against Google; the fallback check below reads
                // facebookFailCount.
                googleFailCount++
                val msg = if (facebookFailCount < maxFailCount) {
                    if (otherStatus) {
                        loadFacebookSecondary(context,otherAdCode, callback)
                        // Ends this listener, and the Facebook secondary reports to callback.
                        return
                    } else {
                        val msg = "Secondary native ad status is false."
                        Log.e("$TAG-Facebook", msg)
                        msg
                    }
                } else {
                    val msg = "Primary native ad is loading frequently."
                    Log.e("$TAG-Facebook", msg)
                    msg
                }
                callback.onError(msg)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Log.e("$TAG-Google", "Primary native ad was clicked.")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.e("$TAG-Google", "Primary native ad impression has been logged.")
                AdEventTracker.track(context, "app_ad_track_impression", "Google", "Native", googleAdCode)
            }
        })
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Fallback Facebook load with no further fallback. Failure reports straight to callback, and
     * success stores the ad with primaryLoaded set to false.
     */
    private fun loadFacebookSecondary(context: Context, fbAdCode: String, callback: LoadCallback) {
        AdEventTracker.track(context, "app_ad_track_request", "Facebook", "Native", fbAdCode)
        facebookNativeAd = NativeAd(context, fbAdCode)
        facebookNativeAd!!.loadAd(facebookNativeAd!!.buildLoadAdConfig().withAdListener(object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {
                val msg = "Secondary native ad finished downloading all assets."
                Log.e("$TAG-Facebook", msg)
            }

            override fun onError(ad: Ad, adError: AdError) {
                // Secondary failures also count toward the cap for later loads.
                facebookFailCount++
                val msg = "Secondary native ad failed to load: " + adError.getErrorMessage()
                Log.e("$TAG-Facebook", msg)
                callback.onError(msg)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.e("$TAG-Facebook", "Secondary native ad is loaded and ready to be displayed.")
                AdEventTracker.track(context, "app_ad_track_matched", "Facebook", "Native", fbAdCode)
                // Same stale-result check as in the primary loader.
                if ((facebookNativeAd != null) && (facebookNativeAd === ad)) {
                    loadedFacebookAd = ad
                    primaryLoaded = false
                    val msg = "Secondary native ad is loaded and ready to be displayed."
                    callback.onSuccess(msg)
                } else callback.onError("Secondary native ads is null.")
            }

            override fun onAdClicked(ad: Ad) {
                val msg = "Secondary native ad was clicked."
                Log.e("$TAG-Facebook", msg)
            }

            override fun onLoggingImpression(ad: Ad) {
                val msg = "Secondary native ad impression has been logged."
                Log.e("$TAG-Facebook", msg)
                AdEventTracker.track(context, "app_ad_track_impression", "Facebook", "Native", fbAdCode)
            }
        }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build())
    }

    /**
     * Google fallback load. Like loadFacebookSecondary, it ends the chain and sets primaryLoaded
     * to false on success.
     */
    private fun loadGoogleSecondary(context: Context, googleAdCode: String, callback: LoadCallback) {
        AdEventTracker.track(context, "app_ad_track_request", "Google", "Native", googleAdCode)
        val builder = AdLoader.Builder(context, googleAdCode)
        builder.forNativeAd { nativeAd ->
            Log.e("$TAG-Google", "Secondary native ad has loaded.")
            AdEventTracker.track(context, "app_ad_track_matched", "Google", "Native", googleAdCode)

            // Destroys and replaces any earlier unshown Google ad, as the primary loader does.
            googleNativeAd?.destroy()
            googleNativeAd = nativeAd
            primaryLoaded = false

            callback.onSuccess("Secondary native ad has loaded.")
        }
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                googleFailCount++
                val msg = "Secondary native ad failed to load: " + loadAdError.message
                Log.e("$TAG-Google", msg)
                callback.onError(msg)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Log.e("$TAG-Google", "Secondary native ad was clicked.")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.e("$TAG-Google", "Secondary native ad impression has been logged.")
                AdEventTracker.track(context, "app_ad_track_impression", "Google", "Native", googleAdCode)
            }
        })
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    // Ad code format: "<platform>#<id>#<enabled>@<platform>#<id>#<enabled>" (primary @ secondary)
    private fun splitAdCode(context: Context, adCode: String?, callback: LoadCallback) {
        // Parses adCode and routes it to a loader. For example, "google#g1#true@facebook#f1#false"
        // splits into front google/g1/true and back facebook/f1/false, giving the platform
        // "google-facebook". With googleFailCount under 6, this calls loadGooglePrimary("g1",
        // "f1", false, callback). If that load fails, no fallback runs, because the back status is
        // false.
        when {
            // A null code reports an error and starts no load.
            adCode == null -> {
                val msg = "The native ad code is null."
                Log.e("$TAG-Both", msg)
                callback.onError(msg)
            }
            // Two '@' pieces of at least three '#' pieces each are needed before destructuring.
            !(adCode.contains("#") && adCode.contains("@")) || adCode.split("@").withoutTrailingEmpty()
                .let { pieces -> pieces.size < 2 || pieces.take(2).any { it.split("#").withoutTrailingEmpty().size < 3 } } -> {
                // A rejected code starts no load and changes no fail count.
                val msg = "The native ad code is invalid."
                Log.e("$TAG-Both", msg)
                callback.onError(msg)
            }
            else -> {
                // Only the first two '@' pieces are used; trailing empty pieces are dropped first,
                // so "a#b#true@" is rejected above.
                val parts = adCode.split("@").withoutTrailingEmpty().toTypedArray()
                // Destructuring reads only the first two elements, so a third '@' piece is
                // ignored; the validation above guarantees that two pieces exist.
                val (frontAdCode, backAdCode) = parts
                // Only the first three '#' pieces are read, and later ones are ignored. Empty
                // pieces in the middle stay, so "google##true" passes with an empty id.
                val frontParts = frontAdCode.split("#").withoutTrailingEmpty().toTypedArray()
                // A status other than "true" (any case) reads as false.
                val (frontPlatform, frontId, frontStatus) = frontParts
                val frontStatusBool = frontStatus.toBoolean()
                val backParts = backAdCode.split("#").withoutTrailingEmpty().toTypedArray()
                val (backPlatform, backId, backStatus) = backParts
                val backStatusBool = backStatus.toBoolean()

                // Platform names are joined as front-back; for example, "facebook" and "google"
                // give "facebook-google".
                val platform = "$frontPlatform-$backPlatform"
                when {
                    // A false front status stops the load here, whatever the back status is.
                    frontStatusBool -> {
                        // Trimming removes whitespace and control characters only at the two ends,
                        // and the comparisons ignore case. So " Google-Facebook" matches, but
                        // "google - facebook" does not and falls to the last branch.
                        val trimmedPlatform = platform.trim { it <= ' ' }
                        when {
                            // Same-network codes try the front id first, and loadFacebookOnly may
                            // retry with the back id on the same network.
                            trimmedPlatform.equals("facebook-facebook", ignoreCase = true) -> if (facebookFailCount < maxFailCount) {
                                loadFacebookOnly(context, frontId, backId, backStatusBool, callback)
                            } else {
                                val msg = "Primary native ad is loading frequently."
                                Log.e("$TAG-Facebook", msg)
                                callback.onError(msg)
                            }
                            trimmedPlatform.equals("google-google", ignoreCase = true) -> if (googleFailCount < maxFailCount) {
                                loadGoogleOnly(context, frontId, backId, backStatusBool, callback)
                            } else {
                                val msg = "Primary native ad is loading frequently."
                                Log.e("$TAG-Google", msg)
                                callback.onError(msg)
                            }
                            // If Google is capped, the Facebook back id is loaded directly as the
                            // secondary; if both networks are capped, nothing loads.
                            trimmedPlatform.equals("google-facebook", ignoreCase = true) -> if (googleFailCount < maxFailCount) {
                                loadGooglePrimary(context, frontId, backId, backStatusBool, callback)
                            } else if (facebookFailCount < maxFailCount) {
                                loadFacebookSecondary(context, backId, callback)
                            } else {
                                val msg = "Primary native ad is loading frequently."
                                Log.e("$TAG-Both", msg)
                                callback.onError(msg)
                            }
                            else -> if (facebookFailCount < maxFailCount) {
                                // Every other pair, including "facebook-google" and unknown names,
                                // tries Facebook first with Google as the fallback. If Facebook is
                                // capped, it calls loadGoogleSecondary directly.
                                loadFacebookPrimary(context, frontId, backId, backStatusBool, callback)
                            } else if (googleFailCount < maxFailCount) {
                                loadGoogleSecondary(context, backId, callback)
                            } else {
                                val msg = "Primary native ad is loading frequently."
                                Log.e("$TAG-Both", msg)
                                callback.onError(msg)
                            }
                        }
                    }
                    else -> {
                        val msg = "Primary native ad status is false."
                        Log.e("$TAG-Both", msg)
                        callback.onError(msg)
                    }
                }
            }
        }
    }

    /**
     * Facebook primary whose fallback is another Facebook id; both loads share facebookNativeAd
     * and facebookFailCount.
     */
    private fun loadFacebookOnly(context: Context, fbAdCode: String, otherAdCode: String, otherStatus: Boolean, callback: LoadCallback) {
        AdEventTracker.track(context, "app_ad_track_request", "Facebook", "Native", fbAdCode)
        facebookNativeAd = NativeAd(context, fbAdCode)
        facebookNativeAd!!.loadAd(facebookNativeAd!!.buildLoadAdConfig().withAdListener(object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {
                Log.e("$TAG-Facebook", "Primary native ad finished downloading all assets.")
            }

            override fun onError(ad: Ad, adError: AdError) {
                facebookFailCount++
                Log.e("$TAG-Facebook", "Primary native ad failed to load: " + adError.getErrorMessage())
                // The count is checked after it is incremented, so the failure that brings it to 6
                // already blocks the fallback. For example, from 5 this failure makes 6, and the
                // load reports "loading frequently".
                val msg = if (facebookFailCount < maxFailCount) {
                    if (otherStatus) {
                        // Hands off to the secondary, which reports to callback; the return skips
                        // the error report below.
                        loadFacebookSecondary(context, otherAdCode, callback)
                        return
                    } else {
                        "Secondary native ad status is false."
                    }
                } else {
                    "Primary native ad is loading frequently."
                }
                Log.e("$TAG-Facebook", msg)
                callback.onError(msg)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.e("$TAG-Facebook", "Primary native ad is loaded and ready to be displayed.")
                AdEventTracker.track(context, "app_ad_track_matched", "Facebook", "Native", fbAdCode)
                if ((facebookNativeAd != null) && (facebookNativeAd === ad)) {
                    loadedFacebookAd = ad
                    primaryLoaded = true
                    callback.onSuccess("Primary native ad is loaded and ready to be displayed.")
                } else callback.onError("Primary native ads is null.")
            }

            override fun onAdClicked(ad: Ad) {
                Log.e("$TAG-Facebook", "Primary native ad was clicked.")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.e("$TAG-Facebook", "Primary native ad impression has been logged.")
                AdEventTracker.track(context, "app_ad_track_impression", "Facebook", "Native", fbAdCode)
            }
        }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build())
    }

    /**
     * Google counterpart of loadFacebookOnly, falling back to loadGoogleSecondary with the back
     * id.
     */
    private fun loadGoogleOnly(context: Context, googleAdCode: String, otherAdCode: String, otherStatus: Boolean, callback: LoadCallback) {
        AdEventTracker.track(context, "app_ad_track_request", "Google", "Native", googleAdCode)
        val builder = AdLoader.Builder(context, googleAdCode)
        builder.forNativeAd { nativeAd ->
            Log.e("$TAG-Google", "Primary ad has loaded.")
            AdEventTracker.track(context, "app_ad_track_matched", "Google", "Native", googleAdCode)

            googleNativeAd?.destroy()
            googleNativeAd = nativeAd
            primaryLoaded = true

            callback.onSuccess("Primary native ad has loaded.")
        }
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                googleFailCount++
                Log.e("$TAG-Google", "Primary native ad failed to load: " + loadAdError.message)
                // The count is checked after the increment, as in loadFacebookOnly, so a failure
                // that brings it to 6 leaves no fallback.
                val msg = if (googleFailCount < maxFailCount) {
                    if (otherStatus) {
                        loadGoogleSecondary(context, otherAdCode, callback)
                        return
                    } else {
                        "Secondary native ad status is false."
                    }
                } else {
                    "Primary native ad is loading frequently."
                }
                Log.e("$TAG-Google", msg)
                callback.onError(msg)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Log.e("$TAG-Google", "Primary native ad was clicked.")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.e("$TAG-Google", "Primary native ad impression has been logged.")
                AdEventTracker.track(context, "app_ad_track_impression", "Google", "Native", googleAdCode)
            }
        })
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Drops empty strings only at the end of the list. For example, ["a", "b", ""] becomes ["a",
     * "b"], while ["a", "", "b"] stays unchanged. An all-empty list becomes empty, because
     * indexOfLast returns -1 and the sublist ends at 0.
     */
    private fun List<String>.withoutTrailingEmpty(): List<String> {
        return this.subList(0, this.indexOfLast { it.isNotEmpty() } + 1)
    }

    companion object {
        /**
         * Log tag prefix; each log call adds -Google, -Facebook or -Both to it.
         */
        private const val TAG = "AdsTAG-Native"
    }

    /**
     * Each showAd call invokes exactly one of these, unless a forced unwrap throws first.
     */
    interface ShowCallback {
        fun onShown(message: String)
        fun onShowFailed(message: String)
    }

    /**
     * A primary failure that hands off to a secondary reports nothing itself; the secondary's
     * success or error is what arrives here.
     */
    interface LoadCallback {
        fun onSuccess(message: String)
        fun onError(message: String)
    }
}
