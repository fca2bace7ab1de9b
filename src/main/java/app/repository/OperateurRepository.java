/*
 * Stores operator records locally. findAll returns them sorted by libelle ascending,
 * findLastSyncDate reports the highest dateSynch, and insertOrUpdate saves one record. Each goes
 * through the ORMLite DAO obtained in the constructor.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OperateurRepository {
    /**
     * The fixed TAG is used for success logs and the class-name tag for errors.
     */
    private static String TAG = "OperateurRepository";

    private DBHelper dbHelper;

    private String tag;

    private Dao<Operateur, Long> dao;

    public OperateurRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        tag = OperateurRepository.class.getSimpleName();
        try {

            dao = dbHelper.getOperateurDao();

        } catch (SQLException ex) {
            AppLogger.logError(tag, "RubricRepository(" + ex.getMessage() + ")");
        }

    }


    /**
     * permet d'obtenir la liste des opérateurs triée par libellé
     */
    public List<Operateur> findAll() {
        List<Operateur> list = new ArrayList<>();
        try {
            // No filter: every operator row is returned in ascending order of libelle.
            list = dao.queryBuilder()
                    .orderBy("libelle", true)
                    .query();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }



    /**
     * retourne la date de la dernière synchro
     * @return long la date de la derniere synchro
     */
    public long findLastSyncDate() {
        Operateur operateur = null;
        try {

            QueryBuilder<Operateur, Long> queryBuilder = dao.queryBuilder();
            // A descending sort plus queryForFirst picks the newest row. Unlike the other
            // repositories here, no deleted or active flag is checked.
            queryBuilder.orderBy("dateSynch", false);
            operateur=queryBuilder.queryForFirst();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "FindAll(" + ex.getMessage() + ")");
        }
        // Returns 0 when the table is empty or the query failed. For example, dates 40 and 90
        // yield 90.
        return operateur != null ? operateur.getDateSynch() : 0;
    }


    /**
     * permet d'inserer ou de mettre à jour un opérateur
     */
    public void insertOrUpdate(Operateur operateur) {
        try {
            // Skipped silently when the operator is null or the DAO lookup failed.
            if (operateur != null && dao != null) {
                final Dao.CreateOrUpdateStatus status = dao.createOrUpdate(operateur);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {

            AppLogger.logError(tag, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }
}
