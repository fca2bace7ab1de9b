/*
 * Reads and writes Profession rows, keyed by Long, through an ORMLite DAO taken from DBHelper.
 * findAll hides rows marked supprimer, while getLastSynchroDate looks at every row.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Profession;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProfessionRepository {

    private DBHelper dbHelper;
    private Dao<Profession, Long> dao;
    private String className;
    private static String TAG = "ProfessionRepository";


    public ProfessionRepository(Context context) {
        DatabaseManager databaseManager = new DatabaseManager();
        dbHelper = databaseManager.getHelper(context);
        className = ProfessionRepository.class.getSimpleName();
        try {
            // A failure here leaves dao null, which findAll and getLastSynchroDate do not guard
            // against.
            dao = dbHelper.getProfessionDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "RubricRepository(" + e.getMessage() + ")");
        }
    }


    public List<Profession> findAll() {
        List<Profession> professionList = new ArrayList<>();
        try {
            // Sorted by libelle, A to Z. The result is empty when the query fails.
            professionList = dao.queryBuilder().orderBy("libelle", true).where().eq("supprimer", false).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll(" + e.getMessage() + ")");
        }
        return professionList;
    }


    /**
     * Gives the largest dateSynch over all rows, deleted ones included, or 0 when the table is
     * empty or the query fails.
     */
    public long getLastSynchroDate() {
        Profession profession = null;
        try {
            profession = dao.queryBuilder().orderBy("dateSynch", false).queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll(" + e.getMessage() + ")");
        }
        return profession != null ? profession.getDateSynch() : 0;
    }


    /**
     * Creates each row whose id is not already present, so an existing id is not updated. Failures are
     * only printed, not logged.
     */
    public void insertAll(List<Profession> list) {
        // The try block wraps the whole loop, so the first SQLException stops it and the remaining
        // items are not created.
        try {
            for (Profession profession : list) {
                dao.createIfNotExists(profession);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insertOrUpdate(Profession profession) {

        try {
            // Skips the call silently when either the profession or dao is null.
            if (profession != null && dao != null) {
                dao.createOrUpdate(profession);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate(" + e.getMessage() + ")");
        }
    }

}
