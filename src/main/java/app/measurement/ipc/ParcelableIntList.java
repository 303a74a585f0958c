package app.measurement.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable wrapper for a list of integer ids that is sent to uploadBatchesById.
 */
public final class ParcelableIntList extends v5.a_2 {
    public static final Parcelable.Creator<ParcelableIntList> CREATOR = new ParcelableIntListCreator();
    public final List ids;

    ParcelableIntList(List ids) {
        this.ids = ids;
    }

    /**
     * Collects each item's getId() in argument order. With no items the list is empty but not
     * null.
     */
    public static ParcelableIntList fromItems(Identifiable... items) {
        List list = new ArrayList<>(items.length);
        int length = items.length;
        int i = 0;
        while (i < length) {
            list.add(Integer.valueOf(items[i].getId()));
            i++;
        }
        return new ParcelableIntList(list);
    }

    @Override // v5.a_2
    public final void writeToParcel(Parcel out, int flags) {
        // Opens a header and closes it with b, so readers can skip fields they don't recognise.
        int a = v5.c_2.a(out);
        // Field id 1 must match the id the creator reads.
        v5.c_2.m(out, 1, this.ids, false);
        v5.c_2.b(out, a);
    }
}
