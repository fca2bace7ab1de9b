/*
 * Carries one client complaint between JSON and the app. Jackson can fill it from a response
 * through the annotated private fields. The second constructor builds it from a local
 * ReclamationClient record. Values pass one-to-one from the ReclamationClient getters to the
 * fields, and the id is the only value converted on the way. Up to five photos travel as pairs of
 * a photo value and a base64 image string. Unknown JSON keys are skipped on read, and null fields
 * are omitted on write.
 */
package app.remote.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenmevel.smartorder.data.models.ReclamationClient;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ClientComplaintResponse {


    /**
     * Kept as the raw string from dateReclamation and never parsed into a date here. syncDate, by
     * contrast, is a long.
     */
    @JsonProperty("dateReclamation")
    private String claimDate ;
    @JsonProperty("dateSynchro")
    private long syncDate;
    @JsonProperty("etatReclamation")
    private int claimState;
    /**
     * A BigDecimal rather than a long, so the id is read and written as an arbitrary-precision
     * number.
     */
    @JsonProperty("id")
    private BigDecimal id;
    @JsonProperty("idNatureReclamation")
    private long natureId;

    @JsonProperty("message")
    private String message;
    @JsonProperty("reponse")
    private String response;

    @JsonProperty("idClient")
    private long clientId;
    @JsonProperty("codeClient")
    private String clientCode;
    @JsonProperty("libelleClient")
    private String clientLabel;
    /**
     * Bound to suppReclamation, not the supprimer key that the category, company, product and
     * section models use for their deleted flag.
     */
    @JsonProperty("suppReclamation")
    private boolean deleted;

    @JsonProperty("idEntreprise")
    private long companyId;
    /**
     * genreId is boxed and can be null, while genre below is a primitive int that reads as 0 when
     * its key is absent.
     */
    @JsonProperty("idGenre")
    private Long genreId;
    @JsonProperty("libelleGenre")
    private String genreLabel;
    @JsonProperty("genre")
    private int genre;

    /**
     * Each photo and base64 image starts as an empty string. A response that omits them therefore
     * yields "" instead of null, and since NON_NULL skips only nulls, they are still written out.
     */
    @JsonProperty("photo")
    private String photo="";
    @JsonProperty("imageBase64")
    private String photoBase64 ="";

    @JsonProperty("photo2")
    private String photo2 ="";
    @JsonProperty("imageBase642")
    private String photo2Base64 ="";

    @JsonProperty("photo3")
    private String photo3 ="";
    @JsonProperty("imageBase643")
    private String photo3Base64 ="";

    @JsonProperty("photo4")
    private String photo4 ="";
    @JsonProperty("imageBase644")
    private String photo4Base64 ="";

    @JsonProperty("photo5")
    private String photo5 ="";
    @JsonProperty("imageBase645")
    private String photo5Base64 ="";


    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Jackson creates the object through this no-argument constructor before filling fields.
     * Declaring the mapping constructor below means the default one only exists because it is
     * written here.
     */
    public ClientComplaintResponse() {
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getClaimDate() {
        return claimDate;
    }

    public long getSyncDate() {
        return syncDate;
    }

    public int getClaimState() {
        return claimState;
    }

    public int getGenre() {
        return genre;
    }

    public BigDecimal getId() {
        return id;
    }

    public long getClientId() {
        return clientId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public Long getGenreId() {
        return genreId;
    }

    public long getNatureId() {
        return natureId;
    }


    public String getPhotoBase64() {
        return photoBase64;
    }

    public String getPhoto2Base64() {
        return photo2Base64;
    }

    public String getPhoto3Base64() {
        return photo3Base64;
    }

    public String getPhoto4Base64() {
        return photo4Base64;
    }

    public String getPhoto5Base64() {
        return photo5Base64;
    }

    public String getClientLabel() {
        return clientLabel;
    }

    public String getGenreLabel() {
        return genreLabel;
    }

    public String getMessage() {
        return message;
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

    public String getResponse() {
        return response;
    }

    public boolean isDeleted() {
        return deleted;
    }


    /**
     * Copies each JSON-bound field from the ReclamationClient. The empty-string defaults of the
     * photo fields are overwritten by whatever the source returns, so a null photo from the source
     * stays null and is then left out of JSON. A null argument throws NullPointerException at the
     * first getter call.
     */
    public ClientComplaintResponse(ReclamationClient clientComplaint) {
        this.claimDate = clientComplaint.getDateReclamation();
        this.syncDate = clientComplaint.getDateSynchro();
        this.claimState = clientComplaint.getEtatReclamation();
        // The only value converted on the way in; every other field takes the source value as it
        // is.
        this.id = new BigDecimal(clientComplaint.getId());
        this.natureId = clientComplaint.getIdNatureReclamation();
        this.message = clientComplaint.getMessage();
        this.response = clientComplaint.getReponse();
        this.clientId = clientComplaint.getIdClient();
        this.clientCode = clientComplaint.getCodeClient();
        this.clientLabel = clientComplaint.getLibelleClient();
        this.deleted = clientComplaint.isSuppReclamation();
        this.companyId = clientComplaint.getIdEntreprise();
        this.genreId = clientComplaint.getIdGenre();
        this.genreLabel = clientComplaint.getLibelleGenre();
        this.genre = clientComplaint.getGenre();
        this.photo = clientComplaint.getPhoto();
        this.photo2 = clientComplaint.getPhoto2();
        this.photo3 = clientComplaint.getPhoto3();
        this.photo4 = clientComplaint.getPhoto4();
        this.photo5 = clientComplaint.getPhoto5();


        // Base64 images pair with the photos by position: getImageBase64 goes with photo, and
        // getImageBase642 through getImageBase645 go with photo2 through photo5.
        this.photoBase64 = clientComplaint.getImageBase64();
        this.photo2Base64 = clientComplaint.getImageBase642();
        this.photo3Base64 = clientComplaint.getImageBase643();
        this.photo4Base64 = clientComplaint.getImageBase644();
        this.photo5Base64 = clientComplaint.getImageBase645();

    }

    /**
     * Prints a single-line summary labelled with JSON key names. Only the first photo is included
     * and none of the base64 strings, so large images never reach the output.
     */
    @Override
    public String toString() {
        return "ReclamationClientResponse{" +
                ", dateReclamation='" + claimDate + '\'' +
                ", etatReclamation=" + claimState +
                ", id=" + id +
                ", idNatureReclamation=" + natureId +
                ", message='" + message + '\'' +
                ", reponse='" + response + '\'' +
                ", idClient='" + clientId + '\'' +
                ", codeClient='" + clientCode + '\'' +
                ", libelleClient='" + clientLabel + '\'' +
                ", suppReclamation='" + deleted + '\'' +
                ", dateSynchro='" + syncDate + '\'' +
                ", idEntreprise='" + companyId + '\'' +
                ", idEntreprise='" + genre + '\'' +
                ", idEntreprise='" + genreId + '\'' +
                ", idEntreprise='" + genreLabel + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }
}
