// Stand-in for RichUtilsKt (pyxis.uzuki.live.richutilskt); not that library, only what this app calls.
package pyxis.uzuki.live.richutilskt.utils;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pyxis.uzuki.live.richutilskt.impl.F1;

public final class RichUtils {
    private RichUtils() {
    }

    // Blocking: call it from a background thread. Returns null (and skips the callback) on any failure.
    public static Uri downloadFile(String url, String path, F1<Uri> callback) {
        if (url == null || path == null) {
            return null;
        }
        File file = new File(path);
        HttpURLConnection connection = null;
        boolean writing = false;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            writing = true;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            if (writing) {
                file.delete();
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        Uri uri = Uri.fromFile(file);
        if (callback != null) {
            callback.invoke(uri);
        }
        return uri;
    }
}
