/*
 * Queries and maintains Batiment rows keyed by String through an ORMLite Dao created in the
 * constructor. The list finders filter out rows flagged supprimer. findById, lastSynchDate and
 * delete act on any row, deleted or not. SQL failures are logged and yield an empty list, null or
 * 0.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BatimentRepository {
    private static String tag = "BatimentRepo";
    private DBHelper dbHelper;
    private String className;
    private Dao<Batiment, String> dao;

    public BatimentRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        className = BatimentRepository.class.getSimpleName();
        try {
            dao = dbHelper.getBatimentDao();
        } catch (SQLException ex) {
            AppLogger.logError(className, "RubricRepository(" + ex.getMessage() + ")");
        }
    }

    /**
     * Compares idEmplacement with a String. findByEmplacementId below runs the same filter with a
     * long value.
     */
    public List<Batiment> findByEmplacement(final String idEmplacement) {
        List<Batiment> batiments = new ArrayList<>();
        try {
            batiments = dao.queryBuilder()
                    .where().eq("idEmplacement", idEmplacement)
                    .and().eq("supprimer", false).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindByEmplacement(" + ex.getMessage() + ")");
        }
        return batiments;
    }

    /**
     * queryForId looks the row up by primary key and returns null when none exists. Rows flagged
     * supprimer are still returned.
     */
    public Batiment findById(String id) {
        Batiment batiment = null;
        try {
            batiment = dao.queryForId(id);
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return batiment;
    }

    /**
     * Returns the rows of one client that are not flagged supprimer. The list is empty on error or
     * when nothing matches.
     */
    public List<Batiment> findByClient(String idClient) {
        List<Batiment> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where().eq("supprimer", false)
                    .and().eq("idClient", idClient)
                    .query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    public void save(Batiment data) {
        try {
            if (data != null && dao != null) {
                dao.createOrUpdate(data);
                AppLogger.logInfo(tag, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {
            AppLogger.logError(className, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }

    /**
     * Returns the latest dateSynch across all rows, deleted ones included. For example, dates 40
     * and 90 give 90, and an empty table gives 0.
     */
    public long lastSynchDate() {
        Batiment batiment = null;
        try {
            batiment = dao.queryBuilder().orderBy("dateSynch", false).queryForFirst();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        if (batiment != null)
            return batiment.getDateSynch();
        return 0;
    }

    /**
     * Uses the same conditions as findByEmplacement, with the terms in the other order and a
     * numeric id.
     */
    public List<Batiment> findByEmplacementId(long idEmplacement) {
        List<Batiment> batiments = new ArrayList<>();
        try {
            batiments = dao.queryBuilder()
                    .where().eq("supprimer", false)
                    .and().eq("idEmplacement", idEmplacement)
                    .query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return batiments;
    }

    /**
     * Removes the row from the table outright, rather than setting the supprimer flag the finders
     * test. A failure is logged, not rethrown, and the row stays.
     */
    public void delete(Batiment batiment) {
        try {
            dao.delete(batiment);
        } catch (SQLException ex) {
            AppLogger.logError(className, "Delete(" + ex.getMessage() + ")");
        }
    }
}
