/*
 * Reads and writes purchase lines in the local database. findByAchatId filters on both the parent
 * purchase id and a supprimer flag of false, so lines marked deleted stay in the table but are
 * hidden from callers. insertOrUpdate saves a single line through the same ORMLite DAO set up in
 * the constructor.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.LigneAchatJeu;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LigneAchatRepository {
    private static String TAG = "LigneAchatRepository";
    private DBHelper dbHelper;
    private String tag;

    private Dao<LigneAchatJeu, Long> dao;

    public LigneAchatRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        tag = LigneAchatRepository.class.getSimpleName();
        try {

            dao = dbHelper.getLigneAchatJeuDao();

        } catch (SQLException ex) {
            AppLogger.logError(tag, "RubricRepository(" + ex.getMessage() + ")");
        }

    }


    /**
     * permet d'obtenir la liste des lignes d'achats pour  un achat
     *
     * @param achatId achat id
     * @return List<LigneAchatJeu>
     */
    public List<LigneAchatJeu> findByAchatId(long achatId) {


        List<LigneAchatJeu> list = new ArrayList<>();
        try {
            // Example: for achatId 7 this selects rows where supprimer = false AND idAchatjeu = 7,
            // so a line of purchase 7 with supprimer true is left out.
            list = dao.queryBuilder()
                    .where()
                    .eq("supprimer", false)
                    .and()
                    .eq("idAchatjeu", achatId)
                    .query();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "FindByWord(" + ex.getMessage() + ")");
        }

        return list;
    }

    /**
     * permet d'inserer ou de mettre à jour une ligne d'achat
     *
     * @param ligneAchatJeu la ligne d'achat
     */
    public void insertOrUpdate(LigneAchatJeu ligneAchatJeu) {
        try {
            // Skipped silently when the line is null or the DAO lookup failed.
            if (ligneAchatJeu != null && dao != null) {
                // Inserts when the id is new and updates the existing row otherwise.
                final Dao.CreateOrUpdateStatus status = dao.createOrUpdate(ligneAchatJeu);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {

            AppLogger.logError(tag, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }



}
