package app;

import android.app.Activity;
import android.app.Application;

/**
 * Base application: holds the app-open permission flag and shows app-open ads for the splash.
 */
public abstract class AppState extends Application {

    /**
     * False while the app leaves for something that would bring an app-open ad on return; the
     * splash raises it when it finishes.
     */
    public static boolean isOpenAdAllowed = false;

    /**
     * Lets the caller go on once the app-open ad is done, whether it was shown or failed.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();

        void onShowAdFailed(String message);
    }

    public abstract void showOpenAd(Activity activity, String adCode, OnShowAdCompleteListener listener);
}
