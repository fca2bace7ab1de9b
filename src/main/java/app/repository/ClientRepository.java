/*
 * Looks up and saves Client rows through an ORMLite Dao from the DatabaseManager helper. Lookups
 * by id come in three forms: plain primary key, and filtered on a type value of 0 or 2. Each
 * lookup returns null when nothing matches or the query fails. findFirstUnsynchronized picks one
 * row whose synchroniser column is false.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.sql.SQLException;
import java.util.List;

public class ClientRepository {
    private DBHelper dbHelper;
    private Dao<Client, Long> dao;
    private String className;
    private static String repositoryName = "ClientRepository";

    public ClientRepository(Context context){
        dbHelper = new DatabaseManager().getHelper(context);
        className = ClientRepository.class.getSimpleName();
        try {
            this.dao = dbHelper.getClientDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "RubricRepository("+e.getMessage()+")");
        }
    }

    public Client findById(long id){
        Client Client = null;

        try {
            // queryForId ignores the type column, so this can return a client that
            // findCustomerById or findSupplierById would reject.
            Client = this.dao.queryForId(id);
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
       return Client;
    }
    public Client findCustomerById(long id){
        Client result = null;

        try {
            // Matches the id column together with type 0; when no such pair exists the result is
            // null.
            List<Client> list = this.dao.queryBuilder().where().eq("id", id).and().eq("type", 0).query();
            result = CollectionUtils.isNotEmpty(list) ? list.get(0) : null;
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }
        return result;
    }
    public Client findSupplierById(long id){
        Client result = null;

        try {
            // Same as findCustomerById but with type 2, so a client of type 0 with this id gives
            // null here.
            List<Client> list = this.dao.queryBuilder().where().eq("id", id).and().eq("type", 2).query();
            result = CollectionUtils.isNotEmpty(list) ? list.get(0) : null;
            } catch (SQLException e) {
                AppLogger.logError(className, "FindAll("+e.getMessage()+")");
            }
        return result;
    }

    public Client findFirstUnsynchronized(){
        Client client = null;

        try {
            // No ordering is applied, so which unsynchronised client is returned is up to the
            // database; null when none remain or on failure.
            client = this.dao.queryBuilder()
                    .where()
                    .eq("synchroniser", false).queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(className, "findNonSynchronized("+e.getMessage()+")");
        }
        return client;

    }

    public void save(Client client){
        try {
            if (client!=null && this.dao !=null) {
                // Inserts or updates by id; a null client or null dao skips it.
                this.dao.createOrUpdate(client);
                AppLogger.logInfo(repositoryName, "insertOrUpdate: inserted successfully");
            }
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate("+e.getMessage()+")");
        }
    }
}
