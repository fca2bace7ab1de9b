/*
 * Describes a suggestion record that is both a row of the ORMLite table "Suggestion" and a Jackson
 * JSON object. Unknown incoming JSON keys are dropped, and null fields are left out when the
 * object is written. The boolClient, boolArticle and boolAutre flags sit beside the matching
 * client and article fields and the free message. A suggestion carries up to five photo strings
 * and five base64 image strings. The id and synchroniser columns have no @JsonProperty, so under
 * Jackson's default field visibility they exist only in the local database.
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

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@DatabaseTable(tableName = "Suggestion")
public class Suggestion implements Serializable {


    /**
     * This is a string primary key with no JSON mapping. It is set neither by the constructor nor
     * by any method in this class.
     */
    @DatabaseField(id = true)
    private String id;
    @JsonProperty("dateSuggestion")
    @DatabaseField
    private String dateSuggestion;
    /**
     * dateSynch is a primitive, so NON_NULL never drops it from the JSON; an unset value is
     * written as 0. The same holds for every int, long and boolean field here.
     */
    @JsonProperty("dateSynch")
    @DatabaseField
    private long dateSynch;
    @JsonProperty("etatSuggestion")
    @DatabaseField
    private int etatSuggestion;
    @JsonProperty("suppression")
    @DatabaseField
    private boolean suppression;
    @JsonProperty("boolClient")
    @DatabaseField
    private boolean boolClient;
    @JsonProperty("idClient")
    @DatabaseField
    private long idClient;
    @JsonProperty("codeClient")
    @DatabaseField
    private String codeClient;
    @JsonProperty("libelleClient")
    @DatabaseField
    private String libelleClient;
    @JsonProperty("boolArticle")
    @DatabaseField
    private boolean boolArticle;
    @JsonProperty("idArticle")
    @DatabaseField
    private long idArticle;
    @JsonProperty("codeArticle")
    @DatabaseField
    private String codeArticle;
    @JsonProperty("libelleArticle")
    @DatabaseField
    private String libelleArticle;
    @JsonProperty("boolAutre")
    @DatabaseField
    private boolean boolAutre;
    @JsonProperty("message")
    @DatabaseField
    private String message;
    @JsonProperty("reponse")
    @DatabaseField
    private String reponse;
    @JsonProperty("idResponsable")
    @DatabaseField
    private long idResponsable;
    @JsonProperty("nomPrenomRespnsable")
    @DatabaseField
    private String nomPrenomRespnsable;
    @JsonProperty("idNatureSuggestion")
    @DatabaseField
    private long idNatureSuggestion;
    @JsonProperty("idEntreprise")
    @DatabaseField
    private long idEntreprise;
    /**
     * This flag defaults to true for every new instance, including ones built by Jackson, because
     * the JSON never sets it.
     */
    @DatabaseField
    private boolean synchroniser = true;
    @JsonProperty("photo")
    @DatabaseField
    private String photo;
    @JsonProperty("photo2")
    @DatabaseField
    private String photo2;
    @JsonProperty("photo3")
    @DatabaseField
    private String photo3;
    @JsonProperty("photo4")
    @DatabaseField
    private String photo4;
    @JsonProperty("photo5")
    @DatabaseField
    private String photo5;
    /**
     * The five imageBase64 fields parallel the five photo fields one for one. NON_NULL omits any
     * that are still null from the JSON output.
     */
    @JsonProperty("imageBase64")
    @DatabaseField
    private String imageBase64;
    @JsonProperty("imageBase642")
    @DatabaseField
    private String imageBase642;
    @JsonProperty("imageBase643")
    @DatabaseField
    private String imageBase643;
    @JsonProperty("imageBase644")
    @DatabaseField
    private String imageBase644;
    @JsonProperty("imageBase645")
    @DatabaseField
    private String imageBase645;


    @JsonIgnore
    private Map<String, Object> extraProperties = new HashMap<String, Object>();
    
    
    public Suggestion() {
    }


    /**
     * The output prints only the first photo and none of the base64 strings, which keeps log lines
     * short. Only id, etatSuggestion and suppression are quoted.
     */
    @Override
    public String toString() {
        return "\nSuggestion{" +
                "\nid='" + id + '\'' +
                "\n, dateSuggestion=" + dateSuggestion +
                "\n, dateSynch=" + dateSynch +
                "\n, etatSuggestion='" + etatSuggestion + '\'' +
                "\n, suppression='" + suppression + '\'' +
                "\n, boolClient=" + boolClient +
                "\n, idClient=" + idClient +
                "\n, codeClient=" + codeClient +
                "\n, libelleClient=" + libelleClient +
                "\n, boolArticle=" + boolArticle +
                "\n, idArticle=" + idArticle +
                "\n, codeArticle=" + codeArticle +
                "\n, libelleArticle=" + libelleArticle +
                "\n, boolAutre=" + boolAutre +
                "\n, message=" + message +
                "\n, reponse=" + reponse +
                "\n, idResponsable=" + idResponsable +
                "\n, nomPrenomRespnsable=" + nomPrenomRespnsable +
                "\n, idNatureSuggestion=" + idNatureSuggestion +
                "\n, idEntreprise=" + idEntreprise +
                "\n, synchroniser=" + synchroniser +
                "\n, photo=" + photo +
                "\n}";
    }
    
}
