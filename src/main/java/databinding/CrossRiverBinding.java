/*
 * Holds the cross-the-river screen's views, handed in ready-made through the public constructor
 * and stored without lookups or checks. They come in fixed counts: nine stones, six down arrows,
 * two each of up, middle and bottom arrows, and four person images, besides the back button,
 * balloon container, hand hint and answer text.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the cross-the-river screen (activity_cross_river.xml) that the game drives. */
public final class CrossRiverBinding {
  public final ConstraintLayout root;
  public final ImageView back;
  public final RelativeLayout balloonContainer;
  public final ImageView handBtn;
  public final ImageView ivBottomArrow1;
  public final ImageView ivBottomArrow2;
  public final ImageView ivDownArrow1;
  public final ImageView ivDownArrow2;
  public final ImageView ivDownArrow3;
  public final ImageView ivDownArrow4;
  public final ImageView ivDownArrow5;
  public final ImageView ivDownArrow6;
  public final ImageView ivMiddleArrow1;
  public final ImageView ivMiddleArrow2;
  public final ImageView ivPerson;
  public final ImageView ivPerson1;
  public final ImageView ivPerson9;
  public final ImageView ivPersonEnd;
  public final ImageView ivStone1;
  public final ImageView ivStone2;
  public final ImageView ivStone3;
  public final ImageView ivStone4;
  public final ImageView ivStone5;
  public final ImageView ivStone6;
  public final ImageView ivStone7;
  public final ImageView ivStone8;
  public final ImageView ivStone9;
  public final ImageView ivUpArrow1;
  public final ImageView ivUpArrow2;
  public final TextView tvAnswer;

  /**
   * 27 of the 30 parameters are ImageViews, so the compiler cannot catch two swapped arguments;
   * callers must follow this exact order, in which the middle arrows follow the down arrows and
   * the person images come before the stones. Swapping ivStone3 and ivStone4, for example, would
   * make each field name the other view.
   */
  public CrossRiverBinding(ConstraintLayout root, ImageView back, RelativeLayout balloonContainer, ImageView handBtn,
      ImageView ivBottomArrow1, ImageView ivBottomArrow2, ImageView ivDownArrow1, ImageView ivDownArrow2,
      ImageView ivDownArrow3, ImageView ivDownArrow4, ImageView ivDownArrow5, ImageView ivDownArrow6,
      ImageView ivMiddleArrow1, ImageView ivMiddleArrow2, ImageView ivPerson, ImageView ivPerson1, ImageView ivPerson9,
      ImageView ivPersonEnd, ImageView ivStone1, ImageView ivStone2, ImageView ivStone3, ImageView ivStone4,
      ImageView ivStone5, ImageView ivStone6, ImageView ivStone7, ImageView ivStone8, ImageView ivStone9,
      ImageView ivUpArrow1, ImageView ivUpArrow2, TextView tvAnswer) {
    // Nothing is null-checked here, so a null argument is stored as is and surfaces only where the
    // screen uses that field.
    this.root = root;
    this.back = back;
    this.balloonContainer = balloonContainer;
    this.handBtn = handBtn;
    this.ivBottomArrow1 = ivBottomArrow1;
    this.ivBottomArrow2 = ivBottomArrow2;
    this.ivDownArrow1 = ivDownArrow1;
    this.ivDownArrow2 = ivDownArrow2;
    this.ivDownArrow3 = ivDownArrow3;
    this.ivDownArrow4 = ivDownArrow4;
    this.ivDownArrow5 = ivDownArrow5;
    this.ivDownArrow6 = ivDownArrow6;
    this.ivMiddleArrow1 = ivMiddleArrow1;
    this.ivMiddleArrow2 = ivMiddleArrow2;
    this.ivPerson = ivPerson;
    this.ivPerson1 = ivPerson1;
    this.ivPerson9 = ivPerson9;
    this.ivPersonEnd = ivPersonEnd;
    this.ivStone1 = ivStone1;
    this.ivStone2 = ivStone2;
    this.ivStone3 = ivStone3;
    this.ivStone4 = ivStone4;
    this.ivStone5 = ivStone5;
    this.ivStone6 = ivStone6;
    this.ivStone7 = ivStone7;
    this.ivStone8 = ivStone8;
    this.ivStone9 = ivStone9;
    this.ivUpArrow1 = ivUpArrow1;
    this.ivUpArrow2 = ivUpArrow2;
    this.tvAnswer = tvAnswer;
  }
}
