/*
 * Stores one event in the events table through ORMLite, filled either by ORMLite through the empty
 * constructor or from a CompanyResponse received over the network. The response constructor copies
 * each value across under a different name, mapping English getters onto the French-named fields.
 * Getters expose the display text, dates and photo, and setPhoto is the only mutator.
 */
package com.fenmevel.smartorder.data.models;

import app.remote.model.CompanyResponse;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "events")
public class Events implements Serializable {

    /**
     * The primary key column is named ID explicitly instead of after the field, so raw queries on
     * this table must use that column name.
     */
    @DatabaseField(canBeNull = false, id = true, columnName = "ID")
    private long id;
    @DatabaseField
    private String libelle = "";
    @DatabaseField
    private String libelleArb = "";
    @DatabaseField
    private String photo;
    @DatabaseField
    private String description = "";
    @DatabaseField
    private String descriptionArb = "";
    @DatabaseField
    private String adresse;
    @DatabaseField
    private String adresseArb;
    /**
     * Start and end dates are kept as strings exactly as the response gives them, so no date
     * parsing or time zone conversion happens in this class.
     */
    @DatabaseField
    private String dateDebut;
    @DatabaseField
    private String dateFin;
    @DatabaseField
    private long dateSynchronisation;
    @DatabaseField
    private boolean supprimer;
    @DatabaseField
    private long dateCreation;
    @DatabaseField
    private boolean active;
    @DatabaseField
    private long idEntreprise;

    public Events() {
    }

    /**
     * The empty-string defaults on the text fields do not survive this constructor; each is
     * overwritten with whatever the response getter returns.
     */
    public Events(CompanyResponse companyResponse) {
        this.adresse = companyResponse.getAddress();
        this.adresseArb = companyResponse.getAddressArabic();
        this.dateCreation = companyResponse.getCreationDate();
        this.dateDebut = companyResponse.getStartDate();
        this.dateFin = companyResponse.getEndDate();
        this.dateSynchronisation = companyResponse.getSyncDate();
        this.description = companyResponse.getDescription();
        this.descriptionArb = companyResponse.getDescriptionArabic();
        this.id = companyResponse.getId();
        this.libelle = companyResponse.getLabel();
        this.libelleArb = companyResponse.getLabelArabic();
        this.photo = companyResponse.getPhoto();
        this.supprimer = companyResponse.getDeleted();
        this.active = companyResponse.isActive();
        this.idEntreprise = companyResponse.getCompanyId();
    }

    public String getDateDebut() {
        return dateDebut;
    }

    public String getDateFin() {
        return dateFin;
    }

    public long getDateSynchronisation() {
        return dateSynchronisation;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionArb() {
        return descriptionArb;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getLibelleArb() {
        return libelleArb;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isSupprimer() {
        return supprimer;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
