/*
 * Serves catalogue queries over Article rows. Every finder excludes rows whose SUPPRIMER_COLUMN is
 * true, then narrows by ID_CATEGORIE_COLUMN, ID_PREMIER_PARENT_COLUMN, the selection flag or a
 * maximum consumer price. All conditions are joined with and(), so each extra filter can only
 * shrink the result. Writes go through createAll for a bulk insert or through save for a single
 * insert-or-update. Query SQLExceptions are logged and replaced by an empty list or 0.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.utils.AppLogger;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ArticleRepository {
    private static String tag = "ArticleRepo";
    private DBHelper dbHelper;
    private String className;
    /**
     * Long-keyed DAO. It is null if getArticleDao threw; save and createAll skip their work in
     * that case.
     */
    private Dao<Article, Long> dao;

    public ArticleRepository(Context context) {
        dbHelper = new DatabaseManager().getHelper(context);
        className = ArticleRepository.class.getSimpleName();
        try {
            dao = dbHelper.getArticleDao();
        } catch (SQLException ex) {
            AppLogger.logError(className, "RubricRepository(" + ex.getMessage() + ")");
        }
    }

    public List<Article> findAll() {
        List<Article> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where().eq(Article.SUPPRIMER_COLUMN, false).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * Available means not deleted and SELECTED_COLUMN true. The finders below reuse the same
     * and-chain pattern with other columns.
     */
    public List<Article> findAvailable() {
        List<Article> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where().eq(Article.SUPPRIMER_COLUMN, false)
                    .and().eq(Article.SELECTED_COLUMN, true).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * Unlike AchatJeuRepository, this ignores deleted rows when picking the latest dateSynchro. If
     * the newest row, say 300, is deleted and the next live one is 200, the result is 200. No live
     * row or a failure gives 0.
     */
    public long lastSynchDate() {
        Article article = null;
        try {
            article = dao.queryBuilder().orderBy("dateSynchro", false)
                    .where().eq(Article.SUPPRIMER_COLUMN, false).queryForFirst();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        if (article != null)
            return article.getDateSynchro();
        return 0;
    }

    /**
     * le means less than or equal, so with price 12.50 an article priced exactly 12.50 is
     * included.
     */
    public List<Article> findBelowPrice(final BigDecimal price) {
        List<Article> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where().eq(Article.SUPPRIMER_COLUMN, false)
                    .and().le(Article.PRIX_CONSOMMATEUR_COLUMN, price).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * idGamme is compared with ID_PREMIER_PARENT_COLUMN. Rows flagged deleted are excluded as in
     * every finder.
     */
    public List<Article> findByGamme(final long idGamme) {
        List<Article> articles = new ArrayList<>();
        try {
            articles = dao.queryBuilder()
                    .where().eq(Article.ID_PREMIER_PARENT_COLUMN, idGamme)
                    .and().eq(Article.SUPPRIMER_COLUMN, false).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "error findGammes(" + ex.getMessage() + ")");
        }
        return articles;
    }

    /**
     * idFamily is matched against ID_CATEGORIE_COLUMN.
     */
    public List<Article> findByFamily(long idFamily) {
        List<Article> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where().eq(Article.ID_CATEGORIE_COLUMN, idFamily)
                    .and().eq(Article.SUPPRIMER_COLUMN, false).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * Combines findByGamme and findBelowPrice: the parent id must match, the row must not be
     * deleted, and the price must be at most the given value.
     */
    public List<Article> findByGammeBelowPrice(long gammeId, final BigDecimal price) {
        List<Article> articles = new ArrayList<>();
        try {
            articles = dao.queryBuilder()
                    .where().eq(Article.ID_PREMIER_PARENT_COLUMN, gammeId)
                    .and().eq(Article.SUPPRIMER_COLUMN, false)
                    .and().le(Article.PRIX_CONSOMMATEUR_COLUMN, price).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "error findGammes(" + ex.getMessage() + ")");
        }
        return articles;
    }

    /**
     * Same as findByFamily, with the inclusive price ceiling added.
     */
    public List<Article> findByFamilyBelowPrice(long familyId, final BigDecimal price) {
        List<Article> list = new ArrayList<>();
        try {
            list = dao.queryBuilder()
                    .where().eq(Article.ID_CATEGORIE_COLUMN, familyId)
                    .and().eq(Article.SUPPRIMER_COLUMN, false)
                    .and().le(Article.PRIX_CONSOMMATEUR_COLUMN, price).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "FindAll(" + ex.getMessage() + ")");
        }
        return list;
    }

    /**
     * Both ids must match. An article whose category fits but whose first parent differs is left
     * out.
     */
    public List<Article> findByFamilyAndGamme(long familyId, long gammeId) {
        List<Article> articles = new ArrayList<>();
        try {
            articles = dao.queryBuilder()
                    .where().eq(Article.ID_CATEGORIE_COLUMN, familyId)
                    .and().eq(Article.ID_PREMIER_PARENT_COLUMN, gammeId)
                    .and().eq(Article.SUPPRIMER_COLUMN, false).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "error findGammes(" + ex.getMessage() + ")");
        }
        return articles;
    }

    /**
     * The narrowest finder: family, parent, not-deleted and the price ceiling are all required at
     * once.
     */
    public List<Article> findByFamilyGammeBelowPrice(long familyId, long gammeId,
                                                     final BigDecimal price) {
        List<Article> articles = new ArrayList<>();
        try {
            articles = dao.queryBuilder()
                    .where().eq(Article.ID_CATEGORIE_COLUMN, familyId)
                    .and().eq(Article.ID_PREMIER_PARENT_COLUMN, gammeId)
                    .and().eq(Article.SUPPRIMER_COLUMN, false)
                    .and().le(Article.PRIX_CONSOMMATEUR_COLUMN, price).query();
        } catch (SQLException ex) {
            AppLogger.logError(className, "error findGammes(" + ex.getMessage() + ")");
        }
        return articles;
    }

    /**
     * Bulk insert through Dao.create on the whole list. The list must not be null, since isEmpty
     * is called on it before anything else. create only inserts, unlike save's createOrUpdate. A
     * SQLException is printed with printStackTrace rather than logged through AppLogger.
     */
    public void createAll(final List<Article> list) {
        AppLogger.logInfo(tag, "insert");
        if (!list.isEmpty() && dao != null)
            try {
                dao.create(list);
            } catch (SQLException e) {
                e.printStackTrace();
            }
    }

    /**
     * Single-row upsert: createOrUpdate inserts or updates by id. If data or dao is null, nothing
     * happens.
     */
    public void save(Article data) {
        try {
            if (data != null && dao != null) {
                dao.createOrUpdate(data);
                AppLogger.logInfo(tag, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException ex) {
            AppLogger.logError(className, "CreateOrUpdate(" + ex.getMessage() + ")");
        }
    }

}
