/*
 * Holds one client account as a single object that is both an ORMLite row of the Client table and
 * a Jackson JSON body, so the same instance carries values between server JSON, the local database
 * and the app. Jackson fills it through the no-arg constructor and the @JsonProperty names,
 * ignores unknown keys, and leaves null values out when writing. ORMLite rebuilds it from a row
 * the same way and, with no columnName given, uses field names as column names. The copy
 * constructor duplicates every persisted field, so a new field must be added there as well as to
 * its getters and setters.
 */
package com.fenmevel.smartorder.data.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

//region Client
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@DatabaseTable(tableName = "Client")
public class Client implements Serializable {

    /**
     * Primary key marked id = true rather than generatedId, so ORMLite never assigns it: the value
     * comes from server JSON or setId, and objects with equal id stand for the same row. As a
     * primitive long it is 0 on a fresh object and is always written to JSON, even under NON_NULL.
     */
    @DatabaseField(id = true)
    @JsonProperty("id")
    private long id;
    /**
     * login, passwd, code, nom and prenom start as null, so on an object built with new Client()
     * they are left out of written JSON under NON_NULL. statut, gsm and email start as empty
     * strings and are written.
     */
    @DatabaseField
    @JsonProperty("login")
    private String login;
    /**
     * Stored exactly as assigned; toString prints login but leaves this field out.
     */
    @DatabaseField
    @JsonProperty("passwd")
    private String passwd;
    @DatabaseField
    @JsonProperty("code")
    private String code;
    @DatabaseField
    @JsonProperty("statut")
    private String statut = "";
    @DatabaseField
    @JsonProperty("nom")
    private String nom;
    @DatabaseField
    @JsonProperty("prenom")
    private String prenom;
    @DatabaseField
    @JsonProperty("gsm")
    private String gsm = "";
    @DatabaseField
    @JsonProperty("email")
    private String email = "";
    /**
     * Primitive fields such as type are always written, because NON_NULL drops only nulls. When a
     * JSON body has no key for one, Jackson leaves the initializer value in place, here 0.
     */
    @DatabaseField
    @JsonProperty("type")
    private int type = 0;
    @DatabaseField
    @JsonProperty("etatCompte")
    private int etatCompte;

    @DatabaseField
    @JsonProperty("idEntreprise")
    private long idEntreprise = 0L;
    /**
     * The JSON key is capitalised while the field, and so the column, is not, and LogoEntreprise
     * follows the same pattern. If the server sent libelleEntreprise in lower case, ignoreUnknown
     * would drop it silently and the field would keep its "" default. The annotation string must
     * match the server's spelling even if the field is renamed.
     */
    @DatabaseField
    @JsonProperty("LibelleEntreprise")
    private String libelleEntreprise = "";
    @DatabaseField
    @JsonProperty("idPaysEntreprise")
    private long idPaysEntreprise;
    @DatabaseField
    @JsonProperty("LogoEntreprise")
    private String logoEntreprise = "";
    @DatabaseField
    @JsonProperty("codeEntreprise")
    private String codeEntreprise = "";
    @DatabaseField
    @JsonProperty("gestionPVT")
    private boolean gestionPVT;
    @DatabaseField
    @JsonProperty("nbPVT")
    private int nbPVT;
    @DatabaseField
    @JsonProperty("gestionParCode")
    private boolean gestionParCode;
    @DatabaseField
    @JsonProperty("langueArabe")
    private boolean langueArabe;
    @DatabaseField
    @JsonProperty("multiDomaine")
    private boolean multiDomaine;
    @DatabaseField
    @JsonProperty("moduleClient")
    private boolean moduleClient;
    @DatabaseField
    @JsonProperty("moduleArticles")
    private boolean moduleArticles;
    @DatabaseField
    @JsonProperty("meteoArticle")
    private boolean meteoArticle;
    @DatabaseField
    @JsonProperty("affichagePrixClient")
    private boolean affichagePrixClient;
    @DatabaseField
    @JsonProperty("affichagePrixConsomateur")
    private boolean affichagePrixConsomateur;
    @DatabaseField
    @JsonProperty("commandeParCategorieDernierRang")
    private boolean commandeParCategorieDernierRang;
    @DatabaseField
    @JsonProperty("moduleProduction")
    private boolean moduleProduction;
    @DatabaseField
    @JsonProperty("moduleSuggestions")
    private boolean moduleSuggestions;
    @DatabaseField
    @JsonProperty("moduleVeilles")
    private boolean moduleVeilles;
    @DatabaseField
    @JsonProperty("moduleCommerciale")
    private boolean moduleCommerciale;
    @DatabaseField
    @JsonProperty("moduleReclamations")
    private boolean moduleReclamations;
    @DatabaseField
    @JsonProperty("moduleActualites")
    private boolean moduleActualites;
    @DatabaseField
    @JsonProperty("moduleCommande")
    private boolean moduleCommande;
    @DatabaseField
    @JsonProperty("moduleVente")
    private boolean moduleVente;
    @DatabaseField
    @JsonProperty("afficherAspectArticle")
    private boolean afficherAspectArticle;

    @DatabaseField
    @JsonProperty("nombreJourTraitementLivraison")
    private int nombreJourTraitementLivraison;
    @DatabaseField
    @JsonProperty("idPost")
    private long idPost;
    @DatabaseField
    @JsonProperty("timerActiver")
    private boolean timerActiver = false;
    @DatabaseField
    private Double bonusTemporaire;
    /**
     * Boxed numbers such as scoreTotal, idOperateur and tempsFinal default to zero but accept null
     * through their setters. Once null they disappear from written JSON, unlike the primitive
     * fields.
     */
    @DatabaseField
    @JsonProperty("scoreTotal")
    private Double scoreTotal = 0.0;
    @DatabaseField
    @JsonProperty("rang")
    private int rang = 0;
    @DatabaseField
    @JsonProperty("idOperateur")
    private Long idOperateur = 0L;

    @DatabaseField
    @JsonProperty("idTrancheAge")
    private Long idTrancheAge = 0L;
    @DatabaseField
    @JsonProperty("idProfession")
    private Long idProfession = 0L;
    @DatabaseField
    @JsonProperty("dateSynchro")
    private long dateSynchro;
    @DatabaseField
    @JsonProperty("libelleOperateur")
    private String libelleOperateur = "";
    @DatabaseField
    @JsonProperty("libelleProfession")
    private String libelleProfession = "";
    @DatabaseField
    @JsonProperty("libelleTrancheAge")
    private String libelleTrancheAge = "";
    @DatabaseField
    @JsonProperty("sexe")
    private int sexe = 0;
    @DatabaseField
    private boolean synchroniser = true;
    /**
     * The only boxed field left null by new Client(), so it is omitted from written JSON until
     * something sets it.
     */
    @DatabaseField
    @JsonProperty("idNombrePointAConvertir")
    private Long idNombrePointAConvertir;
    @DatabaseField
    @JsonProperty("affecterCode")
    private boolean affecterCode = false;
    @DatabaseField
    @JsonProperty("nombrePoint")
    private int nombrePoint;
    @DatabaseField
    @JsonProperty("tempsFinal")
    private Long tempsFinal = 0L;
    @DatabaseField
    @JsonProperty("tempsPasser")
    private Long tempsPasser = 0L;
    @DatabaseField
    @JsonProperty("codeRecharge")
    private String codeRecharge = "";
    @DatabaseField
    @JsonProperty("scoreAtteint")
    private Double scoreAtteint = 0.0;
    @DatabaseField
    @JsonProperty("montant")
    private int montant = 0;
    @DatabaseField
    @JsonProperty("actif")
    private boolean actif = false;
    @DatabaseField
    @JsonProperty("permetConversion")
    private boolean permetConversion = false;
    @DatabaseField
    @JsonProperty("imei")
    private String imei = "";
    @DatabaseField
    @JsonProperty("dateHeureMobile")
    private Long dateHeureMobile = 0L;
    @DatabaseField
    @JsonProperty("versionApp")
    private String versionApp = "";

    /**
     * Declared explicitly because the copy constructor would otherwise suppress Java's default
     * constructor, and both Jackson and ORMLite create instances through a no-arg constructor
     * before filling fields. Field initializers run before this body, so bonusTemporaire is the
     * one default set here.
     */
    public Client () {
        bonusTemporaire = 0.0;
    }

    /**
     * Neither a column nor a JSON property. Each instance, including a copy, starts with its own
     * empty map.
     */
    @JsonIgnore
    private Map<String, Object> attributes = new HashMap<>();

    /**
     * Read by the catalogue adapters (showAddPanier / showImages). Not part of the server JSON and
     * never set, so it stays false.
     */
    @JsonIgnore
    private boolean facilite = false;

//endregion

//region Getters and setters

    public String getNom() {
        return nom;
    }

    public int getNombreJourTraitementLivraison() {
        return nombreJourTraitementLivraison;
    }

    public int getNombrePoint() {
        return nombrePoint;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getPrenom() {
        return prenom;
    }

    public int getRang() {
        return rang;
    }

    public Double getScoreAtteint() {
        return scoreAtteint;
    }

    public Double getScoreTotal() {
        return scoreTotal;
    }

    public int getSexe() {
        return sexe;
    }

    public String getStatut() {
        return statut;
    }

    public Long getTempsFinal() {
        return tempsFinal;
    }

    public Long getTempsPasser() {
        return tempsPasser;
    }

    public int getType() {
        return type;
    }

    public String getVersionApp() {
        return versionApp;
    }

    /**
     * Boolean accessors here use the get prefix, which Jackson still recognises for boolean
     * properties; isFacilite is the only is-prefixed one.
     */
    public boolean getActif() {
        return actif;
    }

    @JsonIgnore
    public boolean isFacilite() {
        return facilite;
    }

    public boolean getAffecterCode() {
        return affecterCode;
    }

    public boolean getAffichagePrixClient() {
        return affichagePrixClient;
    }

    public boolean getAffichagePrixConsomateur() {
        return affichagePrixConsomateur;
    }

    public boolean getAfficherAspectArticle() {
        return afficherAspectArticle;
    }

    public boolean getCommandeParCategorieDernierRang() {
        return commandeParCategorieDernierRang;
    }

    public boolean getGestionPVT() {
        return gestionPVT;
    }

    public boolean getGestionParCode() {
        return gestionParCode;
    }

    public boolean getLangueArabe() {
        return langueArabe;
    }

    public boolean getMeteoArticle() {
        return meteoArticle;
    }

    public boolean getModuleActualites() {
        return moduleActualites;
    }

    public boolean getModuleArticles() {
        return moduleArticles;
    }

    public Double getBonusTemporaire() {
        return bonusTemporaire;
    }

    public boolean getModuleClient() {
        return moduleClient;
    }

    /**
     * Sets the primary key directly. ORMLite does not generate ids here, so changing it makes
     * later writes of this object address a different row.
     */
    public void setId(long id) {
        this.id = id;
    }

    public boolean getModuleCommande() {
        return moduleCommande;
    }
    public void setGsm(String gsm) {
        this.gsm = gsm;
    }
    public boolean getModuleCommerciale() {
        return moduleCommerciale;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getModuleProduction() {
        return moduleProduction;
    }

    public void setModuleReclamations(boolean moduleReclamations) {
        this.moduleReclamations = moduleReclamations;
    }
    public boolean getModuleReclamations() {
        return moduleReclamations;
    }

    public long getDateSynchro() {
        return dateSynchro;
    }

    public boolean getModuleSuggestions() {
        return moduleSuggestions;
    }

    public String getEmail() {
        return email;
    }

    public boolean getModuleVeilles() {
        return moduleVeilles;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public boolean getModuleVente() {
        return moduleVente;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public boolean getMultiDomaine() {
        return multiDomaine;
    }

    public long getId() {
        return id;
    }

    public void setPasswd(String passwd)  {
        this.passwd = passwd;
    }

    public boolean getPermetConversion() {
        return permetConversion;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public boolean getSynchroniser() {
        return synchroniser;
    }

    public Long getIdNombrePointAConvertir() {
        return idNombrePointAConvertir;
    }

    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }
    public boolean getTimerActiver() {
        return timerActiver;
    }

    public Long getIdOperateur() {
        return idOperateur;
    }
    public long getIdPaysEntreprise() {
        return idPaysEntreprise;
    }

    public long getIdPost() {
        return idPost;
    }

    public Long getIdProfession() {
        return idProfession;
    }

    public Long getIdTrancheAge() {
        return idTrancheAge;
    }
    public String getImei() {
        return imei;
    }

    public String getLibelleEntreprise() {
        return libelleEntreprise;
    }

    public String getLibelleOperateur() {
        return libelleOperateur;
    }

//endregion

    @Override
    public String toString() {
        // Builds a multi-line dump with one value per line, quoting numbers and booleans as well
        // as strings. It leaves out passwd, moduleVente, bonusTemporaire, rang, idOperateur,
        // idTrancheAge, idProfession, dateSynchro, libelleOperateur, libelleProfession,
        // libelleTrancheAge, sexe, synchroniser, nombrePoint, tempsFinal, tempsPasser, attributes
        // and facilite. A client with id 5 and no login prints id='5' and login='null', because
        // string concatenation turns null into that text.
        return "\nClient{" +
                "\nid='" + id + '\'' +
                "\nlogin='" + login + '\'' +
                "\n, code='" + code + '\'' +
                "\n, email='" + email + '\'' +
                "\n, etatCompte=" + etatCompte +
                "\n, gsm='" + gsm + '\'' +
                "\n, nom='" + nom + '\'' +
                "\n, prenom='" + prenom + '\'' +
                "\n, idEntreprise='" + idEntreprise + '\'' +
                "\n, type='" + type + '\'' +
                "\n, statut='" + statut + '\'' +
                "\n, libelleEntreprise='" + libelleEntreprise + '\'' +
                "\n, idPaysEntreprise='" + idPaysEntreprise + '\'' +
                "\n, logoEntreprise='" + logoEntreprise + '\'' +
                "\n, codeEntreprise='" + codeEntreprise + '\'' +
                "\n, gestionPVT='" + gestionPVT + '\'' +
                "\n, nbPVT='" + nbPVT + '\'' +
                "\n, gestionParCode='" + gestionParCode + '\'' +
                "\n, langueArabe='" + langueArabe + '\'' +
                "\n, multiDomaine='" + multiDomaine + '\'' +
                "\n, moduleClient='" + moduleClient + '\'' +
                "\n, moduleArticles='" + moduleArticles + '\'' +
                "\n, meteoArticle='" + meteoArticle + '\'' +
                "\n, affichagePrixClient='" + affichagePrixClient + '\'' +
                "\n, affichagePrixConsomateur='" + affichagePrixConsomateur + '\'' +
                "\n, commandeParCategorieDernierRang='" + commandeParCategorieDernierRang + '\'' +
                "\n, moduleProduction='" + moduleProduction + '\'' +
                "\n, moduleVeilles='" + moduleVeilles + '\'' +
                "\n, moduleSuggestions='" + moduleSuggestions + '\'' +
                "\n, moduleCommerciale='" + moduleCommerciale + '\'' +
                "\n, moduleReclamations='" + moduleReclamations + '\'' +
                "\n, moduleActualites='" + moduleActualites + '\'' +
                "\n, moduleCommande='" + moduleCommande + '\'' +
                "\n, afficherAspectArticle='" + afficherAspectArticle + '\'' +
                "\n, nombreJourTraitementLivraison='" + nombreJourTraitementLivraison + '\'' +
                "\n, idPost='" + idPost + '\'' +
                "\n, timerActiver='" + timerActiver + '\'' +
                "\n, affecterCode='" + affecterCode + '\'' +
                "\n, idNombrePointAConvertir='" + idNombrePointAConvertir + '\'' +
                "\n, codeRecharge='" + codeRecharge + '\'' +
                "\n, montant='" + montant + '\'' +
                "\n, scoreAtteint='" + scoreAtteint + '\'' +
                "\n, scoreTotal='" + scoreTotal + '\'' +
                "\n, actif='" + actif + '\'' +
                "\n, permetConversion='" + permetConversion + '\'' +
                "\n, imei='" + imei + '\'' +
                "\n, dateHeureMobile='" + dateHeureMobile + '\'' +
                "\n, versionApp='" + versionApp  + '\'' +
                "\n}";
    }

    public String getLibelleProfession() {
        return libelleProfession;
    }

    public String getLibelleTrancheAge() {
        return libelleTrancheAge;
    }

    public String getLogin() {
        return login;
    }

    public String getLogoEntreprise() {
        return logoEntreprise;
    }

    public int getMontant() {
        return montant;
    }

    public int getNbPVT() {
        return nbPVT;
    }

    /**
     * Accepts null, which overrides the 0.0 set by the no-arg constructor; a null value is then
     * dropped from written JSON under NON_NULL.
     */
    public void setBonusTemporaire(Double bonusTemporaire) {
        this.bonusTemporaire = bonusTemporaire;
    }
    public String getCode() {
        return code;
    }

    public void setIdEntreprise(long idEntreprise) {
        this.idEntreprise = idEntreprise;
    }

    public void setModuleArticles(boolean moduleArticles) {
        this.moduleArticles = moduleArticles;
    }

    public void setIdTrancheAge(Long idTrancheAge) {
        this.idTrancheAge = idTrancheAge;
    }

    public void setLibelleProfession(String libelleProfession) {
        this.libelleProfession = libelleProfession;
    }

    public void setTimerActiver(boolean timerActiver) {
        this.timerActiver = timerActiver;
    }

    public int getEtatCompte() {
        return etatCompte;
    }
    public String getGsm() {
        return gsm;
    }

    public long getIdEntreprise() {
        return idEntreprise;
    }

    public void setDateSynchro(long dateSynchro) {
        this.dateSynchro = dateSynchro;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCodeEntreprise() {
        return codeEntreprise;
    }

    public void setIdProfession(Long idProfession) {
        this.idProfession = idProfession;
    }

    public void setLibelleOperateur(String lblOp) {
        this.libelleOperateur = lblOp;
    }

    public void setSynchroniser(boolean synchro) {
        this.synchroniser = synchro;
    }

    public void setLibelleTrancheAge(String libelleTrancheAge) {
        this.libelleTrancheAge = libelleTrancheAge;
    }

    public void setCodeRecharge(String col_pre) {
        this.codeRecharge = col_pre;
    }

    public void setAffecterCode(boolean codeJid) {
        this.affecterCode = codeJid;
    }

    public void setModuleActualites(boolean moduleActualites) {
        this.moduleActualites = moduleActualites;
    }

    public String getCodeRecharge() {
        return codeRecharge;
    }

    public Long getDateHeureMobile() {
        return dateHeureMobile;
    }

    public void setTempsFinal(Long tempsFinal) {
        this.tempsFinal = tempsFinal;
    }

    public void setTempsPasser(Long tempsPasser) {
        this.tempsPasser = tempsPasser;
    }

    public void setMontant(int montant) {
        this.montant = montant;
    }

    public void setIdNombrePointAConvertir(Long idNombrePointAConvertir) {
        this.idNombrePointAConvertir = idNombrePointAConvertir;
    }

    public void setScoreTotal(Double scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setActif(boolean actif) {
        this.actif = actif;
    }

    public void setNombrePoint(int nombrePoint) {
        this.nombrePoint = nombrePoint;
    }

    public void setIdOperateur(Long idOperateur) {
        this.idOperateur = idOperateur;
    }

    public void setDateHeureMobile(Long dateHeureMobile) {
        this.dateHeureMobile = dateHeureMobile;
    }

    public void setScoreAtteint(Double scoreAtteint) {
        this.scoreAtteint = scoreAtteint;
    }

    public void setSexe(int sexe) {
        this.sexe = sexe;
    }

    public Client(Client old) {
        // The copy keeps old's primary key, so to the database it is the same row as old, not a
        // new one.
        this.id = old.getId();
        this.login = old.getLogin();
        this.passwd = old.getPasswd();
        this.code = old.getCode();
        this.statut = old.getStatut();
        this.nom = old.getNom();
        this.prenom = old.getPrenom();
        this.gsm = old.getGsm();
        this.email = old.getEmail();
        this.type = old.getType();
        this.etatCompte = old.getEtatCompte();
        this.idEntreprise = old.getIdEntreprise();
        this.libelleEntreprise = old.getLibelleEntreprise();
        this.idPaysEntreprise = old.getIdPaysEntreprise();
        this.logoEntreprise = old.getLogoEntreprise();
        this.codeEntreprise = old.getCodeEntreprise();
        this.gestionPVT = old.getGestionPVT();
        this.nbPVT = old.getNbPVT();
        this.gestionParCode = old.getGestionParCode();
        this.langueArabe = old.getLangueArabe();
        this.multiDomaine = old.getMultiDomaine();
        this.moduleClient = old.getModuleClient();
        this.moduleArticles = old.getModuleArticles();
        this.meteoArticle = old.getMeteoArticle();
        this.affichagePrixClient = old.getAffichagePrixClient();
        this.affichagePrixConsomateur = old.getAffichagePrixConsomateur();
        this.commandeParCategorieDernierRang = old.getCommandeParCategorieDernierRang();
        this.moduleProduction = old.getModuleProduction();
        this.moduleSuggestions = old.getModuleSuggestions();
        this.moduleVeilles = old.getModuleVeilles();
        this.moduleCommerciale = old.getModuleCommerciale();
        this.moduleReclamations = old.getModuleReclamations();
        this.moduleActualites = old.getModuleActualites();
        this.moduleCommande = old.getModuleCommande();
        this.moduleVente = old.getModuleVente();
        this.afficherAspectArticle = old.getAfficherAspectArticle();
        this.nombreJourTraitementLivraison = old.getNombreJourTraitementLivraison();
        this.idPost = old.getIdPost();
        this.timerActiver = old.getTimerActiver();
        // Unlike the no-arg constructor, this one does not set 0.0 first, so a null
        // bonusTemporaire in old stays null in the copy.
        this.bonusTemporaire = old.getBonusTemporaire();
        this.scoreTotal = old.getScoreTotal();
        this.rang = old.getRang();
        this.idOperateur = old.getIdOperateur();
        this.idTrancheAge = old.getIdTrancheAge();
        this.idProfession = old.getIdProfession();
        this.dateSynchro = old.getDateSynchro();
        this.libelleOperateur = old.getLibelleOperateur();
        this.libelleProfession = old.getLibelleProfession();
        this.libelleTrancheAge = old.getLibelleTrancheAge();
        this.sexe = old.getSexe();
        // Copied rather than reset, so the copy keeps old's value instead of the true that new
        // Client() starts with.
        this.synchroniser = old.getSynchroniser();
        this.idNombrePointAConvertir = old.getIdNombrePointAConvertir();
        this.affecterCode = old.getAffecterCode();
        this.nombrePoint = old.getNombrePoint();
        this.tempsFinal = old.getTempsFinal();
        this.tempsPasser = old.getTempsPasser();
        this.codeRecharge = old.getCodeRecharge();
        this.scoreAtteint = old.getScoreAtteint();
        this.montant = old.getMontant();
        this.actif = old.getActif();
        this.permetConversion = old.getPermetConversion();
        this.imei = old.getImei();
        this.dateHeureMobile = old.getDateHeureMobile();
        // Last copied field. A field added to the class is lost in copies until a matching line is
        // added here.
        this.versionApp = old.getVersionApp();
    }

}
//endregion
