/*
 * Holds the jigsaw screen's views, stored straight from the constructor's arguments without any
 * lookup, and returns the root through getRoot. The six op fields are separate RelativeLayouts
 * kept in the order passed, so op1 to op6 follow whatever order the caller supplies.
 */
package app.databinding;

import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the jigsaw puzzle screen (activity_jigsaw_puzzle.xml), looked up by the screen. */
public final class JigsawPuzzleBinding {
  public final ConstraintLayout root;
  public final ImageView back;
  public final RelativeLayout balloonContainer;
  public final GridLayout gridLay;
  public final ImageView handBtn;
  public final ImageView imageView;
  public final RelativeLayout op1;
  public final RelativeLayout op2;
  public final RelativeLayout op3;
  public final RelativeLayout op4;
  public final RelativeLayout op5;
  public final RelativeLayout op6;

  /**
   * Every argument is stored unchecked. A null view goes unnoticed until code later touches that
   * field.
   */
  public JigsawPuzzleBinding(ConstraintLayout root, ImageView back, RelativeLayout balloonContainer,
      GridLayout gridLay, ImageView handBtn, ImageView imageView, RelativeLayout op1,
      RelativeLayout op2, RelativeLayout op3, RelativeLayout op4, RelativeLayout op5,
      RelativeLayout op6) {
    this.root = root;
    this.back = back;
    this.balloonContainer = balloonContainer;
    this.gridLay = gridLay;
    this.handBtn = handBtn;
    this.imageView = imageView;
    this.op1 = op1;
    this.op2 = op2;
    this.op3 = op3;
    this.op4 = op4;
    this.op5 = op5;
    this.op6 = op6;
  }

  public ConstraintLayout getRoot() {
    return root;
  }
}
