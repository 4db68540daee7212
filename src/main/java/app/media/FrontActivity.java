/*
 * Shows the front layout and, only while the activity is resumed, listens on the local broadcast
 * bus for the registration and push-notification actions through one PushMessageReceiver created
 * in onCreate.
 */
package app.media;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import app.anim.PushMessageReceiver;

public final class FrontActivity extends AppCompatActivity {
    private PushMessageReceiver mRegistrationBroadcastReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_front_class);
        mRegistrationBroadcastReceiver = new PushMessageReceiver();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Like the home screen, the receiver hears both push actions while this screen is in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
        // The same receiver instance is registered again with a second filter, so either action
        // reaches it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("pushNotification"));
    }

    @Override
    public final void onPause() {
        // One unregister call removes the receiver for every filter it was registered with, which
        // balances both registrations made in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

}
