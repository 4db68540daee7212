/*
 * Inflates the memory-math layout and looks up its back button, card grid and balloon container
 * once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/** The views of the memory-math screen (activity_memory_match.xml). */
public final class ActivityMemoryMatchBinding {
  public final ConstraintLayout root;
  public final TextView back;
  public final GridLayout cardGrid;
  public final RelativeLayout balloonContainer;

  /**
   * A missing id leaves its field null. A view of another type throws ClassCastException at
   * assignment.
   */
  private ActivityMemoryMatchBinding(ConstraintLayout root) {
    this.root = root;
    back = root.findViewById(R.id.back);
    cardGrid = root.findViewById(R.id.cardGrid);
    balloonContainer = root.findViewById(R.id.balloonContainer);
  }

  /**
   * Only inflate builds an instance. There is no getRoot, so callers read the root field directly.
   */
  public static ActivityMemoryMatchBinding inflate(LayoutInflater inflater) {
    return new ActivityMemoryMatchBinding((ConstraintLayout) inflater.inflate(R.layout.activity_memory_match, null, false));
  }
}
