/*
 * Turns the three dialog actions into moves on one CrossRiverActivity: restart relaunches it with
 * its current intent, close uses its back handling, and next replaces it with MathGridActivity.
 */
package app.navigation;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid.MathGridActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.crossriver.CrossRiverActivity;

import dialog.BridgeMathListener;

public final class CrossRiverNavigator implements BridgeMathListener {
  public final CrossRiverActivity activity;

  public CrossRiverNavigator(CrossRiverActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void restart() {
    activity.finish();
    // Reusing getIntent() starts the new instance with the same extras as this one.
    activity.startActivity(activity.getIntent());
  }

  @Override
  public final void close() {
    activity.onBackPressed();
  }

  @Override
  public final void next() {
    // Finishing first keeps this screen off the back stack.
    activity.finish();
    activity.startActivity(new Intent(activity, MathGridActivity.class));
  }
}
