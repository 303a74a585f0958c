package app.measurement.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads fields until the end position given by the header. It only recognises field 1.
 */
public final class ParcelableIntListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = v5.b_2.y(parcel);
        // Stays null if field 1 is absent, so ids may be null on the receiving side.
        ArrayList list = null;
        while (parcel.dataPosition() < y) {
            int r = v5.b_2.r(parcel);
            if (v5.b_2.l(r) != 1) {
                // Unknown fields are skipped, which keeps older readers compatible with newer
                // writers.
                v5.b_2.x(parcel, r);
            } else {
                list = v5.b_2.d(parcel, r);
            }
        }
        // Checks that reading ended exactly at the end position of the header.
        v5.b_2.k(parcel, y);
        return new ParcelableIntList(list);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableIntList[i];
    }
}
