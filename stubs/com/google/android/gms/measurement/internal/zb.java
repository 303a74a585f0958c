// Stand-in for Google Play services measurement's obfuscated trigger-URI parcel
// com.google.android.gms.measurement.internal.zb (URI, timestamp, source).
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zb implements Parcelable {

    public static final Parcelable.Creator<zb> CREATOR = new Parcelable.Creator<zb>() {
        @Override
        public zb createFromParcel(Parcel in) {
            return new zb(in.readString(), in.readLong(), in.readInt());
        }

        @Override
        public zb[] newArray(int size) {
            return new zb[size];
        }
    };

    public final String uri;
    public final long timestamp;
    public final int source;

    public zb(String uri, long timestamp, int source) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uri);
        out.writeLong(timestamp);
        out.writeInt(source);
    }
}
