/*
 * Stores and queries PreCommandeReelle rows, keyed by String, through an ORMLite DAO taken from
 * DBHelper. Every read skips rows whose suppCmd flag is true, and each read returns an empty list,
 * or 0, when a query fails. insertAll sends each element through insertOrUpdate.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.PreCommandeReelle;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PreCommandeReelleRepository {

    private DBHelper dbHelper;
    private Dao<PreCommandeReelle, String> dao;
    private String className;
    private static String TAG = "PreCommandeReelleRepo";


    public PreCommandeReelleRepository(Context context) {
        DatabaseManager databaseManager = new DatabaseManager();
        dbHelper = databaseManager.getHelper(context);
        className = PreCommandeReelleRepository.class.getSimpleName();
        try {
            // If this fails the dao stays null. The query methods use dao without a null check,
            // but insertOrUpdate checks it.
            dao = dbHelper.getPreCommandeReelleDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "RubricRepository(" + e.getMessage() + ")");
        }
    }


    /**
     * Returns only rows that are not flagged suppCmd. The list is empty if the query throws.
     */
    public List<PreCommandeReelle> findAll() {
        List<PreCommandeReelle> preCommandeReelleList = new ArrayList<>();
        try {
            preCommandeReelleList = dao.queryBuilder().where().eq("suppCmd", false).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll(" + e.getMessage() + ")");
        }
        return preCommandeReelleList;
    }

    public List<PreCommandeReelle> findNotDone() {
        List<PreCommandeReelle> preCommandeReelleList = new ArrayList<>();
        try {
            // Both conditions must hold: the row is not done and it is not flagged suppCmd.
            preCommandeReelleList = dao.queryBuilder().where().eq("isDone", false).and().eq("suppCmd", false).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "findNonCommandee(" + e.getMessage() + ")");
        }
        return preCommandeReelleList;
    }


    /**
     * Sorting dateSynchro in descending order and taking the first row gives the newest sync time
     * among rows not flagged suppCmd. The result is 0 when there is no such row or the query
     * fails.
     */
    public long getLastSynchroDate() {
        PreCommandeReelle preCommandeReelle = null;
        try {
            preCommandeReelle = dao.queryBuilder().orderBy("dateSynchro", false).where().eq("suppCmd", false).queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll(" + e.getMessage() + ")");
        }
        return preCommandeReelle != null ? preCommandeReelle.getDateSynchro() : 0;
    }


    public void insertAll(List<PreCommandeReelle> list) {
        AppLogger.logInfo(TAG, "insert");
        if (list == null || list.isEmpty())
            return;

        // Each non-null element is written on its own, so a failed row is logged and the loop goes
        // on. The success message is logged for every element, including null ones.
        for (PreCommandeReelle pcc : list) {
            if (pcc != null) {
                insertOrUpdate(pcc);
            }
            AppLogger.logInfo(TAG, "insert: inserted successfully");
        }
    }

    public void insertOrUpdate(PreCommandeReelle preCommandeReelle) {

        try {
            if (preCommandeReelle != null && dao != null) {
                dao.createOrUpdate(preCommandeReelle);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate(" + e.getMessage() + ")");
        }
    }

}
