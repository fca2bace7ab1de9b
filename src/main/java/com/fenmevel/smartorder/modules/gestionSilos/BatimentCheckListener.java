/*
 * Keeps the silo creation screen's chosen buildings in step with one building's checkbox. On a
 * click, the box's checked state decides whether this building is added to or removed from the
 * activity's selectedBatiments. The save step later requires that collection to be non-empty.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;
import android.widget.CheckBox;

import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.utils.AppLogger;

class BatimentCheckListener implements View.OnClickListener {
        final Batiment batiment;
        final CheckBox checkBox;
        final CreerSiloActivity activity;

        BatimentCheckListener(CreerSiloActivity creerSiloActivity, CheckBox chx, Batiment bat) {
            this.activity = creerSiloActivity;
            this.checkBox = chx;
            this.batiment = bat;
        }

        @Override
        public void onClick(View v) {
            if (this.checkBox.isChecked()) {
                AppLogger.logInfo("checkBox.isChecked()");
                this.activity.selectedBatiments.add(this.batiment);
                return;
            }
            AppLogger.logInfo("checkBox.isChecked() NON");
            // The lookup and removal use the building's equals, so unchecking a building that was
            // never added changes nothing.
            if (this.activity.selectedBatiments.contains(this.batiment)) {
                this.activity.selectedBatiments.remove(this.batiment);
            }
        }
    }
