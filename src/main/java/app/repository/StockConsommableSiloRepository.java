/*
 * Writes StockConsommableSilo rows, keyed by String, through an ORMLite Dao; the class has no read
 * methods. insertAll walks a list and hands each non-null element to save, which calls
 * createOrUpdate. delete removes one row. SQLExceptions are logged rather than thrown.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.List;

public class StockConsommableSiloRepository {
    private static String tag = "StockConsommableSiloRepo";
    private DBHelper dbHelper;
    private String className;
    private Dao<StockConsommableSilo, String> dao;

    public StockConsommableSiloRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        className = StockConsommableSiloRepository.class.getSimpleName();
        try {
            dao = dbHelper.getStockConsommableSiloDao();
        } catch (SQLException ex) {
            AppLogger.logError(className, "RubricRepository(" + ex.getMessage() + ")");
        }
    }

    /**
     * Null or empty lists are ignored and null elements are skipped. Each element is written on
     * its own, so if one fails, save logs it and the others are still written.
     */
    public void insertAll(List<StockConsommableSilo> data) {
        AppLogger.logInfo(tag, "insert");
        if (data != null && !data.isEmpty())
            for (StockConsommableSilo cs: data) {
                if (cs != null)
                    save(cs);
                AppLogger.logInfo(tag, "insert: inserted successfully");
            }
    }

    public void save(StockConsommableSilo data) {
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
     * Removes the row outright. On failure the error is logged and the row remains.
     */
    public void delete(final StockConsommableSilo data) {
        try {
            dao.delete(data);
        } catch (SQLException ex) {
            AppLogger.logError(className, "Delete(" + ex.getMessage() + ")");
        }
    }
}
