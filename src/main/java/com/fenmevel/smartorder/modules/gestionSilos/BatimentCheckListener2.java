/*
 * Keeps the activity's shared selectedBatiments collection in step with one batiment's check box.
 * On each click, the box's current checked state decides whether that batiment is added or taken
 * out, and the new size and content are then logged.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;
import android.widget.CheckBox;

import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.utils.AppLogger;

/** Adds or removes a batiment from the selection according to its check box. */
class BatimentCheckListener2 implements View.OnClickListener {

    private final MiseAJourSiloActivity activity;
    private final CheckBox checkBox;
    private final Batiment batiment;

    BatimentCheckListener2(MiseAJourSiloActivity activity, CheckBox checkBox, Batiment batiment) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.batiment = batiment;
    }

    @Override
    public void onClick(View v) {
        if (checkBox.isChecked()) {
            AppLogger.logInfo("checkBox.isChecked()");
            activity.selectedBatiments.add(batiment);
        } else {
            AppLogger.logInfo("checkBox.isChecked() NON");
            // Removal is guarded by contains, so unchecking a batiment that was never selected
            // leaves the collection unchanged.
            if (activity.selectedBatiments.contains(batiment)) {
                activity.selectedBatiments.remove(batiment);
            }
        }
        AppLogger.logInfo("TESTT UDPDATE lisSelectedBatiment checkBox " + activity.selectedBatiments.size() + "---" + activity.selectedBatiments.toString());
    }
}
