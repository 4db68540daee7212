/*
 * Holds typed references to the stair-sort screen's views, looked up once from the inflated
 * layout. inflate is the only way in: it inflates activity_ralda_ra with no parent and passes the
 * root to the private constructor, which finds each child by id. Callers set getRoot() as the
 * content view and then reach the views through the fields.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/** The views of the stair-sort screen (activity_ralda_ra.xml). */
public final class ActivityRaldaRaBinding {
  public final ConstraintLayout root;
  public final RelativeLayout box1;
  public final ImageView iv1;
  public final TextView tv1;
  public final TextView ivBack;
  public final TextView eqTxtView;
  public final LinearLayout linearLay;
  public final ImageView egg;
  public final LinearLayout opLinearLay;
  public final ImageView handBtn;
  public final FrameLayout winLayout;
  public final LottieAnimationView animationView;
  public final RelativeLayout balloonContainer;
  public final RelativeLayout balloonView;
  public final LottieAnimationView celebrationView;

  private ActivityRaldaRaBinding(ConstraintLayout root) {
    this.root = root;
    // findViewById returns null for an id the layout lacks, so any of these fields is null if its
    // view is absent from activity_ralda_ra.
    box1 = root.findViewById(R.id.box1);
    iv1 = root.findViewById(R.id.iv1);
    tv1 = root.findViewById(R.id.tv1);
    ivBack = root.findViewById(R.id.ivBack);
    eqTxtView = root.findViewById(R.id.eqTxtView);
    linearLay = root.findViewById(R.id.linearLay);
    egg = root.findViewById(R.id.egg);
    opLinearLay = root.findViewById(R.id.opLinearLay);
    handBtn = root.findViewById(R.id.handBtn);
    winLayout = root.findViewById(R.id.winLayout);
    animationView = root.findViewById(R.id.animationView);
    balloonContainer = root.findViewById(R.id.balloonContainer);
    // balloonView is the same object as balloonContainer, not a second view, so a change through
    // either name shows through both.
    balloonView = balloonContainer;
    // Likewise, celebrationView is animationView under another name; both point at the one Lottie
    // view.
    celebrationView = animationView;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityRaldaRaBinding inflate(LayoutInflater inflater) {
    // The cast requires the layout's top element to be a ConstraintLayout; with a null parent and
    // attachToRoot false, the root's own layout_ attributes are not applied until it is placed in
    // a parent.
    return new ActivityRaldaRaBinding((ConstraintLayout) inflater.inflate(R.layout.activity_ralda_ra, null, false));
  }
}
