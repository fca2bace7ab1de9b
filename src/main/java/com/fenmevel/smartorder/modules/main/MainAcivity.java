/*
 * Runs the app's main screen: a toolbar with count badges and a navigation drawer whose menu
 * depends on whether the user is authenticated. onCreate binds views, applies any language extra,
 * fills the export badge, builds the drawer and its toggle, shows the catalogue fragment and then,
 * for a known "From" extra, replaces it with the fragment that value names. Drawer clicks come
 * back through NavigationItemListener to selectMenuItem, which swaps the fragment in flContent
 * through FragmentNavigator and decides which toolbar icons are visible. The small listener
 * classes in this package keep a reference to this activity and call back into logout,
 * showReclamationInfoPopup and selectMenuItem.
 */
package com.fenmevel.smartorder.modules.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.fragment.DefaultFragment;
import app.repository.AchatJeuRepository;
import app.repository.ClientRepository;
import app.repository.PreCommandeReelleRepository;
import app.repository.ReclamationConsommateurRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.bases.FragmentNavigator;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.modules.gestionBatiments.MesBatimentsFragment;
import com.fenmevel.smartorder.modules.gestionCycles.MesCyclesEnCoursParCategorieFragment;
import com.fenmevel.smartorder.modules.gestionEmplacement.MesEmplacementsFragment;
import com.fenmevel.smartorder.modules.gestionSilos.MesSilosFragment;
import com.fenmevel.smartorder.modules.achatJeu.AchatJeuFragment;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.modules.catalogueProduits.CatalogueArticlePrincipalFragment;
import com.fenmevel.smartorder.modules.commande.MesCommandesFragment;
import com.fenmevel.smartorder.modules.coordonneeEntreprise.CoordonneeEntreprise;
import com.fenmevel.smartorder.modules.events.EventsFragment;
import com.fenmevel.smartorder.modules.jeu.JeuFragment;
import com.fenmevel.smartorder.modules.maps.ReadyToGoFragment;
import com.fenmevel.smartorder.modules.preCommandeReelles.MesPreCommandesReelleFragment;
import com.fenmevel.smartorder.modules.reclamation.ReclamationFragment;
import com.fenmevel.smartorder.modules.soldeJeu.SoldeFragment;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.LocaleManager;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.List;

public class MainAcivity extends BaseActivity implements View.OnClickListener {
    private DrawerLayout drawerLayout;
    /**
     * Holds the fragment last created by either showFragment overload and is replaced on every
     * navigation.
     */
    private Fragment currentFragment;
    private NavigationView navigationView;
    private FragmentNavigator fragmentNavigator;
    /**
     * Created in onCreate, which runs before onPostCreate and onConfigurationChanged; both of
     * those use it.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * The drawer menu after the login-dependent inflate; setupNavigation looks up the catalogue
     * item in it.
     */
    private Menu menu;
    private ActionBar actionBar;
    @BindView(R.id.activity_main_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_txv_title)
    TextView mToolbarTitle;
    @BindView(R.id.tootlbar_img_pannier)
    ImageView mToolbarImgPanier;
    @BindView(R.id.activity_produits_txv_total_panier_nbr)
    TextView mToolbarTxvTotalPanier;
    @BindView(R.id.tootlbar_img_notification)
    ImageView mToolbarImgNotif;
    @BindView(R.id.toolbar_txv_total_notif_nbr)
    TextView mToolbarTxvTotalNotif;

    @BindView(R.id.tootlbar_img_refresh)
    AppCompatImageView mTootlbarImgRefresh;
    /**
     * Badge with the number of local items waiting for export; refreshNotSychedDataToolbarView
     * sets its text, or hides it with GONE when the count is zero.
     */
    @BindView(R.id.toolbar_txv_total_export_data)

    TextView mTotalExportDataTxv;
    @BindView(R.id.tootlbar_img_nreclamation_info)
    AppCompatImageView mTootlbarImgReclamationInfo;
    private View headerView;
    /**
     * Starts empty; readLanguageExtra replaces it with the intent extra, which is null when the
     * bundle lacks the key, because Bundle.getString returns null then.
     */
    private String extraLanguage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come first, because refreshNotSychedDataToolbarView, setupToolbar and the
        // drawer toggle below use the bound toolbar views.
        ButterKnife.bind(this);


        readLanguageExtra();
        // Only counts the items still waiting for export and updates the badge. No data is
        // removed.
        refreshNotSychedDataToolbarView();


        // The navigator from getInstance backs both showFragment overloads, so it must be set
        // before setupNavigation and openFromNotification.
        fragmentNavigator = FragmentNavigator.getInstance();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        navigationView = (NavigationView) findViewById(R.id.nvView);

        headerView = navigationView.getHeaderView(0);
        // The toggle links the drawer to mToolbar, so it can only be built after ButterKnife has
        // bound the toolbar.
        drawerToggle = createDrawerToggle();
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerLayout.addDrawerListener(drawerToggle);
        AppLogger.logInfo("MainActivity:isConnected=", authenticated);
        // The drawer menu depends on login state and is chosen only here. A login change therefore
        // goes through another activity, as in logout and the connect item.
        if (authenticated)

            navigationView.inflateMenu(R.menu.main_menu_connected_user);
        else
            navigationView.inflateMenu(R.menu.main_menu_non_connected_user);

        // Read after the inflate, so it holds the items of the menu chosen for this login state.
        menu = navigationView.getMenu();
        setupToolbar();
        setupNavigation();
        // Runs after setupNavigation, so a known "From" value replaces the catalogue shown there;
        // the drawer keeps the catalogue item checked because the String overload of showFragment
        // checks no item.
        openFromNotification();
    }

    /**
     * Reached from the toolbar info image through ReclamationInfoClickListener. The dialog is
     * created before the close listener is attached because the listener needs the dialog instance
     * to dismiss it.
     */
    final void showReclamationInfoPopup(){
        AlertDialog.Builder popBuilder = new AlertDialog.Builder(this);
        View sheetView = this.getLayoutInflater()
                .inflate(R.layout.popup_info_reclamation, null);
        AppCompatImageView imgClose = (AppCompatImageView) sheetView.findViewById(R.id.popup_info_reclamation_img_close);
        popBuilder.setView(sheetView);
        AlertDialog popUp = popBuilder.create();
        imgClose.setOnClickListener(new ClosePopupListener(this,popUp));
        popUp.show();

    }

    /**
     * Clears the local tables, stores a false authentication flag and a null client in
     * AppPreferences, resets the in-memory client and authenticated fields, then replaces this
     * screen with AuthenticationActivity using a fade. It is reached through
     * ConfirmDisconnectListener.
     */
    final void logout() {
        clearDatabase();
        AppPreferences.getInstance(context).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);
        AppPreferences.getInstance(context).saveClient(null);
        // The in-memory fields are reset along with the stored ones because the rest of this class
        // reads authenticated directly, for example when counting pending exports.
        client = null;
        authenticated = false;

        startActivity(new Intent(MainAcivity.this, AuthenticationActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private void setupToolbar() {
        // Everything is skipped if the toolbar was not bound. The cart and notification views
        // start INVISIBLE; in this class only updateNotificationCount makes the notification views
        // visible again.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            actionBar = getSupportActionBar();

            mToolbarImgPanier.setVisibility(View.INVISIBLE);
            mToolbarTxvTotalPanier.setVisibility(View.INVISIBLE);
            mToolbarImgNotif.setVisibility(View.INVISIBLE);
            mToolbarTxvTotalNotif.setVisibility(View.INVISIBLE);

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                // Clears the action bar's own title; the visible screen title is written into
                // mToolbarTitle by showFragment.
                actionBar.setTitle(null);
            }
            // The export refresh image and its count show only for an authenticated user.
            if (authenticated) {

                mTootlbarImgRefresh.setVisibility(View.VISIBLE);
                mTotalExportDataTxv.setVisibility(View.VISIBLE);
            } else {
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
            }
            // Listeners are attached even to hidden images, so when selectMenuItem later shows an
            // image it needs no new listener.
            mTootlbarImgRefresh.setOnClickListener(new ExportDataClickListener(this));

            mTootlbarImgReclamationInfo.setOnClickListener(new ReclamationInfoClickListener(this));

        }
    }

    /**
     * Unlike refreshNotSychedDataToolbarView, this one clears the local database helper. It is
     * called only from logout.
     */
    private void clearDatabase() {
        new DatabaseManager().getHelper(context).clearTables();
    }

    private void readLanguageExtra() {
        Bundle bundle = getIntent().getExtras();
        // When extras exist but lack the key, this replaces the empty default with null.
        if (bundle != null) extraLanguage = bundle.getString("EXTRA_LANGUE_TO_MAIN_INTENT");
        if (StringUtils.isNotEmpty(extraLanguage)) {

            // The assignment inside the call also stores the extra in the language field before it
            // is logged and applied.
            AppLogger.logInfo("MainActivity mExtraLanguage", language = extraLanguage);
            LocaleManager.setLanguage(context, extraLanguage);
        }

    }


    private ActionBarDrawerToggle createDrawerToggle() {
        // The two string ids are the open and close descriptions that ActionBarDrawerToggle uses
        // for accessibility.
        return new ActionBarDrawerToggle(this, drawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after any state restore, so the drawer indicator matches whether the
        // drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on so the toggle can update its indicator.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    private void setupNavigation() {
        setNavigationListener(navigationView);
        // The catalogue is the first screen shown. If the inflated menu has no
        // menu_catalogue_produits item, findItem returns null, the getTitle call throws inside
        // showFragment's try, and no fragment is shown.
        showFragment(CatalogueArticlePrincipalFragment.class, menu.findItem(R.id.menu_catalogue_produits));
        // Keep the menu icons' own colours
        navigationView.setItemIconTintList(null);
    }

    /**
     * Routes a "From" extra to a screen, using each menu string as the title. Reclamation,
     * conversion and bonus targets require an authenticated user and fall back to the catalogue
     * otherwise. Commande and event open whatever the login state, codeRecharge always opens the
     * catalogue, and unknown values leave the catalogue from setupNavigation in place.
     */
    private void openFromNotification() {
        String s = getIntent().getStringExtra("From");
        // This check is needed because a switch on a null String throws NullPointerException.
        if (s != null) {
            switch (s) {
                case "reclamationNotifyFragment":
                    if (authenticated)
                        showFragment(ReclamationFragment.class, getResources().getString(R.string.menu_reclamation));
                    else
                        showFragment(CatalogueArticlePrincipalFragment.class, getResources().getString(R.string.menu_catalogue));
                    break;
                case "commandeNotifyFragment":
                    showFragment(MesCommandesFragment.class, getResources().getString(R.string.menu_commande));
                    break;
                case "eventNotifyFragment":
                    showFragment(EventsFragment.class, getResources().getString(R.string.menu_events));
                    break;
                case "codeRechargeNotifyFragment":
                    showFragment(CatalogueArticlePrincipalFragment.class, getResources().getString(R.string.menu_catalogue));
                    break;
                case "conversionNotifyFragment":
                    if (authenticated)
                        showFragment(SoldeFragment.class, getResources().getString(R.string.menu_solde));
                    else
                        showFragment(CatalogueArticlePrincipalFragment.class, getResources().getString(R.string.menu_catalogue));
                    break;
                case "bonusNotifyFragment":
                    if (authenticated)
                        showFragment(ReadyToGoFragment.class, getResources().getString(R.string.menu_map));
                    else
                        showFragment(CatalogueArticlePrincipalFragment.class, getResources().getString(R.string.menu_catalogue));
                    break;
            }
        }
    }


    /**
     * Asks for confirmation using the shared popup_info layout. Yes logs out through logout; no
     * only dismisses.
     */
    public void confirmLogout() {
        final AlertDialog.Builder popBuilder = new AlertDialog.Builder(context);
        View sheetView = activity.getLayoutInflater()
                .inflate(R.layout.popup_info, null);
        Button btnNo = (Button) sheetView.findViewById(R.id.popup_info_btn_no);
        Button btnYes = (Button) sheetView.findViewById(R.id.popup_info_btn_yes);
        TextView txvMessage = (TextView) sheetView.findViewById(R.id.popup_info_txv_message);
        ImageView imgMessage = (ImageView) sheetView.findViewById(R.id.popup_info_img);

        popBuilder.setView(sheetView);
        // The dialog is created before the buttons get their listeners so that each listener can
        // hold and dismiss it.
        AlertDialog popUp = popBuilder.create();

        imgMessage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_disconnect_popup));
        txvMessage.setText(getResources().getString(R.string.msg_se_deconnecter));

        btnYes.setOnClickListener(new ConfirmDisconnectListener(this, popUp));

        btnNo.setOnClickListener(new CancelDisconnectListener(this, popUp));

        popUp.show();


    }

    /**
     * Count = 1 if an unsynchronised client exists, plus the number of unsynchronised AchatJeu
     * rows (both only when authenticated), plus 1 if an unsynchronised ReclamationConsommateur
     * exists. Example: logged in with a pending client, 3 pending AchatJeu rows and a pending
     * reclamation gives 1 + 3 + 1 = 5. The client and reclamation parts add at most 1 each, since
     * they only look for a first match.
     */
    public void refreshNotSychedDataToolbarView() {
        // Counts the local items still waiting to be exported
        int totalToExport = 0;
        if (authenticated) {
            totalToExport += (new ClientRepository(context).findFirstUnsynchronized() == null) ? 0 : 1;
            List<AchatJeu> achatJeus = new AchatJeuRepository(context).findNonSynchronized();
            totalToExport += (CollectionUtils.isNotEmpty(achatJeus)) ? achatJeus.size() : 0;

        }
        totalToExport += (new ReclamationConsommateurRepository(context).findFirstNonSynchronized() == null) ? 0 : 1;
        // A positive count only sets the text; visibility is left to the callers. A zero count
        // sets GONE, which this method never undoes.
        if (totalToExport > 0) {
            mTotalExportDataTxv.setText(totalToExport + "");
        } else mTotalExportDataTxv.setVisibility(View.GONE);
    }

    /**
     * Set by the first back press made while the drawer is closed; the next such press runs the
     * default back handling. selectMenuItem resets it, so after any navigation two presses are
     * needed again.
     */
    boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press and leaves backPressedOnce unchanged.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
            } else
                Toast.makeText(activity, getResources().getString(R.string.msg_quit_application), Toast.LENGTH_LONG).show();

            backPressedOnce = true;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.logInfo("MainAcivityonResume");
        // Recounts on every resume, so pending-data changes made while this activity was in the
        // background show up in the badge.
        refreshNotSychedDataToolbarView();
    }

    /**
     * Shows the number of PreCommandeReelle rows that findNotDone returns and reveals both the
     * notification image and its badge. Example: 2 such rows sets the text to "2". With none, only
     * the badge is set to GONE and the image keeps its previous visibility.
     */
    public void updateNotificationCount() {
        int totalPreCommandes = 0;
        PreCommandeReelleRepository preCommandeReelleRepository = new PreCommandeReelleRepository(context);
        if (CollectionUtils.isNotEmpty(preCommandeReelleRepository.findNotDone())) {
            totalPreCommandes += preCommandeReelleRepository.findNotDone().size();
            mToolbarTxvTotalNotif.setText(totalPreCommandes + "");
            mToolbarImgNotif.setVisibility(View.VISIBLE);
            mToolbarTxvTotalNotif.setVisibility(View.VISIBLE);
        } else mToolbarTxvTotalNotif.setVisibility(View.GONE);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home button, enabled in setupToolbar, opens the drawer instead of navigating up;
            // any other item goes to the default handling.
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setNavigationListener(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationItemListener(this)
        );
    }

    /**
     * Called for every drawer selection. It resets the back-press flag, shows the item's fragment
     * and sets the three toolbar icons. Reclamation shows only the info image. Catalogue shows the
     * export image and badge when authenticated and recounts. Every other named fragment item
     * hides all three. menu_compte asks to confirm logout, menu_connect opens
     * AuthenticationActivity and finishes this screen, and unknown ids show DefaultFragment with
     * the icons unchanged.
     */
    public void selectMenuItem(MenuItem menuItem) {
        backPressedOnce = false;
        Class fragmentClass;
        switch (menuItem.getItemId()) {

            case R.id.menu_event:
                showFragment(EventsFragment.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_compte:
                confirmLogout();
                break;
            case R.id.menu_connect:
                startActivity(new Intent(context, AuthenticationActivity.class));
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                finish();
                break;
            case R.id.menu_entreprise_details:
                showFragment(CoordonneeEntreprise.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_mes_achat:
                showFragment(AchatJeuFragment.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_solde:
                showFragment(SoldeFragment.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_jeu:
                showFragment(JeuFragment.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_reclamation:
                showFragment(ReclamationFragment.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.menu_catalogue_produits:
                showFragment(CatalogueArticlePrincipalFragment.class, menuItem);
                if (authenticated)

                {
                    mTootlbarImgRefresh.setVisibility(View.VISIBLE);
                    mTotalExportDataTxv.setVisibility(View.VISIBLE);
                } else {
                    mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                    mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                }
                // The recount runs after VISIBLE is forced, so a zero count sets the badge back to
                // GONE.
                refreshNotSychedDataToolbarView();
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);

                break;
            case R.id.menu_mes_commandes:
                showFragment(MesCommandesFragment.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_pre_commandes:
                showFragment(MesPreCommandesReelleFragment.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_batiments:
                showFragment(MesBatimentsFragment.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_cycles:
                showFragment(MesCyclesEnCoursParCategorieFragment.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_emplacements:
                showFragment(MesEmplacementsFragment.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_silos:
                showFragment(MesSilosFragment.class, menuItem);
                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_map_go:
                showFragment(ReadyToGoFragment.class, menuItem);

                mTootlbarImgRefresh.setVisibility(View.INVISIBLE);
                mTotalExportDataTxv.setVisibility(View.INVISIBLE);
                mTootlbarImgReclamationInfo.setVisibility(View.INVISIBLE);
                break;
            default:
                fragmentClass = DefaultFragment.class;
                showFragment(fragmentClass, menuItem);
                break;

        }

        // The drawer is closed in every case, including after finish or while the logout dialog is
        // showing.
        drawerLayout.closeDrawers();
    }

    /**
     * Sets the title from the item, checks the item in the drawer, creates the fragment through
     * its public no-argument constructor and swaps it into flContent. Any exception, such as a
     * class without that constructor or a null item, is caught and printed, and navigation stops
     * where it failed.
     */
    private void showFragment(Class fragmentClass, MenuItem menuItem) {
        try {
            mToolbarTitle.setText(menuItem.getTitle());
            menuItem.setChecked(true);
            currentFragment = (Fragment) fragmentClass.newInstance();
            fragmentNavigator.replaceFragment(this, currentFragment, R.id.flContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the MenuItem overload but takes the title directly and checks no drawer item;
     * openFromNotification uses it.
     */
    private void showFragment(Class fragmentClass, String title) {
        try {
            mToolbarTitle.setText(title);
            currentFragment = (Fragment) fragmentClass.newInstance();
            fragmentNavigator.replaceFragment(this, currentFragment, R.id.flContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
