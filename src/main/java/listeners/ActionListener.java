/*
 * Receives the update check's result through a success callback, so it runs only when the check
 * itself succeeded; owner must be the home screen and result its update info, and both are cast
 * without checks.
 */
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

import r6.b_2;

/**
 * R8's merged listener with a kind. Kind 1 is the home screen's answer to the in-app update check: an
 * available update (2) is downloaded in the background, and the install-state listener completes it.
 */
public final class ActionListener implements OnSuccessListener<Object> {
    public final Object owner;
    public final int kind;

    public ActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        MainActivity main = (MainActivity) owner;
        b_2.AppUpdateInfo info = (b_2.AppUpdateInfo) result;
        if (info.updateAvailability() == 2) {
            // Registering before starting the flow lets the listener see install states from the
            // very start of the download.
            main.appUpdateManager.registerListener(main.installStateUpdatedListener);
            // 0 is a flexible update.
            main.appUpdateManager.startUpdateFlowForResult(info, 0, main, main.clickDelayMs);
        }
    }
}
