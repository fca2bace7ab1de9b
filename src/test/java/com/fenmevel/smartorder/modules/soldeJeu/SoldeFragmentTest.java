/*
 * Robolectric tests of the balance screen: the synced score and rank, the ranking list, pull to
 * refresh, and converting points through the conversion popup. signInAndSync() from AppTestCase
 * prepares the signed-in account, and openFromDrawer opens the screen. The convert() helper picks
 * the amount and operator in the popup and validates it. The results are checked on the stub
 * server's consommateurs row and in the local ClientRepository. The server keeps its own score,
 * which can differ from the local copy until the next synchronize(), and the tests rely on that
 * difference.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import app.network.ApiClient;
import app.repository.ClientRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.Md5Utils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Balance: score, rank, ranking, pull to refresh, and the conversion of points. */
@RunWith(RobolectricTestRunner.class)
public class SoldeFragmentTest extends AppTestCase {

    /**
     * Application context for string resources, preferences and repositories.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void balanceRankingAndConversion() throws Exception {
        signInAndSync();
        SoldeFragment solde = openFromDrawer(R.id.menu_solde);
        // Score and rank come from the account stored by the sync, not from a new request.
        assertEquals("12500", solde.mUserScoreTv.getText().toString());
        assertEquals("4", solde.mUserRangTv.getText().toString());
        waitFor(() -> solde.mClassementRecyclerView.getAdapter().getItemCount() > 0);
        // The list holds the server's players plus the active account and shows at most 10. For
        // example, 12 ranking rows give 13 and 10 are shown, while 5 give 6.
        long active = server.rows("classement").size() + 1; // the players plus the active account
        assertEquals(Math.min(10, active), solde.mClassementRecyclerView.getAdapter().getItemCount());
        assertEquals("Youssef Trabelsi", solde.mPremierRang.getText().toString());

        // Pull to refresh reloads the ranking and stops the spinner.
        SwipeRefreshLayout swipe = solde.swipeContainer;
        pullToRefresh(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(Math.min(10, active), solde.mClassementRecyclerView.getAdapter().getItemCount());

        // Convert 10 000 points to Orange credit: the validating dialog, then the server's answer.
        Dialog popup = convert(solde, "10000", "Orange");
        // Validating opens another dialog while the request is sent, different from the conversion
        // popup itself.
        assertTrue(ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> context.getString(R.string.succes_conversion).equals(ShadowToast.getTextOfLatestToast()));
        // The server records the request as 10 000 points for Orange with affecterCode set, and
        // the local account is flagged as synchronised.
        Map<String, Object> account = server.rows("consommateurs").get(0);
        assertEquals(10000, ((Number) account.get("nombrePoint")).intValue());
        assertEquals("Orange", account.get("libelleOperateur"));
        assertEquals(Boolean.TRUE, account.get("affecterCode"));
        assertTrue(new ClientRepository(context).findById(1001L).getSynchroniser());
        // Before a sync the phone still shows 12 500: a second conversion, with the operator left
        // on its placeholder, is sent and refused from the server's own score.
        convert((SoldeFragment) openFromDrawer(R.id.menu_solde), "10000", null);
        waitFor(() -> context.getString(R.string.message_conversion_1).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2500, ((Number) server.rows("consommateurs").get(0).get("scoreTotal")).intValue());
        // The next synchronisation shows the balance less the converted points.
        synchronize();
        assertEquals("2500", ((SoldeFragment) openFromDrawer(R.id.menu_solde)).mUserScoreTv.getText().toString());
    }

    @Test
    public void conversionNeedsTenThousandPointsAndTheChosenAmount() throws Exception {
        signInAndSync();
        SoldeFragment solde = openFromDrawer(R.id.menu_solde);
        // 20 000 is more than the 12 500 held, so the phone refuses before sending anything and
        // leaves the button usable.
        convert(solde, "20000", "Orange");
        assertEquals(context.getString(R.string.points_inferieur_2), ShadowToast.getTextOfLatestToast());
        assertTrue(solde.mConvertirBtn.isEnabled());

        // Lowers only the local copy, and the screen is reopened so that it reads the new score.
        setScore(9000);
        solde = openFromDrawer(R.id.menu_solde);
        convert(solde, "10000", "Orange");
        assertEquals(context.getString(R.string.points_inferieur), ShadowToast.getTextOfLatestToast());
        // Running pending work first makes the zero count show that neither refused request was
        // sent.
        idle();
        assertEquals(0, ((Number) server.rows("consommateurs").get(0).get("nombrePoint")).intValue());
    }

    @Test
    public void conversionOnAnInactiveAccountSignsOut() throws Exception {
        signInAndSync();
        // The phone holds account 1002 as it last saw it, active with 12 000 points; the server has
        // blocked it since.
        Client blocked = ApiClient.createService().authenticateConsommateurFinal("98765432", Md5Utils.md5("bloque2026"), 2, "OLA_GO_A_V.1.0.8", "0").execute().body();
        blocked.setActif(true);
        blocked.setScoreTotal(12000.0);
        signIn(blocked);
        SoldeFragment solde = openFromDrawer(R.id.menu_solde);
        MainAcivity main = (MainAcivity) solde.getActivity();
        convert(solde, "10000", "Orange");
        // An inactive answer signs the user out: MainAcivity finishes, the login screen is
        // started, and both the saved client and its local row are removed.
        waitFor(() -> main.isFinishing());
        assertEquals(context.getString(R.string.message_conversion_2), ShadowToast.getTextOfLatestToast());
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppPreferences.getInstance(context).getClient());
        assertNull(new ClientRepository(context).findById(1002L));
    }

    // ---- helpers ----

    private void setScore(double score) {
        // Changes only the local copy of account 1001. The server keeps its own score.
        ClientRepository clients = new ClientRepository(context);
        Client c = clients.findById(1001L);
        c.setScoreTotal(score);
        clients.save(c);
    }

    /** Opens the conversion popup, picks the amount and the operator (none: left on its placeholder), and validates. */
    private static Dialog convert(SoldeFragment solde, String amount, String operator) {
        solde.mConvertirBtn.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        select(popup.findViewById(R.id.popup_convertir_point_spinner), amount);
        if (operator != null) {
            select(popup.findViewById(R.id.popup_convertir_point_spinner_operateur), operator);
        }
        popup.findViewById(R.id.popup_convertir_point_btn).performClick();
        return popup;
    }

    private static void idle() {
        // Runs every task queued on the main looper, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
