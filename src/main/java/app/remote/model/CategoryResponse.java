/*
 * Holds one category record read from JSON by Jackson. The JSON keys are in French and are mapped
 * onto English field names through @JsonProperty on each field. The class has no setters, so
 * Jackson writes the private fields directly, and callers read them back through the getters.
 * Unknown keys are skipped instead of failing the read, and null fields are left out when the
 * object is written back to JSON. Parent links arrive as three separate values: the direct parent,
 * the first parent and a string suite-parent id. The owning domain's id, label and code come
 * alongside them.
 */
package app.remote.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CategoryResponse {

    /**
     * Because this is a Long, an absent dateSynchro stays null and, under NON_NULL, is dropped
     * from output instead of being written as 0.
     */
    @JsonProperty("dateSynchro")
    private Long syncDate;
    @JsonProperty("id")
    private Long id;
    @JsonProperty("libelle")
    private String label;
    @JsonProperty("libelleArb")
    private String labelArabic;
    @JsonProperty("rang")
    private Long rank;
    @JsonProperty("supprimer")
    private Boolean deleted;
    @JsonProperty("selected")
    private String selected;
    @JsonProperty("unSelected")
    private String unselected;
    /**
     * This is a primitive long, so a missing idParent reads as 0, and a category without that key
     * looks the same as one whose parent id is 0.
     */
    @JsonProperty("idParent")
    private long parentId;
    @JsonProperty("photo")
    private String photo;
    @JsonProperty("activer")
    private boolean active;
    @JsonProperty("idPremierParent")
    private long firstParentId;
    @JsonProperty("libelleSuiteParent")
    private String suiteParentLabel;
    /**
     * Unlike parentId and firstParentId, the suite-parent id is kept as a String, so it is not
     * read as a number.
     */
    @JsonProperty("idSuiteParent")
    private String suiteParentId;
    @JsonProperty("libelleSuiteParentArabe")
    private String suiteParentLabelArabic;
    @JsonProperty("idDomaine")
    private Long domainId;
    @JsonProperty("libelleDomaine")
    private String domainLabel;
    @JsonProperty("codeDomaine")
    private String domainCode;
    /**
     * Starts at false, the same value a missing specialClient key would leave in a primitive
     * boolean. Being primitive, it is always written out, since NON_NULL only skips nulls.
     */
    @JsonProperty("specialClient")
    private boolean specialClient = false;
    @JsonProperty("dernierRang")
    private boolean lastRank = false;



    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getDomainCode() {
        return domainCode;
    }

    /**
     * The key matches the one on the field, so Jackson treats the getter and the field as the
     * single dateSynchro property.
     */
    @JsonProperty("dateSynchro")
    public Long getSyncDate() {
        return syncDate;
    }

    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    public Long getDomainId() {
        return domainId;
    }

    @JsonProperty("idParent")
    public long getParentId() {
        return parentId;
    }


    public long getFirstParentId() {
        return firstParentId;
    }

    public String getSuiteParentId() {
        return suiteParentId;
    }

    @JsonProperty("libelle")
    public String getLabel() {
        return label;
    }

    @JsonProperty("libelleArb")
    public String getLabelArabic() {
        return labelArabic;
    }

    public String getDomainLabel() {
        return domainLabel;
    }

    public String getSuiteParentLabel() {
        return suiteParentLabel;
    }

    public String getSuiteParentLabelArabic() {
        return suiteParentLabelArabic;
    }

    @JsonProperty("photo")
    public String getPhoto() {
        return photo;
    }

    @JsonProperty("rang")
    public Long getRank() {
        return rank;
    }

    public String getSelected() {
        return selected;
    }

    @JsonProperty("supprimer")
    public Boolean getDeleted() {
        return deleted;
    }

    public String getUnselected() {
        return unselected;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLastRank() {
        return lastRank;
    }

    @JsonProperty("specialClient")
    public boolean isSpecialClient() {
        return specialClient;
    }

    /**
     * Builds a multi-line dump with one value per line, each labelled with its JSON key rather
     * than its Java field name. firstParentId is not included.
     */
    @Override
    public String toString() {
        return "\nCategorieResponse{" +
                "\ndateSynchro=" + syncDate +
                "\n, id=" + id +
                "\n, libelle='" + label + '\'' +
                "\n, libelleArb='" + labelArabic + '\'' +
                "\n, photo='" + photo + '\'' +
                "\n, rang=" + rank +
                "\n, supprimer=" + deleted +
                "\n, selected='" + selected + '\'' +
                "\n, unSelected='" + unselected + '\'' +
                "\n, specialClient=" + specialClient +
                "\n, idParent=" + parentId +
                "\n, dernierRang=" + lastRank +
                "\n, active=" + active +
                "\n, idSuiteParent=" + suiteParentId +
                "\n, idSuiteParent=" + suiteParentId +
                "\n, libelleSuiteParent=" + suiteParentLabel +
                "\n, libelleSuiteParentArabe=" + suiteParentLabelArabic +
                "\n, idDomaine=" + domainId +
                "\n, libelleDomaine=" + domainLabel +
                "\n, codeDomaine=" + domainCode +
                "\n}";
    }

}
