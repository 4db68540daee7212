package app.media;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen that shows the activity_front_class layout.
 */
public final class FrontActivity extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate, so the AppCompat setup is already in place.
        this.setContentView(R.layout.activity_front_class);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this);
        // The registration receiver is never assigned, so this always throws
        Intrinsics.throwUninitializedPropertyAccessException("mRegistrationBroadcastReceiver");
        throw null;
    }

    @Override
    public final void onPause() {
        LocalBroadcastManager.getInstance(this);
        // The registration receiver is never assigned, so this always throws
        Intrinsics.throwUninitializedPropertyAccessException("mRegistrationBroadcastReceiver");
        throw null;
    }

}
