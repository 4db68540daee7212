/*
 * Broadcast receiver that tells two actions apart. For "registrationComplete" it does nothing, and
 * for "pushNotification" it reads the "message" string extra. It ignores all other actions.
 */
package app.anim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (!Intrinsics.areEqual(intent.getAction(), "registrationComplete")) {
            if (Intrinsics.areEqual(intent.getAction(), "pushNotification")) {
                intent.getStringExtra("message");
            }
        }
    }
}
