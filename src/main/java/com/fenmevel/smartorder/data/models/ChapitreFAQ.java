/*
 * Maps the ORMLite table ChapitreFAQ, keyed by a boxed Long id; only the id has a getter, and
 * toString prints all six columns.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "ChapitreFAQ")
public class ChapitreFAQ implements Serializable {

    /**
     * canBeNull = false means the id must be set before the row is stored; no setter is declared,
     * so only ORMLite fills it, when it reads a row.
     */
    @DatabaseField(id = true, canBeNull = false)
    private Long id;

    @DatabaseField
    private String libelle;

    @DatabaseField
    private String libelleArabe;

    @DatabaseField
    private String description;

    @DatabaseField
    private boolean supprimer;

    @DatabaseField
    private long idEntreprise;

    

    public Long getId() {
        return id;
    }

   

    @Override
    public String toString() {
        return "ChapitreFAQ{" +
                "\nid=" + id +
                "\n, libelle='" + libelle +
                "\n, libelleArabe='" + libelleArabe +
                "\n, description='" + description +
                "\n, supprimer=" + supprimer +
                "\n, idEntreprise=" + idEntreprise +
                "\n" + '}';
    }
}
