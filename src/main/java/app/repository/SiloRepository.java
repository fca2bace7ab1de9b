/*
 * Reads and writes Silo rows keyed by String through an ORMLite Dao taken from the database
 * helper. Lookups skip rows with supprimer set; this includes findById, which runs a filtered
 * query instead of queryForId. Errors are logged and replaced by null, 0 or an empty list.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SiloRepository {
    private static String tag = "SiloRepo";
    private DBHelper dbHelper;
    private String className;
    private Dao<Silo, String> dao;

    public SiloRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        className = SiloRepository.class.getSimpleName();
        try {
            dao = dbHelper.getSiloDao();
        } catch (SQLException ex) {
            AppLogger.logError(className, "RubricRepository(" + ex.getMessage() + ")");
        }
    }

    /**
     * Returns the first matching live row. It returns null when no row matches, the row is flagged
     * supprimer, or the query fails. CollectionUtils.isNotEmpty guards the get(0) call.
     */
    public Silo findById(final String id) {
        List<Silo> silos = new ArrayList<>();
        try {
            silos = dao.queryBuilder().where().eq("supprimer", false)
                    .and().eq("id", id).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindByWord(" + ex.getMessage() + ")");
        }
        return CollectionUtils.isNotEmpty(silos) ? silos.get(0) : null;
    }

    /**
     * Returns the newest dateSynch among non-deleted silos. For example, 10, 70 and a deleted 95
     * give 70. No live silo gives 0.
     */
    public long lastSynchDate() {
        Silo silo = null;
        try {
            silo = dao.queryBuilder().orderBy("dateSynch", false)
                    .where().eq("supprimer", false).queryForFirst();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        if (silo != null)
            return silo.getDateSynch();
        return 0;
    }

    public void save(Silo data) {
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
     * Returns every silo not flagged supprimer, in whatever order the database returns them.
     */
    public List<Silo> findAll() {
        List<Silo> list = new ArrayList<>();
        try {
            list = dao.queryBuilder().where()
                    .eq("supprimer", false).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * Removes the row outright by the object's id. On failure the error is logged and the row
     * remains.
     */
    public void delete(final Silo silo) {
        try {
            dao.delete(silo);
        } catch (SQLException ex) {
            AppLogger.logError(className, "Delete(" + ex.getMessage() + ")");
        }
    }
}
