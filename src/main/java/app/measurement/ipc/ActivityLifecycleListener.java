/*
 * Callbacks for activity lifecycle moments; each receives the activity as an f3_2, and the create
 * and save-state calls also carry a Bundle.
 */
package app.measurement.ipc;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f3_2;

public interface ActivityLifecycleListener {
    void onActivityStarted(f3_2 activity);

    void onActivityResumed(f3_2 activity);

    void onActivityStopped(f3_2 activity);

    void onActivityCreated(f3_2 activity, Bundle savedInstanceState);

    void onActivitySaveInstanceState(f3_2 activity, Bundle outState);
}
