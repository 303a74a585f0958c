// Stand-in for Google Play services measurement's obfuscated parcel of the measurement service's registerListener
// com.google.android.gms.measurement.internal.g_2 (used as a type only).
package com.google.android.gms.measurement.internal;

public class g_2 {
}
