/*
 * Runs one of two delayed steps chosen by kind. Kind 2 counts a bridge-math success and fades the
 * answer text. Kind 4 passes the subtraction lab to its static fillFlask step. Any other kind does
 * nothing.
 */
package androidx.appcompat.widget;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

import app.bridge.HideViewListener;

/**
 * R8's merged lambda Runnable; the kind picks the body. Kind 2 (bridge math, while the car crosses
 * a full bridge): one more success; the total fades away and the progress bar moves on. Kind 4
 * (LabSubActivity.showCompletion): the subtraction lab's jar fills one step.
 */
public final class h1_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public h1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                BridgeMathActivity activity = (BridgeMathActivity) owner;
                // The count rises as soon as the task runs, before the fade begins. Code that
                // reads successCount during the fade already sees the new total.
                activity.successCount++;
                Animation fade = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                // A fresh fade animation is loaded on each run, so runs never share listener
                // state. The end of the fade is left to HideViewListener, which gets the answer
                // view and the activity.
                fade.setAnimationListener(new HideViewListener(activity.binding.tvAns, activity));
                activity.binding.tvAns.startAnimation(fade);
                break;
            }
            case 4:
                LabSubActivity.fillFlask((LabSubActivity) owner);
                break;
        }
    }
}
