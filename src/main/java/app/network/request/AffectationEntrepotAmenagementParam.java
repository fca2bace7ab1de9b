/*
 * Holds one AffectationEntrepotAmenagement record in the shape of a JSON request body, with each
 * field's wire key fixed by @JsonProperty so the Java names can differ from the keys. The copy
 * constructor takes a snapshot of the model's values, and the no-arg constructor lets Jackson fill
 * an instance from incoming JSON.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.AffectationEntrepotAmenagement;

import java.io.Serializable;

/**
 * Unknown keys in incoming JSON are skipped instead of failing the read. Null references are left
 * out of the output, but the primitive suppressed and entrepotId fields are always written, as
 * false or 0 when unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AffectationEntrepotAmenagementParam implements Serializable {
    @JsonProperty("id")
    private String affectationId;

    @JsonProperty("idAmenagement")
    private Long amenagementId;

    /**
     * The wire key is spelled "supression" with one p; renaming it changes the JSON contract.
     */
    @JsonProperty("supression")
    private boolean suppressed;

    /**
     * Kept as a boxed Long, so a missing sync date leaves the dateSynch key out of the JSON
     * instead of sending 0.
     */
    @JsonProperty("dateSynch")
    private Long dateSynch;

    @JsonProperty("idEntrepot")
    private long entrepotId;

    public AffectationEntrepotAmenagementParam() {
    }

    public Long getDateSynch() {
        return dateSynch;
    }

    public String getAffectationId() {
        return affectationId;
    }

    public Long getAmenagementId() {
        return amenagementId;
    }

    public long getEntrepotId() {
        return entrepotId;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    @Override
    public String toString() {
        return "AffectationEntrepotAmenagementParam{" +
                "\nid=" + affectationId +
                "\n, idAmenagement=" + amenagementId +
                "\n, supression=" + suppressed +
                "\n, dateSynch=" + dateSynch +
                "\n, idEntrepot=" + entrepotId +
                "\n}";
    }

    public AffectationEntrepotAmenagementParam(AffectationEntrepotAmenagement affectationEntrepotAmenagement) {
        this.affectationId = affectationEntrepotAmenagement.getId();
        this.amenagementId = affectationEntrepotAmenagement.getIdAmenagement();
        this.suppressed = affectationEntrepotAmenagement.isSupression();
        this.dateSynch = affectationEntrepotAmenagement.getDateSynch();
        this.entrepotId = affectationEntrepotAmenagement.getIdEntrepot();

    }
}
