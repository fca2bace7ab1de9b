/*
 * ORMLite entity for a catalogue product, keyed by a long id that comes from the server rather
 * than being generated. Rows are built by ORMLite through the no-argument constructor, which keeps
 * the empty-string, false and zero defaults, or from a ProductResponse, which overwrites every
 * field except pointBonus and selected. The class offers setters only for the five photos and the
 * selected flag. Identity rests on id alone: equals and hashCode ignore every other field, so two
 * loads of the same product compare equal in sets and maps.
 */
package com.fenmevel.smartorder.data.models;

import app.remote.model.ProductResponse;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Article model representation
 */
@DatabaseTable(tableName = "Article")
public class Article implements Serializable {

    /**
     * Column names for query builders. ORMLite names a column after its field unless columnName is
     * given, so these strings must match the fields idCategorie, supprimer, idPremierParent,
     * selected and prixConsommateur.
     */
    public static String ID_CATEGORIE_COLUMN = "idCategorie";
    public static String SUPPRIMER_COLUMN = "supprimer";
    public static String ID_PREMIER_PARENT_COLUMN = "idPremierParent";
    public static String SELECTED_COLUMN = "selected";
    public static String PRIX_CONSOMMATEUR_COLUMN = "prixConsommateur";
    /**
     * article's code
     */
    @DatabaseField
    private String code = "";
    @DatabaseField
    private Boolean enPromo = false;
    /**
     * article's label
     */
    @DatabaseField
    private String libelle = "";

    /**
     * article's arabic label
     */
    @DatabaseField
    private String libelleArb = "";
    /**
     * article's packing label
     */
    @DatabaseField
    private String libelleConditionnement = "";
    /**
     * article's shape label
     */
    @DatabaseField
    private String libelleForme = "";
    /**
     * article's price
     */
    @DatabaseField(dataType = DataType.BIG_DECIMAL_NUMERIC)
    private BigDecimal prixConsommateur = new BigDecimal(0);
    /**
     * first article's image
     */
    @DatabaseField
    private String photo1 = "";
    /**
     * second article's image
     */
    @DatabaseField
    private String photo2 = "";
    /**
     * third article's image
     */
    @DatabaseField
    private String photo3 = "";
    /**
     * fourth article's image
     */
    @DatabaseField
    private String photo4 = "";
    /**
     * fifth article's image
     */
    @DatabaseField
    private String photo5 = "";
    /**
     * article's company label
     */
    @DatabaseField
    private String libelleEntreprise = "";
    /**
     * article's equivalent point value
     */
    @DatabaseField
    private String pointBonus = "";
    /**
     * Persisted selection flag, queried through SELECTED_COLUMN. The ProductResponse constructor
     * never sets it, so articles built from a response start unselected.
     */
    @DatabaseField
    private boolean selected = false;
    /**
     * article's id
     */
    @DatabaseField(id = true)
    private long id;
    /**
     * article's company code
     */
    @DatabaseField
    private String codeEntreprise;
    /**
     * article's synchronization date
     */
    @DatabaseField
    private long dateSynchro;
    /**
     * category's id
     */
    @DatabaseField
    private long idCategorie;

    /**
     * article's packing id
     */
    @DatabaseField
    private long idConditionnement;
    /**
     * article's shape id
     */
    @DatabaseField
    private long idForme;
    /**
     * article's grain id
     */
    @DatabaseField
    private long idGranulometrie;

    /**
     * article's reseller price
     */
    @DatabaseField
    private long prixRevendeur;
    /**
     * promo's unitary
     */
    @DatabaseField
    private long promoUnitaire;
    /**
     * deleted state
     */
    @DatabaseField
    private Boolean supprimer;
    /**
     * TVA
     */
    @DatabaseField
    private String tva;
    /**
     * article's form type
     */
    @DatabaseField
    private long typeForm;
    /**
     * unit measurement type (litre,kilogram,...)
     */
    @DatabaseField
    private String typeMesure;
    /**
     * unit measurement type in arabic (litre,kilogram,...)
     */
    @DatabaseField
    private String typeMesureArabe;
    /**
     * unit measurement value
     */
    @DatabaseField
    private Double valeurGranulometrie;
    /**
     * article's Concentration id
     */
    @DatabaseField
    private long idConcentration;
    /**
     * article's Concentration value
     */
    @DatabaseField
    private Double valeurConcentration;
    /**
     * Primitive, so it is 0 when an article is made without a ProductResponse.
     */
    @DatabaseField
    private long idEntreprise;
    /**
     * domain's id
     */
    @DatabaseField
    private Long idDomaine;
    /**
     * domain's label
     */
    @DatabaseField
    private String libelleDomaine;
    /**
     * domain's code
     */
    @DatabaseField
    private String codeDomaine;

    /**
     * category's label
     */
    @DatabaseField
    private String libelleCategorie;

    /**
     * Queried through ID_PREMIER_PARENT_COLUMN and filled from the response's first-parent id.
     */
    @DatabaseField
    private long idPremierParent;

    /**
     * Default constructor
     */
    public Article() {
    }

    public long getTypeForm() {
        return typeForm;
    }

    public String getTypeMesure() {
        return typeMesure;
    }

    public String getTypeMesureArabe() {
        return typeMesureArabe;
    }

    public Double getValeurConcentration() {
        return valeurConcentration;
    }

    /**
     * Boxed Double, so it is null when neither the response nor the stored row supplies a value.
     */
    public Double getValeurGranulometrie() {
        return valeurGranulometrie;
    }

    /**
     * @return is the current product is selected
     */
    public boolean isSelected() {
        return selected;
    }

    public String getCode() {
        return code;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public long getDateSynchro() {
        return dateSynchro;
    }

    public long getId() {
        return id;
    }

    public long getIdCategorie() {
        return idCategorie;
    }

    /**
     * instanceof also rejects null, so equals(null) is false. Only id is compared, so two articles
     * with id 12 but different prices are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Article)) {
            return false;
        }
        Article article = (Article) obj;
        return this.id == article.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does, which keeps it
        // consistent with equals. For example, id 7 gives 7, and id 4294967296 (2^32) gives 1,
        // because its high word 1 is XORed into a zero low word.
        return (int) (id ^ (id >>> 32));
    }

    public long getIdConcentration() {
        return idConcentration;
    }

    public long getIdConditionnement() {
        return idConditionnement;
    }

    /**
     * Boxed, so an article with no domain returns null here; callers must check before unboxing.
     */
    public Long getIdDomaine() {
        return idDomaine;
    }

    public long getIdForme() {
        return idForme;
    }

    public long getIdGranulometrie() {
        return idGranulometrie;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getLibelleArb() {
        return libelleArb;
    }

    public String getLibelleCategorie() {
        return libelleCategorie;
    }

    public String getLibelleConditionnement() {
        return libelleConditionnement;
    }

    public String getLibelleDomaine() {
        return libelleDomaine;
    }

    public String getLibelleForme() {
        return libelleForme;
    }

    public String getPhoto1() {
        return photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public String getPhoto4() {
        return photo4;
    }

    public String getPhoto5() {
        return photo5;
    }

    public String getPointBonus() {
        return pointBonus;
    }

    /**
     * Starts at zero from the no-argument constructor, but after the ProductResponse constructor
     * it holds whatever reference the response supplied, including null.
     */
    public BigDecimal getPrixConsommateur() {
        return prixConsommateur;
    }

    public long getPromoUnitaire() {
        return promoUnitaire;
    }

    /**
     * A boxed Boolean with no default, so an article created with the no-argument constructor and
     * never loaded returns null here.
     */
    public Boolean getSupprimer() {
        return supprimer;
    }

    public String getTva() {
        return tva;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getCodeDomaine() {
        return codeDomaine;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public void setPhoto4(String photo4) {
        this.photo4 = photo4;
    }

    public void setPhoto5(String photo5) {
        this.photo5 = photo5;
    }

    /**
     * Setter of is the current product is selected indicator
     *
     * @param selected is new value
     */
    public void setSelected(boolean selected) {
        // Changes only the in-memory field; the database column keeps its old value until the
        // entity is updated through ORMLite.
        this.selected = selected;
    }

    /**
     * Copies the response field by field. pointBonus keeps its "" default and selected stays
     * false, because neither is read from the response. Any string getter of the response that
     * returns null replaces the "" default with null, so getLibelle and the photo getters can then
     * return null.
     */
    public Article(ProductResponse productResponse) {
        this.id = productResponse.getId();
        this.code = productResponse.getCode();
        this.codeEntreprise = productResponse.getCompanyCode();
        this.dateSynchro = productResponse.getSyncDate();
        this.enPromo = productResponse.getOnPromo();
        this.idCategorie = productResponse.getCategoryId();
        this.idConditionnement = productResponse.getPackagingId();
        this.idForme = productResponse.getFormId();
        this.idGranulometrie = productResponse.getGranulometryId();
        this.libelle = productResponse.getLabel();
        this.libelleArb = productResponse.getLabelArabic();
        this.libelleConditionnement = productResponse.getPackagingLabel();
        this.libelleForme = productResponse.getFormLabel();


        // The BigDecimal reference is shared with the response; BigDecimal is immutable, so
        // neither side can change the other's value.
        this.prixConsommateur = productResponse.getConsumerPrice();
        this.prixRevendeur = productResponse.getResellerPrice();
        this.promoUnitaire = productResponse.getPromoUnit();
        this.supprimer = productResponse.getDeleted();
        this.tva = productResponse.getTva();
        this.typeForm = productResponse.getFormType();
        this.typeMesure = productResponse.getMeasureType();
        this.typeMesureArabe = productResponse.getMeasureTypeArabic();
        this.valeurGranulometrie = productResponse.getGranulometryValue();
        this.idConcentration = productResponse.getConcentrationId();
        this.valeurConcentration = productResponse.getConcentrationValue();
        this.photo1 = productResponse.getPhoto1();
        this.photo2 = productResponse.getPhoto2();
        this.photo3 = productResponse.getPhoto3();
        this.photo4 = productResponse.getPhoto4();
        this.photo5 = productResponse.getPhoto5();
        this.idEntreprise = productResponse.getCompanyId();
        this.libelleEntreprise = productResponse.getCompanyLabel();
        this.idDomaine = productResponse.getDomainId();
        this.libelleDomaine = productResponse.getDomainLabel();
        this.codeDomaine = productResponse.getDomainCode();
        this.libelleCategorie = productResponse.getCategoryLabel();
        this.idPremierParent = productResponse.getFirstParentId();

    }

}
