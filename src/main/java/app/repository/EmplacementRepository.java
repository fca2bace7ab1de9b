/*
 * Reads and writes Emplacement rows, keyed by String id, through an ORMLite Dao from the
 * DatabaseManager helper. Every finder excludes rows whose supprimer column is true, and
 * getLastSyncDate reports the newest dateSynch. delete removes a row outright. SQLExceptions are
 * logged and replaced by an empty list, null, 0 or a no-op.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EmplacementRepository {
    private DBHelper dbHelper;
    private Dao<Emplacement, String> dao;
    private String className;
    private static String repositoryName = "EmplacementRepo";

    public EmplacementRepository(Context context){
        dbHelper = new DatabaseManager().getHelper(context);
        className = EmplacementRepository.class.getSimpleName();
        try {
            this.dao = dbHelper.getEmplacementDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "RubricRepository("+e.getMessage()+")");
        }
    }

    /**
     * clientId is compared with the idClient column.
     */
    public List<Emplacement> findByClientId(long clientId){
        List<Emplacement> list = new ArrayList<>();

        try {
            // Keeps only supprimer false rows; findActiveByClientId applies the same two
            // conditions in the other order, so both return the same rows.
            list = this.dao.queryBuilder().where().eq("idClient", clientId).and().eq("supprimer", false).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return list;

    }

    public List<Emplacement> findActiveByClientId(long clientId){
        List<Emplacement> list = new ArrayList<>();

        try {
            // No column named active is checked; supprimer false is the only filter beside
            // idClient.
            list = this.dao.queryBuilder().where().eq("supprimer", false)
                    .and().eq("idClient", clientId).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return list;

    }

    public void save(Emplacement emplacement){
        try {
            if (emplacement!=null && this.dao !=null) {
                // Inserts or updates by id; a null emplacement or null dao does nothing.
                this.dao.createOrUpdate(emplacement);
                AppLogger.logInfo(repositoryName, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate("+e.getMessage()+")");
        }
    }

    public Emplacement findById(String id){
        List<Emplacement> list = new ArrayList<>();
        Emplacement result = null;

        try {
            // A supprimer row with this id yields null, as do a missing id and a failed query.
            list = this.dao.queryBuilder().where().eq("supprimer", false).and().eq("id", id).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindByWord("+e.getMessage()+")");
        }
        return CollectionUtils.isNotEmpty(list) ? list.get(0) : result;
    }

    public long getLastSyncDate(){
        Emplacement emplacement = null;
        try {
            // Descending dateSynch makes queryForFirst return the largest value among
            // non-supprimer rows; 0 when none exist or on failure.
            emplacement = this.dao.queryBuilder().orderBy("dateSynch", false).where().eq("supprimer", false).queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return emplacement!=null ? emplacement.getDateSynch() : 0;
    }

    public void delete(Emplacement emplacement){
        try {
            // Deletes the row by id rather than setting supprimer; an SQLException is only logged.
            this.dao.delete(emplacement);
        }catch (SQLException e){
            AppLogger.logError(className, "Delete("+e.getMessage()+")");
        }
    }


}
