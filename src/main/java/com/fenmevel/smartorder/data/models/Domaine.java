package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Représente un domaine d'activité dans l'application.
 */
@DatabaseTable(tableName = "Domaine")
public class Domaine {

    /* Identifiant unique du domaine */
    @DatabaseField(id = true)
    private String id;
}
