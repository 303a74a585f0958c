/*
 * Looks up string resources by name in one chosen package. The constructor fixes that package
 * once: the given name if it is non-empty, otherwise the package that owns a known Play services
 * string, falling back to the app's own package. getStringResource then resolves names against it
 * and returns null instead of throwing when a string is missing.
 */
package app.measurement.ipc;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.common.R;
import com.google.android.gms.common.internal.Preconditions;

public final class StringResources {
    private final Resources resources;
    private final String packageName;

    public StringResources(Context context, String packageName) {
        Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        // An empty or null packageName falls back to the package that owns common_google_play_services_unknown_issue.
        if (!TextUtils.isEmpty(packageName)) {
            this.packageName = packageName;
            return;
        }
        this.packageName = getResourcePackageName(context);
    }

    /**
     * If the marker string is not in the app's resources, NotFoundException sends this to
     * context.getPackageName().
     */
    public static String getResourcePackageName(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    public final String getStringResource(String name) {
        // Resolves the name as a "string" resource within the package fixed by the constructor.
        int identifier = this.resources.getIdentifier(name, "string", this.packageName);
        // getIdentifier returns 0 when no such resource exists, so a missing name gives null.
        if (identifier == 0) {
            return null;
        }
        try {
            return this.resources.getString(identifier);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
