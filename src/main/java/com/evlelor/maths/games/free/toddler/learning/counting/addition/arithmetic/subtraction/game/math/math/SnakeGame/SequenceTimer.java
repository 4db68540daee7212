/*
 * Reads the current equation aloud and then clears it from view: over five seconds it ticks about
 * once a second, each tick playing the raw sound named by the activity's next sequence entry
 * unless the activity is paused. onFinish slides the main equation layout up by a screen height
 * and hands the animation's end to LevelAnimationListener.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import snake.game.ui.LevelAnimationListener;

public final class SequenceTimer extends CountDownTimer {

    public final GameActivity gameActivity;

    public SequenceTimer(GameActivity activity) {
        // 5000 ms with 1000 ms ticks gives room for the five entries of a plus or minus equation.
        super(5000L, 1000L);
        this.gameActivity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            if (!gameActivity.paused) {
                gameActivity.player.stop();
                int resId = gameActivity.getResources().getIdentifier(
                        gameActivity.sequence.get(gameActivity.sequenceIndex),
                        "raw",
                        gameActivity.getPackageName()
                );
                gameActivity.player.play(resId);
            }
        } catch (Exception ignored) {
            // swallow any sound-playing or identifier lookup errors
        }

        // advance the index
        if (gameActivity.sequenceIndex < gameActivity.sequence.size()) {
            gameActivity.sequenceIndex++;
        }
    }

    @Override
    public void onFinish() {
        View mainEquationLay = gameActivity.binding.mainEquationLay;
        TranslateAnimation slideUp = new TranslateAnimation(
                0, 0,
                0, -gameActivity.screenHeight
        );
        slideUp.setDuration(1500);
        mainEquationLay.startAnimation(slideUp);
        if (!gameActivity.paused) {
            gameActivity.player.play(R.raw.effect_move);
        }
        slideUp.setAnimationListener(new LevelAnimationListener(gameActivity));
    }
}
