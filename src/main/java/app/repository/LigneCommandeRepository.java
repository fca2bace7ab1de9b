/*
 * Persists order lines locally, one at a time or as a list. insertAll walks the list and passes
 * each non-null entry to insertOrUpdate, which writes through the ORMLite DAO keyed by a String id
 * obtained in the constructor.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.LigneCommande;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.List;

public class LigneCommandeRepository {
    private static String TAG = "LigneCommandeRepo";
    private DBHelper dbHelper;
    private String tag;

    private Dao<LigneCommande, String> dao;

    public LigneCommandeRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        tag = LigneCommandeRepository.class.getSimpleName();
        try {


            dao = dbHelper.getLigneCommandeDao();

        } catch (SQLException ex) {
            AppLogger.logError(tag, "RubricRepository(" + ex.getMessage() + ")");
        }

    }


    /**
     * permet d'inserer une liste de lignes de commande
     *
     * @param ligneCommendes
     */
    public void insertAll(List<LigneCommande> ligneCommendes) {
        AppLogger.logInfo(TAG, "insert");
        // A null or empty list does nothing beyond the first log line.
        if (ligneCommendes != null && !ligneCommendes.isEmpty()) {
            for (LigneCommande lg : ligneCommendes) {
                if (lg != null) {
                    insertOrUpdate(lg);
                }
                // Logged for every entry, including skipped null ones and ones whose write failed,
                // because insertOrUpdate catches its own errors.
                AppLogger.logInfo(TAG, "insert: inserted successfully");
            }


        }

    }


    /**
     * permet d'inserer ou de mettre à jour une ligne de commande
     *
     * @param ligneCommande LigneCommande la ligne de commande
     */
    public void insertOrUpdate(LigneCommande ligneCommande) {
        try {
            if (ligneCommande != null && dao != null) {
                // Lines sharing an id overwrite each other, so the later one in a list wins.
                final Dao.CreateOrUpdateStatus status = dao.createOrUpdate(ligneCommande);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {

            AppLogger.logError(tag, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }


}
