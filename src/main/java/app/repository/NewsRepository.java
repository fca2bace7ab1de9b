package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.News;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.List;

public class NewsRepository {

    private static String TAG = "NewsRepo";
    private DBHelper dbHelper;
    private String tag;

    private Dao<News, Long> dao;

    public NewsRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        tag = NewsRepository.class.getSimpleName();
        try {

            dao = dbHelper.getNewsDao();


        } catch (SQLException ex) {
            AppLogger.logError(tag, "PacketRepo(" + ex.getMessage() + ")");
        }

    }



    /**
     * retourne la date de la dernière synchro
     * @return long la date de la derniere synchro
     */
    public long findLastSyncDate() {
        // Takes the newest dateSynchro among news that are both not supprimer and active. Removed
        // or inactive news do not count. The result is 0 when none qualify or the query fails.
        News news = null;
        try {
            QueryBuilder<News, Long> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("dateSynchro", false);
            Where<News, Long> wherepRef = queryBuilder.where();
            wherepRef.eq("supprimer", false);
            // Joins the two conditions so both must hold.
            wherepRef.and();
            wherepRef.eq("active", true);

            news=queryBuilder.queryForFirst();
        } catch (SQLException ex) {
            AppLogger.logError(tag, "FindAll(" + ex.getMessage() + ")");
        }
        return news != null ? news.getDateSynchro() : 0;
    }

    /**
     * permet d'inserer une liste de news
     *
     * @param newsList la liste de news
     */
    public void insertAll(List<News> newsList) {
        // Each news is written on its own, with no transaction. A failed write is logged and the
        // loop continues. A null or empty list does nothing, and null entries are skipped.
        AppLogger.logInfo(TAG, "insert");
        if (newsList != null && !newsList.isEmpty()) {
            for (News news : newsList) {
                AppLogger.logInfo("news to be inserted : ", news);
                if (news != null) {
                    insertOrUpdate(news);
                    AppLogger.logInfo(TAG, "insert: inserted successfully");
                }

            }


        }
    }



    /**
     * permet d'inserer ou de mettre à jour une news
     *
     * @param news la news
     */
    public void insertOrUpdate(News news) {
        try {
                // There is no null check on news or dao here. insertAll filters out null
                // entries before calling.
                final Dao.CreateOrUpdateStatus status = dao.createOrUpdate(news);
                AppLogger.logInfo(TAG, "insertOrUpdate: inserted successfully");

        } catch (SQLException ex) {

            AppLogger.logError(tag, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }
}
