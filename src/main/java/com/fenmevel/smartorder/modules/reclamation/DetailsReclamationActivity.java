/*
 * Shows a complaint's answer, reason, message and attached photos. For a client complaint in state
 * 2, it lets the user rate the answer with like or dislike. onCreate fills the screen through
 * retrieveExtras, setupToolbar, displayLikeSection, fillReponseData and updateClickableState, in
 * that order. A rating changes the complaint's state and saveAndSend stores it in
 * ReclamationClientRepository, then either sends it through ApiClient with a
 * SendReclamationCallback or finishes with returnResult. The authenticated, consumer, context,
 * activity and language values are inherited, not declared here.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.MotifsReclamation;
import com.fenmevel.smartorder.data.models.PhotoReclamation;
import com.fenmevel.smartorder.data.models.ReclamationClient;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.io.File;

import app.repository.MotifsReclamationRepository;
import app.repository.PhotoReclamationRepository;
import app.repository.ReclamationClientRepository;
import app.network.ApiClient;
import app.remote.model.ClientComplaintResponse;

/**
 * Shows one complaint in one of two modes. When authenticated && !consumer it works on
 * reclamationClient, otherwise on reclamationConsommateur. Only the field matching the mode is
 * read from the intent, so the other stays null and every method must use the same test.
 */
public class DetailsReclamationActivity extends BaseActivity {

     /**
      * Five photo slots filled in order by displayPhotos from the photo record's five device
      * paths; a slot with an empty path is hidden.
      */
     AppCompatImageView mPhotos1;
     AppCompatImageView mPhotos2;
     AppCompatImageView mPhotos3;
     AppCompatImageView mPhotos4;
     AppCompatImageView mPhotos5;
     /**
      * Hidden by displayLikeSection unless a client complaint has reached state 2 or higher.
      */
     ConstraintLayout mLikeView;
     ConstraintLayout mPhotosView;
     AppCompatTextView mQuestionView;
     AppCompatTextView mTxvMotif;
     AppCompatTextView mTxvReponse;
     AppCompatTextView mTxvMessage;
     /**
      * Their text colours mirror the state: yes turns colorPrimary in state 3, no turns
      * colorAccent in state 4, and both are black in state 2.
      */
     AppCompatTextView mTxvYesReponse;
     AppCompatTextView mTxvNoReponse;
     AppCompatImageView mImgLike;
     AppCompatImageView mImgDislike;
     TextView mToolbarTitle;
     Toolbar mToolbar;

     /* PROPERTIES */
     ReclamationConsommateur reclamationConsommateur;
     /**
      * States read by this class are: below 2 hides the rating section, 2 is unrated and editable,
      * 3 is liked, and 4 is disliked.
      */
     ReclamationClient reclamationClient;

     /* INITIALIZATION */
     private void setupToolbar() {
          // setSupportActionBar must run before getSupportActionBar, which would otherwise return
          // no bar here. The home arrow enabled below is handled in onOptionsItemSelected.
          mToolbarTitle.setText(getResources().getString(R.string.reponse_reclam));
          setSupportActionBar(mToolbar);
          getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          getSupportActionBar().setDisplayShowHomeEnabled(true);
     }
     /**
      * In client mode the section is shown from state 2 upward, for example 1 hides it and 3 shows
      * it. Consumer mode always hides it. If the mode's complaint is null, visibility keeps the
      * layout default and photos are not loaded.
      */
     private void displayLikeSection() {

          if (authenticated && !consumer) {
               if (reclamationClient != null) {
                    if (reclamationClient.getEtatReclamation() < 2) {
                         mLikeView.setVisibility(View.GONE);
                         mQuestionView.setVisibility(View.GONE);
                    } else {
                         mLikeView.setVisibility(View.VISIBLE);
                         mQuestionView.setVisibility(View.VISIBLE);
                    }

                    // displayPhotos dereferences the complaint without a check, so it is only
                    // reached once the null test above has passed.
                    displayPhotos();
               }
          } else if (reclamationConsommateur != null) {
               mLikeView.setVisibility(View.GONE);
               mQuestionView.setVisibility(View.GONE);
               displayPhotos();

          }
     }
     /**
      * Reads only the extra for the current mode, so the other complaint field stays null. The
      * cast throws ClassCastException if the extra holds another Serializable type. This must run
      * before the other setup steps because they all read the complaint fields.
      */
     protected void retrieveExtras() {

          if (authenticated && !consumer) {
               if (getIntent() != null && getIntent().getSerializableExtra("EXTRA_RECLAMATION") != null) {
                    reclamationClient = (ReclamationClient) getIntent().getSerializableExtra("EXTRA_RECLAMATION");
                    if (reclamationClient != null) {
                         AppLogger.logInfo("PasserReclamationActivityretrieveExtras_mReclamationClient = ", reclamationClient);
                    }
               }
          } else {
               if (getIntent() != null && getIntent().getSerializableExtra("EXTRA_RECLAMATION_CONSOMMATEUR") != null) {
                    reclamationConsommateur = (ReclamationConsommateur) getIntent().getSerializableExtra("EXTRA_RECLAMATION_CONSOMMATEUR");
                    if (reclamationConsommateur != null) {
                         AppLogger.logInfo("PasserReclamationActivityretrieveExtras_mReclamationClient = ", reclamationConsommateur);
                    }
               }

          }

     }
     /**
      * Attaches a listener object to the two answer texts and the two icons. It is called only by
      * updateClickableState and only in state 2.
      */
     private void bindListeners() {
          mTxvYesReponse.setOnClickListener(new DetailsSubmitClickListener(this));
          mTxvNoReponse.setOnClickListener(new DetailsCloseClickListener(this));
          mImgLike.setOnClickListener(new DetailsSaveClickListener(this));
          mImgDislike.setOnClickListener(new DetailsDeleteClickListener(this));
     }

     /* BUSINESS LOGIC */
     final void performDislikeActionn() {

          if (reclamationClient.getEtatReclamation() != 4) {
               reclamationClient.setEtatReclamation(4);
               mImgLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like));
               mImgDislike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dislike_activated));
               mTxvNoReponse.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
               mTxvYesReponse.setTextColor(ContextCompat.getColor(context,R.color.black_color));
          } else {
               reclamationClient.setEtatReclamation(2);
               mImgLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like));
               mImgDislike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dislike));
               mTxvNoReponse.setTextColor(ContextCompat.getColor(context,R.color.black_color));
               mTxvYesReponse.setTextColor(ContextCompat.getColor(context,R.color.black_color));

          }

          //save and send
          saveAndSend(reclamationClient);

     }
     /**
      * Looks up the photo record by the current mode's complaint id. With no record the section
      * keeps its layout visibility. If all five paths are empty the whole section is hidden.
      * Otherwise, paths ("a.jpg", "", "", "", "") would load slot 1 and hide slots 2 to 5.
      */
     private void displayPhotos() {
          PhotoReclamation photoReclamation = null;
          PhotoReclamationRepository photoReclamationRepository = new PhotoReclamationRepository(context);
          if (authenticated && !consumer) {
               photoReclamation = photoReclamationRepository.findByReclamationId(reclamationClient.getId());
          } else {
               photoReclamation = photoReclamationRepository.findByReclamationId(reclamationConsommateur.getId());
          }

          if (photoReclamation != null) {
               if (photoReclamation.getPhotoSurAppareil().equals("") && photoReclamation.getPhoto2SurAppareil().equals("") && photoReclamation.getPhoto3SurAppareil().equals("") && photoReclamation.getPhoto4SurAppareil().equals("") && photoReclamation.getPhoto5SurAppareil().equals("")) {
                    mPhotosView.setVisibility(View.GONE);
               } else {
                    mPhotosView.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty(photoReclamation.getPhotoSurAppareil())) {
                         File imgPhoto = new File(photoReclamation.getPhotoSurAppareil());
                         // Picasso loads the local file asynchronously and shows the form-photo
                         // icon while loading or if the file cannot be read. The image is resized
                         // to 180 by 180 and center-cropped to fill the slot.
                         Picasso.get().load(Uri.fromFile(imgPhoto)).error(R.drawable.ic_formulaire_photo).placeholder(R.drawable.ic_formulaire_photo).resize(180, 180).centerCrop().into(mPhotos1);
                    } else {
                         mPhotos1.setVisibility(View.GONE);
                    }

                    if (StringUtils.isNotEmpty(photoReclamation.getPhoto2SurAppareil())) {
                         File imgPhoto = new File(photoReclamation.getPhoto2SurAppareil());
                         Picasso.get().load(Uri.fromFile(imgPhoto)).error(R.drawable.ic_formulaire_photo).placeholder(R.drawable.ic_formulaire_photo).resize(180, 180).centerCrop().into(mPhotos2);
                    } else {
                         mPhotos2.setVisibility(View.GONE);
                    }
                    if (StringUtils.isNotEmpty(photoReclamation.getPhoto3SurAppareil())) {
                         File imgPhoto = new File(photoReclamation.getPhoto3SurAppareil());
                         Picasso.get().load(Uri.fromFile(imgPhoto)).error(R.drawable.ic_formulaire_photo).placeholder(R.drawable.ic_formulaire_photo).resize(180, 180).centerCrop().into(mPhotos3);
                    } else {
                         mPhotos3.setVisibility(View.GONE);
                    }
                    if (StringUtils.isNotEmpty(photoReclamation.getPhoto4SurAppareil())) {
                         File imgPhoto = new File(photoReclamation.getPhoto4SurAppareil());
                         Picasso.get().load(Uri.fromFile(imgPhoto)).error(R.drawable.ic_formulaire_photo).placeholder(R.drawable.ic_formulaire_photo).resize(180, 180).centerCrop().into(mPhotos4);
                    } else {
                         mPhotos4.setVisibility(View.GONE);
                    }
                    if (StringUtils.isNotEmpty(photoReclamation.getPhoto5SurAppareil())) {
                         File imgPhoto = new File(photoReclamation.getPhoto5SurAppareil());
                         Picasso.get().load(Uri.fromFile(imgPhoto)).error(R.drawable.ic_formulaire_photo).placeholder(R.drawable.ic_formulaire_photo).resize(180, 180).centerCrop().into(mPhotos5);
                    } else {
                         mPhotos5.setVisibility(View.GONE);
                    }
               }
          }


     }
     /**
      * Mirror of performDislikeActionn for state 3: any other state becomes 3, and 3 goes back to
      * 2. For example, state 4 becomes 3 and the dislike icon is reset to inactive.
      */
     final void performLikeActionn() {

          if (reclamationClient.getEtatReclamation() != 3) {
               mImgLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like_activated));
               mImgDislike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dislike));

               reclamationClient.setEtatReclamation(3);
               mTxvYesReponse.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
               mTxvNoReponse.setTextColor(ContextCompat.getColor(context,R.color.black_color));

          } else {
               mImgLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like));
               mImgDislike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dislike));
               reclamationClient.setEtatReclamation(2);
               mTxvYesReponse.setTextColor(ContextCompat.getColor(context,R.color.black_color));
               mTxvNoReponse.setTextColor(ContextCompat.getColor(context,R.color.black_color));

          }

          //save and send
          saveAndSend(reclamationClient);

     }
     /**
      * Client mode draws the rating icons for the stored state and shows the answer as is, even
      * when empty. Consumer mode replaces an empty answer with the pas_reponse string, and
      * getReponse must not be null there. Both modes show the message and look up the reason text
      * by idNatureReclamation.
      */
     private void fillReponseData() {
          //Etat
          if (authenticated && !consumer) {
               if (reclamationClient != null) {
                    // case satisfaction
                    switch (reclamationClient.getEtatReclamation()) {
                         // States 2 and default only reset the icons; the text colours keep
                         // whatever the layout set.
                         case 2:
                              mImgLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like));
                              mImgDislike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dislike));
                              break;
                         case 3:
                              mImgLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like_activated));
                              mImgDislike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dislike));
                              mTxvYesReponse.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
                              mTxvNoReponse.setTextColor(ContextCompat.getColor(context,R.color.black_color));

                              break;
                         case 4:
                              mImgLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like));
                              mImgDislike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dislike_activated));
                              mTxvNoReponse.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
                              mTxvYesReponse.setTextColor(ContextCompat.getColor(context,R.color.black_color));
                              break;
                         default:
                              mImgLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like));
                              mImgDislike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dislike));
                              break;
                    }


                    //reponse
                    mTxvReponse.setText(reclamationClient.getReponse());

                    //Message
                    mTxvMessage.setText(reclamationClient.getMessage());

                    //motif
                    String motif = "";
                    MotifsReclamationRepository motifsReclamationRepository = new MotifsReclamationRepository(context);
                    MotifsReclamation motifsReclamation = motifsReclamationRepository.findById(reclamationClient.getIdNatureReclamation());
                    if (motifsReclamation != null) {
                         // Uses the Arabic label when the language code is "ar" and the default
                         // label otherwise. If no reason row is found, motif stays empty and the
                         // field is cleared.
                         if (language.equals("ar")) {
                              motif = motifsReclamation.getLibelleArb();
                         } else {
                              motif = motifsReclamation.getLibelle();
                         }

                    }

                    mTxvMotif.setText(motif);
               }

          } else {
               //reponse
               if (reclamationConsommateur.getReponse().equals("")) {
                    mTxvReponse.setText(getResources().getString(R.string.pas_reponse));
               } else {
                    mTxvReponse.setText(reclamationConsommateur.getReponse());
               }

               //Message
               mTxvMessage.setText(reclamationConsommateur.getMessage());

               //motif
               String motif = "";
               MotifsReclamationRepository motifsReclamationRepository = new MotifsReclamationRepository(context);
               MotifsReclamation motifsReclamation = motifsReclamationRepository.findById(reclamationConsommateur.getIdNatureReclamation());
               if (motifsReclamation != null) {
                    if (language.equals("ar")) {
                         motif = motifsReclamation.getLibelleArb();
                    } else {
                         motif = motifsReclamation.getLibelle();
                    }

               }

               mTxvMotif.setText(motif);
          }


     }
     /**
      * Applies only to a non-null client complaint. State 2 enables rating and attaches the
      * listeners; any other state disables the controls and attaches none. Consumer mode leaves
      * clickability as the layout defines it.
      */
     private void updateClickableState() {
          //Clickable:
          if (authenticated && !consumer && reclamationClient != null) {
               if (reclamationClient.getEtatReclamation() == 2) {
                    mTxvMessage.setClickable(true);
                    mTxvNoReponse.setClickable(true);
                    mImgLike.setClickable(true);
                    mImgDislike.setClickable(true);
                    bindListeners();
               } else {
                    mTxvMessage.setClickable(false);
                    mTxvNoReponse.setClickable(false);
                    mImgLike.setClickable(false);
                    mImgDislike.setClickable(false);
               }
          }

     }
     /**
      * Sets the modified flag before insertOrUpdate so the stored copy records the local change
      * even if sending does not happen. With a network it sends the complaint; without one it
      * finishes at once with RESULT_OK. Every caller passes this.reclamationClient, so both
      * branches handle the same object.
      */
     private void saveAndSend(ReclamationClient reclamationClient) {

          ReclamationClientRepository reclamationClientRepository = new ReclamationClientRepository(context);
          reclamationClient.setModified(true);
          reclamationClientRepository.insertOrUpdate(reclamationClient);
          if (NetworkUtils.isNetworkAvailable(context)) {
               sendModifiedReclamation(reclamationClient);
          } else {
               returnResult(this.reclamationClient);
          }
     }
     /**
      * Wraps the complaint in a ClientComplaintResponse and enqueues the update call, so the
      * request runs off the UI thread. Its outcome is handled by SendReclamationCallback, which
      * receives this activity and the complaint.
      */
     private void sendModifiedReclamation(ReclamationClient reclamationClient) {
          if (reclamationClient != null) {
               AppLogger.logInfo("PasserReclamationActivityReclamationWS_sendModified_reclamation", reclamationClient);
               ApiClient.createService().updateReclamationClient(new ClientComplaintResponse(reclamationClient))
                         .enqueue(new SendReclamationCallback(this, reclamationClient));
          }
     }

     /* VIEW CREATION */
     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_details_reclamation);
          // Views must be bound before any step below touches them.
          ButterKnife.bind(this);

          // The order matters: the complaint must be read first, and updateClickableState runs
          // last so listeners are attached only after the state has been drawn.
          retrieveExtras();
          setupToolbar();
          displayLikeSection();
          fillReponseData();
          updateClickableState();


     }

     /**
      * The toolbar home arrow returns the current mode's complaint and finishes the activity.
      * Returning true marks the event as handled.
      */
     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
          switch (item.getItemId()) {
               case android.R.id.home: // if tool bar close clicked
                    if (authenticated && !consumer) {
                         returnResult(reclamationClient);
                    } else {
                         returnResult(reclamationConsommateur);
                    }
                    return true;
          }
          return super.onOptionsItemSelected(item);
     }

     /**
      * The result intent carries no extras and the status is always RESULT_OK. The complaint is
      * only logged, so the caller learns that the screen closed but receives no data from it.
      */
     void returnResult(ReclamationClient reclamationClient) {
          Intent intent = new Intent(activity, ReclamationFragment.class);
          AppLogger.logDebug("PasserReclamationActivity new createdSilo ", reclamationClient);
          setResult(RESULT_OK, intent);
          finish();
     }
     /**
      * Consumer-mode twin of the overload above, with identical behaviour.
      */
     void returnResult(ReclamationConsommateur reclamationConsommateur) {
          Intent intent = new Intent(activity, ReclamationFragment.class);
          AppLogger.logDebug("PasserReclamationActivity new createdSilo ", reclamationConsommateur);
          setResult(RESULT_OK, intent);
          finish();
     }
}
