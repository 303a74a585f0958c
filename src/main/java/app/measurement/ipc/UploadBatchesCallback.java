/*
 * Binder interface that reports the outcome of a batch upload as a gc.
 */
package app.measurement.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.gc;

public interface UploadBatchesCallback extends IInterface {
    void onUploadBatches(gc status) throws RemoteException;
}
