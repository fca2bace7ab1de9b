/*
 * Manages the cart lines stored in the local database. Lookups by id, listing, single-line saves
 * and deletes each go straight to the ORMLite DAO from the constructor. deleteAll empties the cart
 * by feeding findAll's result into a batch delete.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.LignePanier;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LignePanierRepository {
    private static String TAG = "LignePanierRepo";
    private DBHelper dbHelper;
    private String tag;

    private Dao<LignePanier, Long> dao;

    public LignePanierRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        tag = LignePanierRepository.class.getSimpleName();
        try {

            dao = dbHelper.getLignePanierDao();

        } catch (SQLException ex) {
            AppLogger.logError(tag, "RubricRepository(" + ex.getMessage() + ")");
        }

    }

    public LignePanier findById(Long id) {
        LignePanier articlePanier = null;
        try {
            // queryForId returns null when no row has this id, and null is also returned after a
            // logged error.
            articlePanier = dao.queryForId(id);
        } catch (SQLException ex) {
            AppLogger.logError(tag, "FindAll(" + ex.getMessage() + ")");
        }
        return articlePanier;
    }

    /**
     * permet d'obtenir toutes les lignes du panier
     */
    public List<LignePanier> findAll() {
        List<LignePanier> list = new ArrayList<>();
        try {

            // Unfiltered: every stored cart line comes back, in no specified order.
            list = dao.queryForAll();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "FindAll(" + ex.getMessage() + ")");

        }
        return list;
    }


    /**
     * permet de supprimer une ligne du panier
     *
     * @param lignePanier
     */
    public void delete(LignePanier lignePanier) {

        try {
            // The row is matched by the entity's id.
            dao.delete(lignePanier);
        } catch (SQLException ex) {
            AppLogger.logError(tag, "Delete(" + ex.getMessage() + ")");
        }

    }


    /**
     * permet d'inserer ou de mettre à jour une ligne du panier
     *
     * @param lignePanier
     */
    public void insertOrUpdate(LignePanier lignePanier) {
        try {
            if (lignePanier != null && dao != null) {
                // Inserts when the id is new and updates the existing row otherwise.
                final Dao.CreateOrUpdateStatus status = dao.createOrUpdate(lignePanier);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {

            AppLogger.logError(tag, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }


    /**
     * permet de supprimer toutes les lignes du panier
     */
    public void deleteAll() {
        try {
            // Loads every row first and then deletes them by id. If findAll hit an error, it has
            // already logged it and returns an empty list, which is passed on here.
            dao.delete(findAll());
        } catch (SQLException ex) {
            AppLogger.logError(tag, "DeleteAll(" + ex.getMessage() + ")");
        }
    }

}
