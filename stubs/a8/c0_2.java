package a8;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Stand-in for Firebase's RemoteMessage, under the shrinker's names: the message's extras q, its
 * data u() (every string extra but "from" and the "notification." ones) and its notification v()
 * (present when the extras hold "notification.body").
 */
public class c0_2 {
    public final Bundle q;

    public c0_2(Bundle extras) {
        this.q = extras;
    }

    public Map<String, String> u() {
        Map<String, String> data = new ArrayMap<>();
        for (String key : q.keySet()) {
            Object value = q.get(key);
            // Only these keys are left out here, whereas Firebase's getData also drops its
            // reserved google. keys.
            if (value instanceof String && !key.equals("from") && !key.startsWith("notification.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public a_2 v() {
        String body = q.getString("notification.body");
        return body == null ? null : new a_2(body);
    }

    /** The notification part; a is its body. */
    public static class a_2 {
        public final String a;

        public a_2(String body) {
            this.a = body;
        }
    }
}
