/*
 * Holds a minimal labelled entry read from JSON: an id, a label with its Arabic form, and a
 * deletion flag. Every value is boxed, so any key missing from the JSON stays null and is then
 * dropped when the object is written back.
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
public class LabelResponse  implements Serializable {

    private static final long serialVersionUID = 1300500121937092994L;
    @JsonProperty("id")
    private Long id;
    @JsonProperty("libelle")
    private String label;
    @JsonProperty("libelleArb")
    private String labelArabic;

    /**
     * Read from suprssion, the same key that ComplaintTypeResponse uses for its deleted flag.
     */
    @JsonProperty("suprssion")
    private Boolean deleted;


    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("id")
    public Long getId() {
        return id;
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



}
