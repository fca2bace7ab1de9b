/*
 * A user type stored in the ORMLite table "TypeUsager" with a numeric primary key. Only the id,
 * the label and the mixte flag are exposed; the other columns are read and written by ORMLite
 * alone.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "TypeUsager")
public class TypeUsager implements Serializable {

	@DatabaseField(id = true)
	private long id;
	@DatabaseField
	private String photo;
	@DatabaseField
	private long idEntreprise;
	@DatabaseField
	private long idCategorie;
	@DatabaseField
	private String libelleCategorie;
	@DatabaseField
	private boolean supprimer;
	@DatabaseField
	private long nombreJourCycle;
	@DatabaseField
	private boolean mixte;
	@DatabaseField
	private long dateSynch;


    @DatabaseField
    private boolean active;

	/**
	 * The label defaults to an empty string, so getLibelle returns "" rather than null on a new
	 * instance until ORMLite fills it.
	 */
	@DatabaseField
	private String libelle = "";

	public long getId() {
		return id;
	}

	public String getLibelle() {
		return libelle;
	}

	public boolean isMixte() {
		return mixte;
	}

}
