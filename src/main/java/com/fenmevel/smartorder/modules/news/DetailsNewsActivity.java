/*
 * Shows one News item that arrives in the launching Intent as the serializable "EXTRA_NEWS" extra.
 * onCreate inflates the layout, binds the view fields through ButterKnife, reads the extra into
 * news, fills the title, description, date and backdrop image, and only then sets up the toolbar,
 * whose title depends on the loaded photo path. The toolbar's home button behaves like the back
 * button.
 */
package com.fenmevel.smartorder.modules.news;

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
import com.fenmevel.smartorder.data.models.News;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.DateUtils;
import com.fenmevel.smartorder.utils.StringUtils;

public class DetailsNewsActivity  extends BaseActivity {

    TextView mDescTxv;
    TextView mDateTxv;
    TextView mNoteTxv;
    Toolbar mToolbar;
    TextView mLibelleTxv;
    CollapsingToolbarLayout collapsingToolbar;
    ImageView imageView;


    /**
     * Stays null when the extra is absent; both showNewsDetails and setupToolbar check for that
     * before reading it.
     */
    private News news;
    private ActionBar actionBar;

    /**
     * setup toolbar
     */
    private void setupToolbar() {
        // The action bar is configured only when both the toolbar and the collapsing layout were
        // bound; otherwise no home button or title is set here.
        if (mToolbar!=null) {
            if (collapsingToolbar != null) {
                setSupportActionBar(mToolbar);
                actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    // The news title is shown only when the photo path contains "ressource" or is
                    // empty or missing; otherwise the title is blank and only the backdrop image
                    // heads the screen.
                    if (news == null || news.getPhoto() == null || news.getPhoto().contains("ressource")||news.getPhoto().equals("")) {
                        actionBar.setTitle(getResources().getString(R.string.toolbar_title_news));
                    } else {
                        actionBar.setTitle("");
                    }
                }
            }
        }
    }

    /**
     * Fills the views with the news content, in Arabic when the language is "ar".
     */
    protected void showNewsDetails() {
        if (news!=null){
            // Any language value other than "ar" falls back to the default-language libelle and
            // description.
            if(language.equals("ar")){
                mLibelleTxv.setText(news.getLibelleArb());
                mDescTxv.setText(news.getDescriptionArb());
            }
            else{
                mLibelleTxv.setText(news.getLibelle());
                mDescTxv.setText(news.getDescription());
            }
            // A creation timestamp of 0 is treated as unset, and the date view keeps whatever text
            // the layout gives it.
            if (news.getDateCreation() != 0 )
            {
                String formattedDate = DateUtils.formatTimestampDateTime(news.getDateCreation());
                mDateTxv.setText(String.valueOf(formattedDate));
            }
            // Picasso loads the photo asynchronously; the same drawable is shown while loading and
            // again if loading fails. A null or empty path leaves the image view as the layout
            // defines it.
            if (StringUtils.isNotEmpty(news.getPhoto())) {
                RequestCreator requestCreator = Picasso.get().load(news.getPhoto());
                requestCreator.error(getResources().getDrawable(R.drawable.ola_bg1));
                requestCreator.placeholder(getResources().getDrawable(R.drawable.ola_bg1));
                requestCreator.into(imageView);
            }
        }

    }

    /**
     * The toolbar becomes the action bar even when collapsingToolbar is missing; setupToolbar
     * repeats this only when both views exist, and then adds the up button and the title.
     */
    protected void setupActionBar() {
        setSupportActionBar(mToolbar);
        setupToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_news);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. retrieveExtras must run before showNewsDetails and setupActionBar, since both
        // read news.
        ButterKnife.bind(this);
        retrieveExtras();
        showNewsDetails();
        setupActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        switch (id) {
            // This id belongs to the up arrow enabled in setupToolbar, which returns the same way
            // a back press does.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void retrieveExtras() {
        // A missing extra leaves news null, so the screen keeps the layout's default texts and the
        // toolbar shows the generic news title.
        if(getIntent() != null && getIntent().getSerializableExtra("EXTRA_NEWS") != null){
            news = (News) getIntent().getSerializableExtra("EXTRA_NEWS");
            if (news != null) {
                AppLogger.logInfo("DetailsNewsActivityretrieveExtras_mNews = " , news);
            }
        }
    }
}
