/*
 * Keeps TrancheAge rows, keyed by Long, through an ORMLite Dao fetched in the constructor. findAll
 * returns the rows not flagged supprimer, and lastSynchDate finds the newest dateSynch. Rows are
 * written either in bulk through createAll or one at a time through save. Query failures are
 * logged and give an empty list or 0.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.TrancheAge;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TrancheAgeRepository {
    private static String tag = "TrancheAgeRepository";
    private DBHelper dbHelper;
    private String className;
    private Dao<TrancheAge, Long> dao;

    public  TrancheAgeRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        className = TrancheAgeRepository.class.getSimpleName();
        try {
            dao = dbHelper.getTrancheAgeDao();
        } catch (SQLException ex) {
            AppLogger.logError(className, "RubricRepository(" + ex.getMessage() + ")");
        }
    }

    public List<TrancheAge> findAll() {
        List<TrancheAge> list = new ArrayList<>();
        try {
            list = dao.queryBuilder().where()
                    .eq("supprimer", false).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * Sorts all rows, deleted ones too, by dateSynch descending and reads the first. For example,
     * 5, 12 and 8 give 12. An empty table gives 0.
     */
    public long lastSynchDate() {
        TrancheAge trancheAge = null;
        try {
            trancheAge = dao.queryBuilder()
                    .orderBy("dateSynch", false)
                    .queryForFirst();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        if (trancheAge != null)
            return trancheAge.getDateSynch();
        return 0;
    }

    /**
     * Inserts every element with Dao.create, with no null or empty check first. A SQLException is
     * printed with printStackTrace rather than logged through AppLogger.
     */
    public void createAll(List<TrancheAge> data) {
        try {
            dao.create(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls createOrUpdate; the write is skipped when data or dao is null.
     */
    public void save(TrancheAge data) {
        try {
            if (data != null && dao != null) {
                dao.createOrUpdate(data);
                AppLogger.logInfo(tag, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {
            AppLogger.logError(className, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }
}
