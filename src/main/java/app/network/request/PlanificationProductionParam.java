/*
 * Carries one production planning record between the app's PlanificationProduction model and JSON.
 * The model constructor copies every planning field from the model. Jackson writes the object out
 * using the @JsonProperty names and the read-only getters. To read JSON, Jackson uses the
 * no-argument constructor and then sets the annotated private fields directly, since the class has
 * no setters. Each instance keeps its own state and shares nothing.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.PlanificationProduction;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Unknown JSON keys are skipped instead of failing the read. Null reference fields are left out
 * when writing. Primitive fields such as id or etatPlanification are always written, as 0 when
 * never set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PlanificationProductionParam {

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("id")
    private long id;

    @JsonProperty("dateDebut")
    private long dateDebut;

    @JsonProperty("dateFin")
    private long dateFin;

    /**
     * The three daily usage values start at zero, so an instance Jackson builds from JSON without
     * these keys holds 0 rather than null. The model constructor overwrites them with the model's
     * values.
     */
    @JsonProperty("usageJournalier")
    private BigDecimal usageJournalier = new BigDecimal(0);

    @JsonProperty("usageJournalierMale")
    private BigDecimal usageJournalierMale = new BigDecimal(0);

    @JsonProperty("usageJournalierFemelle")
    private BigDecimal usageJournalierFemelle = new BigDecimal(0);

    @JsonProperty("etatPlanification")
    private int etatPlanification;

    @JsonProperty("idCategorie")
    private long idCategorie;

    @JsonProperty("codeCategorie")
    private String codeCategorie;

    @JsonProperty("libelleCategorie")
    private String libelleCategorie;

    @JsonProperty("idCycleProduction")
    private long idCycleProduction;

    /**
     * Unlike the usage fields, these weights have no default. They stay null when absent from the
     * input and are then omitted from the written JSON.
     */
    @JsonProperty("poidsIdeal")
    private BigDecimal poidsIdeal;

    @JsonProperty("poidsConstate")
    private BigDecimal poidsConstate;

    @JsonProperty("extensionJour")
    private int extensionJour;

    @JsonProperty("usageJournalierMoyen")
    private BigDecimal usageJournalierMoyen;

    @JsonProperty("nbJourPlanification")
    private int nbJourPlanification;

    @JsonProperty("idEntreprise")
    private long idEntreprise;

    /**
     * Copies each field from the model one to one, with no conversion or validation. The model
     * must not be null, because its getters are called straight away. A null BigDecimal returned
     * by the model replaces the zero default and is then omitted from the written JSON.
     */
    public PlanificationProductionParam(PlanificationProduction planificationProduction) {
        this.id = planificationProduction.getId();
        this.dateDebut = planificationProduction.getDateDebut();
        this.dateFin = planificationProduction.getDateFin();
        this.usageJournalier = planificationProduction.getUsageJournalier();
        this.usageJournalierMale = planificationProduction.getUsageJournalierMale();
        this.usageJournalierFemelle = planificationProduction.getUsageJournalierFemelle();
        this.etatPlanification = planificationProduction.getEtatPlanification();
        this.idCategorie = planificationProduction.getIdCategorie();
        this.codeCategorie = planificationProduction.getCodeCategorie();
        this.libelleCategorie = planificationProduction.getLibelleCategorie();
        this.idCycleProduction = planificationProduction.getIdCycleProduction();
        this.poidsIdeal = planificationProduction.getPoidsIdeal();
        this.poidsConstate = planificationProduction.getPoidsConstate();
        this.extensionJour = planificationProduction.getExtensionJour();
        this.usageJournalierMoyen = planificationProduction.getUsageJournalierMoyen();
        this.nbJourPlanification = planificationProduction.getNbJourPlanification();
        this.idEntreprise = planificationProduction.getIdEntreprise();
    }

    /**
     * Jackson needs this to create the object before filling its fields from JSON.
     */
    public PlanificationProductionParam() {
    }

    public String getCodeCategorie() {
        return codeCategorie;
    }

    public long getDateDebut() {
        return dateDebut;
    }

    public long getDateFin() {
        return dateFin;
    }

    public int getEtatPlanification() {
        return etatPlanification;
    }

    public int getExtensionJour() {
        return extensionJour;
    }

    public long getId() {
        return id;
    }

    public long getIdCategorie() {
        return idCategorie;
    }

    public long getIdCycleProduction() {
        return idCycleProduction;
    }

    public long getIdEntreprise() {
        return idEntreprise;
    }

    public String getLibelleCategorie() {
        return libelleCategorie;
    }

    public int getNbJourPlanification() {
        return nbJourPlanification;
    }

    public BigDecimal getPoidsConstate() {
        return poidsConstate;
    }

    public BigDecimal getPoidsIdeal() {
        return poidsIdeal;
    }

    public BigDecimal getUsageJournalier() {
        return usageJournalier;
    }

    public BigDecimal getUsageJournalierFemelle() {
        return usageJournalierFemelle;
    }

    public BigDecimal getUsageJournalierMale() {
        return usageJournalierMale;
    }

    public BigDecimal getUsageJournalierMoyen() {
        return usageJournalierMoyen;
    }

    /**
     * Builds a multi-line text with one field per line for logs. idEntreprise is not included, so
     * two instances that differ only in enterprise print the same.
     */
    @Override
    public String toString() {
        return "\nPlanificationProductionParam{" +
                "\nid=" + id +
                "\n, dateDebut=" + dateDebut +
                "\n, dateFin=" + dateFin +
                "\n, usageJournalier=" + usageJournalier +
                "\n, usageJournalierMale=" + usageJournalierMale +
                "\n, usageJournalierFemelle=" + usageJournalierFemelle +
                "\n, etatPlanification=" + etatPlanification +
                "\n, idCategorie=" + idCategorie +
                "\n, codeCategorie='" + codeCategorie + '\'' +
                "\n, libelleCategorie='" + libelleCategorie + '\'' +
                "\n, idCycleProduction=" + idCycleProduction +
                "\n, poidsIdeal=" + poidsIdeal +
                "\n, poidsConstate=" + poidsConstate +
                "\n, extensionJour=" + extensionJour +
                "\n, usageJournalierMoyen=" + usageJournalierMoyen +
                "\n, nbJourPlanification=" + nbJourPlanification +
                "\n}";
    }
}
