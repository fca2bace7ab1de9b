/*
 * Activity and device helpers. One posts a timed warning popup to the UI thread. The other reads a
 * phone identifier, but only when READ_PHONE_STATE has been granted.
 */
package com.fenmevel.smartorder.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class AppUtils {
    public static void showWarning(Activity activity, String message, long time) {
        // Skips Activities that are finishing, so no dialog is attached to a window that is going
        // away.
        if (!activity.isFinishing()) {
            // WarningPopupTask inflates views and creates a Handler, so it must run on the UI
            // thread.
            activity.runOnUiThread(new WarningPopupTask(activity, message, time));
        }
    }

    // Récupérer l'imei du téléphone
    public static String getDeviceImei(Context context)
  {
      TelephonyManager telephonyManager=null;
      String imei="not_found";

        try

        {
            telephonyManager = ( TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            int readPhoneStatePermission = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);

            if (readPhoneStatePermission == PackageManager.PERMISSION_GRANTED)
            {
                // API 26 and later use getImei; older releases use getDeviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)

                    imei=telephonyManager.getImei();

                else
                    imei=telephonyManager.getDeviceId();

                // A null or empty identifier falls back to Build.SERIAL.
                if (imei!=null && !imei.isEmpty()) return imei;
                else
                    return android.os.Build.SERIAL;


                // else return not found
            }

            else return "not_found";

        }

        catch (Exception e)
        {
            AppLogger.logError("error getting imei",e.getMessage());
            // Returns the current imei value, initially "not_found", with the exception message
            // appended.
            return imei+e.getMessage();
        }

    }
}
