// Stand-in for Google Play services measurement's obfuscated conditional user property parcel
// com.google.android.gms.measurement.internal.i_2 (used as a type only).
package com.google.android.gms.measurement.internal;

public class i_2 {
}
