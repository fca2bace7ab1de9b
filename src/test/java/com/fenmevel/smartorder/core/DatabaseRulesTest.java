/*
 * Robolectric tests against the app database. They check how many tables the helper creates, what
 * clearTables empties and keeps, and two ArticleRepository queries. Rows are stored through the
 * repositories, and records are built from JSON with Jackson.
 */
package com.fenmevel.smartorder.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import app.remote.model.ProductResponse;
import app.repository.ArticleRepository;
import app.repository.ClientRepository;
import app.repository.OperateurRepository;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmevel.smartorder.data.database.manager.DBHelper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.Operateur;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import com.fenmevel.smartorder.testing.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local database: its tables, its reset, and repository queries with conditions. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createsEveryEntityTable() {
        DBHelper helper = new DatabaseManager().getHelper(context);
        // The two system tables that SQLite and Android add are excluded, so the count covers only
        // tables the app creates.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name NOT IN (?, ?)",
                new String[]{"android_metadata", "sqlite_sequence"});
        cursor.moveToFirst();
        // Adding or dropping an entity table changes this expected count.
        assertEquals(49, cursor.getInt(0));
        cursor.close();
    }

    @Test
    public void clearTablesEmptiesUserTablesAndKeepsReferenceTables() throws Exception {
        DBHelper helper = new DatabaseManager().getHelper(context);
        Client client = new Client();
        client.setId(7);
        new ClientRepository(context).save(client);
        // Built from JSON and stored with insertOrUpdate.
        Operateur operateur = new ObjectMapper().readValue("{\"id\":3,\"libelle\":\"Opérateur A\",\"dateSynchro\":10}", Operateur.class);
        new OperateurRepository(context).insertOrUpdate(operateur);

        helper.clearTables();

        // After clearTables the client table is empty, while the one operator row is still there.
        assertEquals(0, helper.getClientDao().countOf());
        assertEquals(1, new OperateurRepository(context).findAll().size());
    }

    @Test
    public void articlesAtOrBelowAPriceAndTheLastSyncDate() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        ArticleRepository repository = new ArticleRepository(context);
        // Four articles: 1 at price 5 and sync 100, 2 at 4.5 and 300, 3 at 12 and 200, and 4 at 2
        // and 900 but flagged supprimer.
        repository.createAll(Arrays.asList(
                new Article(mapper.readValue("{\"id\":1,\"prixConsommateur\":5,\"dateSynchro\":100,\"supprimer\":false}", ProductResponse.class)),
                new Article(mapper.readValue("{\"id\":2,\"prixConsommateur\":4.5,\"dateSynchro\":300,\"supprimer\":false}", ProductResponse.class)),
                new Article(mapper.readValue("{\"id\":3,\"prixConsommateur\":12,\"dateSynchro\":200,\"supprimer\":false}", ProductResponse.class)),
                new Article(mapper.readValue("{\"id\":4,\"prixConsommateur\":2,\"dateSynchro\":900,\"supprimer\":true}", ProductResponse.class))));

        List<Article> cheap = repository.findBelowPrice(new BigDecimal("5"));

        // Only 1 and 2 match. The bound is inclusive, since 5 counts; 12 is above it; and 4 is
        // left out as deleted despite its price of 2.
        assertEquals(2, cheap.size());
        for (Article article : cheap) {
            assertTrue(article.getId() == 1 || article.getId() == 2);
        }
        // 300 is the highest sync date among the non-deleted rows; counting article 4 would give
        // 900.
        assertEquals(300, repository.lastSynchDate());
    }
}
