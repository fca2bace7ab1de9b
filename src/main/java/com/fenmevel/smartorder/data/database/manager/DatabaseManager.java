package com.fenmevel.smartorder.data.database.manager;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

/**
 * OrmLite Database Manager
 */
public class DatabaseManager {
    private DBHelper helper = null;

    /**
     * @param context is the current activity's context
     * @return DbHelper instance with the given context
     */
    public DBHelper getHelper(Context context) {
        // The helper is cached on the first call. Later calls return it regardless of the context
        // they pass.
        if (helper == null) {
            helper = OpenHelperManager.getHelper(context, DBHelper.class);
        }
        return helper;
    }
}
