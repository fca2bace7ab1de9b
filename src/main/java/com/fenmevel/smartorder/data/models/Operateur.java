/*
 * Maps an operator record from JSON through Jackson property names and into the ORMLite
 * "Operateur" table. It exposes read-only getters for the id, label, recharge code and sync date.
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
 * Unknown JSON keys are skipped instead of failing deserialization, and null fields are left out
 * when the object is serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@DatabaseTable(tableName = "Operateur")
public class Operateur implements Serializable {

    @JsonProperty("id")
    @DatabaseField(id=true)
    private Long id;
    @JsonProperty("libelle")
    @DatabaseField
    private String libelle = "";
    @JsonProperty("idEntreprise")
    @DatabaseField
    private long idEntreprise;
    /**
     * The JSON key dateSynchro is stored in the field dateSynch, so the Java name and the wire
     * name differ.
     */
    @JsonProperty("dateSynchro")
    @DatabaseField
    private long dateSynch;
    /**
     * Marked JsonIgnore and not a DatabaseField, so this map is never read from JSON, written to
     * JSON or stored in the table.
     */
    @JsonIgnore
    private Map<String, Object> extraProperties = new HashMap<String, Object>();
    @JsonProperty("description")
    @DatabaseField
    private String description = "";
    @JsonProperty("codeDeRecharge")
    @DatabaseField
    private String codeDeRecharge = "";

    public String getCodeDeRecharge() {
        return codeDeRecharge;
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
