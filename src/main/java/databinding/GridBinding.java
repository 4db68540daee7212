/*
 * Holds the colour-grid screen's views, passed in through the public constructor and kept as final
 * fields with no lookups or checks. They cover three selectable number rows, each a layout with a
 * selector image, the equation's numbers, operators and answer, and the back button, hand hint,
 * tick image, animation and balloon container.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** The views of the colour-grid screen (activity_math_grid.xml) that the game drives. */
public final class GridBinding {
  public final ConstraintLayout root;
  public final ImageView back;
  public final RelativeLayout balloonContainer;
  public final ConstraintLayout childConstraintsLayout;
  public final ImageView handBtn;
  public final ImageView ivChecked;
  public final ImageView ivSelectorOne;
  public final ImageView ivSelectorThree;
  public final ImageView ivSelectorTwo;
  public final LinearLayout llOne;
  public final LinearLayout llThree;
  public final LinearLayout llTwo;
  public final LottieAnimationView lottieView;
  public final TextView tvNumAnswer;
  public final TextView tvNumOne;
  public final TextView tvNumTwo;
  public final TextView tvOperation;
  public final TextView tvOperationAdd;
  public final TextView tvOperationEqual;

  /**
   * Arguments after root follow alphabetical order, so the Three variants come before the Two
   * ones: ivSelectorOne, ivSelectorThree, ivSelectorTwo and llOne, llThree, llTwo; since these
   * share types, passing them in One, Two, Three order compiles but swaps the second and third
   * rows.
   */
  public GridBinding(ConstraintLayout root, ImageView back, RelativeLayout balloonContainer,
      ConstraintLayout childConstraintsLayout, ImageView handBtn, ImageView ivChecked, ImageView ivSelectorOne,
      ImageView ivSelectorThree, ImageView ivSelectorTwo, LinearLayout llOne, LinearLayout llThree,
      LinearLayout llTwo, LottieAnimationView lottieView, TextView tvNumAnswer, TextView tvNumOne,
      TextView tvNumTwo, TextView tvOperation, TextView tvOperationAdd, TextView tvOperationEqual) {
    this.root = root;
    this.back = back;
    this.balloonContainer = balloonContainer;
    this.childConstraintsLayout = childConstraintsLayout;
    this.handBtn = handBtn;
    this.ivChecked = ivChecked;
    this.ivSelectorOne = ivSelectorOne;
    this.ivSelectorThree = ivSelectorThree;
    this.ivSelectorTwo = ivSelectorTwo;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.lottieView = lottieView;
    this.tvNumAnswer = tvNumAnswer;
    this.tvNumOne = tvNumOne;
    this.tvNumTwo = tvNumTwo;
    this.tvOperation = tvOperation;
    this.tvOperationAdd = tvOperationAdd;
    this.tvOperationEqual = tvOperationEqual;
  }
}
