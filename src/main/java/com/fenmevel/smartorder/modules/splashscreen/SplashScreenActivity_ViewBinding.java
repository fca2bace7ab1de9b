package com.fenmevel.smartorder.modules.splashscreen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmevel.smartorder.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
    private SplashScreenActivity target;

    public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted field name is used in that error.
        target.mCopyrightTxv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_splash_copyright_txv, "field 'mCopyrightTxv'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashScreenActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCopyrightTxv = null;
    }
}
