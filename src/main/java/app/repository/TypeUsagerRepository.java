/*
 * Reads TypeUsager rows, keyed by Long, through an ORMLite Dao; there are no write methods. Both
 * queries skip rows flagged supprimer and log SQL errors instead of throwing.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.TypeUsager;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TypeUsagerRepository {
    private DBHelper dbHelper;
    private String className;
    private Dao<TypeUsager, Long> dao;

    public TypeUsagerRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        className = TypeUsagerRepository.class.getSimpleName();
        try {
            dao = dbHelper.getTypeUsagerDao();
        } catch (SQLException ex) {
            AppLogger.logError(className, "RubricRepository(" + ex.getMessage() + ")");
        }
    }

    /**
     * Returns only active, non-deleted rows, sorted by libelle descending. SQLite's COLLATE NOCASE
     * makes the sort ignore case, so Zeta, alpha and Beta come out as Zeta, Beta, alpha.
     */
    public List<TypeUsager> findAll() {
        List<TypeUsager> list = new ArrayList<>();
        try {
            list = dao.queryBuilder().orderByRaw("libelle COLLATE NOCASE DESC")
                    .where().eq("active", true).and().eq("supprimer", false).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * Uses a filtered query instead of queryForId, so a deleted row yields null, just like a
     * missing row or a failed query.
     */
    public TypeUsager findById(final Long id) {
        List<TypeUsager> typeUsagers = new ArrayList<>();
        try {
            typeUsagers = dao.queryBuilder().where().eq("supprimer", false)
                    .and().eq("id", id).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindByWord(" + ex.getMessage() + ")");
        }
        return CollectionUtils.isNotEmpty(typeUsagers) ? typeUsagers.get(0) : null;
    }
}
