/*
 * Manages Commande rows, keyed by String id, through an ORMLite Dao from the DatabaseManager
 * helper. Finders hide rows whose suppCmd column is true, and getLastSyncDate reports the newest
 * dateSynchro. insertAll pushes a batch through save one row at a time. SQLExceptions are logged
 * and turned into empty lists, 0 or a no-op.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Commande;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CommandeRepository {
    private DBHelper dbHelper;
    private Dao<Commande, String> dao;
    private String className;
    private static String repositoryName = "CommandeRepo";

    public CommandeRepository(Context context){
        dbHelper = new DatabaseManager().getHelper(context);
        className = CommandeRepository.class.getSimpleName();
        try {
            this.dao = dbHelper.getCommandeDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "RubricRepository("+e.getMessage()+")");
        }
    }

    public List<Commande> findAll(){
        List<Commande> commandes = new ArrayList<>();

        try {
            // Returns every Commande with suppCmd false; empty on failure.
            commandes = this.dao.queryBuilder().where().eq("suppCmd", false).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return commandes;
    }

    public long getLastSyncDate(){
        Commande commande = null;
        try {
            // Descending dateSynchro plus queryForFirst yields the largest value among non-suppCmd
            // rows, or 0 when none exist or the query fails.
            commande = this.dao.queryBuilder()
                    .orderBy("dateSynchro", false)
                    .where()
                    .eq("suppCmd", false)
                    .queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }

        return commande!=null ? commande.getDateSynchro() : 0;
    }

    public List<Commande> findByClientId(String clientId){
        List<Commande> list = new ArrayList<>();

        try {
            // clientId is a String here, compared to the idClient column together with suppCmd
            // false.
            list = this.dao.queryBuilder().where().eq("suppCmd", false).and().eq("idClient", clientId).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return list;

    }

    public void insertAll(List<Commande> Commandes){
        AppLogger.logInfo(repositoryName, "insert");
        if (Commandes!=null && !Commandes.isEmpty()){
            // Each item goes through its own createOrUpdate, so a failing row is logged and the
            // rest still save; null entries are skipped.
            for (Commande item : Commandes){
                if (item!=null){
                    save(item);
                }
                // This message is logged for every element, including skipped null items and ones
                // whose save failed.
                AppLogger.logInfo(repositoryName, "insert: inserted successfully");
            }
        }
    }

    public void save(Commande commande){
        try {
            if (commande!=null && this.dao !=null) {
                // Inserts or updates by id; a null commande or null dao does nothing.
                this.dao.createOrUpdate(commande);
                AppLogger.logInfo(repositoryName, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate("+e.getMessage()+")");
        }
    }


}
