/*
 * Reads and upserts TypeReclamation rows, keyed by Long, through an ORMLite Dao. Its deletion flag
 * column is DELETED and its sync column is dateSynchronisation. Unlike the other repositories
 * here, findAll can return null, so callers must test for it.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.TypeReclamation;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.List;

public class TypeReclamationRepository {
    private static String tag = "TypeReclamation";
    private DBHelper dbHelper;
    private String className;
    private Dao<TypeReclamation, Long> dao;

    public TypeReclamationRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        className = TypeReclamationRepository.class.getSimpleName();
        try {
            dao = dbHelper.getTypeReclamationDao();
        } catch (SQLException ex) {
            AppLogger.logError(className, "PacketRepo(" + ex.getMessage() + ")");
        }
    }

    /**
     * A successful query with no matches returns an empty list, so a null result means only that
     * the query failed. That failure is not logged.
     */
    public List<TypeReclamation> findAll() {
        List<TypeReclamation> list = null;
        try {
            list = dao.queryBuilder()
                    .where()
                    .eq("DELETED", false)
                    .query();
        } catch (SQLException e) {
            // on failure the list stays null
        }
        return list;
    }

    /**
     * Returns the latest dateSynchronisation among rows with DELETED false. For example, 300 and
     * 450 give 450. No such row or an error gives 0.
     */
    public long lastSynchDate() {
        TypeReclamation typeReclamation = null;
        try {
            typeReclamation = dao.queryBuilder().orderBy("dateSynchronisation", false)
                    .where().eq("DELETED", false).queryForFirst();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        if (typeReclamation != null)
            return typeReclamation.getDateSynchronisation();
        return 0;
    }

    /**
     * Upserts by id; does nothing when data or dao is null.
     */
    public void save(TypeReclamation data) {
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
