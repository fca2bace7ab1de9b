/*
 * Singleton store over one private SharedPreferences file, holding the last user id, user type,
 * consumer email, first-launch flag, a Gson-serialised Client and countdown timer state.
 * getInstance builds the single instance once, and later calls return it whatever context they
 * pass. Every writer goes through the one Editor created in the constructor. Most writers flush
 * with commit, which writes synchronously; setLastUserId and saveTimerState use apply, which
 * writes in the background. Readers fall back to fixed defaults when a key is absent.
 */
package com.fenmevel.smartorder.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.fenmevel.smartorder.data.models.Client;

public class AppPreferences {

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    private Gson gson;

    private Context context;

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AppPreferences instance;

    private AppPreferences(Context context) {
        this.context = context;

        prefs = context.getSharedPreferences("CQponPrefs_ola", Context.MODE_PRIVATE);

        editor = prefs.edit();

        gson = new Gson();
    }

    /**
     * Synchronized so that two threads making the first call cannot create two instances with
     * separate editors.
     */
    public static synchronized AppPreferences getInstance(Context pContext) {
        if (instance == null) {
            // Stores the application context, not the caller's, so the singleton never keeps an
            // Activity alive.
            instance = new AppPreferences(pContext.getApplicationContext());
        }

        return instance;
    }

    public void putString(final String pKey, final String pValue) {
        editor.putString(pKey, pValue);
        editor.commit();
    }

    public Long getTimerEndTime() {
        // With no saved value this returns 600000 ms, which is 10 minutes.
        return prefs.getLong("endTime_ola", 10 * 60 * 1000L);
    }

    /**
     * The caller's argument is the fallback, so an unsaved state returns whatever the caller
     * passed.
     */
    public Long getMillisLeft(Long millisLeft) {
        return prefs.getLong("millisLeft_ola", millisLeft);
    }

    public boolean isFirstTimeLaunch()
    {
        return prefs.getBoolean("IsFirstTimeLaunch_ola", true);
    }

    public long getLastUserId() {
        // The id is kept as a string, and the default "0" parses to 0.
        String idUser= prefs.getString("SHARED_PREF_ID_LAST_USER_OLA", "0");
        long  idDernierUtilisateur=0;

        try{
                // Text that is not a number, such as "null" stored by setLastUserId(null), is
                // logged and gives 0.
                idDernierUtilisateur = Long.valueOf(idUser);
            }
            catch (Exception e){
                AppLogger.logError("Exception getIdDernierUtilisateurConnecter");
            }
        return idDernierUtilisateur;
        }

    public Boolean isConsumer() {
         // An unset type defaults to 2, so a fresh install counts as a consumer.
         int userType = prefs.getInt("SHARED_PREF_USER_TYPE_OLA", 2);
        if(userType==2)
            return true;
        else
            return false;
    }

    public String getConsumerEmail(){
        String consumerEmail = prefs.getString("SHARED_PREF_CONSOMMATEUR_EMAIL_OLA", "---");
        return consumerEmail;
    }

    public void putBoolean(final String pKey, final boolean pValue) {
        editor.putBoolean(pKey, pValue);
        editor.commit();
    }

    /**
     * Sauvegarde l'identifiant du dernier utilisateur
     * @param pId : Identifiant du dernier utilisateur
     */
    public void setLastUserId(final Long pId){
        String id = String.valueOf(pId);
        editor.putString("SHARED_PREF_ID_LAST_USER_OLA", id);
        editor.apply();
    }

    /**
     *Sauvegarder le client et ses informations
     * @param pClient :objet client
     */
    public void saveClient(final Client pClient) {
        String userString = gson.toJson(pClient);

        editor.putString("SHARED_PREF_CLIENT_KEY_OLA", userString);
        editor.commit();
    }

    /**
     * Recuperer le client et ses informations
     */
    public Client getClient() {
        String userString = prefs.getString("SHARED_PREF_CLIENT_KEY_OLA", "");
        // With nothing saved the empty default string makes Gson return null, so callers must
        // handle a null Client.
        Client client = gson.fromJson(userString, Client.class);
        return client;
    }

    public void setFirstTimeLaunch(boolean isFirstTime)
    {
        editor.putBoolean("IsFirstTimeLaunch_ola", isFirstTime);
        editor.commit();
    }

    public void setConsumerEmail(String consumerEmail)
    {
        editor.putString("SHARED_PREF_CONSOMMATEUR_EMAIL_OLA", consumerEmail);
        editor.commit();
    }

    public void setUserType(int userType)
    {
        editor.putInt("SHARED_PREF_USER_TYPE_OLA", userType);
        editor.commit();
    }

    public String getString(final String pKey, final String pDefaultValue) {
        return prefs.getString(pKey, pDefaultValue);
    }

    /**
     * The three values are written in one batch; getMillisLeft and getTimerEndTime read two of
     * them back.
     */
    public void saveTimerState(Long millisLeft, boolean timerRunning, Long endTime) {
        editor.putLong("millisLeft_ola", millisLeft);
        editor.putBoolean("timerRunning_ola", timerRunning);
        editor.putLong("endTime_ola", endTime);
        editor.apply();

    }
}
