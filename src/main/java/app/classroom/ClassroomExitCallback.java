/*
 * Handles the three end-of-lesson choices from the dialog. Close defers to the activity's back
 * handling. Restart relaunches the same activity with its own intent. Next opens the snake game
 * screen by class name and then shows an interstitial if the ad helper holds one.
 */
package app.classroom;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.classrooom.MathClassroomActivity;

import ads.AdHelper;

import adsupport.AdShower;

import dialog.BridgeMathListener;

public final class ClassroomExitCallback implements BridgeMathListener {
    public final MathClassroomActivity activity;

    public ClassroomExitCallback(MathClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void close() {
        activity.onBackPressed();
    }

    @Override
    public void restart() {
        MathClassroomActivity classroom = activity;
        classroom.finish();
        // The new instance is started from the current intent, so it receives the same extras as
        // this one.
        classroom.startActivity(classroom.getIntent());
    }

    @Override
    public void next() {
        activity.finish();
        activity.startActivity(new Intent().setClassName(activity, "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity"));
        AdHelper.callback = null;
        u3.a_2 interstitialAd = AdHelper.interstitialAd;
        // Without a loaded interstitial, the switch to the next screen still happens; only the ad
        // is skipped.
        if (interstitialAd != null) {
            AdShower.show(null, interstitialAd);
        }
    }
};
