/*
 * Maps a Concentration table row with ORMLite: an assigned long id, a label defaulting to an empty
 * string, a description, a deletion flag and a sync time.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Concentration")
public class Concentration {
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
