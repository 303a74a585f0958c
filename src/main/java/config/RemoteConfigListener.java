package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Receives the activated remote config on the main thread, or null when the fetch failed.
 */
public interface RemoteConfigListener {
    /**
     * Called once per RemoteConfigFetcher. Check for null before reading any value.
     */
    void onConfigLoaded(FirebaseRemoteConfig remoteConfig);
}
