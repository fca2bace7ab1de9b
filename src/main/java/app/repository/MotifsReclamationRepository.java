/*
 * Holds complaint reasons in the local database and answers queries that skip rows flagged
 * DELETED. Reasons can be listed per complaint type or fetched by id, and insertOrUpdate stores
 * incoming ones. findLastSyncDate reports the newest dateSynch among non-deleted rows, or 0 when
 * there is none.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.MotifsReclamation;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MotifsReclamationRepository {
    private static String TAG = "MotifsReclamation";
    private DBHelper dbHelper;
    private String tag;

    private Dao<MotifsReclamation, Long> dao;

    public MotifsReclamationRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        tag = MotifsReclamationRepository.class.getSimpleName();
        try {

            dao = dbHelper.getMotifsReclamationDao();

        } catch (SQLException ex) {
            AppLogger.logError(tag, "PacketRepo(" + ex.getMessage() + ")");
        }

    }


    /**
     * permet d'obtenir la liste des motifs non supprimés d'un type de réclamation
     *
     * @param typeId
     * @return List<MotifsReclamation>
     */
    public List<MotifsReclamation> findMotifsByTypeId(Long typeId) {


        List<MotifsReclamation> motifs = new ArrayList<>();
        try {
            // Example: typeId 3 returns the non-deleted reasons of type 3. An empty list covers
            // both no match and a logged error.
            motifs = dao.queryBuilder()
                    .where()
                    .eq("idTypeReclamations", typeId)
                    .and()
                    .eq("DELETED", false)
                    .query();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "findMotifByTypeId(" + ex.getMessage() + ")");
        }
        return motifs;
    }

    /**
     * permet d'obtenir un motif non supprimé à partir de son identifiant
     *
     * @param id Long
     * @return MotifsReclamation
     */
    public MotifsReclamation findById(Long id) {


        List<MotifsReclamation> motifsReclamations = new ArrayList<>();
        try {
            // Uses a query rather than queryForId so that the DELETED filter applies: a reason
            // that exists but is flagged deleted yields null.
            motifsReclamations = dao.queryBuilder()
                    .where()
                    .eq("ID", id)
                    .and()
                    .eq("DELETED", false)
                    .query();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "findArticlesById(" + ex.getMessage() + ")");
        }
        // The first matching row is taken, and null covers both no match and a query error.
        return CollectionUtils.isNotEmpty(motifsReclamations)? motifsReclamations.get(0) : null;
    }


    /**
     * findLastSyncDate
     * @return long
     */
    public long findLastSyncDate() {
        MotifsReclamation motifsReclamation = null;
        try {
            QueryBuilder<MotifsReclamation, Long> queryBuilder = dao.queryBuilder();
            // Descending order on dateSynch, so queryForFirst returns the most recent sync among
            // non-deleted rows.
            queryBuilder.orderBy("dateSynch", false);
            Where<MotifsReclamation, Long> wherepRef = queryBuilder.where();
            wherepRef.eq("DELETED", false);

            motifsReclamation=queryBuilder.queryForFirst();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "FindAll(" + ex.getMessage() + ")");
        }
        // Returns 0 for an empty table, all rows deleted, or a query error. For example,
        // non-deleted rows dated 100 and 250 give 250.
        return motifsReclamation != null ? motifsReclamation.getDateSynch() : 0;
    }

    /**
     * permet d'inserer ou de mettre à jour un motif de réclamation
     *
     * @param motifsReclamation
     */
    public void insertOrUpdate(MotifsReclamation motifsReclamation) {
        try {
            if (motifsReclamation != null && dao != null) {
                // Inserts when the id is new and updates the existing row otherwise.
                final Dao.CreateOrUpdateStatus status = dao.createOrUpdate(motifsReclamation);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {

            AppLogger.logError(tag, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }


}
