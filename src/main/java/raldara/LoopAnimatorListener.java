/*
 * Runs the RaldaRa egg animation, doing its work on each repeat of a looping animator. A counter
 * shared with the activity picks the llList row to change and falls by one per repeat, so eggs
 * step toward lower rows. At -1 the win layout and its animation show, the animator pauses and
 * this listener detaches. Start, end and cancel only check their argument.
 */
package raldara;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.emoji2.text.l_2;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.raldaRa.RaldaRaActivity;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.databinding.ActivityRaldaRaBinding;
import app.media.SoundPlayer;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LoopAnimatorListener implements Animator.AnimatorListener {
  /**
   * Shared by reference with its creator, so both see the same count; for counters from -1 to 5
   * the removal step reads rows 0 to 6.
   */
  public final Ref.IntRef counter;
  public final RaldaRaActivity activity;
  /**
   * Holds the looping animator so this listener can pause it and remove itself once the rows are
   * done.
   */
  public final Ref.ObjectRef<ValueAnimator> animator;

  @Override
  public void onAnimationCancel(Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
  }

  @Override
  public void onAnimationStart(Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
  }

  public LoopAnimatorListener(Ref.IntRef intRef, RaldaRaActivity raldaRaActivity, Ref.ObjectRef<ValueAnimator> objectRef) {
    this.counter = intRef;
    this.activity = raldaRaActivity;
    this.animator = objectRef;
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
    Log.e("TAG Loop", String.valueOf(this.counter.element));
    int index = this.counter.element;
    // Below 6, the next row loses its first child, which is the egg placed on the previous repeat;
    // for example, counter 3 removes row 4's front egg and adds one to row 3, and at -1 row 0's
    // front egg is removed before the win branch.
    if (index < 6) {
      ArrayList<LinearLayout> list = this.activity.llList;
      if (list != null) {
        ((LinearLayout) list.get(this.counter.element + 1)).removeViewAt(0);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("llList");
        throw null;
      }
    }
    // A counter of -1 means every row has been filled
    if (this.counter.element != -1) {
      StringBuilder builder = new StringBuilder("Inside ");
      builder.append(this.counter.element);
      builder.append(".toString()");
      Log.e("TAG Loop", builder.toString());
      ArrayList<LinearLayout> list2 = this.activity.llList;
      if (list2 != null) {
        LinearLayout linearLayout = (LinearLayout) list2.get(this.counter.element);
        // The new container and image copy layout params from template views held by the activity,
        // so added eggs match the laid-out ones.
        RelativeLayout relativeLayout = new RelativeLayout(this.activity);
        View relativeLayout2 = this.activity.relativeLayout;
        if (relativeLayout2 != null) {
          relativeLayout.setLayoutParams(relativeLayout2.getLayoutParams());
          ImageView imageView = new ImageView(this.activity);
          View imageView2 = this.activity.imgView;
          if (imageView2 != null) {
            imageView.setLayoutParams(imageView2.getLayoutParams());
            imageView.setImageResource(R.drawable.stsr_egg);
            relativeLayout.addView(imageView);
            // Each added egg is tagged "0" and placed at the front of the row, the slot the next
            // repeat removes from.
            relativeLayout.setTag("0");
            linearLayout.addView(relativeLayout, 0);
            RaldaRaActivity raldaRaActivity = this.activity;
            // The click is skipped while the activity is paused, but the row still changes.
            if (!raldaRaActivity.paused) {
              SoundPlayer player = raldaRaActivity.myMediaPlayer;
              if (player != null) {
                player.play(R.raw.click);
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                throw null;
              }
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("imgView");
            throw null;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("relativeLayout");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("llList");
        throw null;
      }
    } else {
      ActivityRaldaRaBinding activityRaldaRaBinding = this.activity.binding;
      if (activityRaldaRaBinding != null) {
        activityRaldaRaBinding.winLayout.setVisibility(View.VISIBLE);
        ActivityRaldaRaBinding activityRaldaRaBinding2 = this.activity.binding;
        if (activityRaldaRaBinding2 != null) {
          activityRaldaRaBinding2.animationView.playAnimation();
          RaldaRaActivity raldaRaActivity2 = this.activity;
          if (!raldaRaActivity2.paused) {
            SoundPlayer player2 = raldaRaActivity2.myMediaPlayer;
            if (player2 != null) {
              player2.play(R.raw.yayy);
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
              throw null;
            }
          }
          // Pausing and removing this listener stop further repeat calls, so the win branch runs
          // once; the delayed task is posted to the main thread 1500 ms later.
          this.animator.element.pause();
          this.animator.element.removeListener(this);
          new Handler(Looper.getMainLooper()).postDelayed(new l_2(this.activity, 5), 1500);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }
    Ref.IntRef counterRef = this.counter;
    // The decrement runs after the win branch too, leaving the counter at -2.
    counterRef.element--;
  }
}
