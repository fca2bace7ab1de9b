/*
 * Base for activities that copies the signed-in client from AppPreferences into fields and keeps
 * the "SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA" flag matching it. onCreate refreshes the stored
 * client from ClientRepository and logs out a client whose record is not actif; onRestart and
 * onResume only re-read the stored client. logout clears the local client table and the stored
 * client, opens AuthenticationActivity and finishes. The activity registers itself as App's
 * current activity in onResume and unregisters in onPause and onDestroy.
 */
package com.fenmevel.smartorder.bases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import app.repository.ClientRepository;

import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * <p> This class is a base activity you can extend this class to create activity.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; clearCurrentActivity and onResume dereference it, which the activity
     * lifecycle order allows.
     */
    protected App app;

    /* Indicates whether if the current client is authenticated */
    public boolean authenticated = false;
    /**
     * <p>Reference to the current activity, set in {@link #onCreate(Bundle)}.
     */
    public  BaseActivity activity;

    /**
     * The same object as this once onCreate has run; logout, clearClientTable and the preference
     * calls all go through it.
     */
    public Context context;

    /* Indicates whether the user is an consumer */
    public boolean consumer = false;
    private Locale startLocale;



    /**
     * Static so App can resolve the language before any activity exists. Reads the stored code
     * with "fr" as the default when none is stored; codes other than "ar" and "fr" pass through
     * the switch unchanged, so a stored "en" yields new Locale("en").
     */
    public static Locale loadLocale(Context context) {

        String lang = AppPreferences.getInstance(context).getString("SHARED_PREF_APP_LANGUAGE_OLA", "fr");
        switch (lang) {

            case "ar":
                lang = "ar";
                break;
            case "fr":
                lang = "fr";
                break;
        }
        return new Locale(lang);
    }

    /* Contains the Authenticated user, null if no user is connected  */
    protected  Client client;

    /* Dialog shown by the activity, dismissed when the activity is destroyed */
    protected AlertDialog dialog ;

    protected boolean pending = false;

    /* Language code of the app, read from the preferences */
    public  String language = "fr";

    /**
     * The local table and preferences are cleared before AuthenticationActivity starts, so the
     * stored client is already null by then. finish then removes this activity, which is why the
     * callers in onCreate return right after this call.
     */
    private void logout() {


        clearClientTable();

        AppPreferences.getInstance(context).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);

        AppPreferences.getInstance(context).saveClient(null);

        client = null;

        authenticated = false;

        startActivity(new Intent(BaseActivity.this, AuthenticationActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }


    private void clearClientTable() {

        DatabaseManager databaseManager = new DatabaseManager();

        DBHelper dbHelper = databaseManager.getHelper(context);

        dbHelper.clearModuleClientTable();

    }

    /**
     * Override the attachBaseContext to initialize the CalligraphyContextWrapper.wrap.
     * @param newBase initialized context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the default font set in App to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void clearCurrentActivity() {
        // Clears only when App still points at this activity, so a late onDestroy of an old screen
        // does not unset a newer screen that has already registered itself in onResume.
        if (equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    /**
     * <p>Before initializing the layout the following initializations shoud be done.
     * <pre>
     *     app = (App) getApplicationContext();
     *     activity = this;
     *     context = this;
     * </pre>
     * @param savedInstanceState saved state of the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Providing reference of current activity */
        app = (App) getApplicationContext();
        activity = this;
        context = this;
        client = AppPreferences.getInstance(context).getClient();
        consumer = AppPreferences.getInstance(context).isConsumer();
        if (client == null) {
            AppLogger.logInfo("BaseActivity mClient=null");
            AppPreferences.getInstance(context).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);
            authenticated = false;
        } else {
            AppLogger.logInfo("BaseActivity", client);
            AppPreferences.getInstance(context).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", true);
            ClientRepository clientRepository = new ClientRepository(context);
            // When the repository finds no record, the stored client is kept and still treated as
            // authenticated; otherwise the fresh record replaces the stored one.
            Client clientNew = clientRepository.findCustomerById(client.getId());
            if (clientNew != null) {
                AppPreferences.getInstance(context).saveClient(clientNew);
                client = AppPreferences.getInstance(context).getClient();
                if (!clientNew.getActif()){
                    logout();
                    // logout has already set client to null and authenticated to false. A
                    // subclass's onCreate still continues after super returns and sees those
                    // values.
                    return;
                }
            }
            authenticated = true;
            language = AppPreferences.getInstance(context).getString("SHARED_PREF_APP_LANGUAGE_OLA", "fr");

            // Also covers the case where the repository returned null: the stored client's own
            // actif flag then decides whether to log out.
            if (client != null && !client.getActif()){
                logout();
            }
        }
    }

    @Override
    protected void onDestroy() {
        clearCurrentActivity();
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps Android from reporting a leaked window
        // for this destroyed activity.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        clearCurrentActivity();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadLocale(this);
        // Unlike onCreate, this does no repository refresh and no actif check; only the stored
        // client is re-read.
        client = AppPreferences.getInstance(context).getClient();
        if (client == null) {
            AppLogger.logInfo("BaseActivity mClient=null");
            AppPreferences.getInstance(context).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);
            authenticated = false;
        } else {
            AppLogger.logInfo("BaseActivity", client);
            AppPreferences.getInstance(context).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", true);
            authenticated = true;
            language = AppPreferences.getInstance(context).getString("SHARED_PREF_APP_LANGUAGE_OLA", "fr");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the foreground one; clearCurrentActivity in onPause undoes
        // it.
        app.setCurrentActivity(BaseActivity.this);
        client = AppPreferences.getInstance(context).getClient();
        if (client == null) {
            AppLogger.logInfo("BaseActivity mClient=null");
            AppPreferences.getInstance(context).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);
            authenticated = false;
        } else {
            AppLogger.logInfo("BaseActivity", client);
            AppPreferences.getInstance(context).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", true);
            authenticated = true;
            language = AppPreferences.getInstance(context).getString("SHARED_PREF_APP_LANGUAGE_OLA", "fr");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startLocale = getResources().getConfiguration().locale;

    }

}
