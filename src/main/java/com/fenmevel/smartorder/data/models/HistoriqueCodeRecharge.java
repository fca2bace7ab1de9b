/*
 * Serves both as a JSON payload handled by Jackson and as a row of the HistoriqueCodeRecharge
 * table handled by ORMLite, with each column also given an explicit JSON name. Unknown JSON
 * properties are dropped on reading and null values are left out on writing, so unset boxed Long
 * fields vanish from the output while primitives such as codeUtilise and supprimer are always
 * written.
 */
package com.fenmevel.smartorder.data.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@DatabaseTable(tableName = "HistoriqueCodeRecharge")
public class HistoriqueCodeRecharge implements Serializable {

    @DatabaseField(id = true)
    @JsonProperty("id")
    private Long id;
    @DatabaseField
    @JsonProperty("idConsommateur")
    private Long idConsommateur;
    @DatabaseField
    @JsonProperty("nomPrenomConsommateur")
    private String nomPrenomConsommateur = "";
    @DatabaseField
    @JsonProperty("idCodeRecherge")
    private Long idCodeRecherge = 0L;
    @DatabaseField
    @JsonProperty("codeRechgage")
    private String codeRechgage = "";
    @DatabaseField
    @JsonProperty("idOperateur")
    private Long idOperateur;
    @DatabaseField
    @JsonProperty("libelleOperateur")
    private String libelleOperateur = "";
    @DatabaseField
    @JsonProperty("codeUtilise")
    private boolean codeUtilise = false;
    @DatabaseField
    @JsonProperty("montant")
    private BigDecimal montant = new BigDecimal(0);
    @DatabaseField
    @JsonProperty("supprimer")
    private boolean supprimer = false;
    @DatabaseField
    @JsonProperty("dateSynchro")
    private Long dateSynchro;
    @DatabaseField
    @JsonProperty("idEntreprise")
    private Long idEntreprise;
    /**
     * Has a database column but no JsonProperty annotation; setSynchroniser is its only accessor
     * in this class.
     */
    @DatabaseField
    private boolean synchroniser = true;
    /**
     * Excluded from JSON by JsonIgnore and from the table by having no DatabaseField, and nothing
     * in this class fills it, so it stays an empty map.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public void setSynchroniser(boolean synchroniser) {
        this.synchroniser = synchroniser;
    }
}
