/*
 * A plain holder for the snake screen's views. The constructor stores each view it is given under
 * the matching field and does no lookups of its own, so every field is exactly what the caller
 * passed, null included. Unlike most bindings here it has no getRoot, so callers read root
 * directly.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the snake screen (activity_snake_game.xml); the screen looks them up itself. */
public final class GameBinding {
  public final ConstraintLayout root;
  public final TextView add;
  public final TextView add2;
  public final ImageView back;
  public final RelativeLayout balloonContainer;
  public final FrameLayout flGameView;
  public final ImageView handBtn;
  public final ImageView markerOne;
  public final ImageView markerTwo;
  public final ImageView markerThree;
  public final ConstraintLayout mainEquationLay;
  public final ConstraintLayout mainEquationLay2;
  public final TextView text;
  public final TextView text2;
  public final TextView text22;
  public final TextView text2nd;

  /**
   * Arguments are positional, and several share a type. Swapping two of them, such as the three
   * markers or the four text views, still compiles but binds the wrong view.
   */
  public GameBinding(ConstraintLayout root, TextView add, TextView add2, ImageView back, RelativeLayout balloonContainer,
      FrameLayout flGameView, ImageView handBtn, ImageView markerOne, ImageView markerTwo, ImageView markerThree,
      ConstraintLayout mainEquationLay, ConstraintLayout mainEquationLay2, TextView text, TextView text2, TextView text22,
      TextView text2nd) {
    this.root = root;
    this.add = add;
    this.add2 = add2;
    this.back = back;
    this.balloonContainer = balloonContainer;
    this.flGameView = flGameView;
    this.handBtn = handBtn;
    this.markerOne = markerOne;
    this.markerTwo = markerTwo;
    this.markerThree = markerThree;
    this.mainEquationLay = mainEquationLay;
    this.mainEquationLay2 = mainEquationLay2;
    this.text = text;
    this.text2 = text2;
    this.text22 = text22;
    this.text2nd = text2nd;
  }
}
