/*
 * Sets up Firebase Remote Config in the constructor. It takes the Remote Config instance from the
 * default Firebase app, applies settings with a one-hour interval, and loads in-app defaults from
 * the remote_config_defaults XML resource. It then starts a fetch whose completion goes to a
 * RemoteConfigListener. The settings, defaults and fetch steps each run as tasks, and the
 * constructor returns without waiting for them. The context must be an Activity, because the
 * completion listener is attached with that Activity as its scope.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import c2.l_2;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import e8.f_2;

import h3.m_2;
import h3.o_2;
import h3.p_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class RemoteConfigLoader {
    public final Context context;
    public final String configName;
    public FirebaseRemoteConfig remoteConfig;

    public RemoteConfigLoader(Context context) {
        this.context = context;
        this.configName = "FirebaseConfig";

        // Only pick up the remote config when a Firebase app has been initialized
        ArrayList<Object> apps;
        // The app list is copied inside the synchronized block. remoteConfig is assigned only when
        // at least one app is registered; otherwise it stays null.
        synchronized (FirebaseApp.j) {
            apps = new ArrayList<>(FirebaseApp.l.values());
        }
        if (!apps.isEmpty()) {
            remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).c();
        }

        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        configSettings.a = 3600L; // 1 hour interval
        FirebaseRemoteConfigSettings configSettingsObj = new FirebaseRemoteConfigSettings(configSettings);

        FirebaseRemoteConfig finalRemoteConfig = remoteConfig;
        // Tasks.call runs the settings callable on the given executor, and its result is not
        // awaited.
        Tasks.call(finalRemoteConfig.c, new l_2(finalRemoteConfig, configSettingsObj, 1));

        HashMap<String, Object> defaultsFromXml = new HashMap<>();
        try {
            Context configContext = finalRemoteConfig.a;
            Resources resources = configContext.getResources();
            // Without resources the map stays empty, and an empty defaults container is still
            // built below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser parser = resources.getXml(R.xml.remote_config_defaults);
                String tagName = null;
                String key = null;
                String value = null;
                // The pull-parser event codes used here are 1 END_DOCUMENT, which ends the loop, 2
                // START_TAG, 3 END_TAG and 4 TEXT.
                for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                    if (eventType == 2) {
                        tagName = parser.getName();
                    } else if (eventType == 3) {
                        // A pair is stored only when the closing entry tag is reached, so an entry
                        // element holding key k and value v maps k to v. A repeated key overwrites
                        // the earlier value, and an entry missing either part is logged and
                        // dropped.
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaultsFromXml.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag name on every end tag makes whitespace text between
                        // elements be ignored instead of being read as a key or value.
                        tagName = null;
                    } else if (eventType == 4) {
                        if (tagName != null) {
                            if (tagName.equals("key")) {
                                key = parser.getText();
                            } else if (tagName.equals("value")) {
                                value = parser.getText();
                            } else {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    }
                }
                parser.close();
            }
        } catch (XmlPullParserException | IOException e) {
            // Pairs added before a parse error remain in the map and are still used as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ConfigContainer defaultConfigContainer = null;
        try {
            defaultConfigContainer = new ConfigContainer(new JSONObject(defaultsFromXml), ConfigContainer.f, new JSONArray(), new JSONObject());
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }

        // If the defaults could not be turned into a container, no defaults are stored.
        if (defaultConfigContainer != null) {
            finalRemoteConfig.f.c(defaultConfigContainer).onSuccessTask(o_2.r);
        } else {
            Tasks.forResult(null);
        }

        FirebaseRemoteConfig config = remoteConfig;
        ConfigFetchHandler fetchHandler = config.g;
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.i_3);
        // The stored minimum fetch interval read just above is passed into the fetch step, and the
        // chain ends with the completion listener bound to the Activity.
        fetchHandler.e.b().continueWithTask(fetchHandler.c, new f_2(fetchHandler, minimumFetchInterval)).onSuccessTask(m_2.t).onSuccessTask(config.c, new p_2(config)).addOnCompleteListener((Activity) context, new RemoteConfigListener(this, 3));

    }

}
