package app.media;

import android.util.Log;

import androidx.activity.AppState;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

/**
 * Downloads a text file and stores its contents in AppState.youtubeUrl. This does blocking network I/O, so it
 * must run off the main thread.
 */
public final class YoutubeAdsFetcher implements Runnable {

    public static final YoutubeAdsFetcher INSTANCE = new YoutubeAdsFetcher();
    /** Where youtube.txt is fetched from; a test or a local run points it at this machine. */
    public static String baseUrl = "https://developer.example/wp-content/uploads/MoreappsAds/";

    @Override
    public final void run() {
        try {
            URL url = new URL(Intrinsics.stringPlus(baseUrl, "youtube.txt"));
            StringBuilder buffer = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line breaks, so lines are joined with no separator.
                buffer.append(line);
            }
            AppState.youtubeUrl = buffer.toString();
        } catch (Exception e) {
            // On any failure AppState.youtubeUrl keeps its previous value.
            Log.d("AD_JSON", Intrinsics.stringPlus("json error: ", e));
        }
    }
}
