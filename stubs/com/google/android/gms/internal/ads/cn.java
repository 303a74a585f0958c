// Stand-in for Google Mobile Ads' obfuscated binder stub base com.google.android.gms.internal.ads.cn
// (attaches itself under the descriptor; onTransact checks the token, then dispatches to m6).
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class cn extends Binder implements IInterface {

    protected cn(String descriptor) {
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
        return m6(code, data, reply, flags);
    }

    protected boolean m6(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
