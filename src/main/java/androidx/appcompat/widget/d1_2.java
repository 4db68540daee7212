/*
 * Runs one of two delayed game steps chosen by kind. Kind 2 swaps the addition lab's still
 * pictures for the drinking animation and schedules what follows. Kind 4 ends a whack-a-dino round
 * with balloons. Both read the owner's binding, player and handler at run time, so they act on the
 * state the activity holds then. Any other kind does nothing.
 */
package androidx.appcompat.widget;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

import app.databinding.LabAdditionBinding;
import app.lab.animation.BalloonAnimatorListener;
import app.lab.animation.LabStepRunnable;

/**
 * R8's merged lambda Runnable; the kind picks the body. Kind 2 (app.lab.animation.
 * LabAnimationListener): in the addition lab the dino that ran in drinks from the jar, as in the
 * subtraction lab's LabSubAnimationListener; when it has drunk, BalloonAnimatorListener claps and
 * starts the balloons. Kind 4 (app.animation.DinoClickListener): the whack-a-dino's last question
 * is done, so the dinos stop and the balloons rise. Kind 1 is posted by the home screen 4 s after
 * it starts; what it did there is not told by its caller, so it does nothing.
 */
public final class d1_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public d1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // For kind 2 the owner must be a LabAddActivity, and for kind 4 a
                // MathWakaDinoActivity, or the cast throws.
                LabAddActivity activity = (LabAddActivity) owner;
                LabAdditionBinding binding = activity.binding;
                // The bob, jar and still dino are made INVISIBLE rather than GONE. They keep their
                // space, so the layout does not shift when the animation view appears.
                binding.bob.setVisibility(View.INVISIBLE);
                binding.jar.setVisibility(View.INVISIBLE);
                binding.dino.setVisibility(View.INVISIBLE);
                binding.dinoLottie.setVisibility(View.VISIBLE);
                binding.dinoLottie.playAnimation();
                // While the screen is paused only the drinking sound is skipped. The animation and
                // the follow-up steps still run.
                if (!activity.isPaused) {
                    activity.mediaPlayer.play(R.raw.drinking);
                }
                // A kind-5 LabStepRunnable is posted 2500 ms later on the activity's handler. Its
                // timing is fixed and does not depend on when the animation ends.
                activity.handler.postDelayed(new LabStepRunnable(activity, 5), 2500L);
                // BalloonAnimatorListener is attached to the same animation view that just started
                // playing, so it receives this playback's events.
                binding.dinoLottie.addAnimatorListener(new BalloonAnimatorListener(activity));
                break;
            }
            case 4: {
                MathWakaDinoActivity activity = (MathWakaDinoActivity) owner;
                // The balloons are stopped first. The container is shown and balloonAnimation
                // started only when balloonAnimation reports ready. Otherwise the container keeps
                // its visibility and nothing starts.
                activity.stopBalloons();
                if (activity.balloonAnimation.isReady()) {
                    activity.binding.balloonContainer.setVisibility(View.VISIBLE);
                    activity.balloonAnimation.start(2);
                }
                break;
            }
        }
    }
}
