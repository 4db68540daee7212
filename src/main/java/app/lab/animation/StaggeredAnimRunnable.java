/*
 * Shows the layouts in activity.allViews1 one at a time, one second apart. Each run handles the
 * layout at index and, while index is below limit, posts a new runnable for index + 1 on the
 * activity's handler after 1000 ms. A chain started at 0 with limit 5 shows indices 0 to 4 and
 * stops when the run for 5 fails the test. Indices 0 and 1 use slideInLayout, 2 and 3 rise from
 * below with AddChildRevealListener, and 4 and above come from the right with
 * AddRevealOrNextListener.
 */
package app.lab.animation;

import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import java.util.ArrayList;

import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

/** Runnable that runs staggered slide-in animations for view groups in a list. */
public final class StaggeredAnimRunnable implements Runnable {
    /**
     * Position in allViews1 handled by this run. A negative value takes the first branch, where
     * the list lookup throws IndexOutOfBoundsException.
     */
    public final int index;
    /**
     * Exclusive end of the chain. limit must not exceed allViews1.size(), or the lookup in the
     * last run throws IndexOutOfBoundsException.
     */
    public final int limit;
    public final LabAddActivity activity;

    public StaggeredAnimRunnable(int indexArg, int limitArg, LabAddActivity activityArg) {
        this.index = indexArg;
        this.limit = limitArg;
        this.activity = activityArg;
    }

    @Override
    public final void run() {
        int index = this.index;
        int limit = this.limit;
        LabAddActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // When index reaches limit, nothing is shown and nothing is posted, which ends the chain.
        if (index < limit) {
            if (index < 1) {
                ArrayList<ConstraintLayout> arrayList = activity.allViews1;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allViews1");
                    throw null;
                } else {
                    // checkNotNullExpressionValue throws if the list holds null at this position,
                    // and its message names the element read.
                    ConstraintLayout constraintLayout = arrayList.get(index);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "allViews1[i]");
                    activity.slideInLayout(constraintLayout, index);
                    if (!activity.isPaused) {
                        SoundPlayer soundPlayer = activity.mediaPlayer;
                        if (soundPlayer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                            throw null;
                        } else {
                            // Only index 0 plays the whoosh sound. Every later index plays the
                            // click sound.
                            soundPlayer.play(R.raw.whoose);
                        }
                    }
                }
            } else {
                SoundPlayer soundPlayer2;
                if (index == 1) {
                    ArrayList<ConstraintLayout> arrayList2 = activity.allViews1;
                    if (arrayList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allViews1");
                        throw null;
                    } else {
                        ConstraintLayout constraintLayout2 = arrayList2.get(index);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "allViews1[i]");
                        activity.slideInLayout(constraintLayout2, index);
                        if (!activity.isPaused) {
                            soundPlayer2 = activity.mediaPlayer;
                            if (soundPlayer2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                                throw null;
                            } else {
                                soundPlayer2.play(R.raw.click);
                            }
                        }
                    }
                } else if (index != 2 && index != 3) {
                    ArrayList<ConstraintLayout> arrayList3 = activity.allViews1;
                    if (arrayList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allViews1");
                        throw null;
                    } else {
                        ConstraintLayout constraintLayout3 = arrayList3.get(index);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "allViews1[i]");
                        ConstraintLayout constraintLayout4 = constraintLayout3;
                        // Horizontal slide from 2000 pixels to the right back to 0 over 800 ms.
                        // The layout is made visible first so that the slide can be seen.
                        TranslateAnimation translateAnimation = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f);
                        translateAnimation.setDuration(800);
                        constraintLayout4.setVisibility(View.VISIBLE);
                        constraintLayout4.startAnimation(translateAnimation);
                        translateAnimation.setAnimationListener(new AddRevealOrNextListener(activity, index));
                        if (!activity.isPaused) {
                            soundPlayer2 = activity.mediaPlayer;
                            if (soundPlayer2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                                throw null;
                            } else {
                                soundPlayer2.play(R.raw.click);
                            }
                        }
                    }
                } else {
                    ArrayList<ConstraintLayout> arrayList4 = activity.allViews1;
                    if (arrayList4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allViews1");
                        throw null;
                    } else {
                        ConstraintLayout constraintLayout5 = arrayList4.get(index);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout5, "allViews1[i]");
                        ConstraintLayout constraintLayout6 = constraintLayout5;
                        // Vertical slide where Y goes from 2000 pixels below to 0 over 800 ms
                        // while X stays 0, so layouts 2 and 3 rise into place.
                        TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, 2000.0f, 0.0f);
                        translateAnimation2.setDuration(800);
                        constraintLayout6.setVisibility(View.VISIBLE);
                        constraintLayout6.startAnimation(translateAnimation2);
                        translateAnimation2.setAnimationListener(new AddChildRevealListener(activity, index));
                        // Sounds are skipped while the activity is paused, but the layout still
                        // moves and the chain still continues.
                        if (!activity.isPaused) {
                            soundPlayer2 = activity.mediaPlayer;
                            if (soundPlayer2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                                throw null;
                            } else {
                                soundPlayer2.play(R.raw.click);
                            }
                        }
                    }
                }
            }
            // The next run is posted after whichever branch ran, on the activity's handler.
            int i2 = index + 1;
            // Each link waits 1000 ms and the slides built here last 800 ms, so such a slide ends
            // about 200 ms before the next run. The handler field is read without a check, so a
            // null handler throws NullPointerException here.
            activity.handler.postDelayed(new StaggeredAnimRunnable(i2, limit, activity), 1000);
        }
    }
}
