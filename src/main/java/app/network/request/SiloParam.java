/*
 * Carries one silo between the Silo model and JSON, with its capacity, current stock, consumable
 * stock entries and warehouse assignments. The Silo constructor copies the scalar fields and
 * converts each StockConsommableSilo into a StockConsommableWs. It takes the assignment list from
 * the model as it is. The no-argument constructor lets Jackson fill the annotated fields from
 * JSON. Getters expose the values read-only.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;

import java.math.BigDecimal;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SiloParam {

    @JsonProperty("id")
    private long id;

    @JsonProperty("libelle")
    private java.lang.String libelle;

    @JsonProperty("description")
    private java.lang.String description;

    /**
     * Has no getter, but Jackson still reads and writes it through its field annotation.
     */
    @JsonProperty("idPrioriteEntrepot")
    private long idPrioriteEntrepot;

    @JsonProperty("idAmenagement")
    private long idAmenagement;

    @JsonProperty("supprimer")
    private boolean supprimer;

    @JsonProperty("dateSynch")
    private long dateSynch;

    @JsonProperty("dateCreation")
    private long dateCreation;

    @JsonProperty("idClient")
    private long idClient;

    /**
     * The two totals are BigDecimal references and are omitted from the JSON when null. The
     * primitive ids and dates are always written.
     */
    @JsonProperty("capaciteTotal")
    private java.math.BigDecimal capaciteTotal;

    @JsonProperty("stockTotal")
    private java.math.BigDecimal stockTotal;

    /**
     * Both lists start empty, so an instance read from JSON without these keys holds empty lists
     * rather than null. Their JSON keys differ from the field names.
     */
    @JsonProperty("listStockConsommableWS")
    private ArrayList<StockConsommableWs> stockConsommables = new ArrayList<>();

    @JsonProperty("listAffectationEntrepotAmenagementWSs")
    private ArrayList<AffectationEntrepotAmenagementParam> affectationsEntrepot = new ArrayList<>();


    @JsonProperty("idEmplacement")
    private long idEmplacement;

    @JsonProperty("idEntreprise")
    private long idEntreprise;

    public SiloParam() {
    }

    public BigDecimal getCapaciteTotal() {
        return capaciteTotal;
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

    public long getId() {
        return id;
    }

    public long getIdAmenagement() {
        return idAmenagement;
    }

    public long getIdClient() {
        return idClient;
    }

    public long getIdEmplacement() {
        return idEmplacement;
    }

    public long getIdEntreprise() {
        return idEntreprise;
    }

    public String getLibelle() {
        return libelle;
    }

    public ArrayList<AffectationEntrepotAmenagementParam> getAffectationsEntrepot() {
        return affectationsEntrepot;
    }

    public ArrayList<StockConsommableWs> getStockConsommables() {
        return stockConsommables;
    }

    public BigDecimal getStockTotal() {
        return stockTotal;
    }

    public boolean isSupprimer() {
        return supprimer;
    }

    /**
     * Prints one field per line, including both lists through their elements' own toString.
     */
    @Override
    public String toString() {
        return "SiloParam{" +
                "\nid=" + id +
                "\n, libelle='" + libelle  +
                "\n, description='" + description  +
                "\n, idPrioriteEntrepot=" + idPrioriteEntrepot +
                "\n, idAmenagement=" + idAmenagement +
                "\n, supprimer=" + supprimer +
                "\n, dateSynch=" + dateSynch +
                "\n, dateCreation=" + dateCreation +
                "\n, idClient=" + idClient +
                "\n, capaciteTotal=" + capaciteTotal +
                "\n, stockTotal=" + stockTotal +
                "\n, listStockConsommableWS=" + stockConsommables +
                "\n, listAffectationEntrepotAmenagementWSs=" + affectationsEntrepot +
                "\n, idEmplacement=" + idEmplacement +
                "\n, idEntreprise=" + idEntreprise +
                "\n}";
    }

    /**
     * The silo must be non-null, and getStockConsommableSilos must return a non-null collection,
     * since the for-each loop would otherwise throw. Stock entries are appended one by one to the
     * initial empty list in the model's iteration order. For example, a silo with two
     * StockConsommableSilo entries yields two StockConsommableWs in the same order.
     */
    public SiloParam(Silo silo) {
        id = silo.getId();
        libelle = silo.getLibelle();
        description = silo.getDescription();
        idPrioriteEntrepot = silo.getIdPrioriteEntrepot();
        idAmenagement = silo.getIdAmenagement();
        supprimer = silo.isSupprimer();
        dateSynch = silo.getDateSynch();
        dateCreation = silo.getDateCreation();
        idClient = silo.getIdClient();
        capaciteTotal = silo.getCapacite();
        stockTotal = silo.getQuantiteStock();
        for (StockConsommableSilo stockConsommableSilo : silo.getStockConsommableSilos()) {
            stockConsommables.add(new StockConsommableWs(stockConsommableSilo));
        }
        // The assignment list replaces the initial empty list with whatever reference the model
        // returns. If the model returns null, the field becomes null and is then left out of the
        // JSON.
        affectationsEntrepot = silo.getListAffectationEntrepotAmenagementWSs();
        idEmplacement = silo.getIdEmplacement();
        idEntreprise = silo.getIdEntreprise();
    }
}
