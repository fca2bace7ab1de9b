/*
 * Represents one purchase line both as a JSON body for Jackson and as a row of the LigneAchatJeu
 * table for ORMLite. A line is built from a LignePanier, then given its own id and purchase id
 * through setters and optionally a bonus. Unknown JSON properties are ignored and null values
 * omitted, so an unset id or supprimer is left out of the output.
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
@DatabaseTable(tableName = "LigneAchatJeu")
public class LigneAchatJeu implements Serializable{
    @DatabaseField(id = true)
    @JsonProperty("id")
    private Long id;
    @DatabaseField
    @JsonProperty("photo")
    private String photo;
    /**
     * The JSON name suppDetail differs from the field name, so payloads use suppDetail while the
     * column keeps the name supprimer.
     */
    @DatabaseField
    @JsonProperty("suppDetail")
    private Boolean supprimer;
    @DatabaseField
    @JsonProperty("quantite")
    private BigDecimal quantite = new BigDecimal(0);
    @DatabaseField
    @JsonProperty("idCategorie")
    private long idCategorie;
    @DatabaseField
    @JsonProperty("idArticle")
    private long idArticle = 0;
    @DatabaseField
    @JsonProperty("codeArticle")
    private String codeArticle = "";
    @DatabaseField
    @JsonProperty("libelleArticle")
    private String libelleArticle = "";
    @DatabaseField
    @JsonProperty("prixUnitaireHT")
    private BigDecimal prixUnitaireHT = new BigDecimal(0);
    @DatabaseField
    @JsonProperty("tva")
    private BigDecimal tva = new BigDecimal(0);
    /**
     * No JsonProperty and no accessor, so under Jackson's default visibility this private field
     * stays out of the JSON and is only stored in the table.
     */
    @DatabaseField
    private long dateSynchro;
    /**
     * Read and written as idAchatJeux in JSON, which differs from the field name only by case and
     * the trailing x.
     */
    @DatabaseField
    @JsonProperty("idAchatJeux")
    private Long idAchatjeu;
    @DatabaseField
    @JsonProperty("codeCategorie")
    private String codeCategorie = "";
    @DatabaseField
    @JsonProperty("libelleCategorie")
    private String libelleCategorie = "";
    @DatabaseField
    @JsonProperty("bonusSurAchat")
    private double bonusSurAchat = 0;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    public LigneAchatJeu() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public BigDecimal getPrixUnitaireHT() {
        return prixUnitaireHT;
    }

    public BigDecimal getQuantite() {
        return quantite;
    }

    @Override
    public String toString() {
        return "\nLigneAchatJeu{" +
                "\nid=" + id +
                "\n, dateSynchro=" + dateSynchro +
                "\n, photo='" + photo + '\'' +
                "\n, supprimer=" + supprimer +
                "\n, quantite=" + quantite +
                "\n, idCategorie=" + idCategorie +
                "\n, idArticle=" + idArticle +
                "\n, codeArticle=" + codeArticle +
                "\n, libelleArticle=" + libelleArticle +
                "\n, prixUnitaireHT=" + prixUnitaireHT +
                "\n, tva=" + tva +
                "\n, idAchatjeu=" + idAchatjeu +
                "\n, codeCategorie=" + codeCategorie +
                "\n, libelleCategorie=" + libelleCategorie +
                "\n, bonusSurAchat=" + bonusSurAchat +
                "\n" + '}';
    }

    public String getLibelleArticle() {
        return libelleArticle;
    }

    public void setIdAchatjeu(Long idAchatjeu) {
        this.idAchatjeu = idAchatjeu;
    }

    public void setBonusSurAchat(double bonusSurAchat) {
        this.bonusSurAchat = bonusSurAchat;
    }

    /**
     * Copies the matching values from a LignePanier. The line's own id is left null, while the
     * LignePanier id goes into idAchatjeu, so callers set the key with setId and can replace the
     * purchase link with setIdAchatjeu.
     */
    public LigneAchatJeu(LignePanier lignePanier) {
        this.dateSynchro = lignePanier.getDateSynchro();
        this.photo = lignePanier.getPhoto();
        this.supprimer = lignePanier.getSupprimer();
        // Quantity here and tva below are wrapped in new BigDecimal instances, while
        // prixUnitaireHT is assigned exactly as LignePanier returns it.
        this.quantite = new BigDecimal(lignePanier.getQuantite());
        this.idCategorie = lignePanier.getIdCategorie();
        this.idArticle = lignePanier.getIdArticle();
        this.codeArticle = lignePanier.getCodeArticle();
        this.libelleArticle = lignePanier.getLibelleArticle();
        this.prixUnitaireHT = lignePanier.getPrixUnitaireHT();
        this.tva = new BigDecimal(lignePanier.getTva());
        this.idAchatjeu = lignePanier.getId();
        // codeCategorie and bonusSurAchat are not copied and keep their defaults, an empty string
        // and 0; only the bonus has a setter.
        this.libelleCategorie = lignePanier.getLibelleCategorie();
    }
}
