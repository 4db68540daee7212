/*
 * Holds the whack-a-dino screen's views as passed in, plus role names that alias some of them and
 * one view looked up under the root. progressImage is ivPb, contentLayout is disableLay and
 * hintView is moleEquationLay, so each pair is one object. resultLayout alone comes from searching
 * root for star_lay. The eight ham layouts and eight text views are kept in the order given, so
 * ham1 to ham8 line up with text1 to text8 only as the caller matched them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/**
 * The views of the whack-a-dino screen (activity_math_waka_dino.xml), handed in by
 * MathWakaDinoActivity. The tap listeners name some by their role: the progress picture, the layer
 * that holds taps off between questions, the sum, and the result layer.
 */
public final class MathWakaDinoBinding {
  public final ConstraintLayout root;
  public final TextView answer;
  public final ImageView back;
  public final RelativeLayout balloonContainer;
  public final FrameLayout disableLay;
  public final ConstraintLayout ham1;
  public final ConstraintLayout ham2;
  public final ConstraintLayout ham3;
  public final ConstraintLayout ham4;
  public final ConstraintLayout ham5;
  public final ConstraintLayout ham6;
  public final ConstraintLayout ham7;
  public final ConstraintLayout ham8;
  public final ImageView ivPb;
  public final ConstraintLayout mainEquationLay;
  public final ConstraintLayout moleEquationLay;
  public final LinearLayout smilyLay;
  public final TextView text1;
  public final TextView text2;
  public final TextView text3;
  public final TextView text4;
  public final TextView text5;
  public final TextView text6;
  public final TextView text7;
  public final TextView text8;
  public final ImageView progressImage;
  public final FrameLayout contentLayout;
  public final ConstraintLayout hintView;
  public final ConstraintLayout resultLayout;

  /**
   * Root must not be null, since the last step searches it. Every other argument is stored without
   * checks.
   */
  public MathWakaDinoBinding(ConstraintLayout root, TextView answer, ImageView back, RelativeLayout balloonContainer,
      FrameLayout disableLay, ConstraintLayout ham1, ConstraintLayout ham2, ConstraintLayout ham3, ConstraintLayout ham4,
      ConstraintLayout ham5, ConstraintLayout ham6, ConstraintLayout ham7, ConstraintLayout ham8, ImageView ivPb,
      ConstraintLayout mainEquationLay, ConstraintLayout moleEquationLay, LinearLayout smilyLay, TextView text1,
      TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8) {
    this.root = root;
    this.answer = answer;
    this.back = back;
    this.balloonContainer = balloonContainer;
    this.disableLay = disableLay;
    this.ham1 = ham1;
    this.ham2 = ham2;
    this.ham3 = ham3;
    this.ham4 = ham4;
    this.ham5 = ham5;
    this.ham6 = ham6;
    this.ham7 = ham7;
    this.ham8 = ham8;
    this.ivPb = ivPb;
    this.mainEquationLay = mainEquationLay;
    this.moleEquationLay = moleEquationLay;
    this.smilyLay = smilyLay;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    // Aliases share the reference. A visibility change or click listener set through contentLayout
    // is the same one set on disableLay, and likewise for the other two pairs.
    progressImage = ivPb;
    contentLayout = disableLay;
    hintView = moleEquationLay;
    // The only lookup. findViewById walks root's subtree and returns null when star_lay is absent,
    // which leaves resultLayout null.
    resultLayout = root.findViewById(R.id.star_lay);
  }

  public ConstraintLayout getRoot() {
    return root;
  }
}
