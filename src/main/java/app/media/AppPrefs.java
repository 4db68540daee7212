/*
 * Wraps one private SharedPreferences file, named by the BrainApp string resource, with typed
 * getters and setters. One editor is created in the constructor and reused by every setter, and by
 * outside code that writes through the public prefsEditor field.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

public final class AppPrefs {

    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences sharedPrefs;

    public AppPrefs(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.BrainApp), Context.MODE_PRIVATE);
        this.sharedPrefs = sharedPref;
        // Each setter calls apply, so a value is visible to reads at once and reaches disk
        // asynchronously.
        prefsEditor = sharedPref.edit();
    }

    public final int getBuy() {
        return sharedPrefs.getInt("BUY", 0);
    }

    public final int getAge() {
        // Defaults to 1 when no age has been stored.
        return sharedPrefs.getInt("pref_key_age", 1);
    }

    public final void setAge(int age) {
        prefsEditor.putInt("pref_key_age", age);
        prefsEditor.apply();
    }

    public final void setNewAppShown(final boolean shown) {
        prefsEditor.putBoolean("pref_key_isshownewapp", shown);
        prefsEditor.apply();
    }

    public final boolean isSoundEnabled() {
        return sharedPrefs.getBoolean("key_sound", true);
    }
}
