/*
 * Maps a building record to the ORMLite table Batiment, built either empty or from a network
 * BatimentParam whose values are copied into every column. Identity rests only on the string id:
 * equals compares ids ignoring letter case, and hashCode folds case the same way, so hashed
 * collections treat ids that differ only in case as one building. Its eager foreign collection of
 * CycleProduction rows is loaded along with the building whenever ORMLite reads it.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.BatimentParam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "Batiment")
public class Batiment  implements Serializable{

    /**
     * Primary key supplied by the caller rather than generated; setId or the BatimentParam
     * constructor must fill it before the row is saved.
     */
    @DatabaseField(id = true)
    private String id;

    /**
     * Starts as an empty string rather than null for objects built with the no-argument
     * constructor.
     */
    @DatabaseField
    private String libelle = "";

    @DatabaseField
    private BigDecimal superficie;

    @DatabaseField
    private String description;

    @DatabaseField
    private long idClient;

    @DatabaseField
    private String codeClient;

    @DatabaseField
    private String libelleClient;

    @DatabaseField
    private int nombreJourLivraison;

    @DatabaseField
    private long idGouvernerat;

    @DatabaseField
    private long idDelegation;

    @DatabaseField
    private String libelleGouvernerat;

    @DatabaseField
    private String libelleDelegation;

    @DatabaseField
    private boolean supprimer;

    @DatabaseField
    private long dateSynch = 0;

    /**
     * True by default and set to true again by the BatimentParam constructor, so a new object
     * counts as synchronized until setSynchronized(false) is called or a stored false is loaded.
     */
    @DatabaseField
    private boolean isSynchronized = true;

    @DatabaseField
    private long dateCreation;

    @DatabaseField
    private long idEmplacement;

    @DatabaseField
    private long idEntreprise;

    /**
     * Eager, so ORMLite fills this collection whenever the building is read from the database; the
     * initial ArrayList gives objects built in code an empty collection instead of null. No
     * accessor is declared, so the package-private field is reached directly.
     */
    @ForeignCollectionField(eager = true)
    Collection<CycleProduction> cycleProductions = new ArrayList<>();

    public String getCodeClient() {
        return codeClient;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setIdClient(long idClient) {
        this.idClient = idClient;
    }

    public String getDescription() {
        return description;
    }

    public void setLibelleGouvernerat(String libelleGouvernerat) {
        this.libelleGouvernerat = libelleGouvernerat;
    }

    /**
     * A null or non-Batiment argument fails the instanceof test and returns false; otherwise the
     * ids match ignoring case, so "B12" equals "b12".
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Batiment)) {
            return false;
        }
        Batiment batiment = (Batiment) object;
        return this.id.equalsIgnoreCase(batiment.id);
    }

    @Override
    public int hashCode() {
        // Folds letter case the same way equalsIgnoreCase does, so ids equal by equals() hash alike.
        if (id == null) {
            return 0;
        }
        // For id "AB", 'A' folds to 'a' (97) and 'B' to 'b' (98), giving h = 31 * 97 + 98 = 3105,
        // the same value as for "ab".
        int h = 0;
        for (int i = 0; i < id.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
        }
        return h;
    }

    public long getIdClient() {
        return idClient;
    }

    public void setIdGouvernerat(long idGouvernerat) {
        this.idGouvernerat = idGouvernerat;
    }


    /**
     * Boxes the primitive field, so the returned Long is never null; it is 0 when no location was
     * set.
     */
    public Long getIdEmplacement() {
        return idEmplacement;
    }

    public long getIdEntreprise() {
        return idEntreprise;
    }

    public long getIdGouvernerat() {
        return idGouvernerat;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getLibelleClient() {
        return libelleClient;
    }

    public String getLibelleDelegation() {
        return libelleDelegation;
    }

    public String getLibelleGouvernerat() {
        return libelleGouvernerat;
    }

    public int getNombreJourLivraison() {
        return nombreJourLivraison;
    }

    public BigDecimal getSuperficie() {
        return superficie;
    }

    public boolean isSupprimer() {
        return supprimer;
    }

    /**
     * Prints one field per line; cycleProductions is left out, so printing a building never walks
     * its production cycles.
     */
    @Override
    public String toString() {
        return "\nBatiment{" +
                "\nid=" + id +
                "\n, idEmplacement=" + idEmplacement +
                "\n, libelle='" + libelle + "'" +
                "\n, superficie=" + superficie +
                "\n, description='" + description + "'" +
                "\n, idClient=" + idClient +
                "\n, codeClient='" + codeClient + "'" +
                "\n, libelleClient='" + libelleClient + "'" +
                "\n, nombreJourLivraison=" + nombreJourLivraison +
                "\n, idGouvernerat=" + idGouvernerat +
                "\n, idDelegation=" + idDelegation +
                "\n, libelleGouvernerat='" + libelleGouvernerat + "'" +
                "\n, libelleDelegation='" + libelleDelegation + "'" +
                "\n, supprimer=" + supprimer +
                "\n, dateSynch=" + dateSynch +
                "\n, isSynchronized=" + isSynchronized +
                "\n, dateCreation=" + dateCreation +
                "\n, idEntreprise=" + idEntreprise +
                "\n" + '}';
    }

    public void setSupprimer(boolean supprimer) {
        this.supprimer = supprimer;
    }

    public void setDateSynch(long dateSynch) {
        this.dateSynch = dateSynch;
    }

    public void setLibelleClient(String libelleClient) {
        this.libelleClient = libelleClient;
    }

    public void setIdDelegation(long idDelegation) {
        this.idDelegation = idDelegation;
    }


    public void setIdEmplacement(long idEmplacement) {
        this.idEmplacement = idEmplacement;
    }

    public void setIdEntreprise(long idEntreprise) {
        this.idEntreprise = idEntreprise;
    }

    public long getIdDelegation() {
        return idDelegation;
    }

    public void setDateCreation(long dateCreation) {
        this.dateCreation = dateCreation;
    }

    public void setSynchronized(boolean aSynchronized) {
        isSynchronized = aSynchronized;
    }

    public long getDateSynch() {
        return dateSynch;
    }

    public void setLibelleDelegation(String libelleDelegation) {
        this.libelleDelegation = libelleDelegation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDateCreation() {
        return dateCreation;
    }

    public void setSuperficie(BigDecimal superficie) {
        this.superficie = superficie;
    }

    public Batiment() {
    }

    /**
     * Maps the parameter's English-named getters (getClientId, isDeleted, getEmplacementId and the
     * rest) onto the French-named columns. cycleProductions stays the empty list, and
     * isSynchronized is set to true whatever the parameter holds.
     */
    public Batiment(BatimentParam batimentParam) {
        this.id = batimentParam.getBatimentId() ;
        this.libelle = batimentParam.getLibelle() ;
        this.superficie = batimentParam.getSuperficie() ;
        this.description = batimentParam.getDescription();
        this.idClient = batimentParam.getClientId();
        this.codeClient = batimentParam.getCodeClient();
        this.libelleClient = batimentParam.getLibelleClient();
        this.nombreJourLivraison = batimentParam.getNombreJourLivraison();
        this.idGouvernerat = batimentParam.getGouvernoratId();
        this.idDelegation =  batimentParam.getDelegationId() ;
        this.libelleGouvernerat = batimentParam.getLibelleGouvernerat();
        this.libelleDelegation = batimentParam.getLibelleDelegation();
        this.supprimer = batimentParam.isDeleted() ;
        this.dateSynch =  batimentParam.getDateSynch() ;
        this.dateCreation =  batimentParam.getDateCreation();
        this.idEmplacement =  batimentParam.getEmplacementId() ;
        this.isSynchronized = true;
        this.idEntreprise = batimentParam.getEntrepriseId();
        
    }
}
