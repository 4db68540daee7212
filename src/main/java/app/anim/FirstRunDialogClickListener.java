/*
 * Confirm handler for the first-run dialog. It plays the click feedback, records that the first
 * run is done, closes the dialog and saves the chosen age group. On API 33 and later it then
 * builds a permission list holding only NOTIFICATION and maps it to Android permission names. The
 * outcome goes to a PermissionRequestCallback: onAlreadyGranted when the check passes, otherwise
 * onRequestPermissions with the name array. Below API 33 nothing more happens after the age is
 * saved.
 */
package app.anim;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.media.AppPrefs;
import app.media.SoundPlayer;
import app.permission.PermissionRequest;
import app.permission.PermissionType;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FirstRunDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        MainActivity this$0 = this.activity;
        Dialog first_dialog = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(first_dialog, "$first_dialog");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        this$0.startButtonAnimation(view);
        SoundPlayer soundPlayer = this$0.myMediaPlayer;
        Boolean bool = null;
        if (soundPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
            throw null;
        }
        soundPlayer.stop();
        SoundPlayer soundPlayer2 = this$0.myMediaPlayer;
        if (soundPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
            throw null;
        }
        soundPlayer2.play(R.raw.pop);
        AppPrefs prefs = this$0.sharedPrefUtil;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtil");
            throw null;
        }
        // Storing false under "first_time_key" marks the first run as handled. apply updates the
        // in-memory preferences at once and writes to disk in the background, so the flag is
        // already false even if a later step throws.
        prefs.prefsEditor.putBoolean("first_time_key", false);
        prefs.prefsEditor.apply();
        first_dialog.dismiss();
        AppPrefs prefs2 = this$0.sharedPrefUtil;
        if (prefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtil");
            throw null;
        }
        // ageGroup holds whatever the last option listener stored (1, 2 or 3). If no option was
        // tapped, the field's earlier value is saved instead.
        prefs2.setAge(androidx.activity.AppState.ageGroup);
        if (Build.VERSION.SDK_INT >= 33) {
            // The shared list is cleared first so that permission types left from an earlier
            // request are not asked for again.
            this$0.permissionTypes.clear();
            this$0.permissionTypes.add(PermissionType.NOTIFICATION);
            PermissionRequest permissionRequest = this$0.permissionRequest;
            if (permissionRequest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionRequest");
                throw null;
            }
            ArrayList<PermissionType> list = this$0.permissionTypes;
            // A new PermissionRequestCallback bound to this activity replaces the request's
            // callback on every confirm.
            permissionRequest.callback = new PermissionRequestCallback(this$0);
            ArrayList<String> permissionNames = new ArrayList<>();
            Iterator<PermissionType> it = list.iterator();
            while (it.hasNext()) {
                // Each type is mapped by its ordinal. Ordinal 0 adds POST_NOTIFICATIONS on API 33
                // and later. Ordinal 1 adds the image and video media permissions on API 33 and
                // later, or the two external-storage permissions below it. Ordinal 2 adds
                // READ_MEDIA_AUDIO only on API 33 and later. Any other ordinal adds nothing.
                int ordinal = it.next().ordinal();
                if (ordinal != 0) {
                    String str;
                    if (ordinal != 1) {
                        if (ordinal != 2 || Build.VERSION.SDK_INT < 33) {
                            continue;
                        }
                        str = "android.permission.READ_MEDIA_AUDIO";
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        permissionNames.add("android.permission.READ_MEDIA_IMAGES");
                        str = "android.permission.READ_MEDIA_VIDEO";
                    } else {
                        permissionNames.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        str = "android.permission.READ_EXTERNAL_STORAGE";
                    }
                    permissionNames.add(str);
                } else if (Build.VERSION.SDK_INT >= 33) {
                    permissionNames.add("android.permission.POST_NOTIFICATIONS");
                    Log.d("TAG", "requestPermissionWrite: entered");
                }
            }
            // The names are copied into a String array because onRequestPermissions and the grant
            // check below both work on an array.
            int size = permissionNames.size();
            String[] permissionArray = new String[size];
            for (int i2 = 0; i2 < permissionNames.size(); i2++) {
                permissionArray[i2] = permissionNames.get(i2);
            }
            if (Build.VERSION.SDK_INT >= 23) {
                for (int i3 = 0; i3 < size; i3++) {
                    String permission = permissionArray[i3];
                    // Each name is checked in order, and bool holds the result of the most recent
                    // check. A denied READ_MEDIA_IMAGES ends the loop early with FALSE.
                    if (ContextCompat.checkSelfPermission(permissionRequest.context, permission) == PackageManager.PERMISSION_GRANTED) {
                        bool = Boolean.TRUE;
                        Log.v("TAG", "Permission " + bool);
                    } else {
                        bool = Boolean.FALSE;
                        Log.v("TAG", "Permission2 " + bool);
                    }
                    if (permission.equals("android.permission.READ_MEDIA_IMAGES") && ContextCompat.checkSelfPermission(permissionRequest.context, permission) != PackageManager.PERMISSION_GRANTED) {
                        bool = Boolean.FALSE;
                        break;
                    }
                }
                // TRUE goes to onAlreadyGranted; FALSE passes the whole array to
                // onRequestPermissions.
                if (bool.booleanValue()) {
                    permissionRequest.callback.onAlreadyGranted();
                    return;
                } else {
                    permissionRequest.callback.onRequestPermissions(permissionArray);
                    return;
                }
            }
            permissionRequest.callback.onGranted();
        }
    }

    public FirstRunDialogClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }
}
