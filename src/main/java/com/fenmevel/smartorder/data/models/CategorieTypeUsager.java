/*
 * Maps the ORMLite table CategorieTypeUsager with four columns keyed by a caller-supplied numeric
 * id; with no accessors declared, ORMLite fills the private fields by reflection.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "CategorieTypeUsager")
public class CategorieTypeUsager implements Serializable {


    @DatabaseField(id = true)
    private long id;

    @DatabaseField
    private String libelle = "";

    @DatabaseField
    private long idEntreprise;

    @DatabaseField
    private long dateSynchro;


}
