package androidx.appcompat.widget;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

/**
 * R8's merged lambda Runnable; the kind picks the body. Kind 4 (app.animation.DinoClickListener):
 * the whack-a-dino's last question is done, so the dinos stop and the balloons rise.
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
            case 4: {
                MathWakaDinoActivity activity = (MathWakaDinoActivity) owner;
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
