/*
 * Keeps flags, identifier strings, timers, language choice and link strings in one private
 * SharedPreferences file, behind typed getter/setter pairs that share a key per setting. Each
 * setter opens an editor, writes a single key and calls apply(). Each getter passes its own
 * default, which it returns until a value is stored under exactly the same key. Boolean and
 * Integer setters reject null before unboxing, while String setters accept null, which removes the
 * key and brings the getter's default back.
 */
package app.prefs;

import com.rs.roblox.shirts.R;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPrefs {
    /**
     * Used only to resolve the privacy and terms string resources that serve as getter defaults.
     */
    private final Context context;
    /**
     * Backed by the "prefFile" store, which is separate from the "CounterPreference" file used by
     * CounterPrefs, so clearing one never touches the other.
     */
    private final SharedPreferences prefs;

    public AppPrefs(Context context) {
        // Fails fast on a null context instead of failing later inside getSharedPreferences.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        SharedPreferences sharedPref = context.getSharedPreferences("prefFile", Context.MODE_PRIVATE);
        // Android hands back the same cached instance for a given file name within a process, so
        // several AppPrefs objects see each other's writes immediately.
        Intrinsics.checkNotNullExpressionValue(sharedPref, "getSharedPreferences(...)");
        prefs = sharedPref;
    }

    public String getSplashScreenOpenAdId() {
        // Returns the built-in id string until setSplashScreenOpenAdId stores a value under the
        // same key. Storing null removes the key, and this default is returned again.
        return prefs.getString("splashScreenOpenAdId", "google#/NETWORK_CODE,CHILD_NETWORK_CODE/com.example.app_AppOpen#true#true@google#/NETWORK_CODE,CHILD_NETWORK_CODE/com.example.app_AppOpen#true#true");
    }

    public void setIntroScreenFullNativeAds(Boolean v) {
        // If v is null, the check below throws before anything is put, so the stored flag keeps
        // its previous value and the fresh editor is simply dropped.
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isIntroScreenFullNativeAds", v);
        // apply() updates the in-memory map at once and writes to disk asynchronously, so a getter
        // called right after this sees the new value even before the file write finishes.
        editor.apply();
    }

    public void setAppAds(boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isAppAds", v);
        editor.apply();
    }

    public void setInAppLibraryNativeAds(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("is_in_app_library_native_ads", v);
        editor.apply();
    }

    public boolean getAppAds() {
        // Unset reads false, unlike the is_in_app_library_* flags, which read true until something
        // is stored.
        return prefs.getBoolean("isAppAds", false);
    }

    public void setSplashScreenNativeAds(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("is_splash_screen_native_ads", v);
        editor.apply();
    }

    public Boolean getAppBanner() {
        // getBoolean yields a primitive that is boxed here, so this Boolean result is never null.
        return prefs.getBoolean("isAppBanner", false);
    }

    public void setInterstitialAdsFour(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("interstitialAdsFour", v);
        editor.apply();
    }

    public Boolean getAppSubscription() {
        return prefs.getBoolean("isAppSubscription", false);
    }

    public void setInterstitialAdsOne(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        // Passing null removes the "interstitialAdsOne" key, after which getInterstitialAdsOne
        // again returns its default text.
        editor.putString("interstitialAdsOne", v);
        editor.apply();
    }

    public void setAppUpdate(boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isAppUpdate", v);
        editor.apply();
    }

    public void setInterstitialAdsThree(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("interstitialAdsThree", v);
        editor.apply();
    }

    public boolean getAppUpdate() {
        return prefs.getBoolean("isAppUpdate", false);
    }

    public void setInterstitialAdsTwo(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("interstitialAdsTwo", v);
        editor.apply();
    }

    public Integer getInAppInterAdsTimerTwo() {
        // Unset reads 40, while getInAppInterAdsTimerOne reads 35, so the two timers differ on a
        // fresh install.
        return prefs.getInt("inAppInterAdsTimerTwo", 40);
    }

    public void setIntroScreen(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isIntroScreen", v);
        editor.apply();
    }

    public Boolean getInAppLibraryBannerAds() {
        // The key is snake_case, unlike most keys here. setInAppLibraryBannerAds writes this exact
        // spelling; a different spelling would leave this getter stuck at its default of true.
        return prefs.getBoolean("is_in_app_library_banner_ads", true);
    }

    public void setLanguage(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isLanguage", v);
        editor.apply();
    }

    public Boolean getInAppLibraryInterstitialAds() {
        return prefs.getBoolean("is_in_app_library_interstitial_ads", true);
    }

    public void setLanguageClicked(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isLanguageClicked", v);
        editor.apply();
    }

    public Boolean getIntroNativeAdsFour() {
        // With nothing stored, the intro native getters for one, two and four return true and the
        // one for three returns false, because each getter carries its own default.
        return prefs.getBoolean("is_intro_native_ads_four", true);
    }

    public void setNativeAdsFour(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nativeAdsFour", v);
        editor.apply();
    }

    public Boolean getIntroNativeAdsOne() {
        return prefs.getBoolean("is_intro_native_ads_one", true);
    }

    public void setNativeAdsOne(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nativeAdsOne", v);
        editor.apply();
    }

    public Boolean getIntroNativeAdsThree() {
        // The only intro native flag that defaults to false; setIntroNativeAdsThree(true) is
        // needed to turn it on.
        return prefs.getBoolean("is_intro_native_ads_three", false);
    }

    public void setNativeAdsThree(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nativeAdsThree", v);
        editor.apply();
    }

    public Boolean getIntroNativeAdsTwo() {
        return prefs.getBoolean("is_intro_native_ads_two", true);
    }

    public void setNativeAdsTwo(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nativeAdsTwo", v);
        editor.apply();
    }

    public Boolean getIntroScreenFullNativeAds() {
        // Defaults to true, so the full-screen intro flag stays on until
        // setIntroScreenFullNativeAds(false) is stored.
        return prefs.getBoolean("isIntroScreenFullNativeAds", true);
    }

    public void setOpenAdsOne(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("openAdsOne", v);
        editor.apply();
    }

    public Boolean getInAppLibraryNativeAds() {
        return prefs.getBoolean("is_in_app_library_native_ads", true);
    }

    public void setOpenAdsTwo(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("openAdsTwo", v);
        editor.apply();
    }

    public Boolean getSplashScreenNativeAds() {
        return prefs.getBoolean("is_splash_screen_native_ads", true);
    }

    public void setPurchasing(boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isPurchasing", v);
        editor.apply();
    }

    public Boolean getIntroScreen() {
        // Reads false until setIntroScreen(true) is applied, then true on every later call,
        // including after a restart once the write has reached disk.
        return prefs.getBoolean("isIntroScreen", false);
    }

    public void setPurchasingCounter(int v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("purchasingCounter", v);
        // A primitive int parameter, so unlike the Integer timer setters no null check is needed.
        editor.apply();
    }

    public Boolean getLanguage() {
        return prefs.getBoolean("isLanguage", false);
    }

    public void setRewardAds(boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isRewardAds", v);
        editor.apply();
    }

    public Boolean getLanguageClicked() {
        // Defaults to true, the opposite of getLanguage, so with nothing stored the two language
        // flags disagree.
        return prefs.getBoolean("isLanguageClicked", true);
    }

    public void setRewardsAdsOne(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("rewardsAdsOne", v);
        editor.apply();
    }

    public boolean getPurchasing() {
        return prefs.getBoolean("isPurchasing", false);
    }

    public void setRewardsAdsTwo(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("rewardsAdsTwo", v);
        editor.apply();
    }

    public Boolean getSplashScreenInterAds() {
        // The two splash flags have opposite defaults: the inter flag reads true and the open flag
        // reads false until set.
        return prefs.getBoolean("isSplashScreenInterAds", true);
    }

    public void setScreenAds(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isScreenAds", v);
        editor.apply();
    }

    public Boolean getSplashScreenOpenAds() {
        return prefs.getBoolean("isSplashScreenOpenAds", false);
    }

    public void setSplashAds(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isSplashAds", v);
        editor.apply();
    }

    public Integer getInAppInterAdsTimerOne() {
        // Unset reads 35. A stored value wins, for example setInAppInterAdsTimerOne(20) makes this
        // return 20.
        return prefs.getInt("inAppInterAdsTimerOne", 35);
    }

    public void setSplashScreenInterAds(Boolean v) {

        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isSplashScreenInterAds", v);
        editor.apply();
    }

    public void setAppBanner(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isAppBanner", v);
        editor.apply();
    }

    public void setSplashScreenInterAdId(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("splashScreenInterAdId", v);
        editor.apply();
    }

    public void setAppEmail(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AppEmail", v);
        editor.apply();
    }

    public void setSplashScreenOpenAdId(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("splashScreenOpenAdId", v);
        editor.apply();
    }

    public String getAppEmail() {
        // The default is the literal text "AppEmail", so a caller cannot tell an unset value from
        // a stored string equal to it.
        return prefs.getString("AppEmail", "AppEmail");
    }

    public void setAppGames(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appGames", v);
        editor.apply();
    }

    public void setSplashScreenOpenAds(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isSplashScreenOpenAds", v);
        editor.apply();
    }

    public String getAppGames() {
        // The default is a fixed address used when no value has been stored; it does not depend on
        // the language settings.
        return prefs.getString("appGames", "https://google.com/");
    }

    public void setAppLanguageCode(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appLanguageCode", v);
        editor.apply();
    }

    public void setInAppInterAdsTimerOne(Integer v) {
        SharedPreferences.Editor editor = prefs.edit();
        // Rejects null before the Integer is unboxed for putInt; otherwise unboxing would throw a
        // NullPointerException anyway.
        Intrinsics.checkNotNull(v);
        editor.putInt("inAppInterAdsTimerOne", v);
        editor.apply();
    }

    public String getAppLanguageCode() {
        // The code and title are written by separate setters, so storing only one leaves the other
        // at its default. For example, setAppLanguageCode("fr") alone gives the code "fr" with the
        // title still "English".
        return prefs.getString("appLanguageCode", "en");
    }

    public void setAppLanguageTitle(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appLanguageTitle", v);
        editor.apply();
    }

    public String getAppLanguageTitle() {
        return prefs.getString("appLanguageTitle", "English");
    }

    public void setAppOpen(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isAppOpen", v);
        editor.apply();
    }

    public String getAppPackage() {
        return prefs.getString("appPackage", "appPackage");
    }

    public void setAppPackage(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appPackage", v);
        editor.apply();
    }

    public String getAppPrivacy() {
        // context.getString runs on every call, even when a value is stored, because the default
        // argument is evaluated before the key is looked up.
        return prefs.getString("appPrivacy", context.getString(R.string.PRIVACY_URL));
    }

    public void setAppPrivacy(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appPrivacy", v);
        editor.apply();
    }

    public String getAppStore() {
        return prefs.getString("appStore", "appStore");
    }

    public void setAppReview(boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isAppReview", v);
        editor.apply();
    }

    public String getAppTerms() {
        // Falls back to the terms string resource, resolved on every call as in getAppPrivacy.
        return prefs.getString("appTerms", context.getString(R.string.TERMS_URL));
    }

    public void setAppStore(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appStore", v);
        editor.apply();
    }

    public String getAppUpdateButton() {
        // The update button, description, title and URL getters each default to placeholder text
        // derived from their key, for example "AppUpdateButton".
        return prefs.getString("appUpdateButton", "AppUpdateButton");
    }

    public void setAppSubscription(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isAppSubscription", v);
        editor.apply();
    }

    public String getAppUpdateDescription() {
        return prefs.getString("appUpdateDescription", "AppUpdateDescription");
    }

    public void setAppTerms(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appTerms", v);
        editor.apply();
    }

    public String getAppUpdateTitle() {
        return prefs.getString("appUpdateTitle", "AppUpdateTitle");
    }

    public void setAppUpdateButton(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appUpdateButton", v);
        editor.apply();
    }

    public String getAppUpdateUrl() {
        return prefs.getString("appUpdateUrl", "AppUpdateUrl");
    }

    public void setAppUpdateDescription(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appUpdateDescription", v);
        editor.apply();
    }

    public String getAuthAppDate() {
        // Unset reads "denied"; only setAuthAppDate changes it.
        return prefs.getString("authAppDate", "denied");
    }

    public void setAppUpdateTitle(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appUpdateTitle", v);
        editor.apply();
    }

    public String getBannerAdsThree() {
        // This getter and the interstitial, native, open and rewards getters default to a string
        // equal to their key name, for example "nativeAdsOne" when nothing was stored.
        return prefs.getString("bannerAdsThree", "bannerAdsThree");
    }

    public void setAppUpdateUrl(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appUpdateUrl", v);
        editor.apply();
    }

    public String getInterstitialAdsOne() {
        return prefs.getString("interstitialAdsOne", "interstitialAdsOne");
    }

    public void setAuthAppDate(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("authAppDate", v);
        editor.apply();
    }

    public String getInterstitialAdsThree() {
        return prefs.getString("interstitialAdsThree", "interstitialAdsThree");
    }

    public void setBannerAdsFour(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("bannerAdsFour", v);
        editor.apply();
    }

    public String getInterstitialAdsTwo() {
        return prefs.getString("interstitialAdsTwo", "interstitialAdsTwo");
    }

    public void setBannerAdsOne(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("bannerAdsOne", v);
        editor.apply();
    }

    public String getNativeAdsFour() {
        return prefs.getString("nativeAdsFour", "nativeAdsFour");
    }

    public void setBannerAdsThree(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("bannerAdsThree", v);
        editor.apply();
    }

    public String getNativeAdsOne() {
        return prefs.getString("nativeAdsOne", "nativeAdsOne");
    }

    public void setBannerAdsTwo(String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("bannerAdsTwo", v);
        editor.apply();
    }

    public String getNativeAdsThree() {
        return prefs.getString("nativeAdsThree", "nativeAdsThree");
    }

    public void setInAppInterAdsTimerTwo(Integer v) {
        SharedPreferences.Editor editor = prefs.edit();
        // Like the timer-one setter, this throws on null before anything is written, so the
        // previous value, or the default of 40, stays in effect.
        Intrinsics.checkNotNull(v);
        editor.putInt("inAppInterAdsTimerTwo", v);
        editor.apply();
    }

    public String getNativeAdsTwo() {
        return prefs.getString("nativeAdsTwo", "nativeAdsTwo");
    }

    public void setInAppLibraryBannerAds(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("is_in_app_library_banner_ads", v);
        editor.apply();
    }

    public String getOpenAdsOne() {
        return prefs.getString("openAdsOne", "openAdsOne");
    }

    public void setInAppLibraryInterstitialAds(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("is_in_app_library_interstitial_ads", v);
        editor.apply();
    }

    public int getPurchasingCounter() {
        // Defaults to 0. The value is whatever setPurchasingCounter last stored; nothing here
        // increments it.
        return prefs.getInt("purchasingCounter", 0);
    }

    public void setIntroNativeAdsFour(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("is_intro_native_ads_four", v);
        editor.apply();
    }

    public boolean getRewardAds() {
        return prefs.getBoolean("isRewardAds", false);
    }

    public void setIntroNativeAdsOne(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("is_intro_native_ads_one", v);
        editor.apply();
    }

    public String getRewardsAdsOne() {
        return prefs.getString("rewardsAdsOne", "rewardsAdsOne");
    }

    public void setIntroNativeAdsThree(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("is_intro_native_ads_three", v);
        editor.apply();
    }

    public String getSplashScreenInterAdId() {
        // Returns the built-in interstitial id string until setSplashScreenInterAdId stores a
        // value; a stored null removes the key and restores this default.
        return prefs.getString("splashScreenInterAdId", "google#/NETWORK_CODE,CHILD_NETWORK_CODE/com.example.app_Interstitial#true#true@google#/NETWORK_CODE,CHILD_NETWORK_CODE/com.example.app_Interstitial#true#true");
    }

    public void setIntroNativeAdsTwo(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("is_intro_native_ads_two", v);
        editor.apply();
    }
}
