/*
 * ORMLite mapping for the Granulometrie table keyed by id; it has no methods, so only ORMLite
 * touches its private fields, through reflection.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Granulometrie")
public class Granulometrie {

    @DatabaseField(id = true)
    private long id;
    @DatabaseField
    private String libelle = "";
    @DatabaseField
    private String description;
    @DatabaseField
    private boolean supprimer;
    @DatabaseField
    private long dateSynch;
}
