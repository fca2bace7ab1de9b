/*
 * Saves and looks up the photo attached to a complaint in the local database. findByReclamationId
 * queries by the complaint id and keeps only the first match, and insertOrUpdate writes a photo
 * through the ORMLite DAO obtained in the constructor.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.PhotoReclamation;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PhotoReclamationRepository {

    private static String TAG = "PhotoReclamationRepository";

    private DBHelper dbHelper;

    private Dao<PhotoReclamation, Long> dao;

    public PhotoReclamationRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        // Reassigns the static TAG shared by all instances. The simple name equals the initial
        // literal, so the value does not change.
        TAG = PhotoReclamationRepository.class.getSimpleName();
        try {
            dao = dbHelper.getPhotoReclamationDao();
        } catch (SQLException ex) {
            AppLogger.logError(TAG, "RubricRepository(" + ex.getMessage() + ")");
        }
    }



    /**
     * permet d'obtenir la photo d'une réclamation à partir de l'identifiant de la réclamation
     *
     * @param idReclamation
     */
    public PhotoReclamation findByReclamationId(String idReclamation) {
        List<PhotoReclamation> list = new ArrayList<>();
        try {
            // If several photos share this complaint id, only the first row returned is used. No
            // ordering is set, so which row that is is not fixed.
            list = dao.queryBuilder()
                    .where()
                    .eq("idReclamation", idReclamation)
                    .query();
        } catch (SQLException ex) {
            AppLogger.logError(TAG, "findById(" + ex.getMessage() + ")");
        }
        // null stands for either no photo or a logged query error.
        return CollectionUtils.isNotEmpty(list)? list.get(0) : null;
    }



    /**
     * permet d'inserer ou de mettre à jour une photo de réclamation
     *
     * @param photoReclamation la photo de réclamation
     */
    public void insertOrUpdate(PhotoReclamation photoReclamation) {
        try {
            // Skipped silently when the photo is null or the DAO lookup failed. Otherwise an
            // insert or update by id follows.
            if (photoReclamation != null && dao != null) {
                final Dao.CreateOrUpdateStatus status = dao.createOrUpdate(photoReclamation);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {

            AppLogger.logError(TAG, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }


}
