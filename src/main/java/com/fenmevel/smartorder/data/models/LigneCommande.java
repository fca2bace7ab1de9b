/*
 * Persists one order line to the LigneCommande table through ORMLite, holding a snapshot of an
 * article's catalogue data together with its quantity, unit price, tva and valpromo. The snapshot
 * covers labels, shape, packaging, concentration, granulometry and measure type, and the line is
 * tied to its Commande through the idCommande foreign-key column. A line is built empty, copied
 * field by field from a LignePreCommandeReelle, or mapped from a LigneCommandeParam. After
 * construction only id, dateSynchro and commande have setters, so every other value is fixed by
 * whichever constructor built the line. Equality is Object's identity, so two lines with the same
 * id are still distinct in collections.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.LigneCommandeParam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Représente une ligne de commande avec les détails associés à un article.
 */
@DatabaseTable(tableName = "LigneCommande")
public class LigneCommande implements Serializable {

    /* identifiant unique */
    @DatabaseField(id = true)
    private String id;

    /* date de synchronisation */
    @DatabaseField
    private long dateSynchro;

    /**
     * libelle and libelleArb start as empty strings in the no-arg constructor; the other two
     * constructors copy the source value as is, so they can still be null if the source had none.
     */
    @DatabaseField
    private String libelle;

    @DatabaseField
    private String libelleArb;

    /**
     * No default here, unlike libelle: a line built with the no-arg constructor has a null photo,
     * and only the copy constructors or a row read by ORMLite fill it.
     */
    @DatabaseField
    private String photo;

    /**
     * Copied from the source's rang; it stays 0 when the no-arg constructor is used.
     */
    @DatabaseField
    private long rang;

    /**
     * Boxed Boolean, so both the column and getSupprimer can yield null, and unboxing that getter
     * into a boolean then throws NullPointerException; the LigneCommandeParam constructor fills it
     * from getDeleted.
     */
    @DatabaseField
    private Boolean supprimer;

    /**
     * selected and unSelected are strings carried through from the source unchanged; the no-arg
     * constructor leaves both null.
     */
    @DatabaseField
    private String selected;

    @DatabaseField
    private String unSelected;

    /**
     * Primitive boolean, so it defaults to false and can never be null, unlike supprimer.
     */
    @DatabaseField
    private boolean specialClient;

    /* ID du parent */
    @DatabaseField
    private long idParent;

    /* ID de la concentration */
    @DatabaseField
    private long idConcentration;

    /* ID de la granulométrie */
    @DatabaseField
    private long idGranulometrie;

    /* ID de la forme */
    @DatabaseField
    private long idForme;

    /* ID du conditionnement */
    @DatabaseField
    private long idConditionnement;

    /* quantité commandée */
    @DatabaseField
    private double quantite;

    /* ID de la catégorie */
    @DatabaseField
    private long idCategorie;

    /* libellé de la forme */
    @DatabaseField
    private String libelleForme;

    /* libellé du conditionnement */
    @DatabaseField
    private String libelleConditionnement;

    /* valeur de concentration */
    @DatabaseField
    private BigDecimal valeurConcentration;

    /* valeur de granulométrie */
    @DatabaseField
    private BigDecimal valeurGranulometrie;

    /* ID de l'article */
    @DatabaseField
    private long idArticle;

    /* code de l'article */
    @DatabaseField
    private String codeArticle;

    /* libellé de l'article */
    @DatabaseField
    private String libelleArticle;

    /* type de mesure de l'article */
    @DatabaseField
    private String typeMesure;

    /* type de mesure arabe de l'article */
    @DatabaseField
    private String typeMesureArabe;

    /* prix unitaire HT de l'article */
    @DatabaseField
    private BigDecimal prixUnitaireHT;

    /* taux de TVA */
    @DatabaseField
    private float tva;

    /* valeur promotionnelle */
    @DatabaseField
    private float valpromo;

    /* libellé arabe de l'article */
    @DatabaseField
    private String libelleArticleAr;

    /* code de l'entreprise */
    @DatabaseField
    private String codeEntreprise;

    /* commande associée à cette ligne */
    @DatabaseField(columnName = "idCommande", foreign = true, foreignAutoRefresh = true)
    private Commande commande;

    /**
     * Set from isSuppDetailCmd on a LignePreCommandeReelle or from isDeletedDetail on a
     * LigneCommandeParam, and false after the no-arg constructor.
     */
    @DatabaseField
    private boolean suppDetailCmd;

    /* libellé de la catégorie */
    @DatabaseField
    private String libelleCategorie;

    /**
     * Plain int copied from the source; the no-arg constructor sets 0.
     */
    @DatabaseField
    private int typeForm;

    /**
     * Initialise une nouvelle instance de l'objet LigneCommande avec les valeurs par défaut.
     */
    public LigneCommande() {
        // Text fields get an empty string and prixUnitaireHT a zero BigDecimal, so a fresh line
        // has no null labels or price. photo, selected, unSelected, supprimer, libelleForme,
        // libelleConditionnement, both valeur fields, id and commande are not set here and stay
        // null. ORMLite also builds objects read from a row through this constructor, then
        // overwrites the mapped fields with the row's values.
        this.libelle = "";
        this.libelleArb = "";
        this.specialClient = false;
        this.idArticle = 0;
        this.codeArticle = "";
        this.libelleArticle = "";
        this.typeMesure = "";
        this.typeMesureArabe = "";
        // new BigDecimal(0) has scale 0, so it prints as 0 rather than 0.00.
        this.prixUnitaireHT = new BigDecimal(0);
        this.tva = 0;
        this.valpromo = 0;
        this.libelleArticleAr = "";
        this.codeEntreprise = "";
        this.suppDetailCmd = false;
        this.libelleCategorie = "";
        this.typeForm = 0;
    }

    public int getTypeForm() {
        return typeForm;
    }

    public String getTypeMesure() {
        return typeMesure;
    }

    public String getTypeMesureArabe() {
        return typeMesureArabe;
    }

    public String getUnSelected() {
        return unSelected;
    }

    /**
     * May return null: the no-arg constructor does not set either valeur field, and the copy
     * constructors keep whatever the source held.
     */
    public BigDecimal getValeurConcentration() {
        return valeurConcentration;
    }

    public BigDecimal getValeurGranulometrie() {
        return valeurGranulometrie;
    }

    public float getValpromo() {
        return valpromo;
    }

    public boolean isSpecialClient() {
        return specialClient;
    }

    public boolean isSuppDetailCmd() {
        return suppDetailCmd;
    }

    /**
     * id is marked id = true rather than generated, so the code itself must supply the key before
     * the line is stored, and two lines given the same id map to the same row.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCodeEntreprise() {
        return codeEntreprise;
    }

    /**
     * Because of foreignAutoRefresh, a line read from the database returns a Commande already
     * loaded from its own table, not an object holding only the id.
     */
    public Commande getCommande() {
        return commande;
    }

    public long getDateSynchro() {
        return dateSynchro;
    }

    public String getId() {
        return id;
    }

    public long getIdArticle() {
        return idArticle;
    }

    public long getIdCategorie() {
        return idCategorie;
    }

    public long getIdConcentration() {
        return idConcentration;
    }

    public long getIdConditionnement() {
        return idConditionnement;
    }

    public long getIdForme() {
        return idForme;
    }

    public long getIdGranulometrie() {
        return idGranulometrie;
    }

    public long getIdParent() {
        return idParent;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getLibelleArb() {
        return libelleArb;
    }

    public String getLibelleArticle() {
        return libelleArticle;
    }

    public String getLibelleArticleAr() {
        return libelleArticleAr;
    }

    public String getLibelleCategorie() {
        return libelleCategorie;
    }

    public String getLibelleConditionnement() {
        return libelleConditionnement;
    }

    public String getLibelleForme() {
        return libelleForme;
    }

    public String getPhoto() {
        return photo;
    }

    @Override
    public String toString() {
        // Builds a dump with each field on its own line, quoting only libelle, libelleArb, photo,
        // selected and unSelected; commande is not included, so printing a line does not also
        // print its order.
        return "\nLigneCommande{" +
                "\nid=" + id +
                "\n, dateSynchro=" + dateSynchro +
                "\n, libelle='" + libelle + '\'' +
                "\n, libelleArb='" + libelleArb + '\'' +
                "\n, photo='" + photo + '\'' +
                "\n, rang=" + rang +
                "\n, supprimer=" + supprimer +
                "\n, selected='" + selected + '\'' +
                "\n, unSelected='" + unSelected + '\'' +
                "\n, specialClient=" + specialClient +
                "\n, idParent=" + idParent +
                "\n, idConcentration=" + idConcentration +
                "\n, idGranulometrie=" + idGranulometrie +
                "\n, idForme=" + idForme +
                "\n, idConditionnement=" + idConditionnement +
                "\n, quantite=" + quantite +
                "\n, idCategorie=" + idCategorie +
                "\n, libelleForme=" + libelleForme +
                "\n, libelleConditionnement=" + libelleConditionnement +
                "\n, valeurGranulometrie=" + valeurGranulometrie +
                "\n, valeurConcentration=" + valeurConcentration +
                "\n, idArticle=" + idArticle +
                "\n, codeArticle=" + codeArticle +
                "\n, libelleArticle=" + libelleArticle +
                "\n, typeMesure=" + typeMesure +
                "\n, typeMesureArabe=" + typeMesureArabe +
                "\n, prixUnitaireHT=" + prixUnitaireHT +
                "\n, tva=" + tva +
                "\n, valpromo=" + valpromo +
                "\n, libelleArticleAr=" + libelleArticleAr +
                "\n, codeEntreprise=" + codeEntreprise +
                "\n, suppDetailCmd=" + suppDetailCmd +
                "\n, libelleCategorie=" + libelleCategorie +
                "\n, typeForm=" + typeForm +
                "\n}";
    }

    public BigDecimal getPrixUnitaireHT() {
        return prixUnitaireHT;
    }

    public double getQuantite() {
        return quantite;
    }

    public long getRang() {
        return rang;
    }

    public String getSelected() {
        return selected;
    }

    public Boolean getSupprimer() {
        return supprimer;
    }

    public float getTva() {
        return tva;
    }

    public void setDateSynchro(long dateSynchro) {
        this.dateSynchro = dateSynchro;
    }

    /**
     * ORMLite writes only the Commande's id into the idCommande column, not the Commande's own
     * fields.
     */
    public void setCommande(Commande commande) {
        this.commande = commande;
    }

    public String getCodeArticle() {
        return codeArticle;
    }

    /**
     * Initialise une nouvelle instance de l'objet LigneCommande à partir d'une ligne de pré-commande réelle.
     *
     * @param ligneReelle ligne de pré-commande réelle
     */
    public LigneCommande(LignePreCommandeReelle ligneReelle) {
        // Does not chain to the no-arg constructor, so any field the source leaves null stays null
        // here instead of becoming an empty string. The source id is a String, and concatenation
        // keeps it unchanged except that a null id becomes the text "null". commande is not copied
        // and stays null until setCommande. The source's codeDomaine, idDomaine and libelleDomaine
        // have no column here and are dropped.
        this.id = "" + ligneReelle.getId();
        this.dateSynchro = ligneReelle.getDateSynchro();
        this.libelle = ligneReelle.getLibelle();
        this.libelleArb = ligneReelle.getLibelleArb();
        this.photo = ligneReelle.getPhoto();
        this.rang = ligneReelle.getRang();
        // The boxed value is copied directly, so a null supprimer in the source stays null here.
        this.supprimer = ligneReelle.getSupprimer();
        this.selected = ligneReelle.getSelected();
        this.unSelected = ligneReelle.getUnSelected();
        this.specialClient = ligneReelle.isSpecialClient();
        this.idParent = ligneReelle.getIdParent();
        this.idConcentration = ligneReelle.getIdConcentration();
        this.idGranulometrie = ligneReelle.getIdGranulometrie();
        this.idForme = ligneReelle.getIdForme();
        this.idConditionnement = ligneReelle.getIdConditionnement();
        this.quantite = ligneReelle.getQuantite();
        this.idCategorie = ligneReelle.getIdCategorie();
        this.valeurGranulometrie = ligneReelle.getValeurGranulometrie();
        this.libelleForme = ligneReelle.getLibelleForme();
        this.libelleConditionnement = ligneReelle.getLibelleConditionnement();
        this.valeurConcentration = ligneReelle.getValeurConcentration();
        this.idArticle = ligneReelle.getIdArticle();
        this.codeArticle = ligneReelle.getCodeArticle();
        this.libelleArticle = ligneReelle.getLibelleArticle();
        this.typeMesure = ligneReelle.getTypeMesure();
        this.typeMesureArabe = ligneReelle.getTypeMesureArabe();
        // The price and both valeur fields share the source's BigDecimal references; BigDecimal is
        // immutable, so neither line can change the other's value through them.
        this.prixUnitaireHT = ligneReelle.getPrixUnitaireHT();
        this.tva = ligneReelle.getTva();
        this.valpromo = ligneReelle.getValpromo();
        this.libelleArticleAr = ligneReelle.getLibelleArticleAr();
        this.codeEntreprise = ligneReelle.getCodeEntreprise();
        this.suppDetailCmd = ligneReelle.isSuppDetailCmd();
        this.libelleCategorie = ligneReelle.getLibelleCategorie();
        this.typeForm = ligneReelle.getTypeForm();
    }

    /**
     * Initialise une nouvelle instance de l'objet LigneCommande à partir des paramètres d'une ligne de commande.
     *
     * @param ligneCommandeParam paramètres de la ligne de commande
     */
    public LigneCommande(LigneCommandeParam ligneCommandeParam) {
        // Whatever getLigneId returns is turned into its string form for the key, e.g. 42 becomes
        // "42". This constructor also skips the no-arg defaults and leaves commande unset.
        this.id = "" + ligneCommandeParam.getLigneId();
        this.dateSynchro = ligneCommandeParam.getDateSynchro();
        this.libelle = ligneCommandeParam.getLibelle();
        this.libelleArb = ligneCommandeParam.getLibelleArb();
        this.photo = ligneCommandeParam.getPhoto();
        this.rang = ligneCommandeParam.getRang();
        // Names differ on the request type: supprimer takes getDeleted, and each idX field takes
        // the matching getXId getter such as getParentId or getConcentrationId.
        this.supprimer = ligneCommandeParam.getDeleted();
        this.selected = ligneCommandeParam.getSelected();
        this.unSelected = ligneCommandeParam.getUnSelected();
        this.specialClient = ligneCommandeParam.isSpecialClient();
        this.idParent = ligneCommandeParam.getParentId();
        this.idConcentration = ligneCommandeParam.getConcentrationId();
        this.idGranulometrie = ligneCommandeParam.getGranulometrieId();
        this.idForme = ligneCommandeParam.getFormeId();
        this.idConditionnement = ligneCommandeParam.getConditionnementId();
        this.quantite = ligneCommandeParam.getQuantite();
        this.idCategorie = ligneCommandeParam.getCategorieId();
        this.valeurGranulometrie = ligneCommandeParam.getValeurGranulometrie();
        this.libelleForme = ligneCommandeParam.getLibelleForme();
        this.libelleConditionnement = ligneCommandeParam.getLibelleConditionnement();
        this.valeurConcentration = ligneCommandeParam.getValeurConcentration();
        this.idArticle = ligneCommandeParam.getArticleId();
        this.codeArticle = ligneCommandeParam.getCodeArticle();
        this.libelleArticle = ligneCommandeParam.getLibelleArticle();
        this.typeMesure = ligneCommandeParam.getTypeMesure();
        this.typeMesureArabe = ligneCommandeParam.getTypeMesureArabe();
        // The request type spells the getter getPrixUnitaireHt; the value lands in prixUnitaireHT.
        this.prixUnitaireHT = ligneCommandeParam.getPrixUnitaireHt();
        this.tva = ligneCommandeParam.getTva();
        this.valpromo = ligneCommandeParam.getValpromo();
        this.libelleArticleAr = ligneCommandeParam.getLibelleArticleAr();
        this.codeEntreprise = ligneCommandeParam.getCodeEntreprise();
        // suppDetailCmd is mapped from the request type's isDeletedDetail.
        this.suppDetailCmd = ligneCommandeParam.isDeletedDetail();
        this.libelleCategorie = ligneCommandeParam.getLibelleCategorie();
        this.typeForm = ligneCommandeParam.getTypeForm();
    }
}
