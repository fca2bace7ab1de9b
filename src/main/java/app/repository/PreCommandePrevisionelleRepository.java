/*
 * Wraps an ORMLite DAO for PreCommandePrevisionelle rows with a Long key, obtained from the
 * DBHelper that DatabaseManager returns. The constructor must succeed in getting the DAO before
 * insertOrUpdate can write anything.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.PreCommandePrevisionelle;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;

public class PreCommandePrevisionelleRepository {

    private DBHelper dbHelper;
    private Dao<PreCommandePrevisionelle, Long> dao;
    private String className;
    private static String TAG = "PreCommandePrevisionelleRepo";


    public PreCommandePrevisionelleRepository(Context context) {
        DatabaseManager databaseManager = new DatabaseManager();
        dbHelper = databaseManager.getHelper(context);
        className = PreCommandePrevisionelleRepository.class.getSimpleName();
        try {
            // On SQLException the dao stays null and the failure is only logged.
            dao = dbHelper.getPreCommandePrevisionelleDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "RubricRepository(" + e.getMessage() + ")");
        }
    }


    /**
     * Inserts the row or updates it by id. The call does nothing when the argument or dao is null,
     * and SQL errors are logged rather than thrown.
     */
    public void insertOrUpdate(PreCommandePrevisionelle preCommandePrevisionelle) {

        try {
            if (preCommandePrevisionelle != null && dao != null) {
                dao.createOrUpdate(preCommandePrevisionelle);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate(" + e.getMessage() + ")");
        }
    }

}
