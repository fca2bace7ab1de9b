/*
 * Maps a row of the Images table that records an image by name and path. The four-argument
 * constructor sets id, name, path and the synchroniser flag only, so type and idObjet keep their
 * default 0 unless ORMLite loads other values.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Images")
public class Images {

    @DatabaseField(id = true)
    private long id;
    @DatabaseField
    private String nom;
    @DatabaseField
    private int type = 0;
    @DatabaseField
    private String path;
    @DatabaseField
    private long idObjet = 0;
    @DatabaseField
    private boolean synchroniser;

    public Images() {
    }

    public Images(long id, String nom, String path, boolean synchroniser) {
        this.id = id;
        this.nom = nom;
        this.path = path;
        this.synchroniser = synchroniser;
    }

    public String getNom() {
        return nom;
    }

    public String getPath() {
        return path;
    }

    public void setSynchroniser(boolean synchroniser) {
        this.synchroniser = synchroniser;
    }
}
