/*
 * Holds one order row of the Commande table, mapped field by field with ORMLite annotations. An
 * order is either created empty by the no-argument constructor or built from a CommandeParam
 * request, which copies the request's header values and turns each detail entry into a
 * LigneCommande. The order lines sit in an eager foreign collection, so a queried order arrives
 * with its lines already loaded. Apart from that constructor and toString, every method reads or
 * writes one field, and nothing keeps related fields such as idEtatCommande and etatCommande in
 * step.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.CommandeParam;
import app.network.request.LigneCommandeParam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "Commande")
public class Commande implements Serializable {
    /**
     * Primary key supplied by the application rather than generated; being a String, it is filled
     * from the request id by string concatenation in the CommandeParam constructor.
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private int nbreProduits;

    @DatabaseField
    private String dateCommande;

    /**
     * New orders start as synchronised; only setSynchronised changes this, and the CommandeParam
     * constructor leaves it true.
     */
    @DatabaseField
    private boolean isSynchronised=true;

    @DatabaseField
    private long dateSynchro;

    @DatabaseField
    private double quantiteProduits;

    /**
     * The three amounts start at zero so a fresh order holds no null BigDecimal; the CommandeParam
     * constructor replaces montantTTC and montantHT with the request values and leaves totalTCA at
     * zero.
     */
    @DatabaseField
    private BigDecimal montantTTC=new BigDecimal(0);

    @DatabaseField
    private BigDecimal montantHT=new BigDecimal(0);

    @DatabaseField
    private BigDecimal totalTCA=new BigDecimal(0);


    /**
     * Plain copy of the state id, stored apart from the etatCommande foreign object;
     * setIdEtatCommande does not touch etatCommande, so callers keep the two consistent.
     */
    @DatabaseField
    private long idEtatCommande;

    /**
     * Loaded together with the order because the collection is eager; the initial empty list lets
     * the CommandeParam constructor add lines without a null check.
     */
    @ForeignCollectionField(eager = true)
    private Collection<LigneCommande> listLignesCommandes = new ArrayList<>();

    /**
     * ORMLite stores only the state's id in this column and, with foreignAutoRefresh, reloads the
     * full EtatCommande when the order is queried.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)

    private EtatCommande etatCommande;

    @DatabaseField
    private long idClient;

    // info client

    @DatabaseField
    private String libelleClient;


    /**
     * Defaults to an empty string, so an order built without a number stores and prints "" rather
     * than null.
     */
    @DatabaseField
    private String numero="";

    @DatabaseField
    private long id_PointDeVente =0;

    @DatabaseField
    private long idCommercial =0;

    @DatabaseField
    private String libelleCommercial ="";

    @DatabaseField
    private long idCommandeReel =0;


    /**
     * Boxed so a missing domain can stay null, unlike idEntreprise which falls back to 0.
     */
    @DatabaseField
    private Long idDomaine;

    @DatabaseField
    private long idEntreprise;

    /**
     * Deletion flag, filled from the request's isDeleted value.
     */
    @DatabaseField
    private boolean suppCmd;

    @DatabaseField
    private String codeDomaine;
    @DatabaseField
    private String libelleDomaine;

    public Commande() {
    }

    public void setNbreProduits(int nbreProduits) {
        this.nbreProduits = nbreProduits;
    }

    public String getDateCommande() {
        return dateCommande;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLibelleClient(String libelleClient) {
        this.libelleClient = libelleClient;
    }

    public String getId() {
        return id;
    }

    public long getIdClient() {
        return idClient;
    }

    public long getIdCommandeReel() {
        return idCommandeReel;
    }

    public long getIdCommercial() {
        return idCommercial;
    }

    public Long getIdDomaine() {
        return idDomaine;
    }

    public long getIdEntreprise() {
        return idEntreprise;
    }

    public long getIdEtatCommande() {
        return idEtatCommande;
    }

    public long getIdPointDeVente() {
        return id_PointDeVente;
    }

    public String getLibelleClient() {
        return libelleClient;
    }

    public String getLibelleCommercial() {
        return libelleCommercial;
    }

    public String getLibelleDomaine() {
        return libelleDomaine;
    }

    public Collection<LigneCommande> getListLignesCommandes() {
        return listLignesCommandes;
    }

    public BigDecimal getMontantHT() {
        return montantHT;
    }

    public BigDecimal getMontantTTC() {
        return montantTTC;
    }

    public String getNumero() {
        return numero;
    }

    public boolean getSuppCmd() {
        return suppCmd;
    }

    /**
     * Prints the columns plus each line through the collection's own toString, so an order with
     * many lines gives long output.
     */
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
                "\n, montantTHT=" + montantHT +
                "\n, totalTCA=" + totalTCA +
                "\n, idCommercial=" + idCommercial +
                "\n, libelleCommercial=" + libelleCommercial +
                "\n, id_PointDeVente=" + id_PointDeVente +
                "\n, numero=" + numero +
                "\n, idEntreprise=" + idEntreprise +
                ", idDomaine=" + idDomaine +
                ", idCommandeReel=" + idCommandeReel +
                ", listLignesCommandes=" + listLignesCommandes +
                "\n, libelleDomaine=" + libelleDomaine +
                "\n, codeDomaine=" + codeDomaine +
                "\n}";
    }



    public boolean isSynchronised() {
        return isSynchronised;
    }

    public void setDateSynchro(long dateSynchro) {
        this.dateSynchro = dateSynchro;
    }

    public void setDateCommande(String dateCommande) {
        this.dateCommande = dateCommande;
    }

    public long getDateSynchro() {
        return dateSynchro;
    }

    public EtatCommande getEtatCommande() {
        return etatCommande;
    }

    public void setIdEtatCommande(long idEtatCommande) {
        this.idEtatCommande = idEtatCommande;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setQuantiteProduits(double quantiteProduits) {
        this.quantiteProduits = quantiteProduits;
    }

    public void setIdClient(long idClient) {
        this.idClient = idClient;
    }

    public void setIdCommandeReel(long idCommandeReel) {
        this.idCommandeReel = idCommandeReel;
    }

    public void setIdEntreprise(long idEntreprise) {
        this.idEntreprise = idEntreprise;
    }

    public void setLibelleDomaine(String libelleDomaine) {
        this.libelleDomaine = libelleDomaine;
    }

    /**
     * Replaces the whole collection, so lines added earlier to the old list are no longer
     * reachable from this order.
     */
    public void setListLignesCommandes(Collection<LigneCommande> listLignesCommandes) {

        this.listLignesCommandes = listLignesCommandes;
    }

    public void setSynchronised(boolean synchronised) {
        isSynchronised = synchronised;
    }


    public void setEtatCommande(EtatCommande etatCommande) {
        this.etatCommande = etatCommande;
    }


    public void setSuppCmd(boolean suppCmd) {
        this.suppCmd = suppCmd;
    }

    public void setIdDomaine(Long idDomaine) {
        this.idDomaine = idDomaine;
    }

    public String getCodeDomaine() {
        return codeDomaine;
    }

    public void setCodeDomaine(String codeDomaine) {
        this.codeDomaine = codeDomaine;
    }

    /**
     * Copies the request's header values one by one, then converts each detail entry; nbreProduits
     * and quantiteProduits are not set here and stay 0.
     */
    public Commande(CommandeParam commande) {
        // Concatenating with "" turns the request id into the String key, so a numeric id 42
        // becomes "42".
        this.id = ""+commande.getCommandeId();
        this.dateCommande = commande.getDateCommande();
        this.idClient = commande.getClientId();
        this.libelleClient = commande.getLibelleClient();
        this.dateSynchro = commande.getDateSynch();
        this.montantTTC = commande.getMontantTtc();
        this.montantHT = commande.getMontantHt();
        this.idEtatCommande = commande.getEtatCommandeId();
        this.numero = commande.getNumero();
        this.id_PointDeVente = commande.getPointDeVenteId();
        this.idCommercial = commande.getCommercialId();
        this.libelleCommercial = commande.getLibelleCommercial();
        this.idCommandeReel = commande.getCommandeReelId();
        this.idDomaine = commande.getDomaineId();
        this.idEntreprise = commande.getEntrepriseId();
        this.suppCmd = commande.isDeleted();
        this.codeDomaine = commande.getCodeDomaine();
        this.libelleDomaine = commande.getLibelleDomaine();
        // The enhanced for loop needs a non-null detail list; an empty list leaves the order with
        // no lines, and each entry yields one LigneCommande, added in the order the request's
        // collection yields them.
        for (LigneCommandeParam lc :commande.getDetailCommandes()
             ) {
            this.listLignesCommandes.add(new LigneCommande(lc));
        }
    }
}
