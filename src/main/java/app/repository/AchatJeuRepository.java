/*
 * Reads and writes AchatJeu rows through an ORMLite Dao that the constructor takes from the
 * database helper. Each query logs any SQLException and returns an empty list or 0 instead of
 * throwing. save inserts or updates a single record.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AchatJeuRepository {
    private static String tag = "AchatJeuRepository";
    private DBHelper dbHelper;
    private String className;
    /**
     * Keyed by Long. It stays null if getAchatJeuDao throws in the constructor; save checks for
     * that and then skips the write.
     */
    private Dao<AchatJeu, Long> dao;

    public AchatJeuRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        className = AchatJeuRepository.class.getSimpleName();
        try {
            dao = dbHelper.getAchatJeuDao();
        } catch (SQLException ex) {
            AppLogger.logError(className, "RubricRepository(" + ex.getMessage() + ")");
        }
    }

    /**
     * Returns the user's rows whose supprimer flag is false, newest dateAchat first, because
     * orderBy with false sorts descending. The list is empty when nothing matches or the query
     * fails.
     */
    public List<AchatJeu> findByUser(final String idUsager) {
        List<AchatJeu> list = new ArrayList<>();
        try {
            list = dao.queryBuilder().orderBy("dateAchat", false)
                    .where().eq("supprimer", false).and().eq("idUser", idUsager).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * Takes the row with the largest dateSynchro, deleted rows included. For example, stored
     * values 100, 250 and 180 give 250. An empty table or a failed query gives 0.
     */
    public long lastSynchDate() {
        AchatJeu achatJeu = null;
        try {
            achatJeu = dao.queryBuilder().orderBy("dateSynchro", false).queryForFirst();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        if (achatJeu != null)
            return achatJeu.getDateSynchro();
        return 0;
    }

    public List<AchatJeu> findNonSynchronized() {
        List<AchatJeu> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where().eq("synchronised", false).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "findNonSynchronized(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * createOrUpdate inserts when no row has this id and updates otherwise.
     */
    public void save(AchatJeu data) {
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
