/*
 * Three outcomes: the permissions still to request, granted now, or granted before.
 */
package app.permission;

/** The outcome of a permission check: some must be asked for, or all are granted. */
public interface PermissionCallback {
    void onRequestPermissions(String[] permissions);

    void onGranted();

    void onAlreadyGranted();
}
