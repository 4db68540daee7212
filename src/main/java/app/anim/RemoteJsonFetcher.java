/*
 * Runnable that downloads the text at moreAppsBaseUrl followed by youtubeListFile, joins its lines
 * and stores the result in AppState.youtubeUrl. It blocks on network I/O, so it has to run off the
 * main thread. On the main thread Android throws NetworkOnMainThreadException, which the catch
 * below only logs.
 */
package app.anim;

import android.util.Log;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteJsonFetcher implements Runnable {
    public final MainActivity activity;

    public RemoteJsonFetcher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        try {
            MainActivity mainActivity = this.activity;
            URL url = new URL(Intrinsics.stringPlus(mainActivity.moreAppsBaseUrl, mainActivity.youtubeListFile));
            Log.d("MainActivity", "url: " + mainActivity.moreAppsBaseUrl + mainActivity.youtubeListFile);
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Lines are appended with no separator, so a body of the two lines "{" and "}" is
                // stored as "{}".
                sb.append(readLine);
            }
            String sb2 = sb.toString();
            androidx.activity.AppState.youtubeUrl = sb2;
            Log.d("MainActivity", Intrinsics.stringPlus("run: ", sb2));
        } catch (Exception e) {
            Log.d("AD_JSON", Intrinsics.stringPlus("json error: ", e));
        }
    }
}
