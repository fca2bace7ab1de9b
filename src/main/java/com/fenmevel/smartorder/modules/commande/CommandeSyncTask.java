package com.fenmevel.smartorder.modules.commande;

import android.app.Activity;

import app.repository.LigneCommandeRepository;
import app.network.request.CommandeParam;
import app.network.request.LigneCommandeParam;

import com.fenmevel.smartorder.data.models.Commande;
import com.fenmevel.smartorder.data.models.LigneCommande;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves one server response of orders on a background thread. Every order is marked synchronised,
 * and all its lines are written before the orders themselves. The list on screen is then reloaded.
 */
class CommandeSyncTask implements Runnable {
    final Response response;
    final CommandeSyncCallback callback;

    CommandeSyncTask(CommandeSyncCallback paramCallback, Response paramResponse) {
        callback = paramCallback;
        response = paramResponse;
    }

    /**
     * A null or empty body writes nothing. Otherwise each line is written with insertOrUpdate
     * inside the loop, and the orders go in one insertAll call after it.
     */
    public void run() {
        AppLogger.logDebug("wsCall : onResponse synchroniserCommandes: body", ((List<CommandeParam>)response.body()).toString());
        List<CommandeParam> commandesServ = (List<CommandeParam>)response.body();
        if (CollectionUtils.isNotEmpty(commandesServ)) {
            List<Commande> commandes = new ArrayList<>();
            LigneCommandeRepository ligneCommandeRep = new LigneCommandeRepository(callback.fragment.getContext());
            for(CommandeParam commandeParam : commandesServ){
                Commande commande = new Commande(commandeParam);
                // The order state is looked up by its id in the repository held as etatCommandeDao.
                commande.setEtatCommande(callback.etatCommandeDao.findById(Long.valueOf(commandeParam.getEtatCommandeId())));
                // Rows built from server data are flagged as already synchronised.
                commande.setSynchronised(true);
                commandes.add(commande);
                for(LigneCommandeParam ligneParam : commandeParam.getDetailCommandes()){
                    LigneCommande ligne = new LigneCommande(ligneParam);
                    // Links the line to its order object before the order itself has been stored.
                    ligne.setCommande(commande);
                    ligneCommandeRep.insertOrUpdate(ligne);
                }
            }
            AppLogger.logDebug("synchroniserPreCommandes:onResponse: ", commandesServ);
            callback.commandeDao.insertAll(commandes);
            // The visible list is reloaded on the UI thread once the orders are stored.
            Activity activity = callback.fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.fragment.reloadCommandes();
                    }
                });
            }
        }
    }
}
