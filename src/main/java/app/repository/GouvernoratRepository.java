/*
 * Reads gouvernorat rows from the local ORMLite database. The constructor obtains a DAO from the
 * helper once, and findAll runs an unfiltered query through it, returning the rows in whatever
 * order the database yields.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Gouvernorat;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class GouvernoratRepository {
    private String tag;

    private DBHelper dbHelper;

    private Dao<Gouvernorat, Long> dao;

    public GouvernoratRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        tag = GouvernoratRepository.class.getSimpleName();
        try {

            dao = dbHelper.getGouvernoratDao();

        } catch (SQLException ex) {
            // A failed DAO lookup is only logged, so the object is still built with dao left null.
            AppLogger.logError(tag, "RubricRepository(" + ex.getMessage() + ")");
        }

    }


    /**
     * permet d'obtenir la liste de tous les gouvernorats
     */
    public List<Gouvernorat> findAll() {
        // Starts empty so that a failed query returns an empty list rather than null.
        List<Gouvernorat> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .query();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "FindAll(" + ex.getMessage() + ")");

        }
        return list;
    }


}
