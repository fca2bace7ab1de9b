/*
 * Queries and maintains CycleProduction rows, keyed by String id, through an ORMLite Dao from the
 * DatabaseManager helper. Every finder except findAll drops rows whose supprimer column is true,
 * and findAll and findActive sort by dateFin with NOCASE collation. delete removes rows outright,
 * while the finders only hide supprimer rows. SQLExceptions are logged and become an empty list,
 * null, 0 or a no-op.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CycleProductionRepository {
    private DBHelper dbHelper;
    private Dao<CycleProduction, String> dao;
    private String className;
    private static String repositoryName = "CycleProductionRepo";

    public CycleProductionRepository(Context context){
        dbHelper = new DatabaseManager().getHelper(context);
        className = CycleProductionRepository.class.getSimpleName();
        try {
            this.dao = dbHelper.getCycleProductionDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "RubricRepository("+e.getMessage()+")");
        }
    }

    public List<CycleProduction> findAll(){
        List<CycleProduction> cycles = new ArrayList<>();

        try {
            // Includes supprimer rows and ended cycles; orderByRaw passes the clause to SQLite,
            // whose NOCASE collation compares text ignoring ASCII letter case.
            cycles = this.dao.queryBuilder().orderByRaw("dateFin COLLATE NOCASE ASC").query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return cycles;
    }

    public List<CycleProduction> findActive(){
        List<CycleProduction> cycles = new ArrayList<>();

        try {
            // Only rows with supprimer false and finCycle false, in the same dateFin order as
            // findAll.
            cycles = this.dao.queryBuilder()
                    .orderByRaw("dateFin COLLATE NOCASE ASC")
                    .where()
                    .eq("supprimer", false)
                    .and().eq("finCycle", false)
                    .query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return cycles;
    }

    public long getLastSyncDate(){
        CycleProduction production = null;
        try {
            // Descending dateSynch makes queryForFirst return the largest value; 0 when no
            // non-supprimer row exists or the query fails.
            production = this.dao.queryBuilder().orderBy("dateSynch", false).where().eq("supprimer", false).queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return production!=null ? production.getDateSynch() : 0;
    }

    public List<CycleProduction> findByAmenagementId(String amenagementId){
        List<CycleProduction> list = new ArrayList<>();

        try {
            // idAmenagement is compared with the String argument; empty when none match.
            list = this.dao.queryBuilder().where().eq("idAmenagement", amenagementId).and().eq("supprimer", false).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return list;
    }

    public CycleProduction findById(String id){
        List<CycleProduction> list = new ArrayList<>();
        CycleProduction result = null;

        try {
            // A row with this id but supprimer true yields null, the same as a missing row or a
            // failed query.
            list = this.dao.queryBuilder().where().eq("supprimer", false).and().eq("id", id).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindByWord("+e.getMessage()+")");
        }
        return CollectionUtils.isNotEmpty(list) ? list.get(0) : result;
    }

    public List<CycleProduction> findByTypeUsageId(Long typeUsageId){
        List<CycleProduction> list = new ArrayList<>();

        try {
            // The TypeUsage_id column is matched directly against typeUsageId, alongside supprimer
            // false.
            list = this.dao.queryBuilder().where().eq("TypeUsage_id", typeUsageId).and().eq("supprimer", false).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return list;
    }

    public void save(CycleProduction cycleProduction){
        try {
            if (cycleProduction!=null && this.dao !=null) {
                // Inserts or updates by id; a null cycle or null dao does nothing.
                this.dao.createOrUpdate(cycleProduction);
                AppLogger.logInfo(repositoryName, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate("+e.getMessage()+")");
        }
    }


    public List<CycleProduction> findByBatimentAndType(String batimentId, Long typeUsageId){
        List<CycleProduction> list = new ArrayList<>();

        try {
            // All three conditions must hold: the same TypeUsage_id, the same idBatiment and
            // supprimer false.
            list = this.dao.queryBuilder().where().eq("TypeUsage_id", typeUsageId).and().eq("idBatiment", batimentId).and().eq("supprimer", false).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return list;
    }

    public void delete(CycleProduction cycleProduction){
        try {
            // Removes the row itself rather than setting the supprimer flag the finders check; an
            // SQLException is only logged.
            this.dao.delete(cycleProduction);
        }catch (SQLException e){
            AppLogger.logError(className, "Delete("+e.getMessage()+")");
        }
    }


}
