/*
 * Maps a consumer's selfie at a point of sale both to JSON through Jackson and to an ORMLite
 * table. Server data arrives under JSON names, two of which differ from the field names, while
 * synchroniser and pathPhotoSurAppareil have only a column declared here. Setters fill the object
 * locally, and getters expose the sync date, the photo reference and the on-device photo path.
 */
package com.fenmevel.smartorder.data.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, and null fields are omitted on
 * output; primitives such as supprimer are still written, since false or 0 is not null, while a
 * null idEntreprise is dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@DatabaseTable(tableName = "SelfieUserPointVente")
public class SelfieUserPointVente implements Serializable {

    @JsonProperty("id")
    @DatabaseField(id = true)
    private long id;
    @JsonProperty("idConsommateur")
    @DatabaseField
    private long idConsommateur;
    @JsonProperty("nomPrenomConsommateur")
    @DatabaseField
    private String nomPrenomConsommateur = "";
    @JsonProperty("supprimer")
    @DatabaseField
    private boolean supprimer;
    @JsonProperty("dateSynch")
    @DatabaseField
    private long dateSynch;
    /**
     * The JSON keys idClient and libelleClient feed idPointDeVente and libellePvt, so JSON and
     * column names differ for these two fields.
     */
    @JsonProperty("idClient")
    @DatabaseField
    private long idPointDeVente;
    @JsonProperty("libelleClient")
    @DatabaseField
    private String libellePvt = "";
    @JsonProperty("imageBase64")
    @DatabaseField
    private String imageBase64 = "";
    @JsonProperty("photo")
    @DatabaseField
    private String photo = "";
    @JsonProperty("idEntreprise")
    @DatabaseField
    private Long idEntreprise;
    /**
     * Defaults to true; setSynchroniser is the way to change it in code.
     */
    @DatabaseField
    private boolean synchroniser = true;
    @DatabaseField
    private String pathPhotoSurAppareil = "";
    /**
     * Neither a column nor mapped by Jackson, so its contents are not persisted and not read from
     * JSON; it starts as an empty map.
     */
    @JsonIgnore
    private Map<String, Object> extraProperties = new HashMap<String, Object>();

    public void setSupprimer(boolean supprimer) {
        this.supprimer = supprimer;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdConsommateur(long idConsommateur) {
        this.idConsommateur = idConsommateur;
    }

    public void setIdPointDeVente(long idPointDeVente) {
        this.idPointDeVente = idPointDeVente;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Includes every column field except imageBase64, so the Base64 image text does not appear in
     * the output.
     */
    @Override
    public String toString() {
        return "SelfieUserPointVente{" +
                "id=" + id +
                ", idConsommateur=" + idConsommateur +
                ", nomPrenomConsommateur=" + nomPrenomConsommateur +
                ", supression=" + supprimer +
                ", dateSynch=" + dateSynch +
                ", idPointDeVente=" + idPointDeVente +
                ", libellePvt=" + libellePvt +
                ", photo=" + photo +
                ", idEntreprise=" + idEntreprise +
                ", synchroniser=" + synchroniser +
                ", pathPhotoSurAppareil=" + pathPhotoSurAppareil +
                '}';
    }

    public long getDateSynch() {
        return dateSynch;
    }

    public void setLibellePvt(String libellePvt) {
        this.libellePvt = libellePvt;
    }

    public void setNomPrenomConsommateur(String nomPrenomConsommateur) {
        this.nomPrenomConsommateur = nomPrenomConsommateur;
    }

    public void setPathPhotoSurAppareil(String pathPhotoSurAppareil) {
        this.pathPhotoSurAppareil = pathPhotoSurAppareil;
    }

    public void setDateSynch(long dateSynch) {
        this.dateSynch = dateSynch;
    }

    public void setSynchroniser(boolean synchroniser) {
        this.synchroniser = synchroniser;
    }

    public String getPhoto() {
        return photo;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getPathPhotoSurAppareil() {
        return pathPhotoSurAppareil;
    }

    public void setIdEntreprise(Long idEntreprise) {
        this.idEntreprise = idEntreprise;
    }
}
