/*
 * Handles back-button clicks for two screens from one listener, with the stored type picking the
 * branch on each click. Type 0 silences the number balancing screen's player, plays the click
 * through it and leaves. Any other type bounces the tapped view, leaves the dino game and then
 * plays the click through that game's player. Each branch reads the player field from the activity
 * at click time, so the player must be set before the first click.
 */
package app.jalvafen.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

import base.BaseActivity;
import app.media.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by three screens. The type chooses the behaviour, and the owner must
 * be the matching activity, or the cast throws ClassCastException.
 */
public final class BackClickHandler implements View.OnClickListener {
    public final int type;
    public final BaseActivity owner;

    public BackClickHandler(BaseActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // 0 is the number balancing back button, and any other value is the dino game back
        // button. (The question-set character tap is hint.HintClickListener's type 1.)
        switch (type) {
            case 0: {
                // A null owner casts without error, so the null check on the next line is what
                // stops a null owner.
                JalvaFenActivity activity = (JalvaFenActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SoundPlayer player = activity.myMediaPlayer;
                if (player == null) {
                    // An unset player throws UninitializedPropertyAccessException here, and the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                    throw null;
                }
                // Stops whatever is playing before the click sound starts, so the two do not
                // overlap.
                player.stop();
                // The field is read and checked again before each use.
                player = activity.myMediaPlayer;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                    throw null;
                }
                player.play(R.raw.click);
                // The click was started before the screen is left, so it is heard while the back
                // press runs.
                activity.onBackPressed();
                return;
            }
            default: {
                MathWakaDinoActivity activity = (MathWakaDinoActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The clicked view must be non-null, because the bounce is started on it.
                Intrinsics.checkNotNullExpressionValue(v, "v");
                // bounce_low is loaded again on every click, and its duration is overridden just
                // below.
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
                // A 100 ms bounce keeps the feedback short, because the screen is left right after
                // it.
                animation.setDuration(100L);
                v.startAnimation(animation);
                // Back is triggered before the click sound plays, and the sound still goes through
                // this activity's player.
                activity.onBackPressed();
                SoundPlayer player = activity.mediaPlayer;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                player.play(R.raw.click);

            }
        }
    }
};
