/*
 * Describes a point of sale that Jackson reads from JSON and ORMLite stores in the "PointDeVente"
 * table, and each field carries both a JSON key and a column. Strings default to empty and
 * counters to zero. Ids and timestamps are boxed Longs, so they stay null when the JSON leaves
 * them out. Only a few getters are exposed: the code, label, governorate label, coordinates, sync
 * date, supplement text and supplement flag.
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
 * Unknown JSON keys are ignored, and null fields are omitted when the object is written back to
 * JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@DatabaseTable(tableName = "PointDeVente")
public class PointDeVente implements Serializable {

    @JsonProperty("id")
    @DatabaseField(id=true)
    private Long id;
    @JsonProperty("code")
    @DatabaseField
    private String code = "";
    @JsonProperty("libelle")
    @DatabaseField
    private String libelle = "";
    @JsonProperty("nature")
    @DatabaseField
    private String nature = "";
    @JsonProperty("gsm")
    @DatabaseField
    private String gsm = "";
    @JsonProperty("email")
    @DatabaseField
    private String email = "";
    @JsonProperty("etatCompte")
    @DatabaseField
    private boolean etatCompte;
    @JsonProperty("type")
    @DatabaseField
    private int type = 0;
    @JsonProperty("adresse")
    @DatabaseField
    private String adresse = "";
    @JsonProperty("codePostale")
    @DatabaseField
    private String codePostale = "";
    /**
     * A boxed Long, so a missing delegation stays null instead of becoming 0; the governorate,
     * vendor, company, sync date and creation date fields behave the same way.
     */
    @JsonProperty("idDelegation")
    @DatabaseField
    private Long idDelegation;
    @JsonProperty("libelleDelegation")
    @DatabaseField
    private String libelleDelegation = "";
    @JsonProperty("idGouvernorat")
    @DatabaseField
    private Long idGouvernorat;
    @JsonProperty("libelleGouvernorat")
    @DatabaseField
    private String libelleGouvernorat = "";
    /**
     * Coordinates are stored as text, so callers must parse them before any numeric use; a missing
     * value is an empty string, not zero.
     */
    @JsonProperty("longitude")
    @DatabaseField
    private String longitude = "";
    @JsonProperty("latitude")
    @DatabaseField
    private String latitude = "";
    /**
     * Defaults to 0 when the JSON has no precision key, and so does type.
     */
    @JsonProperty("precision")
    @DatabaseField
    private int precision = 0;
    @JsonProperty("codeVendeur")
    @DatabaseField
    private String codeVendeur;
    @JsonProperty("idVendeur")
    @DatabaseField
    private Long idVendeur;
    @JsonProperty("idEntreprise")
    @DatabaseField
    private Long idEntreprise;
    @JsonProperty("dateSynchro")
    @DatabaseField
    private Long dateSynchro;
    @JsonProperty("dateCreation")
    @DatabaseField
    private Long dateCreation;
    @JsonProperty("supprimer")
    @DatabaseField
    private boolean supprimer;
    @JsonProperty("supplementClient")
    @DatabaseField
    private String supplementClient = "";
    /**
     * Defaults to false when the JSON has no isSupplement key, and is read through isSupplement().
     */
    @JsonProperty("isSupplement")
    @DatabaseField
    private boolean isSupplement = false;
    @JsonProperty("imageQRCode")
    @DatabaseField
    private String imageQRCode = "";
    /**
     * Carries no JSON or database annotation apart from JsonIgnore, so it never goes over the wire
     * or into the table.
     */
    @JsonIgnore
    private Map<String, Object> extraProperties = new HashMap<String, Object>();

    public String getCode() {
        return code;
    }

    /**
     * Returns null when the JSON had no dateSynchro, and unboxing that null into a long throws a
     * NullPointerException.
     */
    public Long getDateSynchro() {
        return dateSynchro;
    }

    public Long getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getLibelleGouvernorat() {
        return libelleGouvernorat;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSupplementClient() {
        return supplementClient;
    }

    public boolean isSupplement() {
        return isSupplement;
    }
}
