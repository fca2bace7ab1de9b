/*
 * Abstract fragment base that builds its view through subclass hooks and loads the same client
 * state as BaseActivity. onCreateView calls createView, then decorateView, then reads the stored
 * client, refreshes it from ClientRepository and logs out when the fresh record is not actif. Only
 * after that do initViews, initListeners and initData run, and refreshData is called from
 * onDestroy.
 */
package com.fenmevel.smartorder.bases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.repository.ClientRepository;

import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.utils.AppPreferences;

public abstract class BaseFragment extends Fragment {

    /* Contains the Authenticated user, null if no user is connected  */
    public Client client;
    /* Indicates whether if the current client is authenticated */
    protected boolean authenticated = false;

    /* Indicates whether the user is an consumer */
    protected boolean consumer = false;

    public boolean pending = false;

    public String language = "fr";

    /**
     * Unlike BaseActivity's logout, this starts AuthenticationActivity with NEW_TASK and
     * CLEAR_TASK, so the existing task is cleared, then finishes the host activity. getActivity
     * must be non-null, which holds while the fragment is attached.
     */
    private void logout() {

        clearClientTable();

        AppPreferences.getInstance(getContext()).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);

        AppPreferences.getInstance(getContext()).saveClient(null);

        client = null;

        authenticated = false;

        Intent intent = new Intent(getActivity(), AuthenticationActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);

        getActivity().finish();
    }


    private void clearClientTable() {

        DatabaseManager databaseManager = new DatabaseManager();

        DBHelper dbHelper = databaseManager.getHelper(getContext());

        dbHelper.clearModuleClientTable();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subclass refreshData runs each time onDestroy is invoked, after super.onDestroy().
        refreshData();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        // The view created here is the one onCreateView returns; decorateView receives it, but its
        // own return value is not used.
        View view = createView(inflater, container);

        decorateView(view);

        // Client state is loaded before initViews, initListeners and initData run, so those hooks
        // see client, authenticated, consumer and language already set.
        client = AppPreferences.getInstance(getContext()).getClient();

        consumer = AppPreferences.getInstance(getContext()).isConsumer();

        if (client == null) {
            AppPreferences.getInstance(getContext()).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);
            authenticated = false;

        } else {
            AppPreferences.getInstance(getContext()).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", true);
            ClientRepository clientRepository = new ClientRepository(getContext());
            Client clientNew = clientRepository.findCustomerById(client.getId());
           // A null result keeps the stored client and still counts as authenticated. Unlike
           // BaseActivity, there is no later actif check on the stored client.
           if (clientNew != null) {
                AppPreferences.getInstance(getContext()).saveClient(clientNew);
               client = AppPreferences.getInstance(getContext()).getClient();
               if (!clientNew.getActif()){
                  logout();
                  // Returns the bare view and skips the init hooks, because the host activity is
                  // finishing.
                  return view;
               }
            }
            authenticated = true;
            language = AppPreferences.getInstance(getContext()).getString("SHARED_PREF_APP_LANGUAGE_OLA", "fr");

        }

        // These hooks run only when the client is absent or active, always in this order.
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
