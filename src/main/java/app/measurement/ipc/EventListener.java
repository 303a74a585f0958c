/*
 * Listener with the same onEvent shape: type, event, params and create.
 */
package app.measurement.ipc;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String type, String event, Bundle params, long create);
}
