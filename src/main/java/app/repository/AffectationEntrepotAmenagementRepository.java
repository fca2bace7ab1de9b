/*
 * Stores links between entrepots and amenagements as AffectationEntrepotAmenagement rows keyed by
 * String, through an ORMLite Dao fetched in the constructor. The two finders each filter on one
 * side of the link and drop rows whose supression flag is set. insertAll passes each element to
 * save, which calls createOrUpdate. SQL errors are logged and turned into empty results, never
 * rethrown.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.AffectationEntrepotAmenagement;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AffectationEntrepotAmenagementRepository {
    private static String tag = "AffectationEntrepotAmenagementRepository";
    private DBHelper dbHelper;
    private String className;
    private Dao<AffectationEntrepotAmenagement, String> dao;

    public AffectationEntrepotAmenagementRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        className = AffectationEntrepotAmenagementRepository.class.getSimpleName();
        try {
            dao = dbHelper.getAffectationEntrepotAmenagementDao();
        } catch (SQLException ex) {
            AppLogger.logError(className, "RubricRepository(" + ex.getMessage() + ")");
        }
    }

    /**
     * Returns the rows for one amenagement whose supression flag is false. An error or no match
     * gives an empty list.
     */
    public List<AffectationEntrepotAmenagement> findByAmenagement(final String idAmenagement) {
        List<AffectationEntrepotAmenagement> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where().eq("idAmenagement", idAmenagement)
                    .and().eq("supression", false).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * Mirrors findByAmenagement but keys on idEntrepot. Both finders use the column spelled
     * supression, while the other tables in these repositories use supprimer.
     */
    public List<AffectationEntrepotAmenagement> findByEntrepot(final String idEntrepot) {
        List<AffectationEntrepotAmenagement> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where().eq("idEntrepot", idEntrepot)
                    .and().eq("supression", false).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * A null or empty list does nothing, and null elements are skipped. Each element gets its own
     * createOrUpdate, so if one write fails, save logs the error and the loop goes on with the
     * rest.
     */
    public void insertAll(List<AffectationEntrepotAmenagement> data) {
        AppLogger.logInfo(tag, "insert");
        if (data != null && !data.isEmpty())
            for (AffectationEntrepotAmenagement cs: data) {
                if (cs != null)
                    save(cs);
                AppLogger.logInfo(tag, "insert: inserted successfully");
            }
    }

    public void save(AffectationEntrepotAmenagement data) {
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
