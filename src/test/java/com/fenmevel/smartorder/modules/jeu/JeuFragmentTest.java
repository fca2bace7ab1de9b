/*
 * Drives the point-of-sale game under Robolectric, from the game fragment in the drawer through
 * scanning, the catalogue, the countdown, the selfie and the finish. The at and scanResult helpers
 * plant a GPS fix and hand back the scanner's result. scan then builds the game activity from
 * whatever MainAcivity started. Results travel between activities only through explicit
 * receiveResult calls, placed between the controller's restart and resume as a device would order
 * them. Outcomes are checked on the test server's tables (achatsJeux, selfies, consommateurs) and
 * on the shown views.
 */
package com.fenmevel.smartorder.modules.jeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.network.ApiClient;
import app.repository.ClientRepository;
import app.repository.PointDeVenteRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

/** The point-of-sale game: scan, 40 m check, purchase from the catalogue, countdown, selfie, finish. */
@RunWith(RobolectricTestRunner.class)
public class JeuFragmentTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();
    /** Kiosque Lac 2 (seeded point of sale 502, bonus "*2"). */
    private static final String QR_502 = "OLA-PVT-502";
    /**
     * Offsets added to LAT_502 move the fix due north; each 0.0001 degree of latitude is about 11
     * m.
     */
    private static final double LAT_502 = 36.8453, LON_502 = 10.2744;
    /**
     * Extra key under which the catalogue returns the purchase bonus in its result intent.
     */
    private static final String BONUS = "com.fenmevel.sna_mobile.modules.jeu_EXTRA_BONUS";

    @Test
    public void playTheGame() throws Exception {
        signInAndSync();
        JeuFragment jeu = openFromDrawer(R.id.menu_jeu);
        MainAcivity main = (MainAcivity) jeu.getActivity();
        // 0.0002 degree north is about 22 m, inside the 40 m limit.
        at(LAT_502 + 0.0002, LON_502);
        ActivityController<PointDeVenteGameActivity> played = scan(main, jeu, QR_502);
        PointDeVenteGameActivity game = played.get();
        assertEquals("Kiosque Lac 2", ((TextView) game.findViewById(R.id.toolbar_txv_title)).getText().toString());
        // The seeded point has a bonus, so the special-bonus view is visible.
        assertEquals(View.VISIBLE, game.findViewById(R.id.activity_point_vente_bonus_special).getVisibility());

        // Buy two Fruity Ice Fraise (1.2) from the catalogue: 2 x 120 points.
        game.findViewById(R.id.activity_point_vente_pvt_valider_achat_btn).performClick();
        // The catalogue is opened for a result; the game is then stopped, as it would be with the
        // catalogue in front.
        IntentForResult toCatalogue = shadowOf(game).getNextStartedActivityForResult();
        played.pause().stop();
        CatalogueChoixForGameActivity catalogue = Robolectric.buildActivity(CatalogueChoixForGameActivity.class, toCatalogue.intent).setup().get();
        addToBasket(catalogue, "Fruity Ice Fraise", 2);
        catalogue.findViewById(R.id.activity_catalogue_jeu_confirmer_btn).performClick();
        waitFor(catalogue::isFinishing);
        // Confirming the basket posts a single achatsJeux row.
        assertEquals(1, server.rows("achatsJeux").size());
        // As on a device, the game restarts before it gets the catalogue's result.
        played.restart();
        shadowOf(game).receiveResult(toCatalogue.intent, Activity.RESULT_OK, shadowOf(catalogue).getResultIntent());
        played.resume();
        idle();
        // 240 is 2 units at 120 points each.
        assertTrue(((TextView) game.findViewById(R.id.item_panier_total_bonus)).getText().toString().contains("240"));
        assertCountdown(game);
        // Paused and resumed in place (screen off and on), the countdown goes on.
        played.pause().resume();
        TextView buy = game.findViewById(R.id.activity_point_vente_pvt_valider_achat_btn);
        String shown = buy.getText().toString();
        // Advancing the main looper's clock by 2 s must change the shown time, so the countdown is
        // still ticking after the pause and resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shown.equals(buy.getText().toString()));

        // Reopened, the game keeps the countdown running.
        Intent toGame = game.getIntent();
        played.pause().stop();
        // A new controller on the same intent stands for the screen being reopened; it must show
        // the countdown again, not restart the round.
        played = Robolectric.buildActivity(PointDeVenteGameActivity.class, toGame).setup();
        game = played.get();
        assertCountdown(game);

        // The selfie: 50 more points, sent to the server; the countdown outlasts the camera.
        installCamera();
        game.findViewById(R.id.activity_point_vente_pvt_prendre_photo_btn).performClick();
        IntentForResult toCamera = shadowOf(game).getNextStartedActivityForResult();
        played.pause().stop();
        // Starting the camera left a file in the pictures folder; a real 40 by 30 JPEG is written
        // into the first one so the game has an image to send.
        File[] photos = game.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        try (FileOutputStream out = new FileOutputStream(photos[0])) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        played.restart();
        shadowOf(game).receiveResult(toCamera.intent, Activity.RESULT_OK, null);
        played.resume();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_prendre_photo_btn).performClick();
        waitFor(() -> context.getString(R.string.selfi_envoyee_avec_scces).equals(ShadowToast.getTextOfLatestToast()));
        assertCountdown(game);
        // The selfie row carries 502 as idClient, the scanned point of sale.
        assertEquals(502L, ((Number) server.rows("selfies").get(0).get("idClient")).longValue());
        game.findViewById(R.id.activity_point_vente_pvt_prendre_photo_btn).performClick();
        // A second selfie at the same point is refused with a toast.
        assertEquals(context.getString(R.string.alerte_selfie_par_pvt), ShadowToast.getTextOfLatestToast());

        // Finish: the score gets the purchase, the selfie and the "*2" bonus of 2000.
        game.findViewById(R.id.activity_point_vente_pvt_terminer_btn).performClick();
        waitFor(game::isFinishing);
        // Seeded score 12500 plus 240 for the purchase, 50 for the selfie and 2000 for the "*2"
        // bonus gives 14790.
        assertEquals(12500 + 240 + 50 + 2000, score(server.rows("consommateurs").get(0)), 0.001);
        // Handing the game's result back to the main screen makes the scan button visible again.
        shadowOf(main).receiveResult(toGame, Activity.RESULT_OK, shadowOf(game).getResultIntent());
        assertEquals(View.VISIBLE, jeu.mScanCodeBtn.getVisibility());
        // The server's answer may as well come in after the screen's exit and the round's result.
        new ModifyConsommateurCallback(game, game.client3).onResponse(null, Response.success(ResponseBody.create(null, ""), Headers.of("code", "00")));

        // A second round, at Épicerie Ennasr ("+1000"): still no purchase, and no bonus of the first round.
        at(36.8602, 10.1656);
        game = scan(main, jeu, "OLA-PVT-503").get();
        assertCountdown(game);
        // 290 would be the first round's purchase plus selfie (240 + 50); the new round must start
        // from zero.
        assertFalse(((TextView) game.findViewById(R.id.item_panier_total_bonus)).getText().toString().contains("290"));
        game.findViewById(R.id.activity_point_vente_pvt_terminer_btn).performClick();
        waitFor(game::isFinishing);
        // The "+1000" bonus raises the score from 14790 to 15790.
        assertEquals(12500 + 240 + 50 + 2000 + 1000, score(server.rows("consommateurs").get(0)), 0.001);
    }

    @Test
    public void scanChecksTheCodeAndTheDistance() throws Exception {
        signInAndSync();
        JeuFragment jeu = openFromDrawer(R.id.menu_jeu);
        MainAcivity main = (MainAcivity) jeu.getActivity();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline check.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        jeu.mScanCodeBtn.performClick();
        assertEquals(context.getString(R.string.cnx_avec_internet), warning());
        shadowOf(cm).setActiveNetworkInfo(network);

        // A code matching no point of sale gives code_inexistant.
        scanResult(main, jeu, "OLA-PVT-999");
        assertEquals(context.getString(R.string.code_inexistant), ShadowToast.getTextOfLatestToast());

        // No fix has been planted yet in this test, so a known code gives the GPS warning.
        scanResult(main, jeu, QR_502);
        assertEquals(context.getString(R.string.warning_get_gps), warning());

        // 0.0004 degree is about 44 m.
        at(LAT_502 + 0.0004, LON_502); // about 44 m
        scanResult(main, jeu, QR_502);
        assertEquals(context.getString(R.string.distance_sup), warning());
        // Beyond 40 m, no game activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        // 0.00031 degree is about 34 m, inside the limit.
        at(LAT_502 + 0.00031, LON_502); // about 34 m
        assertNotNull(scan(main, jeu, QR_502));
    }

    @Test
    public void purchaseBonusCountsThreeLinesOfThreeUnitsAtMost() throws Exception {
        signInAndSync();
        // The point is read from the local repository, filled by signInAndSync, and passed to the
        // catalogue as its extra.
        PointDeVente pvt = new PointDeVenteRepository(context).findByQRCode(QR_502);
        CatalogueChoixForGameActivity catalogue = Robolectric.buildActivity(CatalogueChoixForGameActivity.class,
                new Intent(context, CatalogueChoixForGameActivity.class).putExtra("EXTRA_CATALOGUE_PVT", pvt)).setup().get();
        // Only the articles priced 5 or less are offered.
        long offered = server.rows("articles").stream().filter(a -> ((Number) a.get("prixConsommateur")).doubleValue() <= 5).count();
        assertEquals(offered, articles(catalogue).getAdapter().getItemCount());

        // Confirming an empty basket shows choisir_au_moins_article.
        catalogue.findViewById(R.id.activity_catalogue_jeu_confirmer_btn).performClick();
        assertEquals(context.getString(R.string.choisir_au_moins_article), ShadowToast.getTextOfLatestToast());

        // Five units earn as three: 120 x 3 = 360. With 360 for the second line and 70 for the
        // third, the total is 790.
        addToBasket(catalogue, "Fruity Ice Citron", 5);    // 120 x 3
        addToBasket(catalogue, "Mini Cornet Chocolat", 2); // 180 x 2
        addToBasket(catalogue, "Eau minérale 0,5 L", 1);   // 70
        addToBasket(catalogue, "Jus d'orange 25 cl", 2);   // a fourth line earns nothing
        catalogue.findViewById(R.id.activity_catalogue_jeu_confirmer_btn).performClick();
        waitFor(catalogue::isFinishing);
        assertEquals(790.0, shadowOf(catalogue).getResultIntent().getDoubleExtra(BONUS, 0), 0.001);
        assertEquals(context.getString(R.string.bonus_achat) + " 790", ShadowToast.getTextOfLatestToast());
        List<?> lines = (List<?>) server.rows("achatsJeux").get(0).get("lignesAchatJeux");
        // All four lines are posted, including the one that earned no bonus.
        assertEquals(4, lines.size());
    }

    @Test
    public void aRowShowsTheControlsOfItsOwnArticle() throws Exception {
        signInAndSync();
        // Built with no point-of-sale extra.
        CatalogueChoixForGameActivity catalogue = Robolectric.buildActivity(CatalogueChoixForGameActivity.class).setup().get();
        View first = articles(catalogue).getChildAt(0);
        addToBasket(catalogue, ((TextView) first.findViewById(R.id.item_article_libelle)).getText().toString(), 1);
        // Adding an article disables its row's add button.
        assertFalse(articles(catalogue).getChildAt(0).findViewById(R.id.item_article_add_panier).isEnabled());

        // The family "Boissons" puts another, unchosen article in the first row.
        RecyclerView families = catalogue.findViewById(R.id.fragment_catalogue_rcv_categories);
        // The family list is measured and laid out wide enough for its items to exist as children
        // before one is tapped.
        families.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        families.layout(0, 0, 2000, 200);
        // Position 4 is the "Boissons" family, per the comment above.
        tap(families, 4);
        View row = articles(catalogue).getChildAt(0);
        assertEquals("Eau minérale 0,5 L", ((TextView) row.findViewById(R.id.item_article_libelle)).getText().toString());
        // The row now shows an unchosen article, so its controls must be enabled again; the
        // disabled state belongs to the article, not to the row's view.
        assertTrue(row.findViewById(R.id.item_article_add_panier).isEnabled());
        assertTrue(row.findViewById(R.id.incrementor_txv_add).isEnabled());
    }

    @Test
    public void finishOnAnInactiveAccountSignsOut() throws Exception {
        startServer();
        // Account 1002 as this phone last saw it, active; it is blocked on the server since.
        Client c = ApiClient.createService().authenticateConsommateurFinal("98765432", Md5Utils.md5("bloque2026"), 2, "OLA_GO_A_V.1.0.8", "0").execute().body();
        c.setActif(true);
        signIn(c);
        // The second synced point of sale is used to open the game directly, with no scan.
        PointDeVente pvt = ApiClient.createService().syncPointsDeVente(0, c.getIdEntreprise()).execute().body().get(1);
        PointDeVenteGameActivity game = Robolectric.buildActivity(PointDeVenteGameActivity.class,
                new Intent(context, PointDeVenteGameActivity.class).putExtra("EXTRA_PVT", pvt)).setup().get();
        game.findViewById(R.id.activity_point_vente_pvt_terminer_btn).performClick();
        // Finishing on a blocked account starts the sign-in screen after the server's answer, so
        // the test waits for that start.
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals(context.getString(R.string.message_conversion_2), ShadowToast.getTextOfLatestToast());
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // The signed-out client is removed from both the preferences and the local repository.
        assertNull(AppPreferences.getInstance(context).getClient());
        assertNull(new ClientRepository(context).findById(1002L));
    }

    // ---- helpers ----

    private static void idle() {
        // Runs every task already queued on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GPS fix on the location shadow. */
    private void at(double latitude, double longitude) {
        // Sets only the last known GPS location, with 10 m accuracy; provider state and permission
        // are set in scanResult.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Taps the scan image and gives back the scanner's result for this code. */
    private void scanResult(MainAcivity main, JeuFragment jeu, String code) throws Exception {
        // Permission and an enabled GPS provider are set before each tap, so only the fix (or its
        // absence) decides the scan outcome.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        jeu.mScanCodeBtn.performClick();
        IntentForResult toScanner = shadowOf(main).getNextStartedActivityForResult();
        // Drops the scanner intent from the plain started queue too, so the next
        // getNextStartedActivity yields what the scan result starts.
        shadowOf(main).getNextStartedActivity();
        assertEquals("com.fenmevel.smartorder.utils.CaptureActivityPortrait", toScanner.intent.getComponent().getClassName());
        // The scanned code is returned in the SCAN_RESULT extra.
        shadowOf(main).receiveResult(toScanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        idle();
    }

    private ActivityController<PointDeVenteGameActivity> scan(MainAcivity main, JeuFragment jeu, String code) throws Exception {
        scanResult(main, jeu, code);
        Intent toGame = shadowOf(main).getNextStartedActivity();
        assertEquals(PointDeVenteGameActivity.class.getName(), toGame.getComponent().getClassName());
        // Returns the controller, not the activity, so callers can drive the game's lifecycle.
        return Robolectric.buildActivity(PointDeVenteGameActivity.class, toGame).setup();
    }

    private String warning() {
        // Reads the message of the latest dialog; with no dialog shown it throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.pop_up_warning_txv_msg)).getText().toString();
    }

    private static RecyclerView articles(Activity catalogue) {
        RecyclerView grid = catalogue.findViewById(R.id.fragment_catalogue_rcv_articles);
        // A RecyclerView lays out no children until measured. 8000 px of height lets every offered
        // row be laid out, so the lookups by label can see them all.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 8000);
        return grid;
    }

    /** Sets the quantity with the + control and taps the row's add button. */
    private static void addToBasket(Activity catalogue, String libelle, int quantity) {
        RecyclerView grid = articles(catalogue);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_article_libelle)).getText().toString().equals(libelle)) {
                // Presses the + control quantity times before adding the row.
                for (int q = 0; q < quantity; q++) {
                    row.findViewById(R.id.incrementor_txv_add).performClick();
                }
                row.findViewById(R.id.item_article_add_panier).performClick();
                return;
            }
        }
        // Reached when no laid-out row has this label.
        throw new AssertionError("not offered: " + libelle);
    }

    private static void assertCountdown(PointDeVenteGameActivity game) throws Exception {
        idle();
        TextView buy = game.findViewById(R.id.activity_point_vente_pvt_valider_achat_btn);
        // The buy button stays disabled while the countdown runs and shows the time left.
        assertFalse(buy.isEnabled());
        // The time must read 02 or 03 hours, in hh:mm:ss form; a failure reports the shown text.
        assertTrue(buy.getText().toString(), buy.getText().toString().matches("0[23]:\\d\\d:\\d\\d"));
    }

    private static double score(Map<String, Object> consumer) {
        // Read as a double, since the JSON number may arrive as any Number type.
        return ((Number) consumer.get("scoreTotal")).doubleValue();
    }
}
