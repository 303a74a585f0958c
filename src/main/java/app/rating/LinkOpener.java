package app.rating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links in the browser and shares the app's store link through the system chooser.
 */
public class LinkOpener {
    public void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void shareApp(Context context, String title, String message, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Message and url go in one text extra, with the url on its own line after the message.
        intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
        // The chooser shows title as its heading and lets the user pick the target.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
