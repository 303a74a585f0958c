// Stand-in for Google Play services measurement's obfuscated activity descriptor
// com.google.android.gms.internal.measurement.f3_2 (used as a type only).
package com.google.android.gms.internal.measurement;

public class f3_2 {
}
