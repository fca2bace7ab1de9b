/*
 * Retrofit callback for a request whose body is a raw ResponseBody. On a successful HTTP response
 * it reads the "code" header and shows a toast chosen by it. It enables the submit button again
 * unless the code is "00", starts with "#" or is missing. A non-successful response enables the
 * button and shows the general error. After any response, ResetFormRunnable is posted to run 2000
 * ms later; onFailure instead posts RegistrationErrorRunnable after 1000 ms.
 */
package com.fenmevel.smartorder.modules.inscription;

import android.os.Handler;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

class SendUserCallback implements retrofit2.Callback<ResponseBody> {
  final InscriptionActivity activity;

  SendUserCallback(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

    if (response != null && response.isSuccessful()) {
      AppLogger.logInfo("InscriptionActivitysendCreatedUser", "success");
      // code ends up as the header value or null. When the header is missing, no toast is shown
      // and the button is not enabled again.
      String code = (response.headers().get("code") != null ? response.headers().get("code") : null);
      if (code != null) {

        if (code.startsWith("#")) {
          // A "#" prefix means the header itself is the message: every "#" becomes a space, so
          // "#a#b" is shown as " a b".
          code = code.replace("#", " ");
          Toast.makeText(activity.mActivity, code, Toast.LENGTH_LONG).show();

        } else {
          // Switches on the header again instead of on code; in this branch both hold the same
          // string because code was not altered.
          switch (response.headers().get("code")) {
            // "00" is the only case that shows the success message and does not enable the button
            // again.
            case "00":

              Toast.makeText(activity.mActivity, activity.getResources().getString(R.string.create_inscription_success), Toast.LENGTH_LONG).show();

              break;

            case "06":
              activity.mConfirmRegister.setEnabled(true);
              activity.mConfirmRegister.setClickable(true);
              Toast.makeText(activity.mActivity, activity.getResources().getString(R.string.compte_existe), Toast.LENGTH_LONG).show();
              break;

            case "07":

              activity.mConfirmRegister.setEnabled(true);
              activity.mConfirmRegister.setClickable(true);
              Toast.makeText(activity.mActivity, activity.getResources().getString(R.string.meme_imei_pour_deux_compte), Toast.LENGTH_LONG).show();
              break;

            default:
              activity.mConfirmRegister.setEnabled(true);
              activity.mConfirmRegister.setClickable(true);
              Toast.makeText(activity.mActivity, activity.getResources().getString(R.string.erreur_general), Toast.LENGTH_LONG).show();
              break;
          }
        }
      }

    } else {
      activity.mConfirmRegister.setEnabled(true);
      activity.mConfirmRegister.setClickable(true);
      Toast.makeText(activity.mActivity, activity.getResources().getString(R.string.erreur_general), Toast.LENGTH_LONG).show();
    }
    // Runs for every onResponse outcome, including success, so the form is always reset 2000 ms
    // later. new Handler() uses the current thread's Looper, so this callback must run on a thread
    // that has one.
    new Handler().postDelayed(new ResetFormRunnable(this), 2000);
  }

  @Override
  public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
    // Logs throwable.getCause(), which is null when the failure has no underlying cause.
    AppLogger.logError("wsCall sendCreatedUser: onFailure", throwable.getCause());
    // After 1000 ms, RegistrationErrorRunnable shows the general error, resets the form and
    // enables the submit button again.
    new Handler().postDelayed(new RegistrationErrorRunnable(this), 1000);
  }
}
