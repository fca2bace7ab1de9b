/*
 * Looks up EtatCommande rows through an ORMLite Dao from the DatabaseManager helper, either by id
 * or as the row of rang 0. Rows whose supprimer column is true are ignored. Both lookups return
 * null when nothing matches or the query fails.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.EtatCommande;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EtatCommandeRepository {
    private DBHelper dbHelper;
    /**
     * Keyed by Long id; null if the constructor could not obtain it.
     */
    private Dao<EtatCommande, Long> dao;
    private String className;

    public EtatCommandeRepository(Context context){
        dbHelper = new DatabaseManager().getHelper(context);
        className = EtatCommandeRepository.class.getSimpleName();
        try {
            this.dao = dbHelper.getEtatCommandeDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "EtatCommandeRepository("+e.getMessage()+")");
        }
    }

    public EtatCommande findById(Long id){
        List<EtatCommande> etats = new ArrayList<>();
        EtatCommande result = null;

        try {
            // A row with this id but supprimer true gives null; with several matches the first one
            // wins.
            etats = this.dao.queryBuilder().where().eq("supprimer", false).and().eq("id", id).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindByWord("+e.getMessage()+")");
        }
        return CollectionUtils.isNotEmpty(etats) ? etats.get(0) : result;
    }

    public EtatCommande findRoot(){
        EtatCommande etatCommande = null;

        try {
            // No ordering is applied, so if several non-supprimer rows have rang 0, which one
            // returns is up to the database.
            etatCommande = this.dao.queryBuilder().where()
                    .eq("rang", 0)
                    .and().eq("supprimer", false).queryForFirst();

        } catch (SQLException e) {
            AppLogger.logError(className, "getNoParentEtatCommande("+e.getMessage()+")");
        }
        return etatCommande;
    }


}
