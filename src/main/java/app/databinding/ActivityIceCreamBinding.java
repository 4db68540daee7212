/*
 * Inflates the ice-cream screen's layout and looks up each view once, keeping them in final fields
 * so screen code need not search the tree again. The constructor is private, so inflate is the
 * only way to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/** The views of the ice-cream screen (activity_ice_cream.xml). */
public final class ActivityIceCreamBinding {
  public final ConstraintLayout root;
  public final TextView back;
  public final TextView questionText;
  public final LinearLayout firstNumberView;
  public final LinearLayout secondNumberView;
  public final LinearLayout thirdNumberView;
  public final LinearLayout firstBarsLayout;
  public final LinearLayout secondBarsLayout;
  public final LinearLayout thirdBarsLayout;
  public final View firstStickView;
  public final View secondStickView;
  public final View thirdStickView;
  public final LottieAnimationView iceCreamLottie;
  public final RelativeLayout balloonView;

  /**
   * A missing id leaves its field null. A view whose type does not match its field throws
   * ClassCastException here, at assignment.
   */
  private ActivityIceCreamBinding(ConstraintLayout root) {
    this.root = root;
    back = root.findViewById(R.id.back);
    questionText = root.findViewById(R.id.questionText);
    firstNumberView = root.findViewById(R.id.firstNumberView);
    secondNumberView = root.findViewById(R.id.secondNumberView);
    thirdNumberView = root.findViewById(R.id.thirdNumberView);
    firstBarsLayout = root.findViewById(R.id.firstBarsLayout);
    secondBarsLayout = root.findViewById(R.id.secondBarsLayout);
    thirdBarsLayout = root.findViewById(R.id.thirdBarsLayout);
    firstStickView = root.findViewById(R.id.firstStickView);
    secondStickView = root.findViewById(R.id.secondStickView);
    thirdStickView = root.findViewById(R.id.thirdStickView);
    iceCreamLottie = root.findViewById(R.id.iceCreamLottie);
    balloonView = root.findViewById(R.id.balloonView);
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflated with a null parent and attach set to false, so the root is not added anywhere and its
   * layout_ attributes get no parent to apply them. The caller must set it as content. The root
   * must be a ConstraintLayout, or the cast throws.
   */
  public static ActivityIceCreamBinding inflate(LayoutInflater inflater) {
    return new ActivityIceCreamBinding((ConstraintLayout) inflater.inflate(R.layout.activity_ice_cream, null, false));
  }
}
