/*
 * Connects SynchronizeActivity.lottieAnimView to the view with id animation_view and clears the
 * field again on unbind.
 */
package com.fenmevel.smartorder.modules.synchronization;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmevel.smartorder.R;

public class SynchronizeActivity_ViewBinding implements Unbinder {
  private SynchronizeActivity target;

  public SynchronizeActivity_ViewBinding(SynchronizeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or is not a LottieAnimationView,
    // naming the field in its message.
    target.lottieAnimView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'lottieAnimView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    SynchronizeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimView = null;
  }
}
