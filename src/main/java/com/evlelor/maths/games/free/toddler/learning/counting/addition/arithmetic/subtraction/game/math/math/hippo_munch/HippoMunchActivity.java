/*
 * Runs a game where a sum of three small numbers is shown and numbered apples spawn one per timer
 * cycle and fall through the option layer. Tapping an apple whose right edge lies over the target
 * sends it to the hippo, and its number is checked against the answer stored as the board's tag;
 * tapping it anywhere else drops it off screen. onCreate builds the views and calls startGame,
 * which starts the repeating timer and the first problem. The hippo animation's end listener then
 * either asks the next problem or, after the fifth correct answer, shows the balloons. The paused
 * flag, set by onPause and cleared by onResume, silences every game sound except the back-button
 * click.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.hippo_munch;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.GameLayoutBinding;
import app.media.ActivityTracker;
import app.media.AppPrefs;
import app.media.ScreenSizeKt;
import app.media.SoundPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import anim.FallingBubbleAnimation;
import anim.MoveEndListener;
import anim.MoveXUpdateListener;
import anim.MoveYUpdateListener;

import base.BaseActivity;

import callbacks.BalloonEndListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import manager.AdManager;
import ads.AdViewHelper;

import balloon.BalloonAnimationView;

import androidx.core.content.res.ResourcesCompat;

public class HippoMunchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Position of the next apple to spawn in numberChoices. It is not reset by newProblem, which
     * is safe because every list has 16 entries, so the index stays in 0..16.
     */
    public int choiceIndex = 0;
    public static final int DEFAULT_FLAG = 0;
    public GameLayoutBinding binding;
    /**
     * Repeating tick that spawns the apples; replaced in startGame and cancelled by showBalloons,
     * onBackPressed and onDestroy.
     */
    public ValueAnimator timer = new ValueAnimator();
    public AppPrefs settings;
    public Typeface gameFont;
    /**
     * Size and position of the template option view, captured once after layout and given to every
     * spawned apple as its size and starting point; all are 0 until that first layout pass.
     */
    public int containerHeight;
    public int containerWidth;
    public int containerLeft;
    public int containerTop;
    public int screenHeight;
    public int screenWidth;
    /**
     * Main-thread handler for the intro and reaction delays; onBackPressed clears its queue, but
     * the unlock posted by lockInput uses a separate handler.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read by the hippo's end listener to decide whether to move on; a wrong answer leaves the
     * same problem in play.
     */
    public boolean lastAnswerCorrect = false;
    /**
     * While true, taps over the target are not accepted and the apple falls away instead.
     */
    public boolean inputLocked = false;
    public Random random;
    public ArrayList<Integer> numberChoices;
    public int firstAddend;
    public int secondAddend;
    public int thirdAddend;
    public int sum;
    public boolean paused = false;
    /**
     * Correct answers so far, also shown as the progress bar value; reaching the bar's max of 5
     * ends the round.
     */
    public int correctCount ;
    public AdViewHelper bannerAd;
    public SoundPlayer soundPlayer;
    public BalloonAnimationView playView;
    public AdManager adManager;

    /**
     * Builds a new problem and shows it large in the centre for 3 seconds before it moves to the
     * small board. Input stays locked for 3100 ms, just past the 3000 ms swap, so no apple can be
     * fed while the question is still on show.
     */
    public final void newProblem() {
        lockInput(3100);
        random = new Random();
        // Each addend is 1..8, so the sum is 3..24; for example 4, 7 and 2 give 13.
        firstAddend = random.nextInt(8) + 1;
        secondAddend = random.nextInt(8) + 1;
        thirdAddend = random.nextInt(8) + 1;
        sum = firstAddend + secondAddend + thirdAddend;
        random = new Random();
        numberChoices = new ArrayList<>();
        numberChoices.clear();

        // The list always ends with 16 entries: the sum once here, then three per pass over five
        // passes. At least 6 entries are the sum, and the random ones (1..26) can match it too, so
        // the answer keeps coming round.
        numberChoices.add(sum);
        for (int i = 0; i < 5; i++) {
            // Add a random number
            numberChoices.add(random.nextInt(26) + 1);
            // Add correct answer
            numberChoices.add(sum);
            // Add another random number
            numberChoices.add(random.nextInt(26) + 1);
        }

        // Shuffled so the correct apples arrive at unpredictable points in the spawn order.
        Collections.shuffle(numberChoices);
        // Set the questions
        binding.board.setText(String.valueOf(firstAddend) + " + " + String.valueOf(secondAddend) + " + " + String.valueOf(thirdAddend));
        binding.board.setTypeface(gameFont);
        // The tag holds the answer as text, so onClick can compare it directly with an apple's
        // label, for example "13" with "13".
        binding.board.setTag(String.valueOf(sum));
        binding.board.setVisibility(View.INVISIBLE);

        // Show the question in the center
        binding.bigBoard.setText(String.valueOf(firstAddend) + " + " +
                String.valueOf(secondAddend) + " + " + String.valueOf(thirdAddend));
        binding.bigBoard.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.BounceInUp).duration(1000).playOn(binding.bigBoard);

        // After 3 seconds, hide the big centred question and show the small board in its place.
        handler.postDelayed(new Runnable() {
            public void run() { runOnUiThread(new Runnable() {
                public void run() {
                    binding.board.setVisibility(View.VISIBLE);
                    binding.bigBoard.clearAnimation();
                    binding.bigBoard.setVisibility(View.INVISIBLE);
                }
            });
            }}, 3000); // Show in center for 3 seconds

    }

    @Override
    public void onClick(View view) {
        AnimatorSet animatorSet;
        // An option only counts when its right edge is over the target
        TextView tv_option = (TextView) view;
        float xS = binding.target.getX();
        float xE = binding.target.getX() + binding.target.getWidth();
        float opX = tv_option.getX() + tv_option.getWidth();
        // Printing all coordinates
        Log.e("CLICK_CHECK", "xS=" + xS + ":: xE=" + xE + ":: opX = " + opX);
        // Disabled at once so repeated taps on the same apple are ignored; after a hit it is
        // enabled again only by the hippo's end listener, and after a miss it stays disabled.
        tv_option.setEnabled(false);

        if (opX > xS && opX < xE && !inputLocked) {
            binding.handBtn.clearAnimation();
            binding.handBtn.setVisibility(View.GONE);
            // Destination near the hippo, scaled from the screen size: for a 1080 x 1920 screen it
            // is x 490 and y 834.
            int path1 = (int) (screenWidth / 2.2f);
            int path2 = (int) (screenHeight / 2.3f);
            ValueAnimator yAnimator = ValueAnimator.ofFloat(new float[]{(float) tv_option.getX(), (float) path1});
            yAnimator.addUpdateListener(new MoveXUpdateListener(tv_option));
            ValueAnimator yAnimator2 = ValueAnimator.ofFloat(new float[]{(float) tv_option.getY(), (float) path2});
            yAnimator2.addUpdateListener(new MoveYUpdateListener(tv_option));
            yAnimator.setDuration(500);
            yAnimator2.setDuration(500);
            // Both axes shrink to half over the same 500 ms as the move, so the apple appears to
            // go into the mouth.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(tv_option, "scaleY", 1.0f, 0.5f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(tv_option, "scaleX", 1.0f, 0.5f);
            scaleXAnimator.setDuration(500);
            scaleYAnimator.setDuration(500);
            animatorSet = new AnimatorSet();
            animatorSet.play(yAnimator).with(yAnimator2).with(scaleYAnimator).with(scaleXAnimator);
            animatorSet.start();
            animatorSet.addListener(new MoveEndListener(this, tv_option));
            // Covers the 500 ms flight plus the hippo's delayed reaction, so another apple cannot
            // be fed in the meantime.
            lockInput(2500);
            // Correctness is decided only by the apple's label equalling the board tag; the
            // number's position in the list does not matter.
            if (tv_option.getText().toString().equals(String.valueOf(binding.board.getTag()))) {
                if (!paused) {
                    soundPlayer.play(R.raw.correct);
                }
                lastAnswerCorrect = true;
                correctCount++;
                showReaction("correct", tv_option);
                binding.progressBar.setProgress(correctCount);
            } else {
                lastAnswerCorrect = false;
                showReaction("wrong", tv_option);
            }
        } else {
            // A miss marks the apple and cancels its view animation before the drop.
            view.setTag("clicked");
            view.clearAnimation();
            ViewPropertyAnimator animate = view.animate();
            float f = this.screenHeight;
            // Moves the apple down by 1.5 screen heights (1500 px on a 1000 px screen) while
            // accelerating, which takes it fully out of view.
            animate.translationY(f / 2.0f + f).setInterpolator(new AccelerateInterpolator()).setDuration(800);
            if (!paused) {
                soundPlayer.play(R.raw.water_drop);
               }
        }

    }
    /**
     * Locks input for a given duration to prevent rapid or multiple inputs.
     */
    public final void lockInput(long durationMs) {
        inputLocked = true;
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            public void run() {
                inputLocked = false;
            }
        }, durationMs);
    }
    /**
     * Chooses the happy or sad hippo animation, plays it after a 1 second delay, and installs the
     * listener that moves the game on. Any result other than "correct" or "wrong" only installs
     * the listener.
     */
    public final void showReaction(String result, TextView optionView) {
        TextView textView = optionView;
        if (result.equals("correct")) {
            binding.hippoLottie.setAnimation("happy_hippo.json");
            // With one repeat the happy animation plays twice; the sad branch does not set the
            // count, so it keeps whatever value was last set.
            binding.hippoLottie.setRepeatCount(1);
            binding.hippoLottie.clearAnimation();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.hippoLottie.setVisibility(View.VISIBLE);
                    binding.hippoLottie.playAnimation();
                    if (!paused) {
                        soundPlayer.play(R.raw.happy_hippo);
                    }
                }
            }, 1000L);
        } else {
            if (result.equals("wrong")) {
                binding.hippoLottie.setAnimation("sad_hippo.json");
                binding.hippoLottie.clearAnimation();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.hippoLottie.setVisibility(View.VISIBLE);
                        binding.hippoLottie.playAnimation();
                        if (!paused) {
                            soundPlayer.play(R.raw.uh_oh);
                        }
                    }
                }, 1000L);
            }
        }
        binding.hippoLottie.clearAnimation();
        // One end listener at a time: the one for this answer.
        binding.hippoLottie.removeAllAnimatorListeners();
        // The end listener closes over the fed apple, so it can enable that apple again once the
        // hippo has finished.
        binding.hippoLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.hippoLottie.setVisibility(View.INVISIBLE);
                binding.hippo.setVisibility(View.VISIBLE);
                textView.setEnabled(true);
                // Only a correct answer moves on, to a new problem while the count is below the
                // max of 5, or to the balloons once it reaches it.
                if (lastAnswerCorrect) {
                    if (correctCount < binding.progressBar.getMax()) {
                        newProblem();
                    } else {
                        showBalloons();
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Cuts off the previous sound so the munch starts cleanly, and swaps the still
                // hippo for the animated one.
                soundPlayer.stop();
                if (!paused) {
                    soundPlayer.play(R.raw.eat_munch);
                }
                binding.hippo.setVisibility(View.INVISIBLE);
            }
        });
    }

    /** After the last right answer: no more apples, then the balloons and the result dialog. */
    public final void showBalloons() {
        // Stopping the timer ends apple spawning; hiding the layer also hides any apples still
        // falling.
        timer.cancel();
        binding.optionLay.setVisibility(View.INVISIBLE);
        // If the balloon view is not ready, nothing further is shown here.
        if (playView.isReady()) {
            binding.balloonContainer.setVisibility(View.VISIBLE);
            playView.start(2);
        }
    }

    /**
     * Builds the error raised when a required view is absent from the inflated layout, naming the
     * view by its resource name.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_hippo_munch, null, false);
        FrameLayout adViewTop = (FrameLayout) AppState.findView(root, R.id.adViewTop);
        if (adViewTop == null) {
            throw missingView(root, R.id.adViewTop);
        }
        ImageView back = (ImageView) AppState.findView(root, R.id.back);
        if (back == null) {
            throw missingView(root, R.id.back);
        }
        RelativeLayout balloonContainer = (RelativeLayout) AppState.findView(root, R.id.balloonContainer);
        if (balloonContainer == null) {
            throw missingView(root, R.id.balloonContainer);
        }
        ImageView bgWater = (ImageView) AppState.findView(root, R.id.bgWater);
        if (bgWater == null) {
            throw missingView(root, R.id.bgWater);
        }
        ImageView bgWater2 = (ImageView) AppState.findView(root, R.id.bgWater2);
        if (bgWater2 == null) {
            throw missingView(root, R.id.bgWater2);
        }
        TextView bigBoard = (TextView) AppState.findView(root, R.id.big_board);
        if (bigBoard == null) {
            throw missingView(root, R.id.big_board);
        }
        TextView board = (TextView) AppState.findView(root, R.id.board);
        if (board == null) {
            throw missingView(root, R.id.board);
        }
        ImageView handBtn = (ImageView) AppState.findView(root, R.id.handBtn);
        if (handBtn == null) {
            throw missingView(root, R.id.handBtn);
        }
        ImageView hippo = (ImageView) AppState.findView(root, R.id.hippo);
        if (hippo == null) {
            throw missingView(root, R.id.hippo);
        }
        ImageView hippoBody = (ImageView) AppState.findView(root, R.id.hippoBody);
        if (hippoBody == null) {
            throw missingView(root, R.id.hippoBody);
        }
        LottieAnimationView hippoLottie = (LottieAnimationView) AppState.findView(root, R.id.hippoLottie);
        if (hippoLottie == null) {
            throw missingView(root, R.id.hippoLottie);
        }
        TextView option = (TextView) AppState.findView(root, R.id.option);
        if (option == null) {
            throw missingView(root, R.id.option);
        }
        ConstraintLayout optionLay = (ConstraintLayout) AppState.findView(root, R.id.optionLay);
        if (optionLay == null) {
            throw missingView(root, R.id.optionLay);
        }
        ProgressBar progressBar = (ProgressBar) AppState.findView(root, R.id.progressBar);
        if (progressBar == null) {
            throw missingView(root, R.id.progressBar);
        }
        ImageView target = (ImageView) AppState.findView(root, R.id.target);
        if (target == null) {
            throw missingView(root, R.id.target);
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new GameLayoutBinding(rootLayout, adViewTop, back, balloonContainer, bgWater, bgWater2,
                bigBoard, board, handBtn, hippo, hippoBody, hippoLottie, option, optionLay, progressBar, target);
        setContentView(rootLayout);
        ActivityTracker.track(this);
        settings = new AppPrefs(this);
        screenWidth = ScreenSizeKt.getScreenWidth(this);
        screenHeight = ScreenSizeKt.getScreenHeight(this);
        gameFont = ResourcesCompat.getFont(this, R.font.dinosaur);
        soundPlayer =  new SoundPlayer(this);
        adManager = new AdManager(this);
        Animation move_fish = AnimationUtils.loadAnimation(this, R.anim.move_fish);
        binding.bgWater.startAnimation(move_fish);
        Animation move_fish2 = AnimationUtils.loadAnimation(this, R.anim.move_fish2);
        binding.bgWater2.startAnimation(move_fish2);
        Animation zoom_out_in_low = AnimationUtils.loadAnimation(this, R.anim.zoom_out_in_low);
        binding.hippoBody.startAnimation(zoom_out_in_low);
        // The pulsing hand stays until the first accepted tap hides it.
        binding.handBtn.setVisibility(View.VISIBLE);
        binding.handBtn.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low));
        if (!paused) {
            soundPlayer.play(R.raw.hippo_looks_hungry);
        }
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlayer.stop();
                soundPlayer.play(R.raw.click);
                onBackPressed();
            }
        });

        // Plays the spoken hint 1.7 seconds in, after the opening voice line.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (!paused) {
                    soundPlayer.play(R.raw.tap_to_feed_hippo);
                }
            }
        }, 1700);
        // Reads the template option's measured size and position after the first layout pass, then
        // removes itself so it runs only once.
        binding.option.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                containerHeight = binding.option.getHeight();
                containerWidth = binding.option.getWidth();
                containerLeft = binding.option.getLeft();
                containerTop = binding.option.getTop();
                binding.option.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Reads the target's bounds after the first layout, then unregisters itself so it runs
        // only once.
        binding.target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int options_height = binding.target.getHeight();
                int options_width = binding.target.getWidth();
                int options_x = binding.target.getLeft();
                int options_y = binding.target.getTop();
                int options_bottom = binding.target.getBottom();
                int options_right = binding.target.getRight();

                binding.target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        startGame();
        Context applicationContext = getApplicationContext();
        playView = new BalloonAnimationView(applicationContext);
        // -1 is MATCH_PARENT, so the balloon view fills its container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        playView.setLayoutParams(layoutParams);
        binding.balloonContainer.addView(playView);
        playView.endListener = new BalloonEndListener(this, 110);
        bannerAd = new AdViewHelper(this);
        // A stored buy value of 1 hides the banner (8 is GONE); any other value shows it (0 is
        // VISIBLE) and attaches the ad.
        if (settings.getBuy() == 1) {
            binding.adViewTop.setVisibility(8);
        }else {
            binding.adViewTop.setVisibility(0);
            bannerAd.attach(binding.adViewTop);
        }
    }

    /**
     * Resets the score and the bar (max 5), starts an endlessly repeating timer and asks the first
     * problem. The timer's values are unused: each repeat is just a tick that spawns one apple.
     */
    public final void startGame() {
        correctCount = 0;
        binding.progressBar.setProgress(0);
        binding.progressBar.setMax(5);
        timer = ValueAnimator.ofInt(1, 2);
        timer.setDuration(1000);
        timer.setRepeatCount(ValueAnimator.INFINITE);
        timer.start();
        newProblem();
        // The listener is added after start, which is fine because spawning uses only repeat
        // callbacks.
        timer.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }
            @Override
            public void onAnimationStart(Animator animator) {
            }
            @Override
            public void onAnimationEnd(Animator animator) {
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
                // After all 16 apples have spawned, one tick resets the index and spawns nothing,
                // then the same list starts over.
                if (choiceIndex == numberChoices.size()) {
                    choiceIndex = 0;
                } else {
                    TextView textView = new TextView(HippoMunchActivity.this);
                    textView.setBackgroundResource(R.drawable.apple);
                    textView.setTag(numberChoices.get(choiceIndex));
                    textView.setTypeface(gameFont);
                    textView.setText("" + String.valueOf(numberChoices.get(choiceIndex)));
                    textView.setTextColor(getResources().getColor(R.color.white));
                    // 17 is Gravity.CENTER, so the number sits in the middle of the apple.
                    textView.setGravity(17);
                    textView.setPadding(0, 0, 0, 0);
                    textView.setOnClickListener(HippoMunchActivity.this);
                    ConstraintLayout.LayoutParams layout = new ConstraintLayout.LayoutParams(containerWidth, containerHeight);
                    layout.height = containerHeight;
                    layout.width = containerWidth;
                    textView.setLayoutParams(layout);
                    textView.setX((float)containerLeft);
                    textView.setY((float)containerTop);
                    binding.optionLay.addView(textView);
                    textView.setTextSize(50.0f);
                    new FallingBubbleAnimation(binding.optionLay,screenWidth, screenHeight, textView);
                    choiceIndex++;
                }
                // The first tick comes after 1000 ms, and the duration is set to 2200 ms on every
                // tick after that.
                timer.setDuration(2200);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        timer.cancel();
        finish();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        overridePendingTransition(0, R.anim.slide_out_left);
        AppState.backFromGame = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Whatever ends the screen, the endless apple timer stops with it.
        timer.cancel();
    }


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards every focus change, gained or lost, to ActivityTracker.
        ActivityTracker.resume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops any sound playing and silences game sounds until onResume clears the flag.
        paused = true;
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
    }
}
