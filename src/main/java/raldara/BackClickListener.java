/*
 * Handles the RaldaRa screen's back button by stopping the activity's sound player, playing the
 * click sound, then running the activity's normal back navigation.
 */
package raldara;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.raldaRa.RaldaRaActivity;

import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
  public final RaldaRaActivity activity;

  public BackClickListener(RaldaRaActivity raldaRaActivity) {
    this.activity = raldaRaActivity;
  }

  @Override
  public final void onClick(View view) {
    RaldaRaActivity raldaRaActivity = this.activity;
    Intrinsics.checkNotNullParameter(raldaRaActivity, "this$0");
    SoundPlayer player = raldaRaActivity.myMediaPlayer;
    if (player == null) {
      // The player is a late-initialized field, so reaching it unset throws an
      // uninitialized-property error rather than a NullPointerException.
      Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
      throw null;
    }
    player.stop();
    // The field is read again after stop(); stopping first cuts off whatever was playing before
    // the click starts.
    SoundPlayer player2 = raldaRaActivity.myMediaPlayer;
    if (player2 != null) {
      player2.play(R.raw.click);
      raldaRaActivity.onBackPressed();
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
    throw null;
  }
}
