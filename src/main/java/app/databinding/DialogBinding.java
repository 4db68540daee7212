/*
 * Inflates the result dialog layout with no parent and keeps its root and four text views, each
 * found once by id, so callers set the message and wire the replay, close and next buttons through
 * fields rather than repeated lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/** The views of the result dialog layout (dialog.xml). */
public final class DialogBinding {
  public final LinearLayout root;
  public final TextView messageText;
  public final TextView replayButton;
  public final TextView closeButton;
  public final TextView nextButton;

  /**
   * Each lookup runs once here, and an id the layout lacks leaves its field null.
   */
  private DialogBinding(LinearLayout root) {
    this.root = root;
    this.messageText = root.findViewById(R.id.messageText);
    this.replayButton = root.findViewById(R.id.replayButton);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.nextButton = root.findViewById(R.id.nextButton);
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static DialogBinding inflate(LayoutInflater inflater) {
    // With no parent given, the root gets no LayoutParams until the caller adds it to one. The
    // cast throws if the layout's root is not a LinearLayout.
    View view = inflater.inflate(R.layout.dialog, null, false);
    return new DialogBinding((LinearLayout) view);
  }
}
