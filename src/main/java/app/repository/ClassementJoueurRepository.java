/*
 * Stores ClassementJoueurs rows through an ORMLite Dao obtained from the DatabaseManager helper.
 * It offers a full listing, a top-ten query, an upsert and a bulk delete. SQLExceptions are logged
 * and replaced by an empty list or a silent no-op.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.ClassementJoueurs;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ClassementJoueurRepository {
    private DBHelper dbHelper;
    private Dao<ClassementJoueurs, Long> dao;
    private String className;
    private static String repositoryName = "ClassementJoueurRepository";

    public ClassementJoueurRepository(Context context){
        dbHelper = new DatabaseManager().getHelper(context);
        className = ClassementJoueurRepository.class.getSimpleName();
        try {
            this.dao = dbHelper.getClassementJoueursDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "RubricRepository("+e.getMessage()+")");
        }
    }

    public List<ClassementJoueurs> findAll(){
        List<ClassementJoueurs> joueurs = new ArrayList<>();
        try {
            // No filter or order is applied, so rows with actif false are included.
            joueurs = this.dao.queryBuilder().query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return joueurs;

    }

    public List<ClassementJoueurs> findTopScores(){
        List<ClassementJoueurs> joueurs = new ArrayList<>();
        try {
            // Sorted by scoreAtteint descending and capped at 10, among actif rows only: with 15
            // active players the 10 highest scores come back, and with 4 all 4 do.
            joueurs = this.dao.queryBuilder().orderBy("scoreAtteint", false).limit(10L).where().eq("actif", true).query();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return joueurs;

    }

    public void save(ClassementJoueurs joueurs){
        try {
            if (joueurs!=null && this.dao !=null) {
                // Inserts or updates by id; skipped for a null argument or a null dao.
                this.dao.createOrUpdate(joueurs);
                AppLogger.logInfo(repositoryName, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate("+e.getMessage()+")");
        }
    }

    public void deleteAll(List<ClassementJoueurs> joueurs){
        try {
            // Removes the given rows by their ids in one call; an SQLException is logged.
            this.dao.delete(joueurs);
        } catch (SQLException e) {
            AppLogger.logError(className, "DeleteAll("+e.getMessage()+")");
        }
    }
}
