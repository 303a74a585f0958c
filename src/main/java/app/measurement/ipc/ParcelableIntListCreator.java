/*
 * Rebuilds a ParcelableIntList from a parcel written by writeToParcel. It reads field headers
 * until the object's end position, keeps field 1 as the integer list and skips every other field.
 */
package app.measurement.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelableIntListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent, for example when the writer had a null ids list.
        ArrayList list = null;
        while (parcel.dataPosition() < y) {
            int r = SafeParcelReader.readHeader(parcel);
            // If field 1 appears more than once, the last occurrence wins.
            if (SafeParcelReader.getFieldId(r) != 1) {
                SafeParcelReader.skipUnknownField(parcel, r);
            } else {
                list = SafeParcelReader.createIntegerList(parcel, r);
            }
        }
        // Fails if reading stopped somewhere other than the recorded end position.
        SafeParcelReader.ensureAtEnd(parcel, y);
        return new ParcelableIntList(list);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableIntList[i];
    }
}
