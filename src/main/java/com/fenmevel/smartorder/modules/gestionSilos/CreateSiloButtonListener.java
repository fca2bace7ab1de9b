package com.fenmevel.smartorder.modules.gestionSilos;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.repository.BatimentRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.CollectionUtils;

class CreateSiloButtonListener implements View.OnClickListener {
        final MesSilosFragment fragment;

        CreateSiloButtonListener(MesSilosFragment mesSilosFragment) {
            this.fragment = mesSilosFragment;
        }

        @Override
        public void onClick(View v) {
            // The creation screen opens only if this client has at least one building. Otherwise a
            // toast asks for a building first. The client id is turned into a string for the lookup.
            if (CollectionUtils.isNotEmpty(new BatimentRepository(this.fragment.getContext()).findByClient("" + this.fragment.client.getId()))) {
                Intent i = new Intent(this.fragment.getActivity(), CreerSiloActivity.class);
                this.fragment.startActivityForResult(i, 12100);
                return;
            }
            Toast.makeText(this.fragment.getContext(), this.fragment.getResources().getString(R.string.error_msg_creer_batiment), Toast.LENGTH_LONG).show();
        }
    }
