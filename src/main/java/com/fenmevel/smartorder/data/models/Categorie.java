/*
 * Maps a category node to the ORMLite table Categorie, built either empty or from a
 * CategoryResponse whose English-named values are copied into French-named columns. Each node
 * records its parent through idParent and a first parent through idPremierParent, with the
 * suite-parent id and labels copied as strings. Equality and hashing use only the numeric id, and
 * the checked flag holds selection state that exists only in memory.
 */
package com.fenmevel.smartorder.data.models;

import app.remote.model.CategoryResponse;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Categorie")
public class Categorie implements Serializable {

    /**
     * Hold the names of the fields below, which ORMLite uses as column names by default, so
     * queries can refer to these constants instead of literals.
     */
    public static String columnDateSynchro = "dateSynchro";
    public static String columnRang = "rang";
    public static String columnIdParent = "idParent";
    public static String columnIdPremierParent = "idPremierParent";
    public static String columnDernierRang = "dernierRang";
    public static String columnActive = "active";
    public static String columnSupprimer = "supprimer";
    public static String columnId = "id";

    @DatabaseField
    private long dateSynchro;

    @DatabaseField(id = true)
    private long id;

    @DatabaseField
    private boolean dernierRang = false;

    @DatabaseField
    private long rang;

    @DatabaseField
    private long idParent;

    @DatabaseField
    private String libelle = "";

    @DatabaseField
    private String libelleArb = "";

    @DatabaseField
    private String photo;

    @DatabaseField
    private String selected;

    @DatabaseField
    private String unSelected;

    /**
     * A boxed Boolean, so unlike the primitive flags it can hold null.
     */
    @DatabaseField
    private Boolean supprimer;
    
    @DatabaseField
    private boolean specialClient = false;
    // Not persisted
    private boolean checked;

    @DatabaseField
    private boolean active;

    @DatabaseField()
    private long idPremierParent;

    @DatabaseField
    private String idSuiteParent;

    @DatabaseField
    private String libelleSuiteParent = "";

    @DatabaseField
    private String libelleSuiteParentArabe = "";

    @DatabaseField()
    private Long idDomaine;

    @DatabaseField()
    private String libelleDomaine;

    @DatabaseField()
    private String codeDomaine;

    @DatabaseField()
    private int bonus;

    @DatabaseField()
    private boolean isImagesDownloaded = false;

    public boolean isDernierRang() {
        return dernierRang;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getLibelleArb() {
        return libelleArb;
    }

    public String getLibelleSuiteParent() {
        return libelleSuiteParent;
    }

    /**
     * Returns idParent, the numeric id of the parent category.
     */
    public long getParentId() {
        return idParent;
    }

    /**
     * Compares only the id, so two copies of a category with different labels or sync dates are
     * equal; a null or other type returns false.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Categorie)) {
            return false;
        }
        Categorie categorie = (Categorie) object;
        return this.id == categorie.id;
    }

    /**
     * Folds the value the same way as Long.hashCode, XORing the high 32 bits into the low ones
     * before the cast: id 5 gives 5, and id 4294967296 (2^32) gives 1.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }


    public String getLibelleSuiteParentArabe() {
        return libelleSuiteParentArabe;
    }


    public boolean isChecked() {
        return checked;
    }

    /**
     * checked has no DatabaseField, so ORMLite never writes or reads it and a category loaded from
     * the database starts unchecked. Java serialization still carries it because the field is not
     * transient.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getRang() {
        return rang;
    }


    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getUnSelected() {
        return unSelected;
    }

    public void setUnSelected(String unSelected) {
        this.unSelected = unSelected;
    }


    @Override
    public String toString() {
        return "\nCategorie{" +
                "\n, id=" + id +
                "\n, dernierRang=" + dernierRang +
                "\n, rang=" + rang +
                "\n, idParent=" + idParent +
                "\n, libelle='" + libelle + "'" +
                "\n, libelleArb='" + libelleArb + "'" +
                "\n, photo='" + photo + "'" +
                "\n, selected='" + selected + "'" +
                "\n, unSelected='" + unSelected + "'" +
                "\n, supprimer=" + supprimer +
                "\ndateSynchro=" + dateSynchro +
                "\n, specialClient=" + specialClient +
                "\n, active=" + active +
                "\n, idSuiteParent=" + idSuiteParent +
                "\n, idSuiteParent=" + idSuiteParent +
                "\n, libelleSuiteParent=" + libelleSuiteParent +
                "\n, libelleSuiteParentArabe=" + libelleSuiteParentArabe +
                "\n, idDomaine=" + idDomaine +
                "\n, libelleDomaine=" + libelleDomaine +
                "\n, codeDomaine=" + codeDomaine +
                "\n" + '}';
    }


    public long getId() {
        return id;
    }

    public long getDateSynchro() {
        return dateSynchro;
    }

    public Categorie() {

    }

    /**
     * Copies each value from the response, taking dateSynchro from getSyncDate and idParent from
     * getParentId. checked, bonus and isImagesDownloaded keep their defaults of false, 0 and
     * false.
     */
    public Categorie(CategoryResponse categoryResponse) {

        this.dateSynchro = categoryResponse.getSyncDate();
        this.id = categoryResponse.getId();
        this.libelle = categoryResponse.getLabel();
        this.libelleArb = categoryResponse.getLabelArabic();
        this.photo = categoryResponse.getPhoto();
        this.rang = categoryResponse.getRank();
        this.supprimer = categoryResponse.getDeleted();
        this.selected = categoryResponse.getSelected();
        this.unSelected = categoryResponse.getUnselected();
        this.idParent = categoryResponse.getParentId();
        this.specialClient = categoryResponse.isSpecialClient();
        this.dernierRang = categoryResponse.isLastRank();
        this.active = categoryResponse.isActive();
        this.idPremierParent = categoryResponse.getFirstParentId();
        this.libelleSuiteParent = categoryResponse.getSuiteParentLabel();
        this.idSuiteParent = categoryResponse.getSuiteParentId();
        this.libelleSuiteParentArabe = categoryResponse.getSuiteParentLabelArabic();
        this.libelleDomaine = categoryResponse.getDomainLabel();
        this.codeDomaine = categoryResponse.getDomainCode();
        this.idDomaine = categoryResponse.getDomainId();
    }

}
