/*
 * Declares the SmartOrderWS REST endpoints as Retrofit calls, which ApiClient.createService turns
 * into a live proxy. GET methods named sync… fetch records by company, client or sync date. POST
 * methods named add… or update… send a JSON body built by the Jackson converter and return the raw
 * reply. A method only builds a Call: nothing is sent until the caller runs execute or enqueue,
 * and one Call runs at most once, so a retry needs clone().
 */
package app.network;

import app.network.request.BatimentParam;
import app.network.request.CommandeParam;
import app.network.request.CycleParam;
import app.network.request.EmplacementParam;
import app.network.request.PreCommandeReelleParam;
import app.network.request.ReclamationClientResponse;
import app.network.request.SiloParam;
import app.remote.model.CategoryResponse;
import app.remote.model.ClientComplaintResponse;
import app.remote.model.CompanyResponse;
import app.remote.model.ComplaintTypeResponse;
import app.remote.model.LabelResponse;
import app.remote.model.ProductResponse;
import app.remote.model.SectionResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.ClassementJoueurs;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.HistoriqueCodeRecharge;
import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.data.models.PointsAConvertir;
import com.fenmevel.smartorder.data.models.Profession;
import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.data.models.TrancheAge;

import java.util.List;

/**
 * Retrofit turns each path value into text and percent-encodes it, slashes included, so a value
 * fills exactly one segment; a null value makes Retrofit throw IllegalArgumentException before any
 * request is sent.
 */
public interface SmartOrderApi {

    /**
     * Sync dates travel as plain decimal longs, so a caller passing 0 (what the repositories'
     * getLastSynchroDate returns for an empty table) with type 1 and company 5 requests
     * …/synchroniserActualites/1/0/5.
     */
    @GET("/ss/faces/rest/SmartOrderWS/synchroniserActualites/{TYPE_UTILISATEUR}/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    Call<List<SectionResponse>> syncActualites(
            @Path("TYPE_UTILISATEUR") int typeUtilisateur,
            @Path("DATE_SYNCHRO") long dateSynchro,
            @Path("ID_ENTREPRISE") long idEntreprise);

    /**
     * Segments are filled in parameter order: type 2, date 0, client 7, ID_PVT 3 and company 5
     * give …/synchroniserEvenements/2/0/7/3/5, and the reply converts to CompanyResponse items.
     */
    @GET("/ss/faces/rest/SmartOrderWS/synchroniserEvenements/{TYPE_UTILISATEUR}/{DATE_SYNCHRO}/{ID_CLIENT}/{ID_PVT}/{ID_ENTREPRISE}")
    Call<List<CompanyResponse>> syncEvenements(
            @Path("TYPE_UTILISATEUR") int typeUtilisateur,
            @Path("DATE_SYNCHRO") long dateSynchro,
            @Path("ID_CLIENT") long idClient,
            @Path("ID_PVT") long idPvt,
            @Path("ID_ENTREPRISE") long idEntreprise);

    /**
     * Takes only the company id, so no sync date narrows this request.
     */
    @GET("/ss/faces/rest/SmartOrderWS/synchroniserConsommateur/{ID_ENTREPRISE}")
    Call<List<ClassementJoueurs>> syncConsommateurRanking(@Path("ID_ENTREPRISE") long idEntreprise);

    /**
     * Client-scoped lists come back as SiloParam, the same type addEntrepots sends, so one model
     * serves both directions.
     */
    @GET("/ss/faces/rest/SmartOrderWS/synchroniserEntrepotByClient/{ID_CLIENT}/{DATE_SYNCHRO}")
    Call<List<SiloParam>> syncEntrepotsByClient(@Path("ID_CLIENT") long idClient,
            @Path("DATE_SYNCHRO") long dateSynchro);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserCategorieArticles/{ID_CLIENT}/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    Call<List<CategoryResponse>> syncCategoriesArticles(
            @Path("ID_CLIENT") long idClient,
            @Path("DATE_SYNCHRO") long dateSynchro,
            @Path("ID_ENTREPRISE") long idEntreprise);

    @POST("/ss/faces/rest/SmartOrderWS/ajouterReclamationConsommateur")
    Call<ResponseBody> addReclamationConsommateur(@Body ReclamationClientResponse reclamationConsommateurFinal);

    /**
     * Sends a ClientComplaintResponse, the type syncReclamationsClient returns, so a synced record
     * can be edited and posted back.
     */
    @POST("/ss/faces/rest/SmartOrderWS/modifierReclamationClient")
    Call<ResponseBody> updateReclamationClient(@Body ClientComplaintResponse reclamationClient);

    @POST("/ss/faces/rest/SmartOrderWS/ajouterConsommateurFinal")
    Call<ResponseBody> addConsommateurFinal(@Body Client consommateur);

    @POST("/ss/faces/rest/SmartOrderWS/modifierAffectationCodeRecharge")
    Call<ResponseBody> updateAffectationCodeRecharge(@Body HistoriqueCodeRecharge historiqueCodeRecharge);

    /**
     * The email travels as one path segment, so characters such as spaces and slashes in it are
     * percent-encoded.
     */
    @GET("/ss/faces/rest/SmartOrderWS/synchroniserReclamationsConsomateur/{EMAIL_CONSOMATEUR}/{DATE_SYNCHRO}")
    Call<List<ReclamationClientResponse>> syncReclamationsConsommateur(@Path("EMAIL_CONSOMATEUR") String emailConsommateur,
                                                                      @Path("DATE_SYNCHRO") long dateSynchro);

    /**
     * The five values form the path in order, with each string percent-encoded so that it stays a
     * single segment; the reply converts to a single Client.
     */
    @GET("/ss/faces/rest/SmartOrderWS/autentificationConsommateurFinal/{LOGIN}/{PWD}/{TYPE_UTILISATEUR}/{VERSION_APP}/{IMEI}")
    Call<Client> authenticateConsommateurFinal(
            @Path("LOGIN") String login,
            @Path("PWD") String pwd,
            @Path("TYPE_UTILISATEUR") long typeUtilisateur,
            @Path("VERSION_APP") String versionApp,
            @Path("IMEI") String imei);

    /**
     * The list is sent as one JSON array, [] when empty, so a whole batch of EmplacementParam goes
     * in a single request.
     */
    @POST("/ss/faces/rest/SmartOrderWS/ajouterListEmplacement")
    Call<ResponseBody> addEmplacements(@Body List<EmplacementParam> emplacementParams);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserNatureReclamations/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    Call<List<ComplaintTypeResponse>> syncNatureReclamations(
            @Path("DATE_SYNCHRO") long dateSynchro,
            @Path("ID_ENTREPRISE") long idEntreprise);

    @POST("/ss/faces/rest/SmartOrderWS/modifierScoreConsommateurFinal")
    Call<ResponseBody> updateScoreConsommateurFinal(@Body Client client);

    /**
     * This is a GET with no body, so only the login and the company id reach the server; the reply
     * converts to a Client.
     */
    @GET("/ss/faces/rest/SmartOrderWS/modifierPwdConsommateur/{LOGIN}/{ID_ENTREPRISE}")
    Call<Client> updatePasswordConsommateur(@Path("LOGIN") String login,
                                           @Path("ID_ENTREPRISE") long idEntreprise);

    @POST("/ss/faces/rest/SmartOrderWS/ajouterSelfieConsommateurClient")
    Call<ResponseBody> addSelfiesConsommateurClient(@Body List<SelfieUserPointVente> selfieConsommateurClient);

    /**
     * The reply is a list of PointsAConvertir, the type PointsAConvertirRepository stores; that
     * repository's getLastSynchroDate yields a value suited to DATE_SYNCHRO.
     */
    @GET("/ss/faces/rest/SmartOrderWS/synchroniserPointAConvertirNouveau/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    Call<List<PointsAConvertir>> syncPointsAConvertir(@Path("DATE_SYNCHRO") long dateSynchro,
                                                     @Path("ID_ENTREPRISE") long idEntreprise);

    /**
     * Orders go up as a JSON array of CommandeParam, the same type syncClientCommandes returns.
     */
    @POST("/ss/faces/rest/SmartOrderWS/ajouterCommandes")
    Call<ResponseBody> addCommandes(@Body List<CommandeParam> commandeParams);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserClientCommande/{ID_CLIENT}/{DATE_SYNCHRO}")
    Call<List<CommandeParam>> syncClientCommandes(@Path("ID_CLIENT") long idClient,
                                                 @Path("DATE_SYNCHRO") long dateSynchro);

    @POST("/ss/faces/rest/SmartOrderWS/ajouterListEntrepot")
    Call<ResponseBody> addEntrepots(@Body List<SiloParam> entrepotParams);

    /**
     * Unlike the client-scoped sync calls, articles are selected only by sync date and company.
     */
    @GET("/ss/faces/rest/SmartOrderWS/synchroniserArticles/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    Call<List<ProductResponse>> syncArticles(
            @Path("DATE_SYNCHRO") long dateSynchro,
            @Path("ID_ENTREPRISE") long idEntreprise);

    @POST("/ss/faces/rest/SmartOrderWS/ajouterAchatsJeuxConsommateur")
    Call<ResponseBody> addAchatsJeuxConsommateur(@Body List<AchatJeu> achatJeuConsommateur);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserProfession/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    Call<List<Profession>> syncProfessions(@Path("DATE_SYNCHRO") long dateSynchro, @Path("ID_ENTREPRISE") long idEntreprise);

    @POST("/ss/faces/rest/SmartOrderWS/ajouterListAmenagement")
    Call<ResponseBody> addAmenagements(@Body List<BatimentParam> amenagementParams);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserAchatJeux/{ID_CLIENT}/{DATE_SYNCHRO}")
    Call<List<AchatJeu>> syncAchatsJeux(@Path("ID_CLIENT") long idClient,
                                       @Path("DATE_SYNCHRO") long dateSynchro);

    @POST("/ss/faces/rest/SmartOrderWS/ajouterListCycleProduction")
    Call<ResponseBody> addCyclesProduction(@Body List<CycleParam> cycleProductionParams);

    /**
     * Returns one Client rather than a list, looked up by client and company id with no sync date.
     */
    @GET("/ss/faces/rest/SmartOrderWS/synchroniserConsommateurFinal/{ID_CLIENT}/{ID_ENTREPRISE}")
    Call<Client> syncConsommateurFinal(@Path("ID_CLIENT") long idClient, @Path("ID_ENTREPRISE") long idEntreprise);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserReclamationsClients/{ID_CLIENT}/{DATE_SYNCHRO}")
    Call<List<ClientComplaintResponse>> syncReclamationsClient(@Path("ID_CLIENT") long idClient,
                                                              @Path("DATE_SYNCHRO") long dateSynchro);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserAmenagementByClient/{ID_CLIENT}/{DATE_SYNCHRO}")
    Call<List<BatimentParam>> syncAmenagementsByClient(@Path("ID_CLIENT") long idClient,
                                                      @Path("DATE_SYNCHRO") long dateSynchro);

    /**
     * Calls synchroniserClients but converts the reply to PointDeVente, the type
     * PointDeVenteRepository stores, so the results can go straight to createAll or
     * insertOrUpdate.
     */
    @GET("/ss/faces/rest/SmartOrderWS/synchroniserClients/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    Call<List<PointDeVente>> syncPointsDeVente(@Path("DATE_SYNCHRO") long dateSynchro,
                                              @Path("ID_ENTREPRISE") long idEntreprise);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserCycleProductionByClient/{ID_CLIENT}/{DATE_SYNCHRO}")
    Call<List<CycleParam>> syncCyclesProductionByClient(@Path("ID_CLIENT") long idClient,
                                                       @Path("DATE_SYNCHRO") long dateSynchro);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserOperateur/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    Call<List<Operateur>> syncOperateurs(@Path("DATE_SYNCHRO") long dateSynchro,
                                        @Path("ID_ENTREPRISE") long idEntreprise);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserTrancheAge/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    Call<List<TrancheAge>> syncTranchesAge(@Path("DATE_SYNCHRO") long dateSynchro,
                                          @Path("ID_ENTREPRISE") long idEntreprise);

    /**
     * Returns LabelResponse items, while syncNatureReclamations returns ComplaintTypeResponse for
     * the same date and company inputs.
     */
    @GET("/ss/faces/rest/SmartOrderWS/synchroniserTypeReclamations/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    Call<List<LabelResponse>> syncTypesReclamations(@Path("DATE_SYNCHRO") long dateSynchro,
                                                   @Path("ID_ENTREPRISE") long idEntreprise);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserClientPreCommandeReel/{ID_CLIENT}/{DATE_SYNCHRO}")
    Call<List<PreCommandeReelleParam>> syncPreCommandesClient(@Path("ID_CLIENT") long idClient,
                                                             @Path("DATE_SYNCHRO") long dateSynchro);

    @GET("/ss/faces/rest/SmartOrderWS/synchroniserEmplacementByClient/{ID_CLIENT}/{DATE_SYNCHRO}")
    Call<List<EmplacementParam>> syncEmplacementsByClient(@Path("ID_CLIENT") long idClient,
                                                         @Path("DATE_SYNCHRO") long dateSynchro);

    /**
     * Pairs with addSelfiesConsommateurClient: both use SelfieUserPointVente, one as a posted
     * array and this one as the converted reply.
     */
    @GET("/ss/faces/rest/SmartOrderWS/synchroniserSelfieConsommateurClient/{ID_CLIENT}/{DATE_SYNCHRO}")
    Call<List<SelfieUserPointVente>> syncSelfiesConsommateurClient(@Path("ID_CLIENT") long idClient,
                                                                  @Path("DATE_SYNCHRO") long dateSynchro);
}
