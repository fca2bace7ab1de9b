/*
 * Receives the outcome of a permission request through the permissionswrapper callback and only
 * logs it at info level, tagged with App's simple name. Neither a grant nor a denial changes the
 * activity's state, and the denied permission's name is not written to the log.
 */
package com.fenmevel.smartorder.modules.authentication;

import com.fenmevel.smartorder.bases.App;
import com.fenmevel.smartorder.utils.AppLogger;

/**
 * Listener to print permission result.
 */
class PermissionResultListener implements lolodev.permissionswrapper.callback.PermissionCallback {
    final AuthenticationActivity activity;

    PermissionResultListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        AppLogger.logInfo(App.class.getSimpleName(), "Permission was granted.");
    }

    @Override
    public void onPermissionDenied(String permission) {
        AppLogger.logInfo(App.class.getSimpleName(), "Permission was not granted.");
    }
}
