/*
 * Drives the snake game with a loop that posts one tick to the UI thread and sleeps 500 ms, until
 * the activity is finished or its snakeView is gone. Each tick moves the snake when
 * AppState.snakeMoving allows, checks collisions against every food item, colours the score
 * markers, hides markers by the lives count and redraws the view. Reaching the score that ends a
 * round stops the snake, advances round and starts sequenceTimer.
 */
package snake.game.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.activity.AppState;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;

import snake.FoodItem;
import snake.SnakeView;

public final class GameLoopRunnable implements Runnable {
    public final GameActivity activity;

    public GameLoopRunnable(
        GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Each pass sleeps, so running this on the UI thread would block that thread; only the
        // posted tick touches views.
        while(!activity.finished){
            // The loop stops for good once snakeView is null.
            if(this.activity.snakeView == null)
                return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SnakeView snakeGame = activity.snakeView.getSnakeGame();
                    if (AppState.snakeMoving) {
                        snakeGame.snakeController.moveParts();
                    }
                    if(SnakeView.foods.size()>0) {
                        for (FoodItem foodItem : SnakeView.foods) {
                            snakeGame.snakeController.checkCollision(snakeGame, foodItem);
                        }
                    }

                    // This switch runs every 500 ms while the score stays the same, so roundActive
                    // is what stops a round from ending more than once.
                    switch (activity.snakeView.getSnakeGame().score) {
                        case 1:
                            activity.binding.markerOne.setColorFilter(Color.argb(255, 255, 0, 0));
                            activity.binding.markerOne.setAlpha(1f);
                            // Score 1 ends only round 0. Example: with round 0 and score 1, round
                            // becomes 1 and roundActive false; on the next tick the score is still
                            // 1 but roundActive is false, so nothing changes. In later rounds
                            // score 1 only lights the marker, and a round ends at score 3.
                            if(activity.roundActive.booleanValue() && activity.round == 0) {
                                activity.moveEnabled = false;
                                activity.round++;
                                activity.roundActive = Boolean.valueOf(false);
                                activity.snakeView.setEnabled(false);
                                AppState.snakeMoving = false;
                                activity.sequenceIndex = 0;
                                activity.sequenceTimer.start();
                            }
                            break;

                        case 2:
                            activity.binding.markerTwo.setColorFilter(Color.argb(255, 255, 0, 0));
                            activity.binding.markerTwo.setAlpha(1f);
                            break;
                        case 3:
                            activity.binding.markerThree.setColorFilter(Color.argb(255, 255, 0, 0));
                            activity.binding.markerThree.setAlpha(1f);
                            if(activity.roundActive.booleanValue()) {
                                activity.moveEnabled = false;
                                activity.round++;
                                activity.roundActive = Boolean.valueOf(false);
                                activity.snakeView.setEnabled(false);
                                AppState.snakeMoving = false;
                                activity.sequenceIndex = 0;
                                activity.sequenceTimer.start();
                                break;
                            }
                    }

                    // Lives 1 hides markerTwo and lives 2 hides markerOne; any other count leaves
                    // both as they are.
                    switch (activity.snakeView.getSnakeGame().lives) {
                        case 1:
                            activity.binding.markerTwo.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            activity.binding.markerOne.setVisibility(View.INVISIBLE);
                            break;
                    }

                    activity.snakeView.invalidate();
                }

            });
            try {

                // If snakeView has become null, the sleep is skipped and the next pass returns at
                // the null check.
                if(this.activity.snakeView != null) {
                    activity.snakeView.getSnakeGame();
                    Thread.sleep(500);
                }

            } catch (InterruptedException ed) {
                // An interrupt is only logged; the loop keeps running until finished is set or
                // snakeView is null.
                Log.d("TAG", "exception :" + ed.getMessage());
                ed.printStackTrace();

            }
        }
    }
}
