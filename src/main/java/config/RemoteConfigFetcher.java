package config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rs.roblox.shirts.R;

/**
 * Starts from its constructor: sets the in-app defaults, fetches and activates the remote config,
 * then reports to the listener on the main thread.
 */
public class RemoteConfigFetcher {
    private static final String TAG = "RemoteConfigFetcher";

    public RemoteConfigFetcher(Context context, RemoteConfigListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The defaults from the XML resource apply to any key the fetched config lacks.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The listener is called exactly once per construction, always through the main handler.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                mainHandler.post(() -> listener.onConfigLoaded(remoteConfig));
            } else {
                Log.e(TAG, "fetchAndActivate: failed");
                // Null is passed rather than the defaults-backed instance, so the listener can
                // tell that the fetch failed.
                mainHandler.post(() -> listener.onConfigLoaded(null));
            }
        });
    }
}
