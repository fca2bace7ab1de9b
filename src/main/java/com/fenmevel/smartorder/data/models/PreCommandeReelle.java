/*
 * Holds an actual pre-order with its totals and order lines, stored in the ORMLite
 * "PreCommandeReelle" table with the lines in a child collection. An order built from a
 * PreCommandeReelleParam is marked as synchronised, and each of its detail lines is converted into
 * a LignePreCommandeReelle. The no-argument constructor gives an empty, unsynchronised order with
 * zero amounts. After that, only the done flag has a setter.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.LigneCommandeParam;
import app.network.request.PreCommandeReelleParam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable (tableName = "PreCommandeReelle")
public class PreCommandeReelle implements Serializable {

    // The primary key is a String, so numeric server ids are stored as text.
    @DatabaseField(id=true)
    private String id;
    // The param constructor does not set this, so it stays 0 for orders from the server;
    // quantiteProduits likewise stays 0.0.
    @DatabaseField
    private int nbreProduits;
    @DatabaseField
    private String dateCommande;
    @DatabaseField
    private boolean isSynchronised = false;
    @DatabaseField
    private long dateSynchro;
    // A foreign EtatCommande loaded on read; the param constructor never sets it and fills only
    // the numeric idEtatCommande.
    @DatabaseField(foreign = true,foreignAutoRefresh = true)
    private EtatCommande etatCommande;
    @DatabaseField
    private double quantiteProduits;
    // The amounts start at zero. The param constructor replaces montantTHT and montantTTC but
    // leaves totalTCA at zero.
    @DatabaseField
    private BigDecimal montantTTC = new BigDecimal(0);
    @DatabaseField
    private BigDecimal montantTHT = new BigDecimal(0);
    @DatabaseField
    private BigDecimal totalTCA = new BigDecimal(0);
    // An eager foreign collection, so reading an order also fills it with that order's lines.
    @ForeignCollectionField(eager = true)
    Collection<LignePreCommandeReelle> listLignesCommandes = new ArrayList<>();
    @DatabaseField
    private boolean isDone = false;
    @DatabaseField
    private String numero = "";
    @DatabaseField
    private long id_PointDeVente = 0;
    @DatabaseField
    private long idClient;
    @DatabaseField
    private String libelleClient;
    @DatabaseField
    private long idEtatCommande;
    @DatabaseField
    private boolean suppCmd;
    @DatabaseField
    private long idCommandeReel;
    @DatabaseField
    private long idCommercial = 0;
    @DatabaseField
    private String libelleCommercial = "";
    @DatabaseField
    private Long idDomaine;
    @DatabaseField
    private long idEntreprise;


    // Used when ORMLite reads rows and for orders built locally; isSynchronised starts false here.
    public PreCommandeReelle(){

    }

    public String getDateCommande() {
        return dateCommande;
    }

    public long getDateSynchro() {
        return dateSynchro;
    }

    public String getId() {
        return id;
    }

    public long getIdClient() {
        return idClient;
    }

    public String getLibelleClient() {
        return libelleClient;
    }

    public Collection<LignePreCommandeReelle> getListLignesCommandes() {
        return listLignesCommandes;
    }

    public double getQuantiteProduits() {
        return quantiteProduits;
    }

    public boolean isDone() {
        return isDone;
    }

    // Labels itself Commande and prints the lines through the collection's toString; the client,
    // point of sale and company ids are left out.
    @Override
    public String toString() {
        return "\nCommande{" +
                "\nid=" + id +
                "\n, nbreProduits=" + nbreProduits +
                "\n, dateCommande=" + dateCommande +
                "\n, isSynchronised=" + isSynchronised +
                "\n, dateSynchro=" + dateSynchro +
                "\n, quantiteProduits=" + quantiteProduits +
                "\n, montantTTC=" + montantTTC +
                "\n, montantTHT=" + montantTHT +
                "\n, totalTCA=" + totalTCA +
                "\n, suppCmd=" + suppCmd +
                "\n, listLignesCommandes=" + listLignesCommandes +
                "\n}";
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public PreCommandeReelle(PreCommandeReelleParam preCommandeReelleParam){

        // Concatenating with "" turns the numeric param id into its decimal text, so 42 becomes
        // "42".
        this.id = preCommandeReelleParam.getId() + "";
        this.dateCommande = preCommandeReelleParam.getDateCommande();
        this.idClient = preCommandeReelleParam.getIdClient();
        this.libelleClient = preCommandeReelleParam.getLibelleClient();
        // An order built from server data counts as already synchronised, unlike the false default
        // used for local orders.
        this.isSynchronised = true;
        this.dateSynchro = preCommandeReelleParam.getDateSynch();
        this.idEtatCommande = preCommandeReelleParam.getIdEtatCommande();
        this.montantTHT = preCommandeReelleParam.getMontantHT();
        this.montantTTC = preCommandeReelleParam.getMontantTTC();
        this.suppCmd = preCommandeReelleParam.isSupprimee();
        this.numero = preCommandeReelleParam.getNumero();
        this.id_PointDeVente = preCommandeReelleParam.getIdPointDeVente();
        this.idCommercial = preCommandeReelleParam.getIdCommercial();
        this.libelleCommercial = preCommandeReelleParam.getLibelleCommercial();
        this.idCommandeReel = preCommandeReelleParam.getIdCommandeReel();
        this.idDomaine = preCommandeReelleParam.getIdDomaine();
        this.idEntreprise = preCommandeReelleParam.getIdEntreprise();
        // Each detail line becomes a LignePreCommandeReelle added in the param's order. An empty
        // list leaves the order with no lines, and a null list makes this loop throw a
        // NullPointerException.
        for (LigneCommandeParam ligneCommandeParam : preCommandeReelleParam.getDetailCommandes()){
            this.listLignesCommandes.add(new LignePreCommandeReelle(ligneCommandeParam));
        }
    }
}
