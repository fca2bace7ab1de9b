/*
 * Holds one section record from JSON, using the same keys as CompanyResponse minus the address and
 * date-range ones. Jackson fills the private fields through their @JsonProperty keys, and callers
 * read them through getters. Unknown keys are ignored on read, and nulls are left out on write.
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
public class SectionResponse implements Serializable {

    /**
     * Java serialization checks this id when loading, so changing it breaks reading instances
     * serialized under the old value.
     */
    private static final long serialVersionUID = 4468277821710017616L;
    @JsonProperty("dateCreation")
    private long creationDate;
    /**
     * Unlike in CompanyResponse, syncDate and id are boxed here. They can therefore be null when
     * absent instead of 0, while creationDate stays a primitive long.
     */
    @JsonProperty("dateSynchronisation")
    private Long syncDate;
    @JsonProperty("description")
    private String description;
    @JsonProperty("descriptionArb")
    private String descriptionArabic;
    @JsonProperty("id")
    private Long id;
    @JsonProperty("libelle")
    private String label;
    @JsonProperty("libelleArb")
    private String labelArabic;

    @JsonProperty("photo")
    private String photo;
    @JsonProperty("supprimer")
    private Boolean deleted;
    @JsonProperty("active")
    private boolean active;

    /**
     * Primitive, so a section without the idEntreprise key reports company 0.
     */
    @JsonProperty("idEntreprise")
    private long companyId;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("dateCreation")
    public long getCreationDate() {
        return creationDate;
    }

    @JsonProperty("dateSynchronisation")
    public Long getSyncDate() {
        return syncDate;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("descriptionArb")
    public String getDescriptionArabic() {
        return descriptionArabic;
    }

    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    public long getCompanyId(){
        return companyId;
    }

    @JsonProperty("libelle")
    public String getLabel() {
        return label;
    }

    @JsonProperty("libelleArb")
    public String getLabelArabic() {
        return labelArabic;
    }

    @JsonProperty("photo")
    public String getPhoto() {
        return photo;
    }

    @JsonProperty("supprimer")
    public Boolean getDeleted() {
        return deleted;
    }

    /**
     * active reads false when its key is missing, whereas getDeleted returns null in that case.
     */
    public boolean isActive() {
        return active;
    }

}
