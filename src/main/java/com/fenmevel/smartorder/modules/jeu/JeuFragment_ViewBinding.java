package com.fenmevel.smartorder.modules.jeu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

/**
 * The scan button field is assigned directly, so it must stay non-private in JeuFragment. unbind()
 * nulls it and may run only once.
 */
public class JeuFragment_ViewBinding implements Unbinder {
    private JeuFragment target;

    public JeuFragment_ViewBinding(JeuFragment target, View source) {
        this.target = target;

        target.mScanCodeBtn = Utils.findRequiredViewAsType(source, R.id.fragment_jeu_scan_code_btn, "field 'mScanCodeBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        JeuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScanCodeBtn = null;
    }
}
