// Stand-in for Google Play services measurement's obfuscated app metadata parcel
// com.google.android.gms.measurement.internal.ad (used as a type only).
package com.google.android.gms.measurement.internal;

public class ad {
}
