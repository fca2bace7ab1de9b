/*
 * Writes production-planning records to the local database through an ORMLite DAO keyed by a
 * String id, obtained once in the constructor. The class offers only insertOrUpdate.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.PlanificationProduction;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;

public class PlanificationProductionRepository {

    private static String TAG = "PlanificationProductionRepo";
    private DBHelper dbHelper;
    private String tag;

    /**
     * Stays null if the DAO lookup in the constructor throws, which insertOrUpdate checks before
     * writing.
     */
    private Dao<PlanificationProduction, String> dao;

    public PlanificationProductionRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        tag = PlanificationProductionRepository.class.getSimpleName();
        try {
            dao = dbHelper.getPlanificationProductionDao();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "RubricRepository(" + ex.getMessage() + ")");
        }

    }



    /**
     * permet d'inserer ou de mettre à jour une planification de production
     *
     * @param planificationProduction
     */
    public void insertOrUpdate(PlanificationProduction planificationProduction) {
        try {
            if (planificationProduction != null && dao != null) {
                // Inserts when no row has the record's id and updates that row otherwise. The
                // returned status is ignored, and failures are logged, not rethrown.
                final Dao.CreateOrUpdateStatus status = dao.createOrUpdate(planificationProduction);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {

            AppLogger.logError(tag, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }
}
