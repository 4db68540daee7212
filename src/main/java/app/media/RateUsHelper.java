/*
 * Opens store pages from any Context through the static RateActions instance. rateApp records a
 * rate-us flag in the shared AppPrefs and opens this app's market details page, and
 * openDeveloperPage opens a developer page. Both look among the activities that can view the URI
 * for one whose package is com.android.vending and pin the intent to it. Only openDeveloperPage
 * falls back to a plain web intent when no such activity is found, and every exception in either
 * method is caught and dropped.
 */
package app.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.activity.AppState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RateUsHelper {
    /**
     * Created lazily by rateApp from the first context it receives, then shared by later calls.
     */
    public static AppPrefs prefs;

    public static final RateActions helper = new RateActions();

    public static final class RateActions {
        public final void rateApp(Context context) {
            try {
                AppPrefs appPrefs = prefs;
                if (appPrefs == null) {
                    prefs = new AppPrefs(context);
                }
                AppPrefs ratePrefs = prefs;
                // The flag is written before any store lookup, so it is stored even when no
                // matching handler exists or the launch throws.
                ratePrefs.prefsEditor.putInt("pref_key_rateus", 1);
                ratePrefs.prefsEditor.apply();
                String packageName = context.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName)));
                List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 0);
                for (final ResolveInfo storeApp : handlers) {
                    if (Intrinsics.areEqual(storeApp.activityInfo.applicationInfo.packageName, "com.android.vending")) {
                        ComponentName cn = new ComponentName(storeApp.activityInfo.applicationInfo.packageName, storeApp.activityInfo.name);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Setting the component sends the intent to this one activity instead of
                        // letting the system choose among handlers.
                        intent.setComponent(cn);
                        context.startActivity(intent);
                        break;
                    }
                }

            } catch (Exception e) {

            }

        }

        public final void openDeveloperPage(Context context) {
            try {
                // An empty AppState.developerPage is replaced with a fixed URL and written back, so later calls
                // reuse it.
                if (Intrinsics.areEqual(AppState.developerPage, "")) {
                    AppState.developerPage = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
                }

                Intent ach = new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.developerPage));
                // NEW_TASK lets startActivity work when the given context is not an Activity.
                ach.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ach.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                List<ResolveInfo> ot = context.getPackageManager()
                        .queryIntentActivities(ach, 0);
                boolean flag = false;
                for (final ResolveInfo otherApps : ot) {
                    if (Intrinsics.areEqual(otherApps.activityInfo.applicationInfo.packageName, "com.android.vending")) {
                        ComponentName cn = new ComponentName(otherApps.activityInfo.applicationInfo.packageName, otherApps.activityInfo.name);
                        // rateIntent2 is the same object as ach, so these flags are added on top
                        // of the NEW_TASK flag set above.
                        final Intent rateIntent2 = ach;
                        rateIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        rateIntent2.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        rateIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        rateIntent2.setComponent(cn);
                        context.startActivity(rateIntent2);
                        flag = true;
                        break;
                    }
                }

                if (!flag) {
                    Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Checking resolveActivity first means nothing is started, rather than an
                    // exception being thrown, when no app can view the web URL.
                    if (i2.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(i2);
                    }
                }
            }
            catch (Exception e){

            }
            }
    }

}
