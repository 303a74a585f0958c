/*
 * Binder interface that delivers a list of trigger URIs back to the caller.
 */
package app.measurement.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface TriggerUrisCallback extends IInterface {
    void onTriggerUris(List result) throws RemoteException;
}
