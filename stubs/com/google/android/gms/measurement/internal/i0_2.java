// Stand-in for Google Play services measurement's obfuscated event parcel
// com.google.android.gms.measurement.internal.i0_2 (used as a type only).
package com.google.android.gms.measurement.internal;

public class i0_2 {
}
