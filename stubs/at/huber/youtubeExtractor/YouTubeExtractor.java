// Stand-in for the YouTube stream extractor: fetches the watch URL from the server stand-in and lists its streams.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class YouTubeExtractor {
    public YouTubeExtractor(Context context) {
    }

    /** Called on the main thread with the streams keyed by itag, or null when the link gave none. */
    public abstract void onExtractionComplete(SparseArray<YtFile> streams, VideoMeta meta);

    /** Fetches link on a background thread; parseDash is unused, webm streams are kept only if includeWebM. */
    public void extract(final String link, boolean parseDash, final boolean includeWebM) {
        new Thread(() -> {
            SparseArray<YtFile> result = null;
            VideoMeta meta = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(link).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (conn.getResponseCode() == 200) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] b = new byte[4096];
                        for (int n; (n = in.read(b)) != -1; ) {
                            buf.write(b, 0, n);
                        }
                    }
                    JSONObject root = new JSONObject(buf.toString("UTF-8"));
                    meta = new VideoMeta(root.getString("id"), root.optString("title"));
                    JSONArray list = root.getJSONArray("streams");
                    result = new SparseArray<>();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject s = list.getJSONObject(i);
                        if (includeWebM || !"webm".equals(s.getString("extension"))) {
                            result.put(s.getInt("itag"), new YtFile(s.getString("url"),
                                    new Format(s.getString("extension"), s.getInt("height"))));
                        }
                    }
                }
                conn.disconnect();
            } catch (Exception e) {
                result = null;
            }
            final SparseArray<YtFile> streams = result;
            final VideoMeta videoMeta = meta;
            new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(streams, videoMeta));
        }).start();
    }
}
