/*
 * Checks the catalogue that MainAcivity opens on: a strip of families, a brand spinner for the
 * chosen family, and a grid of articles with a popup per article. loadCatalogue fetches categories
 * and articles from the test server with the sync calls and saves them in the local repositories
 * before the activity is built, since the screen reads from them. Without that step the empty
 * state shows, as emptyCatalogueShowsEmptyState checks. The filters are driven by tapping a family
 * row or clicking a spinner item, then counting the adapter's items.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.remote.model.CategoryResponse;
import app.remote.model.ProductResponse;
import app.repository.ArticleRepository;
import app.repository.CategorieRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The catalogue, the start screen of the main activity: family strip, brand spinner, article grid. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueArticlePrincipalFragmentTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startScreenShowsFamiliesArticlesAndDetailsPopup() throws Exception {
        startServer();
        // Stored before the activity is built, so its first load already sees the catalogue.
        loadCatalogue();
        signIn();
        MainAcivity main = startMain();

        // Five entries in the strip, with "Tout" as the family shown at start.
        assertEquals(5, families(main).getAdapter().getItemCount());
        assertEquals("Tout", text(main, R.id.fragment_catalogue_famille_libelle));
        // With "Tout" chosen there is no brand to pick, so the spinner is hidden and all 12
        // articles show.
        assertEquals(View.GONE, main.findViewById(R.id.ffragment_catalogue_spinner_marque_choix).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.catalogue_empty_layout).getVisibility());
        assertEquals(12, articles(main).getAdapter().getItemCount());

        // The grid is laid out first so that child 0, the first card, exists to be read.
        View card = laidOut(articles(main)).getChildAt(0);
        assertEquals("Choco Crunch Classique", ((TextView) card.findViewById(R.id.item_article_libelle)).getText().toString());
        assertEquals("2.5 TND", ((TextView) card.findViewById(R.id.item_article_prix)).getText().toString());
        // The add button opens a popup with the article's name and its bonus-points text.
        card.findViewById(R.id.item_article_add_panier).performClick();
        // The root is reached through a known child so that later lookups search the whole popup.
        View popup = ShadowDialog.getLatestDialog().findViewById(R.id.popup_commande_article_libelle).getRootView();
        assertEquals("Choco Crunch Classique", ((TextView) popup.findViewById(R.id.popup_commande_article_libelle)).getText().toString());
        assertTrue(((TextView) popup.findViewById(R.id.popup_commande_description)).getText().toString().startsWith("Points bonus pour cet article"));
        popup.findViewById(R.id.popup_commande_btn_return).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyCatalogueShowsEmptyState() throws Exception {
        // No server and no stored catalogue.
        MainAcivity main = startMain();

        assertEquals(0, articles(main).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.catalogue_empty_layout).getVisibility());
    }

    @Test
    public void familyAndBrandFilters() throws Exception {
        startServer();
        loadCatalogue();
        MainAcivity main = startMain();
        MaterialSpinner spinner = main.findViewById(R.id.ffragment_catalogue_spinner_marque_choix);

        // A family with brands: its articles, and its brands in the spinner.
        tap(families(main), 1);
        // Position 1 in the strip is the first real family after "Tout".
        assertEquals("Bâtonnets", text(main, R.id.fragment_catalogue_famille_libelle));
        assertEquals(View.VISIBLE, spinner.getVisibility());
        List<Object> brands = spinner.getItems();
        // Brands appear after "Tout", each prefixed with its family's name.
        assertEquals("[Tout, Bâtonnets > Choco Crunch, Bâtonnets > Fruity Ice]", brands.toString());
        // The family's 4 articles across both of its brands.
        assertEquals(4, articles(main).getAdapter().getItemCount());

        // A brand of that family: only its articles (the open list leaves out the shown "Tout").
        spinner.getListView().performItemClick(null, 1, 1);
        // Lets the selection's work run before the count is taken.
        idle();
        assertEquals(2, articles(main).getAdapter().getItemCount());
        assertEquals("Fruity Ice Citron", articleLabel(main, 0));

        // A last-rank family: its own articles, no brand to choose.
        tap(families(main), 4);
        // Only "Tout" remains, so this family has no brands.
        assertEquals(1, spinner.getItems().size());
        assertEquals(2, articles(main).getAdapter().getItemCount());
        assertEquals("Eau minérale 0,5 L", articleLabel(main, 0));

        // "All" again: every article, the spinner hidden.
        tap(families(main), 0);
        assertEquals("Tout", text(main, R.id.fragment_catalogue_famille_libelle));
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(12, articles(main).getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** Stores the server's categories and articles as the synchronisation does. */
    private void loadCatalogue() throws Exception {
        SmartOrderApi api = ApiClient.createService();
        // Categories are saved one by one. The call takes zeros for the first two arguments and
        // the company id 384351 used across these tests.
        for (CategoryResponse c : api.syncCategoriesArticles(0L, 0L, 384351L).execute().body()) {
            new CategorieRepository(context).save(new Categorie(c));
        }
        List<Article> list = new ArrayList<>();
        for (ProductResponse p : api.syncArticles(0L, 384351L).execute().body()) {
            list.add(new Article(p));
        }
        // Articles, unlike categories, are saved together in a single createAll call.
        new ArticleRepository(context).createAll(list);
    }

    private MainAcivity startMain() throws Exception {
        // Set up before the activity is built, since its screens use Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainAcivity main = Robolectric.buildActivity(MainAcivity.class).setup().get();
        idle();
        return main;
    }

    private static RecyclerView families(MainAcivity main) {
        return main.findViewById(R.id.fragment_catalogue_rcv_categories);
    }

    private static RecyclerView articles(MainAcivity main) {
        return main.findViewById(R.id.fragment_catalogue_rcv_articles);
    }

    private static String articleLabel(MainAcivity main, int position) {
        return ((TextView) laidOut(articles(main)).getChildAt(position).findViewById(R.id.item_article_libelle)).getText().toString();
    }

    private static String text(MainAcivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void idle() throws Exception {
        // The condition is already true, so the call does only what waitFor does before its first
        // check, letting the started screens settle.
        waitFor(() -> true);
    }
}
