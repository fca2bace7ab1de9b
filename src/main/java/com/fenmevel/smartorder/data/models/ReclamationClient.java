/*
 * Stores a customer complaint row in an ORMLite table and builds one from a
 * ClientComplaintResponse received from the remote layer. The response constructor copies every
 * field except the two flags across, turning the numeric id into the String primary key. The
 * no-argument constructor plus setters serve ORMLite reads and locally created complaints. The
 * flags isSynchronized and isModified travel with each row, and dateSynchroColumn gives queries
 * the column name of the sync timestamp. Up to five photos are kept, each as a reference string
 * paired with a Base64 image string.
 */
package com.fenmevel.smartorder.data.models;

import app.remote.model.ClientComplaintResponse;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "ReclamationClient")
public class ReclamationClient implements Serializable {
	/**
	 * ORMLite needs this no-argument constructor to instantiate rows it reads back; every field
	 * default below then applies until a setter or the loader changes it.
	 */
	public ReclamationClient() {
	}

	@DatabaseField
	private String dateReclamation;
	@DatabaseField
	private int etatReclamation;
	/**
	 * String primary key stored under the column name ID, unlike the other fields, whose columns
	 * take their field names.
	 */
	@DatabaseField(columnName = "ID", canBeNull = false, id = true)
	private String id;
	@DatabaseField
	private long idNatureReclamation;
	/**
	 * Message, reply and the photo fields start as empty strings so a freshly built complaint has
	 * no null text, but the response constructor replaces them with whatever the response returns,
	 * including null.
	 */
	@DatabaseField
	private String message = "";
	@DatabaseField
	private String reponse = "";
	
	@DatabaseField
	private long idClient;

	@DatabaseField
	private String codeClient;

	@DatabaseField
	private String libelleClient;

	@DatabaseField
	private boolean suppReclamation;

	@DatabaseField
	private long dateSynchro;
	
	@DatabaseField
	private long idEntreprise;
	
	/**
	 * Stored as a primitive int, so an unset value reads 0, whereas idGenre below is a Long and
	 * can stay null.
	 */
	@DatabaseField
	private int genre;
	
	@DatabaseField
	private Long idGenre;
	
	@DatabaseField
	private String libelleGenre;
	
	/**
	 * New instances count as synchronized and unmodified; setSynchronized and setModified change
	 * these flags in code, and the response constructor leaves them at these defaults.
	 */
	@DatabaseField
	private boolean isSynchronized = true ;
	
	@DatabaseField
	private boolean isModified = false ;
	
	@DatabaseField
	private String photo = "" ;
	
	@DatabaseField
	private String imageBase64 = "" ;
	
	@DatabaseField
	private String photo2 = "" ;
	
	@DatabaseField
	private String imageBase642 = "" ;
	
	@DatabaseField
	private String photo3 = "" ;

	@DatabaseField
	private String imageBase643 = "" ;

	@DatabaseField
	private String photo4 = "" ;

	@DatabaseField
	private String imageBase644 = "" ;

	@DatabaseField
	private String photo5 = "" ;

	@DatabaseField
	private String imageBase645 = "" ;
	
	/**
	 * Matches the dateSynchro field, whose column ORMLite names after the field since no
	 * columnName is set, so queries can refer to it without repeating the literal.
	 */
	public static String dateSynchroColumn = "dateSynchro";

	public void setEtatReclamation(int etatReclamation) {
		this.etatReclamation = etatReclamation;
	}

	public String getDateReclamation() {
		return dateReclamation;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getEtatReclamation() {
		return etatReclamation;
	}

	public int getGenre() {
		return genre;
	}

	public String getId() {
		return id;
	}

	public long getIdClient() {
		return idClient;
	}

	public long getIdEntreprise() {
		return idEntreprise;
	}

	public void setPhoto3(String photo3) {
		this.photo3 = photo3;
	}

	public long getIdNatureReclamation() {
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

	public String getLibelleClient() {
		return libelleClient;
	}

	public String getLibelleGenre() {
		return libelleGenre;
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

	/**
	 * Prints only the first photo reference; the other photos and all five Base64 strings are left
	 * out of the text.
	 */
	@Override
	public String toString() {
		return "ReclamationClient{" + ", dateReclamation='" + dateReclamation
				+ '\'' + ", etatReclamation=" + etatReclamation + ", id=" + id
				+ ", idNatureReclamation=" + idNatureReclamation
				+ ", message='" + message + '\'' + ", reponse='" + reponse
				+ '\'' + ", idClient='" + idClient + '\'' + ", codeClient='"
				+ codeClient + '\'' + ", libelleClient='" + libelleClient
				+ '\'' + ", suppReclamation='" + suppReclamation + '\''
				+", dateSynchro='" + dateSynchro+ '\''
				+ ", idEntreprise='" + idEntreprise + '\''
				+ ", idEntreprise='" + genre + '\''
				+ ", idEntreprise='" + idGenre + '\''
				+ ", idEntreprise='" + libelleGenre + '\''
				+ ", isModified='" + isModified + '\''
				+ ", isSynchronized='" + isSynchronized + '\''
				+ ", photo='" + photo + '\''
				+ '}';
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
	
	public boolean isSuppReclamation() {
		return suppReclamation;
	}

	public void setDateSynchro(long dateSynchro) {
		this.dateSynchro = dateSynchro;
	}
	
	public void setDateReclamation(String dateReclamation) {
		this.dateReclamation = dateReclamation;
	}

	public long getDateSynchro() {
		return dateSynchro;
	}

	public void setIdNatureReclamation(long idNatureReclamation) {
		this.idNatureReclamation = idNatureReclamation;
	}
	
	public void setLibelleGenre(String libelleGenre) {
		this.libelleGenre = libelleGenre;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPhoto2(String photo2) {
		this.photo2 = photo2;
	}
	
	public Long getIdGenre() {
		return idGenre;
	}

	public void setPhoto4(String photo4) {
		this.photo4 = photo4;
	}

	public void setPhoto5(String photo5) {
		this.photo5 = photo5;
	}

	public void setModified(boolean isModified) {
		this.isModified = isModified;
	}
	public void setIdClient(long idClient) {
		this.idClient = idClient;
	}

	public void setSynchronized(boolean isSynchronized) {
		this.isSynchronized = isSynchronized;
	}

	public void setLibelleClient(String libelleClient) {
		this.libelleClient = libelleClient;
	}
	public String getCodeClient() {
		return codeClient;
	}
	
	public void setSuppReclamation(boolean suppReclamation) {
		this.suppReclamation = suppReclamation;
	}
	
	public void setIdEntreprise(long idEntreprise) {
		this.idEntreprise = idEntreprise;
	}
	
	public void setCodeClient(String codeClient) {
		this.codeClient = codeClient;
	}
	public void setIdGenre(Long idGenre) {
		this.idGenre = idGenre;
	}

	/**
	 * Copies the response field by field; nothing here checks for null, so a null response throws
	 * NullPointerException at the first getter call.
	 */
	public ReclamationClient(ClientComplaintResponse sendComplaintToServer) {
		dateReclamation = sendComplaintToServer.getClaimDate();
		dateSynchro = sendComplaintToServer.getSyncDate();
		etatReclamation = sendComplaintToServer.getClaimState();
		// Concatenation with the empty string converts the response id to text, so the primary key
		// is the decimal form of the server id, for example 42 becomes "42".
		id = ""+sendComplaintToServer.getId();
		idNatureReclamation = sendComplaintToServer.getNatureId();
		message = sendComplaintToServer.getMessage();
		reponse = sendComplaintToServer.getResponse();
		idClient =  sendComplaintToServer.getClientId();
		codeClient = sendComplaintToServer.getClientCode();
		libelleClient = sendComplaintToServer.getClientLabel();
		suppReclamation = sendComplaintToServer.isDeleted();
		idEntreprise = sendComplaintToServer.getCompanyId();
		idGenre= sendComplaintToServer.getGenreId() ;
		libelleGenre = sendComplaintToServer.getGenreLabel();
		genre = sendComplaintToServer.getGenre();
		photo =  sendComplaintToServer.getPhoto();
		photo2 = sendComplaintToServer.getPhoto2() ;
		photo3 = sendComplaintToServer.getPhoto3() ;
		photo4 = sendComplaintToServer.getPhoto4() ;
		photo5  = sendComplaintToServer.getPhoto5() ;
		// Each Base64 string pairs with the photo of the same number: photo with imageBase64,
		// photo2 with imageBase642, and so on up to photo5 with imageBase645.
		imageBase64 = sendComplaintToServer.getPhotoBase64() ;
		imageBase642 = sendComplaintToServer.getPhoto2Base64() ;
		imageBase643 = sendComplaintToServer.getPhoto3Base64() ;
		imageBase644 = sendComplaintToServer.getPhoto4Base64() ;
		imageBase645 = sendComplaintToServer.getPhoto5Base64() ;
	}
	
}
