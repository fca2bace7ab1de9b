/*
 * Maps one production cycle row of the CycleProduction table with ORMLite, holding head counts,
 * exits, mortality, dates and the ids and labels of related records. A cycle is built either from
 * a CycleParam request, which also converts its planning and pre-order entries into the two eager
 * foreign collections, or as a copy of another cycle that shares those collections and foreign
 * objects. updateIsCurrent derives the isCurrent flag from the system clock against dateDebut and
 * dateFin, so the flag is only as fresh as its last call. Apart from toString, the remaining
 * methods read or write a single field.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.CycleParam;
import app.network.request.PlanificationProductionParam;
import app.network.request.PreCommandePrevisionelleParam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "CycleProduction")
public class CycleProduction implements Serializable {
  /**
   * Primary key taken from the request's cycle id; ORMLite does not generate it, so two cycles
   * with the same id map to the same row.
   */
  @DatabaseField(id = true)
  private long id;

  @DatabaseField
  private String libelle = "";

  @DatabaseField
  private long nombreUsager;

  @DatabaseField
  private long nombreUsagerMale;

  @DatabaseField
  private long nombreUsagerFemelle;

  @DatabaseField
  private boolean mixte;

  /**
   * Boolean mode flag copied from the request's isEnPourcentage; the numeric value it refers to is
   * kept in pourcentage.
   */
  @DatabaseField
  private boolean isPourcentage;

  @DatabaseField
  private boolean finCycle;

  /**
   * Start and end of the cycle as long values; updateIsCurrent compares them with
   * System.currentTimeMillis, so they must be epoch milliseconds for isCurrent to mean anything.
   */
  @DatabaseField
  private long dateDebut;

  @DatabaseField
  private long dateFin;

  @DatabaseField
  private long idTypeUsage;

  @DatabaseField
  private String libelleTypeUsage;

  @DatabaseField
  private long idClient;

  @DatabaseField
  private long idAmenagement;

  @DatabaseField
  private String libelleAmenagement;

  @DatabaseField
  private long dateCreation;

  /**
   * Zero until a request or a copied cycle supplies a sync time.
   */
  @DatabaseField
  private long dateSynch = 0;

  /**
   * Both amounts start at zero; the CycleParam constructor overwrites pourcentage but leaves
   * poidsTotal at zero, while the copy constructor carries both over.
   */
  @DatabaseField
  private BigDecimal pourcentage=new BigDecimal(0);

  @DatabaseField
  private BigDecimal poidsTotal=new BigDecimal(0);


  /**
   * Stored in the TypeUsage_id column and reloaded on query by foreignAutoRefresh; it is
   * independent of idTypeUsage, which the CycleParam constructor fills instead.
   */
  @DatabaseField(columnName = "TypeUsage_id", foreign = true, foreignAutoRefresh = true)
  private TypeUsager typeUsager;

  /**
   * Foreign building kept in the idBatiment column; the CycleParam constructor does not set it, so
   * there it stays null until setBatiment or a database read.
   */
  @DatabaseField(columnName = "idBatiment", foreign = true, foreignAutoRefresh = true)
  private Batiment batiment;

  /**
   * Defaults to true; the CycleParam constructor keeps that default and only setSynchronized or
   * the copy constructor changes it.
   */
  @DatabaseField
  private boolean isSynchronized =true;


  // nombre mortalité, sortie

  @DatabaseField
  private long nbMortalite;
  /**
   * Exit counts are stored as given: nbSortie is not derived from nbSortieMale and
   * nbSortieFemelle.
   */
  @DatabaseField
  private long nbSortie;
  @DatabaseField
  private long nbSortieMale;
  @DatabaseField
  private long nbSortieFemelle;


  /**
   * Stays false until updateIsCurrent finds the current time inside the cycle. updateIsCurrent sets
   * it back to false once the current time is outside the cycle.
   */
  @DatabaseField
  private boolean isCurrent=false;

  /**
   * Deletion flag, false by default and filled from the request's isDeleted.
   */
  @DatabaseField
  private boolean supprimer=false;

  // contient les planifications d'un cycle particulier
  @ForeignCollectionField(eager = true)
  Collection<PlanificationProduction> planificationsProductions=new ArrayList<>();

  /**
   * Copies the request's scalar values, then converts each planning and each pre-order entry into
   * its local model. Both request lists must be non-null for the enhanced for loops; empty lists
   * leave the collections empty. isCurrent stays false until updateIsCurrent runs.
   */
  public CycleProduction(CycleParam cycleRequest){
    this.id=cycleRequest.getCycleId();
    this.libelle=cycleRequest.getLibelle();
    this.nombreUsager=cycleRequest.getNombreUsager();
    this.nombreUsagerMale=cycleRequest.getNombreUsagerMale();
    this.nombreUsagerFemelle=cycleRequest.getNombreUsagerFemelle();
    this.mixte=cycleRequest.isMixte();
    this.isPourcentage=cycleRequest.isEnPourcentage();
    this.finCycle=cycleRequest.isFinCycle();
    this.dateDebut=cycleRequest.getDateDebut();
    this.dateFin=cycleRequest.getDateFin();
    this.idTypeUsage=cycleRequest.getTypeUsageId();
    this.libelleTypeUsage=cycleRequest.getLibelleTypeUsage();
    this.idClient=cycleRequest.getClientId();
    this.idAmenagement=cycleRequest.getAmenagementId();
    this.libelleAmenagement=cycleRequest.getLibelleAmenagement();
    this.dateCreation=cycleRequest.getDateCreation();
    // Replaces the zero default with whatever value the request holds.
    this.pourcentage=cycleRequest.getPourcentageValue();
    this.supprimer=cycleRequest.isDeleted();
    this.dateSynch=cycleRequest.getDateSynch();
    this.nbMortalite=cycleRequest.getNbMortalite();
    this.nbSortie=cycleRequest.getNbSortie();
    this.nbSortieMale=cycleRequest.getNbSortieMale();
    this.nbSortieFemelle=cycleRequest.getNbSortieFemelle();
    // idEntreprise and idDomaine are declared further down, but declaration order does not matter
    // for assignments inside a constructor.
    this.idEntreprise=cycleRequest.getEntrepriseId();
    this.idDomaine=cycleRequest.getDomaineId();

    // Each PlanificationProductionParam becomes one PlanificationProduction added to the initial
    // ArrayList.
    for (PlanificationProductionParam pp: cycleRequest.getPlanificationsProduction()) {
      this.planificationsProductions.add(new PlanificationProduction(pp));
    }

    // preCommandePrevisionelles is declared after this constructor, yet Java runs every field
    // initializer before the constructor body, so the list already exists when entries are added.
    for (PreCommandePrevisionelleParam pp: cycleRequest.getPreCommandesPrevisionnelles()) {
      this.preCommandePrevisionelles.add(new PreCommandePrevisionelle(pp));
    }
  }


  // contient les pré commandes d'un cycle particulier
  @ForeignCollectionField(eager = true)
  Collection<PreCommandePrevisionelle> preCommandePrevisionelles =new ArrayList<>();


    // entreprise et domaine
  @DatabaseField
  private long idEntreprise;

  /**
   * Boxed so a cycle without a domain keeps null, while idEntreprise defaults to 0.
   */
  @DatabaseField
  private Long idDomaine;


  /**
   * No-argument constructor used by ORMLite to create instances before filling their columns.
   */
  public CycleProduction(){

  }
  /**
   * Field-by-field copy through the getters. Scalars are copied, but the two collections and the
   * typeUsager and batiment objects are the same instances as in the source, so adding a planning
   * to either cycle shows up in both.
   */
  public CycleProduction(CycleProduction cycle){

    this.isSynchronized = cycle.isSynchronized();
    this.dateSynch = cycle.getDateSynch();
    this.isCurrent = cycle.isCurrent();
    this.supprimer = cycle.isSupprimer();
    this.id = cycle.getId();
    this.libelle = cycle.getLibelle();
    this.nombreUsager = cycle.getNombreUsager();
    this.nombreUsagerMale = cycle.getNombreUsagerMale();
    this.nombreUsagerFemelle = cycle.getNombreUsagerFemelle();
    this.mixte = cycle.isMixte();
    this.isPourcentage = cycle.isPourcentage();
    this.finCycle = cycle.isFinCycle();
    this.dateDebut = cycle.getDateDebut();
    this.dateFin = cycle.getDateFin();
    this.idTypeUsage = cycle.getIdTypeUsage();
    this.libelleTypeUsage = cycle.getLibelleTypeUsage();
    this.idClient = cycle.getIdClient();
    this.idAmenagement = cycle.getIdAmenagement();
    this.libelleAmenagement = cycle.getLibelleAmenagement();
    this.dateCreation = cycle.getDateCreation();
    this.pourcentage = cycle.getPourcentage();
    this.poidsTotal = cycle.getPoidsTotal();
    this.nbMortalite = cycle.getNbMortalite();
    this.nbSortie = cycle.getNbSortie();
    this.nbSortieMale = cycle.getNbSortieMale();
    this.nbSortieFemelle = cycle.getNbSortieFemelle();
    this.typeUsager = cycle.getTypeUsager();
    this.batiment = cycle.getBatiment();
    this.planificationsProductions = cycle.getPlanificationsProductions();
    this.preCommandePrevisionelles = cycle.getPreCommandePrevisionelles();
    this.idDomaine = cycle.getIdDomaine();
    this.idEntreprise = cycle.getIdEntreprise();

  }

  /**
   * Returns the stored flag without checking the clock; call updateIsCurrent first when the answer
   * must reflect the current time.
   */
  public boolean isCurrent() {
    return isCurrent;
  }

  public boolean isFinCycle() {
    return finCycle;
  }

  public boolean isMixte() {
    return mixte;
  }

  public boolean isPourcentage() {
    return isPourcentage;
  }
  public boolean isSupprimer() {
    return supprimer;
  }

  public boolean isSynchronized() {
    return isSynchronized;
  }

  /**
   * Sets isCurrent to true only when now lies strictly between dateDebut and dateFin, both compared
   * as epoch milliseconds. With dateDebut 1000 and dateFin 2000, now 1500 sets it, while now 1000 or
   * 2000 clears it. A cycle that has ended is no longer current.
   */
  public void updateIsCurrent(){
    long currentDate = System.currentTimeMillis();
    if (currentDate < dateFin && currentDate > dateDebut){
      isCurrent=true;
    } else {
      isCurrent=false;
    }
  }

  public void setLibelle(String libelle) {
    this.libelle = libelle;
  }

  public void setDateDebut(long dateDebut) {
    this.dateDebut = dateDebut;
  }

  public long getDateDebut() {
    return dateDebut;
  }

  public void setSupprimer(boolean supprimer) {
    this.supprimer = supprimer;
  }

  public long getDateSynch() {
    return dateSynch;
  }

  public long getId() {
    return id;
  }

  public void setIdTypeUsage(long idTypeUsage) {
    this.idTypeUsage = idTypeUsage;
  }

  public void setNbMortalite(long nbMortalite) {
    this.nbMortalite = nbMortalite;
  }

  public void setNbSortie(long nbSortie) {
    this.nbSortie = nbSortie;
  }

  public void setNbSortieFemelle(long nbSortieFemelle) {
    this.nbSortieFemelle = nbSortieFemelle;
  }

  public void setNbSortieMale(long nbSortieMale) {
    this.nbSortieMale = nbSortieMale;
  }

  public String getLibelle() {
    return libelle;
  }

  public String getLibelleAmenagement() {
    return libelleAmenagement;
  }

  public String getLibelleTypeUsage() {
    return libelleTypeUsage;
  }

  public long getNbMortalite() {
    return nbMortalite;
  }

  public long getNbSortie() {
    return nbSortie;
  }

  public long getNbSortieFemelle() {
    return nbSortieFemelle;
  }

  public long getNbSortieMale() {
    return nbSortieMale;
  }

  public long getNombreUsager() {
    return nombreUsager;
  }

  public long getNombreUsagerFemelle() {
    return nombreUsagerFemelle;
  }

  /**
   * Prints the columns and both collections through their elements' toString, so a cycle with many
   * plannings yields long output.
   */
  @Override
  public String toString() {
    return
            "\nCycleProduction{" +
                    "\nid='" + id + '\'' +
                    "\nisCurrent='" + isCurrent + '\'' +
                    "\n, libelle='" + libelle + '\'' +
                    "\n, nombreUsager=" + nombreUsager +
                    "\n, nombreUsagerMale=" + nombreUsagerMale +
                    "\n, nombreUsagerFemelle=" + nombreUsagerFemelle +
                    "\n, mixte=" + mixte +
                    "\n, isPourcentage=" + isPourcentage +
                    "\n, finCycle=" + finCycle +
                    "\n, dateDebut=" + dateDebut +
                    "\n, dateFin=" + dateFin +
                    "\n, idTypeUsage=" + idTypeUsage +
                    "\n, libelleTypeUsage='" + libelleTypeUsage + '\'' +
                    "\n, idClient=" + idClient +
                    "\n, idAmenagement='" + idAmenagement + '\'' +
                    "\n, libelleAmenagement='" + libelleAmenagement + '\'' +
                    "\n, dateCreation=" + dateCreation +
                    "\n, dateSynch=" + dateSynch +
                    "\n, pourcentage=" + pourcentage +
                    "\n, poidsTotal=" + poidsTotal +
                    "\n, typeUsager=" + typeUsager +
                    "\n, batiment=" + batiment +
                    "\n, nbMortalite=" + nbMortalite +
                    "\n, nbSortieMale=" + nbSortieMale +
                    "\n, nbSortieFemelle=" + nbSortieFemelle +
                    "\n, idEntreprise=" + idEntreprise +
                    "\n, idDomaine=" + idDomaine +
                    "\n, planificationsProductions=" + planificationsProductions +
                    "\n, preCommandePrevisionelles=" + preCommandePrevisionelles +
                    "\n, isSynchronized=" + isSynchronized +
                    '\n' +
                    '}';
  }

  public long getNombreUsagerMale() {
    return nombreUsagerMale;
  }

  public Collection<PlanificationProduction> getPlanificationsProductions() {
    return planificationsProductions;
  }

  public BigDecimal getPoidsTotal() {
    return poidsTotal;
  }

  public BigDecimal getPourcentage() {
    return pourcentage;
  }

  public Collection<PreCommandePrevisionelle> getPreCommandePrevisionelles() {
    return preCommandePrevisionelles;
  }

  public TypeUsager getTypeUsager() {
    return typeUsager;
  }

  public void setTypeUsager(TypeUsager typeUsager) {
    this.typeUsager = typeUsager;
  }

  public void setLibelleAmenagement(String libelleAmenagement) {
    this.libelleAmenagement = libelleAmenagement;
  }

  public void setLibelleTypeUsage(String libelleTypeUsage) {
    this.libelleTypeUsage = libelleTypeUsage;
  }

  public long getDateFin() {
    return dateFin;
  }

  public void setSynchronized(boolean aSynchronized) {
    isSynchronized = aSynchronized;
  }



  public void setIdEntreprise(long idEntreprise) {
    this.idEntreprise = idEntreprise;
  }

  public long getIdAmenagement() {
    return idAmenagement;
  }

  public long getIdClient() {
    return idClient;
  }

  public Long getIdDomaine() {
    return idDomaine;
  }

  public long getIdEntreprise() {
    return idEntreprise;
  }

  public long getIdTypeUsage() {
    return idTypeUsage;
  }

  public void setNombreUsager(long nombreUsager) {
    this.nombreUsager = nombreUsager;
  }

  public void setNombreUsagerFemelle(long nombreUsagerFemelle) {
    this.nombreUsagerFemelle = nombreUsagerFemelle;
  }

  public void setNombreUsagerMale(long nombreUsagerMale) {
    this.nombreUsagerMale = nombreUsagerMale;
  }

  public void setFinCycle(boolean finCycle) {
    this.finCycle = finCycle;
  }

  /**
   * Sets the boolean isPourcentage flag despite the parameter name; the BigDecimal value is
   * changed through setPourcentage.
   */
  public void setIsPourcentage(boolean pourcentage) {
    isPourcentage = pourcentage;
  }

  public void setMixte(boolean mixte) {
    this.mixte = mixte;
  }

  public void setIdAmenagement(long idAmenagement) {
    this.idAmenagement = idAmenagement;
  }

  public void setIdClient(long idClient) {
    this.idClient = idClient;
  }

  public void setDateCreation(long dateCreation) {
    this.dateCreation = dateCreation;
  }

  public long getDateCreation() {
    return dateCreation;
  }


  public void setId(long id) {
    this.id = id;
  }

  public void setPourcentage(BigDecimal pourcentage) {
    this.pourcentage = pourcentage;
  }


  public Batiment getBatiment() {
    return batiment;
  }

  public void setBatiment(Batiment batiment) {
    this.batiment = batiment;
  }

  /**
   * Replaces the collection object itself, so a cycle copied earlier with the copy constructor
   * keeps sharing the old one.
   */
  public void setPlanificationsProductions(Collection<PlanificationProduction> planificationsProductions) {
    this.planificationsProductions = planificationsProductions;
  }

  /**
   * Code of the client that created the cycle. Kept in memory only; no column or request field
   * carries it.
   */
  private String clientCode;

  /**
   * Only writer of clientCode; both the CycleParam and copy constructors leave it null.
   */
  public void setClientCode(String clientCode) {
    this.clientCode = clientCode;
  }
}
