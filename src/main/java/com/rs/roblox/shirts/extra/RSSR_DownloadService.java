/*
 * Copies the bytes at a URL into a file on a new thread and reports through a Listener on the main
 * thread. create pairs a Request, which holds the url and path, with a listener, and start spawns
 * a thread named by TAG that runs download. Progress values only rise, with one post per
 * whole-percent change. A successful copy ends with onProgress(100) and then onCompleted, posted
 * together as one task. Any exception deletes the target file and posts onFailed instead.
 */
package com.rs.roblox.shirts.extra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into one file on a background thread. Progress is reported in whole percents
 * and ends with exactly 100; every callback arrives on the main thread.
 */
public class RSSR_DownloadService {
    private static final String TAG = "RSSR_DownloadService";

    public interface Listener {
        void onFailed();

        void onProgress(int progress);

        void onCompleted();

        void onCancelled();
    }

    public static class Request {
        final String url;
        final String path;
        boolean showNotification = true;

        public Request(String url, String path) {
            this.url = url;
            this.path = path;
        }

        public void setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
        }
    }

    public static class Downloader {
        private final Request request;
        private final Listener listener;
        /**
         * Bound to the main looper, so posts from the download thread run on the UI thread in the
         * order they were posted; this keeps every progress call ahead of completion.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        private Downloader(Request request, Listener listener) {
            this.request = request;
            this.listener = listener;
        }

        public static Downloader create(Request request, Listener listener) {
            return new Downloader(request, listener);
        }

        public void start(Context context) {
            new Thread(this::download, TAG).start();
        }

        private void download() {
            File file = new File(request.path);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.url).openConnection();
                // Any non-200 status becomes an IOException and takes the failure path.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // This is -1 when the server sends no length. In that case percent stays at -1,
                // and no progress is posted until the final 100.
                long total = connection.getContentLengthLong();
                File parent = file.getParentFile();
                // Missing parent directories are created first, so FileOutputStream can create the
                // file.
                if (parent != null && !parent.exists()) parent.mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // 100 is kept for the end, after the file is closed.
                        int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : lastPercent;
                        if (percent > lastPercent) {
                            lastPercent = percent;
                            mainHandler.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                mainHandler.post(() -> {
                    listener.onProgress(100);
                    listener.onCompleted();
                });
            } catch (Exception e) {
                Log.e(TAG, "download: " + e.getMessage());
                // A partial file would later read as downloaded, so it is removed.
                file.delete();
                mainHandler.post(listener::onFailed);
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
    }
}
