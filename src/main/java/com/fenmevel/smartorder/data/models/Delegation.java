/*
 * Maps a delegation row of the Delegation table with ORMLite, linked to its Gouvernorat through a
 * foreign column, and identifies delegations by id alone in equals and hashCode.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Delegation")
public class Delegation implements Serializable {
    @DatabaseField(id = true)
    private long id;

    @DatabaseField
    private String libelle = "";

    @DatabaseField
    private String description;

    @DatabaseField
    private long dateSynchro;

    @DatabaseField(columnName = "idGouvernorat", foreign = true, foreignAutoRefresh = true)
    private Gouvernorat gouvernorat;

    public long getId() {
        return id;
    }

    public String getLibelle() {
        return libelle;
    }

    /**
     * Equal when the other object is a Delegation with the same id; labels and gouvernorat are
     * ignored, and null gives false through instanceof.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Delegation)) return false;
        else {
            return (this.id == ((Delegation) obj).id);
        }
    }

    /**
     * Folds the 64-bit id into an int: for id 4294967301, id >>> 32 is 1, the xor gives
     * 4294967300, and the cast keeps 4.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        String gouvernoratStr = "";
        // Prints an empty gouvernorat instead of "null" when none is attached.
        if (gouvernorat != null) gouvernoratStr = gouvernorat.toString();
        return "Delegation{" +
                "id=" + id +
                "\n, libelle='" + libelle + '\'' +
                "\n, gouvernorat=" + gouvernoratStr +
                '}';
    }
}
