// Stand-in for Google Mobile Ads' obfuscated parcel helpers com.google.android.gms.internal.ads.dn
// (nullable parcelables as a 0/1 flag plus the value; interfaces as their binder).
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class dn {

    private dn() {
    }

    public static void d(Parcel parcel, Parcelable value) {
        write(parcel, value, 0);
    }

    public static void e(Parcel parcel, Parcelable value) {
        write(parcel, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    public static void f(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    private static void write(Parcel parcel, Parcelable value, int flags) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, flags);
    }
}
