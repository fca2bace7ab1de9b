/*
 * Converts a CycleProduction into a JSON request body that carries the cycle's counts, dates and
 * flags. It also carries two nested lists: PlanificationProductionParam objects built from the
 * model's planifications, and PreCommandePrevisionelleParam objects built from its
 * PreCommandePrevisionelle entries. The copy constructor fills the scalar fields first, then
 * appends one nested object per model entry in model order. Jackson builds instances from incoming
 * JSON through the no-arg constructor and the annotated fields, skipping unknown keys; null
 * references are omitted on output, while primitives are always written.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.data.models.PlanificationProduction;
import com.fenmevel.smartorder.data.models.PreCommandePrevisionelle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CycleParam {
    /**
     * Both nested lists start empty so the constructor can append to them; empty ones still
     * serialize as [] under their WS-suffixed keys.
     */
    @JsonProperty("listPlanificationProductionWS")
    ArrayList<PlanificationProductionParam> planificationsProduction = new ArrayList<>();
    @JsonProperty("listPreCommandePrevisionelleWS")
    private ArrayList<PreCommandePrevisionelleParam> preCommandesPrevisionnelles = new ArrayList<>();
    /**
     * The copy constructor does not set this field, so payloads built from a model send poidsTotal
     * as 0. Only an instance read from JSON carries a value from the poidsTotal key, and no getter
     * exposes it.
     */
    @JsonProperty("poidsTotal")
    private BigDecimal poidsTotal = new BigDecimal(0);
    @JsonIgnore
    private Map<String, Object> extraProperties = new HashMap<>();
    @JsonProperty("id")
    private long cycleId;
    @JsonProperty("libelle")
    private String libelle;
    /**
     * nombreUsager, nombreUsagerMale and nombreUsagerFemelle are copied independently; nothing
     * here checks that the male and female counts add up to the total.
     */
    @JsonProperty("nombreUsager")
    private long nombreUsager;
    @JsonProperty("nombreUsagerMale")
    private long nombreUsagerMale;
    @JsonProperty("nombreUsagerFemelle")
    private long nombreUsagerFemelle;
    @JsonProperty("mixte")
    private boolean mixte;
    /**
     * The wire key is "isPourcentage" while the Java field is enPourcentage; this flag travels
     * together with pourcentageValue below.
     */
    @JsonProperty("isPourcentage")
    private boolean enPourcentage;
    @JsonProperty("finCycle")
    private boolean finCycle;
    /**
     * Dates are primitive longs, so an unset date goes out as 0 rather than being omitted.
     */
    @JsonProperty("dateDebut")
    private long dateDebut;
    @JsonProperty("dateFin")
    private long dateFin;
    @JsonProperty("idTypeUsage")
    private long typeUsageId;
    @JsonProperty("libelleTypeUsage")
    private String libelleTypeUsage;
    @JsonProperty("idClient")
    private long clientId;
    @JsonProperty("idAmenagement")
    private long amenagementId;
    @JsonProperty("libelleAmenagement")
    private String libelleAmenagement;
    @JsonProperty("dateCreation")
    private long dateCreation;
    /**
     * A boxed decimal: when the model has no percentage, the pourcentage key is dropped.
     */
    @JsonProperty("pourcentage")
    private BigDecimal pourcentageValue;
    @JsonProperty("dateSynch")
    private long dateSynch;
    @JsonProperty("supprimer")
    private boolean deleted;
    /**
     * Mortality and exit counts are copied as they are; nbSortie is not recomputed from
     * nbSortieMale and nbSortieFemelle.
     */
    @JsonProperty("nbMortalite")
    private long nbMortalite;
    @JsonProperty("nbSortie")
    private long nbSortie;
    @JsonProperty("nbSortieMale")
    private long nbSortieMale;
    @JsonProperty("nbSortieFemelle")
    private long nbSortieFemelle;
    /**
     * The only nullable id: a null domain omits idDomaine, while the other ids go out as 0 when
     * unset.
     */
    @JsonProperty("idDomaine")
    private Long domaineId;
    @JsonProperty("idEntreprise")
    private long entrepriseId;


    /**
     * Copies every scalar field from the model, then converts the two child collections.
     */
    public CycleParam(CycleProduction cycleProduction) {
        this.cycleId = cycleProduction.getId();
        this.libelle = cycleProduction.getLibelle();
        this.nombreUsager = cycleProduction.getNombreUsager();
        this.nombreUsagerMale = cycleProduction.getNombreUsagerMale();
        this.nombreUsagerFemelle = cycleProduction.getNombreUsagerFemelle();
        this.mixte = cycleProduction.isMixte();
        this.enPourcentage = cycleProduction.isPourcentage();
        this.finCycle = cycleProduction.isFinCycle();
        this.dateDebut = cycleProduction.getDateDebut();
        this.dateFin = cycleProduction.getDateFin();
        this.typeUsageId = cycleProduction.getIdTypeUsage();
        this.libelleTypeUsage = cycleProduction.getLibelleTypeUsage();
        this.clientId = cycleProduction.getIdClient();
        this.amenagementId = cycleProduction.getIdAmenagement();
        this.libelleAmenagement = cycleProduction.getLibelleAmenagement();
        // dateCreation and dateSynch are copied as raw longs with no conversion, so they keep
        // whatever unit the model uses.
        this.dateCreation = cycleProduction.getDateCreation();
        this.pourcentageValue = cycleProduction.getPourcentage();
        this.dateSynch = cycleProduction.getDateSynch();
        this.deleted = cycleProduction.isSupprimer();
        this.nbMortalite = cycleProduction.getNbMortalite();
        this.nbSortie = cycleProduction.getNbSortie();
        this.nbSortieFemelle = cycleProduction.getNbSortieFemelle();
        this.nbSortieMale = cycleProduction.getNbSortieMale();
        this.domaineId = cycleProduction.getIdDomaine();
        this.entrepriseId = cycleProduction.getIdEntreprise();

        // One PlanificationProductionParam per model entry, kept in model order; a null collection
        // from the model throws NullPointerException here.
        for (PlanificationProduction planificationProduction : cycleProduction.getPlanificationsProductions()) {
            planificationsProduction.add(new PlanificationProductionParam(planificationProduction));
        }
        // Runs after the planifications and applies the same one-to-one conversion to the
        // PreCommandePrevisionelle entries.
        for (PreCommandePrevisionelle preCommandePrevisionelle : cycleProduction.getPreCommandePrevisionelles()) {
            preCommandesPrevisionnelles.add(new PreCommandePrevisionelleParam(preCommandePrevisionelle));
        }
    }

    public boolean isDeleted() {
        return deleted;
    }

    public long getDateCreation() {
        return dateCreation;
    }

    public long getDateDebut() {
        return dateDebut;
    }

    public long getDateFin() {
        return dateFin;
    }

    public long getDateSynch() {
        return dateSynch;
    }

    public long getCycleId() {
        return cycleId;
    }

    public long getAmenagementId() {
        return amenagementId;
    }

    public long getClientId() {
        return clientId;
    }

    public Long getDomaineId() {
        return domaineId;
    }

    public long getEntrepriseId() {
        return entrepriseId;
    }

    public long getTypeUsageId() {
        return typeUsageId;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getLibelleAmenagement() {
        return libelleAmenagement;
    }

    public String getLibelleTypeUsage() {
        return libelleTypeUsage;
    }

    /**
     * Returns the live list, so callers can change what will be serialized.
     */
    public ArrayList<PreCommandePrevisionelleParam> getPreCommandesPrevisionnelles() {
        return preCommandesPrevisionnelles;
    }

    public long getNbMortalite() {
        return nbMortalite;
    }

    public long getNbSortie() {
        return nbSortie;
    }

    public long getNbSortieFemelle() {
        return nbSortieFemelle;
    }

    public long getNbSortieMale() {
        return nbSortieMale;
    }

    public long getNombreUsager() {
        return nombreUsager;
    }

    public long getNombreUsagerFemelle() {
        return nombreUsagerFemelle;
    }

    /**
     * Multi-line log dump that, unlike the getters, also shows poidsTotal; the nested lists print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "CycleParam{" +
                "id='" + cycleId + '\'' +
                "\n, libelle='" + libelle + '\'' +
                "\n, nombreUsager=" + nombreUsager +
                "\n, nombreUsagerMale=" + nombreUsagerMale +
                "\n, nombreUsagerFemelle=" + nombreUsagerFemelle +
                "\n, mixte=" + mixte +
                "\n, isEnPourcentage=" + enPourcentage +
                "\n, finCycle=" + finCycle +
                "\n, dateDebut=" + dateDebut +
                "\n, dateFin=" + dateFin +
                "\n, idTypeUsage=" + typeUsageId +
                "\n, libelleTypeUsage='" + libelleTypeUsage + '\'' +
                "\n, idClient=" + clientId +
                "\n, idAmenagement='" + amenagementId + '\'' +
                "\n, libelleAmenagement='" + libelleAmenagement + '\'' +
                "\n, dateCreation=" + dateCreation +
                "\n, pourcentage=" + pourcentageValue +
                "\n, dateSynch=" + dateSynch +
                "\n, poidsTotal=" + poidsTotal +
                "\n, nbMortalite=" + nbMortalite +
                "\n, nbSortie=" + nbSortie +
                "\n, nbSortieMale=" + nbSortieMale +
                "\n, nbSortieFemelle=" + nbSortieFemelle +
                "\n, supprimer=" + deleted +
                "\n, idDomaine=" + domaineId +
                "\n, idEntreprise=" + entrepriseId +
                "\n, planificationsProductions=" + planificationsProduction +
                "\n, listPreCommandePrevisionelleWS=" + preCommandesPrevisionnelles +
                '\n' +
                '}';
    }

    public long getNombreUsagerMale() {
        return nombreUsagerMale;
    }

    /**
     * Also returns the live list, not a copy.
     */
    public ArrayList<PlanificationProductionParam> getPlanificationsProduction() {
        return planificationsProduction;
    }

    public BigDecimal getPourcentageValue() {
        return pourcentageValue;
    }

    public boolean isEnPourcentage() {
        return enPourcentage;
    }

    public boolean isFinCycle() {
        return finCycle;
    }

    public boolean isMixte() {
        return mixte;
    }


    /**
     * Needed by Jackson to create the instance when reading JSON.
     */
    public CycleParam() {
    }

}
