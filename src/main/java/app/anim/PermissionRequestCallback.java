/*
 * Receives the outcome of the first-run permission check for the main activity.
 * onRequestPermissions asks Android for the given names through ActivityCompat.requestPermissions;
 * the two granted callbacks only write a log line.
 */
package app.anim;

import android.util.Log;

import androidx.core.app.ActivityCompat;

import app.permission.PermissionCallback;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

public final class PermissionRequestCallback implements PermissionCallback {
    public final MainActivity activity;

    public PermissionRequestCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onRequestPermissions(String[] permissionArray) {
        Log.v("MainActivity", "Permission is entered");
        MainActivity this$0 = this.activity;
        // The system reports the result to the activity's onRequestPermissionsResult, tagged with
        // the value passed here as the request code.
        ActivityCompat.requestPermissions(this$0, permissionArray, this$0.clickDelayMs);
    }

    @Override
    public final void onGranted() {
        Log.v("MainActivity", "Permission is granted");
    }

    @Override
    public final void onAlreadyGranted() {
        Log.v("MainActivity", "Permission is granted");
    }
}
