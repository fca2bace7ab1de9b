/*
 * Guards the "create Batiment" button. It checks that the fragment's client has at least one
 * active Emplacement, and only then opens CreerBatimentActivity for a result.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.repository.EmplacementRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

class CreateBatimentButtonListener implements View.OnClickListener {
    final MesBatimentsFragment fragment;
    CreateBatimentButtonListener(MesBatimentsFragment f) { this.fragment = f; }

    @Override
    public void onClick(View v) {
        // The lookup uses the id of the fragment's client, so fragment.client must be set before
        // the button can be pressed.
        List allEmplacements = new EmplacementRepository(this.fragment.getContext()).findActiveByClientId(this.fragment.client.getId());
        // A null or empty list shows an error toast and returns without starting the activity.
        if (!CollectionUtils.isNotEmpty(allEmplacements)) {
            Toast.makeText(this.fragment.getContext(), this.fragment.getContext().getResources().getString(R.string.error_msg_creer_emplacement), Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this.fragment.getActivity(), CreerBatimentActivity.class);
        // The result comes back to the fragment's onActivityResult with request code 12000.
        this.fragment.startActivityForResult(intent, 12000);
    }
}
