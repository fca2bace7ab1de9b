/*
 * Holds one Emplacement row for ORMLite, stored in the table of the same name with id as primary
 * key. Objects come either from the no-argument constructor, which ORMLite needs so it can fill
 * the fields by reflection when reading rows, or from a network EmplacementParam whose values are
 * copied field by field. Getters and setters expose the stored values to the rest of the app.
 * toString prints every persisted field except isSynchronized.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.EmplacementParam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;

@DatabaseTable(tableName = "Emplacement")
public class Emplacement implements Serializable {
    /**
     * Primary key; ORMLite uses this value to pick the row an update or delete touches, so
     * changing it through setId points later writes at a different row.
     */
    @DatabaseField(id = true, canBeNull = false)
    private long id;
    /**
     * Starts as an empty string so an object built with the no-argument constructor prints and
     * stores a non-null label until something overwrites it.
     */
    @DatabaseField
    private String libelle = "";
    @DatabaseField
    private BigDecimal superficie;
    @DatabaseField
    private String description;
    /**
     * The client's id, code and label are stored side by side as plain columns. setIdClient and
     * setLibelleClient change them independently, and codeClient has no setter, so it only changes
     * through the param constructor or ORMLite.
     */
    @DatabaseField
    private long idClient;
    @DatabaseField
    private String codeClient;
    @DatabaseField
    private String libelleClient;
    @DatabaseField
    private int nombreJourLivraison;
    /**
     * Stored as plain long ids rather than ORMLite foreign fields, so loading an Emplacement does
     * not load any Gouvernorat or delegation row; the matching labels are kept in their own
     * columns.
     */
    @DatabaseField
    private long idGouvernerat;
    @DatabaseField
    private long idDelegation;
    @DatabaseField
    private String libelleGouvernerat;
    @DatabaseField
    private String libelleDelegation;
    /**
     * Copied from the param's isDeleted(); nothing in this class removes a row, it only carries
     * the flag.
     */
    @DatabaseField
    private boolean supprimer;
    @DatabaseField
    private long dateSynch;
    /**
     * Defaults to true, so both constructors produce an object flagged as synchronized until
     * setSynchronized(false) is called.
     */
    @DatabaseField
    private boolean isSynchronized = true;
    @DatabaseField
    private long dateCreation;
    @DatabaseField
    private long idEntreprise;

    public Emplacement(){}

    /**
     * Copies each value from the request object. Several getter names differ from the column
     * names, for example getEmplacementId to id, getClientId to idClient and getGouvernoratId to
     * idGouvernerat, so adding a column means adding a matching line here by hand.
     */
    public Emplacement(EmplacementParam emplacementParam){
        this.id = emplacementParam.getEmplacementId();
        this.libelle = emplacementParam.getLibelle();
        this.superficie = emplacementParam.getSuperficie();
        this.description = emplacementParam.getDescription();
        this.idClient = emplacementParam.getClientId();
        this.codeClient = emplacementParam.getCodeClient();
        this.libelleClient = emplacementParam.getLibelleClient();
        this.nombreJourLivraison = emplacementParam.getNombreJourLivraison();
        this.idGouvernerat = emplacementParam.getGouvernoratId();
        this.idDelegation = emplacementParam.getDelegationId();
        this.libelleGouvernerat = emplacementParam.getLibelleGouvernerat();
        this.libelleDelegation = emplacementParam.getLibelleDelegation();
        this.supprimer = emplacementParam.isDeleted();
        this.dateSynch = emplacementParam.getDateSynch();
        this.dateCreation = emplacementParam.getDateCreation();
        this.idEntreprise = emplacementParam.getEntrepriseId();
        // Repeats the field default so an object built from server data is explicitly marked as
        // synchronized, independent of any later change to the default.
        this.isSynchronized = true;
    }

    public BigDecimal getSuperficie() {
        return superficie;
    }

    public void setSuperficie(BigDecimal superficie) {
        this.superficie = superficie;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setLibelleClient(String libelleClient) {
        this.libelleClient = libelleClient;
    }

    public void setLibelleDelegation(String libelleDelegation) {
        this.libelleDelegation = libelleDelegation;
    }

    /**
     * The only method that changes isSynchronized after construction; the class has no getter for
     * it, so its value is only visible through the stored column.
     */
    public void setSynchronized(boolean aSynchronized) {
        isSynchronized = aSynchronized;
    }

    public void setIdClient(long idClient) {
        this.idClient = idClient;
    }

    public void setIdDelegation(long idDelegation) {
        this.idDelegation = idDelegation;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdEntreprise(long idEntreprise) {
        this.idEntreprise = idEntreprise;
    }

    public long getIdClient() {
        return this.idClient;
    }

    public long getIdDelegation() {
        return this.idDelegation;
    }

    public long getIdGouvernerat()
    {
        return this.idGouvernerat;
    }

    public long getIdEntreprise() {
        return idEntreprise;
    }

    public String getCodeClient() {
        return codeClient;
    }

    public void setDateSynch(long dateSynch) {
        this.dateSynch = dateSynch;
    }

    public long getDateSynch() {
        return dateSynch;
    }

    public void setLibelleGouvernerat(String libelleGouvernerat) {
        this.libelleGouvernerat = libelleGouvernerat;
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

    public String getDescription() {
        return description;
    }

    public boolean isSupprimer() {
        return supprimer;
    }

    public void setSupprimer(boolean supprimer) {
        this.supprimer = supprimer;
    }

    public void setIdGouvernerat(long idGouvernerat) {
        this.idGouvernerat = idGouvernerat;
    }

    public long getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(long dateCreation) {
        this.dateCreation = dateCreation;
    }

    /**
     * String fields are wrapped in single quotes and numbers printed bare; superficie prints as
     * null when unset.
     */
    @Override
    public String toString() {
        return "Emplacement{" +
                "id=" + id +
                ", libelle='" + libelle + '\'' +
                ", superficie=" + superficie +
                ", description='" + description + '\'' +
                ", idClient=" + idClient +
                ", codeClient='" + codeClient + '\'' +
                ", libelleClient='" + libelleClient + '\'' +
                ", nombreJourLivraison=" + nombreJourLivraison +
                ", idGouvernerat=" + idGouvernerat +
                ", idDelegation=" + idDelegation +
                ", libelleGouvernerat='" + libelleGouvernerat + '\'' +
                ", libelleDelegation='" + libelleDelegation + '\'' +
                ", supprimer=" + supprimer +
                ", dateSynch=" + dateSynch +
                ", dateCreation=" + dateCreation +
                ", idEntreprise=" + idEntreprise +
                '}';
    }
}
