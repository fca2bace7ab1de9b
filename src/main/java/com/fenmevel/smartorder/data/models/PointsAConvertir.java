/*
 * Maps a conversion entry, a number of points paired with an amount, from JSON into the ORMLite
 * "PointsAConvertir" table. Unknown JSON keys are ignored, and the getters only read stored values
 * back.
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
@DatabaseTable(tableName="PointsAConvertir")
public class PointsAConvertir implements Serializable {

    @JsonProperty("id")
    @DatabaseField(id = true)
    private Long id;
    /**
     * The point count and montant are both primitive ints that default to 0, so an entry missing
     * either key reads as zero rather than null.
     */
    @JsonProperty("nombrePoint")
    @DatabaseField
    private int nombrePoint = 0;
    @JsonProperty("idEntreprise")
    @DatabaseField
    private Long idEntreprise;
    @JsonProperty("description")
    @DatabaseField
    private String description = "";
    @JsonProperty("supprimer")
    @DatabaseField
    private boolean supprimer;
    @JsonProperty("montant")
    @DatabaseField
    private int montant = 0;
    @JsonProperty("dateSynchro")
    @DatabaseField
    private Long dateSynchro;
    @JsonIgnore
    private Map<String, Object> extraProperties = new HashMap<String, Object>();

    /**
     * A boxed Long, so it is null when the JSON had no dateSynchro, and unboxing it would then
     * throw.
     */
    public Long getDateSynchro() {
        return dateSynchro;
    }

    public Long getId() {
        return id;
    }

    public int getMontant() {
        return montant;
    }

    public int getNombrePoint() {
        return nombrePoint;
    }
}
