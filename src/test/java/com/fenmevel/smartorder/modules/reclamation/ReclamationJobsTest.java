/*
 * Robolectric tests that drive the complaint screens the way a user would, from MainAcivity's
 * drawer or its notification route, against the stub server that AppTestCase starts. Complaints
 * are set up either in the local repository through store() or on the server through post(). Each
 * screen is then opened and checked by reading the text of the rows the RecyclerView has laid out.
 * A screen launched for result is built from the intent its launcher recorded, and its result is
 * later handed back with returnTo, so started() has to be called before returnTo for the same
 * launch. The gallery helper shares the static Gallery.path with the Gallery provider, and
 * settle() runs the main looper so that posted UI work happens before assertions.
 */
package com.fenmevel.smartorder.modules.reclamation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppConstants;
import app.network.request.ReclamationClientResponse;
import app.repository.PhotoReclamationRepository;
import app.repository.ReclamationConsommateurRepository;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.stub.SmartOrderServer;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The complaint jobs, from MainAcivity's drawer (or its notification route) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReclamationJobsTest extends AppTestCase {

    /** The catalogue shown first, the list and the photos load pictures through Picasso. */
    @Before
    public void picasso() {
        // Set up again before every test, so each fresh application can reach Picasso when the
        // screens load pictures.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Used as the consumer e-mail without any sign-in, so the list shows only what is stored
     * locally for this address.
     */
    static final String GUEST = "salma.guest@exemple.tn";

    /**
     * Static so that ReclamationRulesTest can import it together with the other helpers.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void guestListShowsTheComplaintsOfTheGivenEmailAsPendingOrSent() throws Exception {
        startServer();
        synchronize();
        AppPreferences.getInstance(app()).setConsumerEmail(GUEST);
        // The dates come from the ids (fixed base plus id), so 1002 is one millisecond newer than
        // 1001. The sent flag decides the state that is shown: false is pending and true is sent.
        store(complaint("1001", GUEST, 22, "Caissier impoli", 0), false);
        store(complaint("1002", GUEST, 31, "Points absents", 0), true);
        // Stored under a different e-mail, so it must not appear in the guest's list.
        store(complaint("1003", "autre@exemple.tn", 22, "Pas à moi", 0), false);

        ReclamationFragment list = complaints();

        assertEquals(View.GONE, list.mEmptyLayout.getVisibility());
        // Newest first, with 1002 above 1001, and the row for the other e-mail is left out. Each
        // row is read as "motif|message|state" through rows().
        assertEquals(Arrays.asList("Points du jeu non crédités|Points absents|Envoyée",
                "Accueil au point de vente|Caissier impoli|En attente"), rows(list));
        assertTrue(icon(list, 0, R.drawable.ic_sent) && icon(list, 1, R.drawable.ic_sent));
        // For a guest, pull to refresh is disabled and the list comes only from local storage.
        assertFalse(list.swipeContainer.isEnabled());
    }

    @Test
    public void pullToRefreshBringsTheSignedInUsersComplaintsWithTheirStates() throws Exception {
        startServer();
        Client client = signIn();
        synchronize();
        // These complaints live only on the server, so the list starts empty until a refresh
        // fetches them. 501 has state 2 and carries an answer, 502 has state 0, and 503 belongs to
        // someone else.
        post(server, complaint("501", client.getEmail(), 22, "Caissier impoli", 2), "Nous avons rappelé le point de vente.");
        post(server, complaint("502", client.getEmail(), 11, "Bâtonnet fondu", 0), "");
        post(server, complaint("503", "autre@exemple.tn", 21, "Pas à moi", 1), "");

        // The "From" extra makes MainAcivity open the complaint list directly instead of going
        // through the drawer.
        Intent route = new Intent(app(), MainAcivity.class).putExtra("From", "reclamationNotifyFragment");
        MainAcivity main = Robolectric.buildActivity(MainAcivity.class, route).setup().get();
        ReclamationFragment list = shown(main);
        assertEquals(View.VISIBLE, list.mEmptyLayout.getVisibility());

        pullToRefresh(list.swipeContainer);
        // Waits both for rows to appear and for the spinner to stop, so the later offline pull
        // starts from an idle refresh.
        waitFor(() -> list.mEmptyLayout.getVisibility() == View.GONE && !list.swipeContainer.isRefreshing());

        // 502 comes before 501 because its date is one millisecond later. State 0 reads "Nouvelle"
        // with the angry icon, and state 2 reads "Traitée" with the worried icon. 503 is filtered
        // out by e-mail.
        assertEquals(Arrays.asList("Produit fondu ou déformé|Bâtonnet fondu|Nouvelle",
                "Accueil au point de vente|Caissier impoli|Traitée"), rows(list));
        assertTrue(icon(list, 0, R.drawable.ic_angry) && icon(list, 1, R.drawable.ic_worried));

        // Offline, the refresh stops at once with a message.
        offline();
        pullToRefresh(list.swipeContainer);
        assertEquals("Pas de connexion Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(list.swipeContainer.isRefreshing());
    }

    @Test
    public void signedInUserFilesAComplaintWithPhotosThatIsSentListedAndShown() throws Exception {
        startServer();
        Client client = signIn();
        synchronize();
        ReclamationFragment list = complaints();
        MainAcivity main = (MainAcivity) list.getActivity();

        PasserReclamationActivity form = openForm(main, list);
        // A signed-in user's identity is already known, so the guest identity fields stay hidden.
        assertEquals(View.GONE, form.mUserInfoContainer.getVisibility());
        select(form.mTypeSpinner, "Qualité du produit");
        select(form.mMotifsSpinner, "Produit fondu ou déformé");
        select(form.mSpinnerArticles, "Choco Crunch Amande");
        form.mEdtMessage.setText("Bâtonnet fondu dès l'ouverture");
        String first = photoFromCamera(form, form.mPhotos1);
        String second = photoFromGallery(form, form.mPhotos2);
        // The form finishes itself once sending succeeds, and waitFor blocks until that happens.
        form.mBtnConfirmer.performClick();
        waitFor(form::isFinishing);

        assertEquals("Réclamation envoyée avec succès", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> sent = server.rows("reclamations");
        assertEquals(1, sent.size());
        Map<String, Object> row = sent.get(0);
        assertEquals(client.getEmail(), row.get("emailConsommateur"));
        // The chosen motif and article reach the server as idNatureReclamation and idGenre.
        assertEquals(11, ((Number) row.get("idNatureReclamation")).intValue());
        assertEquals(102, ((Number) row.get("idGenre")).intValue());
        assertEquals("Bâtonnet fondu dès l'ouverture", row.get("message"));
        // Photos are sent as Base64 text in numbered fields, and an unused slot is sent as an
        // empty string, not left out.
        assertFalse(((String) row.get("imageBase64")).isEmpty());
        assertFalse(((String) row.get("imageBase642")).isEmpty());
        assertEquals("", row.get("imageBase643"));

        // The local copy is marked synchronised, and its photo record keeps the on-device paths
        // that the helpers returned.
        ReclamationConsommateur saved = new ReclamationConsommateurRepository(app()).findSortedByKey(client.getEmail()).get(0);
        assertTrue(saved.isSynchronized());
        assertEquals(first, new PhotoReclamationRepository(app()).findByReclamationId(saved.getId()).getPhotoSurAppareil());
        assertEquals(second, new PhotoReclamationRepository(app()).findByReclamationId(saved.getId()).getPhoto2SurAppareil());

        // Handing the form's result back to MainAcivity is what refreshes the list with the new
        // complaint.
        returnTo(main, form);
        assertEquals(Arrays.asList("Produit fondu ou déformé|Bâtonnet fondu dès l'ouverture|Nouvelle"), rows(list));

        // Its details: no answer yet, and only its two photos.
        DetailsReclamationActivity details = openDetails(main, list, 0);
        // With no answer from the server, the details screen shows the fixed text "Pas de
        // réponse".
        assertEquals("Pas de réponse", details.mTxvReponse.getText().toString());
        assertEquals(View.VISIBLE, details.mPhotosView.getVisibility());
        assertEquals(View.VISIBLE, details.mPhotos2.getVisibility());
        assertEquals(View.GONE, details.mPhotos3.getVisibility());
    }

    @Test
    public void detailsShowTheServersAnswer() throws Exception {
        startServer();
        Client client = signIn();
        synchronize();
        post(server, complaint("601", client.getEmail(), 22, "Caissier impoli", 2), "Nous avons rappelé le point de vente.");
        ReclamationFragment list = complaints();
        MainAcivity main = (MainAcivity) list.getActivity();
        pullToRefresh(list.swipeContainer);
        waitFor(() -> list.mEmptyLayout.getVisibility() == View.GONE);

        // The list was filled by the pull to refresh above, so row 0 is complaint 601, which has
        // an answer and no photos.
        DetailsReclamationActivity details = openDetails(main, list, 0);
        assertEquals("Accueil au point de vente", details.mTxvMotif.getText().toString());
        assertEquals("Caissier impoli", details.mTxvMessage.getText().toString());
        assertEquals("Nous avons rappelé le point de vente.", details.mTxvReponse.getText().toString());
        assertEquals(View.GONE, details.mLikeView.getVisibility());
        assertEquals(View.GONE, details.mPhotosView.getVisibility());
        // The home button must finish the screen, because returnTo asserts isFinishing first.
        shadowOf(details).clickMenuItem(android.R.id.home);
        returnTo(main, details);
    }

    // ---- the app's ways in ----

    /** MainAcivity's drawer item "Mes réclamations". */
    static ReclamationFragment complaints() throws Exception {
        // openFromDrawer comes from AppTestCase. settle() then lets the fragment draw its rows
        // before the caller reads them.
        ReclamationFragment list = openFromDrawer(R.id.menu_reclamation);
        settle();
        return list;
    }

    /**
     * Used when MainAcivity chooses the fragment itself, for example from an intent extra, so the
     * test waits until flContent actually holds the list.
     */
    static ReclamationFragment shown(MainAcivity main) throws Exception {
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof ReclamationFragment);
        settle();
        return (ReclamationFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    static PasserReclamationActivity openForm(MainAcivity main, ReclamationFragment list) throws Exception {
        // The FAB starts the form for result, and started() builds that activity from the recorded
        // intent.
        list.mFabAddReclamation.performClick();
        return (PasserReclamationActivity) started(main);
    }

    static DetailsReclamationActivity openDetails(MainAcivity main, ReclamationFragment list, int position) throws Exception {
        tap(list.mRcvReclamation, position);
        // Idling runs the click handler the tap posted, so the start request has been recorded
        // before started() reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (DetailsReclamationActivity) started(main);
    }

    static Activity started(Activity from) throws Exception {
        // The intent is only peeked, not taken, so that returnTo can later take the same entry
        // with its request code. Taking it here would leave returnTo nothing to match.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        // The target class comes from the intent's component, so the activity is built with
        // exactly the extras the app put in.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result back to MainAcivity, as the system does. */
    static void returnTo(MainAcivity main, Activity finished) throws Exception {
        // Fails early if the screen never called finish, rather than delivering a result that was
        // never set.
        assertTrue(finished.isFinishing());
        // Takes the pending start-for-result entry that started() left in place, and receiveResult
        // uses its request code to route the result to onActivityResult.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** Lets the screen draw its next frames. */
    static void settle() {
        // 500 ms of looper time lets posted and delayed UI work such as adapter updates and
        // dialogs run before assertions.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Taps a photo slot, chooses the camera, and hands back a shot written where the app asked. */
    static String photoFromCamera(PasserReclamationActivity form, ImageView slot) throws Exception {
        // installCamera comes from AppTestCase, so the capture intent has a camera to resolve to.
        installCamera();

        File pictures = form.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A snapshot of the pictures folder from before the tap. The app creates the target file
        // before it starts the camera, and the loop below finds it by difference.
        List<File> before = Arrays.asList(pictures.listFiles());
        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alertdialog_import_pictures_camera).performClick();
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        // The app must give the camera an output location, because the result intent passed back
        // below is null and the picture is read only from that file.
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        File shot = null;
        // Any file not in the snapshot counts as the new shot. If more than one appears, the last
        // one listed is used.
        for (File f : pictures.listFiles()) {
            if (!before.contains(f)) {
                shot = f;
            }
        }
        // Writes the image the camera would have written, into the exact file the app created.
        writeJpeg(shot);
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        return shot.getAbsolutePath();
    }

    /** Taps a photo slot, chooses the gallery, and hands back a picked picture. */
    static String photoFromGallery(PasserReclamationActivity form, ImageView slot) throws Exception {
        // nanoTime keeps the name unique, so two gallery picks in one test produce two different
        // files.
        File picture = new File(app().getFilesDir(), "gallery_" + System.nanoTime() + ".jpg");
        writeJpeg(picture);
        // Must be set before the pick is returned, because Gallery answers every query and open
        // with this static path.
        Gallery.path = picture.getAbsolutePath();
        // Registers Gallery under the "media" authority, so the content URI returned below
        // resolves to it.
        Robolectric.setupContentProvider(Gallery.class, "media");

        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alertdialog_import_pictures_gallery).performClick();
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, choose.getAction());
        // Gallery ignores the URI's path, so the picture the app reads back is always the file
        // written above.
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        return picture.getAbsolutePath();
    }

    /** The device's picture store as the gallery's picks reach it (one picture). */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. Each gallery pick
         * overwrites it, so the latest pick wins.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The DATA column holds the file path, and a single row is returned whatever the URI,
            // projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opened read-only on the same path, for callers that read the stream instead of the
            // path.
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes to the store are ignored: insert returns null, and delete and update report zero
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- state ----

    static ReclamationConsommateur complaint(String id, String email, long motif, String message, int state) {
        ReclamationConsommateur complaint = new ReclamationConsommateur();
        complaint.setId(id);
        complaint.setEmailConsommateur(email);
        complaint.setIdNatureReclamation(motif);
        complaint.setMessage(message);
        complaint.setEtatReclamation(state);
        complaint.setDateReclamation(1796112000000L + Long.parseLong(id));
        // Stamped with the app's configured company value, presumably so the complaint matches
        // what the app looks for.
        complaint.setIdEntreprise(AppConstants.configValue);
        return complaint;
    }

    static void store(ReclamationConsommateur complaint, boolean sent) {
        // The flag is set before saving so that the stored row is either sent or pending. A list
        // screen shows this as "Envoyée" or "En attente".
        complaint.setSynchronized(sent);
        new ReclamationConsommateurRepository(app()).insertOrUpdate(complaint);
    }

    /** A complaint held by the server, with the back office's answer. */
    static void post(SmartOrderServer server, ReclamationConsommateur complaint, String answer) throws Exception {
        ObjectMapper json = new ObjectMapper();
        // Jackson turns the app's own request object into a map, which lets the back office's
        // answer be added as the extra "reponse" field.
        Map<String, Object> body = json.convertValue(new ReclamationClientResponse(complaint), Map.class);
        body.put("reponse", answer);
        // Posts straight to the stub server's complaint endpoint, bypassing the app, so that only
        // a refresh can bring the complaint onto the phone.
        HttpURLConnection http = (HttpURLConnection) new URL(server.getBaseUrl()
                + "/ss/faces/rest/SmartOrderWS/ajouterReclamationConsommateur").openConnection();
        // setDoOutput turns the request into a POST. Asking for the response code below sends it
        // and checks that the server accepted it.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(json.writeValueAsBytes(body));
        assertEquals(200, http.getResponseCode());
    }

    static void offline() {
        // With no active network info, the app's connectivity check reports no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    // ---- what the user sees ----

    /** Each shown row as "motif|message|state". */
    static List<String> rows(ReclamationFragment list) {
        List<String> rows = new ArrayList<>();
        RecyclerView recycler = list.mRcvReclamation;
        // Only laid-out children are read, so the rows come in on-screen order, and rows outside
        // the visible area are not included.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(text(row, R.id.item_reclamation_client_txv_motif) + "|" + text(row, R.id.item_reclamation_client_txv_msg)
                    + "|" + text(row, R.id.item_reclamation_client_txv_etat));
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean icon(ReclamationFragment list, int position, int drawable) {
        ImageView icon = list.mRcvReclamation.getChildAt(position).findViewById(R.id.item_reclamation_client_imgv_react);
        // Two drawables built from the same resource share a ConstantState, and that is how the
        // icon is matched to the expected resource. The icon must also be visible.
        return icon.getVisibility() == View.VISIBLE && icon.getDrawable().getConstantState()
                .equals(list.getResources().getDrawable(drawable).getConstantState());
    }

    static void writeJpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a small 64×48 JPEG at quality 90. try-with-resources closes the file, so the
            // app reads a complete image.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
