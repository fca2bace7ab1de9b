/*
 * Maps a profession entry from JSON into the ORMLite "Profession" table, ignoring unknown keys and
 * leaving nulls out on output; callers only read the id, label and sync date.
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
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@DatabaseTable(tableName = "Profession")
public class Profession implements Serializable {

    @JsonProperty("id")
    @DatabaseField(id=true)
    private Long id;
    @JsonProperty("libelle")
    @DatabaseField
    private String libelle = "";
    @JsonProperty("description")
    @DatabaseField
    private String description = "";
    @JsonProperty("idEntreprise")
    @DatabaseField
    private long idEntreprise;
    /**
     * The wire key dateSynchro is stored in dateSynch, a primitive long that becomes 0 when the
     * JSON lacks it.
     */
    @JsonProperty("dateSynchro")
    @DatabaseField
    private long dateSynch;
    /**
     * Defaults to false, so a record without a supprimer key reads as not deleted.
     */
    @JsonProperty("supprimer")
    @DatabaseField
    private boolean supprimer = false;
    /**
     * Excluded from JSON and from the table.
     */
    @JsonIgnore
    private Map<String, Object> extraProperties = new HashMap<String, Object>();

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
