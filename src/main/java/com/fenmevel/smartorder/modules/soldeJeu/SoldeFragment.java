/*
 * Shows the client's score, reached score and rank, a top-score leaderboard with three podium
 * names, and a dialog for converting points. refreshViews(false) builds the list, the progress
 * dialog and the podium animations; refreshViews(true) afterwards only re-reads the ranking.
 * Server reloads go through loadClassementFromServer, whose ClassementCallback stores the reply
 * and posts SuccessRunnable or FailureRunnable to reset the UI. In the dialog, the validate button
 * gets a ConvertClickListener; convertPoints checks and records the conversion, and sendSolde
 * posts it. Listeners and runnables in this package share state through the package-private
 * fields.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import app.repository.ClassementJoueurRepository;
import app.repository.ClientRepository;
import app.repository.OperateurRepository;
import app.repository.PointsAConvertirRepository;

import app.network.ApiClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.common.ui.RecyclerItemClickListener;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.ClassementJoueurs;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.data.models.PointsAConvertir;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The client and authenticated fields used here are inherited from BaseFragment.
 */
public class SoldeFragment extends BaseFragment {

    TextView             mUserScoreTv;

    TextView             mUserRangTv;

    Button               mConvertirBtn;

    TextView             mScoreAtteint;

    RecyclerView         mClassementRecyclerView;

    TextView             mEmpty;

    ImageView            mPremierRangImg;

    ImageView            mDeuxRangImg;

    ImageView            mTroisRangImg;

    TextView             mPremierRang;

    TextView             mDeuxRang;

    TextView             mTroisRang;

    /**
     * Package-private so that RefreshListener and the runnables can stop its spinner.
     */
    SwipeRefreshLayout   swipeContainer;

    private ClassementAdapter adapter;

    private LinearLayoutManager layoutManager;

    ClassementJoueurRepository classementRepository;

    /**
     * Fresh copy of the stored client, read by loadClient. It stays null until a client is
     * present.
     */
    private Client        currentClient;

    /**
     * Created only inside loadClient. convertPoints and sendSolde therefore need loadClient to
     * have run with a non-null client.
     */
    ClientRepository clientRepository;

    /**
     * Copy of the client's total score, taken in refreshViews. Its starting value of 0.0 makes
     * convertPoints reject every conversion until a client is loaded.
     */
    private Double       score = 0.0;


    /**
     * Created in refreshViews(false) and shown by convertPoints. The runnables call isShowing on
     * it, so it must exist before they run.
     */
    ProgressDialog progressDialog;

    private ViewGroup container;
    Animation clockwiseAnim;
    Animation antiClockwiseAnim;

    /**
     * When null, convertPoints leaves the client's operator id and label unchanged.
     */
    Operateur selectedOperateur = null;

    String selectedOperateurLabel;

    /**
     * Starts empty so that updateRankViews and setupRecyclerView work before any load. Each load
     * replaces the list instead of filling it.
     */
    List<ClassementJoueurs> classement = new ArrayList<>();

    /**
     * Keeps at most one decimal and no grouping: 1234.56 shows as "1234.6", and 10000.0 as
     * "10000".
     */
    private DecimalFormat scoreFormat = new DecimalFormat("###.#");

    Unbinder unbinder;

    /**
     * Read by SuccessRunnable. An empty string selects the generic error toast; any other text
     * becomes the toast and may lead to logout.
     */
    String message = "";
    /**
     * Set in convertPoints. For example, a score of 12000 with a 5000-point offer gives 7000.
     */
    Double remainingPoints = 0.0;

    /**
     * SuccessRunnable checks this only when message is non-empty; true then calls logout.
     */
    Boolean logoutOnError = false;

    /**
     * Set to the first offer by populatePointsSpinner and replaced by SpinnerSelectListener on
     * each pick.
     */
    PointsAConvertir selectedPoints;




    // ------------------------------------------------------------------------------------------------------
    // OVERRIDES
    // ------------------------------------------------------------------------------------------------------

    @Override
    public View createView(final LayoutInflater inflater, final ViewGroup container) {
        this.container = container;
        return inflater.inflate(R.layout.fragment_solde, container, false);
    }

    @Override protected void initViews() {

    }

    @Override protected void initListeners() {

        // The first server reload is queued only when a network is available. One second later,
        // ReloadRunnable calls loadClassementFromServer(false), so no result toast appears.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            new Handler().postDelayed(new ReloadRunnable(this), 1000);
        }
    }

    @Override
    protected void initData() {

        // Must come first: it creates the progress dialog, the adapter and the animations that the
        // runnables and onStop use later.
        refreshViews(false);
        setupConvertirButton();

        setupSwipeRefresh();
    }

    @Override protected View decorateView(View rootView) {
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only this binding's Unbinder is kept, so onDestroyView() releases the views through it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView; they are null from here on.
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // stopAnimations cancels both animation fields, so startClockwiseAnimation must already
        // have run; refreshViews(false) ensures this.
        stopAnimations();
    }


    @Override
    protected void refreshData() {

    }


    // ------------------------------------------------------------------------------------------------------
    // UI METHODS
    // ------------------------------------------------------------------------------------------------------

    private void startClockwiseAnimation() {
        clockwiseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.clockwise);

        mPremierRangImg.startAnimation(clockwiseAnim);
        mDeuxRangImg.startAnimation(clockwiseAnim);
        mTroisRangImg.startAnimation(clockwiseAnim);

        // This starts a new animation on the same three views, and startAnimation replaces a
        // view's current animation. The images end up running the anti-clockwise one while both
        // fields are set.
        startAntiClockwiseAnimation();
    }

    private void startAntiClockwiseAnimation() {
        antiClockwiseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anti_clockwise);

        mPremierRangImg.startAnimation(antiClockwiseAnim);
        mDeuxRangImg.startAnimation(antiClockwiseAnim);
        mTroisRangImg.startAnimation(antiClockwiseAnim);
    }

    private void stopAnimations() {
        clockwiseAnim.cancel();
        antiClockwiseAnim.cancel();

        mPremierRangImg.clearAnimation();
        mDeuxRangImg.clearAnimation();
        mTroisRangImg.clearAnimation();
    }

    private void loadClient() {
        // Without an inherited client, currentClient keeps its previous value and clientRepository
        // stays unset.
        if (client != null) {
            clientRepository = new ClientRepository(getContext());
            // Re-read from the database on each refresh, so saved changes, such as those from
            // convertPoints, reach the score views.
            currentClient = clientRepository.findById(client.getId());
        }
    }

    private void setupConvertirButton() {
        mConvertirBtn.setOnClickListener(new ConvertirClickListener(this));
    }

    /**
     * Re-enables the convert button, reloads the client into the score and rank texts, and updates
     * the ranking. With updateOnly false, it also creates the progress dialog, builds the list and
     * starts the animations, so that form must run once before the other. A null updateOnly throws
     * when it is unboxed.
     */
    void refreshViews(Boolean updateOnly) {
        mConvertirBtn.setEnabled(true);
        mConvertirBtn.setClickable(true);
        loadClient();
        if (this.currentClient != null) {
                score = currentClient.getScoreTotal();
                mUserScoreTv.setText("" + scoreFormat.format(currentClient.getScoreTotal()));
                mScoreAtteint.setText("" + scoreFormat.format(currentClient.getScoreAtteint()));
                mUserRangTv.setText("" + currentClient.getRang());
        }

        if (updateOnly) {
            refreshClassement();
        } else {
            progressDialog = new ProgressDialog(getActivity());

            loadClassement();
            setupRecyclerView();
            startClockwiseAnimation();
        }
        updateRankViews();

    }

    /**
     * Builds the adapter over the current list, adds the row touch listener and sets the layout.
     * mEmpty visibility is decided only here, from the list as it stands at setup.
     */
    private void setupRecyclerView() {
        adapter = new ClassementAdapter(classement, getContext());

        mClassementRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mClassementRecyclerView, new ItemClickListener(this)));

        layoutManager = new LinearLayoutManager(getActivity());
        mClassementRecyclerView.setLayoutManager(layoutManager);
        mClassementRecyclerView.setHasFixedSize(false);
        mClassementRecyclerView.setAdapter(adapter);

        if (adapter != null) {
            adapter.setJoueurs(classement);
        }

        if (CollectionUtils.isNotEmpty(classement)) {
            mEmpty.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void loadClassement() {
        classementRepository = new ClassementJoueurRepository(getContext());
        classement           = classementRepository.findTopScores();
    }

    private void refreshClassement() {
        classementRepository = new ClassementJoueurRepository(getContext());
        classement           = classementRepository.findTopScores();
        // The adapter is null until setupRecyclerView has run; before that, only the field
        // changes.
        if (adapter != null) {
            adapter.setJoueurs(classement);
        }
    }

    /**
     * Fills the podium from the first three entries; the second entry goes to mTroisRang and the
     * third to mDeuxRang. For example, with [A, B], A goes to mPremierRang, B to mTroisRang, and
     * mDeuxRang holds a space.
     */
    private void updateRankViews() {
        if (classement.size() == 0) {
            mPremierRang.setText(" ");
            mDeuxRang.setText("");
            mTroisRang.setText(" ");
        } else if (classement.size() == 1) {
            mPremierRang.setText(classement.get(0).getPrenom() + " " + classement.get(0).getNom());
            mDeuxRang.setText("");
            mTroisRang.setText(" ");
        } else if (classement.size() == 2) {
            mPremierRang.setText(classement.get(0).getPrenom() + " " + classement.get(0).getNom());
            mTroisRang.setText(classement.get(1).getPrenom() + " " + classement.get(1).getNom());
            mDeuxRang.setText(" ");
        } else if (classement.size() > 2) {
            mPremierRang.setText(classement.get(0).getPrenom() + " " + classement.get(0).getNom());
            mTroisRang.setText(classement.get(1).getPrenom() + " " + classement.get(1).getNom());
            mDeuxRang.setText(classement.get(2).getPrenom() + " " + classement.get(2).getNom());
        }
    }

    /**
     * Both spinners are filled before the dialog is shown. The close button then gets a
     * CancelClickListener, and the validate button gets a ConvertClickListener that receives the
     * button and the dialog.
     */
    final void showConvertionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView               = LayoutInflater.from(getContext()).inflate(R.layout.popup_convertion_point, null);

        ImageButton btnCloseDialog    = (ImageButton) dialogView.findViewById(R.id.popup_convertir_point_close);
        Button btnValider             = dialogView.findViewById(R.id.popup_convertir_point_btn);
        MaterialSpinner pointSpinner  = dialogView.findViewById(R.id.popup_convertir_point_spinner);

        Switch switchView             = dialogView.findViewById(R.id.popup_convertir_point_switch);
        EditText nomOperateur         = (EditText) dialogView.findViewById(R.id.popup_convertir_point_edt);
        MaterialSpinner spinnerView   = dialogView.findViewById(R.id.popup_convertir_point_spinner_operateur);
        ConstraintLayout layoutView   = dialogView.findViewById(R.id.popup_convertir_point_operateur_view);

        populatePointsSpinner(pointSpinner);
        populateOperateurSpinner(spinnerView);

        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.show();

        btnCloseDialog.setOnClickListener(new CancelClickListener(this, alertDialog));

        btnValider.setEnabled(true);
        btnValider.setClickable(true);

        btnValider.setOnClickListener(new ConvertClickListener(this, btnValider, alertDialog));

    }

    private void setupSwipeRefresh() {
        // The gesture is wired only for authenticated users. Otherwise it is disabled, so no
        // reload can be pulled.
        if (authenticated) {
            swipeContainer.setOnRefreshListener(new RefreshListener(this));
        } else {
            if (swipeContainer != null) {
                swipeContainer.setEnabled(false);
            }
        }
    }

    // ------------------------------------------------------------------------------------------------------
    // BUSINESS METHODS
    // ------------------------------------------------------------------------------------------------------

    private void populatePointsSpinner(final MaterialSpinner spinner) {
        // The labels are the point counts as text, in list order. SpinnerSelectListener relies on
        // this order to map a position back to an offer.
        List<PointsAConvertir> points  = new PointsAConvertirRepository(getContext()).findAll();
        List<String> strings           = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(points)) {
            for (PointsAConvertir pointsAConvertir : points) {
                strings.add("" + pointsAConvertir.getNombrePoint());
            }
            // Preselects the first offer, so a conversion made without touching the spinner uses
            // it. With no offers, the spinner stays empty and selectedPoints keeps its old value.
            selectedPoints = points.get(0);

            spinner.setItems(strings);
            spinner.setOnItemSelectedListener(new SpinnerSelectListener(this, points));
        }
    }

    /**
     * Example: with a network, a score of 12000 and a 5000-point offer pass both checks.
     * remainingPoints becomes 7000, the client is saved with the offer, the progress dialog shows
     * and sendSolde posts it. A score of 8000 gives the points_inferieur toast; 12000 with a
     * 15000-point offer gives points_inferieur_2. Every rejected branch re-enables the convert
     * button.
     */
    void convertPoints(PointsAConvertir selectedPoints) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // minimum score required before any conversion
            if (score >= 10000) {
                if (score >= selectedPoints.getNombrePoint()) {
                    Double val = score - Double.valueOf(selectedPoints.getNombrePoint());

                    if (val < 0.0) {
                        Toast.makeText(getContext(), R.string.points_inferieur_2, Toast.LENGTH_SHORT).show();
                    } else {
                        this.remainingPoints = score - Double.valueOf(selectedPoints.getNombrePoint());
                        // Marked unsynchronised and saved before the request is sent, so the
                        // pending conversion is already stored locally.
                        currentClient.setSynchroniser(false);
                        currentClient.setIdNombrePointAConvertir(selectedPoints.getId());
                        currentClient.setNombrePoint(selectedPoints.getNombrePoint());
                        currentClient.setMontant(selectedPoints.getMontant());
                        currentClient.setAffecterCode(true);
                        if (selectedOperateur != null) {
                            currentClient.setIdOperateur(selectedOperateur.getId());
                            currentClient.setLibelleOperateur(selectedOperateur.getLibelle());
                        }
                        clientRepository.save(currentClient);
                        // Closed by SuccessRunnable or FailureRunnable when they run, not here.
                        progressDialog.setMessage(getResources().getString(R.string.validate_convertion));
                        progressDialog.show();
                        sendSolde(currentClient);
                    }
                } else {
                    mConvertirBtn.setEnabled(true);
                    mConvertirBtn.setClickable(true);
                    Toast.makeText(getContext(), R.string.points_inferieur_2, Toast.LENGTH_SHORT).show();
                }
            } else {
                mConvertirBtn.setEnabled(true);
                mConvertirBtn.setClickable(true);
                Toast.makeText(getContext(), R.string.points_inferieur, Toast.LENGTH_SHORT).show();
            }
        } else {
            mConvertirBtn.setEnabled(true);
            mConvertirBtn.setClickable(true);
            Toast.makeText(getContext(), R.string.cnx_avec_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stamps the client with the device IMEI, the current time in milliseconds and an app label,
     * saves it again, then sends it asynchronously. A null client sends nothing.
     */
    private void sendSolde(Client client) {
        if (client != null) {
            client.setImei(AppUtils.getDeviceImei(getContext()));
            client.setDateHeureMobile(System.currentTimeMillis());
            client.setVersionApp("DEMO_APP_A_V.1.0.8");
            clientRepository.save(client);

            AppLogger.logInfo("wsCall sendSolde starting", client);
            ApiClient.createService().updateScoreConsommateurFinal(client).enqueue(new ConvertSoldeCallback(this, client));
        }
    }

    /**
     * Needs a non-null client for its enterprise id. The showConversionResult flag is passed on to
     * SuccessRunnable, where true adds a result toast.
     */
    void loadClassementFromServer(Boolean showConversionResult) {
        ClassementJoueurRepository repository = new ClassementJoueurRepository(getContext());
        AppLogger.logInfo("wsCall synchroniserClassement", "starting");

        // Only enqueues the request; ClassementCallback stores the reply and schedules the UI
        // reset.
        ApiClient.createService().syncConsommateurRanking(client.getIdEntreprise()).enqueue(new ClassementCallback(this, repository, showConversionResult));
    }


    /**
     * Clears the database tables, resets the stored authentication flag, the saved client and the
     * inherited fields, then opens AuthenticationActivity.
     */
    final void logout() {
        clearDatabase();

        AppPreferences.getInstance(getContext()).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);

        AppPreferences.getInstance(getContext()).saveClient(null);
        client        = null;
        authenticated = false;

        Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes the task's existing activities, so Back cannot
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    private void clearDatabase() {
        new DatabaseManager().getHelper(getContext()).clearTables();
    }


    /**
     * Builds a placeholder label followed by each operator's label, plus a matching operator list.
     * For example, operators A and B give ["Opérateur", "A", "B"] and [blank, A, B]. One position
     * then indexes both lists in OperateurSelectionListener.
     */
    private void populateOperateurSpinner(final MaterialSpinner spinner) {
        List<Operateur> operateurs     = new OperateurRepository(getContext()).findAll();
        ArrayList<String> strings      = new ArrayList<>();

        strings.add("Opérateur");
        if (CollectionUtils.isNotEmpty(operateurs)) {
            for (Operateur operateur : operateurs) {
                strings.add(operateur.getLibelle());
            }
        }
        // empty entry so that positions match the "Opérateur" label at index 0
        operateurs.add(0, new Operateur());
        selectedOperateurLabel = strings.get(0);

        spinner.setItems(strings);
        spinner.setOnItemSelectedListener(new OperateurSelectionListener(this, strings, operateurs));
    }


}
