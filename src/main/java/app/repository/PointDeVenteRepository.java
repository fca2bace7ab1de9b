/*
 * Keeps PointDeVente records in a local ORMLite table through a DAO obtained from DBHelper. The
 * methods list records, look one up by QR code or save records. Each catches SQLException and
 * falls back to an empty list, null or 0. getLastSynchroDate yields a value suited to the
 * DATE_SYNCHRO argument of SmartOrderApi.syncPointsDeVente.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PointDeVenteRepository {
    private String logTag;
    private Dao<PointDeVente, Long> pointDeVenteDao;
    private DBHelper dbHelper;
    private static String TAG = "PointDeVenteRepo";


    public PointDeVenteRepository(Context context){
        DatabaseManager dbManager = new DatabaseManager();
        dbHelper = dbManager.getHelper(context);
        logTag = PointDeVenteRepository.class.getSimpleName();

        try {
            // If this throws, the error is logged and the DAO stays null; insertOrUpdate checks
            // for that case.
            pointDeVenteDao = dbHelper.getPointDeVenteDao();
        } catch (SQLException e) {
            AppLogger.logError(logTag,"PacketRepo(" +e.getMessage()+")");
        }
    }

    public List<PointDeVente> findAll(){
        List<PointDeVente> pointDeVenteList = new ArrayList<>();
        try {
            // Keeps only rows whose supprimer column is false; on SQLException the empty list
            // created above is returned, never null.
            pointDeVenteList = pointDeVenteDao.queryBuilder().where().eq("supprimer",false).query();
        } catch (SQLException e) {
            AppLogger.logError(logTag,"FindAll(" +e.getMessage()+")");
        }
        return pointDeVenteList;
    }

    // Sync date of the most recently synchronised record, or 0 if there is none
    public long getLastSynchroDate(){
        PointDeVente pointDeVente = null;
        try {
            // Sorts dateSynchro descending and takes the first row: stored dates 100 and 250 give
            // 250, and a query error also yields 0.
            pointDeVente = pointDeVenteDao.queryBuilder().orderBy("dateSynchro",false).queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(logTag,"FindAll(" +e.getMessage()+")");
        }
        return pointDeVente!=null?pointDeVente.getDateSynchro():0;
    }

    public PointDeVente findByQRCode(String qrCode){
        List<PointDeVente> pointDeVenteList = new ArrayList<>();
        PointDeVente pointDeVente = null;
        try {
            // When several rows share a QR code, the first one the query returns is used; no match
            // or an error gives null.
            pointDeVenteList = pointDeVenteDao.queryBuilder().where().eq("imageQRCode",qrCode).and().eq("supprimer",false).query();
            if (CollectionUtils.isNotEmpty(pointDeVenteList)) {
                pointDeVente = pointDeVenteList.get(0);
            }

        } catch (SQLException e) {
            AppLogger.logError(logTag,"FindAll(" +e.getMessage()+")");
        }
        return pointDeVente;
    }

    public void createAll(final List<PointDeVente> list){
        try {
            // Plain inserts, unlike insertOrUpdate; failures are printed as a stack trace rather
            // than logged through AppLogger.
            pointDeVenteDao.create(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public void insertOrUpdate(PointDeVente pointDeVente){
        try {
            if(pointDeVente != null && pointDeVenteDao != null) {
                // Updates the row whose id matches or inserts a new one; a null argument does
                // nothing.
                pointDeVenteDao.createOrUpdate(pointDeVente);
                AppLogger.logInfo(TAG, "pointDeVente inserted successfully");
            }

        } catch (SQLException e) {
            AppLogger.logError(logTag, "pointDeVente not inserted" + e.getMessage() + ")");
        }
    }

}
