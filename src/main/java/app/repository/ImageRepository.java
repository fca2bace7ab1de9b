/*
 * Keeps image records in the local database and splits them by their synchroniser flag.
 * findNotSynchronized and findSynchronized run the same equality query with false or true.
 * insertOrUpdate saves one record and delete removes a batch, all through the ORMLite DAO fetched
 * in the constructor. A caller can read the synchronised list and pass it to delete to purge
 * uploaded images.
 */
package app.repository;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Images;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ImageRepository {
    private static String TAG = "ImageRepository";

    private DBHelper dbHelper;

    private Dao<Images, Long> dao;

    public ImageRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        // Reassigns the static TAG, shared by all instances, on every construction. The class's
        // simple name equals the initial literal, so the tag stays the same.
        TAG = ImageRepository.class.getSimpleName();
        try {

            dao = dbHelper.getImagesDao();

        } catch (SQLException ex) {
            AppLogger.logError(TAG, "RubricRepository(" + ex.getMessage() + ")");
        }

    }


    /**
     * permet d'obtenir la liste des images non synchronisées
     */
    public List<Images> findNotSynchronized() {
        List<Images> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where()
                    .eq("synchroniser", false)
                    .query();
        } catch (SQLException ex) {
            // Unlike the other methods, errors here go to the stack trace and the Android log
            // under a fixed tag instead of AppLogger. The empty list is still returned.
            ex.printStackTrace();
            Log.e("joinException", "" + ex);
        }
        return list;
    }

    /**
     * permet d'obtenir la liste des images synchronisées
     */
    public List<Images> findSynchronized() {
        List<Images> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where()
                    .eq("synchroniser", true)
                    .query();
        } catch (SQLException ex) {
            ex.printStackTrace();
            Log.e("joinException", "" + ex);
        }
        return list;
    }

    /**
     * permet d'inserer ou de mettre à jour une image
     *
     * @param images Images l'image
     */
    public void insertOrUpdate(Images images) {
        try {
            if (images != null && dao != null) {
                // Inserts when the image's id is new and updates the existing row otherwise.
                final Dao.CreateOrUpdateStatus status = dao.createOrUpdate(images);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {

            AppLogger.logError(TAG, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }

    public void delete(List<Images> images){
        try{
            // Rows are matched by each entity's id. A failure is logged, not rethrown.
            dao.delete(images);
        } catch (SQLException ex) {

            AppLogger.logError(TAG, "Delete(" + ex.getMessage() + ")");
        }
    }
}
