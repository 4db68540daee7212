/*
 * Wraps a game's result screen in an AlertDialog. showDialog puts the binding's root in the dialog
 * and gives each of its three buttons a listener holding this manager, the dialog and the game's
 * BridgeMathListener. It then shows the dialog and hands it to ActivityTracker.trackDialog. The
 * constructor only fetches the SoundPlayer through SoundPlayer.getInstance.
 */
package manager;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.databinding.DialogBinding;
import app.media.ActivityTracker;
import app.media.SoundPlayer;
import dialog.BridgeMathListener;
import listeners.CloseClickListener;
import listeners.NextClickListener;
import listeners.ReplayClickListener;

/**
 * A game's result dialog: the games build one with AdManager(this) and show it when their balloons
 * are done. Replay, Close and Next each close the dialog and hand on to the game's listener.
 */
public class AdManager {
    public final SoundPlayer soundPlayer;

    public AdManager(Activity activity) {
        soundPlayer = SoundPlayer.getInstance(activity);
    }

    public void showDialog(DialogBinding binding, Activity activity, BridgeMathListener listener) {
        // setCancelable(false) means Back and outside taps do nothing, so the dialog ends only
        // through its buttons.
        AlertDialog alert = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(false).create();
        binding.replayButton.setOnClickListener(new ReplayClickListener(this, alert, listener));
        binding.closeButton.setOnClickListener(new CloseClickListener(this, alert, listener));
        binding.nextButton.setOnClickListener(new NextClickListener(this, alert, listener));
        alert.show();
        ActivityTracker.trackDialog(alert);
    }
}
