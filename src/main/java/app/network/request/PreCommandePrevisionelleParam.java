/*
 * Carries one forecast pre-order record between the PreCommandePrevisionelle model and JSON. The
 * model constructor copies each field. Jackson writes the object through its annotated fields and
 * getters, and reads JSON into it through the no-argument constructor.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.PreCommandePrevisionelle;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Unknown keys are ignored on read. The primitive id, date and category id fields are always
 * written, while quantite and the two category texts are dropped when null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PreCommandePrevisionelleParam {
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("id")
    private long id;

    @JsonProperty("quantite")
    private BigDecimal quantite;

    @JsonProperty("dateCommande")
    private long dateCommande;

    @JsonProperty("dateSynch")
    private long dateSynch;

    @JsonProperty("idCategorie")
    private long idCategorie;

    @JsonProperty("codeCategorie")
    private String codeCategorie;

    @JsonProperty("libelleCategorie")
    private String libelleCategorie;

    /**
     * A plain field-by-field copy with no checks, so the argument must be non-null.
     */
    public PreCommandePrevisionelleParam(PreCommandePrevisionelle cmPrevi) {
        this.id = cmPrevi.getId();
        this.quantite = cmPrevi.getQuantite();
        this.dateCommande = cmPrevi.getDateCommande();
        this.dateSynch = cmPrevi.getDateSynch();
        this.idCategorie = cmPrevi.getIdCategorie();
        this.codeCategorie = cmPrevi.getCodeCategorie();
        this.libelleCategorie = cmPrevi.getLibelleCategorie();
    }

    public PreCommandePrevisionelleParam() {
    }

    public String getCodeCategorie() {
        return codeCategorie;
    }

    /**
     * Dates and ids are stored as primitives and boxed on return, so these Long getters never
     * return null. An unset value reads as 0.
     */
    public Long getDateCommande() {
        return dateCommande;
    }

    public Long getDateSynch() {
        return dateSynch;
    }

    public Long getId() {
        return id;
    }

    public Long getIdCategorie() {
        return idCategorie;
    }

    public String getLibelleCategorie() {
        return libelleCategorie;
    }

    public BigDecimal getQuantite() {
        return quantite;
    }

    /**
     * Prints each field on its own line and quotes the two category texts.
     */
    @Override
    public String toString() {
        return "\nPreCommandePrevisionelleParam{" +
                "\nid=" + id +
                "\n, quantite=" + quantite +
                "\n, dateCommande=" + dateCommande +
                "\n, dateSynch=" + dateSynch +
                "\n, idCategorie=" + idCategorie +
                "\n, codeCategorie='" + codeCategorie + '\'' +
                "\n, libelleCategorie='" + libelleCategorie + '\'' +
                "\n}";
    }
}
