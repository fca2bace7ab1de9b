package com.fenmevel.smartorder.modules.authentication;

import com.fenmevel.smartorder.bases.App;
import com.fenmevel.smartorder.utils.AppLogger;

/**
 * Listener to print permission result.
 */
class PermissionResultListener implements lolodev.permissionswrapper.a.a_2 {
    final AuthenticationActivity activity;

    PermissionResultListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        AppLogger.logInfo(App.class.getSimpleName(), "Permission was granted.");
    }

    @Override
    public void a(String permission) {
        AppLogger.logInfo(App.class.getSimpleName(), "Permission was not granted.");
    }
}
