/*
 * Runs one of several delayed bodies chosen by kind; owner carries what that body needs and is
 * cast to its screen type. For kind 3 the balloons show only if their animation is ready;
 * otherwise the run does nothing and is not retried. Any other kind does nothing.
 */
package navigation;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity;

/**
 * R8's merged lambda Runnable; the kind picks the body. Kind 3 (count the dots, after the right
 * count): the game is done and its balloons rise.
 */
public final class DelayedNavigation implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedNavigation(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                CountDotsActivity activity = (CountDotsActivity) owner;
                if (activity.balloonAnimation.isReady()) {
                    activity.binding.balloonContainer.setVisibility(View.VISIBLE);
                    activity.balloonAnimation.start(2);
                }
                break;
            }
        }
    }
}
