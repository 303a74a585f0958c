/*
 * Defers building an app-metadata result until it is called. The constructor stores a host and a
 * calling package, and call() wraps a p6_2 built from those two values in a kg labelled
 * "internal.appMetadata".
 */
package app.measurement.ipc;

import com.google.android.gms.internal.measurement.kg;
import com.google.android.gms.measurement.internal.n6_2;
import com.google.android.gms.measurement.internal.p6_2;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    private n6_2 host;
    private String callingPackage;

    public AppMetadataCallable(n6_2 host, String callingPackage) {
        this.host = host;
        this.callingPackage = callingPackage;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each call creates new objects from the stored fields, so repeated calls never share one
        // result.
        return new kg("internal.appMetadata", new p6_2(this.host, this.callingPackage));
    }
}
