/*
 * Stores first-run flags, integer counters and two JSON-encoded lists in a private
 * "CounterPreference" file. List setters serialize the whole list with Gson into one string, and
 * list getters parse that string back into a fresh ArrayList. Scalar setters write one key with
 * apply(), and clearAll wipes only this file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import model.AppBannerItem;
import model.AppSubscriptionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class CounterPrefs {
    private final SharedPreferences prefs;

    public CounterPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        SharedPreferences sharedPref = context.getSharedPreferences("CounterPreference", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPref, "getSharedPreferences(...)");
        prefs = sharedPref;
    }

    public void clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        // Removes every key in this file. Afterwards the list getters return null, the counters
        // read 0 and the first-time flags return to their defaults.
        editor.clear();
        editor.apply();
    }

    public ArrayList getAppBanners() {
        // Returns null, not an empty list, when nothing was ever stored; a stored empty list "[]"
        // comes back as an empty ArrayList.
        if (prefs.contains("appBanner")) {
            String string = prefs.getString("appBanner", null);
            // If the stored text is the JSON literal null, as written by setAppBanners(null),
            // fromJson returns null and the check below throws.
            Object fromJson = new Gson().fromJson(string, AppBannerItem[].class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            AppBannerItem[] appBannerItemArr = (AppBannerItem[]) fromJson;
            // Copying the array and wrapping it in a new ArrayList gives the caller a resizable
            // list that is detached from the parsed array.
            List asList = ArraysKt.asList(Arrays.copyOf(appBannerItemArr, appBannerItemArr.length));
            return new ArrayList(asList);
        }
        return null;
    }

    public ArrayList getAppSubscriptions() {
        if (prefs.contains("appSubscription")) {
            String string = prefs.getString("appSubscription", null);
            // Same flow as getAppBanners, but under the "appSubscription" key and with
            // AppSubscriptionItem elements.
            Object fromJson = new Gson().fromJson(string, AppSubscriptionItem[].class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            AppSubscriptionItem[] appSubscriptionItemArr = (AppSubscriptionItem[]) fromJson;
            List asList = ArraysKt.asList(Arrays.copyOf(appSubscriptionItemArr, appSubscriptionItemArr.length));
            return new ArrayList(asList);
        }
        return null;
    }

    public int getUniversalCounterFour() {
        // Counters read 0 until a setter stores a value, and they are reset to 0 by clearAll.
        return prefs.getInt("universalCounterFour", 0);
    }

    public int getUniversalCounterOne() {
        return prefs.getInt("universalCounterOne", 0);
    }

    public Boolean getFirstTimeAdsShow() {
        // The first-time ads and premium-screen flags start true, while the click flag starts
        // false.
        return prefs.getBoolean("isFirstTimeAdsShow", true);
    }

    public Boolean getFirstTimeClick() {
        return prefs.getBoolean("isFirstTimeClick", false);
    }

    public Boolean getFirstTimePremiumScreenOpen() {
        return prefs.getBoolean("isFirstTimePremiumScreenOpen", true);
    }

    public void setAppBanners(List list) {
        SharedPreferences.Editor editor = prefs.edit();
        // Replaces any earlier list with a single JSON string; an empty list is stored as "[]" and
        // reads back as an empty list.
        editor.putString("appBanner", new Gson().toJson(list));
        editor.apply();
    }

    public void setFirstTimeAdsShow(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isFirstTimeAdsShow", v);
        editor.apply();
    }

    public void setFirstTimeClick(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isFirstTimeClick", v);
        editor.apply();
    }

    public void setFirstTimePremiumScreenOpen(Boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNull(v);
        editor.putBoolean("isFirstTimePremiumScreenOpen", v);
        editor.apply();
    }

    public void setReviewCounter(int v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("reviewCounter", v);
        editor.apply();
    }

    public void setAppSubscriptions(List list) {
        SharedPreferences.Editor editor = prefs.edit();
        // Same storage rule as setAppBanners, under the key that getAppSubscriptions reads.
        editor.putString("appSubscription", new Gson().toJson(list));
        editor.apply();

    }

    public void setUniversalCounterFour(int v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("universalCounterFour", v);
        editor.apply();
    }

    public void setUniversalCounterOne(int v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("universalCounterOne", v);
        editor.apply();
    }

    public void setUniversalCounterThree(int v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("universalCounterThree", v);
        editor.apply();
    }

    public void setUniversalCounterTwo(int v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("universalCounterTwo", v);
        editor.apply();
    }
}
