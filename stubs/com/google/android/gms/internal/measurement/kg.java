// Stand-in for Google Play services measurement's obfuscated lazily computed script value
// com.google.android.gms.internal.measurement.kg (a name and the Callable that computes it).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;

public class kg {

    public final String name;
    public final Callable<?> callable;

    public kg(String name, Callable<?> callable) {
        this.name = name;
        this.callable = callable;
    }
}
