/*
 * Manages ReclamationConsommateur rows, keyed by String, through an ORMLite DAO. It can find the
 * next unsynchronized row, give the newest sync time, list one email's rows newest first, and
 * write rows. insertAll hands each element to insertOrUpdate. Column names come from constants on
 * the model, except isSynchronized.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReclamationConsommateurRepository {

    private DBHelper dbHelper;
    private Dao<ReclamationConsommateur, String> dao;
    private String className;
    private static String TAG = "PictureRepo";

    public ReclamationConsommateurRepository(Context context) {
        DatabaseManager databaseManager = new DatabaseManager();
        dbHelper = databaseManager.getHelper(context);
        className = ReclamationConsommateurRepository.class.getSimpleName();
        try {
            dao = dbHelper.getReclamationConsommateurDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "PacketRepo(" + e.getMessage() + ")");
        }
    }

    /**
     * First checks that the table has any rows, then returns the first row whose isSynchronized is
     * false. The result is null when the table is empty, when every row is synchronized, or when a
     * query fails.
     */
    public ReclamationConsommateur findFirstNonSynchronized() {
        ReclamationConsommateur reclamation = null;
        try {
            if(dao.queryBuilder().countOf() > 0){
                reclamation = dao.queryBuilder().where().eq("isSynchronized", false).queryForFirst();
            }
        } catch (SQLException e) {
            AppLogger.logError(className, "findNonSynchronized("+e.getMessage()+")");
        }
        return reclamation;
    }

    public long getLastSynchroDate() {
        ReclamationConsommateur reclamation = null;
        try {
            // Descending order on dateSynchColumn makes the first row the newest. The result is 0
            // when there are no rows or the query fails.
            reclamation = dao.queryBuilder().orderBy(ReclamationConsommateur.dateSynchColumn, false).queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll(" + e.getMessage() + ")");
        }
        return reclamation != null ? reclamation.getDateSynch() : 0;
    }

    /**
     * Returns the rows whose email column equals the argument, newest dateReclamation first. The
     * list is empty when nothing matches or the query throws.
     */
    public List<ReclamationConsommateur> findSortedByKey(String email){
        List<ReclamationConsommateur> reclamations = new ArrayList<>();
        try {
            reclamations = dao.queryBuilder().orderBy(ReclamationConsommateur.dateReclamationColumn, false).where().eq(ReclamationConsommateur.emailColumn, email).query();
        } catch (SQLException e) {
            // on failure an empty list is returned
        }
        return reclamations;
    }

    public void insertAll(List<ReclamationConsommateur> list) {
        AppLogger.logInfo(TAG, "insert");
        if (list == null || list.isEmpty())
            return;

        for (ReclamationConsommateur reclamation : list) {
            // Logs each element before the null check, so null entries are logged too. They are
            // then skipped.
            AppLogger.logInfo("ReclamationConsommateur to be inserted : ", reclamation);
            if (reclamation != null) {
                insertOrUpdate(reclamation);
                AppLogger.logInfo(TAG, "insert: inserted successfully");
            }
        }
    }

    /**
     * The argument is passed to createOrUpdate without a null check, and SQL errors are only
     * logged.
     */
    public void insertOrUpdate(ReclamationConsommateur reclamation) {

        try {
            dao.createOrUpdate(reclamation);
            AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate(" + e.getMessage() + ")");
        }
    }
}
