package app.measurement.ipc;

import com.google.android.gms.internal.measurement.kg;
import com.google.android.gms.measurement.internal.n6_2;
import com.google.android.gms.measurement.internal.p6_2;

import java.util.concurrent.Callable;

/**
 * Defers building the "internal.appMetadata" kg until call() runs, capturing the host and the
 * calling package.
 */
public final class AppMetadataCallable implements Callable {
    private n6_2 service;
    private String signature;

    public AppMetadataCallable(n6_2 host, String callingPackage) {
        this.service = host;
        this.signature = callingPackage;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        n6_2 host = this.service;
        String callingPackage = this.signature;
        return new kg("internal.appMetadata", new p6_2(host, callingPackage));
    }
}
