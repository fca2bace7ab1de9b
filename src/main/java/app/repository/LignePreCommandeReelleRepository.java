package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.LignePreCommandeReelle;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LignePreCommandeReelleRepository {
    private static String TAG = "LignePreCommandeReelleRepo";
    private DBHelper dbHelper;
    private String tag;

    private Dao<LignePreCommandeReelle, String> dao;

    public LignePreCommandeReelleRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        tag = LignePreCommandeReelleRepository.class.getSimpleName();
        try {

            // A failure here is only logged and leaves dao null.
            dao = dbHelper.getLignePreCommandeReelleDao();

        } catch (SQLException ex) {
            AppLogger.logError(tag, "RubricRepository(" + ex.getMessage() + ")");
        }

    }

    /**
     * intent de trouver des ligne de precommmande à partir d'une precommande
     * @param idprecommande String
     * @return List<LignePreCommandeReelle>
     */
    public List<LignePreCommandeReelle> findByPrecommande(String idprecommande) {
        // Matches on the idPreCommandeReelle column. An empty list means either no match or a
        // failed query.
        List<LignePreCommandeReelle> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where()
                    .eq("idPreCommandeReelle", idprecommande)
                    .query();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "findByPrecommande(" + ex.getMessage() + ")");
        }
        return list;
    }


    /**
     * permet de supprimer une ligne de precommande
     *
     * @param lignePreCommandeReelle
     */
    public void delete(LignePreCommandeReelle lignePreCommandeReelle) {
        try {

            // The row is removed by the id of the given object. Errors are only logged, so
            // deleteAll keeps going.
            dao.delete(lignePreCommandeReelle);
        } catch (SQLException ex) {
            AppLogger.logError(tag, "Delete(" + ex.getMessage() + ")");
        }
    }


    /**
     * permet d'inserer ou de mettre à jour une ligne de precommande
     *
     * @param ligneCommande LignePreCommandeReelle la ligne de precommande
     */
    public void insertOrUpdate(LignePreCommandeReelle ligneCommande) {
        try {
            // A null line or a missing DAO makes this call do nothing.
            if (ligneCommande != null && dao != null) {

                dao.createOrUpdate(ligneCommande);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {

            AppLogger.logError(tag, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }


    /**
     * Grouping on idDomaine while selecting every column returns one line per domaine. SQLite
     * picks which line stands for each group, so fields other than idDomaine come from an
     * unspecified line. Example: lines in domaines 1, 1 and 2 give two results.
     */
    public List<LignePreCommandeReelle> findGroupedByDomaine(String idprecommande) {
        List<LignePreCommandeReelle> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .groupBy("idDomaine")
                    .where()
                    .eq("idPreCommandeReelle", idprecommande)
                    .query();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "groupeBy(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * permet de trouver la liste des ligne precommande répondant au filtre
     *
     * @param idDomaine
     * @param idPrecommande
     * @return List<LignePreCommandeReelle>
     */
    public List<LignePreCommandeReelle> findByDomaineAndPrecommande(Long idDomaine, String idPrecommande) {
        // Both conditions must hold; a null domain matches the lines without one. An empty list
        // means either no match or a failed query.
        List<LignePreCommandeReelle> list = new ArrayList<>();
        try {
            Where<LignePreCommandeReelle, String> where = dao.queryBuilder().where();
            list = (idDomaine == null ? where.isNull("idDomaine") : where.eq("idDomaine", idDomaine))
                    .and()
                    .eq("idPreCommandeReelle", idPrecommande)
                    .query();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "groupeBy(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * permet de supprimer une liste de lignes de precommande
     *
     * @param lignePreCommandeReelles
     */
    public void deleteAll(List<LignePreCommandeReelle> lignePreCommandeReelles) {
        // Each line is deleted on its own, with no transaction. A failing delete is logged and the
        // loop continues. A null or empty list does nothing, and null entries are skipped.
        AppLogger.logInfo(TAG, "delete");
        if (lignePreCommandeReelles != null && !lignePreCommandeReelles.isEmpty()) {
            for (LignePreCommandeReelle lg : lignePreCommandeReelles) {
                if (lg != null) {

                    delete(lg);
                    AppLogger.logInfo(TAG + " delete : ", lg.getId()+ " deleted successfully");
                }

            }


        }
    }


}
