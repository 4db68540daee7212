/*
 * Inflates the quit dialog layout with no parent and keeps its root, plus the two buttons and the
 * message found once by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/** The views of the quit dialog layout (quit_dialog.xml). */
public final class QuitDialogBinding {
  public final View root;
  public final TextView btnNo;
  public final TextView btnYes;
  public final TextView txtQuit;

  /**
   * A field becomes null for any id the layout lacks.
   */
  private QuitDialogBinding(View root) {
    this.root = root;
    this.btnNo = root.findViewById(R.id.btn_no);
    this.btnYes = root.findViewById(R.id.btn_yes);
    this.txtQuit = root.findViewById(R.id.txt_quit);
  }

  public View getRoot() {
    return root;
  }

  public static QuitDialogBinding inflate(LayoutInflater inflater) {
    // The root is kept as a plain View, so any root type is accepted. It has no LayoutParams until
    // it is added to a parent.
    return new QuitDialogBinding(inflater.inflate(R.layout.quit_dialog, null, false));
  }
}
