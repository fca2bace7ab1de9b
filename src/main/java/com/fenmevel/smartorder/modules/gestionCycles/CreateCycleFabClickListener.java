/*
 * Opens the cycle creation screen from the cycles fragment, but only when the local building store
 * holds at least one building for the fragment's client. Otherwise it shows a message asking for a
 * building first.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.repository.BatimentRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.CollectionUtils;

class CreateCycleFabClickListener implements View.OnClickListener {

    final MesCyclesEnCoursParCategorieFragment fragment;

    @Override
    public void onClick(View view) {
        // A cycle can only be created once the client has at least one building
        if (CollectionUtils.isNotEmpty(new BatimentRepository(fragment.getContext()).findByClient(fragment.client.getId() + ""))) {
            Intent intent = new Intent(fragment.getActivity(), CreerCycleActivity.class);
            // The result comes back to the fragment under request code 12300.
            fragment.startActivityForResult(intent, 12300);
            return;
        } else {
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.create_batiment_avant), Toast.LENGTH_LONG).show();
            return;
        }
    }

    CreateCycleFabClickListener(final MesCyclesEnCoursParCategorieFragment fragment) {
        this.fragment = fragment;
    }
}
