/*
 * Merges the server's cycle list into local storage for the cycles list fragment, then refilters
 * the fragment's list. Cycles not flagged deleted are rebuilt and linked to the local building and
 * user type when found. They are saved, followed by their pre-orders and planning entries, while
 * cycles flagged deleted are removed locally if stored. The refresh indicator is turned off
 * whether the reply succeeds, has an error status, has no body or never arrives.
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

class SynchroniserCyclesFragmentCallback implements retrofit2.Callback<List<CycleParam>> {

    final CycleProductionRepository cycleDao;
    final MesCyclesEnCoursParCategorieFragment fragment;
    final PlanificationProductionRepository planificationDao;
    final PreCommandePrevisionelleRepository preCommandeDao;

    @Override
    public void onResponse(retrofit2.Call<List<CycleParam>> call, retrofit2.Response<List<CycleParam>> response) {
        if (response != null && response.body() != null) {
            AppLogger.logInfo("MesCyclesEnCoursParCategorieFragmentwsCall synchroniserCycles: response", response.body());
            // A reply with a body but an error status is logged above and changes nothing, though
            // the indicator is still stopped below.
            if (response.isSuccessful()) {
                List<CycleParam> list = response.body();
                AppLogger.logInfo("MesCyclesEnCoursParCategorieFragmentwsCall getTypesUsagers: isSuccessful", response.body());
                for (CycleParam cycleparam : list) {
                    if (!cycleparam.isDeleted()) {
                        CycleProduction cycleproduction = new CycleProduction(cycleparam);
                        BatimentRepository batimentrepository = new BatimentRepository(fragment.getContext());
                        TypeUsagerRepository typeusagerrepository = new TypeUsagerRepository(fragment.getContext());
                        Batiment batiment = batimentrepository.findById(cycleparam.getAmenagementId() + "");
                        // For example a getAmenagementId of 7 is looked up as the string "7",
                        // while getTypeUsageId is boxed to a Long.
                        TypeUsager typeusager = typeusagerrepository.findById(Long.valueOf(cycleparam.getTypeUsageId()));
                        if (batiment != null)
                            cycleproduction.setBatiment(batiment);
                        if (typeusager != null)
                            cycleproduction.setTypeUsager(typeusager);
                        cycleproduction.updateIsCurrent();
                        // The cycle is saved before its children here, so each pre-order and
                        // planning entry is built from a cycle already stored.
                        cycleDao.save(cycleproduction);
                        // Unlike the activity callback, the children get the cycle only through
                        // their constructors, with no separate setCycleProduction call.
                        for (PreCommandePrevisionelleParam precommandeprevisionelleparam : cycleparam.getPreCommandesPrevisionnelles())
                            preCommandeDao.insertOrUpdate(new PreCommandePrevisionelle(precommandeprevisionelleparam, cycleproduction));

                        for (PlanificationProductionParam planificationproductionparam : cycleparam.getPlanificationsProduction())
                            planificationDao.insertOrUpdate(new PlanificationProduction(planificationproductionparam, cycleproduction));

                    } else {
                        // Cycles deleted on the server are removed locally
                        CycleProduction cycleToDelete = cycleDao.findById(
                                cycleparam.getCycleId() + "");
                        // A deleted id with no local cycle is ignored.
                        if (cycleToDelete != null)
                            cycleDao.delete(cycleToDelete);
                    }
                }

                // Refiltering runs only after a successful reply, re-applying the building and
                // user type choices set by the filter spinners.
                fragment.filterCycles();
            }
        } else {
            AppLogger.logError("MesCyclesEnCoursParCategorieFragmentwsCall synchroniserCycles: response null");
        }
        fragment.swipeContainer.setRefreshing(false);
    }

    @Override
    public void onFailure(retrofit2.Call<List<CycleParam>> call, Throwable throwable) {
        AppLogger.logError("MesCyclesEnCoursParCategorieFragmentonFailure synchroniserCycles: ", throwable.getMessage());
        // Stopping the indicator on failure too keeps the pull-to-refresh from spinning on after a
        // network error.
        fragment.swipeContainer.setRefreshing(false);
    }

    SynchroniserCyclesFragmentCallback(final MesCyclesEnCoursParCategorieFragment fragment, final CycleProductionRepository cycleDao,
            final PreCommandePrevisionelleRepository preCommandeDao, final PlanificationProductionRepository planificationDao) {
        this.fragment = fragment;
        this.cycleDao = cycleDao;
        this.preCommandeDao = preCommandeDao;
        this.planificationDao = planificationDao;
    }
}
