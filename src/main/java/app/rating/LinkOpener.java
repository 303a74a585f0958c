package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens links in the browser and shares the app's store link through the system chooser.
 */
public class LinkOpener {
    private static final String TAG = "LinkOpener";

    public void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "openUrl: " + e.getMessage());
        }
    }

    public void shareApp(Context context, String title, String message, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
