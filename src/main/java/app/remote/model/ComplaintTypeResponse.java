/*
 * Holds one complaint type read from JSON. It carries labels, an id, a separate idTypeReclamations
 * value, a photo flag, four bool* flags and three destination* flags. Jackson fills the private
 * fields through their @JsonProperty keys, and callers read them through getters. Unknown keys are
 * ignored on read, and nulls are left out on write.
 */
package app.remote.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ComplaintTypeResponse implements Serializable {

    private static final long serialVersionUID = 6474037492041068952L;
    /**
     * Boxed, like deleted, so it is null when boolPhoto is absent. The remaining flags are
     * primitives that default to false.
     */
    @JsonProperty("boolPhoto")
    private Boolean photoFlag;
    /**
     * Read from dateSynch, a different key from the dateSynchro and dateSynchronisation used by
     * the other models.
     */
    @JsonProperty("dateSynch")
    private long syncDate;
    @JsonProperty("description")
    private String description;
    @JsonProperty("id")
    private long id;
    @JsonProperty("idTypeReclamations")
    private long complaintTypeId;
    @JsonProperty("libelle")
    private String label;
    @JsonProperty("libelleArb")
    private String labelArabic;
    /**
     * The key is spelled suprssion here and in LabelResponse, while the category, company, product
     * and section models read supprimer.
     */
    @JsonProperty("suprssion")
    private Boolean deleted;

    @JsonProperty("idEntreprise")
    private long companyId;

    /**
     * These destination flags are primitive booleans, so any destination key missing from the JSON
     * reads as false, and all three are always written out.
     */
    @JsonProperty("destinationCommercial")
    private boolean commercialDestination;

    @JsonProperty("destinationClient")
    private boolean clientDestination;

    @JsonProperty("destinationConsomateur")
    private boolean consumerDestination;
    @JsonProperty("boolClient")
    private boolean clientFlag;

    @JsonProperty("boolArticle")
    private boolean articleFlag;
    @JsonProperty("boolAutre")
    private boolean otherFlag;
    @JsonProperty("boolFacture")
    private boolean invoiceFlag;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("boolPhoto")
    public Boolean getPhotoFlag() {
        return photoFlag;
    }

    @JsonProperty("dateSynch")
    public long getSyncDate() {
        return syncDate;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("id")
    public long getId() {
        return id;
    }

    public long getCompanyId(){
        return companyId;
    }

    @JsonProperty("idTypeReclamations")
    public long getComplaintTypeId() {
        return complaintTypeId;
    }

    @JsonProperty("libelle")
    public String getLabel() {
        return label;
    }

    @JsonProperty("libelleArb")
    public String getLabelArabic() {
        return labelArabic;
    }

    @JsonProperty("suprssion")
    public Boolean getDeleted() {
        return deleted;
    }

    public boolean isArticleFlag() {
        return articleFlag;
    }

    public boolean isOtherFlag() {
        return otherFlag;
    }

    public boolean isClientFlag() {
        return clientFlag;
    }

    public boolean isInvoiceFlag() {
        return invoiceFlag;
    }


    public boolean isClientDestination() {
        return clientDestination;
    }

    public boolean isCommercialDestination() {
        return commercialDestination;
    }

    public boolean isConsumerDestination() {
        return consumerDestination;
    }
}
