/*
 * Handles a tap on the ice cream game's back control: it plays a click, bounces the tapped view
 * and then runs the activity's own back handling.
 */
package app.icecream;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.media.SoundPlayer;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackButtonListener implements View.OnClickListener {
    public final MathIceCreamMatchActivity activity;

    public BackButtonListener(MathIceCreamMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MathIceCreamMatchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SoundPlayer soundPlayer = activity.mediaPlayer;
        // The activity's mediaPlayer must be assigned before any tap; while it is still null, the
        // Kotlin helper throws UninitializedPropertyAccessException, so the throw after it is
        // never reached.
        if (soundPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            throw null;
        }
        soundPlayer.play(R.raw.click);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
        // The 100 ms duration replaces whatever the bounce resource declares, and onBackPressed
        // runs straight after start without waiting for the bounce to end.
        loadAnimation.setDuration(100L);
        view.startAnimation(loadAnimation);
        activity.onBackPressed();
    }
}
