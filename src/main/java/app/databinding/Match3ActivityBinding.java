/*
 * Inflates the match-three layout itself and finds its six child views by id once, in the
 * constructor, so the fields are ready as soon as inflate returns. There is no getRoot, so callers
 * use root, which has no parent until it is attached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3.GameView;

/** The views of the match-three screen (match3_activity.xml). */
public final class Match3ActivityBinding {
  public final ConstraintLayout root;
  public final TextView back;
  public final GameView gameView;
  public final ImageView targetScoreImage;
  public final TextView movesText;
  public final ImageView hintButton;
  public final RelativeLayout balloonContainer;

  /**
   * findViewById returns null for an id the layout lacks. Assigning to the GameView or TextView
   * field throws if the found view has a different type.
   */
  private Match3ActivityBinding(ConstraintLayout root) {
    this.root = root;
    back = root.findViewById(R.id.back);
    gameView = root.findViewById(R.id.gameView);
    targetScoreImage = root.findViewById(R.id.targetScoreImage);
    movesText = root.findViewById(R.id.movesText);
    hintButton = root.findViewById(R.id.hintButton);
    balloonContainer = root.findViewById(R.id.balloonContainer);
  }

  public static Match3ActivityBinding inflate(LayoutInflater inflater) {
    return new Match3ActivityBinding((ConstraintLayout) inflater.inflate(R.layout.match3_activity, null, false));
  }
}
