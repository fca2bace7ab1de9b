/*
 * Replaces how every AppTestCase test handles
 * DownloadManager.Request.setDestinationInExternalPublicDir: the public folder for the type is
 * looked up and created, and the destination is set under it.
 */
package com.fenmevel.smartorder.testing;

import android.app.DownloadManager;
import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Robolectric's download request refuses a folder outside the standard ones from API 29 on, whatever
 * the app's target; the app targets 28, where the framework still creates the folder itself (legacy
 * storage), as here.
 */
@Implements(DownloadManager.Request.class)
public class ShadowLegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
    /**
     * Robolectric fills this with the framework request that the shadow belongs to.
     */
    @RealObject
    private DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        File folder = Environment.getExternalStoragePublicDirectory(dirType);
        folder.mkdirs();
        setDestinationFromBase(folder, subPath);
        // Returning the real request, not the shadow, keeps the app's chained builder calls
        // working.
        return request;
    }
}
