/*
 * Merges the server's cycle list into local storage for the creation screen. Each cycle not
 * flagged deleted is rebuilt from its parameters and linked to the local building and user type
 * when those exist. It is then given its current-state flag and saved along with its pre-orders
 * and planning entries. Each cycle flagged deleted is removed locally if present; failures and
 * bodyless replies are only logged.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import app.repository.BatimentRepository;
import app.repository.CycleProductionRepository;
import app.repository.PlanificationProductionRepository;
import app.repository.PreCommandePrevisionelleRepository;
import app.repository.TypeUsagerRepository;
import app.network.request.CycleParam;
import app.network.request.PlanificationProductionParam;
import app.network.request.PreCommandePrevisionelleParam;

import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.data.models.PlanificationProduction;
import com.fenmevel.smartorder.data.models.PreCommandePrevisionelle;
import com.fenmevel.smartorder.data.models.TypeUsager;
import com.fenmevel.smartorder.utils.AppLogger;

import java.util.List;

class SynchroniserCyclesCallback implements retrofit2.Callback<List<CycleParam>> {

    final CycleProductionRepository cycleDao;
    final CreerCycleActivity activity;
    final PlanificationProductionRepository planificationDao;
    final PreCommandePrevisionelleRepository preCommandeDao;

    @Override
    public void onResponse(retrofit2.Call<List<CycleParam>> call, retrofit2.Response<List<CycleParam>> response) {
        // A reply with no body is logged as null and stores nothing, whatever its status code.
        if (response != null && response.body() != null) {
            AppLogger.logInfo("CreerBatimentActivitywsCall synchroniserCycles: response", response.body());
            // If response.isSuccessful() is false, the body is only logged and nothing is stored.
            if (response.isSuccessful()) {
                List<CycleParam> list = response.body();
                AppLogger.logInfo("CreerBatimentActivitywsCall getTypesUsagers: isSuccessful", response.body());
                // Items are handled one at a time in list order; only cycles named in the list are
                // touched, so local cycles missing from it stay as they are.
                for (CycleParam cycleparam : list) {
                    if (!cycleparam.isDeleted()) {
                        CycleProduction cycleproduction = new CycleProduction(cycleparam);
                        BatimentRepository batimentrepository = new BatimentRepository(activity.context);
                        TypeUsagerRepository typeusagerrepository = new TypeUsagerRepository(activity.context);
                        // The building is looked up by getAmenagementId as a string and the user
                        // type by getTypeUsageId as a Long; for example an id of 7 is looked up as
                        // "7".
                        Batiment batiment = batimentrepository.findById(cycleparam.getAmenagementId() + "");
                        TypeUsager typeusager = typeusagerrepository.findById(Long.valueOf(cycleparam.getTypeUsageId()));
                        // When either lookup returns null, that link is not set here and the cycle
                        // is still saved.
                        if (batiment != null)
                            cycleproduction.setBatiment(batiment);
                        if (typeusager != null)
                            cycleproduction.setTypeUsager(typeusager);
                        // updateIsCurrent runs after the links are set and before any save, so the
                        // stored cycle carries the recomputed flag.
                        cycleproduction.updateIsCurrent();
                        // Pre-orders and planning entries are upserted before the cycle itself is
                        // saved, and each gets its cycle link set again after construction.
                        for (PreCommandePrevisionelleParam precommandeprevisionelleparam : cycleparam.getPreCommandesPrevisionnelles()) {
                            PreCommandePrevisionelle previsionelle = new PreCommandePrevisionelle(precommandeprevisionelleparam, cycleproduction);
                            previsionelle.setCycleProduction(cycleproduction);
                            preCommandeDao.insertOrUpdate(previsionelle);
                        }
                        for (PlanificationProductionParam planificationproductionparam : cycleparam.getPlanificationsProduction()) {
                            PlanificationProduction planification = new PlanificationProduction(planificationproductionparam, cycleproduction);
                            planification.setCycleProduction(cycleproduction);
                            planificationDao.insertOrUpdate(planification);
                        }
                        // The cycle is saved last here, the reverse of
                        // SynchroniserCyclesFragmentCallback, which saves the cycle before its
                        // children.
                        cycleDao.save(cycleproduction);
                    } else {
                        // Cycles deleted on the server are removed locally
                        CycleProduction cycleToDelete = cycleDao.findById(
                                cycleparam.getCycleId() + "");
                        // A deleted id that is not stored locally is skipped.
                        if (cycleToDelete != null)
                            cycleDao.delete(cycleToDelete);
                    }
                }

            }
        } else {
            AppLogger.logError("CreerBatimentActivitywsCall synchroniserCycles: response null");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<CycleParam>> call, Throwable throwable) {
        // Only the message is logged; no retry is scheduled and the activity is not told.
        AppLogger.logError("CreerBatimentActivityonFailure synchroniserCycles: ", throwable.getMessage());
    }

    SynchroniserCyclesCallback(final CreerCycleActivity activity, final PreCommandePrevisionelleRepository preCommandeDao,
            final PlanificationProductionRepository planificationDao, final CycleProductionRepository cycleDao) {
        this.activity = activity;
        this.preCommandeDao = preCommandeDao;
        this.planificationDao = planificationDao;
        this.cycleDao = cycleDao;
    }
}
