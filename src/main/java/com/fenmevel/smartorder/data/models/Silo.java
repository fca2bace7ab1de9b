/*
 * Represents a storage silo row in an ORMLite table and builds one from a SiloParam received from
 * the network layer. The SiloParam constructor converts each StockConsommableWs into a
 * StockConsommableSilo child, copies the silo's own values and marks the result as synchronized.
 * Children live in an eager foreign collection loaded with the silo, while the warehouse
 * assignment list is stored as one serialized column. Equality depends only on id.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.AffectationEntrepotAmenagementParam;
import app.network.request.SiloParam;
import app.network.request.StockConsommableWs;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "Silo")
public class Silo implements Serializable {
    @DatabaseField
    private String codeArticle;
    @DatabaseField
    private String codeCategorie;
    @DatabaseField
    private String description = "";
    /**
     * Primary key supplied from the SiloParam id rather than generated; as a primitive long it
     * stays 0 on the no-argument path until setId is called.
     */
    @DatabaseField(canBeNull = false, id = true)
    private long id;
    @DatabaseField
    private long idAmenagement;
    @DatabaseField
    private long idArticle;
    @DatabaseField
    private long idCategorie;
    @DatabaseField
    private long idClient;
    @DatabaseField
    private long idEmplacement;
    @DatabaseField
    private long idEntreprise;
    @DatabaseField
    private long idPrioriteEntrepot;
    /**
     * Stored as one serialized blob column rather than a related table, so ORMLite writes it with
     * Java serialization and the AffectationEntrepotAmenagementParam objects must be Serializable
     * for it to persist.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<AffectationEntrepotAmenagementParam> listAffectationEntrepotAmenagementWSs = new ArrayList<>();
    @DatabaseField
    private String libelle = "";
    @DatabaseField
    private String libelleArticle;
    @DatabaseField
    private String libelleCategorie;
    @DatabaseField
    private boolean supprimer;
    @DatabaseField
    private boolean isSynchronized = true;
    /**
     * quantiteStock and capacite are BigDecimal and start null; the SiloParam constructor fills
     * them from the stock total and the capacity total.
     */
    @DatabaseField
    private BigDecimal quantiteStock;
    /**
     * Eager foreign collection: ORMLite loads the StockConsommableSilo rows together with the silo
     * whenever it reads one; it starts as an empty ArrayList for silos built in code.
     */
    @ForeignCollectionField(eager = true)
    Collection<StockConsommableSilo> stockConsommableSilos = new ArrayList<>();
    @DatabaseField
    private BigDecimal capacite;
    @DatabaseField
    private long dateSynch;
    @DatabaseField
    private long dateCreation;

    public long getIdPrioriteEntrepot() {
        return this.idPrioriteEntrepot;
    }

    public String getLibelle() {
        return this.libelle;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isSupprimer() {
        return this.supprimer;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setDateSynch(long dateSynch) {
        this.dateSynch = dateSynch;
    }

    public long getId() {
        return this.id;
    }

    public BigDecimal getQuantiteStock() {
        return this.quantiteStock;
    }

    public String getDescription() {
        return this.description;
    }

    public long getIdEmplacement() {
        return this.idEmplacement;
    }

    public void setQuantiteStock(BigDecimal quantiteStock) {
        this.quantiteStock = quantiteStock;
    }

    public long getDateSynch() {
        return this.dateSynch;
    }

    /**
     * Returns the collection itself, so changes a caller makes through it affect this silo.
     */
    public Collection<StockConsommableSilo> getStockConsommableSilos() {
        return this.stockConsommableSilos;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null and for other types, so both give false; two Silo objects
        // with id 7 are equal whatever their other fields hold.
        if (!(o instanceof Silo)) {
            return false;
        }
        return this.id == ((Silo) o).id;
    }

    public void setIdAmenagement(long idAmenagement) {
        this.idAmenagement = idAmenagement;
    }

    public void setIdClient(long idClient) {
        this.idClient = idClient;
    }

    public void setIdEmplacement(long idEmplacement) {
        this.idEmplacement = idEmplacement;
    }

    public void setIdEntreprise(long idEntreprise) {
        this.idEntreprise = idEntreprise;
    }

    public long getIdAmenagement() {
        return this.idAmenagement;
    }

    public BigDecimal getCapacite() {
        return this.capacite;
    }

    public void setSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public void setCapacite(BigDecimal capacite) {
        this.capacite = capacite;
    }

    public long getDateCreation() {
        return this.dateCreation;
    }

    public void setSupprimer(boolean supprimer) {
        this.supprimer = supprimer;
    }

    public void setDateCreation(long dateCreation) {
        this.dateCreation = dateCreation;
    }

    public void setStockConsommableSilos(Collection<StockConsommableSilo> stockConsommableSilos) {
        this.stockConsommableSilos = stockConsommableSilos;
    }

    public long getIdEntreprise() {
        return this.idEntreprise;
    }

    public ArrayList<AffectationEntrepotAmenagementParam> getListAffectationEntrepotAmenagementWSs() {
        return this.listAffectationEntrepotAmenagementWSs;
    }

    public void setListAffectationEntrepotAmenagementWSs(ArrayList<AffectationEntrepotAmenagementParam> listAffectationEntrepotAmenagementWSs) {
        this.listAffectationEntrepotAmenagementWSs = listAffectationEntrepotAmenagementWSs;
    }

    public long getIdClient() {
        return this.idClient;
    }

    /**
     * No-argument constructor that ORMLite uses when it reads rows.
     */
    public Silo() {
    }

    public Silo(SiloParam siloWS) {
        // Appends one StockConsommableSilo per web-service stock to the initially empty
        // collection, keeping the source order; a null list from getStockConsommables would throw
        // NullPointerException in this loop.
        for (StockConsommableWs stockConsommableWS : siloWS.getStockConsommables()) {
            this.stockConsommableSilos.add(new StockConsommableSilo(stockConsommableWS));
        }
        this.id = siloWS.getId();
        this.libelle = siloWS.getLibelle();
        this.description = siloWS.getDescription();
        this.idAmenagement = siloWS.getIdAmenagement();
        this.supprimer = siloWS.isSupprimer();
        this.dateSynch = siloWS.getDateSynch();
        this.quantiteStock = siloWS.getStockTotal();
        this.capacite = siloWS.getCapaciteTotal();
        // Marks a silo built from a SiloParam as synchronized.
        this.isSynchronized = true;
        this.idClient = siloWS.getIdClient();
        this.dateCreation = siloWS.getDateCreation();
        // Keeps the list returned by getAffectationsEntrepot as is, replacing the empty default;
        // idPrioriteEntrepot and the article and category fields are not set in this constructor,
        // so they keep 0 or null.
        this.listAffectationEntrepotAmenagementWSs = siloWS.getAffectationsEntrepot();
        this.idEmplacement = siloWS.getIdEmplacement();
        this.idEntreprise = siloWS.getIdEntreprise();
    }

    @Override
    public String toString() {
        // Prints the children collection first, which calls toString on each StockConsommableSilo,
        // followed by all scalar fields and the assignment list.
        return "Silo{\nstockConsommableSilos=" + this.stockConsommableSilos + "\n, id='" + this.id + "\n, libelle='" + this.libelle + "\n, description='" + this.description + "\n, idPrioriteEntrepot=" + this.idPrioriteEntrepot + "\n, idAmenagement='" + this.idAmenagement + "\n, supprimer=" + this.supprimer + "\n, dateSynch=" + this.dateSynch + "\n, idArticle=" + this.idArticle + "\n, codeArticle='" + this.codeArticle + "\n, libelleArticle='" + this.libelleArticle + "\n, quantiteStock=" + this.quantiteStock + "\n, capacite=" + this.capacite + "\n, idCategorie=" + this.idCategorie + "\n, codeCategorie='" + this.codeCategorie + "\n, libelleCategorie='" + this.libelleCategorie + "\n, isSynchronized=" + this.isSynchronized + "\n, idClient=" + this.idClient + "\n, dateCreation=" + this.dateCreation + "\n, idEmplacement=" + this.idEmplacement + "\n, idEntreprise=" + this.idEntreprise + "\n, listAffectationEntrepotAmenagementWSs=" + this.listAffectationEntrepotAmenagementWSs + "\n}";
    }
}
