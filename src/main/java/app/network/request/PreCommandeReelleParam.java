/*
 * Holds one actual pre-order, with its client, state, amounts and order lines, as read from or
 * written to JSON. There is no constructor taking a model and no setter. Jackson creates the
 * object with the implicit no-argument constructor and fills the annotated private fields, and the
 * getters expose them read-only. detailCommandes holds one LigneCommandeParam per order line.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Several JSON keys differ from the field names; for example, "id_Client" fills idClient and
 * "suppCmd" fills supprimee. The annotations, not the Java names, therefore define the wire
 * format. Extra keys are skipped on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PreCommandeReelleParam {
    @JsonProperty("id")
    private java.math.BigDecimal id;

    @JsonProperty("dateCommande")
    private java.lang.String dateCommande;

    @JsonProperty("id_Client")
    private long idClient;

    @JsonProperty("codeClient")
    private java.lang.String codeClient;

    @JsonProperty("libelleClient")
    private java.lang.String libelleClient;

    @JsonProperty("id_EtatCommande")
    private long idEtatCommande;

    @JsonProperty("suppCmd")
    private boolean supprimee;

    @JsonProperty("dateSynch")
    private long dateSynch;

    @JsonProperty("numero")
    private java.lang.String numero;

    @JsonProperty("montantHT")
    private java.math.BigDecimal montantHT;

    @JsonProperty("montantTTC")
    private java.math.BigDecimal montantTTC;

    @JsonProperty("id_PointDeVente")
    private long idPointDeVente;

    @JsonProperty("idCommercial")
    private long idCommercial;

    @JsonProperty("libelleCommercial")
    private java.lang.String libelleCommercial;

    @JsonProperty("idCommandeReel")
    private long idCommandeReel;

    /**
     * Boxed, unlike the other ids, so a missing value stays null and is omitted on write. A
     * missing idEntreprise, by contrast, reads as 0 and is always written.
     */
    @JsonProperty("idDomaine")
    private Long idDomaine;

    @JsonProperty("idEntreprise")
    private long idEntreprise;

    /**
     * Starts as an empty list, so getDetailCommandes returns an empty list rather than null when
     * the key is absent from the JSON. The getter returns this same list, so changes a caller
     * makes to it change this object.
     */
    @JsonProperty("detailCommandes")
    private java.util.ArrayList<LigneCommandeParam> detailCommandes = new java.util.ArrayList<>();

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getDateCommande() {
        return dateCommande;
    }

    public long getDateSynch() {
        return dateSynch;
    }

    public ArrayList<LigneCommandeParam> getDetailCommandes() {
        return detailCommandes;
    }

    public BigDecimal getId() {
        return id;
    }

    public long getIdCommandeReel() {
        return idCommandeReel;
    }

    public long getIdCommercial() {
        return idCommercial;
    }

    public Long getIdDomaine() {
        return idDomaine;
    }

    public long getIdEntreprise() {
        return idEntreprise;
    }

    public long getIdClient() {
        return idClient;
    }

    public long getIdEtatCommande() {
        return idEtatCommande;
    }

    public long getIdPointDeVente() {
        return idPointDeVente;
    }

    public String getLibelleClient() {
        return libelleClient;
    }

    public String getLibelleCommercial() {
        return libelleCommercial;
    }

    public BigDecimal getMontantHT() {
        return montantHT;
    }

    public BigDecimal getMontantTTC() {
        return montantTTC;
    }

    public String getNumero() {
        return numero;
    }

    public boolean isSupprimee() {
        return supprimee;
    }

    /**
     * Prints only the header identifiers, client, state, deletion flag, sync date and lines.
     * numero, the amounts, and the sales, domain and enterprise fields are left out.
     */
    @Override
    public java.lang.String toString() {
        return "PreCommandeReelleParam{" +
                "id='" + id + '\'' +
                ", dateCommande=" + dateCommande +
                ", id_Client=" + idClient +
                ", codeClient='" + codeClient + '\'' +
                ", libelleClient='" + libelleClient + '\'' +
                ", id_EtatCommande=" + idEtatCommande +
                ", suppCmd=" + supprimee +
                ", dateSynch=" + dateSynch +
                ", detailCommandes=" + detailCommandes +
                '}';
    }
}
