/*
 * Receiving side of TriggerUrisCallback. For transaction code 2 it rebuilds the list of zb objects
 * from the parcel and hands it to onTriggerUris, which subclasses supply. Code 2 matches what
 * TriggerUrisCallbackProxy sends.
 */
package app.measurement.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zb;

import java.util.ArrayList;

public abstract class TriggerUrisCallbackStub extends com.google.android.gms.internal.measurement.z0_2 implements TriggerUrisCallback {
    public TriggerUrisCallbackStub() {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    @Override // com.google.android.gms.internal.measurement.z0_2
    protected final boolean n0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, which marks the transaction as not handled here.
        if (code != 2) {
            return false;
        }
        ArrayList list = data.createTypedArrayList(zb.CREATOR);
        com.google.android.gms.internal.measurement.y0_2.f(data);
        onTriggerUris(list);
        return true;
    }
}
