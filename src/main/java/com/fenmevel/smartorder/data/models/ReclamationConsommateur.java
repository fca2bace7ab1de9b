/*
 * Stores a consumer complaint in an ORMLite table and builds one from a ReclamationClientResponse.
 * The response constructor copies every data field, including the consumer's identity and contact
 * details, and makes the String primary key from the numeric response id. The no-argument
 * constructor and setters serve ORMLite reads and locally built complaints. Three public static
 * strings name the columns for the sync date, the email and the complaint date so queries can
 * select or order on them. Five photos are held as reference and Base64 string pairs, and two
 * flags record whether the row is synchronized or modified.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.ReclamationClientResponse;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "ReclamationConsommateur")
public class ReclamationConsommateur implements Serializable {

    /**
     * Required by ORMLite to instantiate rows on read; the field defaults below apply to any
     * instance built this way.
     */
    public ReclamationConsommateur() {

    }

    /**
     * Held as a Long here, so it may be null until set and can be compared numerically in queries
     * through dateReclamationColumn.
     */
    @DatabaseField
    private Long dateReclamation;
    @DatabaseField
    private int etatReclamation;
    /**
     * String primary key with no canBeNull rule; when built from a response it is the text form of
     * the response id.
     */
    @DatabaseField(id = true)
    private String id;
    /**
     * Boxed Long, so unlike a primitive it stays null on a new instance instead of 0.
     */
    @DatabaseField
    private Long idNatureReclamation;
    /**
     * Starts at 0 so a locally created complaint has a sync date even before setDateSynch is
     * called; the response constructor overwrites it with the response value.
     */
    @DatabaseField
    private Long dateSynch = 0L;
    @DatabaseField
    private String message = "";
    @DatabaseField
    private String reponse = "";
    @DatabaseField
    private Long idEntreprise;
    /**
     * Primitive int defaulting to 0, while idGenre beside it is a Long that defaults to null.
     */
    @DatabaseField
    private int genre;
    @DatabaseField
    private Long idGenre;
    @DatabaseField
    private String libelleGenre;
    /**
     * Photo references and their Base64 images start empty rather than null; photo pairs with
     * imageBase64, photo2 with imageBase642, up to photo5 with imageBase645.
     */
    @DatabaseField
    private String photo = "";
    @DatabaseField
    private String imageBase64 = "";
    @DatabaseField
    private String photo2 = "";
    @DatabaseField
    private String imageBase642 = "";
    @DatabaseField
    private String photo3 = "";
    @DatabaseField
    private String imageBase643 = "";
    @DatabaseField
    private String photo4 = "";
    @DatabaseField
    private String imageBase644 = "";
    @DatabaseField
    private String photo5 = "";
    @DatabaseField
    private String imageBase645 = "";
    /**
     * Consumer identity and contact details; nomPrenom and nomCompletConsommateur are separate
     * columns, and the constructor fills each from its own response getter.
     */
    @DatabaseField
    private Long idConsommateur;
    @DatabaseField
    private String nomPrenom;
    @DatabaseField
    private String cinConsommateur;
    @DatabaseField
    private String emailConsommateur;
    @DatabaseField
    private String telConsommateur;
    @DatabaseField
    private String nomCompletConsommateur;
    /**
     * A new instance counts as synchronized and unmodified; isSynchronized has a getter and a
     * setter here, isModified neither.
     */
    @DatabaseField
    private boolean isSynchronized = true;
    @DatabaseField
    private boolean isModified = false;

    /**
     * Each string equals the name of its field, which ORMLite also uses as the column name since
     * none of these fields sets columnName, so renaming a field means changing its string too.
     */
    public static String dateSynchColumn = "dateSynch";
    public static String emailColumn = "emailConsommateur";
    public static String dateReclamationColumn = "dateReclamation";

    public String getTelConsommateur() {
        return telConsommateur;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    public void setDateReclamation(Long dateReclamation) {
        this.dateReclamation = dateReclamation;
    }

    public Long getDateReclamation() {
        return dateReclamation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public int getEtatReclamation() {
        return etatReclamation;
    }

    public void setIdNatureReclamation(Long idNatureReclamation) {
        this.idNatureReclamation = idNatureReclamation;
    }

    public String getId() {
        return id;
    }

    public void setImageBase645(String imageBase645) {
        this.imageBase645 = imageBase645;
    }

    public void setLibelleGenre(String libelleGenre) {
        this.libelleGenre = libelleGenre;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getIdNatureReclamation() {
        return idNatureReclamation;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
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

    public String getMessage() {
        return message;
    }

    public String getNomCompletConsommateur() {
        return nomCompletConsommateur;
    }

    public String getNomPrenom() {
        return nomPrenom;
    }

    public String getPhoto() {
        return photo;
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

    public String getReponse() {
        return reponse;
    }

    /**
     * Prints the text, id and date fields but leaves out the Base64 strings, photos 2 to 5 and the
     * two flags.
     */
    @Override
    public String toString() {
        return "ReclamationConsommateur{" + ", dateReclamation='" + dateReclamation
                + '\'' + ", etatReclamation=" + etatReclamation + ", id=" + id
                + ", idNatureReclamation=" + idNatureReclamation
                + ", message='" + message + '\'' + ", reponse='" + reponse
                + '\'' + ", idEntreprise='" + idEntreprise + '\''
                + ", idEntreprise='" + genre + '\''
                + ", idEntreprise='" + idGenre + '\''
                + ", idEntreprise='" + libelleGenre + '\''
                + ", dateSynch='" + dateSynch + '\''
                + ", cinConsommateur='" + cinConsommateur + '\''
                + ", emailConsommateur='" + emailConsommateur + '\''
                + ", telConsommateur='" + telConsommateur + '\''
                + ", nomCompletConsommateur='" + nomCompletConsommateur + '\''
                + ", idConsommateur='" + idConsommateur + '\''
                + ", nomPrenom='" + nomPrenom + '\''
                + ", photo='" + photo + '\''
                + '}';
    }

    public void setEtatReclamation(int etatReclamation) {
        this.etatReclamation = etatReclamation;
    }

    public void setDateSynch(Long dateSynch) {
        this.dateSynch = dateSynch;
    }

    public Long getDateSynch() {
        return dateSynch;
    }

    public void setIdEntreprise(Long idEntreprise) {
        this.idEntreprise = idEntreprise;
    }

    public void setImageBase642(String imageBase642) {
        this.imageBase642 = imageBase642;
    }

    public void setImageBase643(String imageBase643) {
        this.imageBase643 = imageBase643;
    }

    public void setImageBase644(String imageBase644) {
        this.imageBase644 = imageBase644;
    }

    public Long getIdConsommateur() {
        return idConsommateur;
    }

    public Long getIdEntreprise() {
        return idEntreprise;
    }

    public Long getIdGenre() {
        return idGenre;
    }

    public void setNomCompletConsommateur(String nomCompletConsommateur) {
        this.nomCompletConsommateur = nomCompletConsommateur;
    }

    public void setNomPrenom(String nomPrenom) {
        this.nomPrenom = nomPrenom;
    }

    public String getImageBase642() {
        return imageBase642;
    }

    public String getImageBase643() {
        return imageBase643;
    }

    public String getImageBase644() {
        return imageBase644;
    }

    public String getImageBase645() {
        return imageBase645;
    }

    public String getLibelleGenre() {
        return libelleGenre;
    }

    public void setTelConsommateur(String telConsommateur) {
        this.telConsommateur = telConsommateur;
    }

    public String getCinConsommateur() {
        return cinConsommateur;
    }

    public void setEmailConsommateur(String emailConsommateur) {
        this.emailConsommateur = emailConsommateur;
    }

    public void setIdConsommateur(Long idConsommateur) {
        this.idConsommateur = idConsommateur;
    }

    public String getEmailConsommateur() {
        return emailConsommateur;
    }

    public void setIdGenre(Long idGenre) {
        this.idGenre = idGenre;
    }

    public int getGenre() {
        return genre;
    }

    public void setCinConsommateur(String cinConsommateur) {
        this.cinConsommateur = cinConsommateur;
    }

    public void setSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    /**
     * Copies the response field by field without null checks; a null response throws
     * NullPointerException on the first getter, and any null the response returns replaces the
     * empty-string or 0L default.
     */
    public ReclamationConsommateur(ReclamationClientResponse reclamationResponse) {
        dateReclamation = reclamationResponse.getDateReclamation();
        etatReclamation = reclamationResponse.getEtatReclamation();
        // Concatenation with the empty string turns the response id into its decimal text, for
        // example 15 becomes "15", the form the String primary key needs.
        id = "" + reclamationResponse.getId();
        idNatureReclamation = reclamationResponse.getIdNatureReclamation();
        dateSynch = reclamationResponse.getDateSynch();
        message = reclamationResponse.getMessage();
        reponse = reclamationResponse.getReponse();
        photo = reclamationResponse.getPhoto();
        imageBase64 = reclamationResponse.getImageBase64();
        photo2 = reclamationResponse.getPhoto2();
        imageBase642 = reclamationResponse.getImageBase642();
        photo3 = reclamationResponse.getPhoto3();
        imageBase643 = reclamationResponse.getImageBase643();
        photo4 = reclamationResponse.getPhoto4();
        imageBase644 = reclamationResponse.getImageBase644();
        photo5 = reclamationResponse.getPhoto5();
        imageBase645 = reclamationResponse.getImageBase645();
        genre = reclamationResponse.getGenre();
        idGenre = reclamationResponse.getIdGenre();
        libelleGenre = reclamationResponse.getLibelleGenre();
        idEntreprise = reclamationResponse.getIdEntreprise();
        // Consumer identity fields are filled last; isSynchronized and isModified are not touched
        // here, so a row built from a response keeps true and false.
        idConsommateur = reclamationResponse.getIdConsommateur();
        nomPrenom = reclamationResponse.getNomPrenom();
        cinConsommateur = reclamationResponse.getCinConsommateur();
        emailConsommateur = reclamationResponse.getEmailConsommateur();
        telConsommateur = reclamationResponse.getTelConsommateur();
        nomCompletConsommateur = reclamationResponse.getNomCompletConsommateur();
    }
}
