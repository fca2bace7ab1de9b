/*
 * Shows the details of one event passed in the launching Intent. onCreate binds the views, reads
 * the Serializable event, fills in the texts, the date and the photo, and then sets up the toolbar
 * with an up arrow. The language field, read from BaseActivity, decides whether the Arb fields or
 * the plain fields are shown. Without an event every view is left as the layout set it.
 */
package com.fenmevel.smartorder.modules.events;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.Events;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.DateUtils;
import com.fenmevel.smartorder.utils.StringUtils;

public class DetailsEventsActivity extends BaseActivity {

    private ActionBar actionBar;
    CollapsingToolbarLayout collapsingToolbar;
    TextView mDescTxv;
    TextView mDateTxv;
    TextView mNoteTxv;
    Toolbar mToolbar;
    TextView mLibelleTxv;

    /**
     * Stays null when the Intent has no EXTRA_EVENT; showEventDetails then does nothing, and
     * setupToolbar shows the section title.
     */
    private Events event;
    ImageView imageView;

    /**
     * retrieveExtras must run before showEventDetails and initToolbar, because both read event.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_news);

        // Fills in the view fields through DetailsEventsActivity_ViewBinding. This has to happen
        // before showEventDetails writes to them.
        ButterKnife.bind(this);
        retrieveExtras();
        showEventDetails();
        initToolbar();
    }

    protected void initToolbar()
    {
        setSupportActionBar(mToolbar);
        setupToolbar();
    }

    protected void showEventDetails()
    {
        if (event != null)
        {
            // Only the exact code "ar" selects the Arb getters; any other value shows the plain
            // libelle and description.
            if (language.equals("ar")){
                mLibelleTxv.setText(event.getLibelleArb());
                mDescTxv.setText(event.getDescriptionArb());
            }else {
                mLibelleTxv.setText(event.getLibelle());
                mDescTxv.setText(event.getDescription());
            }

            try{
                // The start date is held as a numeric string timestamp. A null or non-numeric
                // value, such as "abc", throws NumberFormatException, and the date view is set to
                // an empty string.
                long timestampDebut=Long.parseLong(event.getDateDebut());
                mDateTxv.setText(DateUtils.formatTimestampDateTime(timestampDebut));
            }catch (Exception e){
                mDateTxv.setText("");
            }

            // ola_bg1 is shown while the photo loads and also if it fails. Only a non-empty photo
            // is loaded; Picasso rejects an empty path.
            if (StringUtils.isNotEmpty(event.getPhoto())) {
                RequestCreator imageRequest= Picasso.get().load(event.getPhoto());
                imageRequest.error(getResources().getDrawable(R.drawable.ola_bg1));
                imageRequest.placeholder(getResources().getDrawable(R.drawable.ola_bg1));
                imageRequest.into(imageView);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void retrieveExtras() {
        if (getIntent() != null)
        {
            // The extra is fetched twice; the cast is only reached when the extra is present.
            if (getIntent().getSerializableExtra("EXTRA_EVENT") != null)
            {
                event = (Events) getIntent().getSerializableExtra("EXTRA_EVENT");
                if (event != null)
                {
                    AppLogger.logInfo("DetailsNewsActivityretrieveExtras_mNews = ", event);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // Stays true for the home item, so the up click is reported as handled.
        boolean res = true;

        switch (item.getItemId())
        {
            // This is the up arrow that setupToolbar turns on with setDisplayHomeAsUpEnabled; it
            // behaves like the back button.
            case android.R.id.home:
                this.onBackPressed();
                break;

            default:
                res = super.onOptionsItemSelected(item);

        }

        return res;
    }

    private void setupToolbar() {
        // When either view is missing, no action bar is set up here and the title stays as it is.
        if (mToolbar != null && collapsingToolbar != null) {
            setSupportActionBar(mToolbar);
            actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                // events without their own photo show the section title
                if( event == null || event.getPhoto() == null || event.getPhoto().contains("ressource") || event.getPhoto().equals("") ){
                    actionBar.setTitle(getResources().getString(R.string.toolbar_title_events));
                }else {
                    // For example, a photo "img/e.png" reaches this branch, while a photo
                    // containing "ressource" gets the section title above.
                    actionBar.setTitle("");
                }
            }

        }
    }
}
