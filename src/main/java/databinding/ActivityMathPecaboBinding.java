/*
 * Groups the football-sling screen's views into one holder that the screen fills through its
 * public constructor. Three fields are second names for views already held: balloonLayout is
 * balloonContainer, questionLayout is eqLay and ball is ivBall, so a change made through either
 * name reaches the same view. The option groups, eyes, dizzy dinos, numbers and operators each
 * come in numbered sets of three.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the football-sling screen (activity_math_pecabo.xml), built by the screen from the
 * views it looks up. The listeners read the ball, the question and the balloons as ball,
 * questionLayout and balloonLayout.
 */
public final class ActivityMathPecaboBinding {
  public final ConstraintLayout root;
  public final RelativeLayout balloonContainer;
  public final RelativeLayout balloonLayout;
  public final ConstraintLayout consOp1;
  public final ConstraintLayout consOp2;
  public final ConstraintLayout consOp3;
  public final ConstraintLayout disableView;
  public final ConstraintLayout eqLay;
  public final ConstraintLayout questionLayout;
  public final ImageView ivBack;
  public final ImageView ivBall;
  public final ImageView ball;
  public final ImageView ivEye1;
  public final ImageView ivEye2;
  public final ImageView ivEye3;
  public final ImageView ivSlingShoot;
  public final LottieAnimationView lvDinoDizzy1;
  public final LottieAnimationView lvDinoDizzy2;
  public final LottieAnimationView lvDinoDizzy3;
  public final TextView tvNum1;
  public final TextView tvNum2;
  public final TextView tvNum3;
  public final TextView tvOp1;
  public final TextView tvOp2;
  public final TextView tvOp3;

  /**
   * Arguments are stored as given with no checks, and since many share a type, passing two in the
   * wrong order still compiles but binds the wrong views; swapping ivEye1 and ivEye2, for example,
   * would make each field name the other view.
   */
  public ActivityMathPecaboBinding(ConstraintLayout root, RelativeLayout balloonContainer,
      ConstraintLayout consOp1, ConstraintLayout consOp2, ConstraintLayout consOp3,
      ConstraintLayout disableView, ConstraintLayout eqLay, ImageView ivBack, ImageView ivBall,
      ImageView ivEye1, ImageView ivEye2, ImageView ivEye3, ImageView ivSlingShoot,
      LottieAnimationView lvDinoDizzy1, LottieAnimationView lvDinoDizzy2,
      LottieAnimationView lvDinoDizzy3, TextView tvNum1, TextView tvNum2, TextView tvNum3,
      TextView tvOp1, TextView tvOp2, TextView tvOp3) {
    this.root = root;
    this.balloonContainer = balloonContainer;
    this.balloonLayout = balloonContainer;
    this.consOp1 = consOp1;
    this.consOp2 = consOp2;
    this.consOp3 = consOp3;
    this.disableView = disableView;
    this.eqLay = eqLay;
    this.questionLayout = eqLay;
    this.ivBack = ivBack;
    this.ivBall = ivBall;
    this.ball = ivBall;
    this.ivEye1 = ivEye1;
    this.ivEye2 = ivEye2;
    this.ivEye3 = ivEye3;
    this.ivSlingShoot = ivSlingShoot;
    this.lvDinoDizzy1 = lvDinoDizzy1;
    this.lvDinoDizzy2 = lvDinoDizzy2;
    this.lvDinoDizzy3 = lvDinoDizzy3;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvOp1 = tvOp1;
    this.tvOp2 = tvOp2;
    this.tvOp3 = tvOp3;
  }
}
