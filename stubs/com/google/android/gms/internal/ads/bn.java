// Stand-in for Google Mobile Ads' obfuscated binder proxy base com.google.android.gms.internal.ads.bn
// (holds the remote binder and descriptor; RemoteException is rethrown unchecked).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class bn implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected bn(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel n0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel w0(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }

    protected final void K0(int code, Parcel data) {
        w0(code, data).recycle();
    }
}
