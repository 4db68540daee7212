/*
 * Handles a tap on one dino. It compares the number stored in the dino layout's tag with
 * activity.targetValue, marks the dino as tapped, and plays a tick or a wrong sound while the
 * activity is resumed. A correct tap raises activity.eggsFilled. Below three it plays a prompt and
 * returns. At three it advances the progress image through lastIndex, then either starts the next
 * round or posts a d1_2 task on the activity's handler. The counters live on the activity and are
 * changed here directly, so every dino listener shares them.
 */
package app.animation;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.d1_2;

import app.databinding.MathWakaDinoBinding;
import app.game.NextQuestionRunnable;
import app.media.SoundPlayer;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DinoClickListener implements View.OnClickListener {
    public DinoClickListener(WhackDinoModel dino, MathWakaDinoActivity activity) {
        this.dino = dino;
        this.activity = activity;
    }

    public final WhackDinoModel dino;
    public final MathWakaDinoActivity activity;
    @Override
    public final void onClick(View v) {
        WhackDinoModel dino = this.dino;
        MathWakaDinoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(dino, "$dino");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Taps count only while clickable is set and the dino is not yet tapped on this rise.
        // DinoReturnListener clears clickable when its animation ends.
        if (dino.clickable && !dino.clicked) {
            Log.e("mathDino", "clicked");
            // The tag must hold a decimal integer string: a tag of "7" gives 7. Text that is not a
            // number makes parseInt throw NumberFormatException, and a null tag fails in toString.
            int value = Integer.parseInt(dino.dinoLayout.getTag().toString());
            // clicked is set before the answer is checked, so a wrong tap also uses up this rise.
            // DinoHideListener clears it again.
            dino.clicked = true;
            SoundPlayer soundPlayer;
            int count;
            if (value == activity.targetValue) {
                dino.correct = true;
                // Child 1 of the dino layout stays hidden until DinoUpAnimationListener makes it
                // visible on the next rise.
                dino.dinoLayout.getChildAt(1).setVisibility(View.INVISIBLE);
                Log.e("mathDino", "Correct");
                if (activity.isResumed) {
                    soundPlayer = activity.mediaPlayer;
                    if (soundPlayer != null) {
                        soundPlayer.play(R.raw.correcttick);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    }
                }

                // eggsFilled is incremented before the call, so updateEggs gets the new count. At
                // 2 it becomes 3, updateEggs(3) runs, and the code falls through to the progress
                // step.
                activity.updateEggs(++ activity.eggsFilled);
                count = activity.eggsFilled;
                // Counts 1 and 2 return early after the prompt, so a question needs three correct
                // taps. Unlike the tick, this sound is not gated by isResumed.
                if (count < 3) {
                    soundPlayer = activity.mediaPlayer;
                    if (soundPlayer != null) {
                        soundPlayer.play(R.raw.one_more_time);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    }
                }

                MathWakaDinoBinding binding;
                // lastIndex is incremented before the switch. A lastIndex of 2 becomes 3 and shows
                // wm_pr_2. Values outside 0 to 5 leave the image unchanged.
                switch(++activity.lastIndex) {
                    case 0:
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.progressImage.setImageResource(R.drawable.wm_pr_0);
                        break;
                    case 1:
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.progressImage.setImageResource(R.drawable.wm_pr_0);
                        break;
                    case 2:
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.progressImage.setImageResource(R.drawable.wm_pr_1);
                        break;
                    case 3:
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.progressImage.setImageResource(R.drawable.wm_pr_2);
                        break;
                    case 4:
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.progressImage.setImageResource(R.drawable.wm_pr_3);
                        break;
                    case 5:
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.progressImage.setImageResource(R.drawable.wm_pr_4);
                }

                count = activity.questionIndex;
                // questionIndex values 0 to 3 start another round. At 3 it becomes 4 and one more
                // round starts; the next completed question then takes the else branch.
                if (count < 4) {
                    // The egg count is reset before the round intro and prepareQuestion run, so
                    // the new question starts counting from zero. In the else branch it is not
                    // reset.
                    activity.eggsFilled = 0;
                    activity.questionIndex = count + 1;
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.contentLayout.setVisibility(View.VISIBLE);
                    activity.showRoundIntro();
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.hintView.setVisibility(View.INVISIBLE);
                    activity.prepareQuestion();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // A fresh main-looper Handler is used here, not activity.handler, and
                    // NextQuestionRunnable runs 4000 ms later.
                    handler.postDelayed(new NextQuestionRunnable(activity, 4), 4000L);
                } else {
                    // activity.handler must already be assigned, or this throws
                    // UninitializedPropertyAccessException.
                    Handler handler = activity.handler;
                    if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("handler");
                        throw null;
                    }

                    handler.postDelayed(new d1_2(activity, 4), 500L);
                }
            } else {
                // A wrong tap changes neither eggsFilled nor the progress counters. It only marks
                // the dino and plays the sound.
                dino.correct = false;
                Log.e("mathDino", "Incorrect");
                if (activity.isResumed) {
                    soundPlayer = activity.mediaPlayer;
                    if (soundPlayer != null) {
                        soundPlayer.play(R.raw.wrong_3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    }
                }
            }
        }
    }

}
