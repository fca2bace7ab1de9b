/*
 * Reads and writes Events rows through an ORMLite Dao from the DatabaseManager helper. Finders
 * keep only rows that are active and not supprimer. insertAll pushes a list through save one
 * element at a time, and save upserts with createOrUpdate.
 */
package app.repository;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Events;
import com.fenmevel.smartorder.utils.AppLogger;

import java.sql.SQLException;
import java.util.List;

public class EventsRepository {
    private DBHelper dbHelper;
    private Dao<Events, Long> dao;
    private String className;
    private static String repositoryName = "EventsRepo";

    public EventsRepository(Context context){
        dbHelper = new DatabaseManager().getHelper(context);
        className = EventsRepository.class.getSimpleName();
        try {
            this.dao = dbHelper.getEventsDao();
        } catch (SQLException e) {
            AppLogger.logError(className, "PacketRepo("+e.getMessage()+")");
        }
    }

    public List<Events> findAllActive(){
        List<Events> events = null;
        try {
            // events starts as null and the catch is empty, so a failed query returns null rather
            // than an empty list, without logging.
            events = this.dao.queryBuilder().where().eq("supprimer", false)
                    .and().eq("active", true).query();
        } catch (SQLException e) {
        }

        return events;
    }

    public long getLastSyncDate(){
        Events events = null;
        try {
            // Also requires active true, so the newest dateSynchronisation is taken among active,
            // non-supprimer rows only; 0 when none exist or on failure.
            events = this.dao.queryBuilder()
                    .orderBy("dateSynchronisation", false)
                    .where()
                    .eq("supprimer", false)
                    .and().eq("active", true)
                    .queryForFirst();
        } catch (SQLException e) {
            AppLogger.logError(className, "FindAll("+e.getMessage()+")");
        }

        return events!=null ? events.getDateSynchronisation() : 0;
    }


    public void insertAll(List<Events> events) {
        AppLogger.logInfo(repositoryName, "insert");
        if (events!=null && !events.isEmpty()){
            for (Events data : events){
                // Logged before the null check, so null entries are logged too and then skipped.
                AppLogger.logInfo("Events to be inserted : ", data);
                if (data !=null){
                    save(data);
                    AppLogger.logInfo(repositoryName, "insert: inserted successfully");
                }
            }
        }
    }

    public void save(Events events){
        try {
                // The argument goes straight to createOrUpdate, which inserts or updates by id;
                // only insertAll filters out null entries before calling.
                this.dao.createOrUpdate(events);
                AppLogger.logInfo(repositoryName, "insertOrUpdate: inserted successfully");
        } catch (SQLException e) {
            AppLogger.logError(className, "CreateOrUpdate("+e.getMessage()+")");
        }
    }

}
