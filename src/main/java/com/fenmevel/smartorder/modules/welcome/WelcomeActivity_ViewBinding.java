/*
 * Binds and clears the welcome activity's two background image views in the ButterKnife binding
 * style. The constructor looks each view up by id in the given root and assigns it to the
 * activity's field, and unbind nulls those fields.
 */
package com.fenmevel.smartorder.modules.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity activity;

  public WelcomeActivity_ViewBinding(WelcomeActivity activity, View source) {
    this.activity = activity;
    activity.mBackgroundTwo = Utils.findRequiredViewAsType(source, R.id.backgroundTwo, "field 'mBackgroundTwo'", ImageView.class);
    activity.mBackgroundOne = Utils.findRequiredViewAsType(source, R.id.backgroundOne, "field 'mBackgroundOne'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity activity = this.activity;
    // The activity reference is dropped on the first unbind, so a second unbind throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mBackgroundTwo = null;
    activity.mBackgroundOne = null;
  }
}
