/*
 * Applies a downloaded batch of cycles to the local database on a background thread. A CycleParam
 * marked as deleted removes the stored cycle with the same id, if there is one. Any other
 * CycleParam is rebuilt as a CycleProduction, linked to its building and user type when those
 * exist locally, and saved, and then its production plans are written. The task reaches the
 * activity and the repositories through the CycleSyncCallback that created it.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import app.repository.BatimentRepository;
import app.repository.TypeUsagerRepository;
import app.network.request.CycleParam;
import app.network.request.PlanificationProductionParam;

import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.data.models.PlanificationProduction;
import com.fenmevel.smartorder.data.models.TypeUsager;
import com.fenmevel.smartorder.utils.AppLogger;

import java.util.List;

import retrofit2.Response;

class CycleSyncTask implements Runnable {

    final CycleSyncCallback parent;
    final Response response;

    CycleSyncTask(CycleSyncCallback parent, Response response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        // The cast is unchecked because the response is held as a raw type. CycleSyncCallback
        // creates this task only for a non-null body, so the loop can iterate over it directly.
        List<CycleParam> cycleParams = (List<CycleParam>) response.body();
        AppLogger.logInfo("CreerBatimentActivitywsCall getTypesUsagers: isSuccessful", response.body());

        /*
         * Insert or delete the downloaded cycles in the DB.
         */

        for (CycleParam cycle : cycleParams) {

            /*
             * Suppression des cycles marqués comme supprimés.
             */
            if (cycle.isDeleted()) {
                // The numeric cycle id is turned into a string for the lookup. An id with no
                // stored cycle is skipped, so a cycle that was already removed causes no error.
                CycleProduction cycleProduction = parent.cycleDao.findById(cycle.getCycleId() + "");
                if (cycleProduction != null) {
                    parent.cycleDao.delete(cycleProduction);
                }
            }
            /*
             * Insertion des nouveaux cycles récupérées de l'API.
             */
            else {

                CycleProduction cycleProduction = new CycleProduction(cycle);

                BatimentRepository batimentRepository = new BatimentRepository(parent.activity.context);
                TypeUsagerRepository typeUsagerRepository = new TypeUsagerRepository(parent.activity.context);

                Batiment batiment = batimentRepository.findById(cycle.getAmenagementId() + "");
                TypeUsager typeUsager = typeUsagerRepository.findById(cycle.getTypeUsageId());
                // A building or user type that is not in the local database leaves that link
                // unset, and the cycle is still saved.
                if (batiment != null) {
                    cycleProduction.setBatiment(batiment);
                }
                if (typeUsager != null) {
                    cycleProduction.setTypeUsager(typeUsager);
                }

                cycleProduction.updateIsCurrent();
                // The cycle is saved before its plans are written, so each plan links to a cycle
                // that is already in the database.
                parent.cycleDao.save(cycleProduction);
                List<PlanificationProductionParam> planificationProductions = cycle.getPlanificationsProduction();
                for (PlanificationProductionParam planificationProduction : planificationProductions) {
                    PlanificationProduction planification = new PlanificationProduction(planificationProduction, cycleProduction);
                    planification.setCycleProduction(cycleProduction);
                    parent.planificationDao.insertOrUpdate(planification);
                }
            }
        }
    }
}
