/*
 * Holds SelfieUserPointVente rows, keyed by Long, in an ORMLite DAO taken from DBHelper. It looks
 * up rows by point of sale and consumer, finds rows not yet sent, and reports the newest sync
 * time. insertOrUpdate writes single rows.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SelfieUserPointVenteRepository {

    private DBHelper dbHelper;
    private Dao<SelfieUserPointVente, Long> dao;
    private String className;
    private static String TAG = "SelfieUserPvtRepository";


    public SelfieUserPointVenteRepository(Context context) {
        DatabaseManager databaseManager = new DatabaseManager();
        dbHelper = databaseManager.getHelper(context);
        className = SelfieUserPointVenteRepository.class.getSimpleName();
        try {
            // A failure here is logged and leaves dao null.
            dao = dbHelper.getSelfieUserPointVenteDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "RubricRepository(" + e.getMessage() + ")");
        }
    }


    /**
     * All three conditions are joined with AND: matching idPointDeVente, matching idConsommateur,
     * and supprimer false. The result is an empty list on error.
     */
    public List<SelfieUserPointVente> findByPointAndConsumer(String pointId, String consumerId) {
        List<SelfieUserPointVente> selfieUserPointVenteList = new ArrayList<>();
        try {
            selfieUserPointVenteList = dao.queryBuilder().where().eq("idPointDeVente", pointId).and().eq("idConsommateur", consumerId).and().eq("supprimer", false).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll(" + e.getMessage() + ")");
        }
        return selfieUserPointVenteList;
    }


    /**
     * The newest dateSynch over all rows, deleted ones included. It is 0 when the table is empty
     * or the query fails.
     */
    public long getLastSynchroDate() {
        SelfieUserPointVente selfieUserPointVente = null;
        try {
            selfieUserPointVente = dao.queryBuilder().orderBy("dateSynch", false).queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll(" + e.getMessage() + ")");
        }
        return selfieUserPointVente != null ? selfieUserPointVente.getDateSynch() : 0;
    }


    /**
     * Selects rows whose synchroniser flag is false, with no filter on supprimer, so deleted rows
     * can be returned too.
     */
    public List<SelfieUserPointVente> findNonSynchronized() {
        List<SelfieUserPointVente> selfieUserPointVenteList = new ArrayList<>();
        try {
            selfieUserPointVenteList = dao.queryBuilder().where().eq("synchroniser", false).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "findNonSynchronized("+e.getMessage()+")");
        }
        return selfieUserPointVenteList;
    }


    public void insertOrUpdate(SelfieUserPointVente selfieUserPointVente) {

        try {
            // A null row or a missing dao turns the call into a no-op.
            if (selfieUserPointVente != null && dao != null) {
                dao.createOrUpdate(selfieUserPointVente);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate(" + e.getMessage() + ")");
        }
    }

}
