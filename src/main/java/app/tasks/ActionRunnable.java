package app.tasks;

import a8.s0_2;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import g3.s_2;

import java.util.Objects;

import app.tasks.e0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One runnable class serves several unrelated tasks. taskId picks the branch and fixes the class
 * payload must have, so a mismatched pair fails with ClassCastException only when run() executes.
 * (The subtraction lab's dino sound, taskId 4, is app.lab.animation.LabStepRunnable's kind 4.)
 */
public final class ActionRunnable implements Runnable {
    public final Object payload;
    public final int taskId;

    public ActionRunnable(Object p, int id) {
        this.taskId = id;
        this.payload = p;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                e0_2 connector = (e0_2) this.payload;
                Objects.requireNonNull(connector);
                // Response code 99 is fixed in the text here, not read from a result object.
                Log.d("BillingConnector", "Error type: " + h.d_2.c(9) + " Response code: 99 Message: No product found");
                break;
            case 1:
                s_2 initializer = (s_2) this.payload;
                initializer.d.c(new g3.r_2(initializer, 0));
                break;
            case 2:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.payload;
                if (firebaseMessaging.g.b()) {
                    firebaseMessaging.g();
                    break;
                }
                break;
            case 3:
                s0_2.a_2 request = (s0_2.a_2) this.payload;
                Objects.requireNonNull(request);
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " Releasing WakeLock.");
                request.a();
                break;
        }
    }
}
