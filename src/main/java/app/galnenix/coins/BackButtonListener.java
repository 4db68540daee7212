/*
 * Click handler for a back control in GalneNixActivity: it bounces the tapped view, hands the tap
 * to the activity's back handling, then plays a pop sound through the activity's shared player.
 */
package app.galnenix.coins;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity;

import app.media.SoundPlayer;

// BackButtonListener - For back button
public final class BackButtonListener implements View.OnClickListener {
    public final GalneNixActivity activity;

    public BackButtonListener(GalneNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Animation shakeAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.bounce_low);
        // The bounce is cut to 100 ms so the short feedback can start before the back handling
        // runs on the next line.
        shakeAnimation.setDuration(100L);
        v.startAnimation(shakeAnimation);
        this.activity.onBackPressed();
        SoundPlayer mediaPlayer = this.activity.myMediaPlayer;
        mediaPlayer.play(R.raw.pop);
    }
}
