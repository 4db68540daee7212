/*
 * Holds the bridge screen's views in final fields, set once by the constructor from views the
 * screen passes in. Several fields are second names for one view object rather than separate
 * views. A change made through either name, such as visibility or a listener, shows through the
 * other.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the bridge screen (activity_parallax_math.xml), built by the screen from the views
 * it looks up. The listeners read some of them by their part in the game: the car is
 * vehicleAnimation, the bridge part questionLayout, the road roadLayout, the egg and its nest the
 * final stage, the hatching dino eggAnimation, and the balloons balloonLayout.
 */
public final class ActivityBridgemathBinding {
  public final ConstraintLayout root;
  public final ImageView back;
  public final RelativeLayout balloonContainer;
  public final RelativeLayout overlayView;
  public final RelativeLayout balloonLayout;
  public final GridLayout bridge1;
  public final GridLayout bridge2;
  public final GridLayout bridge3;
  public final ConstraintLayout bridgeLay;
  public final ConstraintLayout questionLayout;
  public final ImageView btnGo;
  public final ImageView egg;
  public final View finalStageView;
  public final LottieAnimationView ivCar;
  public final LottieAnimationView vehicleAnimation;
  public final ImageView ivProgress;
  public final LottieAnimationView lottieBabyDino;
  public final LottieAnimationView eggAnimation;
  public final GridLayout mainBridge;
  public final ImageView nest;
  public final View finalStageLayout;
  public final ConstraintLayout roadLay;
  public final ConstraintLayout roadLayout;
  public final TextView tvAns;

  /**
   * Takes sixteen views but sets twenty-four fields. Nothing is looked up or checked here, so a
   * null argument leaves every field holding it null.
   */
  public ActivityBridgemathBinding(ConstraintLayout root, ImageView back,
      RelativeLayout balloonContainer, GridLayout bridge1, GridLayout bridge2, GridLayout bridge3,
      ConstraintLayout bridgeLay, ImageView btnGo, ImageView egg, LottieAnimationView ivCar,
      ImageView ivProgress, LottieAnimationView lottieBabyDino, GridLayout mainBridge,
      ImageView nest, ConstraintLayout roadLay, TextView tvAns) {
    this.root = root;
    this.back = back;
    this.balloonContainer = balloonContainer;
    // overlayView and balloonLayout are the same RelativeLayout as balloonContainer, so hiding any
    // one of them hides all three.
    this.overlayView = balloonContainer;
    this.balloonLayout = balloonContainer;
    this.bridge1 = bridge1;
    this.bridge2 = bridge2;
    this.bridge3 = bridge3;
    this.bridgeLay = bridgeLay;
    // questionLayout is the same view as bridgeLay.
    this.questionLayout = bridgeLay;
    this.btnGo = btnGo;
    this.egg = egg;
    // finalStageView is the egg ImageView typed as View, and it needs a cast for ImageView calls.
    this.finalStageView = egg;
    this.ivCar = ivCar;
    // vehicleAnimation and ivCar are one Lottie view, so playing through either name plays the
    // same car.
    this.vehicleAnimation = ivCar;
    this.ivProgress = ivProgress;
    this.lottieBabyDino = lottieBabyDino;
    // eggAnimation is the same view as lottieBabyDino.
    this.eggAnimation = lottieBabyDino;
    this.mainBridge = mainBridge;
    this.nest = nest;
    // finalStageLayout is the nest ImageView typed as View.
    this.finalStageLayout = nest;
    this.roadLay = roadLay;
    // roadLayout is the same view as roadLay.
    this.roadLayout = roadLay;
    this.tvAns = tvAns;
  }
}
