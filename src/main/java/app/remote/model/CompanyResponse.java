/*
 * Holds one company record from JSON. French keys map to English fields through @JsonProperty,
 * Jackson writes the private fields directly, and callers read them through getters. Unknown keys
 * are ignored on read and null values are dropped on write. The class is Serializable with a fixed
 * serialVersionUID, so instances can also pass through Java serialization.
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
public class CompanyResponse implements Serializable {

    /**
     * Java serialization compares this id when loading. Changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -2610087209787847978L;
    @JsonProperty("adresse")
    private String address;
    @JsonProperty("adresseArb")
    private String addressArabic;
    /**
     * creationDate is a number, while startDate and endDate stay the raw strings from dateDebut
     * and dateFin.
     */
    @JsonProperty("dateCreation")
    private long creationDate;
    @JsonProperty("dateDebut")
    private String startDate;
    @JsonProperty("dateFin")
    private String endDate;
    @JsonProperty("dateSynchronisation")
    private long syncDate;
    @JsonProperty("description")
    private String description;
    @JsonProperty("descriptionArb")
    private String descriptionArabic;
    @JsonProperty("id")
    private long id;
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
     * Read from its own idEntreprise key, apart from id. Nothing here links the two values.
     */
    @JsonProperty("idEntreprise")
    private long companyId;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("adresse")
    public String getAddress() {
        return address;
    }

    @JsonProperty("adresseArb")
    public String getAddressArabic() {
        return addressArabic;
    }

    @JsonProperty("dateCreation")
    public long getCreationDate() {
        return creationDate;
    }


    @JsonProperty("dateDebut")
    public String getStartDate() {
        return startDate;
    }

    @JsonProperty("dateFin")
    public String getEndDate() {
        return endDate;
    }

    /**
     * Boxes a primitive field, so the result is never null, and an absent dateSynchronisation
     * gives 0.
     */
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

    /**
     * Boxed the same way as getSyncDate, so it is never null and returns 0 when id is absent.
     */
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

    /**
     * Boxed Boolean, so it is null when supprimer is absent, unlike isActive, which falls back to
     * false.
     */
    @JsonProperty("supprimer")
    public Boolean getDeleted() {
        return deleted;
    }

    public boolean isActive() {
        return active;
    }


}
