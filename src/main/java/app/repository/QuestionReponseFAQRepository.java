/*
 * Looks up QuestionReponseFAQ entries through an ORMLite DAO taken from DBHelper; the only query
 * filters by chapter id. If the constructor fails to get the DAO, that failure is logged.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.QuestionReponseFAQ;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class QuestionReponseFAQRepository {

    private DBHelper dbHelper;
    private Dao<QuestionReponseFAQ, Long> dao;
    private String className;

    public QuestionReponseFAQRepository(Context context) {
        DatabaseManager databaseManager = new DatabaseManager();
        dbHelper = databaseManager.getHelper(context);
        className = QuestionReponseFAQRepository.class.getSimpleName();
        try {
            dao = dbHelper.getQuestionReponseFAQDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "PacketRepo(" + e.getMessage() + ")");
        }
    }


    /**
     * Returns every entry whose idChapitre equals chapitreId, with no filter on deletion. Errors
     * are swallowed without logging, and an empty list is returned.
     */
    public List<QuestionReponseFAQ> findByChapitreId(Long chapitreId) {
        List<QuestionReponseFAQ> questions = new ArrayList<>();
        try {
            questions = dao.queryBuilder().where().eq("idChapitre", chapitreId).query();
        } catch (SQLException e) {
            // on failure an empty list is returned
        }
        return questions;
    }

}
