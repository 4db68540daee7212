/*
 * Click handler for a dialog button: it animates the tapped view, stops and replays the pop sound
 * through the activity's player, then dismisses the dialog given at construction. myMediaPlayer
 * must be set on the activity, or an UninitializedPropertyAccessException is thrown before the
 * dialog closes.
 */
package app.anim;

import android.app.Dialog;
import android.view.View;

import app.media.SoundPlayer;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DismissClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "v");
        MainActivity this$0 = this.activity;
        Dialog quitDialog = this.dialog;
        this$0.startButtonAnimation(it);
        SoundPlayer soundPlayer = this$0.myMediaPlayer;
        if (soundPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
            throw null;
        }
        soundPlayer.stop();
        SoundPlayer soundPlayer2 = this$0.myMediaPlayer;
        if (soundPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
            throw null;
        }
        soundPlayer2.play(R.raw.pop);
        // Dismissal is the last step, so the animation and the sound are already started when the
        // dialog goes away on the same click.
        quitDialog.dismiss();
    }
}
