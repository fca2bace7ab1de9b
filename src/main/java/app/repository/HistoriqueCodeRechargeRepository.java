/*
 * Stores recharge-code history records locally and hands back ones still awaiting upload.
 * insertOrUpdate writes a record through the ORMLite DAO set up in the constructor.
 * findNonSynchronized picks one record whose synchroniser flag is false. A caller that sets the
 * flag and saves the record again will get a different record on the next call.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.HistoriqueCodeRecharge;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;

public class HistoriqueCodeRechargeRepository {
    /**
     * Two log tags exist: TAG, a fixed literal, is used for success messages, and tag, set from
     * the class name, is used for errors.
     */
    private static String TAG = "HistoriqueCodeRechargeRepository";
    private DBHelper dbHelper;
    private String tag;

    private Dao<HistoriqueCodeRecharge, Long> dao;

    public HistoriqueCodeRechargeRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        tag = HistoriqueCodeRechargeRepository.class.getSimpleName();
        try {

            dao = dbHelper.getHistoriqueCodeRechargeDao();

        } catch (SQLException ex) {
            AppLogger.logError(tag, "RubricRepository(" + ex.getMessage() + ")");
        }

    }

    /**
     * permet d'inserer ou de mettre à jour un historique de code de recharge
     *
     * @param historiqueCodeRecharge HistoriqueCodeRecharge
     */
    public void insertOrUpdate(HistoriqueCodeRecharge historiqueCodeRecharge) {
        try {
            // Null input, or a DAO that failed to load in the constructor, makes this call a
            // silent no-op.
            if (historiqueCodeRecharge != null && dao != null) {

                // ORMLite createOrUpdate inserts when the id is absent from the table and updates
                // the row otherwise. The returned status is not used.
                final Dao.CreateOrUpdateStatus status = dao.createOrUpdate(historiqueCodeRecharge);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {

            AppLogger.logError(tag, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }

    /**
     * Retourne un des éléments qui n'ont pas été synchronisés
     */
    public HistoriqueCodeRecharge findNonSynchronized() {
        HistoriqueCodeRecharge historiqueCodeRecharge = null;

        try {
            QueryBuilder<HistoriqueCodeRecharge, Long> queryBuilder = dao.queryBuilder();
            Where<HistoriqueCodeRecharge, Long> where = queryBuilder.where();
            where.eq("synchroniser", false);
            // queryForFirst yields null when no row matches, and null is also returned after a
            // logged SQL error.
            historiqueCodeRecharge = queryBuilder.queryForFirst();

        } catch (SQLException ex) {
            AppLogger.logError(tag, "findNonSynchronized(" + ex.getMessage() + ")");
        }

        return historiqueCodeRecharge;
    }


}
