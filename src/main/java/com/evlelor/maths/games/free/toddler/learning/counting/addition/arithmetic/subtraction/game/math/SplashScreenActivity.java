/*
 * Shows a splash screen that plays a Lottie animation and then opens MainActivity. onCreate
 * inflates the layout, checks that each required view exists, reads the sound setting into
 * AppState.soundOn and starts the animation. Two delayed callbacks on the shared handler can open
 * MainActivity: a 10-second fallback, and a 500 ms delay after the animation ends. onBackPressed,
 * onStop and onDestroy clear every pending handler callback and set isDismissed, so leaving the
 * screen before either delay runs means MainActivity is not opened from here.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import base.BaseActivity;

import app.anim.SplashAnimatorListener;

import binding.ActivitySplashScreenBinding;

import app.media.ActivityTracker;
import app.media.RemoteConfigLoader;
import app.media.SoundPlayer;
import app.media.SystemUiKt;

public final class SplashScreenActivity extends BaseActivity {

    public SoundPlayer myMediaPlayer;

    public ActivitySplashScreenBinding splashScreenBinding;

    public static final int DEFAULT_VALUE = 0;
    public boolean isDismissed = false;
    public boolean isPaused = false;
    public boolean isReady = false;
    public boolean isSoundPlayed = false;

    public final Handler handler;

    /**
     * Looper.myLooper() gives the looper of the thread that builds the activity, so every posted
     * callback runs on that thread.
     */
    public SplashScreenActivity() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView adds any content, which
        // is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // The view is inflated with no parent and not attached, and it becomes the content view
        // once the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_splash_screen, null, false);
        ImageView logo = (ImageView) AppState.findView(view, R.id.logo);
        // A missing view stops startup with a NullPointerException that names the resource ID; the
        // same check follows for each of the three views.
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.logo)));
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) AppState.findView(view, R.id.lottieAnimationView);
        if (lottieAnimationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.lottieAnimationView)));
        }
        TextView version = (TextView) AppState.findView(view, R.id.version);
        if (version == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.version)));
        }
        // The cast assumes the layout's root element is a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        splashScreenBinding = new ActivitySplashScreenBinding(root, logo, lottieAnimationView, version);
        setContentView(root);

        ActivityTracker.track(this);


        // Any exception from building the remote config loader is ignored, so the splash still
        // runs without it.
        try {
            new RemoteConfigLoader(this);
        } catch (Exception e) {
        }

        myMediaPlayer = SoundPlayer.getInstance(this);
        // If "key_sound" has never been saved, sound defaults to on.
        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.BrainApp),
                Context.MODE_PRIVATE);
        sharedPref.edit();
        // App-wide sound switch
        AppState.soundOn = sharedPref.getBoolean("key_sound", true);


        splashScreenBinding.version.setText("v2.3");
        // Fall back to the main screen if the animation never ends
        handler.postDelayed(() -> openMainActivity(), 10000);

        splashScreenBinding.lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Main opens 500 ms after the animation ends, while isDismissed is set at once.
                // Clearing callbacks within that window leaves isReady false and Main unopened.
                handler.postDelayed(() -> {
                    isReady = true;
                    openMainActivity();
                }, 500);
                isDismissed = true;
                splashScreenBinding.lottieAnimationView.cancelAnimation();
                myMediaPlayer.stop();
            }
        });


        splashScreenBinding.lottieAnimationView.playAnimation();
        // A failure while attaching the progress listener is ignored, and the animation already
        // started above keeps playing.
        try {
            splashScreenBinding.lottieAnimationView.addAnimatorUpdateListener(new SplashAnimatorListener(this));
        } catch (Exception e) {
        }

    }

    /**
     * Either the fallback or the animation-end callback calls this. Passing 0 for both transition
     * resources turns off the enter and exit animations.
     */
    public final void openMainActivity() {
        splashScreenBinding.lottieAnimationView.cancelAnimation();
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(DEFAULT_VALUE, DEFAULT_VALUE);
    }

    @Override
    public final void onBackPressed() {
        // The superclass call closes the screen, and clearing the handler afterwards drops any
        // pending callback that would still open MainActivity.
        super.onBackPressed();
        myMediaPlayer.stop();
        handler.removeCallbacksAndMessages(null);
        isDismissed = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        isDismissed = true;

    }


    @Override
    public final void onPause() {
        // The sound stops whenever the screen loses the foreground, and isPaused records that this
        // has happened.
        super.onPause();
        isPaused = true;
        myMediaPlayer.stop();
    }


    @Override
    public final void onResume() {
        super.onResume();
        SystemUiKt.hideSystemUi(this);

    }


    @Override
    public final void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
        isDismissed = true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system bars are hidden again on each focus change, as well as in onResume.
        SystemUiKt.hideSystemUi(this);

    }
}
