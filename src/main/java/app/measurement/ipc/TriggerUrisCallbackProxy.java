/*
 * Client-side proxy for TriggerUrisCallback, bound to a binder under the ITriggerUrisCallback
 * descriptor. onTriggerUris writes the list as typed parcelables and sends it with code 2.
 */
package app.measurement.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.w0_2;

import java.util.List;

public final class TriggerUrisCallbackProxy extends w0_2 implements TriggerUrisCallback {
    TriggerUrisCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    @Override // app.measurement.ipc.TriggerUrisCallback
    public final void onTriggerUris(List result) throws RemoteException {
        Parcel data = n0();
        // The stub reads this list with zb.CREATOR, so its elements must be zb instances.
        data.writeTypedList(result);
        c2(2, data);
    }
}
