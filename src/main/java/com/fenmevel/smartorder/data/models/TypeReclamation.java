/*
 * Represents a complaint type stored in the ORMLite table "typesReclamation", built from a
 * LabelResponse that provides an id, a label, an Arabic label and a deleted flag. The no-argument
 * constructor lets ORMLite build instances when it reads rows.
 */
package com.fenmevel.smartorder.data.models;

import app.remote.model.LabelResponse;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "typesReclamation")
public class TypeReclamation {

    @DatabaseField
    private long dateSynchronisation;
    
    @DatabaseField
    private  String  libelle ="";

    @DatabaseField
    private String   libelleArb= "" ;

    /**
     * The primary key is stored under the column name ID.
     */
    @DatabaseField(columnName = "ID", id = true)
    private long id;

    @DatabaseField(columnName = "DELETED")
    private Boolean  suprssion;

    /**
     * dateSynchronisation is not filled from the response and stays 0 for objects built here. The
     * two labels start as empty strings but are overwritten by whatever the response returns, null
     * included.
     */
    public TypeReclamation(LabelResponse response) {
        this.id = response.getId();
        this.libelle = response.getLabel();
        this.libelleArb = response.getLabelArabic();
        this.suprssion = response.getDeleted();
    }

    public long getDateSynchronisation() {
        return dateSynchronisation;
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
    public TypeReclamation() {
    }
}
