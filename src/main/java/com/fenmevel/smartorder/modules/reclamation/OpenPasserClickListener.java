/*
 * Opens PasserReclamationActivity from the reclamation fragment when the bound view is clicked.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.content.Intent;
import android.view.View;

class OpenPasserClickListener implements View.OnClickListener{

    final ReclamationFragment fragment;

    OpenPasserClickListener(ReclamationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), PasserReclamationActivity.class);
        // Started through the fragment, so the result returns to its onActivityResult with request
        // code 12500.
        fragment.startActivityForResult(intent, 12500);
    }
}
