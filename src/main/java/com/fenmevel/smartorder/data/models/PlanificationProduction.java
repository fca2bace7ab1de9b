/*
 * Holds one planning record, with start and end dates, daily usage figures, category details and
 * weights, in the ORMLite "PlanificationProduction" table. Both data constructors copy the record
 * field by field from a PlanificationProductionParam. One of them also links the owning
 * CycleProduction, and the other leaves that link null until setCycleProduction is called. After
 * construction, only the current flag, the cycle link, the day extension and the observed weight
 * have setters.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.PlanificationProductionParam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;

@DatabaseTable(tableName = "PlanificationProduction")
public class PlanificationProduction implements Serializable {


    /**
     * The primary key is copied from the param's id and is not generated, so two params with the
     * same id give the same key.
     */
    @DatabaseField(id=true)
    private long id;
    @DatabaseField
    private long dateDebut;
    @DatabaseField
    private long dateFin;
    /**
     * Daily usage is a BigDecimal, as are its male, female and average variants and both weights,
     * so decimal values are not rounded through double.
     */
    @DatabaseField
    private BigDecimal usageJournalier;
    @DatabaseField
    private BigDecimal usageJournalierMale;
    @DatabaseField
    private BigDecimal usageJournalierFemelle;
    @DatabaseField
    private int etatPlanification;
    @DatabaseField
    private long idCategorie;
    @DatabaseField
    private String codeCategorie;
    @DatabaseField
    private String libelleCategorie;
    @DatabaseField
    private long idCycleProduction;
    @DatabaseField
    private BigDecimal poidsIdeal;
    @DatabaseField
    private BigDecimal poidsConstate;
    /**
     * Copied from the param and can later be overwritten through setExtensionJour; dateFin is not
     * recalculated when it changes.
     */
    @DatabaseField
    private int extensionJour;
    @DatabaseField
    private BigDecimal usageJournalierMoyen;
    @DatabaseField
    private int nbJourPlanification;
    @DatabaseField
    private long idEntreprise;
    /**
     * Foreign key stored in the column idCycle. foreignAutoRefresh makes ORMLite load the full
     * CycleProduction whenever this row is read. It is separate from idCycleProduction, which is a
     * plain copied number, and no code here keeps the two in step.
     */
    @DatabaseField(columnName = "idCycle",foreign = true,foreignAutoRefresh = true)
    private CycleProduction cycleProduction;
    /**
     * Neither param constructor sets this, so it stays false until setCurrent is called; toString
     * prints it.
     */
    @DatabaseField
    private boolean isCurrent;
    @DatabaseField
    private boolean isRappelSet = false;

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
     * Copies every planning field from the param and attaches the given cycle as the foreign
     * object; isCurrent and isRappelSet keep their default of false.
     */
    public PlanificationProduction(PlanificationProductionParam planificationProductionParam,CycleProduction cycleProduction) {

        this.id = planificationProductionParam.getId();
        this.dateDebut = planificationProductionParam.getDateDebut();
        this.dateFin = planificationProductionParam.getDateFin();
        this.usageJournalier = planificationProductionParam.getUsageJournalier();
        this.usageJournalierMale = planificationProductionParam.getUsageJournalierMale();
        this.usageJournalierFemelle = planificationProductionParam.getUsageJournalierFemelle();
        this.etatPlanification = planificationProductionParam.getEtatPlanification();
        this.idCategorie = planificationProductionParam.getIdCategorie();
        this.codeCategorie = planificationProductionParam.getCodeCategorie();
        this.libelleCategorie = planificationProductionParam.getLibelleCategorie();
        this.idCycleProduction = planificationProductionParam.getIdCycleProduction();
        this.poidsIdeal = planificationProductionParam.getPoidsIdeal();
        this.poidsConstate = planificationProductionParam.getPoidsConstate();
        this.extensionJour = planificationProductionParam.getExtensionJour();
        this.usageJournalierMoyen = planificationProductionParam.getUsageJournalierMoyen();
        this.nbJourPlanification = planificationProductionParam.getNbJourPlanification();
        this.idEntreprise = planificationProductionParam.getIdEntreprise();
        this.cycleProduction=cycleProduction;

    }

    /**
     * Does the same copy as the two-argument constructor but leaves cycleProduction null, so the
     * idCycle column stays empty unless setCycleProduction is called before saving.
     */
    public PlanificationProduction(PlanificationProductionParam planificationProductionParam) {

        this.id = planificationProductionParam.getId();
        this.dateDebut = planificationProductionParam.getDateDebut();
        this.dateFin = planificationProductionParam.getDateFin();
        this.usageJournalier = planificationProductionParam.getUsageJournalier();
        this.usageJournalierMale = planificationProductionParam.getUsageJournalierMale();
        this.usageJournalierFemelle = planificationProductionParam.getUsageJournalierFemelle();
        this.etatPlanification = planificationProductionParam.getEtatPlanification();
        this.idCategorie = planificationProductionParam.getIdCategorie();
        this.codeCategorie = planificationProductionParam.getCodeCategorie();
        this.libelleCategorie = planificationProductionParam.getLibelleCategorie();
        this.idCycleProduction = planificationProductionParam.getIdCycleProduction();
        this.poidsIdeal = planificationProductionParam.getPoidsIdeal();
        this.poidsConstate = planificationProductionParam.getPoidsConstate();
        this.extensionJour = planificationProductionParam.getExtensionJour();
        this.usageJournalierMoyen = planificationProductionParam.getUsageJournalierMoyen();
        this.nbJourPlanification = planificationProductionParam.getNbJourPlanification();
        this.idEntreprise = planificationProductionParam.getIdEntreprise();

    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public void setCycleProduction(CycleProduction cycleProduction) {
        this.cycleProduction = cycleProduction;
    }

    public void setExtensionJour(int extensionJour) {
        this.extensionJour = extensionJour;
    }

    /**
     * Replaces only the observed weight; poidsIdeal keeps the value copied from the param.
     */
    public void setPoidsConstate(BigDecimal poidsConstate) {
        this.poidsConstate = poidsConstate;
    }

    /**
     * No-argument constructor that ORMLite uses to build objects when it reads rows.
     */
    public PlanificationProduction(){}

    /**
     * Multi-line debug text with one field per line. It prints idCycleProduction but neither the
     * cycleProduction object nor isRappelSet, so building it never walks into the linked cycle.
     */
    @Override
    public String toString() {
        return "PlanificationProduction{" +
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
                "\n, isCurrent=" + isCurrent +
                "\n, idEntreprise=" + idEntreprise +
                "\n}";
    }
}
