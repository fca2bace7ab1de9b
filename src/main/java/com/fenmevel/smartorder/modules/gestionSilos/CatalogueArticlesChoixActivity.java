/*
 * Shows the labels of every stored article in a ListView and, on a tap, finishes with the chosen
 * article wrapped in a stock line. onCreate reads the silo and its stock lines from the intent
 * extras and sets up the toolbar. It then calls loadArticles, which fills the list and installs
 * ArticleChoixClickListener, and that listener calls returnStock. articles is shared with the
 * listener, and its order is the list's row order.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;

import app.repository.ArticleRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the catalogue articles so the user can pick the one to hold in the silo. The picked
 * article goes back to MiseAJourSiloActivity (request 12800) as a stock line under "EXTRA_STOCK":
 * the silo's own line when it already holds that article, otherwise a new empty line.
 */
public class CatalogueArticlesChoixActivity extends BaseActivity {

    Toolbar mToolbar;
    TextView mToolbarTitle;
    ListView mLvArticles;
    TextView mTxvErrorMsg;

    /** The silo's current stock lines, as sent by the caller. */
    ArrayList<StockConsommableSilo> stocks;
    Silo silo;
    List<Article> articles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogue_articles_choix);
        mToolbar = findViewById(R.id.activity_catalogue_articles_choix_toolbar);
        mToolbarTitle = findViewById(R.id.toolbar_txv_title);
        mLvArticles = findViewById(R.id.activity_catalogue_articles_choix_lv_articles);
        mTxvErrorMsg = findViewById(R.id.txv_error_msg);

        // Without extras, stocks and silo both stay null, so every pick yields a new line with 0
        // as the id prefix.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            stocks = (ArrayList<StockConsommableSilo>) extras.getSerializable("CatalogueArticlesChoixActivity_EXTRA_STOCKS");
            silo = (Silo) extras.getSerializable("CatalogueArticlesChoixActivity_EXTRA_SILO");
        }

        mToolbarTitle.setText(R.string.toolbar_title_choix_article);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        loadArticles();
    }

    private void loadArticles() {
        // articles is replaced before the adapter is built, and libelles is filled in the same
        // loop order, so row n shows articles.get(n).
        articles = new ArticleRepository(context).findAll();
        ArrayList<String> libelles = new ArrayList<>();
        for (Article article : articles) {
            libelles.add(article.getLibelle());
        }
        // The error text shows only when the repository returns no articles.
        mTxvErrorMsg.setVisibility(libelles.isEmpty() ? View.VISIBLE : View.GONE);
        mLvArticles.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, libelles));
        mLvArticles.setOnItemClickListener(new ArticleChoixClickListener(this));
    }

    /**
     * Returns the silo's line for this article, or a new line whose id is the silo id followed by
     * the article id, so picking the same article again replaces it.
     */
    void returnStock(Article article) {
        StockConsommableSilo stock = null;
        if (stocks != null) {
            // The loop does not stop at a match, so if several lines hold the article the last one
            // wins.
            for (StockConsommableSilo s : stocks) {
                if (s.getIdArticle() != null && s.getIdArticle() == article.getId()) {
                    stock = s;
                }
            }
        }
        if (stock == null) {
            // Example: silo id 55 and article id 9 give "559"; with no silo the same article gives
            // "09".
            stock = new StockConsommableSilo((silo != null ? silo.getId() : 0) + "" + article.getId(), article);
        }
        Intent result = new Intent();
        result.putExtra("EXTRA_STOCK", stock);
        // Pressing back instead leaves the default RESULT_CANCELED with no data.
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
