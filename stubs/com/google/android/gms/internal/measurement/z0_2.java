// Stand-in for Google Play services measurement's obfuscated binder stub base
// com.google.android.gms.internal.measurement.z0_2 (checks the token, then dispatches to n0).
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class z0_2 extends Binder implements IInterface {

    protected z0_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return n0(code, data, reply, flags);
    }

    protected boolean n0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
