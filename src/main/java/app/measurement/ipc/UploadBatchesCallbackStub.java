/*
 * Receiving side of UploadBatchesCallback. For code 2 it reads a gc from the parcel using
 * gc.CREATOR and passes it to onUploadBatches, which subclasses provide. Every other code returns
 * false, so it is left unhandled.
 */
package app.measurement.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.gc;

public abstract class UploadBatchesCallbackStub extends com.google.android.gms.internal.measurement.z0_2 implements UploadBatchesCallback {
    public UploadBatchesCallbackStub() {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override // com.google.android.gms.internal.measurement.z0_2
    protected final boolean n0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return false;
        }
        gc batch = (gc) com.google.android.gms.internal.measurement.y0_2.a(data, gc.CREATOR);
        com.google.android.gms.internal.measurement.y0_2.f(data);
        onUploadBatches(batch);
        return true;
    }
}
