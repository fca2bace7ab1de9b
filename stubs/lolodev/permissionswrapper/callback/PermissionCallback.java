// Stand-in for the listener of the runtime-permission wrapper lolodev.permissionswrapper, which no
// registry here serves (its names could not be checked, so they are chosen from what the calls do).
// Written from AuthenticationActivity and PermissionResultListener: told once whether all was granted.
package lolodev.permissionswrapper.callback;

public interface PermissionCallback {
    /** Every asked permission is granted. */
    void onPermissionGranted();

    /** The given permission (the first one refused) is not granted. */
    void onPermissionDenied(String permission);
}
