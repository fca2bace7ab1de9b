/*
 * Robolectric tests of the main activity's shell: the drawer items for a signed-in user and for a
 * guest, the two toolbar badges, the screen chosen by the "From" launch extra, the Back sequence
 * and sign-out. Each test builds a fresh activity, acts on it through the drawer menu or lifecycle
 * calls, and reads its state back through the title and screen helpers as "Title=FragmentClass"
 * strings, so a whole run of screens is checked with one assertEquals. Tests that wait on server
 * replies call settle after each step, so that work posted to the main looper has run before
 * anything is read.
 */
package com.fenmevel.smartorder.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import app.network.request.PreCommandeReelleParam;
import app.repository.AchatJeuRepository;
import app.repository.ClientRepository;
import app.repository.PreCommandeReelleRepository;
import app.repository.ReclamationConsommateurRepository;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.PreCommandeReelle;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main shell: the two drawer menus, the toolbar badges, the notification routes, Back and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class MainAcivityTest extends AppTestCase {

    /**
     * The application context, used to open repositories and preferences outside the activity, so
     * rows written here are the ones the screens under test read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void images() {
        // Registers Picasso's content provider before every test, ahead of any screen that loads
        // images through it.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void signedInDrawerOpensTheScreenOfEachItem() throws Exception {
        startServer();
        // Signed in before the activity is built, so its creation already sees a user and fills
        // the drawer with the account items compared below.
        signIn();
        MainAcivity activity = Robolectric.buildActivity(MainAcivity.class).setup().get();
        // Right after setup the content frame holds the catalogue, before any drawer item is
        // chosen.
        assertEquals("CatalogueArticlePrincipalFragment", screen(activity));
        Menu menu = ((NavigationView) activity.findViewById(R.id.nvView)).getMenu();

        List<String> opened = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            // The account item is skipped because it opens the sign-out dialog, not a screen; that
            // dialog is covered by the last test.
            if (menu.getItem(i).getItemId() == R.id.menu_compte) continue;
            // performIdentifierAction with flags 0 runs the same selection handling as a tap on
            // the item.
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            // Without settle, a screen still waiting on its replies could be read before its title
            // or fragment is in place.
            settle();
            opened.add(title(activity) + "=" + screen(activity));
            // The complaint info icon is checked while the complaints screen is current, since the
            // end of the loop expects it hidden again.
            if (menu.getItem(i).getItemId() == R.id.menu_reclamation) {
                assertEquals(View.VISIBLE, activity.findViewById(R.id.tootlbar_img_nreclamation_info).getVisibility());
            }
        }

        // One entry per drawer item in menu order, the account item left out; reordering the menu
        // resource changes this string.
        assertEquals("[Catalogue=CatalogueArticlePrincipalFragment, Mes commandes=MesCommandesFragment, "
                + "Mes pré-commandes=MesPreCommandesReelleFragment, Événements=EventsFragment, Jeu=JeuFragment, "
                + "Mes achats=AchatJeuFragment, Mon solde=SoldeFragment, Points de vente=ReadyToGoFragment, "
                + "Mes bâtiments=MesBatimentsFragment, Mes cycles=MesCyclesEnCoursParCategorieFragment, "
                + "Mes emplacements=MesEmplacementsFragment, Mes silos=MesSilosFragment, Réclamations=ReclamationFragment, "
                + "Entreprise=CoordonneeEntreprise]", opened.toString());
        // After the last item (Entreprise), refresh is still invisible and the complaint icon has
        // been hidden again on leaving the complaints screen.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tootlbar_img_refresh).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tootlbar_img_nreclamation_info).getVisibility());
    }

    @Test
    public void guestDrawerOffersSignInInsteadOfTheAccountScreens() {
        // No sign-in, so the activity starts as a guest.
        MainAcivity activity = Robolectric.buildActivity(MainAcivity.class).setup().get();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nvView)).getMenu();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle());
        assertEquals("[Catalogue, Événements, Réclamations, Entreprise, Se connecter]", titles.toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tootlbar_img_refresh).getVisibility());

        // Choosing sign-in starts AuthenticationActivity and finishes the main activity, both
        // checked below.
        menu.performIdentifierAction(R.id.menu_connect, 0);

        assertEquals(AuthenticationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarBadgesCountPendingExportsAndOpenPreOrders() throws Exception {
        // A client stored only locally; the badge counts come from repository rows, not from
        // server replies.
        signInWithoutServer();
        Client client = new ClientRepository(context).findById(1001);
        // The client marked unsynced counts as one pending export.
        client.setSynchroniser(false);
        new ClientRepository(context).save(client);
        for (long id = 1; id <= 2; id++) {
            AchatJeu achat = new AchatJeu();
            achat.setId(id);
            achat.setSynchronised(false);
            new AchatJeuRepository(context).save(achat);
        }
        ReclamationConsommateur complaint = new ReclamationConsommateur();
        complaint.setId("5");
        complaint.setSynchronized(false);
        new ReclamationConsommateurRepository(context).insertOrUpdate(complaint);
        // Pre-orders 1 and 2 stay open and 3 is done, so two count toward the notification badge.
        for (String id : new String[]{"1", "2", "3"}) {
            // Each pre-order is built from JSON through PreCommandeReelleParam, the same path that
            // synced pre-orders take.
            PreCommandeReelle preOrder = new PreCommandeReelle(new ObjectMapper().readValue(
                    "{\"id\":" + id + ",\"suppCmd\":false,\"detailCommandes\":[]}", PreCommandeReelleParam.class));
            preOrder.setDone(id.equals("3"));
            new PreCommandeReelleRepository(context).insertOrUpdate(preOrder);
        }

        ActivityController<MainAcivity> screen = Robolectric.buildActivity(MainAcivity.class).setup();
        MainAcivity activity = screen.get();
        // Recounts the badges directly, so the assertions do not depend on whether setup has
        // already counted them.
        activity.updateNotificationCount();

        TextView exports = activity.findViewById(R.id.toolbar_txv_total_export_data);
        TextView notifications = activity.findViewById(R.id.toolbar_txv_total_notif_nbr);
        // 4 = the unsynced client (1) + two unsynced game purchases (2) + the unsynced complaint
        // (1).
        assertEquals("4", exports.getText().toString());
        assertEquals(View.VISIBLE, exports.getVisibility());
        // 2 = pre-orders 1 and 2; pre-order 3 is done and left out.
        assertEquals("2", notifications.getText().toString());
        assertEquals(View.VISIBLE, notifications.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tootlbar_img_notification).getVisibility());

        // Every source of pending exports is cleared: the complaint, the client and both
        // purchases.
        new ReclamationConsommateurRepository(context).insertOrUpdate(markSent(complaint));
        client.setSynchroniser(true);
        new ClientRepository(context).save(client);
        for (AchatJeu achat : new AchatJeuRepository(context).findNonSynchronized()) {
            achat.setSynchronised(true);
            new AchatJeuRepository(context).save(achat);
        }
        screen.pause().resume(); // back on the screen, the pending exports are counted again
        // With zero pending exports the badge is GONE rather than showing "0".
        assertEquals(View.GONE, exports.getVisibility());
    }

    @Test
    public void notificationRoutesOpenTheirScreensAndSignedOutOnesFallBackToTheCatalogue() throws Exception {
        // Each route is passed as the "From" extra of a new activity.
        String[] routes = {"reclamationNotifyFragment", "eventNotifyFragment", "conversionNotifyFragment",
                "bonusNotifyFragment", "codeRechargeNotifyFragment", "commandeNotifyFragment"};
        List<String> guest = new ArrayList<>();
        // Guests skip the commande route, so the guest list has five entries, one for each of the
        // first five routes in order.
        for (String from : routes) if (!from.startsWith("commande")) guest.add(openFrom(from));
        // The guest routes run first because signing in carries over to every activity built
        // afterwards.
        startServer();
        signIn();
        List<String> user = new ArrayList<>();
        for (String from : routes) user.add(openFrom(from));

        // Signed in, each route opens its own screen except codeRechargeNotifyFragment, which
        // lands on the catalogue.
        assertEquals("[Réclamations=ReclamationFragment, Événements=EventsFragment, Mon solde=SoldeFragment, "
                + "Points de vente=ReadyToGoFragment, Catalogue=CatalogueArticlePrincipalFragment, "
                + "Mes commandes=MesCommandesFragment]", user.toString());
        // As a guest only the event route opens its screen; the reclamation, conversion, bonus and
        // code recharge routes all fall back to the catalogue.
        assertEquals("[Catalogue=CatalogueArticlePrincipalFragment, Événements=EventsFragment, "
                + "Catalogue=CatalogueArticlePrincipalFragment, Catalogue=CatalogueArticlePrincipalFragment, "
                + "Catalogue=CatalogueArticlePrincipalFragment]", guest.toString());
    }

    @Test
    public void backClosesTheDrawerThenWarnsThenQuits() {
        MainAcivity activity = Robolectric.buildActivity(MainAcivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open before Back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        final List<Integer> states = new ArrayList<>();
        // The listener is added after opening, so only the state changes caused by Back are
        // recorded.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                states.add(state);
            }
        });

        activity.onBackPressed();
        // With the drawer open, Back only starts closing it (a single SETTLING state) and shows no
        // quit warning.
        assertEquals("[" + DrawerLayout.STATE_SETTLING + "]", states.toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Closed without animation to finish the close that Back started, so the next Back sees a
        // closed drawer.
        drawer.closeDrawer(GravityCompat.START, false);

        activity.onBackPressed();
        // The first Back with the drawer closed only warns and leaves the activity running.
        assertEquals("Appuyez encore sur Retour pour quitter", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ((NavigationView) activity.findViewById(R.id.nvView)).getMenu().performIdentifierAction(R.id.menu_event, 0);
        // After a screen change the next Back still does not quit; only the press after it
        // finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signOutAsksThenForgetsTheUserAndOpensSignIn() throws Exception {
        signInWithoutServer();
        MainAcivity activity = Robolectric.buildActivity(MainAcivity.class).setup().get();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nvView)).getMenu();

        // The account item asks for confirmation in a dialog instead of signing out at once.
        menu.performIdentifierAction(R.id.menu_compte, 0);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Voulez-vous vous déconnecter ?",
                ((TextView) dialog.findViewById(R.id.popup_info_txv_message)).getText().toString());
        // "No" closes the dialog and keeps the user signed in on the main screen.
        dialog.findViewById(R.id.popup_info_btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The dialog is opened again because the first one was dismissed by "No".
        menu.performIdentifierAction(R.id.menu_compte, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_info_btn_yes).performClick();

        assertEquals(AuthenticationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // "Yes" also clears the client from preferences and deletes client row 1001 from the local
        // database.
        assertNull(AppPreferences.getInstance(context).getClient());
        assertNull(new ClientRepository(context).findById(1001));
    }

    /** Lets a screen's server replies come in, as a user looking at it would: until the main looper stays quiet for 120 ms. */
    private static void settle() throws InterruptedException {
        // Starting with nothing queued, it waits six rounds of 20 ms; after a round that ran work,
        // quiet is reset to 0 and the loop increment lifts it to 1, so five more quiet rounds (100
        // ms) end it. There is no upper bound, so a looper that keeps getting work keeps the loop
        // going.
        for (int quiet = 0; quiet < 6; quiet++) {
            Thread.sleep(20);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                // Runs what is due on the main looper, where replies posted from other threads
                // wait until idled.
                shadowOf(Looper.getMainLooper()).idle();
                quiet = 0;
            }
        }
    }

    /**
     * Builds a new activity for each route and returns it as "Title=FragmentClass", the same
     * format the drawer test uses.
     */
    private String openFrom(String from) throws InterruptedException {
        Intent intent = new Intent(context, MainAcivity.class).putExtra("From", from);
        MainAcivity activity = Robolectric.buildActivity(MainAcivity.class, intent).setup().get();
        settle();
        return title(activity) + "=" + screen(activity);
    }

    /**
     * Returns the same object, so it can be passed straight into insertOrUpdate.
     */
    private static ReclamationConsommateur markSent(ReclamationConsommateur complaint) {
        complaint.setSynchronized(true);
        return complaint;
    }

    private static String title(MainAcivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_txv_title)).getText().toString();
    }

    private static String screen(MainAcivity activity) {
        // Reads whichever fragment sits in flContent; if there is none, findFragmentById returns
        // null and getClass throws.
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent).getClass().getSimpleName();
    }

    private static void signInWithoutServer() throws Exception {
        // Client 1001 is the id the badge test reads back through ClientRepository.
        signIn(new ObjectMapper().readValue("{\"id\":1001,\"type\":2,\"actif\":true,\"idEntreprise\":384351}", Client.class));
    }
}
