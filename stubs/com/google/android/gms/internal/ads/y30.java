// Stand-in for Google Mobile Ads' obfuscated adapter status parcel com.google.android.gms.internal.ads.y30
// (class name, ready flag, latency, description).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class y30 implements Parcelable {

    public static final Parcelable.Creator<y30> CREATOR = new Parcelable.Creator<y30>() {
        @Override
        public y30 createFromParcel(Parcel in) {
            return new y30(in.readString(), in.readInt() != 0, in.readInt(), in.readString());
        }

        @Override
        public y30[] newArray(int size) {
            return new y30[size];
        }
    };

    public final String className;
    public final boolean isReady;
    public final int latency;
    public final String description;

    public y30(String className, boolean isReady, int latency, String description) {
        this.className = className;
        this.isReady = isReady;
        this.latency = latency;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(className);
        out.writeInt(isReady ? 1 : 0);
        out.writeInt(latency);
        out.writeString(description);
    }
}
