// Stand-in for Google Play services measurement's obfuscated upload-batches result parcel
// com.google.android.gms.measurement.internal.gc (a status code).
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class gc implements Parcelable {

    public static final Parcelable.Creator<gc> CREATOR = new Parcelable.Creator<gc>() {
        @Override
        public gc createFromParcel(Parcel in) {
            return new gc(in.readInt());
        }

        @Override
        public gc[] newArray(int size) {
            return new gc[size];
        }
    };

    public final int status;

    public gc(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(status);
    }
}
