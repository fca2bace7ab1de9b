package com.fenmevel.smartorder.modules.jeu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.fenmevel.smartorder.R;

/**
 * The scan button field is assigned directly, so it must stay non-private in JeuFragment. a()
 * nulls it and may run only once.
 */
public class JeuFragment_ViewBinding implements Unbinder {
    private JeuFragment target;

    public JeuFragment_ViewBinding(JeuFragment target, View source) {
        this.target = target;

        target.mScanCodeBtn = c_2.b(source, R.id.fragment_jeu_scan_code_btn, "field 'mScanCodeBtn'", ImageView.class);
    }

    @Override
    public void a() {
        JeuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScanCodeBtn = null;
    }
}
