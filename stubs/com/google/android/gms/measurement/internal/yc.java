// Stand-in for Google Play services measurement's obfuscated user attribute parcel
// com.google.android.gms.measurement.internal.yc (used as a type only).
package com.google.android.gms.measurement.internal;

public class yc {
}
