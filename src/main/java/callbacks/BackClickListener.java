/*
 * A back button that uses the shared SoundPlayer from getInstance, so stop ends only effects
 * started through that shared instance, not those of a screen's own player.
 */
package callbacks;

import android.app.Activity;
import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import app.media.SoundPlayer;

/** A screen's back button: stops the sounds, plays the click, then leaves as a back press would. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SoundPlayer player = SoundPlayer.getInstance(activity);
        player.stop();
        // The click plays on the application context, so it is not tied to the screen being left.
        player.play(R.raw.click);
        activity.onBackPressed();
    }
}
