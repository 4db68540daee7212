/*
 * Handler for the rate-us dialog's later button: it animates the view, replays the pop, writes
 * false under "pref_key_show_rateus" and dismisses the dialog without starting any rating flow.
 */
package app.anim;

import android.app.Dialog;
import android.view.View;

import app.media.AppPrefs;
import app.media.SoundPlayer;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import kotlin.jvm.internal.Intrinsics;

public final class RateUsLaterClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public RateUsLaterClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "v");
        MainActivity this$0 = this.activity;
        Dialog rateUsDialog = this.dialog;
        this$0.startButtonAnimation(it);
        SoundPlayer soundPlayer = this$0.myMediaPlayer;
        if (soundPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
            throw null;
        }
        // myMediaPlayer and sharedPrefUtil must both be set on the activity, or the handler throws
        // before the preference is touched.
        soundPlayer.stop();
        SoundPlayer soundPlayer2 = this$0.myMediaPlayer;
        if (soundPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
            throw null;
        }
        soundPlayer2.play(R.raw.pop);
        AppPrefs prefs = this$0.sharedPrefUtil;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtil");
            throw null;
        }
        // RateUsClickListener writes the same false value, so choosing later and choosing to rate
        // leave the flag in the same state; only the rate button goes on to rateApp.
        prefs.prefsEditor.putBoolean("pref_key_show_rateus", false);
        prefs.prefsEditor.apply();
        rateUsDialog.dismiss();
    }
}
