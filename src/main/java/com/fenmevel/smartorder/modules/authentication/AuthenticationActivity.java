/*
 * Runs the login screen. On creation it goes full screen, binds views, requests runtime
 * permissions and attaches listener objects that work through this activity's package-visible
 * fields and methods. authenticate hashes the password with Md5Utils, zero-pads the login and
 * sends both with the device id, and AuthenticationCallback takes over from there.
 * requestPasswordReset uses a separate endpoint. updateClientSession clears local tables when a
 * different client signs in.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.network.ApiClient;
import app.network.SmartOrderApi;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.synchronization.SynchronizeActivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.Md5Utils;

import app.config.AppConstants;

public class AuthenticationActivity extends BaseActivity {

  Button mBtnAuthenticate;

  ProgressBar mProgressBar;

  EditText mEdtLogin;

  EditText mEdtPwd;

  ImageView mImgShowPwd;

  TextView mTxvSkip;

  TextView mCopyrightTxv;

  AppCompatTextView mTxvRegister;

  TextView mForgotPwd;

  String password;
  String login;
  ProgressDialog progressDialog;

  /**
   * Shared with the listener classes; buttonEnabled records the button's current style, so
   * LoginTextWatcher restyles it only when the state changes.
   */
  boolean passwordVisible = false;
  boolean buttonEnabled = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_authentication);
    // Binding must come before setClickListeners and setupViews, which dereference the bound
    // views.
    ButterKnife.bind(this);

    requestPermissions();
    progressDialog = new ProgressDialog(activity);
    setClickListeners();
    setupViews();
  }

  /**
   * Builds the forgot-password popup. The yes button gives the phone field and the dialog to
   * DialogSubmitListener; the no button's listener receives only the dialog.
   */
  final void showForgotPasswordDialog() {
    AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
    View mView =
        activity.getLayoutInflater().inflate(R.layout.popup_forgot_password, null);
    Button noButton = mView.findViewById(R.id.popup_forgot_pwd_btn_no);
    Button yesButton = mView.findViewById(R.id.popup_forgot_btn_yes);
    EditText txtPhone = mView.findViewById(R.id.forgot_pwd_login);

    mBuilder.setView(mView);
    final AlertDialog dialog = mBuilder.create();
    yesButton.setOnClickListener(new DialogSubmitListener(this, txtPhone, dialog));
    noButton.setOnClickListener(new DialogDismissListener(this, dialog));
    dialog.show();
  }

  private void setClickListeners() {
    mImgShowPwd.setOnClickListener(new PasswordVisibilityListener(this));
    mTxvRegister.setOnClickListener(new InscriptionOpenListener(this));
    mTxvSkip.setOnClickListener(new ActionClickListener(this));
    mBtnAuthenticate.setOnClickListener(new LoginClickListener(this));
    mForgotPwd.setOnClickListener(new ConnectivityClickListener(this));
  }

  private void setupViews() {
    String copyRight = getResources().getString(R.string.copyrigth) + "1.0.8";
    mCopyrightTxv.setText(copyRight);
    // LoginTextWatcher checks the text it watches together with mEdtLogin, which is why it is
    // attached to the password field.
    mEdtLogin.addTextChangedListener(new LoginFieldsWatcher(this));
    mEdtPwd.addTextChangedListener(new LoginTextWatcher(this));
  }

  private void requestPermissions() {
    lolodev.permissionswrapper.wrapper.PermissionWrapper.Builder builder =
        new lolodev.permissionswrapper.wrapper.PermissionWrapper.Builder(AuthenticationActivity.this);
    builder.withPermissions(
        new String[] {
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA,
          Manifest.permission.ACCESS_NETWORK_STATE,
          Manifest.permission.INTERNET,
          Manifest.permission.READ_PHONE_STATE,
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION
        });
    builder.withRationaleMsg(getResources().getString(R.string.accepter_permission));
    builder.withCallback(new PermissionResultListener(this));
    // Runs on every onCreate; results go to PermissionResultListener.
    builder.build().request();
  }

  final void goToSynchronization() {
    // Sets the authenticated flag to false before leaving; finish removes this screen from the
    // back stack.
    AppPreferences.getInstance(context).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);
    Intent intent = new Intent(context, SynchronizeActivity.class);
    startActivity(intent);
    this.finish();
  }

  /**
   * Delegates straight to requestPasswordReset with the same code.
   */
  private void fetchClientByCode(String code) {
    requestPasswordReset(code);
  }

  /**
   * Left-pads with zeros up to eight characters, so "12345" becomes "00012345"; an empty login, or
   * one of eight or more characters, is returned unchanged.
   */
  private String padLogin(String login) {
    if (login.length() < 8) {
      switch (login.length()) {
        case 1:
          login = "0000000" + login;
          break;
        case 2:
          login = "000000" + login;
          break;
        case 3:
          login = "00000" + login;
          break;
        case 4:
          login = "0000" + login;
          break;
        case 5:
          login = "000" + login;
          break;
        case 6:
          login = "00" + login;
          break;
        case 7:
          login = "0" + login;
          break;
        default:
          break;
      }
    }
    return login;
  }

  void authenticate(String login, String password) {

    SmartOrderApi service = ApiClient.createService();

    // If hashing throws, the empty string is sent as the password hash.
    String encryptedPwd = "";
    try {
      encryptedPwd = Md5Utils.md5(password);
    } catch (Exception e) {
      e.printStackTrace();
      AppLogger.logError("AuthenticationActivity" + e.getMessage());
    }
    mProgressBar.setVisibility(View.VISIBLE);
    // Padding happens after hashing and changes only the login; the padded value is what the
    // request and the callback receive.
    login = padLogin(login);
    AppLogger.logInfo(
        "AuthenticationActivity ------ CLIENT AUTHENTICATION PARAMETERS ------");
    AppLogger.logInfo("AuthenticationActivitylogin", login);
    // The hash is masked in the log; only the login, the version string and the device id are
    // written.
    AppLogger.logInfo("AuthenticationActivityencryptedPwd", "****");
    AppLogger.logInfo("AuthenticationActivityappVersionName", "OLA_GO_A_V.1.0.8".replace(" ", ""));
    AppLogger.logInfo(
        "AuthenticationActivity"
            + "------------------------------------------------");

    String imei = AppUtils.getDeviceImei(context);
    AppLogger.logInfo("AuthenticationActivityimei", imei);

    // Asynchronous: this returns at once with the progress bar visible, and AuthenticationCallback
    // receives the hash and the padded login.
    service
        .authenticateConsommateurFinal(
            login,
            encryptedPwd,
            2L,
            "OLA_GO_A_V.1.0.8",
            imei)
        .enqueue(new AuthenticationCallback(this, encryptedPwd, login));
  }

  void requestPasswordReset(String code) {
    SmartOrderApi service = ApiClient.createService();
    mProgressBar.setVisibility(View.VISIBLE);
    // Asynchronous like authenticate; ModifyPwdCallback handles the reply.
    service
        .updatePasswordConsommateur(code, AppConstants.configValue)
        .enqueue(new ModifyPwdCallback(this));
  }

  void updateClientSession(Client client) {
    // Only a client id that differs from the last stored one clears all local tables and stores
    // that client's timer state; the same client keeps both.
    if (AppPreferences.getInstance(context).getLastUserId() != client.getId()) {
      DatabaseManager databaseHelper = new DatabaseManager();
      databaseHelper.getHelper(context).clearTables();
      AppPreferences.getInstance(context)
          .saveTimerState(
              client.getTempsPasser(), client.getTimerActiver(), client.getTempsFinal());
    }
  }
}
