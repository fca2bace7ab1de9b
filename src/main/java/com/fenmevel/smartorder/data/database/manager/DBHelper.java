/*
 * Keeps the app's local SQLite database through ORMLite: it lists the 49 entity tables, creates
 * them, seeds reference rows from a bundled raw text file, and wipes them when the schema version
 * changes. When Android first creates the database, onCreate runs createAllTables and then
 * loadReferenceData on the same SQLiteDatabase. On a version change, onUpgrade runs dropAllTables
 * and then repeats onCreate, so every locally stored row is lost and only the seeded rows come
 * back. Callers reach tables through getXxxDao methods, which fetch a DAO from the base helper on
 * first use and keep it in a field until close() resets it. clearTables and clearModuleClientTable
 * delete rows but keep the schema, and each method lists its tables by hand, so a new entity must
 * be added to createAllTables, dropAllTables, the fields and close(), and to clearTables if its
 * rows should go on reset.
 */
package com.fenmevel.smartorder.data.database.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.AffectationEntrepotAmenagement;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.data.models.CategorieTypeUsager;
import com.fenmevel.smartorder.data.models.ChapitreFAQ;
import com.fenmevel.smartorder.data.models.ClassementJoueurs;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.Commande;
import com.fenmevel.smartorder.data.models.Concentration;
import com.fenmevel.smartorder.data.models.Conditionnement;
import com.fenmevel.smartorder.data.models.Consommateur;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.data.models.Delegation;
import com.fenmevel.smartorder.data.models.Domaine;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.data.models.EtatCommande;
import com.fenmevel.smartorder.data.models.Events;
import com.fenmevel.smartorder.data.models.Forme;
import com.fenmevel.smartorder.data.models.Gouvernorat;
import com.fenmevel.smartorder.data.models.Granulometrie;
import com.fenmevel.smartorder.data.models.HistoriqueCodeRecharge;
import com.fenmevel.smartorder.data.models.Images;
import com.fenmevel.smartorder.data.models.LigneAchatJeu;
import com.fenmevel.smartorder.data.models.LigneCommande;
import com.fenmevel.smartorder.data.models.LignePanier;
import com.fenmevel.smartorder.data.models.LignePreCommandeReelle;
import com.fenmevel.smartorder.data.models.ModuleClient;
import com.fenmevel.smartorder.data.models.MotifsReclamation;
import com.fenmevel.smartorder.data.models.News;
import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.data.models.PhotoReclamation;
import com.fenmevel.smartorder.data.models.PlanificationProduction;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.data.models.PointsAConvertir;
import com.fenmevel.smartorder.data.models.PreCommandePrevisionelle;
import com.fenmevel.smartorder.data.models.PreCommandeReelle;
import com.fenmevel.smartorder.data.models.Profession;
import com.fenmevel.smartorder.data.models.QuestionReponseFAQ;
import com.fenmevel.smartorder.data.models.ReclamationClient;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;
import com.fenmevel.smartorder.data.models.Suggestion;
import com.fenmevel.smartorder.data.models.TrancheAge;
import com.fenmevel.smartorder.data.models.TypeReclamation;
import com.fenmevel.smartorder.data.models.TypeUsager;

import com.fenmevel.smartorder.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * Subclass of OrmLiteSqliteOpenHelper, so the base class supplies connectionSource, getDao and the
 * open/create/upgrade life cycle that calls onCreate and onUpgrade below. Each entity has a Dao
 * field and a RuntimeExceptionDao field, and the second type argument is the id type, Long or
 * String, that id lookups on that DAO must use.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Cache slot for getClientDao. It is null until the first call, then holds the DAO returned by
     * getDao(Client.class), and close() sets it back to null so the next call fetches again. The
     * other Dao fields follow the same pattern with their own getters.
     */
    private Dao<Client, Long> clientDao = null;
    private RuntimeExceptionDao<Client, Long> clientRuntimeDao = null;

    /**
     * Keyed by String, unlike Client, so queryForId and deleteById on this DAO take the id as
     * text.
     */
    private Dao<Batiment, String> batimentDao = null;
    private RuntimeExceptionDao<Batiment, String> batimentRuntimeDao = null;

    /**
     * Gouvernorat and Delegation rows are seeded by loadReferenceData and are not emptied by
     * clearTables, so they last until the database is rebuilt on a version change.
     */
    private Dao<Gouvernorat, Long> gouvernoratDao = null;
    private RuntimeExceptionDao<Gouvernorat, Long> gouvernoratRuntimeDao = null;

    private Dao<Delegation, Long> delegationDao = null;
    private RuntimeExceptionDao<Delegation, Long> delegationRuntimeDao = null;

    private Dao<Silo, String> siloDao = null;
    private RuntimeExceptionDao<Silo, String> siloRuntimeDao = null;

    private Dao<CycleProduction, String> cycleProductionDao = null;
    private RuntimeExceptionDao<CycleProduction, String> cycleProductionRuntimeDao = null;

    private Dao<PlanificationProduction, String> planificationProductionDao = null;
    private RuntimeExceptionDao<PlanificationProduction, String> planificationProductionRuntimeDao = null;

    /**
     * TypeUsager rows are seeded and kept by clearTables, while the CategorieTypeUsager table
     * below is emptied by clearTables.
     */
    private Dao<TypeUsager, Long> typeUsagerDao = null;
    private RuntimeExceptionDao<TypeUsager, Long> typeUsagerRuntimeDao = null;

    private Dao<CategorieTypeUsager, Long> categorieTypeUsagerDao = null;
    private RuntimeExceptionDao<CategorieTypeUsager, Long> categorieTypeUsagerRuntimeDao = null;

    private Dao<Categorie, Long> categorieDao = null;
    private RuntimeExceptionDao<Categorie, Long> categorieRuntimeDao = null;

    private Dao<Article, Long> articleDao = null;
    private RuntimeExceptionDao<Article, Long> articleRuntimeDao = null;

    private Dao<Forme, Long> formeDao = null;
    private RuntimeExceptionDao<Forme, Long> formeRuntimeDao = null;

    private Dao<Concentration, Long> concentrationDao = null;
    private RuntimeExceptionDao<Concentration, Long> concentrationRuntimeDao = null;

    private Dao<Conditionnement, Long> conditionnementDao = null;
    private RuntimeExceptionDao<Conditionnement, Long> conditionnementRuntimeDao = null;

    private Dao<Granulometrie, Long> granulometrieDao = null;
    private RuntimeExceptionDao<Granulometrie, Long> granulometrieRuntimeDao = null;

    private Dao<LignePanier, Long> lignePanierDao = null;
    private RuntimeExceptionDao<LignePanier, Long> lignePanierRuntimeDao = null;

    /**
     * LigneCommande and Commande both use String keys, and clearTables empties both tables.
     */
    private Dao<LigneCommande, String> ligneCommandeDao = null;
    private RuntimeExceptionDao<LigneCommande, String> ligneCommandeRuntimeDao = null;

    private Dao<Commande, String> commandeDao = null;
    private RuntimeExceptionDao<Commande, String> commandeRuntimeDao = null;

    /**
     * EtatCommande is created and dropped with the other tables but is not in clearTables, so its
     * rows persist after a reset.
     */
    private Dao<EtatCommande, Long> etatCommandeDao = null;
    private RuntimeExceptionDao<EtatCommande, Long> etatCommandeRuntimeDao = null;

    private Dao<PreCommandePrevisionelle, Long> preCommandePrevisionelleDao = null;
    private RuntimeExceptionDao<PreCommandePrevisionelle, Long> preCommandePrevisionelleRuntimeDao = null;

    private Dao<ReclamationClient, String> reclamationClientDao = null;
    private RuntimeExceptionDao<ReclamationClient, String> reclamationClientRuntimeDao = null;

    private Dao<ReclamationConsommateur, String> reclamationConsommateurDao = null;
    private RuntimeExceptionDao<ReclamationConsommateur, String> reclamationConsommateurRuntimeDao = null;

    private Dao<MotifsReclamation, Long> motifsReclamationDao = null;
    private RuntimeExceptionDao<MotifsReclamation, Long> motifsReclamationRuntimeDao = null;

    private Dao<TypeReclamation, Long> typeReclamationDao = null;
    private RuntimeExceptionDao<TypeReclamation, Long> typeReclamationRuntimeDao = null;

    private Dao<News, Long> newsDao = null;
    private RuntimeExceptionDao<News, Long> newsRuntimeDao = null;

    private Dao<Events, Long> eventsDao = null;
    private RuntimeExceptionDao<Events, Long> eventsRuntimeDao = null;
    /**
     * LignePreCommandeReelle, PreCommandeReelle, StockConsommableSilo, Emplacement and
     * AffectationEntrepotAmenagement all use String keys, and clearTables empties all five.
     */
    private Dao<LignePreCommandeReelle, String> lignePreCommandeReelleDao = null;
    private RuntimeExceptionDao<LignePreCommandeReelle, String> lignePreCommandeReelleRuntimeDao = null;
    private Dao<PreCommandeReelle, String> preCommandeReelleDao = null;
    private RuntimeExceptionDao<PreCommandeReelle, String> preCommandeReelleRuntimeDao = null;
    private Dao<StockConsommableSilo, String> stockConsommableSiloDao = null;
    private RuntimeExceptionDao<StockConsommableSilo, String> stockConsommableSiloRuntimeDao = null;
    private Dao<Emplacement, String> emplacementDao = null;
    private RuntimeExceptionDao<Emplacement, String> emplacementRuntimeDao = null;
    private Dao<AffectationEntrepotAmenagement, String> affectationEntrepotAmenagementDao = null;
    private RuntimeExceptionDao<AffectationEntrepotAmenagement, String> affectationEntrepotAmenagementRuntimeDao = null;


    /**
     * Suggestion and Domaine use String keys and are both emptied by clearTables.
     */
    private Dao<Suggestion, String> suggestionDao = null;
    private RuntimeExceptionDao<Suggestion, String> suggestionRuntimeDao = null;
    private Dao<Domaine, String> domaineDao = null;
    private RuntimeExceptionDao<Domaine, String> domaineRuntimeDao = null;

    /**
     * ModuleClient is the only table with its own clearing method, clearModuleClientTable, and
     * clearTables also empties it.
     */
    private Dao<ModuleClient, Long> moduleClientDao = null;
    private RuntimeExceptionDao<ModuleClient, Long> moduleClientRuntimeDao = null;

    private Dao<ChapitreFAQ, Long> chapitreFAQDao = null;
    private RuntimeExceptionDao<ChapitreFAQ, Long> chapitreFAQRuntimeDao = null;
    private Dao<QuestionReponseFAQ, Long> questionReponseFAQDao = null;
    private RuntimeExceptionDao<QuestionReponseFAQ, Long> questionReponseFAQRuntimeDao = null;

    /**
     * PointDeVente rows are not emptied by clearTables.
     */
    private Dao<PointDeVente, Long> pointDeVenteDao = null;
    private RuntimeExceptionDao<PointDeVente, Long> pointDeVenteRuntimeDao = null;

    private Dao<SelfieUserPointVente, Long> selfieUserPointVenteDao = null;
    private RuntimeExceptionDao<SelfieUserPointVente, Long> selfieUserPointVenteRuntimeDao = null;

    private Dao<TrancheAge, Long> trancheAgeDao = null;
    private RuntimeExceptionDao<TrancheAge, Long> trancheAgeRuntimeDao = null;

    private Dao<Operateur, Long> operateurDao = null;
    private RuntimeExceptionDao<Operateur, Long> operateurRuntimeDao = null;

    private Dao<Profession, Long> professionDao = null;
    private RuntimeExceptionDao<Profession, Long> professionRuntimeDao = null;

    private Dao<Consommateur, Long> consommateurDao = null;
    private RuntimeExceptionDao<Consommateur, Long> consommateurRuntimeDao = null;

    private Dao<ClassementJoueurs, Long> classementJoueursDao = null;
    private RuntimeExceptionDao<ClassementJoueurs, Long> classementJoueursRuntimeDao = null;

    private Dao<Images, Long> imagesDao = null;
    private RuntimeExceptionDao<Images, Long> imagesRuntimeDao = null;

    private Dao<PhotoReclamation, Long> photoReclamationDao = null;
    private RuntimeExceptionDao<PhotoReclamation, Long> photoReclamationRuntimeDao = null;

    private Dao<AchatJeu, Long> achatJeuDao = null;
    private RuntimeExceptionDao<AchatJeu, Long> achatJeuRuntimeDao = null;

    private Dao<LigneAchatJeu, Long> ligneAchatJeuDao = null;
    private RuntimeExceptionDao<LigneAchatJeu, Long> ligneAchatJeuRuntimeDao = null;

    private Dao<HistoriqueCodeRecharge, Long> historiqueCodeRechargeDao = null;
    private RuntimeExceptionDao<HistoriqueCodeRecharge, Long> historiqueCodeRechargeRuntimeDao = null;

    /**
     * PointsAConvertir is left out of clearTables, so its rows persist after a reset.
     */
    private Dao<PointsAConvertir, Long> pointsAConvertirDao = null;
    private RuntimeExceptionDao<PointsAConvertir, Long> pointsAConvertirRuntimeDao = null;

    /**
     * Opens the database file "smartOrder_ola_db" with no cursor factory at schema version 138.
     * Raising this number makes the next open call onUpgrade, which drops and rebuilds every
     * table. The SQLiteOpenHelper constructor does not open the file, so creation or upgrade
     * happens later, on first use.
     */
    public DBHelper(Context context) {
        super(context, "smartOrder_ola_db", null, 138);
        // The context is stored because loadReferenceData, called from onCreate, reads the raw
        // resource through it. onCreate only runs after construction, when the field is already
        // set.
        this.context = context;
    }

    /** Reads res/raw/reference_data in loadReferenceData. */
    private final Context context;

    /**
     * Writes the rows of res/raw/reference_data (TypeUsager, Gouvernorat, Delegation), which no
     * endpoint serves. A line "@Table;column;..." starts a table, and each following line is one
     * row with its values in that order, bound as parameters.
     */
    public void loadReferenceData(SQLiteDatabase db) {
        // try-with-resources closes the reader, and with it the raw resource stream, whether the
        // loop ends normally or an exception leaves it. The stream is decoded as UTF-8, so the
        // file must be saved in that encoding for non-ASCII text to come out right.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.reference_data), "UTF-8"))) {
            // Holds the statement built from the latest "@" header. Every following data line is
            // bound into it, so a second header in the file switches later rows to its table.
            String insert = null;
            String line;
            while ((line = reader.readLine()) != null) {
                // Skips blank or whitespace-only lines and lines whose first character is '#'. The
                // '#' test runs on the untrimmed line, so "  # note" is not skipped and goes on as
                // a data row.
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // The limit -1 keeps trailing empty strings. "a;;" yields the three values "a", ""
                // and "" instead of one, so each row has one more value than it has separators.
                // Empty values are bound as empty strings, not as NULL.
                String[] fields = line.split(";", -1);
                if (line.startsWith("@")) {
                    // Builds one "?" per column after the table name. For the header "@T;a;b",
                    // fields has length 3 and marks has 2, and the statement becomes "INSERT INTO
                    // T (a,b) VALUES (?,?)".
                    String[] marks = new String[fields.length - 1];
                    Arrays.fill(marks, "?");
                    // Table and column names come from the file as written and are concatenated
                    // into the SQL text, while row values go through bind parameters.
                    insert = "INSERT INTO " + fields[0].substring(1)
                            + " (" + TextUtils.join(",", Arrays.copyOfRange(fields, 1, fields.length))
                            + ") VALUES (" + TextUtils.join(",", marks) + ")";
                } else {
                    // Each row runs as its own statement with its split values as bind arguments,
                    // so SQLite receives text and applies the column's affinity. Errors from
                    // execSQL are unchecked android.database.SQLException, are not caught below,
                    // and propagate out of onCreate.
                    db.execSQL(insert, fields);
                }
            }
        } catch (IOException e) {
            // Only read failures are caught here. The error is logged, loading stops at that line,
            // and rows already inserted stay in place.
            Log.e(DBHelper.class.getSimpleName(), "loadReferenceData", e);
        }
    }

    /**
     * Drops the 49 entity tables through connectionSource. Passing true makes TableUtils ignore
     * drop errors, so a table that does not exist does not stop the sequence. Only onUpgrade calls
     * this private method, just before rebuilding.
     */
    private void dropAllTables() {
        try {
            Log.i(DBHelper.class.getName(), "onDrop()");
            TableUtils.dropTable(connectionSource, Client.class, true);
            TableUtils.dropTable(connectionSource, Batiment.class, true);
            TableUtils.dropTable(connectionSource, Delegation.class, true);
            TableUtils.dropTable(connectionSource, Gouvernorat.class, true);
            TableUtils.dropTable(connectionSource, Silo.class, true);
            TableUtils.dropTable(connectionSource, CycleProduction.class, true);
            TableUtils.dropTable(connectionSource, PlanificationProduction.class, true);
            TableUtils.dropTable(connectionSource, TypeUsager.class, true);
            TableUtils.dropTable(connectionSource, CategorieTypeUsager.class, true);
            TableUtils.dropTable(connectionSource, Categorie.class, true);
            TableUtils.dropTable(connectionSource, Article.class, true);
            TableUtils.dropTable(connectionSource, Concentration.class, true);
            TableUtils.dropTable(connectionSource, Forme.class, true);
            TableUtils.dropTable(connectionSource, Conditionnement.class, true);
            TableUtils.dropTable(connectionSource, Granulometrie.class, true);
            TableUtils.dropTable(connectionSource, LigneCommande.class, true);
            TableUtils.dropTable(connectionSource, LignePanier.class, true);
            TableUtils.dropTable(connectionSource, Commande.class, true);
            TableUtils.dropTable(connectionSource, EtatCommande.class, true);
            TableUtils.dropTable(connectionSource, PreCommandePrevisionelle.class, true);
            TableUtils.dropTable(connectionSource, ReclamationClient.class, true);
            TableUtils.dropTable(connectionSource, TypeReclamation.class, true);
            TableUtils.dropTable(connectionSource, MotifsReclamation.class, true);
            TableUtils.dropTable(connectionSource, News.class, true);
            TableUtils.dropTable(connectionSource, PreCommandeReelle.class, true);
            TableUtils.dropTable(connectionSource, LignePreCommandeReelle.class, true);
            TableUtils.dropTable(connectionSource, Events.class, true);
            TableUtils.dropTable(connectionSource, ReclamationConsommateur.class, true);
            TableUtils.dropTable(connectionSource, StockConsommableSilo.class, true);
            TableUtils.dropTable(connectionSource, Emplacement.class, true);
            TableUtils.dropTable(connectionSource, AffectationEntrepotAmenagement.class, true);
            TableUtils.dropTable(connectionSource, Suggestion.class, true);
            TableUtils.dropTable(connectionSource, Domaine.class, true);
            TableUtils.dropTable(connectionSource, ModuleClient.class, true);
            TableUtils.dropTable(connectionSource, ChapitreFAQ.class, true);
            TableUtils.dropTable(connectionSource, QuestionReponseFAQ.class, true);
            TableUtils.dropTable(connectionSource, PointDeVente.class, true);
            TableUtils.dropTable(connectionSource, SelfieUserPointVente.class, true);
            TableUtils.dropTable(connectionSource, TrancheAge.class, true);
            TableUtils.dropTable(connectionSource, Operateur.class, true);
            TableUtils.dropTable(connectionSource, Profession.class, true);
            TableUtils.dropTable(connectionSource, Consommateur.class, true);
            TableUtils.dropTable(connectionSource, ClassementJoueurs.class, true);
            TableUtils.dropTable(connectionSource, Images.class, true);
            TableUtils.dropTable(connectionSource, PhotoReclamation.class, true);
            TableUtils.dropTable(connectionSource, AchatJeu.class, true);
            TableUtils.dropTable(connectionSource, LigneAchatJeu.class, true);
            TableUtils.dropTable(connectionSource, HistoriqueCodeRecharge.class, true);
            TableUtils.dropTable(connectionSource, PointsAConvertir.class, true);

        } catch (SQLException e) {
            // Any SQLException that still reaches here is logged and rethrown unchecked, which
            // aborts onUpgrade before onCreate can rebuild.
            Log.e(DBHelper.class.getSimpleName(), "Drop", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Lazy getter. The first call asks the base helper's getDao for the PointDeVente DAO and
     * stores it, and later calls return the stored instance until close() clears the field. There
     * is no locking, so two threads making the first call at the same moment may each call getDao.
     */
    public Dao<PointDeVente, Long> getPointDeVenteDao() throws SQLException {
        if (null == pointDeVenteDao) {
            pointDeVenteDao = getDao(PointDeVente.class);
        }
        return pointDeVenteDao;
    }

    /**
     * Works like the other lazy getters; SQLException from getDao reaches the caller unwrapped.
     */
    public Dao<PointsAConvertir, Long> getPointsAConvertirDao() throws SQLException {
        if (null == pointsAConvertirDao) {
            pointsAConvertirDao = getDao(PointsAConvertir.class);
        }
        return pointsAConvertirDao;
    }
    /**
     * Long-keyed, although PreCommandeReelle below uses String keys. clearTables empties this
     * table.
     */
    public Dao<PreCommandePrevisionelle, Long> getPreCommandePrevisionelleDao() throws SQLException {
        if (null == preCommandePrevisionelleDao) {
            preCommandePrevisionelleDao = getDao(PreCommandePrevisionelle.class);
        }
        return preCommandePrevisionelleDao;
    }

    /**
     * String-keyed; the id passed to lookups is text.
     */
    public Dao<PreCommandeReelle, String> getPreCommandeReelleDao() throws SQLException {
        if (null == preCommandeReelleDao) {
            preCommandeReelleDao = getDao(PreCommandeReelle.class);
        }
        return preCommandeReelleDao;
    }

    /**
     * Profession rows survive clearTables, like those of Operateur and TrancheAge.
     */
    public Dao<Profession, Long> getProfessionDao() throws SQLException {
        if (null == professionDao) {
            professionDao = getDao(Profession.class);
        }
        return professionDao;
    }

    /**
     * QuestionReponseFAQ and ChapitreFAQ are both emptied by clearTables.
     */
    public Dao<QuestionReponseFAQ, Long> getQuestionReponseFAQDao() throws SQLException {
        if (null == questionReponseFAQDao) {
            questionReponseFAQDao = getDao(QuestionReponseFAQ.class);
        }
        return questionReponseFAQDao;
    }

    /**
     * ReclamationClient uses String keys and is emptied by clearTables.
     */
    public Dao<ReclamationClient, String> getReclamationClientDao() throws SQLException {
        if (null == reclamationClientDao) {
            reclamationClientDao = getDao(ReclamationClient.class);
        }
        return reclamationClientDao;
    }

    /**
     * ReclamationConsommateur uses String keys and is emptied by clearTables.
     */
    public Dao<ReclamationConsommateur, String> getReclamationConsommateurDao() throws SQLException {
        if (null == reclamationConsommateurDao) {
            reclamationConsommateurDao = getDao(ReclamationConsommateur.class);
        }
        return reclamationConsommateurDao;
    }

    /**
     * SelfieUserPointVente is emptied by clearTables, while the PointDeVente table is kept.
     */
    public Dao<SelfieUserPointVente, Long> getSelfieUserPointVenteDao() throws SQLException {
        if (null == selfieUserPointVenteDao) {
            selfieUserPointVenteDao = getDao(SelfieUserPointVente.class);
        }
        return selfieUserPointVenteDao;
    }

    /**
     * Silo uses String keys and is emptied by clearTables, like StockConsommableSilo below.
     */
    public Dao<Silo, String> getSiloDao() throws SQLException {
        if (null == siloDao) {
            siloDao = getDao(Silo.class);
        }
        return siloDao;
    }

    public Dao<StockConsommableSilo, String> getStockConsommableSiloDao() throws SQLException {
        if (null == stockConsommableSiloDao) {
            stockConsommableSiloDao = getDao(StockConsommableSilo.class);
        }
        return stockConsommableSiloDao;
    }

    /**
     * TrancheAge rows are not touched by clearTables.
     */
    public Dao<TrancheAge, Long> getTrancheAgeDao() throws SQLException {
        if (null == trancheAgeDao) {
            trancheAgeDao = getDao(TrancheAge.class);
        }
        return trancheAgeDao;
    }

    /**
     * TypeReclamation rows survive clearTables, like MotifsReclamation.
     */
    public Dao<TypeReclamation, Long> getTypeReclamationDao() throws SQLException {
        if (null == typeReclamationDao) {
            typeReclamationDao = getDao(TypeReclamation.class);
        }
        return typeReclamationDao;
    }

    /**
     * Returns the DAO for a table whose rows come from loadReferenceData, so its contents are the
     * seeded rows plus anything stored since.
     */
    public Dao<TypeUsager, Long> getTypeUsagerDao() throws SQLException {
        if (null == typeUsagerDao) {
            typeUsagerDao = getDao(TypeUsager.class);
        }
        return typeUsagerDao;
    }

    /**
     * Creates every table with TableUtils.createTable, which issues a plain CREATE TABLE, so the
     * call fails at the first table that already exists and throws. It works only on a schema
     * where none of these tables exist, as in onCreate or after dropAllTables.
     */
    public void createAllTables() {
        try {
            Log.i(DBHelper.class.getName(), "onCreate()");
            TableUtils.createTable(connectionSource, Client.class);
            TableUtils.createTable(connectionSource, Batiment.class);
            TableUtils.createTable(connectionSource, Gouvernorat.class);
            TableUtils.createTable(connectionSource, Delegation.class);
            TableUtils.createTable(connectionSource, Silo.class);
            TableUtils.createTable(connectionSource, CycleProduction.class);
            TableUtils.createTable(connectionSource, PlanificationProduction.class);
            TableUtils.createTable(connectionSource, TypeUsager.class);
            TableUtils.createTable(connectionSource, CategorieTypeUsager.class);
            TableUtils.createTable(connectionSource, Categorie.class);
            TableUtils.createTable(connectionSource, Article.class);
            TableUtils.createTable(connectionSource, Concentration.class);
            TableUtils.createTable(connectionSource, Forme.class);
            TableUtils.createTable(connectionSource, Conditionnement.class);
            TableUtils.createTable(connectionSource, Granulometrie.class);
            TableUtils.createTable(connectionSource, LignePanier.class);
            TableUtils.createTable(connectionSource, LigneCommande.class);
            TableUtils.createTable(connectionSource, Commande.class);
            TableUtils.createTable(connectionSource, EtatCommande.class);
            TableUtils.createTable(connectionSource, PreCommandePrevisionelle.class);
            TableUtils.createTable(connectionSource, ReclamationClient.class);
            TableUtils.createTable(connectionSource, MotifsReclamation.class);
            TableUtils.createTable(connectionSource, TypeReclamation.class);
            TableUtils.createTable(connectionSource, News.class);
            TableUtils.createTable(connectionSource, PreCommandeReelle.class);
            TableUtils.createTable(connectionSource, LignePreCommandeReelle.class);
            TableUtils.createTable(connectionSource, Events.class);
            TableUtils.createTable(connectionSource, ReclamationConsommateur.class);
            TableUtils.createTable(connectionSource, StockConsommableSilo.class);
            TableUtils.createTable(connectionSource, Emplacement.class);
            TableUtils.createTable(connectionSource, AffectationEntrepotAmenagement.class);
            TableUtils.createTable(connectionSource, Suggestion.class);
            TableUtils.createTable(connectionSource, Domaine.class);
            TableUtils.createTable(connectionSource, ModuleClient.class);
            TableUtils.createTable(connectionSource, ChapitreFAQ.class);
            TableUtils.createTable(connectionSource, QuestionReponseFAQ.class);
            TableUtils.createTable(connectionSource, PointDeVente.class);
            TableUtils.createTable(connectionSource, SelfieUserPointVente.class);
            TableUtils.createTable(connectionSource, TrancheAge.class);
            TableUtils.createTable(connectionSource, Operateur.class);
            TableUtils.createTable(connectionSource, Profession.class);
            TableUtils.createTable(connectionSource, Consommateur.class);
            TableUtils.createTable(connectionSource, ClassementJoueurs.class);
            TableUtils.createTable(connectionSource, Images.class);
            TableUtils.createTable(connectionSource, PhotoReclamation.class);
            TableUtils.createTable(connectionSource, AchatJeu.class);
            TableUtils.createTable(connectionSource, LigneAchatJeu.class);
            TableUtils.createTable(connectionSource, HistoriqueCodeRecharge.class);
            TableUtils.createTable(connectionSource, PointsAConvertir.class);

        } catch (SQLException e) {
            // The SQLException is logged and rethrown unchecked, so onCreate stops before any
            // reference rows are loaded.
            Log.e(DBHelper.class.getSimpleName(), "DBHelper", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes every ModuleClient row through TableUtils.clearTable and leaves every other table
     * untouched. A failure is logged and rethrown unchecked.
     */
    public void clearModuleClientTable(){
        try {
            Log.i(DBHelper.class.getName(), "onClear()");

            TableUtils.clearTable(connectionSource, ModuleClient.class);
        } catch (SQLException e) {
            Log.e(DBHelper.class.getSimpleName(), "clearTableModule", e);
            throw new RuntimeException(e);
        }

    }

    /**
     * Empties 33 of the 49 tables and keeps all table structures. Gouvernorat, Delegation,
     * TypeUsager, EtatCommande (the shipped reference rows), Categorie, Article, MotifsReclamation, TypeReclamation, News, Events, PointDeVente,
     * TrancheAge, Operateur, Profession, ClassementJoueurs and PointsAConvertir are not listed, so
     * their rows survive this call.
     */
    public void clearTables() {
        // Empties the tables one by one with no transaction opened here, so an exception midway
        // leaves earlier tables empty and later ones still filled. Nothing reloads seeded rows
        // afterwards, and their tables are not in this list, so the seed data stays in place.
        try {
            Log.i(DBHelper.class.getName(), "onClear()");

            TableUtils.clearTable(connectionSource, Client.class);
            TableUtils.clearTable(connectionSource, Batiment.class);

            TableUtils.clearTable(connectionSource, Silo.class);
            TableUtils.clearTable(connectionSource, CycleProduction.class);
            TableUtils.clearTable(connectionSource, PlanificationProduction.class);
            TableUtils.clearTable(connectionSource, CategorieTypeUsager.class);
            TableUtils.clearTable(connectionSource, Concentration.class);
            TableUtils.clearTable(connectionSource, Forme.class);
            TableUtils.clearTable(connectionSource, Conditionnement.class);
            TableUtils.clearTable(connectionSource, Granulometrie.class);
            TableUtils.clearTable(connectionSource, LigneCommande.class);
            TableUtils.clearTable(connectionSource, LignePanier.class);
            TableUtils.clearTable(connectionSource, Commande.class);
            TableUtils.clearTable(connectionSource, PreCommandePrevisionelle.class);
            TableUtils.clearTable(connectionSource, ReclamationClient.class);
            TableUtils.clearTable(connectionSource, PreCommandeReelle.class);
            TableUtils.clearTable(connectionSource, LignePreCommandeReelle.class);
            TableUtils.clearTable(connectionSource, ReclamationConsommateur.class);
            TableUtils.clearTable(connectionSource, StockConsommableSilo.class);
            TableUtils.clearTable(connectionSource, Emplacement.class);
            TableUtils.clearTable(connectionSource, AffectationEntrepotAmenagement.class);
            TableUtils.clearTable(connectionSource, Suggestion.class);
            TableUtils.clearTable(connectionSource, Domaine.class);
            TableUtils.clearTable(connectionSource, ModuleClient.class);
            TableUtils.clearTable(connectionSource, ChapitreFAQ.class);
            TableUtils.clearTable(connectionSource, QuestionReponseFAQ.class);
            TableUtils.clearTable(connectionSource, SelfieUserPointVente.class);
            TableUtils.clearTable(connectionSource, Consommateur.class);
            TableUtils.clearTable(connectionSource, Images.class);
            TableUtils.clearTable(connectionSource, PhotoReclamation.class);
            TableUtils.clearTable(connectionSource, AchatJeu.class);
            TableUtils.clearTable(connectionSource, LigneAchatJeu.class);
            TableUtils.clearTable(connectionSource, HistoriqueCodeRecharge.class);

        } catch (SQLException e) {
            // A failure is logged and rethrown as RuntimeException; tables cleared before the
            // failure stay empty.
            Log.e(DBHelper.class.getSimpleName(), "clearTable", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * AchatJeu and LigneAchatJeu are both emptied by clearTables.
     */
    public Dao<AchatJeu, Long> getAchatJeuDao() throws SQLException {
        if (null == achatJeuDao) {
            achatJeuDao = getDao(AchatJeu.class);
        }
        return achatJeuDao;
    }

    /**
     * Calls the base close first, which closes the connection source, then nulls the cached DAO
     * fields listed here. Getters called after a reopen then fetch new DAOs instead of returning
     * ones built on the closed source.
     */
    @Override
    public void close() {
        super.close();
        clientDao = null;
        clientRuntimeDao = null;
        batimentDao = null;
        batimentRuntimeDao = null;
        delegationRuntimeDao = null;
        delegationDao = null;
        gouvernoratDao = null;
        gouvernoratRuntimeDao = null;
        siloDao = null;
        siloRuntimeDao = null;
        cycleProductionDao = null;
        cycleProductionRuntimeDao = null;
        planificationProductionDao = null;
        planificationProductionRuntimeDao = null;
        categorieTypeUsagerDao = null;
        categorieTypeUsagerRuntimeDao = null;
        categorieDao = null;
        categorieRuntimeDao = null;
        articleDao = null;
        articleRuntimeDao = null;
        formeDao = null;
        formeRuntimeDao = null;
        granulometrieRuntimeDao = null;
        granulometrieDao = null;
        conditionnementDao = null;
        conditionnementRuntimeDao = null;
        concentrationDao = null;
        concentrationRuntimeDao = null;
        motifsReclamationDao = null;
        motifsReclamationRuntimeDao = null;
        typeReclamationRuntimeDao = null;
        typeReclamationDao = null;
        reclamationClientDao = null;
        reclamationClientRuntimeDao = null;
        newsDao = null;
        newsRuntimeDao = null;
        lignePreCommandeReelleDao = null;
        lignePreCommandeReelleRuntimeDao = null;
        preCommandeReelleDao = null;
        preCommandeReelleRuntimeDao = null;
        eventsDao = null;
        eventsRuntimeDao = null;
        stockConsommableSiloDao = null;
        stockConsommableSiloRuntimeDao = null;
        emplacementDao = null;
        emplacementRuntimeDao = null;
        affectationEntrepotAmenagementDao = null;
        affectationEntrepotAmenagementRuntimeDao = null;
        suggestionDao = null;
        suggestionRuntimeDao = null;
        domaineDao = null;
        domaineRuntimeDao = null;
        moduleClientDao = null;
        moduleClientRuntimeDao = null;
        chapitreFAQDao = null;
        chapitreFAQRuntimeDao = null;
        questionReponseFAQDao = null;
        questionReponseFAQRuntimeDao = null;
        pointDeVenteDao = null;
        pointDeVenteRuntimeDao = null;
        selfieUserPointVenteDao = null;
        selfieUserPointVenteRuntimeDao = null;
        trancheAgeDao = null;
        trancheAgeRuntimeDao = null;
        operateurDao = null;
        operateurRuntimeDao = null;
        professionDao = null;
        professionRuntimeDao = null;
        consommateurDao = null;
        consommateurRuntimeDao = null;
        classementJoueursDao = null;
        classementJoueursRuntimeDao = null;
        imagesDao = null;
        imagesRuntimeDao = null;
        photoReclamationDao = null;
        photoReclamationRuntimeDao = null;
        achatJeuDao = null;
        achatJeuRuntimeDao = null;
        ligneAchatJeuDao = null;
        ligneAchatJeuRuntimeDao = null;
        historiqueCodeRechargeDao = null;
        historiqueCodeRechargeRuntimeDao = null;
        pointsAConvertirDao = null;
        pointsAConvertirRuntimeDao = null;

    }

    /**
     * String-keyed, and emptied by clearTables.
     */
    public Dao<AffectationEntrepotAmenagement, String> getAffectationEntrepotAmenagementDao() throws SQLException {
        if (null == affectationEntrepotAmenagementDao) {
            affectationEntrepotAmenagementDao = getDao(AffectationEntrepotAmenagement.class);
        }
        return affectationEntrepotAmenagementDao;
    }

    /**
     * Article rows are not emptied by clearTables, unlike Concentration, Forme, Conditionnement
     * and Granulometrie.
     */
    public Dao<Article, Long> getArticleDao() throws SQLException {
        if (null == articleDao) {
            articleDao = getDao(Article.class);
        }
        return articleDao;
    }

    /**
     * Batiment uses String keys and is emptied by clearTables.
     */
    public Dao<Batiment, String> getBatimentDao() throws SQLException {
        if (null == batimentDao) {
            batimentDao = getDao(Batiment.class);
        }
        return batimentDao;
    }

    /**
     * Categorie rows survive clearTables, while CategorieTypeUsager is emptied.
     */
    public Dao<Categorie, Long> getCategorieDao() throws SQLException {
        if (null == categorieDao) {
            categorieDao = getDao(Categorie.class);
        }
        return categorieDao;
    }

    /**
     * ClassementJoueurs is left out of clearTables.
     */
    public Dao<ClassementJoueurs, Long> getClassementJoueursDao() throws SQLException {
        if (null == classementJoueursDao) {
            classementJoueursDao = getDao(ClassementJoueurs.class);
        }
        return classementJoueursDao;
    }

    /**
     * Client is emptied by clearTables and has a Long key.
     */
    public Dao<Client, Long> getClientDao() throws SQLException {
        if (null == clientDao) {
            clientDao = getDao(Client.class);
        }
        return clientDao;
    }

    /**
     * Commande uses String keys, and clearTables empties it along with LigneCommande.
     */
    public Dao<Commande, String> getCommandeDao() throws SQLException {
        if (null == commandeDao) {
            commandeDao = getDao(Commande.class);
        }
        return commandeDao;
    }

    /**
     * CycleProduction and PlanificationProduction both use String keys and are emptied by
     * clearTables.
     */
    public Dao<CycleProduction, String> getCycleProductionDao() throws SQLException {
        if (null == cycleProductionDao) {
            cycleProductionDao = getDao(CycleProduction.class);
        }
        return cycleProductionDao;
    }

    /**
     * Emplacement uses String keys and is emptied by clearTables.
     */
    public Dao<Emplacement, String> getEmplacementDao() throws SQLException {
        if (null == emplacementDao) {
            emplacementDao = getDao(Emplacement.class);
        }
        return emplacementDao;
    }

    /**
     * EtatCommande rows are not emptied by clearTables.
     */
    public Dao<EtatCommande, Long> getEtatCommandeDao() throws SQLException {
        if (null == etatCommandeDao) {
            etatCommandeDao = getDao(EtatCommande.class);
        }
        return etatCommandeDao;
    }

    /**
     * Events rows survive clearTables, like News.
     */
    public Dao<Events, Long> getEventsDao() throws SQLException {
        if (null == eventsDao) {
            eventsDao = getDao(Events.class);
        }
        return eventsDao;
    }

    /**
     * Gouvernorat rows are seeded by loadReferenceData.
     */
    public Dao<Gouvernorat, Long> getGouvernoratDao() throws SQLException {
        if (null == gouvernoratDao) {
            gouvernoratDao = getDao(Gouvernorat.class);
        }
        return gouvernoratDao;
    }

    /**
     * Android calls this once, when it creates the database file. Tables must exist before
     * loadReferenceData inserts into them, so the two calls must stay in this order.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        createAllTables();
        loadReferenceData(sqLiteDatabase);
    }

    /**
     * Runs whenever the stored version is lower than the constructor's 138. The old and new
     * version numbers in i and i1 are not read, so every upgrade is a full wipe and reseed rather
     * than a migration.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        dropAllTables();
        // Reuses onCreate, so an upgraded database gets the same tables and reference rows as a
        // fresh install.
        onCreate(sqLiteDatabase, connectionSource);
    }

    /**
     * HistoriqueCodeRecharge is emptied by clearTables.
     */
    public Dao<HistoriqueCodeRecharge, Long> getHistoriqueCodeRechargeDao() throws SQLException {
        if (null == historiqueCodeRechargeDao) {
            historiqueCodeRechargeDao = getDao(HistoriqueCodeRecharge.class);
        }
        return historiqueCodeRechargeDao;
    }

    /**
     * Images and PhotoReclamation are both emptied by clearTables.
     */
    public Dao<Images, Long> getImagesDao() throws SQLException {
        if (null == imagesDao) {
            imagesDao = getDao(Images.class);
        }
        return imagesDao;
    }

    /**
     * Long-keyed, and emptied by clearTables with AchatJeu.
     */
    public Dao<LigneAchatJeu, Long> getLigneAchatJeuDao() throws SQLException {
        if (null == ligneAchatJeuDao) {
            ligneAchatJeuDao = getDao(LigneAchatJeu.class);
        }
        return ligneAchatJeuDao;
    }

    /**
     * String-keyed, unlike LignePanier below.
     */
    public Dao<LigneCommande, String> getLigneCommandeDao() throws SQLException {
        if (null == ligneCommandeDao) {
            ligneCommandeDao = getDao(LigneCommande.class);
        }
        return ligneCommandeDao;
    }

    /**
     * LignePanier uses Long keys and is emptied by clearTables.
     */
    public Dao<LignePanier, Long> getLignePanierDao() throws SQLException {
        if (null == lignePanierDao) {
            lignePanierDao = getDao(LignePanier.class);
        }
        return lignePanierDao;
    }

    /**
     * String-keyed, and emptied by clearTables along with PreCommandeReelle.
     */
    public Dao<LignePreCommandeReelle, String> getLignePreCommandeReelleDao() throws SQLException {
        if (null == lignePreCommandeReelleDao) {
            lignePreCommandeReelleDao = getDao(LignePreCommandeReelle.class);
        }
        return lignePreCommandeReelleDao;
    }

    /**
     * MotifsReclamation rows survive clearTables.
     */
    public Dao<MotifsReclamation, Long> getMotifsReclamationDao() throws SQLException {
        if (null == motifsReclamationDao) {
            motifsReclamationDao = getDao(MotifsReclamation.class);
        }
        return motifsReclamationDao;
    }

    /**
     * News rows are not emptied by clearTables.
     */
    public Dao<News, Long> getNewsDao() throws SQLException {
        if (null == newsDao) {
            newsDao = getDao(News.class);
        }
        return newsDao;
    }

    /**
     * Operateur rows are left in place by clearTables.
     */
    public Dao<Operateur, Long> getOperateurDao() throws SQLException {
        if (null == operateurDao) {
            operateurDao = getDao(Operateur.class);
        }
        return operateurDao;
    }

    /**
     * PhotoReclamation uses Long keys and is emptied by clearTables.
     */
    public Dao<PhotoReclamation, Long> getPhotoReclamationDao() throws SQLException {
        if (null == photoReclamationDao) {
            photoReclamationDao = getDao(PhotoReclamation.class);
        }
        return photoReclamationDao;
    }

    /**
     * PlanificationProduction uses String keys and is emptied by clearTables.
     */
    public Dao<PlanificationProduction, String> getPlanificationProductionDao() throws SQLException {
        if (null == planificationProductionDao) {
            planificationProductionDao = getDao(PlanificationProduction.class);
        }
        return planificationProductionDao;
    }
}
