/*
 * Reads and writes Categorie rows through an ORMLite Dao taken from the DBHelper that
 * DatabaseManager supplies for a Context. Every finder keeps only rows whose supprimer column is
 * false, and all but lastSynchDate also require active. Several further restrict to dernierRang
 * rows. Query methods catch SQLException, log it and fall back to an empty list, null or 0, while
 * insertAll and save are the write paths.
 */
package app.repository;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CategorieRepository {
    private DBHelper dbHelper;
    /**
     * Stays null when getCategorieDao fails in the constructor; save and insertAll then do
     * nothing.
     */
    private Dao<Categorie, Long> dao;
    private String className;
    /**
     * Tag for the info messages of insertAll and save; errors are logged under className instead.
     */
    private static String repositoryName = "CategorieRepo";

    /**
     * The object is built even when the Dao cannot be obtained; the error is only logged.
     */
    public CategorieRepository(Context context){
        dbHelper = new DatabaseManager().getHelper(context);
        className = CategorieRepository.class.getSimpleName();
        try {
            this.dao = dbHelper.getCategorieDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "RubricRepository("+e.getMessage()+")");
        }
    }

    /**
     * An inactive or supprimer category yields null, as do no match and a failed query; with
     * several matches the first one returned wins.
     */
    public Categorie findById(Long id){
        List<Categorie> list = new ArrayList<>();
        Categorie result = null;

        try {
            list = this.dao.queryBuilder().where().eq(Categorie.columnId, id).and().eq(Categorie.columnSupprimer, false).and().eq(Categorie.columnActive, true).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return CollectionUtils.isNotEmpty(list) ? list.get(0) : result;
    }

    /**
     * Returns last-rank, active, non-supprimer categories whose columnIdPremierParent equals
     * groupId; empty on no match or failure.
     */
    public List<Categorie> findByGroup(long groupId){
        List<Categorie> list = new ArrayList<>();

        try {
            list = this.dao.queryBuilder()
                    .where()
                    .eq(Categorie.columnIdPremierParent, groupId)
                    .and().eq(Categorie.columnDernierRang, true)
                    .and().eq(Categorie.columnSupprimer, false)
                    .and().eq(Categorie.columnActive, true)
                    .query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return list;
    }

    public List<Categorie> findSubCategories(long fatherId){
        List<Categorie> list = new ArrayList<>();
        // categories whose rank is one below a last-rank category of the same first parent
        try {
            // Example: if the dernierRang rows under fatherId 5 have rang 3 and 4, the subquery
            // yields 2 and 3, so active, non-supprimer rows under 5 with rang 2 or 3 come back;
            // rang 0 is always excluded, and the subquery itself ignores supprimer and active.
            String categoriequery = "SELECT Categorie.* FROM Categorie WHERE " +
                    "Categorie."+Categorie.columnSupprimer+" = 0 AND " +
                    "Categorie."+Categorie.columnActive+" = 1 AND " +
                    "Categorie."+Categorie.columnRang+" != 0 AND " +
                    "Categorie."+Categorie.columnIdPremierParent+" = "+fatherId+" AND " +
                    "Categorie."+Categorie.columnRang+" IN  ( SELECT Distinct(Categorie."+Categorie.columnRang+")-1 FROM Categorie " +
                    " WHERE Categorie."+Categorie.columnDernierRang+" = 1 AND " +
                    "Categorie."+Categorie.columnIdPremierParent+" = "+fatherId+")";
            // The raw row mapper turns each result row into a Categorie; the return sits inside
            // the try, so the empty list below is reached only after an SQLException.
            return this.dao.queryRaw(categoriequery, this.dao.getRawRowMapper()).getResults();
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e( "joinException", e + " " );
        }
        return list;
    }

    /**
     * Same filter as findById plus dernierRang true, but returned as a list: empty when the
     * category is absent, not last-rank, inactive or supprimer.
     */
    public List<Categorie> findLastRankById(long id){
        List<Categorie> list = new ArrayList<>();

        try {
            list = this.dao.queryBuilder()
                    .where()
                    .eq(Categorie.columnId, id)
                    .and().eq(Categorie.columnDernierRang, true)
                    .and().eq(Categorie.columnSupprimer, false)
                    .and().eq(Categorie.columnActive, true)
                    .query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return list;
    }

    /**
     * Active, not deleted categories of the given rang.
     */
    public List<Categorie> findByRang(long rang){
        List<Categorie> list = new ArrayList<>();

        try {
            list = this.dao.queryBuilder()
                    .where()
                    .eq(Categorie.columnRang, rang)
                    .and().eq(Categorie.columnSupprimer, false)
                    .and().eq(Categorie.columnActive, true)
                    .query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return list;
    }

    /**
     * Returns the dateSynchro of the most recently synchronised non-deleted category. It returns 0 when there are none or the query fails.
     */
    public long lastSynchDate(){
        Categorie result = null;
        try {
            // Sorting dateSynchro descending makes queryForFirst return the largest value; active
            // is not checked, so inactive categories count too.
            result = this.dao.queryBuilder().orderBy(Categorie.columnDateSynchro, false)
                    .where().eq(Categorie.columnSupprimer, false)
                    .queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }

        return result!=null ? result.getDateSynchro() : 0 ;
    }

    /**
     * find a list of categorie using two parameters
     * @param initialCategoryId an integer that represent the initial category
     * @param groupId an integer that represent the group category
     * @return list of categorie with the given parameters
     */
    public List<Categorie> findByCategoryAndGroup(long initialCategoryId, long groupId){
        List<Categorie> sousAmenagements = new ArrayList<>();
        try {
            // Rows must also be dernierRang, active and not supprimer; initialCategoryId is
            // matched against columnIdParent and groupId against columnIdPremierParent.
            sousAmenagements = this.dao.queryBuilder().where()
                    .eq(Categorie.columnDernierRang, true)
                    .and().eq(Categorie.columnIdParent, initialCategoryId)
                    .and().eq(Categorie.columnIdPremierParent, groupId)
                    .and().eq(Categorie.columnSupprimer, false)
                    .and().eq(Categorie.columnActive, true)
                    .query();
            } catch (SQLException e) {
                AppLogger.logError(className, "error findGammes("+e.getMessage()+")");
            }
        return sousAmenagements;
    }

    public List<Categorie> findAllActive(){
        List<Categorie> list = new ArrayList<>();

        try {
            // There is no parent filter, unlike findByGroup, so every active, non-supprimer
            // last-rank category is returned.
            list = this.dao.queryBuilder()
                    .where()
                    .eq(Categorie.columnDernierRang, true)
                    .and().eq(Categorie.columnSupprimer, false)
                    .and().eq(Categorie.columnActive, true)
                    .query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return list;

    }

    public void insertAll(List<Categorie> categories){
        AppLogger.logInfo(repositoryName, "insert");
        // categories must not be null because isEmpty is called on it first; an empty list or a
        // null dao skips the insert.
        if (!categories.isEmpty() && this.dao !=null){
            try {
                // The batch create only inserts, without the update path that save has; an
                // SQLException is just printed.
                this.dao.create(categories);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

    public void save(Categorie category){
        try {
            if (category!=null && this.dao !=null) {
                // Updates when a row with the same id exists, otherwise inserts; a null category
                // or null dao does nothing.
                this.dao.createOrUpdate(category);
                AppLogger.logInfo(repositoryName, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate("+e.getMessage()+")");
        }
    }
}
