/*
 * The callback is not set by the constructor and stays null until assigned.
 */
package app.permission;

import android.content.Context;

/** A runtime-permission request: the context the permissions are checked in and who hears the outcome. */
public final class PermissionRequest {
    public final Context context;
    public PermissionCallback callback;

    public PermissionRequest(Context context) {
        this.context = context;
    }
}
