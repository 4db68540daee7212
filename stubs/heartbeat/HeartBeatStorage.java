package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stand-in for firebase-common's heartbeat storage. In SharedPreferences it keeps the last day
 * that was used ("last-used-date") and, under each user agent, the set of days it was active.
 */
public final class HeartBeatStorage {
    public final SharedPreferences preferences;

    public HeartBeatStorage(Context context, String name) {
        preferences = context.getSharedPreferences("HeartBeatStorage-" + name, Context.MODE_PRIVATE);
    }

    public String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public boolean shouldRecordDate(long millis) {
        return !formatDate(millis).equals(preferences.getString("last-used-date", null));
    }

    public void updateUsedDate(String date) {
        preferences.edit().putString("last-used-date", date).commit();
    }

    public void storeHeartBeat(long millis, String userAgent) {
        // Every day is kept with no cap here, unlike Firebase's heartbeat storage, which prunes
        // the oldest days past a fixed limit.
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, Collections.emptySet()));
        dates.add(formatDate(millis));
        preferences.edit().putStringSet(userAgent, dates).commit();
    }

    public List<HeartBeatInfo> getAllHeartBeats() {
        List<HeartBeatInfo> result = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                List<String> dates = new ArrayList<>((Set<String>) entry.getValue());
                Collections.sort(dates);
                result.add(new HeartBeatResult(entry.getKey(), dates));
            }
        }
        return result;
    }

    public void deleteAllHeartBeats() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
    }
}
