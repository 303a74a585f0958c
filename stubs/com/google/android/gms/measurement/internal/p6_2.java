// Stand-in for Google Play services measurement's obfuscated app-metadata callable
// com.google.android.gms.measurement.internal.p6_2 (answers the calling package's app metadata).
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class p6_2 implements Callable<Map<String, Object>> {

    public final n6_2 host;
    public final String packageName;

    public p6_2(n6_2 host, String packageName) {
        this.host = host;
        this.packageName = packageName;
    }

    @Override
    public Map<String, Object> call() {
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("app_id", packageName);
        return metadata;
    }
}
