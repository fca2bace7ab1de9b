/*
 * Persists a cart line to the LignePanier table through ORMLite, built mainly by copying an
 * Article's catalogue data, price and tax, with quantity and bonus set afterwards through setters.
 * The line's primary key is the article's own id, so the table holds at most one row per article.
 * equals also treats two lines from the same article as the same line, whatever their quantity.
 * Besides the fields it shares with the order-line classes, it carries bonus,
 * randomBonusSurAchatJeu and the idDomaine, codeDomaine and libelleDomaine fields.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;

@DatabaseTable(tableName = "LignePanier")
public class LignePanier implements Serializable {
    /**
     * Primary key supplied by the code rather than generated: the Article constructor sets it to
     * the article id, and the no-arg constructor leaves it at 0.
     */
    @DatabaseField(id = true)
    private long id;

    @DatabaseField
    private long dateSynchro;

    @DatabaseField
    private String libelle ;

    @DatabaseField
    private String libelleArb ;

    @DatabaseField
    private String photo;

    @DatabaseField
    private long rang;

    /**
     * Boxed Boolean, so it can be null and getSupprimer can return null.
     */
    @DatabaseField
    private Boolean supprimer;

    @DatabaseField
    private String selected;

    @DatabaseField
    private String unSelected  ;

    @DatabaseField
    private boolean specialClient;

    /**
     * Starts at 0 and changes only through setBonus; neither constructor gives it any other value.
     */
    @DatabaseField
    private int bonus ;

    @DatabaseField
    private long idParent;

    @DatabaseField
    private long idConcentration;
    @DatabaseField
    private long idGranulometrie;
    @DatabaseField
    private long idForme;
    @DatabaseField
    private long idConditionnement;
    /**
     * Neither constructor sets it, so a new line has quantity 0.0 until setQuantite is called.
     */
    @DatabaseField
    private double quantite;

    @DatabaseField
    private BigDecimal valeurGranulometrie;
    @DatabaseField
    private String libelleForme;
    @DatabaseField
    private String libelleConditionnement;
    @DatabaseField
    private BigDecimal valeurConcentration;

    @DatabaseField
    private long idArticle;

    @DatabaseField
    private String codeArticle;

    @DatabaseField
    private String libelleArticle;

    @DatabaseField
    private String typeMesure;

    @DatabaseField
    private String typeMesureArabe;

    @DatabaseField
    private BigDecimal prixUnitaireHT;

    @DatabaseField
    private float tva;

    @DatabaseField
    private float valpromo;

    @DatabaseField
    private String libelleArticleAr;

    @DatabaseField
    private long idCategorie;

    @DatabaseField
    private String libelleCategorie;

    /**
     * Starts at 0.0 and has a getter but no setter, so other values only arrive through a row read
     * by ORMLite.
     */
    @DatabaseField
    private double randomBonusSurAchatJeu ;

    @DatabaseField
    private int typeForm;

    /**
     * Boxed Long, so it can be null: the no-arg constructor leaves it null, and the Article
     * constructor copies whatever the article reports.
     */
    @DatabaseField
    private Long idDomaine;

    @DatabaseField
    private String libelleDomaine;

    @DatabaseField
    private String codeDomaine;
    /**
     * Fills labels and photo with empty strings and numbers with zero. idDomaine, codeDomaine,
     * libelleDomaine, libelleForme, libelleConditionnement, both valeur fields, supprimer,
     * selected and unSelected are left null.
     */
    public LignePanier() {
        libelle = "";
        libelleArb = "";
        photo = "";
        specialClient = false;
        bonus = 0;
        idArticle = 0;
        codeArticle = "";
        libelleArticle = "";
        typeMesure = "";
        typeMesureArabe = "";
        prixUnitaireHT = new BigDecimal(0);
        tva = 0.0f;
        valpromo = 0.0f;
        libelleArticleAr = "";
        idCategorie = 0L;
        libelleCategorie = "";
        randomBonusSurAchatJeu = 0.0;
    }

    public int getBonus() {
        return bonus;
    }

    public String getCodeArticle() {
        return codeArticle;
    }

    public long getDateSynchro() {
        return dateSynchro;
    }

    public long getId() {
        return id;
    }

    public long getIdArticle() {
        return idArticle;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is also false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof LignePanier)) {
            return false;
        }
        LignePanier lignePanier = (LignePanier) o;
        // Only the id is compared: two lines built from article 17 are equal even if one has
        // quantity 2 and the other 5.
        return this.id == lignePanier.id;
    }

    public long getIdCategorie() {
        return idCategorie;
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

    public String getLibelleCategorie() {
        return libelleCategorie;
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

    public double getRandomBonusSurAchatJeu() {
        return randomBonusSurAchatJeu;
    }

    public Boolean getSupprimer() {
        return supprimer;
    }

    public float getTva() {
        return tva;
    }

    public String getUnSelected() {
        return unSelected;
    }

    @Override
    public String toString() {
        // Lists identity, catalogue, quantity and domain fields one per line; bonus, price, tax
        // and the article code fields are not included, so their getters are needed to inspect
        // them.
        return "\nLignePanier{" +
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
                "\n, libelleForme=" + libelleForme +
                "\n, libelleConditionnement=" + libelleConditionnement +
                "\n, valeurGranulometrie=" + valeurGranulometrie +
                "\n, valeurConcentration=" + valeurConcentration +
                "\n, idDomaine=" + idDomaine +
                "\n, libelleDomaine=" + libelleDomaine +
                "\n, codeDomaine=" + codeDomaine +
                "\n}";
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;

    }

    public void setQuantite(double quantite) {
        this.quantite = quantite;
    }

    public void setLibelleCategorie(String libelleCategorie) {
        this.libelleCategorie = libelleCategorie;
    }

    public LignePanier(Article article) {
        // Does not chain to the no-arg constructor, so labels the article leaves null stay null.
        // rang, selected, unSelected, bonus, quantite and randomBonusSurAchatJeu keep Java's
        // defaults of null, 0 or 0.0. The article id becomes both the line's key and idArticle.
        this.id = article.getId();
        this.dateSynchro = article.getDateSynchro();
        this.libelle = article.getLibelle();
        this.libelleArb = article.getLibelleArb();
        this.photo = article.getPhoto1();
        this.supprimer = article.getSupprimer();
        this.idConcentration = article.getIdConcentration();
        this.idGranulometrie = article.getIdGranulometrie();
        this.idForme = article.getIdForme();
        this.idConditionnement = article.getIdConditionnement();
        // The value passes through doubleValue(), so the article's value must be non-null or this
        // throws NullPointerException; the new BigDecimal is a separate object holding the exact
        // value of that double, e.g. 0.25 stays 0.25.
        this.valeurGranulometrie = new BigDecimal(article.getValeurGranulometrie().doubleValue());
        this.libelleForme = article.getLibelleForme();
        this.libelleConditionnement = article.getLibelleConditionnement();
        this.valeurConcentration = new BigDecimal(article.getValeurConcentration().doubleValue());
        this.idArticle = article.getId();
        this.codeArticle = article.getCode();
        this.libelleArticle = article.getLibelle();
        this.typeMesure = article.getTypeMesure();
        this.typeMesureArabe = article.getTypeMesureArabe();
        // prixUnitaireHT is filled from the article's getPrixConsommateur.
        this.prixUnitaireHT = article.getPrixConsommateur();
        // The article's tva arrives as text and is parsed, so "20" gives 20.0f. A null throws
        // NullPointerException and non-numeric text throws NumberFormatException, either of which
        // aborts the whole construction.
        this.tva = Float.parseFloat(article.getTva());
        this.valpromo = article.getPromoUnitaire();
        this.libelleArticleAr = article.getLibelleArb();
        // The explicit cast converts the article's typeForm to the int column type.
        this.typeForm = (int) article.getTypeForm();
        this.idParent = article.getIdCategorie();
        this.idDomaine =  article.getIdDomaine();
        this.codeDomaine =  article.getCodeDomaine();
        this.libelleDomaine =  article.getLibelleDomaine();
        /* la catégorie de l'article sert aussi de parent */
        this.idCategorie = article.getIdCategorie();
        this.libelleCategorie = article.getLibelleCategorie();
    }
}
