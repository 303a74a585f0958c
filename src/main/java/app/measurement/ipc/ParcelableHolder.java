package app.measurement.ipc;

/**
 * Wraps a single parcelable value.
 */
public final class ParcelableHolder {
    public final v5.a_2 value;

    // Only the parcelable is kept; the other arguments are ignored.
    public ParcelableHolder(v5.a_2 accessToken, String userPrincipalName, long timeToLive) {
        this.value = accessToken;
    }
}
