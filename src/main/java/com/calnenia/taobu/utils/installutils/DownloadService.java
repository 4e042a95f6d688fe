/*
 * Bound service that downloads a file over HTTP into the cache directory and then launches the
 * package installer on it. A client binds, calls startDownload to get an id, and polls getProgress
 * with that id. The copy runs on the ThreadUtils pool, and progress is shared between that thread
 * and the poller through the concurrent map. Installation is posted to the main thread once the
 * stream has been fully written.
 */
package com.calnenia.taobu.utils.installutils;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.calnenia.taobu.utils.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads the app's new version (an apk) and, once it is complete, opens the system installer
 * on it. Each download has an id; its progress is 0-100.
 */
public class DownloadService extends Service {

    /** download id -> percent done, or -1 once it failed */
    private final Map<Long, Integer> progress = new ConcurrentHashMap<>();
    /**
     * Ids start at 1 and are never reused by a service instance, so each download writes its own
     * file.
     */
    private final AtomicLong ids = new AtomicLong();
    private final DownloadBinder binder = new DownloadBinder();

    public class DownloadBinder extends Binder {

        public long startDownload(final String url) {
            final long id = ids.incrementAndGet();
            // Put before the task is queued so a poll right after startDownload returns 0 instead
            // of throwing.
            progress.put(id, 0);
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    download(id, url);
                }
            });
            return id;
        }

        /**
         * Throws once the download failed.
         */
        public int getProgress(long id) {
            Integer done = progress.get(id);
            // An id that was never issued (null) is reported the same way as a failed download.
            if (done == null || done < 0) throw new IllegalStateException("下载失败");
            return done;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void download(long id, String url) {
        File dir = new File(getCacheDir(), "download");
        // e.g. id 3 writes cacheDir/download/update_3.apk.
        File apk = new File(dir, "update_" + id + ".apk");
        try {
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Returns -1 when the server sends no length; progress then stays 0 until the copy
            // ends.
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                long read = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    read += n;
                    // Capped at 99 so that 100 appears only after completion; e.g. 4096 of 8192
                    // bytes gives 50.
                    if (length > 0) progress.put(id, (int) Math.min(99, read * 100 / length));
                }
            }
            // By this point try-with-resources has closed both streams, so the installer reads a
            // complete file.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    install(apk);
                }
            });
            // Set after the install is posted, so a poller may see 100 just before or just after
            // the installer opens.
            progress.put(id, 100);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether from URL parsing, the network or the file, is stored as -1 so
            // that getProgress throws.
            progress.put(id, -1);
        }
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared as packageName + ".fileprovider" whose
        // paths cover the download directory; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a service context, and the read grant lets
        // the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
