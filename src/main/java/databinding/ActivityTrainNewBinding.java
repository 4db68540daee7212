/*
 * Inflates the train-cart layout without a parent and looks up every view by id once, so the
 * screen reads fields instead of searching the tree. The views come in groups: three cloud
 * choices, each a frame with an image and a text, the train row with its engine and three carts,
 * and the parts of the equation. getRoot hands out the same root the constructor received.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/** The views of the train-cart screen (activity_train_new.xml). */
public final class ActivityTrainNewBinding {
  public final ConstraintLayout root;
  public final TextView back;
  public final FrameLayout adViewTop;
  public final RelativeLayout balloonContainer;
  public final LinearLayout cloudLay;
  public final ConstraintLayout cloud1Lay;
  public final ConstraintLayout cloud2Lay;
  public final ConstraintLayout cloud3Lay;
  public final ImageView cloudI1;
  public final ImageView cloudI2;
  public final ImageView cloudI3;
  public final TextView cloudT1;
  public final TextView cloudT2;
  public final TextView cloudT3;
  public final ImageView handBtn;
  public final LinearLayout trainLay;
  public final LottieAnimationView trainEngineI;
  public final ConstraintLayout bogieLay1;
  public final ConstraintLayout bogieLay2;
  public final ConstraintLayout bogieLay3;
  public final TextView digit1;
  public final TextView operation;
  public final TextView digit2;
  public final TextView equals;
  public final ImageView egg3;
  public final TextView answer;

  /**
   * Lookups run against root only, and each field holds what findViewById returns; a missing id
   * gives null, and a view whose type differs from its field throws ClassCastException during
   * construction.
   */
  private ActivityTrainNewBinding(ConstraintLayout root) {
    this.root = root;
    back = root.findViewById(R.id.back);
    adViewTop = root.findViewById(R.id.adViewTop);
    balloonContainer = root.findViewById(R.id.balloonContainer);
    cloudLay = root.findViewById(R.id.cloudLay);
    cloud1Lay = root.findViewById(R.id.cloud1Lay);
    cloud2Lay = root.findViewById(R.id.cloud2Lay);
    cloud3Lay = root.findViewById(R.id.cloud3Lay);
    cloudI1 = root.findViewById(R.id.cloudI1);
    cloudI2 = root.findViewById(R.id.cloudI2);
    cloudI3 = root.findViewById(R.id.cloudI3);
    cloudT1 = root.findViewById(R.id.cloudT1);
    cloudT2 = root.findViewById(R.id.cloudT2);
    cloudT3 = root.findViewById(R.id.cloudT3);
    handBtn = root.findViewById(R.id.handBtn);
    trainLay = root.findViewById(R.id.trainLay);
    trainEngineI = root.findViewById(R.id.train_engineI);
    bogieLay1 = root.findViewById(R.id.bogieLay1);
    bogieLay2 = root.findViewById(R.id.bogieLay2);
    bogieLay3 = root.findViewById(R.id.bogieLay3);
    digit1 = root.findViewById(R.id.digit1);
    operation = root.findViewById(R.id.operation);
    digit2 = root.findViewById(R.id.digit2);
    equals = root.findViewById(R.id.equals);
    egg3 = root.findViewById(R.id.egg3);
    answer = root.findViewById(R.id.answer);
  }

  public ConstraintLayout getRoot() {
    // Returns the same root stored at construction, the top of the inflated tree.
    return root;
  }

  public static ActivityTrainNewBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent leaves the XML root's layout parameters unapplied until the view is
    // attached, and the root must be a ConstraintLayout for the cast to pass.
    return new ActivityTrainNewBinding((ConstraintLayout) inflater.inflate(R.layout.activity_train_new, null, false));
  }
}
