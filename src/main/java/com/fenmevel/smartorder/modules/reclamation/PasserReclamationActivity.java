/*
 * Runs a complaint form: the user picks a type, then a reason whose flags decide which inputs are
 * shown (message, invoice number, article spinner, photo panel), and attaches up to five photos
 * from the camera or the gallery. initReclamation creates exactly one record: a ReclamationClient
 * when authenticated && !consumer, otherwise a ReclamationConsommateur. Every later branch keys on
 * which record is non-null or on that same flag test. Photo paths go both into the record and into
 * the shared photoReclamation. The listener classes receive this activity and call its
 * package-private fill, validate, save, send and finish methods. Consumer records are saved
 * through repositories, posted with Base64 images, and the activity then closes with RESULT_OK.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.config.AppConstants;
import app.repository.ArticleRepository;
import app.repository.MotifsReclamationRepository;
import app.repository.PhotoReclamationRepository;
import app.repository.ReclamationConsommateurRepository;
import app.repository.TypeReclamationRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.ReclamationClientResponse;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.MotifsReclamation;
import com.fenmevel.smartorder.data.models.PhotoReclamation;
import com.fenmevel.smartorder.data.models.ReclamationClient;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.data.models.TypeReclamation;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PasserReclamationActivity extends BaseActivity {


    /**
     * ButterKnife fills these views in onCreate, right after setContentView, so none of them can
     * be used before that call.
     */
    @BindView(R.id.activity_passer_reclamation_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_txv_title)
    TextView mToolbarTitle;
    @BindView(R.id.activity_passer_reclamation_user_info_container)
    ConstraintLayout mUserInfoContainer;

    @BindView(R.id.activity_passer_reclamation_edt_email)
    EditText mEdtUserEmail;
    @BindView(R.id.activity_passer_reclamation_spinner_types)
    MaterialSpinner mTypeSpinner;
    @BindView(R.id.activity_passer_reclamation_spinner_motifs)
    MaterialSpinner mMotifsSpinner;
    @BindView(R.id.activity_passer_reclamation_spinner_articles)
    MaterialSpinner mSpinnerArticles;
    @BindView(R.id.activity_passer_reclamation_edt_num_facture)
    AppCompatEditText mEdtNumFacture;
    @BindView(R.id.activity_passer_reclamation_view_articles)
    View mViewArticles;
    /**
     * Holds the five photo slots. loadMotifs shows or hides it from the selected reason's photo
     * flag, and setFormVisibility(3) also hides it.
     */
    @BindView(R.id.activity_passer_reclamation_photos_view)
    ConstraintLayout mPhotosView;

    /**
     * The five slots match request codes 101–105 (camera) and 106–110 (gallery) in
     * onActivityResult, in slot order.
     */
    @BindView(R.id.fragment_veille_imgv_getPhotos1)
    AppCompatImageView mPhotos1;
    @BindView(R.id.fragment_veille_imgv_getPhotos2)
    AppCompatImageView mPhotos2;
    @BindView(R.id.fragment_veille_imgv_getPhotos3)
    AppCompatImageView mPhotos3;

    @BindView(R.id.fragment_veille_imgv_getPhotos4)
    AppCompatImageView mPhotos4;

    @BindView(R.id.fragment_veille_imgv_getPhotos5)
    AppCompatImageView mPhotos5;

    @BindView(R.id.activity_passer_reclamation_edt_description)
    EditText mEdtMessage;

    @BindView(R.id.activity_passer_reclamation_btn_confirmer)
    Button mBtnConfirmer;
    @BindView(R.id.activity_passer_reclamation_edt_cin)
    EditText mEdtUserCin;
    @BindView(R.id.activity_passer_reclamation_edt_tel)
    EditText mEdtUserTel;
    @BindView(R.id.activity_passer_reclamation_edt_fullname)
    EditText mEdtUserFullname;

    /**
     * Only one of these two records is non-null after initReclamation. loadPhotoPreviews and
     * setPhotoClickListeners choose their branch by testing reclamationClient for null.
     */
    ReclamationConsommateur reclamationConsommateur;
    ReclamationClient reclamationClient;
    /**
     * The reason whose flags drive the form. It is null until loadMotifs runs with a type, and it
     * is preset to the type's first reason.
     */
    MotifsReclamation motifsReclamation;
    /**
     * Preset to the first stored type by loadTypeReclamations. It stays null if the repository
     * returns no types.
     */
    TypeReclamation typeReclamation;
    /**
     * Preset to the first stored article by loadArticles. The fill methods copy it only while the
     * article spinner is visible.
     */
    Article article;

    /**
     * Created in initViews. The finish methods dismiss it only if it is showing.
     */
    ProgressDialog progressDialog;
    boolean submitting = false;
    /**
     * Starts as "-", the placeholder that heads the article spinner's list. validateForm treats
     * the value "-" as no article chosen.
     */
    String selectedArticleLabel = "-";
    /**
     * Created in initViews. saveConsommateurLocally stores photoReclamation through it.
     */
    private PhotoReclamationRepository photoReclamationDao;
    /**
     * Gathers the on-device path of each of the five slots as photos arrive.
     * saveConsommateurLocally later links it to the record's id.
     */
    private PhotoReclamation photoReclamation;

    /**
     * Set as a side effect of createImageFile. The camera result cases and scanMediaFile read it
     * back once the camera app returns.
     */
    private String photoPath;
    /**
     * Content URI of the file the camera writes to. It is null until launchCamera runs, and the
     * camera result cases call getPath on it.
     */
    private Uri photoUri;

    /**
     * Shows the photos already attached to the current record in their slots, so the panel keeps
     * its previews when a reason change re-shows it. A slot is loaded only when its path is
     * non-empty. Otherwise it keeps whatever image it had. The else branch assumes
     * reclamationConsommateur is non-null, which initReclamation guarantees whenever
     * reclamationClient is null.
     */
    private void loadPhotoPreviews() {
        if (reclamationClient != null) {
            if (StringUtils.isNotEmpty(reclamationClient.getPhoto()) ) {
                //Picasso
                File imgFile = new File(reclamationClient.getPhoto());
                // Each slot loads the local file into a 180x180 center-cropped image. The form's
                // photo drawable is shown while loading and also if the file cannot be read.
                RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(imgFile));
                requestCreator.error(R.drawable.ic_formulaire_photo);
                requestCreator.placeholder(R.drawable.ic_formulaire_photo);
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.into(mPhotos1);
            }
            if (StringUtils.isNotEmpty(reclamationClient.getPhoto2()) ) {
                //Picasso
                File imgFile = new File(reclamationClient.getPhoto2());
                RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(imgFile));
                requestCreator.error(R.drawable.ic_formulaire_photo);
                requestCreator.placeholder(R.drawable.ic_formulaire_photo);
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.into(mPhotos2);
            }
            if (StringUtils.isNotEmpty(reclamationClient.getPhoto3()) ) {
                //Picasso
                File imgFile = new File(reclamationClient.getPhoto3());
                RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(imgFile));
                requestCreator.error(R.drawable.ic_formulaire_photo);
                requestCreator.placeholder(R.drawable.ic_formulaire_photo);
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.into(mPhotos3);
            }
            if (StringUtils.isNotEmpty(reclamationClient.getPhoto4()) ) {
                //Picasso
                File imgFile = new File(reclamationClient.getPhoto4());
                RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(imgFile));
                requestCreator.error(R.drawable.ic_formulaire_photo);
                requestCreator.placeholder(R.drawable.ic_formulaire_photo);
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.into(mPhotos4);
            }
            if (StringUtils.isNotEmpty(reclamationClient.getPhoto5()) ) {
                //Picasso
                File imgFile = new File(reclamationClient.getPhoto5());
                RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(imgFile));
                requestCreator.error(R.drawable.ic_formulaire_photo);
                requestCreator.placeholder(R.drawable.ic_formulaire_photo);
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.into(mPhotos5);
            }
        } else {
            if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto()) ) {
                //Picasso
                File imgFile = new File(reclamationConsommateur.getPhoto());
                RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(imgFile));
                requestCreator.error(R.drawable.ic_formulaire_photo);
                requestCreator.placeholder(R.drawable.ic_formulaire_photo);
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.into(mPhotos1);
            }
            if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto2()) ) {
                //Picasso
                File imgFile = new File(reclamationConsommateur.getPhoto2());
                RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(imgFile));
                requestCreator.error(R.drawable.ic_formulaire_photo);
                requestCreator.placeholder(R.drawable.ic_formulaire_photo);
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.into(mPhotos2);
            }
            if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto3()) ) {
                //Picasso
                File imgFile = new File(reclamationConsommateur.getPhoto3());
                RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(imgFile));
                requestCreator.error(R.drawable.ic_formulaire_photo);
                requestCreator.placeholder(R.drawable.ic_formulaire_photo);
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.into(mPhotos3);
            }
            if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto4()) ) {
                //Picasso
                File imgFile = new File(reclamationConsommateur.getPhoto4());
                RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(imgFile));
                requestCreator.error(R.drawable.ic_formulaire_photo);
                requestCreator.placeholder(R.drawable.ic_formulaire_photo);
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.into(mPhotos4);
            }
            if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto5()) ) {
                //Picasso
                File imgFile = new File(reclamationConsommateur.getPhoto5());
                RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(imgFile));
                requestCreator.error(R.drawable.ic_formulaire_photo);
                requestCreator.placeholder(R.drawable.ic_formulaire_photo);
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.into(mPhotos5);
            }
        }

    }
    /**
     * Builds the ReclamationClient from the session client and the visible inputs, as a new
     * unsynchronized record with state 0.
     */
    final void fillReclamationClient() {

        // idClient stays 0 for an unauthenticated session. The session's other values, such as its
        // id, name and company, are still read from client below.
        long idClient = 0;
        if (authenticated) {
            idClient = client.getId();
        }

        final long millis = System.currentTimeMillis();
        // This is numeric addition, not concatenation: client id 42 with millis 1000 gives "1042".
        // The consumer variants concatenate instead, which would give "421000".
        String id = "" + (client.getId() + millis);
        reclamationClient.setId(id);
        reclamationClient.setDateReclamation(millis + "");
        // The sync value copied from the session here is replaced by millis a few lines below, so
        // the saved record carries millis.
        reclamationClient.setDateSynchro(client.getDateSynchro());
        reclamationClient.setLibelleClient(client.getNom() + " " + client.getPrenom());
        if (motifsReclamation != null) {
            reclamationClient.setIdNatureReclamation(motifsReclamation.getId());
        }

        reclamationClient.setEtatReclamation(0);
        reclamationClient.setIdClient(idClient);
        reclamationClient.setIdEntreprise(client.getIdEntreprise());

        reclamationClient.setSuppReclamation(false);
        reclamationClient.setDateSynchro(millis);



        // Only inputs that the current reason made visible are copied. Text typed into a field
        // that a later reason hid is ignored.
        if (mEdtMessage.getVisibility() == View.VISIBLE) {
            reclamationClient.setMessage(mEdtMessage.getText().toString());
        }
        // The invoice number and the article share the libelleGenre slot, and the invoice is
        // checked first. setFormVisibility never shows both, so at most one source applies.
        if (mEdtNumFacture.getVisibility() == View.VISIBLE) {
            reclamationClient.setLibelleGenre(mEdtNumFacture.getText().toString());
        } else if (mSpinnerArticles.getVisibility() == View.VISIBLE) {
            // article defaults to the first stored article. validateForm is what rejects the "-"
            // placeholder, so this copy assumes validation ran first.
            if (article != null) {
                reclamationClient.setLibelleGenre(article.getLibelle());
                reclamationClient.setIdGenre(article.getId());
            }
        }
        reclamationClient.setSynchronized(false);

    }

    /**
     * Builds a consumer record from the logged-in session instead of the contact form. The id is
     * the client id followed by the timestamp digits, for example id 42 and time 1000 give
     * "421000".
     */
    final void fillConsommateurFromSession() {
        Long currentDate = System.currentTimeMillis();
        reclamationConsommateur.setDateReclamation(currentDate);
        if (motifsReclamation != null) {
            reclamationConsommateur.setIdNatureReclamation(motifsReclamation.getId());
        }
        reclamationConsommateur.setEtatReclamation(0);

        if (mEdtMessage.getVisibility() == View.VISIBLE) {
            reclamationConsommateur.setMessage(mEdtMessage.getText().toString());
        }
        if (mEdtNumFacture.getVisibility() == View.VISIBLE) {
            reclamationConsommateur.setLibelleGenre(mEdtNumFacture.getText().toString());
        } else if (mSpinnerArticles.getVisibility() == View.VISIBLE) {
            if (article != null) {
                reclamationConsommateur.setLibelleGenre(article.getLibelle());
                reclamationConsommateur.setIdGenre(article.getId());
            }
        }
        // The contact details come from the session, not from the hidden user-info inputs.
        // NomPrenom joins the surname and first name without the space that NomComplet uses.
        reclamationConsommateur.setEmailConsommateur(client.getEmail());
        reclamationConsommateur.setNomCompletConsommateur(client.getNom() + " " + client.getPrenom());
        reclamationConsommateur.setTelConsommateur(client.getGsm());
        reclamationConsommateur.setNomPrenom(client.getNom() + client.getPrenom());

        String id = client.getId() + "" + currentDate;
        reclamationConsommateur.setId(id);
        reclamationConsommateur.setDateSynch(currentDate);
        reclamationConsommateur.setSynchronized(false);

        reclamationConsommateur.setIdConsommateur(client.getId());
        // The company id comes from AppConstants.configValue rather than from the client, unlike
        // fillReclamationClient.
        reclamationConsommateur.setIdEntreprise(AppConstants.configValue);
        // The e-mail field's current text is written to preferences whatever its visibility, even
        // though the record's e-mail came from the session.
        AppPreferences.getInstance(context).setConsumerEmail(mEdtUserEmail.getText().toString());



    }

    /**
     * Builds a consumer record from the contact form shown to unauthenticated users. The id is the
     * CIN text followed by the timestamp, for example "AB12" and 1000 give "AB121000". An empty
     * CIN leaves only the timestamp digits.
     */
    final void fillConsommateurFromForm() {
        Long currentDate = System.currentTimeMillis();
        reclamationConsommateur.setDateReclamation(currentDate);
        if (motifsReclamation != null) {
            reclamationConsommateur.setIdNatureReclamation(motifsReclamation.getId());
        }
        reclamationConsommateur.setEtatReclamation(0);
        if (mEdtMessage.getVisibility() == View.VISIBLE) {
            reclamationConsommateur.setMessage(mEdtMessage.getText().toString());
        }
        if (mEdtNumFacture.getVisibility() == View.VISIBLE) {
            reclamationConsommateur.setLibelleGenre(mEdtNumFacture.getText().toString());
        } else if (mSpinnerArticles.getVisibility() == View.VISIBLE) {
            if (article != null) {
                reclamationConsommateur.setLibelleGenre(article.getLibelle());
                reclamationConsommateur.setIdGenre(article.getId());
            }
        }
        // The contact values are copied as typed, with no trimming or format check here.
        reclamationConsommateur.setCinConsommateur(mEdtUserCin.getText().toString());
        reclamationConsommateur.setEmailConsommateur(mEdtUserEmail.getText().toString());
        reclamationConsommateur.setNomCompletConsommateur(mEdtUserFullname.getText().toString());
        reclamationConsommateur.setTelConsommateur(mEdtUserTel.getText().toString());
        reclamationConsommateur.setNomPrenom(mEdtUserFullname.getText().toString());
        String id = mEdtUserCin.getText().toString() + "" + currentDate;
        reclamationConsommateur.setId(id);
        reclamationConsommateur.setDateSynch(currentDate);
        reclamationConsommateur.setSynchronized(false);
        reclamationConsommateur.setIdEntreprise(AppConstants.configValue);
        AppPreferences.getInstance(context).setConsumerEmail(mEdtUserEmail.getText().toString());

    }

    /**
     * Checks each visible required input and shows a separate warning for each failure, with
     * duration 2000. All three checks always run, so several warnings can appear together, and the
     * result is true only if all pass.
     */
    final boolean validateForm() {
        boolean mMessageSet = true;
        boolean mFactureSet = true;
        boolean mArticleSelected = true;
        if (mEdtMessage.getVisibility() == View.VISIBLE) {
            // This compares with exactly the empty string, so a message of only spaces passes.
            if (mEdtMessage.getText().toString().equals("")) {
                mMessageSet = false;
                AppUtils.showWarning(activity,
                        getResources().getString(R.string.activity_passer_reclamation_warning_message),
                        2000);
            }
        }
        if (mEdtNumFacture.getVisibility() == View.VISIBLE) {
            if (mEdtNumFacture.getText().toString().equals("")) {
                mFactureSet = false;
                AppUtils.showWarning(activity,
                        getResources().getString(R.string.activity_passer_reclamation_warning_facture),
                        2000);
            }
        }
        // The article check tests the label stored by the spinner listener, not the article field,
        // which loadArticles has already set to the first article.
        if (mSpinnerArticles.getVisibility() == View.VISIBLE) {
            if (selectedArticleLabel.equals("-")) {
                mArticleSelected = false;
                AppUtils.showWarning(activity,
                        getResources().getString(R.string.activity_passer_reclamation_warning_article),
                        2000);
            }
        }

        return (mMessageSet && mFactureSet && mArticleSelected);
    }


    /**
     * Runs after initReclamation, so the photo setup can tell which record exists.
     * loadMotifs(null) starts the reason spinner empty with no reason chosen. The first type is
     * preselected, but its reasons are not loaded here.
     */
    private void initViews() {
        photoReclamationDao = new PhotoReclamationRepository(context);
        setupUserInfoVisibility();

        createProgressDialog();
        setupToolbar();
        setupConfirmButton();
        loadTypeReclamations();
        loadMotifs(null);
        loadArticles();
    }


    /**
     * Handles results for all ten photo requests: 101–105 are camera captures and 106–110 are
     * gallery picks, each for one slot. Any result other than RESULT_OK is ignored, so a cancelled
     * capture leaves the slot unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // camera, photo 1
                case 101:
                    try {
                        // The captured photo counts only if a capture URI exists and the file at
                        // photoPath is present. Otherwise the record, photoReclamation and the
                        // preview all stay as they were.
                        if (StringUtils.isNotEmpty(photoUri.getPath()) && new File(photoPath).exists()) {
                            // This repeats the test initReclamation used, so the branch chosen
                            // matches the record that was created, and the null check guards the
                            // other one.
                            if (authenticated && !consumer) {
                                if (reclamationClient != null) {
                                    reclamationClient.setPhoto(photoPath);
                                    photoReclamation.setPhotoSurAppareil(photoPath);
                                }
                            } else {
                                if (reclamationConsommateur != null) {
                                    reclamationConsommateur.setPhoto(photoPath);
                                    photoReclamation.setPhotoSurAppareil(photoPath);
                                }
                            }
                            // The broadcast comes before the preview. showScaledImage decodes the
                            // file at a reduced size to fit the slot's current dimensions.
                            scanMediaFile();
                            showScaledImage(mPhotos1, photoPath);
                        }

                    } catch (Exception e) {
                        AppLogger.logError("Exception veille" + e);

                    }

                    break;
                // camera, photo 2
                case 102:
                    try {
                        if (StringUtils.isNotEmpty(photoUri.getPath()) && new File(photoPath).exists()) {
                            if (authenticated && !consumer) {
                                if (reclamationClient != null) {
                                    reclamationClient.setPhoto2(photoPath);
                                    photoReclamation.setPhoto2SurAppareil(photoPath);
                                }
                            } else {
                                if (reclamationConsommateur != null) {
                                    reclamationConsommateur.setPhoto2(photoPath);
                                    photoReclamation.setPhoto2SurAppareil(photoPath);
                                }
                            }
                            scanMediaFile();
                            showScaledImage(mPhotos2, photoPath);
                        }

                    } catch (Exception e) {
                        AppLogger.logError("Exception veille" + e);

                    }

                    break;
                // camera, photo 3
                case 103:
                    try {
                        if (StringUtils.isNotEmpty(photoUri.getPath()) && new File(photoPath).exists()) {
                            if (authenticated && !consumer) {
                                if (reclamationClient != null) {
                                    reclamationClient.setPhoto3(photoPath);
                                    photoReclamation.setPhoto3SurAppareil(photoPath);
                                }
                            } else {
                                if (reclamationConsommateur != null) {
                                    reclamationConsommateur.setPhoto3(photoPath);
                                    photoReclamation.setPhoto3SurAppareil(photoPath);
                                }
                            }
                            scanMediaFile();
                            showScaledImage(mPhotos3, photoPath);
                        }

                    } catch (Exception e) {
                        AppLogger.logError("Exception veille" + e);

                    }

                    break;
                // camera, photo 4
                case 104:
                    try {
                        if (StringUtils.isNotEmpty(photoUri.getPath()) && new File(photoPath).exists()) {
                            if (authenticated && !consumer) {
                                if (reclamationClient != null) {
                                    reclamationClient.setPhoto4(photoPath);
                                    photoReclamation.setPhoto4SurAppareil(photoPath);
                                }
                            } else {
                                if (reclamationConsommateur != null) {
                                    reclamationConsommateur.setPhoto4(photoPath);
                                    photoReclamation.setPhoto4SurAppareil(photoPath);
                                }
                            }
                            scanMediaFile();
                            showScaledImage(mPhotos4, photoPath);
                        }

                    } catch (Exception e) {
                        AppLogger.logError("Exception veille" + e);

                    }

                    break;
                // camera, photo 5
                case 105:
                    try {
                        if (StringUtils.isNotEmpty(photoUri.getPath()) && new File(photoPath).exists()) {
                            if (authenticated && !consumer) {
                                if (reclamationClient != null) {
                                    reclamationClient.setPhoto5(photoPath);
                                    photoReclamation.setPhoto5SurAppareil(photoPath);

                                }
                            } else {
                                if (reclamationConsommateur != null) {
                                    reclamationConsommateur.setPhoto5(photoPath);
                                    photoReclamation.setPhoto5SurAppareil(photoPath);
                                }
                            }
                            scanMediaFile();
                            showScaledImage(mPhotos5, photoPath);
                        }

                    } catch (Exception e) {
                        AppLogger.logError("Exception veille" + e);

                    }

                    break;
                // gallery, photo 1
                case 106:
                    try {
                        // A gallery pick returns a content URI in data. getRealPathFromUri turns
                        // it into a file path, called once for the record and again for
                        // photoReclamation.
                        Uri uri = data.getData();
                        try {
                            Bitmap bitmap = null;
                            if (authenticated && !consumer) {
                                if (reclamationClient != null) {
                                    reclamationClient.setPhoto(getRealPathFromUri(uri));
                                    photoReclamation.setPhotoSurAppareil(getRealPathFromUri(uri));
                                }
                            } else {
                                if (reclamationConsommateur != null) {
                                    reclamationConsommateur.setPhoto(getRealPathFromUri(uri));
                                    photoReclamation.setPhotoSurAppareil(getRealPathFromUri(uri));
                                }
                            }
                            // The path is stored before the bitmap is decoded, so an IOException
                            // here leaves the path recorded but the preview unchanged. The
                            // full-size bitmap is set without downsampling.
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            mPhotos1.setImageBitmap(bitmap);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        AppLogger.logError("Exception veille" + e);

                    }

                    break;
                // gallery, photo 2
                case 107:
                    try {
                        Uri uri = data.getData();
                        try {
                            Bitmap bitmap = null;
                            if (authenticated && !consumer) {
                                if (reclamationClient != null) {
                                    reclamationClient.setPhoto2(getRealPathFromUri(uri));
                                    photoReclamation.setPhoto2SurAppareil(getRealPathFromUri(uri));
                                }
                            } else {
                                if (reclamationConsommateur != null) {
                                    reclamationConsommateur.setPhoto2(getRealPathFromUri(uri));
                                    photoReclamation.setPhoto2SurAppareil(getRealPathFromUri(uri));
                                }
                            }
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            mPhotos2.setImageBitmap(bitmap);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        AppLogger.logError("Exception veille" + e);

                    }

                    break;
                // gallery, photo 3
                case 108:
                    try {
                        Uri uri = data.getData();
                        try {
                            Bitmap bitmap = null;
                            if (authenticated && !consumer) {
                                if (reclamationClient != null) {
                                    reclamationClient.setPhoto3(getRealPathFromUri(uri));
                                    photoReclamation.setPhoto3SurAppareil(getRealPathFromUri(uri));
                                }
                            } else {
                                if (reclamationConsommateur != null) {
                                    reclamationConsommateur.setPhoto3(getRealPathFromUri(uri));
                                    photoReclamation.setPhoto3SurAppareil(getRealPathFromUri(uri));
                                }
                            }
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            mPhotos3.setImageBitmap(bitmap);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        AppLogger.logError("Exception veille" + e);

                    }

                    break;
                // gallery, photo 4
                case 109:
                    try {
                        Uri uri = data.getData();
                        try {
                            Bitmap bitmap = null;
                            if (authenticated && !consumer) {
                                if (reclamationClient != null) {
                                    reclamationClient.setPhoto4(getRealPathFromUri(uri));
                                    photoReclamation.setPhoto4SurAppareil(getRealPathFromUri(uri));
                                }
                            } else {
                                if (reclamationConsommateur != null) {
                                    reclamationConsommateur.setPhoto4(getRealPathFromUri(uri));
                                    photoReclamation.setPhoto4SurAppareil(getRealPathFromUri(uri));
                                }
                            }
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            mPhotos4.setImageBitmap(bitmap);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        AppLogger.logError("Exception veille" + e);

                    }
                    break;
                // gallery, photo 5
                case 110:
                    try {
                        Uri uri = data.getData();
                        try {
                            Bitmap bitmap = null;
                            if (authenticated && !consumer) {
                                if (reclamationClient != null) {
                                    reclamationClient.setPhoto5(getRealPathFromUri(uri));
                                    photoReclamation.setPhoto5SurAppareil(getRealPathFromUri(uri));
                                }
                            } else {
                                if (reclamationConsommateur != null) {
                                    reclamationConsommateur.setPhoto5(getRealPathFromUri(uri));
                                    photoReclamation.setPhoto5SurAppareil(getRealPathFromUri(uri));
                                }
                            }
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            mPhotos5.setImageBitmap(bitmap);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        AppLogger.logError("Exception veille" + e);

                    }
                    break;
            }
        }
    }

    /**
     * initReclamation must run before initViews: the photo setup reached from the reason spinner
     * branches on which record it created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passer_reclamation);
        ButterKnife.bind(this);

        initReclamation();
        initViews();
    }

    /**
     * The up arrow enabled in setupToolbar behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Maps an action code to input visibility: 0 shows the message, 1 the message and invoice
     * number, 2 the message and articles. 3 and any unknown code hide everything, including the
     * photo panel. Codes 0–2 leave the photo panel as loadMotifs set it.
     */
    final void setFormVisibility(int action) {
        switch (action) {
            case 0:
                //envoi.Message
                mEdtMessage.setVisibility(View.VISIBLE);
                mViewArticles.setVisibility(View.GONE);
                mSpinnerArticles.setVisibility(View.GONE);
                mEdtNumFacture.setVisibility(View.GONE);
                break;
            case 1:
                //envoi.Message et num.facture
                mEdtMessage.setVisibility(View.VISIBLE);
                mViewArticles.setVisibility(View.GONE);
                mSpinnerArticles.setVisibility(View.GONE);
                mEdtNumFacture.setVisibility(View.VISIBLE);
                break;
            case 2:
                //envoi.Message et articles
                mEdtMessage.setVisibility(View.VISIBLE);
                mViewArticles.setVisibility(View.VISIBLE);
                mSpinnerArticles.setVisibility(View.VISIBLE);
                mEdtNumFacture.setVisibility(View.GONE);
                break;
            case 3:
            default:
                mEdtMessage.setVisibility(View.GONE);
                mViewArticles.setVisibility(View.GONE);
                mSpinnerArticles.setVisibility(View.GONE);
                mEdtNumFacture.setVisibility(View.GONE);
                mPhotosView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens a picker for any image type. The result comes back through onActivityResult with the
     * given requestCode. Failures to start the picker, such as no app to handle it, are only
     * logged.
     */
    final void pickImage(int requestCode) {
        try {
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setType("image/*");
            startActivityForResult(i, requestCode);
        } catch (Exception e) {
            Log.i("exception --- ", "" + e);
        }
    }


    /**
     * Tells the media scanner about the file at photoPath so other apps can index it. It relies on
     * photoPath still naming the most recent capture.
     */
    private void scanMediaFile() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(photoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * createTempFile adds its own unique digits between the prefix and ".jpg", so two captures in
     * the same millisecond still get different files. Storing the absolute path in photoPath is
     * the side effect the camera flow depends on.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "SmartOrderReclamation" + "_" + System.currentTimeMillis() + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        photoPath = image.getAbsolutePath();

        return image;
    }

    /**
     * The click handling lives in SubmitReclamationListener, which receives this activity.
     */
    private void setupConfirmButton() {
        mBtnConfirmer.setOnClickListener(new SubmitReclamationListener(this));
    }

    /**
     * Fills the article spinner with "-" first, then each stored article in repository order,
     * using Arabic labels when language is "ar". The label list is one longer than all, so entry
     * i+1 shows all.get(i). With no stored articles the spinner is left unset and article stays
     * null.
     */
    private void loadArticles() {
        ArticleRepository articleRepository = new ArticleRepository(context);
        List<String> articleLibelle = new ArrayList<>();
        articleLibelle.add("-");
        List<Article> all = articleRepository.findAll();
        switch (language) {
            case "ar":
                for (Article a : all) {
                    articleLibelle.add(a.getLibelleArb());
                }
                break;
            default:
                for (Article a : all) {
                    articleLibelle.add(a.getLibelle());
                }
                break;
        }
        AppLogger.logInfo("PasserReclamationActivity all articleLibelle ", articleLibelle);
        if (CollectionUtils.isNotEmpty(all)) {
            article = all.get(0);
            mSpinnerArticles.setItems(articleLibelle);
            mSpinnerArticles.setOnItemSelectedListener(new ArticleSpinnerItemSelectedListener(this, all));
        }

    }

    /**
     * Only creates the dialog. The finish methods dismiss it if it is showing.
     */
    private void createProgressDialog() {
        progressDialog = new ProgressDialog(activity);

    }

    /**
     * Refreshes the slot previews, then attaches one listener per slot. The listener classes
     * differ between the client and consumer records. It runs again on each call from loadMotifs,
     * replacing the earlier listeners.
     */
    final void setPhotoClickListeners() {
        loadPhotoPreviews();
        if (reclamationClient != null) {
            mPhotos1.setOnClickListener(new PhotoOneClickListener(this));
            mPhotos2.setOnClickListener(new PhotoTwoClickListener(this));
            mPhotos3.setOnClickListener(new PhotoThreeClickListener(this));
            mPhotos4.setOnClickListener(new ValidationFourClickListener(this));
            mPhotos5.setOnClickListener(new ValidationFiveClickListener(this));
        } else {
            if (reclamationConsommateur != null) {
                mPhotos1.setOnClickListener(new FirstActionClickListener(this));
                mPhotos2.setOnClickListener(new FirstFieldValidationClickListener(this));
                mPhotos3.setOnClickListener(new SecondFieldValidationClickListener(this));
                mPhotos4.setOnClickListener(new ThirdFieldValidationClickListener(this));
                mPhotos5.setOnClickListener(new FourthFieldValidationClickListener(this));
            }
        }

    }

    /**
     * Creates the photo holder, whose id is the current time, and exactly one record, chosen by
     * the same authenticated && !consumer test that onActivityResult uses.
     */
    private void initReclamation() {
        photoReclamation = new PhotoReclamation();
        photoReclamation.setId(System.currentTimeMillis());
        if (authenticated && !consumer) {
            reclamationClient = new ReclamationClient();
            reclamationConsommateur = null;
        } else {
            reclamationConsommateur = new ReclamationConsommateur();
            reclamationClient = null;
        }


    }

    /**
     * setSupportActionBar must come before getSupportActionBar, which returns the toolbar just
     * installed.
     */
    private void setupToolbar() {
        mToolbarTitle.setText(getResources().getString(R.string.passer_reclam));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Fills the type spinner with "-" first, then each stored type, with Arabic labels when
     * language is "ar". With no stored types the spinner is left unset and typeReclamation stays
     * null.
     */
    private void loadTypeReclamations() {
        TypeReclamationRepository typeReclamationRepository = new TypeReclamationRepository(context);
        List<String> typeReclamationsLibelle = new ArrayList<>();
        typeReclamationsLibelle.add("-");
        List<TypeReclamation> all = typeReclamationRepository.findAll();
        switch (language) {
            case "ar":
                for (TypeReclamation t : all) {
                    typeReclamationsLibelle.add(t.getLibelleArb());
                }
                break;
            default:
                for (TypeReclamation t : all) {
                    typeReclamationsLibelle.add(t.getLibelle());
                }
                break;
        }
        AppLogger.logInfo("PasserReclamationActivity all typesReclamations ", all);
        if (CollectionUtils.isNotEmpty(all)) {
            typeReclamation = all.get(0);
            mTypeSpinner.setItems(typeReclamationsLibelle);
            mTypeSpinner.setOnItemSelectedListener(new ReclamationTypeSelectListener(this, all));
        }
    }

    /**
     * Authenticated users don't see the contact inputs. Their contact details come from the
     * session in fillConsommateurFromSession.
     */
    private void setupUserInfoVisibility() {
        if (authenticated) {
            mUserInfoContainer.setVisibility(View.GONE);
        } else {
            mUserInfoContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * For each of the five slots with a non-empty path, it stores a Base64 JPEG of the file in the
     * matching image field. If the path contains "storage/", it then replaces the path with the
     * text after the last '/'. For example, "/storage/emulated/0/Pictures/a.jpg" becomes "a.jpg".
     * It mutates and returns the same object.
     */
    private ReclamationConsommateur processPhotoPaths(ReclamationConsommateur reclamationConsommateurSchema) {
        String photo = reclamationConsommateurSchema.getPhoto();

        if (StringUtils.isNotEmpty(photo)) {

            // Encoding must come before the path is shortened, since it reads the file from the
            // full path. A file that cannot be decoded leaves this image field null.
            reclamationConsommateurSchema.setImageBase64(encodePhotoToBase64(photo));
            if (reclamationConsommateurSchema.getPhoto().contains("storage/")) {
                reclamationConsommateurSchema.setPhoto(reclamationConsommateurSchema.getPhoto().substring(reclamationConsommateurSchema.getPhoto().lastIndexOf('/') + 1));
            }
        }
        photo = reclamationConsommateurSchema.getPhoto2();

        if (StringUtils.isNotEmpty(photo)) {
            reclamationConsommateurSchema.setImageBase642(encodePhotoToBase64(photo));
            if (reclamationConsommateurSchema.getPhoto2().contains("storage/")) {
                reclamationConsommateurSchema.setPhoto2(reclamationConsommateurSchema.getPhoto2().substring(reclamationConsommateurSchema.getPhoto2().lastIndexOf('/') + 1));
            }
        }
        photo = reclamationConsommateurSchema.getPhoto3();

        if (StringUtils.isNotEmpty(photo)) {
            reclamationConsommateurSchema.setImageBase643(encodePhotoToBase64(photo));
            if (reclamationConsommateurSchema.getPhoto3().contains("storage/")) {
                reclamationConsommateurSchema.setPhoto3(reclamationConsommateurSchema.getPhoto3().substring(reclamationConsommateurSchema.getPhoto3().lastIndexOf('/') + 1));
            }
        }
        photo = reclamationConsommateurSchema.getPhoto4();

        if (StringUtils.isNotEmpty(photo)) {
            reclamationConsommateurSchema.setImageBase644(encodePhotoToBase64(photo));
            if (reclamationConsommateurSchema.getPhoto4().contains("storage/")) {
                reclamationConsommateurSchema.setPhoto4(reclamationConsommateurSchema.getPhoto4().substring(reclamationConsommateurSchema.getPhoto4().lastIndexOf('/') + 1));
            }
        }

        photo = reclamationConsommateurSchema.getPhoto5();

        if (StringUtils.isNotEmpty(photo)) {
            reclamationConsommateurSchema.setImageBase645(encodePhotoToBase64(photo));
            if (reclamationConsommateurSchema.getPhoto5().contains("storage/")) {
                reclamationConsommateurSchema.setPhoto5(reclamationConsommateurSchema.getPhoto5().substring(reclamationConsommateurSchema.getPhoto5().lastIndexOf('/') + 1));
            }
        }

        return reclamationConsommateurSchema;

    }

    /**
     * Saves the record, then links photoReclamation to the record's id and saves it too. A null
     * record is logged but nothing is stored.
     */
    void saveConsommateurLocally(ReclamationConsommateur reclamationConsommateur) {
        AppLogger.logInfo("PasserReclamationActivitysaveReclamationConsommateurInDB", reclamationConsommateur);
        ReclamationConsommateurRepository reclamationConsommateurDao = new ReclamationConsommateurRepository(context);

        if (reclamationConsommateur != null) {
            reclamationConsommateurDao.insertOrUpdate(reclamationConsommateur);
            photoReclamation.setIdReclamation(reclamationConsommateur.getId());

            photoReclamationDao.insertOrUpdate(photoReclamation);
        }

    }


    /**
     * Wraps the record, after processPhotoPaths has added images and shortened paths, in a
     * ReclamationClientResponse and enqueues the call asynchronously. The outcome goes to
     * ReclamationSendCallback. Because processPhotoPaths changed the same object, the callback's
     * record also holds only the file names.
     */
    void sendConsommateur(ReclamationConsommateur reclamationConsommateur) {
        if (reclamationConsommateur != null) {
            AppLogger.logInfo("PasserReclamationActivitysendCreated_reclamation", reclamationConsommateur);
            final SmartOrderApi apiService = ApiClient.createService();
            apiService.addReclamationConsommateur(new ReclamationClientResponse(processPhotoPaths(reclamationConsommateur)))
                    .enqueue(new ReclamationSendCallback(this, reclamationConsommateur));
        }
    }

    public static boolean isValidEmail(String target) {
        Pattern EMAIL_ADDRESS_PATTERN = Pattern
                .compile("^[a-zA-Z0-9_+&*-]+(?:\\." +
                        "[a-zA-Z0-9_+&*-]+)*@" +
                        "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                        "A-Z]{2,7}$");
        if (target == null) {
            return false;
        } else {
            return EMAIL_ADDRESS_PATTERN.matcher(target).matches();

        }
    }


    /**
     * A missing file leaves fis null. BitmapFactory.decodeStream then returns null, and the method
     * returns null instead of throwing.
     */
    private String encodePhotoToBase64(String photo) {
        File filePhoto = new File(photo);
        FileInputStream fis = null;
        try {

            fis = new FileInputStream(filePhoto);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bm = BitmapFactory.decodeStream(fis);
        if (bm == null) {
            return null;
        }

        // The image is first resized by scaleBitmap, then compressed at JPEG quality 20.
        // Base64.DEFAULT inserts line breaks into the encoded text.
        bm = scaleBitmap(bm, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        byte[] b = baos.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * With a null type it clears the reason spinner and motifsReclamation. Otherwise it lists the
     * type's reasons after a "-" placeholder, preselects the first reason and sets the form from
     * that reason's flags. If the type has no reasons, neither the spinner nor motifsReclamation
     * changes, so both keep what the previous type set.
     */
    void loadMotifs(TypeReclamation typeReclamation) {
        List<String> motifsLibelle = new ArrayList<>();
        if (typeReclamation != null) {
            MotifsReclamationRepository motifsReclamationDao = new MotifsReclamationRepository(context);
            List<MotifsReclamation> all = motifsReclamationDao.findMotifsByTypeId(typeReclamation.getId());
            motifsLibelle.add("-");
            switch (language) {
                case "ar":
                    for (MotifsReclamation m : all) {
                        motifsLibelle.add(m.getLibelleArb());
                    }
                    break;
                default:
                    for (MotifsReclamation m : all) {
                        motifsLibelle.add(m.getLibelle());
                    }
                    break;
            }
            if (CollectionUtils.isNotEmpty(all)) {
                motifsReclamation = all.get(0);
                mMotifsSpinner.setItems(motifsLibelle);
                // The photo panel is shown before setFormVisibility runs, so a reason with no
                // input flags still hides the panel through code 3, even if its photo flag is set.
                if (motifsReclamation.isBoolPhoto()) {
                    mPhotosView.setVisibility(View.VISIBLE);
                    setPhotoClickListeners();
                } else {
                    mPhotosView.setVisibility(View.GONE);
                }
                // Flag priority is article, then invoice, then message only, then nothing. For
                // example, a reason with both the invoice and message flags gets code 1: message
                // and invoice number.
                if (motifsReclamation.isBoolArticle()) {
                    setFormVisibility(2);

                } else {
                    if (motifsReclamation.isBoolFacture()) {
                        setFormVisibility(1);
                    } else {
                        if (motifsReclamation.isBoolAutre()) {
                            setFormVisibility(0);
                        } else {
                            setFormVisibility(3);
                        }
                    }
                }

                // The listener gets the full list, which is one shorter than the labels because of
                // the "-" entry.
                mMotifsSpinner.setOnItemSelectedListener(new MotifSelectListener(this, all));
            }
            AppLogger.logInfo("PasserReclamationActivity all motifs ", motifsLibelle);
        } else {
            motifsReclamation = null;
            mMotifsSpinner.setItems(motifsLibelle);


        }

    }

    /**
     * Starts a full-size capture into a new app file shared through FileProvider. The authority
     * string must match a provider declared in the manifest. Without a camera app nothing happens.
     * If the file cannot be created, a toast is shown and no capture starts.
     */
    void launchCamera(int requestCode) {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile;
            try {
                photoFile = createImageFile();

            } catch (IOException e) {
                Toast.makeText(this, "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                photoUri = FileProvider.getUriForFile(this, "com.fenmevel.smartorder.fileprovider", photoFile);
                // Each app able to handle the capture gets read and write access to the URI,
                // because the camera app writes the photo into this file.
                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    /**
     * Offers camera or gallery for one slot. Both choice listeners receive the slot's requestCode
     * and the dialog.
     */
    void showImageSourceDialog(final int requestCode) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_take_picture);

        ImageView cameraChoice = (ImageView) dialog.findViewById(R.id.alertdialog_import_pictures_camera);
        ImageView galleryChoice = (ImageView) dialog.findViewById(R.id.alertdialog_import_pictures_gallery);


        cameraChoice.setOnClickListener(new CameraChoiceListener(this, requestCode, dialog));
        galleryChoice.setOnClickListener(new GalleryChoiceListener(this, requestCode, dialog));

        dialog.show();

    }

    /**
     * Returns RESULT_OK to the caller with an intent that carries no extras. The record passed in
     * is only logged.
     */
    void finishWithClient(ReclamationClient reclamationClient) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent returnIntent = new Intent(activity, ReclamationFragment.class);
        AppLogger.logDebug("PasserReclamationActivity new ReclamationClient ", reclamationClient);
        setResult(RESULT_OK, returnIntent);
        finish();

    }

    /**
     * Same closing path as finishWithClient, for the consumer record. The record is used only for
     * logging.
     */
    void finishWithConsommateur(ReclamationConsommateur reclamationConsommateur) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent returnIntent = new Intent(activity, ReclamationFragment.class);
        AppLogger.logDebug("PasserReclamationActivity new reclamationConsommateur ", reclamationConsommateur);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Decodes the bounds first, then decodes at a sample size that fits the view. For example, a
     * 4000x3000 photo in a 200x200 view gives min(20, 15) = 15, which the decoder rounds down to
     * 8, giving 500x375. A photo smaller than the view gives 0, which means full size. A view not
     * yet measured has width or height 0, and the division throws ArithmeticException.
     */
    private void showScaledImage(ImageView imageView, String photoPath) {
        int targetW = imageView.getWidth();
        int targetH = imageView.getHeight();

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, bmOptions);

        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, bmOptions);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Runs the loader's query synchronously on the calling thread, reads the DATA column of the
     * first row, and returns that path. A provider without that column makes getColumnIndexOrThrow
     * throw IllegalArgumentException.
     */
    private String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(context, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Shrinks the long side to the length of the original short side and keeps the aspect ratio.
     * 4000x3000 gives smallest side 3000, widthScale 0.75, heightScale 1.0 and scale 0.75, so
     * 3000x2250. 3000x4000 gives 2250x3000, and a square image keeps its size.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, boolean filter) {
        float smallestSide = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();
        float widthScale = smallestSide / bitmap.getWidth();
        float heightScale = smallestSide / bitmap.getHeight();
        float scale = Math.min(widthScale, heightScale);
        int newWidth = Math.round(bitmap.getWidth() * scale);
        int newHeight = Math.round(bitmap.getHeight() * scale);

        // encodePhotoToBase64 passes filter as true, which turns on bilinear filtering for the
        // resize.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, filter);
    }
}
