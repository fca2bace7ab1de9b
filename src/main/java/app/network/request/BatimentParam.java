/*
 * Carries one Batiment record as a JSON request body. The copy constructor copies every model
 * field into a field whose wire key is fixed by @JsonProperty, and Jackson uses the no-arg
 * constructor plus the annotated fields when reading. String fields start as "", so an instance
 * read from JSON without those keys still holds empty strings rather than null; the copy
 * constructor then replaces them with whatever the model returns. Null object fields are omitted
 * from the output, and primitive ones are always sent.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.Batiment;

import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BatimentParam {
    /**
     * The id travels as a String here, whereas EmplacementParam uses a primitive numeric id.
     */
    @JsonProperty("id")
    private String batimentId = "";

    @JsonProperty("libelle")
    private String libelle = "";

    @JsonProperty("description")
    private String description = "";

    @JsonProperty("codeClient")
    private String codeClient = "";

    @JsonProperty("libelleClient")
    private String libelleClient = "";

    @JsonProperty("libelleGouvernerat")
    private String libelleGouvernerat = "";

    @JsonProperty("libelleDelegation")
    private String libelleDelegation = "";

    /**
     * BigDecimal keeps the area exact; when the model has none, the superficie key is dropped from
     * the JSON.
     */
    @JsonProperty("superficie")
    private BigDecimal superficie;

    @JsonProperty("idClient")
    private long clientId;

    @JsonProperty("nombreJourLivraison")
    private int nombreJourLivraison;

    @JsonProperty("idGouvernerat")
    private long gouvernoratId;

    @JsonProperty("idDelegation")
    private long delegationId;

    /**
     * A primitive flag, so supprimer is sent as true or false on every request.
     */
    @JsonProperty("supprimer")
    private boolean deleted;

    /**
     * Primitive timestamps are written even when 0, so an unset value reaches the wire as 0
     * instead of being omitted.
     */
    @JsonProperty("dateSynch")
    private long dateSynch;

    @JsonProperty("dateCreation")
    private long dateCreation;

    /**
     * The only boxed id in this class: a null link omits idEmplacement entirely, while the
     * primitive ids are sent as 0.
     */
    @JsonProperty("idEmplacement")
    private Long emplacementId;

    @JsonProperty("idEntreprise")
    private long entrepriseId;

    public BatimentParam() {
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

    public String getBatimentId() {
        return batimentId;
    }

    public long getClientId() {
        return clientId;
    }

    public long getDelegationId() {
        return delegationId;
    }

    public Long getEmplacementId() {
        return emplacementId;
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
     * Multi-line dump for logs; most string values are wrapped in quotes, so an empty one stays
     * visible, for example libelle=''.
     */
    @Override
    public String toString() {
        return "\nBatiment{" +
                "\nid=" + batimentId +
                "\n, idEmplacement=" + emplacementId +
                "\n, libelle='" + libelle + '\'' +
                "\n, superficie=" + superficie +
                "\n, description='" + description + '\'' +
                "\n, idClient=" + clientId +
                "\n, codeClient='" + codeClient + '\'' +
                "\n, libelleClient='" + libelleClient + '\'' +
                "\n, nombreJourLivraison=" + nombreJourLivraison +
                "\n, idGouvernerat=" + gouvernoratId +
                "\n, idDelegation=" + delegationId +
                "\n, libelleGouvernerat='" + libelleGouvernerat + '\'' +
                "\n, libelleDelegation='" + libelleDelegation + '\'' +
                "\n, supprimer=" + deleted +
                "\n, dateSynch=" + dateSynch +
                "\n, dateCreation=" + dateCreation +
                "\n, idEntreprise=" + entrepriseId +
                "\n}";
    }

    /**
     * Copies every model field one-to-one with no derivation. A null String from the model
     * overrides the "" default, so that key is then left out of the JSON.
     */
    public BatimentParam(Batiment batiment) {
        this.batimentId = batiment.getId();
        this.libelle = batiment.getLibelle();
        this.superficie = batiment.getSuperficie();
        this.description = batiment.getDescription();
        this.clientId = batiment.getIdClient();
        this.codeClient = batiment.getCodeClient();
        this.libelleClient = batiment.getLibelleClient();
        this.nombreJourLivraison = batiment.getNombreJourLivraison();
        this.gouvernoratId = batiment.getIdGouvernerat();
        this.delegationId = batiment.getIdDelegation();
        this.libelleGouvernerat = batiment.getLibelleGouvernerat();
        this.libelleDelegation = batiment.getLibelleDelegation();
        this.deleted = batiment.isSupprimer();
        this.dateSynch = batiment.getDateSynch();
        this.dateCreation = batiment.getDateCreation();
        this.emplacementId = batiment.getIdEmplacement();
        this.entrepriseId = batiment.getIdEntreprise();
    }
}
