/*
 * Applies the same pattern as PointDeVenteRepository to PointsAConvertir records, using an ORMLite
 * DAO from DBHelper. Any SQLException is logged and replaced by an empty list, 0 or a skipped
 * save.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.PointsAConvertir;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PointsAConvertirRepository {
    private String logTag;
    private Dao<PointsAConvertir, Long> pointsAConvertirDao;
    private DBHelper dbHelper;
    private static String TAG = "PointsAConvertirRepository";

    public PointsAConvertirRepository(Context context) {
        DatabaseManager dbManager = new DatabaseManager();
        dbHelper = dbManager.getHelper(context);
        logTag = PointsAConvertirRepository.class.getSimpleName();
        try {
            // A failure leaves the DAO null, and only insertOrUpdate checks for that.
            pointsAConvertirDao = dbHelper.getPointsAConvertirDao();
        } catch (SQLException e) {
            AppLogger.logError(logTag, "RubricRepository(" + e.getMessage() + ")");
        }
    }

    public List<PointsAConvertir> findAll() {
        List<PointsAConvertir> pointsAConvertirList = new ArrayList<>();
        try {
            // Sorts ascending by nombrePoint, so stored values 500, 100 and 250 come back as 100,
            // 250, 500, limited to rows whose supprimer is false.
            pointsAConvertirList = pointsAConvertirDao.queryBuilder().orderBy("nombrePoint", true).where().eq("supprimer", false).query();
        } catch (SQLException e) {
            AppLogger.logError(logTag, "FindAll(" + e.getMessage() + ")");
        }
        return pointsAConvertirList;
    }

    // Sync date of the most recently synchronised record, or 0 if there is none
    public long getLastSynchroDate() {
        PointsAConvertir pointsAConvertir = null;
        try {
            // Newest dateSynchro comes first; an empty table and a query error both give 0, so the
            // next sync would pass 0.
            pointsAConvertir = pointsAConvertirDao.queryBuilder().orderBy("dateSynchro", false).queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(logTag, "FindAll(" + e.getMessage() + ")");
        }
        return pointsAConvertir != null ? pointsAConvertir.getDateSynchro() : 0;
    }

    public void insertOrUpdate(PointsAConvertir pointsAConvertir){
        try {
            if(pointsAConvertir != null && pointsAConvertirDao != null) {
                // Inserts or updates by id; a null argument or a missing DAO skips the save
                // without logging.
                pointsAConvertirDao.createOrUpdate(pointsAConvertir);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }

        } catch (SQLException e) {
            AppLogger.logError(logTag,"CreateOrUpdate("+e.getMessage()+")");
        }
    }
}
