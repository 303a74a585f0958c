/*
 * Writes three settings as a safe-parcel object whose fields carry ids 1 to 3, so the reader
 * matches them by id rather than by position.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Safe-parcelable settings: field 1 and field 2 are ints, field 3 is a string, as
 * ResponseParcelCreator reads them.
 */
public final class SettingsData extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ResponseParcelCreator();
  public final int first;
  public final int second;
  public final String value;

  public SettingsData(int first, int second, String value) {
    this.first = first;
    this.second = second;
    this.value = value;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Every field write has to sit between beginObjectHeader and finishObjectHeader, which fills
    // in the object's size at the position returned here.
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, first);
    SafeParcelWriter.writeInt(out, 2, second);
    // With false, a null value writes nothing for field 3 rather than a null entry.
    SafeParcelWriter.writeString(out, 3, value, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
