/*
 * Stores the whale screen's views under the names the game reads, renaming most constructor
 * parameters on the way. For example, c1 to c3 become the choice bubbles, digit1 to digit5 become
 * the operands and choices, and equals becomes resultDigit. No lookups happen, so each field is
 * exactly the argument in its position. overlayView and balloonContainer are one object, set from
 * the same argument.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.util.MyParallaxView;

/**
 * The views of the whale screen (activity_submarine.xml), built by WhaleMathActivity from the
 * layout's ids in their order; the fields carry the names the game reads them by.
 */
public final class WhaleMathBinding {
  public final ConstraintLayout root;
  public final FrameLayout adViewTop;
  /** answer */
  public final TextView answerBox;
  public final ImageView back;
  public final RelativeLayout balloonContainer;
  /**
   * A second name for balloonContainer, not a separate view. Anything added or hidden through one
   * shows in the other.
   */
  public final RelativeLayout overlayView;
  public final ImageView bubble1;
  public final ImageView bubble2;
  public final ImageView bubble3;
  public final ConstraintLayout bubbleLay;
  /** c1..c3: the bubbles a number is dragged from; child 2 is the number. */
  public final ConstraintLayout choiceBubble1;
  public final ConstraintLayout choiceBubble2;
  public final ConstraintLayout choiceBubble3;
  public final ConstraintLayout completeLay;
  /** digit1, digit2: the operands; digit3..5: the numbers in c1..c3. */
  public final TextView firstDigit;
  public final TextView secondDigit;
  public final TextView choice1;
  public final TextView choice2;
  public final TextView choice3;
  /** equals */
  public final TextView resultDigit;
  public final ImageView handBtn;
  /** handBtn1: the drag hint */
  public final ImageView handHint;
  public final LottieAnimationView lottieLeo;
  /** operation */
  public final TextView operatorSign;
  /**
   * Typed as the app's MyParallaxView, so callers reach its own methods without a cast.
   */
  public final MyParallaxView parallaxView;
  /** the map point of the rounds done */
  public final ImageView smile;
  public final ConstraintLayout submarineLay;
  public final ImageView tBubble1;
  public final ImageView tBubble2;
  public final ImageView tBubble3;

  /**
   * Parameter order follows the layout ids, not the field order, and many parameters share a type.
   * Swapping digit1 to digit5, or the three tbubble images, at the call still compiles but puts
   * numbers and bubbles in the wrong place.
   */
  public WhaleMathBinding(ConstraintLayout root, FrameLayout adViewTop, TextView answer, ImageView back,
      RelativeLayout balloonContainer, ImageView bubble1, ImageView bubble2, ImageView bubble3, ConstraintLayout bubbleLay,
      ConstraintLayout c1, ConstraintLayout c2, ConstraintLayout c3, ConstraintLayout completeLay,
      TextView digit1, TextView digit2, TextView digit3, TextView digit4, TextView digit5,
      TextView equals, ImageView handBtn, ImageView handBtn1, LottieAnimationView lottieLeo, TextView operation,
      MyParallaxView parallaxView, ImageView smile, ConstraintLayout submarineLay, ImageView tbubble1, ImageView tbubble2,
      ImageView tbubble3) {
    this.root = root;
    this.adViewTop = adViewTop;
    this.answerBox = answer;
    this.back = back;
    this.balloonContainer = balloonContainer;
    // Both fields take the same balloonContainer argument, so no separate overlay view is ever
    // passed.
    this.overlayView = balloonContainer;
    this.bubble1 = bubble1;
    this.bubble2 = bubble2;
    this.bubble3 = bubble3;
    this.bubbleLay = bubbleLay;
    this.choiceBubble1 = c1;
    this.choiceBubble2 = c2;
    this.choiceBubble3 = c3;
    this.completeLay = completeLay;
    this.firstDigit = digit1;
    this.secondDigit = digit2;
    this.choice1 = digit3;
    this.choice2 = digit4;
    this.choice3 = digit5;
    this.resultDigit = equals;
    this.handBtn = handBtn;
    this.handHint = handBtn1;
    this.lottieLeo = lottieLeo;
    this.operatorSign = operation;
    this.parallaxView = parallaxView;
    this.smile = smile;
    this.submarineLay = submarineLay;
    this.tBubble1 = tbubble1;
    this.tBubble2 = tbubble2;
    this.tBubble3 = tbubble3;
  }

  public ConstraintLayout getRoot() {
    return root;
  }
}
