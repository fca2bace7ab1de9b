/*
 * Carries one consumable stock entry of a silo, with its article, quantity, capacity and category,
 * as used in SiloParam's listStockConsommableWS. The StockConsommableSilo constructor copies each
 * field. The no-argument constructor lets Jackson fill the annotated fields from JSON.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;

import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StockConsommableWs {

    /**
     * The JSON "id" is held as a String named stockId and returned by getStockId, unlike the
     * numeric ids of the other request classes.
     */
    @JsonProperty("id")
    private String stockId;

    /**
     * The ids are boxed, so absent values stay null and are omitted on write.
     */
    @JsonProperty("idArticle")
    private Long idArticle;

    @JsonProperty("codeArticle")
    private String codeArticle;

    @JsonProperty("libelleArticle")
    private String libelleArticle;

    @JsonProperty("quantiteStock")
    private java.math.BigDecimal quantiteStock;

    @JsonProperty("capacite")
    private java.math.BigDecimal capacite;

    @JsonProperty("idCategorie")
    private Long idCategorie;

    @JsonProperty("codeCategorie")
    private String codeCategorie;

    @JsonProperty("libelleCategorie")
    private String libelleCategorie;

    /**
     * The JSON key is "supression" while the field is supprime. As a primitive, it is always
     * written, as false when unset.
     */
    @JsonProperty("supression")
    private boolean supprime;

    public StockConsommableWs() {
    }

    public BigDecimal getCapacite() {
        return capacite;
    }

    public String getCodeArticle() {
        return codeArticle;
    }

    public String getCodeCategorie() {
        return codeCategorie;
    }

    public String getStockId() {
        return stockId;
    }

    public Long getIdArticle() {
        return idArticle;
    }

    public Long getIdCategorie() {
        return idCategorie;
    }

    public String getLibelleArticle() {
        return libelleArticle;
    }

    public String getLibelleCategorie() {
        return libelleCategorie;
    }

    public BigDecimal getQuantiteStock() {
        return quantiteStock;
    }

    public boolean isSupprime() {
        return supprime;
    }

    /**
     * Prints one field per line, with the deletion flag shown under the isSupprimer label.
     */
    @Override
    public String toString() {
        return "StockConsommableWS{" +
                "\nid='" + stockId +
                "\n, idArticle=" + idArticle +
                "\n, codeArticle='" + codeArticle +
                "\n, libelleArticle='" + libelleArticle +
                "\n, quantiteStock=" + quantiteStock +
                "\n, capacite=" + capacite +
                "\n, idCategorie=" + idCategorie +
                "\n, codeCategorie='" + codeCategorie +
                "\n, libelleCategorie='" + libelleCategorie +
                "\n, isSupprimer=" + supprime +
                "\n}";
    }

    /**
     * SiloParam's Silo constructor calls this once per stock entry. The argument must be non-null,
     * and the model's isSupprimer value feeds the supprime flag.
     */
    public StockConsommableWs(StockConsommableSilo stockConsommableSilo) {
        stockId = stockConsommableSilo.getId();
        idArticle = stockConsommableSilo.getIdArticle();
        codeArticle = stockConsommableSilo.getCodeArticle();
        libelleArticle = stockConsommableSilo.getLibelleArticle();
        quantiteStock = stockConsommableSilo.getQuantiteStock();
        capacite = stockConsommableSilo.getCapacite();
        idCategorie = stockConsommableSilo.getIdCategorie();
        codeCategorie = stockConsommableSilo.getCodeCategorie();
        libelleCategorie = stockConsommableSilo.getLibelleCategorie();
        supprime = stockConsommableSilo.isSupprimer();
    }
}
