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

import e.S;

import g.b_2;
import g.b.a_2;
import g.b.e_2;
import g.b.l;
import g.b.p;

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

public interface SmartOrderApi {

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserActualites/{TYPE_UTILISATEUR}/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    b_2<List<SectionResponse>> syncActualites(
            @p("TYPE_UTILISATEUR") int typeUtilisateur,
            @p("DATE_SYNCHRO") long dateSynchro,
            @p("ID_ENTREPRISE") long idEntreprise);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserEvenements/{TYPE_UTILISATEUR}/{DATE_SYNCHRO}/{ID_CLIENT}/{ID_PVT}/{ID_ENTREPRISE}")
    b_2<List<CompanyResponse>> syncEvenements(
            @p("TYPE_UTILISATEUR") int typeUtilisateur,
            @p("DATE_SYNCHRO") long dateSynchro,
            @p("ID_CLIENT") long idClient,
            @p("ID_PVT") long idPvt,
            @p("ID_ENTREPRISE") long idEntreprise);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserConsommateur/{ID_ENTREPRISE}")
    b_2<List<ClassementJoueurs>> syncConsommateurRanking(@p("ID_ENTREPRISE") long idEntreprise);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserEntrepotByClient/{ID_CLIENT}/{DATE_SYNCHRO}")
    b_2<List<SiloParam>> syncEntrepotsByClient(@p("ID_CLIENT") long idClient,
            @p("DATE_SYNCHRO") long dateSynchro);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserCategorieArticles/{ID_CLIENT}/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    b_2<List<CategoryResponse>> syncCategoriesArticles(
            @p("ID_CLIENT") long idClient,
            @p("DATE_SYNCHRO") long dateSynchro,
            @p("ID_ENTREPRISE") long idEntreprise);

    @l("/ss/faces/rest/SmartOrderWS/ajouterReclamationConsommateur")
    b_2<S> addReclamationConsommateur(@a_2 ReclamationClientResponse reclamationConsommateurFinal);

    @l("/ss/faces/rest/SmartOrderWS/modifierReclamationClient")
    b_2<S> updateReclamationClient(@a_2 ClientComplaintResponse reclamationClient);

    @l("/ss/faces/rest/SmartOrderWS/ajouterConsommateurFinal")
    b_2<S> addConsommateurFinal(@a_2 Client consommateur);

    @l("/ss/faces/rest/SmartOrderWS/modifierAffectationCodeRecharge")
    b_2<S> updateAffectationCodeRecharge(@a_2 HistoriqueCodeRecharge historiqueCodeRecharge);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserReclamationsConsomateur/{EMAIL_CONSOMATEUR}/{DATE_SYNCHRO}")
    b_2<List<ReclamationClientResponse>> syncReclamationsConsommateur(@p("EMAIL_CONSOMATEUR") String emailConsommateur,
                                                                      @p("DATE_SYNCHRO") long dateSynchro);

    @e_2("/ss/faces/rest/SmartOrderWS/autentificationConsommateurFinal/{LOGIN}/{PWD}/{TYPE_UTILISATEUR}/{VERSION_APP}/{IMEI}")
    b_2<Client> authenticateConsommateurFinal(
            @p("LOGIN") String login,
            @p("PWD") String pwd,
            @p("TYPE_UTILISATEUR") long typeUtilisateur,
            @p("VERSION_APP") String versionApp,
            @p("IMEI") String imei);

    @l("/ss/faces/rest/SmartOrderWS/ajouterListEmplacement")
    b_2<S> addEmplacements(@a_2 List<EmplacementParam> emplacementParams);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserNatureReclamations/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    b_2<List<ComplaintTypeResponse>> syncNatureReclamations(
            @p("DATE_SYNCHRO") long dateSynchro,
            @p("ID_ENTREPRISE") long idEntreprise);

    @l("/ss/faces/rest/SmartOrderWS/modifierScoreConsommateurFinal")
    b_2<S> updateScoreConsommateurFinal(@a_2 Client client);

    @e_2("/ss/faces/rest/SmartOrderWS/modifierPwdConsommateur/{LOGIN}/{ID_ENTREPRISE}")
    b_2<Client> updatePasswordConsommateur(@p("LOGIN") String login,
                                           @p("ID_ENTREPRISE") long idEntreprise);

    @l("/ss/faces/rest/SmartOrderWS/ajouterSelfieConsommateurClient")
    b_2<S> addSelfiesConsommateurClient(@a_2 List<SelfieUserPointVente> selfieConsommateurClient);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserPointAConvertirNouveau/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    b_2<List<PointsAConvertir>> syncPointsAConvertir(@p("DATE_SYNCHRO") long dateSynchro,
                                                     @p("ID_ENTREPRISE") long idEntreprise);

    @l("/ss/faces/rest/SmartOrderWS/ajouterCommandes")
    b_2<S> addCommandes(@a_2 List<CommandeParam> commandeParams);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserClientCommande/{ID_CLIENT}/{DATE_SYNCHRO}")
    b_2<List<CommandeParam>> syncClientCommandes(@p("ID_CLIENT") long idClient,
                                                 @p("DATE_SYNCHRO") long dateSynchro);

    @l("/ss/faces/rest/SmartOrderWS/ajouterListEntrepot")
    b_2<S> addEntrepots(@a_2 List<SiloParam> entrepotParams);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserArticles/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    b_2<List<ProductResponse>> syncArticles(
            @p("DATE_SYNCHRO") long dateSynchro,
            @p("ID_ENTREPRISE") long idEntreprise);

    @l("/ss/faces/rest/SmartOrderWS/ajouterAchatsJeuxConsommateur")
    b_2<S> addAchatsJeuxConsommateur(@a_2 List<AchatJeu> achatJeuConsommateur);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserProfession/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    b_2<List<Profession>> syncProfessions(@p("DATE_SYNCHRO") long dateSynchro, @p("ID_ENTREPRISE") long idEntreprise);

    @l("/ss/faces/rest/SmartOrderWS/ajouterListAmenagement")
    b_2<S> addAmenagements(@a_2 List<BatimentParam> amenagementParams);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserAchatJeux/{ID_CLIENT}/{DATE_SYNCHRO}")
    b_2<List<AchatJeu>> syncAchatsJeux(@p("ID_CLIENT") long idClient,
                                       @p("DATE_SYNCHRO") long dateSynchro);

    @l("/ss/faces/rest/SmartOrderWS/ajouterListCycleProduction")
    b_2<S> addCyclesProduction(@a_2 List<CycleParam> cycleProductionParams);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserConsommateurFinal/{ID_CLIENT}/{ID_ENTREPRISE}")
    b_2<Client> syncConsommateurFinal(@p("ID_CLIENT") long idClient, @p("ID_ENTREPRISE") long idEntreprise);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserReclamationsClients/{ID_CLIENT}/{DATE_SYNCHRO}")
    b_2<List<ClientComplaintResponse>> syncReclamationsClient(@p("ID_CLIENT") long idClient,
                                                              @p("DATE_SYNCHRO") long dateSynchro);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserAmenagementByClient/{ID_CLIENT}/{DATE_SYNCHRO}")
    b_2<List<BatimentParam>> syncAmenagementsByClient(@p("ID_CLIENT") long idClient,
                                                      @p("DATE_SYNCHRO") long dateSynchro);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserClients/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    b_2<List<PointDeVente>> syncPointsDeVente(@p("DATE_SYNCHRO") long dateSynchro,
                                              @p("ID_ENTREPRISE") long idEntreprise);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserCycleProductionByClient/{ID_CLIENT}/{DATE_SYNCHRO}")
    b_2<List<CycleParam>> syncCyclesProductionByClient(@p("ID_CLIENT") long idClient,
                                                       @p("DATE_SYNCHRO") long dateSynchro);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserOperateur/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    b_2<List<Operateur>> syncOperateurs(@p("DATE_SYNCHRO") long dateSynchro,
                                        @p("ID_ENTREPRISE") long idEntreprise);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserTrancheAge/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    b_2<List<TrancheAge>> syncTranchesAge(@p("DATE_SYNCHRO") long dateSynchro,
                                          @p("ID_ENTREPRISE") long idEntreprise);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserTypeReclamations/{DATE_SYNCHRO}/{ID_ENTREPRISE}")
    b_2<List<LabelResponse>> syncTypesReclamations(@p("DATE_SYNCHRO") long dateSynchro,
                                                   @p("ID_ENTREPRISE") long idEntreprise);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserClientPreCommandeReel/{ID_CLIENT}/{DATE_SYNCHRO}")
    b_2<List<PreCommandeReelleParam>> syncPreCommandesClient(@p("ID_CLIENT") long idClient,
                                                             @p("DATE_SYNCHRO") long dateSynchro);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserEmplacementByClient/{ID_CLIENT}/{DATE_SYNCHRO}")
    b_2<List<EmplacementParam>> syncEmplacementsByClient(@p("ID_CLIENT") long idClient,
                                                         @p("DATE_SYNCHRO") long dateSynchro);

    @e_2("/ss/faces/rest/SmartOrderWS/synchroniserSelfieConsommateurClient/{ID_CLIENT}/{DATE_SYNCHRO}")
    b_2<List<SelfieUserPointVente>> syncSelfiesConsommateurClient(@p("ID_CLIENT") long idClient,
                                                                  @p("DATE_SYNCHRO") long dateSynchro);
}
