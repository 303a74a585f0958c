/*
 * Rebuilds a SettingsData from a SafeParcel-encoded object by reading tagged fields until the end
 * offset taken from the object header.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int first = 0;
    String value = null;
    int second = 0;
    // Fields may arrive in any order: ids 1 and 2 fill the two ints and 3 the string, while other
    // ids are skipped. Absent fields keep 0 or null, and a repeated id keeps its last value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        first = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId == 2) {
        second = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId != 3) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        value = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new SettingsData(first, second, value);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SettingsData[size];
  }
}
