/*
 * Handles a dialog's close button by playing the click sound through the owner's sound player,
 * dismissing the dialog, then calling close() on the bridge listener.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import app.media.SoundPlayer;

import dialog.BridgeMathListener;

import manager.AdManager;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
  public final AdManager owner;
  public final AlertDialog alert;
  public final BridgeMathListener listener;

  public CloseClickListener(AdManager adManager, AlertDialog alertDialog, BridgeMathListener clickListener) {
    this.owner = adManager;
    this.alert = alertDialog;
    this.listener = clickListener;
  }

  @Override
  public final void onClick(View view) {
    AdManager adManager = this.owner;
    AlertDialog alertDialog = this.alert;
    BridgeMathListener clickListener = this.listener;
    // These checks throw as soon as any captured reference is null, before any sound plays or the
    // dialog is dismissed.
    Intrinsics.checkNotNullParameter(adManager, "this$0");
    Intrinsics.checkNotNullParameter(alertDialog, "$alert");
    Intrinsics.checkNotNullParameter(clickListener, "$dialogClickListener");
    ((SoundPlayer) adManager.soundPlayer).play(R.raw.click);
    // Dismissal comes before close(), so the listener acts with the dialog already gone.
    alertDialog.dismiss();
    clickListener.close();
  }
}
