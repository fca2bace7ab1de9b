package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Représente un module client dans l'application.
 */
@DatabaseTable(tableName = "ModuleClient")
public class ModuleClient {

    /* Identifiant unique du module client */
    @DatabaseField(id = true)
    private long id;

    /* Libellé du module client */
    @DatabaseField
    private String libelle;

    /* Rang du module client */
    @DatabaseField
    private int rang;

    /* Indique si le module est actif */
    @DatabaseField
    private boolean active;

    /**
     * A primitive boolean like active, so a row with no value reads back as false and never as
     * null.
     */
    @DatabaseField
    private boolean moduleSynchroniser;

    /* Client courant associé à ce module */
    @DatabaseField(foreign = true)
    private Client clientCourrant;
}
