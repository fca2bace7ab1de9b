/*
 * Carries one Emplacement record as a JSON request body. The copy constructor copies each model
 * field into a field whose wire key is fixed by @JsonProperty, and Jackson uses the no-arg
 * constructor and those fields when reading. Unlike BatimentParam, the string fields have no ""
 * default, so unset or null strings are left out of the JSON, while primitive numbers and the
 * supprimer flag are always written.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.Emplacement;

import java.math.BigDecimal;

/**
 * Unknown incoming keys are ignored, and only null references are dropped on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class EmplacementParam {
    /**
     * A primitive numeric id, sent as 0 when unset, whereas BatimentParam uses a String id.
     */
    @JsonProperty("id")
    private long emplacementId;

    @JsonProperty("libelle")
    private String libelle;

    /**
     * Kept as a BigDecimal so the area is exact; a null value omits the superficie key.
     */
    @JsonProperty("superficie")
    private BigDecimal superficie;

    @JsonProperty("description")
    private String description;

    @JsonProperty("idClient")
    private long clientId;

    @JsonProperty("codeClient")
    private String codeClient;

    @JsonProperty("libelleClient")
    private String libelleClient;

    @JsonProperty("nombreJourLivraison")
    private int nombreJourLivraison;

    /**
     * The key is spelled idGouvernerat, the same as in BatimentParam; any other spelling would not
     * be read or sent under that name.
     */
    @JsonProperty("idGouvernerat")
    private long gouvernoratId;

    @JsonProperty("idDelegation")
    private long delegationId;

    @JsonProperty("libelleGouvernerat")
    private String libelleGouvernerat;

    @JsonProperty("libelleDelegation")
    private String libelleDelegation;

    /**
     * A primitive flag, so supprimer is always present as true or false.
     */
    @JsonProperty("supprimer")
    private boolean deleted;

    /**
     * Raw long timestamps copied without conversion; they are 0 when never set.
     */
    @JsonProperty("dateSynch")
    private long dateSynch;

    @JsonProperty("dateCreation")
    private long dateCreation;

    @JsonProperty("idEntreprise")
    private long entrepriseId;

    /**
     * Used by Jackson to create an instance before filling its fields from JSON.
     */
    public EmplacementParam() {
    }

    public String getCodeClient() {
        return codeClient;
    }

    public long getDateCreation() {
        return dateCreation;
    }

    public long getDateSynch() {
        return dateSynch;
    }

    public String getDescription() {
        return description;
    }

    public long getEmplacementId() {
        return emplacementId;
    }

    public long getClientId() {
        return clientId;
    }

    public long getDelegationId() {
        return delegationId;
    }

    public long getEntrepriseId() {
        return entrepriseId;
    }

    public long getGouvernoratId() {
        return gouvernoratId;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getLibelleClient() {
        return libelleClient;
    }

    public String getLibelleDelegation() {
        return libelleDelegation;
    }

    public String getLibelleGouvernerat() {
        return libelleGouvernerat;
    }

    public int getNombreJourLivraison() {
        return nombreJourLivraison;
    }

    public BigDecimal getSuperficie() {
        return superficie;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Single-line log form. Quoted string values make a null show as 'null'.
     */
    @Override
    public String toString() {
        return "EmplacementParam{" +
                "id=" + emplacementId +
                ", libelle='" + libelle + '\'' +
                ", superficie=" + superficie +
                ", description='" + description + '\'' +
                ", idClient=" + clientId +
                ", codeClient='" + codeClient + '\'' +
                ", libelleClient='" + libelleClient + '\'' +
                ", nombreJourLivraison=" + nombreJourLivraison +
                ", idGouvernerat=" + gouvernoratId +
                ", idDelegation=" + delegationId +
                ", libelleGouvernerat='" + libelleGouvernerat + '\'' +
                ", libelleDelegation='" + libelleDelegation + '\'' +
                ", supprimer=" + deleted +
                ", dateSynch=" + dateSynch +
                ", dateCreation=" + dateCreation +
                ", idEntreprise=" + entrepriseId +
                '}';
    }

    /**
     * A one-to-one copy of every model field; no field is derived or validated.
     */
    public EmplacementParam(Emplacement emplacement) {
        this.emplacementId = emplacement.getId();
        this.libelle = emplacement.getLibelle();
        this.superficie = emplacement.getSuperficie();
        this.description = emplacement.getDescription();
        this.clientId = emplacement.getIdClient();
        this.codeClient = emplacement.getCodeClient();
        this.libelleClient = emplacement.getLibelleClient();
        this.nombreJourLivraison = emplacement.getNombreJourLivraison();
        this.gouvernoratId = emplacement.getIdGouvernerat();
        this.delegationId = emplacement.getIdDelegation();
        this.libelleGouvernerat = emplacement.getLibelleGouvernerat();
        this.libelleDelegation = emplacement.getLibelleDelegation();
        this.deleted = emplacement.isSupprimer();
        this.dateSynch = emplacement.getDateSynch();
        this.dateCreation = emplacement.getDateCreation();
        this.entrepriseId = emplacement.getIdEntreprise();
    }
}
