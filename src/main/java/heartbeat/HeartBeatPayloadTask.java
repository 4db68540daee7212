/*
 * Builds the heartbeat header under the controller's lock. It reads every stored heartbeat,
 * empties storage, and serializes the entries into a JSON object. That JSON is gzipped and
 * Base64-encoded into the returned string.
 */
package heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatPayloadTask implements Callable {
    public final HeartBeatController controller;

    public HeartBeatPayloadTask(HeartBeatController heartBeatController) {
        super();
        this.controller = heartBeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        HeartBeatController heartBeatController = this.controller;
        synchronized (heartBeatController) {
            HeartBeatStorage storage = heartBeatController.storage.get();
            List<HeartBeatInfo> heartBeats = storage.getAllHeartBeats();
            // Storage is emptied before the payload is built, so if JSON building or compression
            // throws, the heartbeats read above are no longer stored.
            storage.deleteAllHeartBeats();
            JSONArray array = new JSONArray();
            // With one agent and two dates, the JSON before compression is
            // {"heartbeats":[{"agent":…,"dates":[d1,d2]}],"version":"2"}. An empty list still
            // yields a non-empty encoded string.
            for (int i = 0; i < heartBeats.size(); i++) {
                HeartBeatInfo info = heartBeats.get(i);
                JSONObject entry = new JSONObject();
                entry.put("agent", info.getUserAgent());
                entry.put("dates", new JSONArray(info.getUsedDates()));
                array.put(entry);
            }
            JSONObject payload = new JSONObject();
            payload.put("heartbeats", array);
            payload.put("version", "2");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Gzipped JSON, Base64 encoded URL-safe without padding or line wraps
            try (Base64OutputStream base64Stream = new Base64OutputStream(stream, 11);
                 OutputStream gZIPOutputStream = new GZIPOutputStream(base64Stream)) {
                gZIPOutputStream.write(payload.toString().getBytes("UTF-8"));
            }
            // Try-with-resources closes the gzip stream first, writing its trailer, and then the
            // Base64 stream, flushing its last characters. The buffer is complete only after both
            // close, so it is read here, outside the block.
            return stream.toString("UTF-8");
        }
    }
}
