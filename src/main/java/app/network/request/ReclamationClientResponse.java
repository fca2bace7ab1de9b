/*
 * Carries one consumer complaint between the ReclamationConsommateur model and JSON. The complaint
 * includes its state, message and reply, and the consumer's identity and contact details. It also
 * has up to five attached photos, each paired with a base64 image string. The model constructor
 * copies every field and wraps the model id in a BigDecimal. The no-argument constructor lets
 * Jackson fill the annotated private fields from incoming JSON. Getters expose the values
 * read-only, and toString gives a short log line.
 */
package app.network.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Keys the class does not declare are ignored on read. On write, null references are dropped but
 * empty strings are kept, so the photo slots appear as empty values rather than disappearing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ReclamationClientResponse {
    /**
     * Boxed, so an absent date stays null and is left out of the JSON. The primitive
     * etatReclamation, by contrast, is always written and reads as 0 when missing.
     */
    @JsonProperty("dateReclamation")
    private java.lang.Long dateReclamation;

    @JsonProperty("etatReclamation")
    private int etatReclamation;

    @JsonProperty("id")
    private java.math.BigDecimal id;

    @JsonProperty("message")
    private java.lang.String message;

    @JsonProperty("idNatureReclamation")
    private java.lang.Long idNatureReclamation;


    /**
     * Each photo field is paired with the imageBase64 field that follows it; the first pair has no
     * number and the next slots are numbered 2 to 5. They default to empty strings, so an instance
     * read from JSON without images still holds non-null values. The model constructor replaces
     * them with whatever the model holds.
     */
    @JsonProperty("photo")
    private String photo = "";
    @JsonProperty("imageBase64")
    private String imageBase64 = "";

    @JsonProperty("photo2")
    private String photo2 = "";
    @JsonProperty("imageBase642")
    private String imageBase642 = "";

    @JsonProperty("photo3")
    private String photo3 = "";
    @JsonProperty("imageBase643")
    private String imageBase643 = "";

    @JsonProperty("photo4")
    private String photo4 = "";
    @JsonProperty("imageBase644")
    private String imageBase644 = "";

    @JsonProperty("photo5")
    private String photo5 = "";
    @JsonProperty("imageBase645")
    private String imageBase645 = "";

    @JsonProperty("reponse")
    private String reponse;

    /**
     * genre is a primitive int and is always written, whereas idGenre and libelleGenre are
     * references and are omitted when null.
     */
    @JsonProperty("genre")
    private int genre;

    @JsonProperty("idGenre")
    private Long idGenre;

    @JsonProperty("libelleGenre")
    private String libelleGenre;

    @JsonProperty("idEntreprise")
    private Long idEntreprise;

    @JsonProperty("idConsommateur")
    private Long idConsommateur;

    @JsonProperty("nomPrenom")
    private String nomPrenom;

    @JsonProperty("cinConsommateur")
    private String cinConsommateur;

    @JsonProperty("emailConsommateur")
    private String emailConsommateur;

    @JsonProperty("telConsommateur")
    private String telConsommateur;

    @JsonProperty("nomCompletConsommateur")
    private String nomCompletConsommateur;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    /**
     * The identity and contact getters return the stored references unchanged. Each may be null
     * when its key was absent from the JSON.
     */
    public String getTelConsommateur() {
        return telConsommateur;
    }

    public String getCinConsommateur() {
        return cinConsommateur;
    }

    public Long getDateReclamation() {
        return dateReclamation;
    }

    public Long getDateSynch() {
        return dateSynch;
    }

    public String getEmailConsommateur() {
        return emailConsommateur;
    }

    public int getEtatReclamation() {
        return etatReclamation;
    }

    public int getGenre() {
        return genre;
    }

    public java.math.BigDecimal getId() {
        return id;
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

    public java.lang.Long getIdNatureReclamation() {
        return idNatureReclamation;
    }

    public String getImageBase64() {
        return imageBase64;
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
     * Declared after the getters but still mapped to the "dateSynch" key. It is set by Jackson on
     * read and by the model constructor, and getDateSynch returns it.
     */
    @JsonProperty("dateSynch")
    private java.lang.Long dateSynch;

    public ReclamationClientResponse() {
    }

    /**
     * Builds one line for logs. Of the image fields, only the first photo name is included, which
     * keeps the base64 image strings out of the text.
     */
    @Override
    public String toString() {
        return "ReclamationClientResponse{" +
                ", dateReclamation='" + dateReclamation + '\'' +
                ", etatReclamation=" + etatReclamation +
                ", id=" + id +
                ", idNatureReclamation=" + idNatureReclamation +
                ", message='" + message + '\'' +
                ", reponse='" + reponse + '\'' +
                ", idEntreprise='" + idEntreprise + '\'' +
                ", idEntreprise='" + genre + '\'' +
                ", idEntreprise='" + idGenre + '\'' +
                ", idEntreprise='" + libelleGenre + '\'' +
                ", dateSynch='" + dateSynch + '\'' +
                ", cinConsommateur='" + cinConsommateur + '\'' +
                ", emailConsommateur='" + emailConsommateur + '\'' +
                ", telConsommateur='" + telConsommateur + '\'' +
                ", nomCompletConsommateur='" + nomCompletConsommateur + '\'' +
                ", idConsommateur='" + idConsommateur + '\'' +
                ", nomPrenom='" + nomPrenom + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }

    /**
     * The model must be non-null. Its id is passed to the BigDecimal constructor, so the JSON id
     * is written as a number built from the model's value. All other fields, including the
     * consumer's personal details, are copied as they are.
     */
    public ReclamationClientResponse(ReclamationConsommateur reclamationConsommateur) {
        dateReclamation = reclamationConsommateur.getDateReclamation();
        etatReclamation = reclamationConsommateur.getEtatReclamation();
        id = new BigDecimal(reclamationConsommateur.getId());
        idNatureReclamation = reclamationConsommateur.getIdNatureReclamation();
        dateSynch = reclamationConsommateur.getDateSynch();
        message = reclamationConsommateur.getMessage();
        reponse = reclamationConsommateur.getReponse();
        photo = reclamationConsommateur.getPhoto();
        imageBase64 = reclamationConsommateur.getImageBase64();
        photo2 = reclamationConsommateur.getPhoto2();
        imageBase642 = reclamationConsommateur.getImageBase642();
        photo3 = reclamationConsommateur.getPhoto3();
        imageBase643 = reclamationConsommateur.getImageBase643();
        photo4 = reclamationConsommateur.getPhoto4();
        imageBase644 = reclamationConsommateur.getImageBase644();
        photo5 = reclamationConsommateur.getPhoto5();
        imageBase645 = reclamationConsommateur.getImageBase645();
        genre = reclamationConsommateur.getGenre();
        idGenre = reclamationConsommateur.getIdGenre();
        libelleGenre = reclamationConsommateur.getLibelleGenre();
        idEntreprise = reclamationConsommateur.getIdEntreprise();
        idConsommateur = reclamationConsommateur.getIdConsommateur();
        nomPrenom = reclamationConsommateur.getNomPrenom();
        cinConsommateur = reclamationConsommateur.getCinConsommateur();
        emailConsommateur = reclamationConsommateur.getEmailConsommateur();
        telConsommateur = reclamationConsommateur.getTelConsommateur();
        nomCompletConsommateur = reclamationConsommateur.getNomCompletConsommateur();
    }
}
