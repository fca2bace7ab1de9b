/*
 * Holds up to five photo strings for one claim, stored in the ORMLite "PhotoReclamation" table.
 * Callers set the id and the claim id, then fill each of the five photo slots through its own
 * setter. Every slot starts as an empty string rather than null, so a slot that was never set is
 * still empty.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "PhotoReclamation")
public class PhotoReclamation {

    /**
     * The primary key is a plain long that is not generated, so it has to be set through setId
     * before the row is saved.
     */
    @DatabaseField(id = true)
    private long id;
    /**
     * The claim reference is kept as a String, not as a numeric id or a foreign object.
     */
    @DatabaseField
    private String idReclamation = "";
    @DatabaseField
    private String photoSurAppareil = "";
    @DatabaseField
    private String photo2SurAppareil = "";
    @DatabaseField
    private String photo3SurAppareil = "";
    @DatabaseField
    private String photo4SurAppareil = "";
    @DatabaseField
    private String photo5SurAppareil = "";

    public PhotoReclamation() {
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdReclamation(String idReclamation) {
        this.idReclamation = idReclamation;
    }

    public String getPhoto3SurAppareil() {
        return photo3SurAppareil;
    }

    public String getPhoto4SurAppareil() {
        return photo4SurAppareil;
    }

    public String getPhoto5SurAppareil() {
        return photo5SurAppareil;
    }

    public String getPhotoSurAppareil() {
        return photoSurAppareil;
    }

    public  String getPhoto2SurAppareil(){
        return photo2SurAppareil;
    }

    public void setPhoto3SurAppareil(String photo3SurAppareil) {
        this.photo3SurAppareil = photo3SurAppareil;
    }

    public void setPhoto4SurAppareil(String photo4SurAppareil) {
        this.photo4SurAppareil = photo4SurAppareil;
    }

    public void setPhoto5SurAppareil(String photo5SurAppareil) {
        this.photo5SurAppareil = photo5SurAppareil;
    }

    public void setPhotoSurAppareil(String photoSurAppareil) {
        this.photoSurAppareil = photoSurAppareil;
    }

    public void setPhoto2SurAppareil(String photo2SurAppareil) {
        this.photo2SurAppareil = photo2SurAppareil;
    }
}
