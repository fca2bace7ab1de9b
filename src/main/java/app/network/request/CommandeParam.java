/*
 * Converts a Commande and its order lines into a JSON request body, turning each LigneCommande
 * into a LigneCommandeParam nested under detailCommandes. The copy constructor logs the model,
 * copies the scalar fields, appends one line object per model line in model order, then logs the
 * result; its toString prints every nested line as well. Jackson reads incoming JSON through the
 * no-arg constructor and the annotated fields, skipping unknown keys and omitting nulls on output.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.Commande;
import com.fenmevel.smartorder.data.models.LigneCommande;
import com.fenmevel.smartorder.utils.AppLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CommandeParam {
    @JsonProperty("codeClient")
    private String codeClient;
    /**
     * Starts as an empty list so the copy constructor can append to it. An order with no lines is
     * therefore sent as an empty array rather than omitted, because NON_NULL does not drop empty
     * collections.
     */
    @JsonProperty("detailCommandes")
    private ArrayList<LigneCommandeParam> detailCommandes = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> extraProperties = new HashMap<>();
    /**
     * Held as a BigDecimal although the model exposes its id as a String, so the constructor has
     * to parse it.
     */
    @JsonProperty("id")
    private BigDecimal commandeId;
    @JsonProperty("dateCommande")
    private String dateCommande;
    /**
     * Several keys use an underscore form (id_Client, id_EtatCommande, id_PointDeVente) while
     * others use the idX form; each key has to be kept exactly as written.
     */
    @JsonProperty("id_Client")
    private long clientId;
    @JsonProperty("libelleClient")
    private String libelleClient;
    @JsonProperty("id_EtatCommande")
    private long etatCommandeId;
    @JsonProperty("numero")
    private String numero;
    @JsonProperty("dateSynch")
    private long dateSynch;
    @JsonProperty("id_PointDeVente")
    private long pointDeVenteId;
    @JsonProperty("idCommercial")
    private long commercialId;
    @JsonProperty("libelleCommercial")
    private String libelleCommercial;
    @JsonProperty("montantTTC")
    private BigDecimal montantTtc;
    @JsonProperty("montantHT")
    private BigDecimal montantHt;
    @JsonProperty("suppCmd")
    private boolean deleted;
    @JsonProperty("idCommandeReel")
    private long commandeReelId;
    /**
     * Boxed so that a missing domain leaves idDomaine out of the JSON, whereas the primitive ids
     * are sent as 0.
     */
    @JsonProperty("idDomaine")
    private Long domaineId;
    @JsonProperty("idEntreprise")
    private long entrepriseId;
    @JsonProperty("codeDomaine")
    private String codeDomaine;
    @JsonProperty("libelleDomaine")
    private String libelleDomaine;

    public CommandeParam() {
    }

    public String getCodeDomaine() {
        return codeDomaine;
    }

    public String getDateCommande() {
        return dateCommande;
    }

    public long getDateSynch() {
        return dateSynch;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes what gets
     * serialized.
     */
    public ArrayList<LigneCommandeParam> getDetailCommandes() {
        return detailCommandes;
    }

    public BigDecimal getCommandeId() {
        return commandeId;
    }

    public long getCommandeReelId() {
        return commandeReelId;
    }

    public long getCommercialId() {
        return commercialId;
    }

    public Long getDomaineId() {
        return domaineId;
    }

    public long getEntrepriseId() {
        return entrepriseId;
    }

    public long getClientId() {
        return clientId;
    }

    public long getEtatCommandeId() {
        return etatCommandeId;
    }

    public long getPointDeVenteId() {
        return pointDeVenteId;
    }

    public String getLibelleClient() {
        return libelleClient;
    }

    public String getLibelleCommercial() {
        return libelleCommercial;
    }

    public String getLibelleDomaine() {
        return libelleDomaine;
    }

    public BigDecimal getMontantHt() {
        return montantHt;
    }

    public BigDecimal getMontantTtc() {
        return montantTtc;
    }

    public String getNumero() {
        return numero;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Prints on a single line, except for the nested lines, which each span many lines through
     * LigneCommandeParam.toString.
     */
    @Override
    public String toString() {
        return "CommandeParam{" +
                "id='" + commandeId + '\'' +
                ", dateCommande=" + dateCommande +
                ", id_Client=" + clientId +
                ", codeClient='" + codeClient + '\'' +
                ", libelleClient='" + libelleClient + '\'' +
                ", id_EtatCommande=" + etatCommandeId +
                ", suppCmd=" + deleted +
                ", dateSynch=" + dateSynch +
                ", numero=" + numero +
                ", montantHT=" + montantHt +
                ", montantTTC=" + montantTtc +
                ", id_PointDeVente=" + pointDeVenteId +
                ", idCommercial=" + commercialId +
                ", idEntreprise=" + entrepriseId +
                ", idDomaine=" + domaineId +
                ", idCommandeReel=" + commandeReelId +
                ", libelleCommercial=" + libelleCommercial +
                ", detailCommandes=" + detailCommandes +
                ", codeDomaine=" + codeDomaine +
                ", libelleDomaine=" + libelleDomaine +
                '}';
    }

    /**
     * Builds the outgoing payload from a stored order.
     */
    public CommandeParam(Commande commande) {
        AppLogger.logInfo("new_CommandeParam_de_commande = ", commande);
        // new BigDecimal parses the model's String id. A non-numeric id throws
        // NumberFormatException and a null id throws NullPointerException, so construction fails
        // before any line is converted. For example, "1024" becomes 1024.
        this.commandeId = new BigDecimal(commande.getId());
        this.dateCommande = commande.getDateCommande();
        this.clientId = commande.getIdClient();
        this.libelleClient = commande.getLibelleClient();
        this.etatCommandeId = commande.getIdEtatCommande();
        this.numero = commande.getNumero();
        this.dateSynch = commande.getDateSynchro();
        this.pointDeVenteId = commande.getIdPointDeVente();
        this.commercialId = commande.getIdCommercial();
        this.libelleCommercial = commande.getLibelleCommercial();
        this.montantTtc = commande.getMontantTTC();
        this.montantHt = commande.getMontantHT();
        this.deleted = commande.getSuppCmd();
        this.commandeReelId = commande.getIdCommandeReel();
        this.domaineId = commande.getIdDomaine();
        this.entrepriseId = commande.getIdEntreprise();
        this.deleted = commande.getSuppCmd();
        this.codeDomaine = commande.getCodeDomaine();
        this.libelleDomaine = commande.getLibelleDomaine();

        // Each model line becomes one nested object, kept in the same order; a null line list
        // would throw NullPointerException here.
        for (LigneCommande ligneCommande : commande.getListLignesCommandes()) {
            detailCommandes.add(new LigneCommandeParam(ligneCommande));
        }

        // Logged after the lines are added, so the log shows the full nested payload.
        AppLogger.logInfo("new_CommandeParam_created = ", this);
    }
}
