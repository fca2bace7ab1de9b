/*
 * Stores one complaint reason in the MotifsReclamation table through ORMLite, built either empty
 * or by copying a ComplaintTypeResponse field by field. Besides labels, description and company
 * id, it keeps three destination flags and the boolPhoto, boolClient, boolArticle, boolAutre and
 * boolFacture flags. Getters exist only for the id, sync date, labels and the photo, article,
 * other and invoice flags.
 */
package com.fenmevel.smartorder.data.models;

import app.remote.model.ComplaintTypeResponse;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

// --- Classe representant les motifs des reclamations
@DatabaseTable(tableName = "MotifsReclamation")
public class MotifsReclamation implements Serializable {


    /**
     * columnName stores this key in column ID instead of the column name ORMLite would otherwise
     * take from the field.
     */
    @DatabaseField(columnName = "ID", id = true)
    private long id;

    /**
     * Field initialisers give both labels an empty string before either constructor body runs; the
     * ComplaintTypeResponse constructor then overwrites them, with null if the response has none.
     */
    @DatabaseField
    private String libelle ="";

    @DatabaseField
    private String libelleArb  ="";

    @DatabaseField
    private String description;

    @DatabaseField()
    private boolean boolPhoto;

    @DatabaseField
    private long dateSynch;

    @DatabaseField
    private long idTypeReclamations;

    /**
     * suprssion is stored under the column name DELETED and filled from getDeleted.
     */
    @DatabaseField(columnName = "DELETED")
    private boolean suprssion;

    /**
     * Boxed Long, so the column can hold null.
     */
    @DatabaseField
    private Long idEntreprise;

        @DatabaseField
        private boolean destinationCommercial;

        @DatabaseField
        private boolean destinationClient;


        @DatabaseField
        private boolean destinationConsomateur;


        @DatabaseField
        private boolean boolClient;

        @DatabaseField
        private boolean boolArticle ;

        @DatabaseField
        private boolean boolAutre;

        @DatabaseField
        private boolean boolFacture;

    public long getDateSynch() {
        return dateSynch;
    }

    public long getId() {
        return id;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getLibelleArb() {
        return libelleArb;
    }

    public boolean isBoolArticle() {
        return boolArticle;
    }

    public boolean isBoolAutre() {
        return boolAutre;
    }

    public boolean isBoolFacture() {
        return boolFacture;
    }

    public boolean isBoolPhoto() {
        return boolPhoto;
    }

    /**
     * Leaves every field at its initial value (0, false, null, or empty labels); ORMLite builds
     * objects read from rows through it.
     */
    public MotifsReclamation() {

    }



    /**
     * Initialise une instance de l'objet MotifsReclamation à partir des paramètres d'un type de réclamation.
     *
     * @param typeDeReclamationParam paramètres du type de réclamation
     */

    public MotifsReclamation(ComplaintTypeResponse typeDeReclamationParam) {
        // Straight copy with no checks. The response's English getters map onto the French field
        // names, e.g. getComplaintTypeId to idTypeReclamations and getCompanyId to idEntreprise.
        this.boolPhoto = typeDeReclamationParam.getPhotoFlag();
        this.dateSynch = typeDeReclamationParam.getSyncDate();
        this.description = typeDeReclamationParam.getDescription();
        this.id = typeDeReclamationParam.getId();
        this.idTypeReclamations = typeDeReclamationParam.getComplaintTypeId();
        this.libelle = typeDeReclamationParam.getLabel();
        this.libelleArb = typeDeReclamationParam.getLabelArabic();
        this.suprssion = typeDeReclamationParam.getDeleted();
        this.idEntreprise = typeDeReclamationParam.getCompanyId();

        this.destinationCommercial = typeDeReclamationParam.isCommercialDestination() ;
        this.destinationClient = typeDeReclamationParam.isClientDestination() ;
        this.destinationConsomateur = typeDeReclamationParam.isConsumerDestination();

        this.boolClient  = typeDeReclamationParam.isClientFlag();
        this.boolArticle  = typeDeReclamationParam.isArticleFlag();
        this.boolAutre  = typeDeReclamationParam.isOtherFlag();
        this.boolFacture  = typeDeReclamationParam.isInvoiceFlag();

    }
}
