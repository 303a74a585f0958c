/*
 * Declares a measurement facade covering event logging and event ids, user and conditional user
 * properties, screen and app identifiers, default event parameters and the user id. Several reads
 * take an appId and a name to pick which entries come back.
 */
package app.measurement.ipc;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementApi {
    void clearConditionalUserProperty(String eventName, String appId, Bundle params);

    void endAdUnitExposure(String adUnitId);

    long generateEventId();

    String getAppInstanceId();

    List getConditionalUserProperties(String appId, String name);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    /**
     * includeInternal chooses whether internal properties are part of the returned map.
     */
    Map getUserProperties(String appId, String name, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    void setDefaultEventParameters(Bundle params);

    int getMaxUserProperties(String appId);

    void setUserId(String userId);
}
