/*
 * Click handler for the second age option: it replays the pop sound, updates the three boxes
 * passed to it and writes 2 into the static AppState.ageGroup. myMediaPlayer must be set on the
 * activity, or an UninitializedPropertyAccessException is thrown.
 */
package app.anim;

import android.view.View;
import android.widget.CheckBox;

import app.media.SoundPlayer;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import kotlin.jvm.internal.Intrinsics;

public final class SecondOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;

    public SecondOptionClickListener(MainActivity mainActivity, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3) {
        this.activity = mainActivity;
        this.firstBox = checkBox;
        this.secondBox = checkBox2;
        this.thirdBox = checkBox3;
    }

    @Override
    public final void onClick(View view) {
        MainActivity this$0 = this.activity;
        CheckBox firstBox = this.firstBox;
        CheckBox secondBox = this.secondBox;
        CheckBox thirdBox = this.thirdBox;
        // This handler does not call startButtonAnimation; only the sound, the box states and the
        // stored value change.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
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
        firstBox.setChecked(true);
        secondBox.setChecked(false);
        thirdBox.setChecked(false);
        // FirstRunDialogClickListener reads this value when the first-run dialog is confirmed and
        // saves it through AppPrefs.setAge. Until then it lives only in the static field.
        androidx.activity.AppState.ageGroup = 2;
    }
}
