/*
 * Handles the confirm button of a points conversion dialog. With points selected on the fragment,
 * it disables both convert buttons and starts the conversion; otherwise it shows a warning toast.
 * The dialog is hidden in both cases.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.fenmevel.smartorder.R;

class ConvertClickListener implements View.OnClickListener{

    final SoldeFragment fragment;
    final Button button;
    final AlertDialog dialog;

    ConvertClickListener(SoldeFragment fragment, Button button, AlertDialog dialog) {
        this.fragment = fragment;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both buttons are disabled before convertPoints is called, so a second tap cannot start
        // another conversion through them.
        if (fragment.selectedPoints != null) {
            fragment.mConvertirBtn.setEnabled(false);
            fragment.mConvertirBtn.setClickable(false);
            button.setEnabled(false);
            button.setClickable(false);
            fragment.convertPoints(fragment.selectedPoints);
        } else {
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.warning_2), Toast.LENGTH_LONG).show();
        }
        dialog.hide();
    }
}
