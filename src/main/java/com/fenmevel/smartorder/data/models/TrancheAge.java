/*
 * Represents an age bracket that is both a row of the ORMLite table "TrancheAge" and a Jackson
 * JSON object. Unknown keys are ignored, and null fields are omitted on output. The JSON key
 * "dateSynchro" fills the field dateSynch, which getDateSynch returns.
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
@DatabaseTable(tableName = "TrancheAge")
public class TrancheAge implements Serializable {



    @JsonProperty("id")
    @DatabaseField(id = true)
    private Long id;

    @JsonProperty("libelle")
    @DatabaseField
    private String libelle;

    @JsonProperty("description")
    @DatabaseField
    private String description="";

    @JsonProperty("idEntreprise")
    @DatabaseField
    private long idEntreprise;

    @JsonProperty("supprimer")
    @DatabaseField
    private boolean supprimer;

    @JsonProperty("dateSynchro")
    @DatabaseField
    private long dateSynch;

    /**
     * Neither serialized to JSON nor persisted to the database.
     */
    @JsonIgnore
    private Map<String, Object> extraProperties = new HashMap<String, Object>();

    public TrancheAge() {
    }

    public long getDateSynch() {
        return dateSynch;
    }

    public Long getId() {
        return id;
    }

    public String getLibelle() {
        return libelle;
    }


}
