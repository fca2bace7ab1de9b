/*
 * Maps one row of the EtatCommande table through ORMLite. It has no constructor or setters, so its
 * values only arrive from ORMLite filling the fields by reflection on a query. The getters expose
 * colour, id, labels and rang, and toString dumps every field one per line for logging.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "EtatCommande")
public class EtatCommande implements Serializable {
    /**
     * Fixed so Java serialization keeps the same class id when fields change; without it the JVM
     * derives an id from the class shape and previously serialized copies would no longer
     * deserialize.
     */
    private static final long serialVersionUID = 978941776756021993L;
    @DatabaseField
    private String couleur;
    @DatabaseField
    private long dateSynch;
    @DatabaseField(id = true)
    private long id;
    @DatabaseField
    private String libelle = "";
    @DatabaseField
    private String libelleArb = "";
    @DatabaseField
    private int rang;
    /**
     * A boxed Boolean, unlike the other flags, so it can hold null when the column is empty;
     * toString then prints null instead of false.
     */
    @DatabaseField
    private Boolean supprimer;
    @DatabaseField
    private long idEntreprise;
    @DatabaseField
    private int nombreHeureTraitement;
    @DatabaseField
    private long idPoste;
    @DatabaseField
    private boolean dernierRang;
    @DatabaseField
    private boolean synchroniserMFG;
    @DatabaseField
    private long etatCommandeParent;
    @DatabaseField
    private boolean choixArticle;

    public String getCouleur() {
        return couleur;
    }

    public long getId() {
        return id;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getLibelleArb() {
        return libelleArb;
    }

    public int getRang() {
        return rang;
    }

    @Override
    public String toString() {
        return "\nEtatCommande{" +
                "couleur='" + couleur + '\'' +
                "\n, dateSynch=" + dateSynch +
                "\n, id=" + id +
                "\n, libelle='" + libelle + '\'' +
                "\n, libelleArb='" + libelleArb + '\'' +
                "\n, rang=" + rang +
                "\n, supprimer=" + supprimer +
                "\n, idEntreprise=" + idEntreprise +
                "\n, nombreHeureTraitement=" + nombreHeureTraitement +
                "\n, idPoste=" + idPoste +
                "\n, dernierRang=" + dernierRang +
                "\n, synchroniserMFG=" + synchroniserMFG +
                "\n, etatCommandeParent=" + etatCommandeParent +
                "\n, choixArticle=" + choixArticle +
                "\n" + '}';
    }
}
