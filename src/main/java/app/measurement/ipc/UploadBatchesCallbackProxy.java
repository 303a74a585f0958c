/*
 * Client-side proxy for UploadBatchesCallback under the IUploadBatchesCallback descriptor.
 * onUploadBatches puts the gc status into the parcel and sends it with code 2, the only code the
 * matching stub accepts.
 */
package app.measurement.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.measurement.internal.gc;

public final class UploadBatchesCallbackProxy extends w0_2 implements UploadBatchesCallback {
    UploadBatchesCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override // app.measurement.ipc.UploadBatchesCallback
    public final void onUploadBatches(gc status) throws RemoteException {
        Parcel data = n0();
        com.google.android.gms.internal.measurement.y0_2.d(data, status);
        c2(2, data);
    }
}
