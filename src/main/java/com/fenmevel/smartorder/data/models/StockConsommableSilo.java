/*
 * Holds one consumable article's stock line in a silo, as a row of the ORMLite table
 * "StockConsommableSilo" keyed by a string id. A row is built in one of two ways: from a
 * web-service StockConsommableWs object, which copies every column, or from a catalogue Article,
 * which starts at a quantity of zero. The owning Silo is never set by either constructor and must
 * be attached afterwards through setSilo. Equality compares ids only.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.StockConsommableWs;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;

@DatabaseTable(tableName = "StockConsommableSilo")
public class StockConsommableSilo implements Serializable {

    /**
     * Stored as the foreign-key column idSilo. Because foreignAutoRefresh is on, loading this row
     * also queries and fills the whole Silo. Both constructors leave it null.
     */
    @DatabaseField(columnName = "idSilo", foreign = true, foreignAutoRefresh = true)
    private Silo silo;
    /**
     * Primary key and the only field equals looks at, so two lines with the same id but different
     * quantities count as equal.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private Long idArticle;
    @DatabaseField
    private String codeArticle;
    @DatabaseField
    private String libelleArticle;
    @DatabaseField
    private BigDecimal quantiteStock;
    @DatabaseField
    private BigDecimal capacite;
    @DatabaseField
    private Long idCategorie;
    @DatabaseField
    private String codeCategorie;
    /**
     * Written through setSupprimer and read through isSupprimer. The Article constructor leaves it
     * false.
     */
    @DatabaseField
    private boolean isSupprimer;
    @DatabaseField
    private String libelleCategorie;


    public StockConsommableSilo() {
    }

    public void setSupprimer(boolean supprimer) {
        isSupprimer = supprimer;
    }

    public String getCodeArticle() {
        return codeArticle;
    }

    public String getCodeCategorie() {
        return codeCategorie;
    }

    public String getId() {
        return id;
    }

    public Long getIdArticle() {
        return idArticle;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without a null check.
        if (!(object instanceof StockConsommableSilo)) return false;
        StockConsommableSilo other = (StockConsommableSilo) object;
        // Two instances whose ids are both null compare equal.
        return id != null ? id.equals(other.id) : other.id == null;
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

    public boolean isSupprimer() {
        return isSupprimer;
    }

    @Override
    public String toString() {
        return "StockConsommableSilo{" +
                "\nid='" + id + '\'' +
                "\n, idArticle=" + idArticle +
                "\n, codeArticle='" + codeArticle + '\'' +
                "\n, libelleArticle='" + libelleArticle + '\'' +
                "\n, quantiteStock=" + quantiteStock +
                "\n, capacite=" + capacite +
                "\n, idCategorie=" + idCategorie +
                "\n, codeCategorie='" + codeCategorie + '\'' +
                "\n, isSupprimer=" + isSupprimer +
                "\n, libelleCategorie='" + libelleCategorie + '\'' +
                "\n}";
    }

    public StockConsommableSilo(StockConsommableWs stockConsommableWs) {
        // Every persisted column is copied here except silo; the service's stockId becomes this
        // row's primary key.
        this.id=stockConsommableWs.getStockId();
        this.idArticle=stockConsommableWs.getIdArticle();
        this.codeArticle=stockConsommableWs.getCodeArticle();
        this.libelleArticle=stockConsommableWs.getLibelleArticle();
        this.quantiteStock=stockConsommableWs.getQuantiteStock();
        this.capacite=stockConsommableWs.getCapacite();
        this.idCategorie=stockConsommableWs.getIdCategorie();
        this.codeCategorie=stockConsommableWs.getCodeCategorie();
        this.isSupprimer=stockConsommableWs.isSupprime();
        this.libelleCategorie=stockConsommableWs.getLibelleCategorie();
    }

    /**
     * A new line for an article picked from the catalogue (gestionSilos.CatalogueArticlesChoixActivity),
     * starting with a quantity of 0. The caller sets the silo.
     */
    public StockConsommableSilo(String id, Article article) {
        // Only the article's id, code, label and category id and label are taken. capacite and
        // codeCategorie stay null.
        this.id = id;
        this.idArticle = article.getId();
        this.codeArticle = article.getCode();
        this.libelleArticle = article.getLibelle();
        // The quantity starts at 0 rather than null, so getQuantiteStock returns a usable
        // BigDecimal before any setQuantiteStock call.
        this.quantiteStock = BigDecimal.ZERO;
        this.idCategorie = article.getIdCategorie();
        this.libelleCategorie = article.getLibelleCategorie();
    }

    public void setSilo(Silo silo) {
        this.silo = silo;
    }

    public void setQuantiteStock(BigDecimal quantiteStock) {
        this.quantiteStock = quantiteStock;
    }

    public BigDecimal getCapacite() {
        return capacite;
    }
}
