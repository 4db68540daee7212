/*
 * Holds the count-the-dots screen's views in final fields, set once from views the screen passes
 * in, with no lookups of its own. Thirty-four views fill fifty-one fields, because many fields are
 * extra names for a view already held. A change made through one name, such as an image or
 * visibility, shows through every other name for that view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the count-the-dots screen (activity_math_count_the_dots_new.xml), built by the
 * screen from the views it looks up. The listeners also read some of them by their part in the
 * game: the dots on each cannon (option and count images), the speech bubbles by the bunny and
 * Leo, the hand hint and the left cannon's done image, the cannon stage with its caves, the
 * counting stage, and the answer tiles with their panel and guide.
 */
public final class CountDotsBinding {
  public final ConstraintLayout root;
  public final ImageView back;
  public final RelativeLayout balloonContainer;
  public final RelativeLayout balloonView;
  public final ImageView bubble1;
  public final ImageView bubble2;
  public final ImageView bunnyImage;
  public final ImageView leoImage;
  public final LottieAnimationView bunnyLandLottie;
  public final ImageView bunnyLottie;
  public final TextView cannon1TextView;
  public final TextView cannon2TextView;
  public final ConstraintLayout cannonBelowLay;
  public final ConstraintLayout optionsPanel;
  public final ConstraintLayout cannonLayout;
  public final ConstraintLayout startLayout;
  public final ImageView cannonLeftFull;
  public final ImageView bunnyDone;
  public final ConstraintLayout cannonLeftTagLay;
  public final ConstraintLayout cannonRightTagLay;
  public final ImageView cannonmiddle;
  public final ImageView cannonmiddleFull;
  public final View centerGuide;
  public final View optionsTitle;
  public final ImageView dot1;
  public final ImageView dot2;
  public final ImageView option1Image;
  public final ImageView option2Image;
  public final ImageView bunnyCount;
  public final ImageView leoCount;
  public final ImageView handBtn;
  public final ImageView bunnyHint;
  public final LinearLayout items1Lay;
  public final ConstraintLayout items2;
  public final ConstraintLayout countLayout;
  public final LinearLayout items2Lay;
  public final LottieAnimationView leoLandLottie;
  public final ImageView leoLottie;
  public final LottieAnimationView openCaveLottieBob;
  public final LottieAnimationView openCaveLottieLeo;
  public final View startLeftView;
  public final View startRightView;
  public final ConstraintLayout option2;
  public final ConstraintLayout optionsContainer;
  public final TextView text1;
  public final TextView text2;
  public final TextView text3;
  public final TextView text4;
  public final ConstraintLayout transparentLay;
  public final ConstraintLayout answerLayout;
  public final TextView tvPlus;

  /**
   * Views arrive only as arguments and nothing is checked, so a null argument leaves every name
   * for it null.
   */
  public CountDotsBinding(ConstraintLayout root, ImageView back, RelativeLayout balloonContainer,
      ImageView bubble1, ImageView bubble2, LottieAnimationView bunnyLandLottie,
      ImageView bunnyLottie, TextView cannon1TextView, TextView cannon2TextView,
      ConstraintLayout cannonBelowLay, ConstraintLayout cannonLayout, ImageView cannonLeftFull,
      ConstraintLayout cannonLeftTagLay, ConstraintLayout cannonRightTagLay,
      ImageView cannonmiddle, ImageView cannonmiddleFull, View centerGuide, ImageView dot1,
      ImageView dot2, ImageView handBtn, LinearLayout items1Lay, ConstraintLayout items2,
      LinearLayout items2Lay, LottieAnimationView leoLandLottie, ImageView leoLottie,
      LottieAnimationView openCaveLottieBob, LottieAnimationView openCaveLottieLeo,
      ConstraintLayout option2, TextView text1, TextView text2, TextView text3, TextView text4,
      ConstraintLayout transparentLay, TextView tvPlus) {
    this.root = root;
    this.back = back;
    this.balloonContainer = balloonContainer;
    // balloonView is the same RelativeLayout as balloonContainer.
    this.balloonView = balloonContainer;
    this.bubble1 = bubble1;
    this.bubble2 = bubble2;
    // bunnyImage and leoImage are the two speech bubbles, bubble1 and bubble2, not separate
    // character pictures.
    this.bunnyImage = bubble1;
    this.leoImage = bubble2;
    this.bunnyLandLottie = bunnyLandLottie;
    this.bunnyLottie = bunnyLottie;
    this.cannon1TextView = cannon1TextView;
    this.cannon2TextView = cannon2TextView;
    this.cannonBelowLay = cannonBelowLay;
    // optionsPanel is the same view as cannonBelowLay.
    this.optionsPanel = cannonBelowLay;
    this.cannonLayout = cannonLayout;
    // startLayout is the same view as cannonLayout.
    this.startLayout = cannonLayout;
    this.cannonLeftFull = cannonLeftFull;
    // bunnyDone is the left cannon's full image, cannonLeftFull.
    this.bunnyDone = cannonLeftFull;
    this.cannonLeftTagLay = cannonLeftTagLay;
    this.cannonRightTagLay = cannonRightTagLay;
    this.cannonmiddle = cannonmiddle;
    this.cannonmiddleFull = cannonmiddleFull;
    this.centerGuide = centerGuide;
    // optionsTitle is centerGuide, so anything done to the title is done to the guide view.
    this.optionsTitle = centerGuide;
    this.dot1 = dot1;
    this.dot2 = dot2;
    // dot1 also answers to option1Image and bunnyCount, and dot2 to option2Image and leoCount.
    // Setting an image through any name changes what the other two show, since all three are one
    // view.
    this.option1Image = dot1;
    this.option2Image = dot2;
    this.bunnyCount = dot1;
    this.leoCount = dot2;
    this.handBtn = handBtn;
    // bunnyHint is the hand image, handBtn.
    this.bunnyHint = handBtn;
    this.items1Lay = items1Lay;
    this.items2 = items2;
    // countLayout is the same view as items2.
    this.countLayout = items2;
    this.items2Lay = items2Lay;
    this.leoLandLottie = leoLandLottie;
    this.leoLottie = leoLottie;
    this.openCaveLottieBob = openCaveLottieBob;
    this.openCaveLottieLeo = openCaveLottieLeo;
    // The sides cross: startLeftView is the Leo cave animation and startRightView is the Bob cave
    // animation.
    this.startLeftView = openCaveLottieLeo;
    this.startRightView = openCaveLottieBob;
    this.option2 = option2;
    // optionsContainer is the same view as option2.
    this.optionsContainer = option2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.transparentLay = transparentLay;
    // answerLayout is the same view as transparentLay.
    this.answerLayout = transparentLay;
    this.tvPlus = tvPlus;
  }
}
