/*
 * Opens the point-conversion dialog from the fragment's convert button, but only when a network
 * connection is available. Otherwise it shows the cnx_avec_internet message as a long toast.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;

class ConvertirClickListener implements View.OnClickListener {

    final SoldeFragment fragment;

    ConvertirClickListener(SoldeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.showConvertionDialog();
        } else {
            Toast.makeText(fragment.getContext(), R.string.cnx_avec_internet, Toast.LENGTH_LONG).show();
        }
    }
}
