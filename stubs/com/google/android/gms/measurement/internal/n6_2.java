// Stand-in for Google Play services measurement's obfuscated measurement host
// com.google.android.gms.measurement.internal.n6_2 (used as a type only).
package com.google.android.gms.measurement.internal;

public class n6_2 {
}
