/*
 * Handles the back button: plays a short bounce on it, navigates back through the activity, then
 * plays the click sound.
 */
package snake.game.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final GameActivity activity;

    public ExitClickListener(
        GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View imageView = this.activity.binding.back;
        Animation anim = AnimationUtils.loadAnimation(this.activity, R.anim.bounce_low);
        // The 100 ms duration replaces whatever the bounce_low resource sets.
        anim.setDuration(100);
        imageView.startAnimation(anim);
        this.activity.onBackPressed();
        // Stopping before play cuts off any sound still playing.
        this.activity.player.stop();
        this.activity.player.play(R.raw.click);
    }
}
