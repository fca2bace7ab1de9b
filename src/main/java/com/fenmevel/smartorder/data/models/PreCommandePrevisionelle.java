/*
 * Stores a forecast pre-order quantity for one category, copied from a
 * PreCommandePrevisionelleParam into the ORMLite "PreCommandePrevisionelle" table. The
 * two-argument constructor links the owning CycleProduction at once. The one-argument form leaves
 * that link null for setCycleProduction to fill before saving. Apart from the link, the fields
 * have no setters and are read through getters.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.PreCommandePrevisionelleParam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;

@DatabaseTable(tableName = "PreCommandePrevisionelle")
public class PreCommandePrevisionelle implements Serializable {

    /**
     * The primary key is copied from the param's id and is not generated.
     */
    @DatabaseField(id = true)
    private long id;
    /**
     * The quantity is a BigDecimal copied as it comes from the param, so it is null whenever the
     * param's value is null.
     */
    @DatabaseField
    private BigDecimal quantite;
    @DatabaseField
    private long dateCommande;
    @DatabaseField
    private long dateSynch;
    @DatabaseField
    private long idCategorie;
    @DatabaseField
    private String codeCategorie;
    @DatabaseField
    private String libelleCategorie;
    /**
     * Foreign link stored in the column idCycle and refreshed automatically on read, so loading
     * this row also loads its cycle.
     */
    @DatabaseField(columnName = "idCycle",foreign = true,foreignAutoRefresh = true)
    private CycleProduction cycleProduction;

    /**
     * Copies all seven scalar fields from the param and sets the given cycle as the foreign
     * object.
     */
    public PreCommandePrevisionelle(PreCommandePrevisionelleParam preCommandePrevisionelleParam, CycleProduction cycleProduction) {

        this.id = preCommandePrevisionelleParam.getId();
        this.quantite = preCommandePrevisionelleParam.getQuantite();
        this.dateCommande = preCommandePrevisionelleParam.getDateCommande();
        this.dateSynch = preCommandePrevisionelleParam.getDateSynch();
        this.idCategorie = preCommandePrevisionelleParam.getIdCategorie();
        this.codeCategorie = preCommandePrevisionelleParam.getCodeCategorie();
        this.libelleCategorie = preCommandePrevisionelleParam.getLibelleCategorie();
        this.cycleProduction=cycleProduction;

    }

    public void setCycleProduction(CycleProduction cycleProduction) {
        this.cycleProduction = cycleProduction;
    }

    public long getDateCommande() {
        return dateCommande;
    }

    public long getDateSynch() {
        return dateSynch;
    }

    public long getId() {
        return id;
    }

    public long getIdCategorie() {
        return idCategorie;
    }

    public String getLibelleCategorie() {
        return libelleCategorie;
    }

    public BigDecimal getQuantite() {
        return quantite;
    }

    /**
     * Includes cycleProduction, so the text embeds that cycle's own toString output, or the word
     * null when no cycle is linked.
     */
    @Override
    public String toString() {
        return "\nPreCommandePrevisionelle{" +
                "\nid=" + id +
                "\n, quantite=" + quantite +
                "\n, dateCommande=" + dateCommande +
                "\n, dateSynch=" + dateSynch +
                "\n, idCategorie=" + idCategorie +
                "\n, codeCategorie='" + codeCategorie + '\'' +
                "\n, libelleCategorie='" + libelleCategorie + '\'' +
                "\n, cycleProduction=" + cycleProduction +
                "\n}";
    }

    /**
     * Copies the same seven fields as the two-argument constructor but sets no cycle.
     */
    public PreCommandePrevisionelle(PreCommandePrevisionelleParam preCommandePrevisionelleParam) {

        this.id = preCommandePrevisionelleParam.getId();
        this.quantite = preCommandePrevisionelleParam.getQuantite();
        this.dateCommande = preCommandePrevisionelleParam.getDateCommande();
        this.dateSynch = preCommandePrevisionelleParam.getDateSynch();
        this.idCategorie = preCommandePrevisionelleParam.getIdCategorie();
        this.codeCategorie = preCommandePrevisionelleParam.getCodeCategorie();
        this.libelleCategorie = preCommandePrevisionelleParam.getLibelleCategorie();

    }

    /**
     * No-argument constructor that ORMLite needs in order to build objects from table rows.
     */
    public PreCommandePrevisionelle(){}

    public String getCodeCategorie() {
        return codeCategorie;
    }
}
