package com.fenmevel.smartorder.bases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.l;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.repository.ClientRepository;

import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.utils.AppPreferences;

/**
 * Base for fragments. It builds the view, loads the client state from preferences, then calls the
 * subclass hooks in a fixed order.
 */
public abstract class BaseFragment extends l {

    /* Contains the Authenticated user, null if no user is connected  */
    public Client client;
    /* Indicates whether if the current client is authenticated */
    protected boolean authenticated = false;

    /* Indicates whether the user is an consumer */
    protected boolean rtl = false;

    public boolean pending = false;

    public String language = "fr";

    /**
     * Same sign-out as BaseActivity, but the authentication screen starts with NEW_TASK and
     * CLEAR_TASK. That removes every activity in the task, not only the host.
     */
    private void logout() {

        clearDatabase();

        AppPreferences.getInstance(k()).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);

        AppPreferences.getInstance(k()).saveClient(null);

        client = null;

        authenticated = false;

        Intent intent = new Intent(d(), AuthenticationActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        a(intent);

        d().finish();
    }


    private void clearDatabase() {

        DatabaseManager databaseManager = new DatabaseManager();

        DBHelper dbHelper = databaseManager.getHelper(k());

        dbHelper.clearModuleClientTable();

    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

    }

    @Override
    public void a(Context context) {
        super.a(context);

    }

    @Override
    public void K() {
        super.K();
        // The subclass refreshData runs each time K is invoked, after super.K().
        refreshData();
    }

    @Override
    public void N() {
        super.N();

    }

    @Override
    public View a(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View view = createView(inflater, container);

        decorateView(view);

        // Client state is loaded before initViews, initListeners and initData run, so those hooks
        // see client, authenticated, rtl and language already set.
        client = AppPreferences.getInstance(k()).getClient();

        rtl = AppPreferences.getInstance(k()).isConsumer();

        if (client == null) {
            AppPreferences.getInstance(k()).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);
            authenticated = false;

        } else {
            AppPreferences.getInstance(k()).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", true);
            // Refreshed by id from the repository; an unknown id keeps the stored client.
            ClientRepository clientRepository = new ClientRepository(k());
            Client clientNew = clientRepository.findCustomerById(client.getId());
           if (clientNew != null) {
                AppPreferences.getInstance(k()).saveClient(clientNew);
               client = AppPreferences.getInstance(k()).getClient();
               if (!clientNew.getActif()){
                  logout();
               }
            }
            authenticated = true;
            language = AppPreferences.getInstance(k()).getString("SHARED_PREF_APP_LANGUAGE_OLA", "fr");

        }

        initViews();
        initListeners();
        initData();
        return view;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract View decorateView(View parentView);

    protected abstract void initListeners();

    protected abstract void initData();

    protected abstract void refreshData();

    protected abstract void initViews();


}
