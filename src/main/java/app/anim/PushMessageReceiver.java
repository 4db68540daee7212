package app.anim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import s4.eo;

public final class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        eo.f(context, "context");
        eo.f(intent, "intent");
        // Only the "pushNotification" action reads the message extra. "registrationComplete" and
        // any other action do nothing.
        if (!eo.a(intent.getAction(), "registrationComplete")) {
            if (eo.a(intent.getAction(), "pushNotification")) {
                intent.getStringExtra("message");
            }
        }
    }
}
