/*
 * Persists one line of a PreCommandeReelle to the LignePreCommandeReelle table through ORMLite,
 * with the same article snapshot, quantity, price and tax columns as LigneCommande plus
 * codeDomaine, idDomaine and libelleDomaine. A line is built empty or from a LigneCommandeParam
 * and linked to its parent through setCommande; setQuantite can change its quantity afterwards.
 * LigneCommande's copy constructor reads a line back through these getters. The domain fields are
 * set by neither constructor here and only hold values read from stored rows. Equality and hashing
 * go by the String id alone.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.LigneCommandeParam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * Représente une ligne de pré-commande réelle avec les détails associés à un article.
 */
@DatabaseTable(tableName = "LignePreCommandeReelle")
public class LignePreCommandeReelle implements Serializable {

    /* identifiant unique */
    @DatabaseField(id = true)
    private String id;

    /* date de synchronisation */
    @DatabaseField
    private long dateSynchro;

    @DatabaseField
    private String libelle;

    @DatabaseField
    private String libelleArb;

    @DatabaseField
    private String photo;

    @DatabaseField
    private long rang;

    /**
     * Boxed Boolean, so getSupprimer can return null, and that null is passed on unchanged when
     * LigneCommande copies this line.
     */
    @DatabaseField
    private Boolean supprimer;

    @DatabaseField
    private String selected;

    @DatabaseField
    private String unSelected;

    /**
     * Primitive boolean, so it is false by default and never null.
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

    /* valeur de granulométrie */
    @DatabaseField
    private BigDecimal valeurGranulometrie;

    /* libellé de la forme */
    @DatabaseField
    private String libelleForme;

    /* libellé du conditionnement */
    @DatabaseField
    private String libelleConditionnement;

    /* valeur de concentration */
    @DatabaseField
    private BigDecimal valeurConcentration;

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
    private  String codeEntreprise;

    /* pré-commande associée à cette ligne */
    @DatabaseField(columnName = "idPreCommandeReelle", foreign = true, foreignAutoRefresh = true)
    private PreCommandeReelle commande;

    /**
     * Filled from isDeletedDetail by the LigneCommandeParam constructor, and false after the
     * no-arg constructor.
     */
    @DatabaseField
    private boolean suppDetailCmd;

    /* libellé de la catégorie */
    @DatabaseField
    private String libelleCategorie;

    /**
     * Plain int copied from getTypeForm of the request type; it is 0 after the no-arg constructor.
     */
    @DatabaseField
    private int typeForm;


    /**
     * Neither constructor sets codeDomaine, idDomaine or libelleDomaine, so they are null on new
     * lines and hold values only after a stored row is read.
     */
    @DatabaseField
    private String codeDomaine;

    /**
     * Boxed Long, so the column can hold null, and getIdDomaine returns that null as is.
     */
    @DatabaseField
    private Long idDomaine;

    @DatabaseField
    private String libelleDomaine;
    /**
     * Same defaults as LigneCommande's no-arg constructor, and ORMLite builds objects read from
     * rows through it. photo, selected, unSelected, supprimer, libelleForme,
     * libelleConditionnement, both valeur fields and the domain fields stay null here.
     */
    public LignePreCommandeReelle() {
        this.libelle = "";
        this.libelleArb = "";
        this.specialClient = false;
        this.idArticle = 0;
        this.codeArticle = "";
        this.libelleArticle = "";
        this.typeMesure = "";
        this.typeMesureArabe = "";
        this.prixUnitaireHT = new BigDecimal(0);
        this.tva = 0;
        this.valpromo = 0;
        this.libelleArticleAr = "";
        this.codeEntreprise = "";
        this.suppDetailCmd = false;
        this.libelleCategorie = "";
        this.typeForm = 0;
    }
    public float getTva() {
        return tva;
    }

    public int getTypeForm() { return typeForm; }

    public String getTypeMesure() {
        return typeMesure;
    }

    public String getTypeMesureArabe() {
        return typeMesureArabe;
    }

    public String getUnSelected() {
        return unSelected;
    }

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
     * Changes only the in-memory quantity; the stored row keeps the previous value until the line
     * is written again.
     */
    public void setQuantite(double quantite) {
        this.quantite = quantite;
    }

    /**
     * ORMLite writes only the parent's id into the idPreCommandeReelle column; with
     * foreignAutoRefresh, reading the line back loads the full PreCommandeReelle.
     */
    public void setCommande(PreCommandeReelle commande) {
        this.commande = commande;
    }

    public String getCodeDomaine() {           return codeDomaine;       }

    public long getDateSynchro() { return dateSynchro; }

    public String getId() {
        return id;
    }

    public long getIdArticle() {
        return idArticle;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and objects of other classes, so equals(null) is false.
        if (!(o instanceof LignePreCommandeReelle)) {
            return false;
        }
        LignePreCommandeReelle lignePreCommande = (LignePreCommandeReelle) o;
        // Objects.equals accepts null ids, so two lines whose id is null are equal. A line built
        // from a LigneCommandeParam with ligne id 7 equals any other line whose id is "7".
        return Objects.equals(this.id, lignePreCommande.id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id and the String hash otherwise, matching equals so
        // that equal lines land in the same hash bucket.
        return Objects.hashCode(this.id);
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

    public Long getIdDomaine() {
        return idDomaine;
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

    public String getLibelleDomaine() { return  libelleDomaine;}

    public String getLibelleForme() {
        return libelleForme;
    }

    @Override
    public String toString() {
        // Prints identity, catalogue and quantity fields one per line; price, tax, article codes
        // and the domain fields are not included.
        return "\nLignePreCommandeReelle{" +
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
                "\n, libelleForme=" + libelleForme +
                "\n, libelleConditionnement=" + libelleConditionnement +
                "\n, valeurGranulometrie=" + valeurGranulometrie +
                "\n, valeurConcentration=" + valeurConcentration +
                "\n, quantite=" + quantite +
                "\n}";
    }

    public String getPhoto() {
        return photo;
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

    public String getCodeArticle() {
        return codeArticle;
    }

    public String getCodeEntreprise() {
        return codeEntreprise;
    }


    /**
     * Initialise une nouvelle instance de l'objet LignePreCommandeReelle à partir des paramètres d'une ligne de commande.
     *
     * @param ligneCommandeParam paramètres de la ligne de commande
     */
    public LignePreCommandeReelle(LigneCommandeParam ligneCommandeParam) {
        // Does not chain to the no-arg constructor, so nulls from the request type are kept. The
        // ligne id is concatenated into its string form, e.g. 42 becomes "42". commande stays
        // unset until setCommande is called.
        this.id = "" + ligneCommandeParam.getLigneId();
        this.dateSynchro = ligneCommandeParam.getDateSynchro();
        this.libelle = ligneCommandeParam.getLibelle();
        this.libelleArb = ligneCommandeParam.getLibelleArb();
        this.photo = ligneCommandeParam.getPhoto();
        this.rang = ligneCommandeParam.getRang();
        // Request-type names differ: getDeleted maps to supprimer, isDeletedDetail to
        // suppDetailCmd, and each idX field takes the matching getXId getter.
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
        // The price and both valeur fields share the request object's BigDecimal references;
        // BigDecimal is immutable, so neither side can alter the other's value through them.
        this.prixUnitaireHT = ligneCommandeParam.getPrixUnitaireHt();
        this.tva = ligneCommandeParam.getTva();
        this.valpromo = ligneCommandeParam.getValpromo();
        this.libelleArticleAr = ligneCommandeParam.getLibelleArticleAr();
        this.codeEntreprise = ligneCommandeParam.getCodeEntreprise();
        this.suppDetailCmd = ligneCommandeParam.isDeletedDetail();
        this.libelleCategorie = ligneCommandeParam.getLibelleCategorie();
        this.typeForm = ligneCommandeParam.getTypeForm();
    }
}
