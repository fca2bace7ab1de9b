/*
 * Binds the login screen's nine views. The constructor finds each required view in source by id
 * and stores it in the activity field of the same role. unbind sets every one of those fields back
 * to null.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so the layout must
    // contain all nine; the quoted field name appears in that error.
    target.mBtnAuthenticate = Utils.findRequiredViewAsType(source, R.id.activity_authentication_btn_authenticate, "field 'mBtnAuthenticate'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_authenticate_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mEdtLogin = Utils.findRequiredViewAsType(source, R.id.activity_authentication_edt_login, "field 'mEdtLogin'", EditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.activity_authentication_edt_password, "field 'mEdtPwd'", EditText.class);
    target.mImgShowPwd = Utils.findRequiredViewAsType(source, R.id.activity_authenticate_img_show_pwd, "field 'mImgShowPwd'", ImageView.class);
    target.mTxvSkip = Utils.findRequiredViewAsType(source, R.id.activity_authentication_txv_skip_action, "field 'mTxvSkip'", TextView.class);
    target.mCopyrightTxv = Utils.findRequiredViewAsType(source, R.id.activity_auth_copyright_txv, "field 'mCopyrightTxv'", TextView.class);
    // mTxvRegister, which gets InscriptionOpenListener, is bound to
    // activity_authenticate_txv_mp_oublie, while mForgotPwd uses forgot_pwd_txv.
    target.mTxvRegister = Utils.findRequiredViewAsType(source, R.id.activity_authenticate_txv_mp_oublie, "field 'mTxvRegister'", AppCompatTextView.class);
    target.mForgotPwd = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_txv, "field 'mForgotPwd'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A repeated unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // LoginTextWatcher dereferences mEdtLogin and mBtnAuthenticate, so it must not fire after this
    // point.
    target.mBtnAuthenticate = null;
    target.mProgressBar = null;
    target.mEdtLogin = null;
    target.mEdtPwd = null;
    target.mImgShowPwd = null;
    target.mTxvSkip = null;
    target.mCopyrightTxv = null;
    target.mTxvRegister = null;
    target.mForgotPwd = null;
  }
}
