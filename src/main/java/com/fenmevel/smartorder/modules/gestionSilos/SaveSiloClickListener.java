/*
 * Validates the silo creation form and, when it passes, saves the new silo locally and then sends
 * it to the server. Without a network it hands the silo to finishWithSilo after two seconds. The
 * checks run in a fixed order: name and capacity filled, at least one building chosen, no save
 * already running, a silo built from the form, and capacity above stock. The first check that
 * fails decides which toast, if any, appears.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;

class SaveSiloClickListener implements View.OnClickListener {
        final CreerSiloActivity activity;

        SaveSiloClickListener(CreerSiloActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            if(StringUtils.isNotEmpty(this.activity.mEdtLibelle.getText().toString()) && StringUtils.isNotEmpty(this.activity.mEdtSCapaciteMax.getText().toString())) {
                if (CollectionUtils.isNotEmpty(this.activity.selectedBatiments)) {
                    // Ignore further clicks while a save is in progress
                    if (!this.activity.saving) {

                        // fillSiloFromForm fills activity.silo. If it leaves the silo null, the
                        // click ends with no message.
                        this.activity.fillSiloFromForm();
                        if (this.activity.silo != null) {

                            // Capacity must be strictly greater than stock. For example, capacity
                            // 100 with stock 100 gives 0 and shows the overflow toast.
                            if (this.activity.silo.getCapacite().compareTo(this.activity.silo.getQuantiteStock()) > 0) {

                                // The flag is set before any work and is never cleared in this
                                // class, so later clicks do nothing. The silo is saved locally
                                // before the network check, so it is kept even offline.
                                this.activity.saving = true;
                                this.activity.progressDialog.setMessage(this.activity.getResources().getString(R.string.create_silo));
                                this.activity.progressDialog.show();
                                this.activity.progressDialog.setCancelable(false);


                                this.activity.saveSilo(this.activity.silo);

                                if (NetworkUtils.isNetworkAvailable(this.activity.context)) {

                                    this.activity.sendCreatedSilo(this.activity.silo);
                                } else {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new SiloRetryRunnable(this), 2000);

                                }

                            } else {
                                Toast.makeText(this.activity.activity, this.activity.getResources().getString(R.string.error_msg_debordement), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(this.activity.activity, this.activity.getResources().getString(R.string.error_msg_choisir_batiment), Toast.LENGTH_LONG).show();
                }
            }
            else
            {
                Toast.makeText(this.activity.activity, this.activity.getResources().getString(R.string.error_msg_remplir_tous_les_champs_necessaires), Toast.LENGTH_LONG).show();

            }
        }
    }
