package app.measurement.ipc;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Wraps a single parcelable value.
 */
public final class ParcelableHolder {
    public final AbstractSafeParcelable value;

    // Only the parcelable is kept; the other arguments are ignored.
    public ParcelableHolder(AbstractSafeParcelable accessToken, String userPrincipalName, long timeToLive) {
        this.value = accessToken;
    }
}
