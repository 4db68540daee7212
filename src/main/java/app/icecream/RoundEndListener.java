/*
 * Decides what follows when the animator it listens to ends. It cancels the activity's
 * iceCreamLottie and then reads the shared randomList. While the list has entries, the activity's
 * startRound is called. Once the list is empty, roundIndex advances and either a fresh round is
 * set up and started or the balloon view is shown. Start, cancel and repeat events are only
 * null-checked.
 */
package app.icecream;

import android.animation.Animator;
import android.util.Log;

import app.databinding.ActivityIceCreamBinding;
import app.media.SoundPlayer;
import balloon.BalloonAnimationView;
import constants.GameConstants;
import base.Logger;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class RoundEndListener implements Animator.AnimatorListener {
    public final MathIceCreamMatchActivity activity;

    public RoundEndListener(MathIceCreamMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    // Continues with the next question, the next round, or after two rounds the balloon celebration
    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ActivityIceCreamBinding activityBinding2 = this.activity.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The Lottie animation is cancelled first on every path, so it is not left running into
        // whatever comes next.
        activityBinding2.iceCreamLottie.cancelAnimation();
        Log.e("Lottie", "Called");
        ArrayList<Integer> arrayList = this.activity.randomList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("randomList");
            throw null;
        } else if (arrayList.isEmpty()) {
            MathIceCreamMatchActivity activity = this.activity;
            // roundIndex is incremented even when the balloon path is taken. Example: 0 becomes 1,
            // which is below 2, so a new round starts; 1 becomes 2, so the celebration branch runs
            // instead.
            int nextRound = activity.roundIndex + 1;
            activity.roundIndex = nextRound;
            if (nextRound < 2) {
                // prepareNextRound, resetViews, the shuffle and startGame run in this order, and
                // the entry sound is taken from the shuffled list before startGame.
                activity.prepareNextRound();
                this.activity.resetViews();
                ArrayList<Integer> arrayList2 = this.activity.listEnter;
                if (arrayList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listEnter");
                    throw null;
                }
                // listEnter is shuffled even while paused. Only index 0 is played, so each new
                // round may open with a different sound.
                Collections.shuffle(arrayList2);
                if (!this.activity.paused) {
                    SoundPlayer soundPlayer = this.activity.mediaPlayer;
                    if (soundPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    }
                    ArrayList<Integer> arrayList3 = this.activity.listEnter;
                    if (arrayList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listEnter");
                        throw null;
                    }
                    Integer firstSound = arrayList3.get(0);
                    Intrinsics.checkNotNullExpressionValue(firstSound, "listEnter[0]");
                    soundPlayer.play(firstSound.intValue());
                }
                this.activity.startGame();
                return;
            }
            BalloonAnimationView balloonAnimationView = this.activity.balloonAnimation;
            if (balloonAnimationView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("balloonAnimation");
                throw null;
            } else if (balloonAnimationView.isReady()) {
                Logger.log(GameConstants.BALLOON_WIDTH, "TempData.BALLOON_WIDTH: ", "dsds");
                ActivityIceCreamBinding activityBinding22 = this.activity.binding;
                if (activityBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The balloon view is made visible before start, so the frames are drawn on
                // screen.
                activityBinding22.balloonView.setVisibility(0);
                BalloonAnimationView balloonAnimationView2 = this.activity.balloonAnimation;
                if (balloonAnimationView2 != null) {
                    balloonAnimationView2.start(1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("balloonAnimation");
                    throw null;
                }
            }
        } else {
            // A non-empty randomList leaves roundIndex unchanged and hands control to startRound.
            MathIceCreamMatchActivity.startRound(this.activity);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
