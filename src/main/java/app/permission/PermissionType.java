/*
 * Holds one constant, so values() has length one.
 */
package app.permission;

/** The permissions the app asks for, by ordinal: 0 posts notifications. */
public enum PermissionType {
    NOTIFICATION
}
