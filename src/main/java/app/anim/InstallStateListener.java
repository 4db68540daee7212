/*
 * Reacts to install-state updates by reading the status from state.c(). Status 11 calls b() on the
 * activity's appUpdateManager. Status 4 passes the activity's installStateUpdatedListener to the
 * manager's a(). Any other status is ignored. Both activity fields must be set before either of
 * these statuses arrives, or an UninitializedPropertyAccessException is thrown.
 */
package app.anim;

import com.google.android.play.core.install.InstallState;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements y6.a_2 {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity this$0 = this.activity;
        // The argument arrives as Object and is cast, so any value that is not an InstallState
        // fails here with a ClassCastException.
        InstallState state = (InstallState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(state, "state");
        if (state.c() == 11) {
            r6.b_2 appUpdateManager = this$0.appUpdateManager;
            if (appUpdateManager != null) {
                appUpdateManager.b();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        } else if (state.c() == 4) {
            r6.b_2 appUpdateManager2 = this$0.appUpdateManager;
            if (appUpdateManager2 != null) {
                // The listener passed on is the one stored on the activity, which need not be this
                // instance.
                InstallStateListener installStateUpdatedListener = this$0.installStateUpdatedListener;
                if (installStateUpdatedListener != null) {
                    appUpdateManager2.a(installStateUpdatedListener);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("installStateUpdatedListener");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
    }
}
