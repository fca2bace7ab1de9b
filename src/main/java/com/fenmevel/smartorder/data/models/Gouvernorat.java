/*
 * Maps a Gouvernorat row together with the Delegation rows that point to it. Identity is by id
 * alone: equals and hashCode ignore the label and the delegations, so two copies loaded at
 * different times compare equal.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "Gouvernorat")
public class Gouvernorat implements Serializable {
    @DatabaseField(id = true)
    private long id;
    @DatabaseField
    private String libelle = "";
    @DatabaseField
    private long dateSynchro;
    @DatabaseField
    private String description;

    /**
     * With eager set, ORMLite loads the child Delegation rows as soon as the Gouvernorat is
     * queried and replaces this initial empty list.
     */
    @ForeignCollectionField(eager = true)
    Collection<Delegation> listDelegations = new ArrayList<>();


    public long getId() {
        return id;
    }

    public String getLibelle() {
        return libelle;
    }

    public Collection<Delegation> getDelegations() {
        return listDelegations;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Gouvernorat)) {
            return false;
        }
        Gouvernorat g = (Gouvernorat) o;
        return (this.id == g.id) ? true : false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does; for id 4294967301 the
        // upper half 1 is XORed with the lower half 5, giving 4.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return "\nGouvernorat{" +
                "\ndateSynchro=" + dateSynchro +
                "\nid=" + id +
                "\n, libelle='" + libelle + '\'' +
                "\n, listDelegations=" + listDelegations.toString() +
                "\n, listDelegations Size =" + listDelegations.size() +
                "\n}";
    }
}
