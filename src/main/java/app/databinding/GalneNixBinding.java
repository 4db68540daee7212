/*
 * Holds the piggy-bank screen's views. All are passed in ready-found except three, which are
 * looked up under the root. Several fields are second names for the same view: optionOne to
 * optionThree are c1 to c3, optionsLayout is choiceBarLay, dino is lottieElephant and
 * balloonLayout is balloonContainer. A change made through one name therefore shows through the
 * other. Because the constructor reads ids from root, root must already hold the inflated layout
 * when the binding is built.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/**
 * The views of the piggy-bank screen (activity_piggy_bank.xml), handed in by GalneNixActivity. The
 * round listeners name some of them by their role: the three choice tiles are the options, the
 * walking dino is the Lottie view, and the bank, coin counter and its cover are looked up here.
 */
public final class GalneNixBinding {
  public final ConstraintLayout root;
  public final FrameLayout adViewTop;
  public final ImageView back;
  public final RelativeLayout balloonContainer;
  public final ConstraintLayout c1;
  public final ConstraintLayout c2;
  public final ConstraintLayout c3;
  public final ConstraintLayout c4;
  public final ConstraintLayout c5;
  public final ConstraintLayout c7;
  public final ConstraintLayout choiceBarLay;
  public final TextView digit1;
  public final TextView digit2;
  public final TextView digit3;
  public final TextView digit4;
  public final TextView digit5;
  public final TextView digit6;
  public final ImageView equal;
  public final ConstraintLayout equationLay;
  public final ImageView handBtn;
  public final LottieAnimationView lottieElephant;
  public final ImageView mark;
  public final ImageView mark1;
  public final ImageView mark2;
  public final TextView operation;
  public final ImageView pig;
  public final ConstraintLayout vanishLay;
  public final ConstraintLayout optionOne;
  public final ConstraintLayout optionTwo;
  public final ConstraintLayout optionThree;
  public final ConstraintLayout optionsLayout;
  public final LottieAnimationView dino;
  public final RelativeLayout balloonLayout;
  public final ConstraintLayout bankLayout;
  public final ConstraintLayout coinsLayout;
  public final ConstraintLayout coinOverlay;

  /**
   * Parameters follow the layout's views one for one, and any null passed is stored as is. Root
   * must not be null, because the last three fields are found through it.
   */
  public GalneNixBinding(ConstraintLayout root, FrameLayout adViewTop, ImageView back, RelativeLayout balloonContainer,
      ConstraintLayout c1, ConstraintLayout c2, ConstraintLayout c3, ConstraintLayout c4, ConstraintLayout c5,
      ConstraintLayout c7, ConstraintLayout choiceBarLay, TextView digit1, TextView digit2, TextView digit3,
      TextView digit4, TextView digit5, TextView digit6, ImageView equal, ConstraintLayout equationLay,
      ImageView handBtn, LottieAnimationView lottieElephant, ImageView mark, ImageView mark1, ImageView mark2,
      TextView operation, ImageView pig, ConstraintLayout vanishLay) {
    this.root = root;
    this.adViewTop = adViewTop;
    this.back = back;
    this.balloonContainer = balloonContainer;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c7 = c7;
    this.choiceBarLay = choiceBarLay;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.equal = equal;
    this.equationLay = equationLay;
    this.handBtn = handBtn;
    this.lottieElephant = lottieElephant;
    this.mark = mark;
    this.mark1 = mark1;
    this.mark2 = mark2;
    this.operation = operation;
    this.pig = pig;
    this.vanishLay = vanishLay;
    // These are aliases, not copies. Each role name holds the very reference passed for the id
    // field above, so the two never disagree.
    optionOne = c1;
    optionTwo = c2;
    optionThree = c3;
    optionsLayout = choiceBarLay;
    dino = lottieElephant;
    balloonLayout = balloonContainer;
    // These three have no constructor parameter. findViewById searches root's whole subtree and
    // returns null when the id is absent. A layout without pig_lay, constraintLayout2 or
    // complete_lay therefore leaves that field null, and its first use throws.
    bankLayout = root.findViewById(R.id.pig_lay);
    coinsLayout = root.findViewById(R.id.constraintLayout2);
    coinOverlay = root.findViewById(R.id.complete_lay);
  }

  public ConstraintLayout getRoot() {
    return root;
  }
}
