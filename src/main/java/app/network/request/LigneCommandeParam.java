/*
 * Represents one order line as a JSON object, built from a LigneCommande and nested inside the
 * detailCommandes list of CommandeParam. The copy constructor copies each model field and converts
 * the id to a BigDecimal. Only when the line is attached to an order, it writes that order's id
 * under two keys, idCommande and idcommande. Jackson reads incoming lines through the no-arg
 * constructor and the annotated fields, ignoring unknown keys; null references are omitted on
 * output, and primitives are always written. The class is Serializable, so instances can also go
 * through Java serialization.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.LigneCommande;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LigneCommandeParam implements Serializable {
    /**
     * Display strings default to "" and specialClient to false, so lines Jackson reads without
     * these keys hold empty values rather than null. The copy constructor overwrites them, and a
     * null from the model then drops the key.
     */
    @JsonProperty("libelle")
    private String libelle = "";
    @JsonProperty("libelleArb")
    private String libelleArb = "";
    @JsonProperty("specialClient")
    private boolean specialClient = false;

    @JsonProperty("codeArticle")
    private String codeArticle = "";
    @JsonProperty("libelleArticle")
    private String libelleArticle = "";
    @JsonProperty("typeMesure")
    private String typeMesure = "";
    @JsonProperty("typeMesureArabe")
    private String typeMesureArabe = "";
    @JsonProperty("libelleArticleAr")
    private String libelleArticleAr = "";

    @JsonIgnore
    private Map<String, Object> extraProperties = new HashMap<>();
    /**
     * A BigDecimal id, built in the constructor from the model's id.
     */
    @JsonProperty("id")
    private BigDecimal ligneId;
    /**
     * The key is dateSynchro here, while CommandeParam sends dateSynch; each class has to keep its
     * own spelling.
     */
    @JsonProperty("dateSynchro")
    private long dateSynchro;
    @JsonProperty("photo")
    private String photo;
    @JsonProperty("rang")
    private long rang;
    /**
     * A boxed Boolean, so supprimer can be absent and is then omitted. Unlike it, suppDetailCmd
     * below is primitive and always sent.
     */
    @JsonProperty("supprimer")
    private Boolean deleted;
    @JsonProperty("selected")
    private String selected;
    @JsonProperty("unSelected")
    private String unSelected;
    @JsonProperty("idParent")
    private long parentId;
    @JsonProperty("idConcentration")
    private long concentrationId;
    @JsonProperty("idGranulometrie")
    private long granulometrieId;
    @JsonProperty("idForme")
    private long formeId;
    @JsonProperty("idConditionnement")
    private long conditionnementId;
    /**
     * The quantity is a double, so fractional amounts pass through but are subject to binary
     * rounding; for example, 0.1 is not stored exactly.
     */
    @JsonProperty("quantite")
    private double quantite;
    /**
     * Holds the parent order id as a String. It stays null when the line has no order, and
     * idCommande is then omitted.
     */
    @JsonProperty("idCommande")
    private String commandeId;
    @JsonProperty("idCategorie")
    private long categorieId;
    @JsonProperty("libelleConditionnement")
    private String libelleConditionnement;
    @JsonProperty("libelleForme")
    private String libelleForme;
    @JsonProperty("valeurConcentration")
    private BigDecimal valeurConcentration;
    @JsonProperty("valeurGranulometrie")
    private BigDecimal valeurGranulometrie;
    @JsonProperty("idArticle")
    private long articleId;
    /**
     * The unit price is kept as an exact BigDecimal, whereas tva and valpromo below are floats;
     * nothing in this class multiplies them into a total.
     */
    @JsonProperty("prixUnitaireHT")
    private BigDecimal prixUnitaireHt;
    @JsonProperty("tva")
    private float tva;
    @JsonProperty("valpromo")
    private float valpromo;
    @JsonProperty("codeEntreprise")
    private String codeEntreprise;
    /**
     * A primitive flag, so suppDetailCmd is always written, as false when unset.
     */
    @JsonProperty("suppDetailCmd")
    private boolean deletedDetail;

    @JsonProperty("libelleCategorie")
    private String libelleCategorie;

    @JsonProperty("typeForm")
    private int typeForm;

    /**
     * A second key for the parent order id. JSON keys are case-sensitive, so "idcommande" and
     * "idCommande" both appear in the output, each carrying the same value.
     */
    @JsonProperty("idcommande")
    private String commandeRef;

    public LigneCommandeParam() {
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

    public boolean isDeletedDetail() {
        return deletedDetail;
    }

    public String getCodeArticle() {
        return codeArticle;
    }

    public String getCodeEntreprise() {
        return codeEntreprise;
    }

    public long getDateSynchro() {
        return dateSynchro;
    }

    public BigDecimal getLigneId() {
        return ligneId;
    }

    public long getArticleId() {
        return articleId;
    }

    public long getCategorieId() {
        return categorieId;
    }

    public long getConcentrationId() {
        return concentrationId;
    }

    public long getConditionnementId() {
        return conditionnementId;
    }

    public long getFormeId() {
        return formeId;
    }

    public long getGranulometrieId() {
        return granulometrieId;
    }

    public long getParentId() {
        return parentId;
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

    public BigDecimal getPrixUnitaireHt() {
        return prixUnitaireHt;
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

    /**
     * May return null because the field is boxed; a caller that unboxes it to boolean would then
     * throw NullPointerException.
     */
    public Boolean getDeleted() {
        return deleted;
    }

    public float getTva() {
        return tva;
    }

    public int getTypeForm() {
        return typeForm;
    }

    public String getTypeMesure() {
        return typeMesure;
    }

    /**
     * Multi-line log dump. Only some string fields are quoted, so an empty libelle prints as
     * libelle='' while codeArticle prints bare.
     */
    @Override
    public String toString() {
        return "\nLigneCommandeParam{" +
                "\nid='" + ligneId + '\'' +
                "\n, dateSynchro=" + dateSynchro +
                "\n, libelle='" + libelle + '\'' +
                "\n, libelleArb='" + libelleArb + '\'' +
                "\n, photo='" + photo + '\'' +
                "\n, rang=" + rang +
                "\n, supprimer=" + deleted +
                "\n, selected='" + selected + '\'' +
                "\n, unSelected='" + unSelected + '\'' +
                "\n, specialClient=" + specialClient +
                "\n, idParent=" + parentId +
                "\n, idConcentration=" + concentrationId +
                "\n, idGranulometrie=" + granulometrieId +
                "\n, idForme=" + formeId +
                "\n, idConditionnement=" + conditionnementId +
                "\n, quantite=" + quantite +
                "\n, idCommande=" + commandeId +
                "\n, idCategorie=" + categorieId +
                "\n, libelleForme=" + libelleForme +
                "\n, libelleConditionnement=" + libelleConditionnement +
                "\n, valeurGranulometrie=" + valeurGranulometrie +
                "\n, valeurConcentration=" + valeurConcentration +
                "\n, idArticle=" + articleId +
                "\n, codeArticle=" + codeArticle +
                "\n, libelleArticle=" + libelleArticle +
                "\n, typeMesure=" + typeMesure +
                "\n, typeMesureArabe=" + typeMesureArabe +
                "\n, prixUnitaireHT=" + prixUnitaireHt +
                "\n, tva=" + tva +
                "\n, valpromo=" + valpromo +
                "\n, libelleArticleAr=" + libelleArticleAr +
                "\n, codeEntreprise=" + codeEntreprise +
                "\n, suppDetailCmd=" + deletedDetail +
                "\n, libelleCategorie=" + libelleCategorie +
                "\n, typeForm=" + typeForm +
                "\n, idcommande=" + commandeRef +
                "\n}";
    }

    /**
     * Converts one model line for inclusion in CommandeParam, whose constructor calls this once
     * per line.
     */
    public LigneCommandeParam(LigneCommande ligneCommande) {

        // Converts the model's id into a BigDecimal first. If this throws, no line object is
        // produced and the enclosing CommandeParam construction fails as well.
        this.ligneId = new BigDecimal(ligneCommande.getId());
        this.dateSynchro = ligneCommande.getDateSynchro();
        this.libelle = ligneCommande.getLibelle();
        this.libelleArb = ligneCommande.getLibelleArb();
        this.photo = ligneCommande.getPhoto();
        this.rang = ligneCommande.getRang();
        // Stored boxed, so the value can stay null, and the supprimer key is then omitted.
        this.deleted = ligneCommande.getSupprimer();
        this.selected = ligneCommande.getSelected();
        this.unSelected = ligneCommande.getUnSelected();
        this.specialClient = ligneCommande.isSpecialClient();
        this.parentId = ligneCommande.getIdParent();
        this.concentrationId = ligneCommande.getIdConcentration();
        this.granulometrieId = ligneCommande.getIdGranulometrie();
        this.formeId = ligneCommande.getIdForme();
        this.conditionnementId = ligneCommande.getIdConditionnement();
        // Copied as a double with no rounding or validation; a zero or negative quantity passes
        // through unchanged.
        this.quantite = ligneCommande.getQuantite();
        // Guards against lines with no parent order: without the check, calling getId() on null
        // would throw. With it, commandeId stays null and idCommande is omitted. A line of order
        // "57" gets idCommande="57" here and idcommande="57" below.
        if(ligneCommande.getCommande()!=null)commandeId = ligneCommande.getCommande().getId();
        this.categorieId = ligneCommande.getIdCategorie();
        this.libelleConditionnement = ligneCommande.getLibelleConditionnement();
        this.libelleForme = ligneCommande.getLibelleForme();
        this.valeurConcentration = ligneCommande.getValeurConcentration();
        this.valeurGranulometrie = ligneCommande.getValeurGranulometrie();
        this.articleId = ligneCommande.getIdArticle();
        this.codeArticle = ligneCommande.getCodeArticle();
        this.libelleArticle = ligneCommande.getLibelleArticle();
        this.typeMesure = ligneCommande.getTypeMesure();
        this.typeMesureArabe = ligneCommande.getTypeMesureArabe();
        this.prixUnitaireHt = ligneCommande.getPrixUnitaireHT();
        this.tva = ligneCommande.getTva();
        this.valpromo = ligneCommande.getValpromo();
        this.libelleArticleAr = ligneCommande.getLibelleArticleAr();
        this.codeEntreprise = ligneCommande.getCodeEntreprise();
        this.deletedDetail = ligneCommande.isSuppDetailCmd();
        this.libelleCategorie = ligneCommande.getLibelleCategorie();
        this.typeForm = ligneCommande.getTypeForm();
        // Uses the same guard and source as commandeId, so the two keys carry the same value or
        // are both absent.
        if(ligneCommande.getCommande()!=null)commandeRef = ligneCommande.getCommande().getId();
    }
}
