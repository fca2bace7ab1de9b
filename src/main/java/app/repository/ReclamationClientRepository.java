/*
 * Keeps ReclamationClient rows, keyed by String, through an ORMLite DAO. It can report the newest
 * sync time and write single rows. The DAO comes from DBHelper in the constructor.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.ReclamationClient;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;

public class ReclamationClientRepository {

    private DBHelper dbHelper;
    private Dao<ReclamationClient, String> dao;
    private String className;
    private static String TAG = "ReclamationClientRepository";

    public ReclamationClientRepository(Context context) {
        DatabaseManager databaseManager = new DatabaseManager();
        dbHelper = databaseManager.getHelper(context);
        className = ReclamationClientRepository.class.getSimpleName();
        try {
            dao = dbHelper.getReclamationClientDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "ReclamationClientRepository(" + e.getMessage() + ")");
        }
    }

    /**
     * Orders by the model's dateSynchroColumn in descending order and reads the first row. The
     * result is 0 when the table is empty or the query fails.
     */
    public long getLastSynchroDate() {
        ReclamationClient reclamation = null;
        try {
            reclamation = dao.queryBuilder().orderBy(ReclamationClient.dateSynchroColumn, false).queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll(" + e.getMessage() + ")");
        }
        return reclamation != null ? reclamation.getDateSynchro() : 0;
    }

    /**
     * There is no null check here: the argument and dao go straight to createOrUpdate, and only
     * SQLException is caught and logged.
     */
    public void insertOrUpdate(ReclamationClient reclamationClient) {

        try {
            dao.createOrUpdate(reclamationClient);
            AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate(" + e.getMessage() + ")");
        }
    }
}
