/*
 * Binder interface for a measurement service, since it extends IInterface. Most calls take an ad
 * argument, alongside event, consent, property or batch data. Some return results directly, such
 * as property lists, config bytes or an instance id. Two calls instead answer through a callback
 * binder: fetchTriggerUris through a TriggerUrisCallback, and uploadBatchesById through an
 * UploadBatchesCallback. Event ids for uploadBatchesById travel as a ParcelableIntList.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.ad;
import com.google.android.gms.measurement.internal.yc;

import java.util.List;

public interface MeasurementService extends IInterface {
    void registerListener(ad appMetadata, com.google.android.gms.measurement.internal.g_2 listener);

    void resetData(ad appMetadata);

    /**
     * The result arrives later through callback.onTriggerUris rather than as a return value.
     */
    void fetchTriggerUris(ad appMetadata, Bundle params, TriggerUrisCallback callback);

    void logEvent(yc event, ad appMetadata);

    List queryUserProperties(String str, String str2, String str3, boolean includeInternal);

    void registerApp(ad appMetadata);

    void setConsent(com.google.android.gms.measurement.internal.i0_2 consentType, String str, String str2);

    void unregisterApp(ad appMetadata);

    void startSession(ad appMetadata);

    void endSession(ad appMetadata);

    void uploadBatches(ad appMetadata);

    List getConditionalUserProperties(String origin, String name, ad appMetadata);

    void logEventAtTime(long time, String appId, String event_name, String params);

    String getAppInstanceId(ad appMetadata);

    AppConfig fetchAppConfig(ad appMetadata);

    List getUserPropertiesForApp(String origin, String name, boolean includeInternal, ad appMetadata);

    void registerTriggerUris(com.google.android.gms.measurement.internal.i_2 callback);

    List getConditionalUserPropertiesByOrigin(String origin, String name, String appId);

    void setDefaultEventParameters(Bundle params, ad appMetadata);

    List getEventsForApp(ad appMetadata, Bundle params);

    void fetchTriggerUrisFor(com.google.android.gms.measurement.internal.i_2 callback, ad appMetadata);

    /**
     * eventIds must be parcelable, which is why it is a ParcelableIntList; the outcome comes back
     * as a gc through onUploadBatches.
     */
    void uploadBatchesById(ad appMetadata, ParcelableIntList eventIds, UploadBatchesCallback callback);

    void clearData(ad appMetadata);

    byte[] getSerializedConfig(com.google.android.gms.measurement.internal.i0_2 consentType, String appId);

    List getUserPropertyList(ad appMetadata, boolean includeInternal);

    void setConsentPolicy(com.google.android.gms.measurement.internal.i0_2 consentType, ad appMetadata);
}
