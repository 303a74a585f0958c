/*
 * A parcelable list of integer ids. fromItems collects ids from Identifiable objects, and
 * writeToParcel stores the list as safe-parcel field 1. ParcelableIntListCreator reads that same
 * field id back, so the two sides must keep it in step.
 */
package app.measurement.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableIntList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableIntList> CREATOR = new ParcelableIntListCreator();
    public final List ids;

    ParcelableIntList(List ids) {
        this.ids = ids;
    }

    /**
     * Ids keep the order of the items; with no items the result is an empty list, not null.
     */
    public static ParcelableIntList fromItems(Identifiable... items) {
        List list = new ArrayList<>(items.length);
        int length = items.length;
        int i = 0;
        while (i < length) {
            // A null element in items throws a NullPointerException here.
            list.add(Integer.valueOf(items[i].getId()));
            i++;
        }
        return new ParcelableIntList(list);
    }

    @Override // AbstractSafeParcelable
    public final void writeToParcel(Parcel out, int flags) {
        // Opens a header and closes it at the end, so readers can skip fields they don't recognise.
        int a = SafeParcelWriter.beginObjectHeader(out);
        // Because writeNull is false, a null ids list writes no field at all, and the creator then
        // rebuilds the object with ids set to null.
        SafeParcelWriter.writeIntegerList(out, 1, this.ids, false);
        SafeParcelWriter.finishObjectHeader(out, a);
    }
}
