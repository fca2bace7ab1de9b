/*
 * Stores news items in the ORMLite "news" table and builds them from a remote SectionResponse,
 * turning the HTML descriptions into plain text on the way in. The no-argument constructor is the
 * one ORMLite needs when it reads rows back. The getters return the stored fields, and setPhoto
 * lets a caller replace the photo value after the object is built.
 */
package com.fenmevel.smartorder.data.models;

import android.text.Html;

import app.remote.model.SectionResponse;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "news")
public class News implements Serializable {

    /**
     * Primary key stored in the column ID and marked not null; both constructors leave it as it is
     * given, with no generation.
     */
    @DatabaseField(columnName = "ID",canBeNull = false, id = true)
    private long id;
    @DatabaseField
    private String description = "";
    @DatabaseField
    private String photo;
    @DatabaseField
    private long dateCreation;
    @DatabaseField
    private String descriptionArb = "";
    @DatabaseField
    private int idDrawable;
    @DatabaseField
    private long dateSynchro;
    @DatabaseField
    private String libelle = "";
    @DatabaseField
    private String libelleArb = "";
    @DatabaseField
    private long idEntreprise;
    @DatabaseField
    private boolean active;
    @DatabaseField
    private boolean supprimer;

    public News(){

    }

    public News(SectionResponse section){
        dateCreation = section.getCreationDate();
        // Html.fromHtml parses the markup and toString drops the styling, so the stored
        // description has no tags; the Arabic description is handled the same way, while the
        // labels are copied unchanged.
        description = Html.fromHtml(section.getDescription()).toString();
        descriptionArb = Html.fromHtml(section.getDescriptionArabic()).toString();
        id = section.getId();
        libelle = section.getLabel();
        libelleArb = section.getLabelArabic();
        photo = section.getPhoto();
        dateSynchro = section.getSyncDate();
        idEntreprise = section.getCompanyId();
        active = section.isActive();
        supprimer = section.getDeleted();
    }

    public long getDateCreation() {
        return dateCreation;
    }

    public long getDateSynchro() {
        return dateSynchro;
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

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
