/*
 * Inflates the classroom layout without a parent and finds its back button, board, characters,
 * answer choices and balloon container by id once, so the screen reads fixed fields instead of
 * searching the tree each time.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/** The views of the classroom screen (activity_math_classroom.xml). */
public final class ActivityMathClassroomBinding {
  public final ConstraintLayout root;
  public final ImageView back;
  public final TextView board;
  public final LottieAnimationView character1;
  public final LottieAnimationView character2;
  public final LottieAnimationView character3;
  public final LottieAnimationView character4;
  public final TextView choice1;
  public final TextView choice2;
  public final TextView choice3;
  public final TextView choice4;
  public final RelativeLayout balloonContainer;

  /**
   * Each field is whatever findViewById returns for its id inside root; an id absent from the
   * layout leaves that field null.
   */
  private ActivityMathClassroomBinding(ConstraintLayout root) {
    this.root = root;
    back = root.findViewById(R.id.back);
    board = root.findViewById(R.id.board);
    character1 = root.findViewById(R.id.character1);
    character2 = root.findViewById(R.id.character2);
    character3 = root.findViewById(R.id.character3);
    character4 = root.findViewById(R.id.character4);
    choice1 = root.findViewById(R.id.choice1);
    choice2 = root.findViewById(R.id.choice2);
    choice3 = root.findViewById(R.id.choice3);
    choice4 = root.findViewById(R.id.choice4);
    balloonContainer = root.findViewById(R.id.balloonContainer);
  }

  public static ActivityMathClassroomBinding inflate(LayoutInflater inflater) {
    // The layout's root must be a ConstraintLayout or this cast throws; with a null parent the
    // root's own layout parameters are not applied until it is attached somewhere.
    return new ActivityMathClassroomBinding((ConstraintLayout) inflater.inflate(R.layout.activity_math_classroom, null, false));
  }
}
