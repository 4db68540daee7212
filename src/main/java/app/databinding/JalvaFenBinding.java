/*
 * Stores the number balancing screen's views as given, then exposes some of them again under role
 * names. The role fields are plain aliases: wheelView is ivLog, carView is ivDino, carLottie is
 * ivDino2, mainView is consFirstLay, arrowView is handBtn and balloonsLayer is balloonContainer.
 * Both cartView and truckView point at cartLay. Animating or hiding a view through one name
 * therefore changes what every other name for it sees.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the number balancing screen (activity_number_balancing.xml), looked up by the
 * screen. The round's listeners name some of them by their part in the round's end: the log is
 * the wheel, the cart drives off and is put away, the walking dino is the car, the second dino the
 * car's Lottie, the board the main view, the hint hand the arrow.
 */
public final class JalvaFenBinding {
  public final ConstraintLayout root;
  public final RelativeLayout balloonContainer;
  public final ConstraintLayout cartLay;
  public final ConstraintLayout consFirstLay;
  public final ConstraintLayout consSecondLay;
  public final ImageView handBtn;
  public final ImageView ivBack;
  public final TextView ivCartRock1;
  public final TextView ivCartRock2;
  public final TextView ivCartRock3;
  public final TextView ivCartRock4;
  public final TextView ivCartRock5;
  public final TextView ivCartRock6;
  public final LottieAnimationView ivDino;
  public final LottieAnimationView ivDino2;
  public final ImageView ivLog;
  public final ImageView ivProgress;
  public final ConstraintLayout leftRack;
  public final ConstraintLayout rightRack;
  public final TextView tvLbigRock;
  public final TextView tvLrackRock;
  public final TextView tvRrock1;
  public final TextView tvRrock2;
  public final TextView tvRrock3;
  public final TextView tvRrock4;
  public final TextView tvRrock5;
  public final TextView tvRrock6;

  /**
   * Role names for views already held above. They have no parameters of their own and are set last
   * in the constructor from the same arguments.
   */
  public final ImageView wheelView;
  public final ConstraintLayout cartView;
  public final ConstraintLayout truckView;
  public final LottieAnimationView carView;
  public final LottieAnimationView carLottie;
  public final ConstraintLayout mainView;
  public final ImageView arrowView;
  public final RelativeLayout balloonsLayer;

  /**
   * No lookups happen here and root is never searched, so the caller must pass every view in this
   * exact order. The many TextView rock parameters are easy to swap without a compile error.
   */
  public JalvaFenBinding(ConstraintLayout root, RelativeLayout balloonContainer,
      ConstraintLayout cartLay, ConstraintLayout consFirstLay, ConstraintLayout consSecondLay,
      ImageView handBtn, ImageView ivBack, TextView ivCartRock1, TextView ivCartRock2,
      TextView ivCartRock3, TextView ivCartRock4, TextView ivCartRock5, TextView ivCartRock6,
      LottieAnimationView ivDino, LottieAnimationView ivDino2, ImageView ivLog,
      ImageView ivProgress, ConstraintLayout leftRack, ConstraintLayout rightRack,
      TextView tvLbigRock, TextView tvLrackRock, TextView tvRrock1, TextView tvRrock2,
      TextView tvRrock3, TextView tvRrock4, TextView tvRrock5, TextView tvRrock6) {
    this.root = root;
    this.balloonContainer = balloonContainer;
    this.cartLay = cartLay;
    this.consFirstLay = consFirstLay;
    this.consSecondLay = consSecondLay;
    this.handBtn = handBtn;
    this.ivBack = ivBack;
    this.ivCartRock1 = ivCartRock1;
    this.ivCartRock2 = ivCartRock2;
    this.ivCartRock3 = ivCartRock3;
    this.ivCartRock4 = ivCartRock4;
    this.ivCartRock5 = ivCartRock5;
    this.ivCartRock6 = ivCartRock6;
    this.ivDino = ivDino;
    this.ivDino2 = ivDino2;
    this.ivLog = ivLog;
    this.ivProgress = ivProgress;
    this.leftRack = leftRack;
    this.rightRack = rightRack;
    this.tvLbigRock = tvLbigRock;
    this.tvLrackRock = tvLrackRock;
    this.tvRrock1 = tvRrock1;
    this.tvRrock2 = tvRrock2;
    this.tvRrock3 = tvRrock3;
    this.tvRrock4 = tvRrock4;
    this.tvRrock5 = tvRrock5;
    this.tvRrock6 = tvRrock6;
    wheelView = ivLog;
    // cartView and truckView are the same object. Hiding the truck also hides the cart layout, and
    // a translation applied to one moves the other.
    cartView = cartLay;
    truckView = cartLay;
    carView = ivDino;
    carLottie = ivDino2;
    mainView = consFirstLay;
    arrowView = handBtn;
    // balloonsLayer and balloonContainer hold one reference, so views added through either land in
    // the same RelativeLayout.
    balloonsLayer = balloonContainer;
  }

  public ConstraintLayout getRoot() {
    return root;
  }
}
