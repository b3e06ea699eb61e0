/*
 * Builds a DatabaseManager with the app's Gson, writes What's On pages and an article through
 * createOrUpdate, and reads them back with its find methods. The tests cover upserting items by id
 * across pages, the order of the presenter's live results, deleting one class, and recovery after
 * a write that throws. The helpers page and item assemble the JSON the API would send, always with
 * two pages in total.
 */
package uk.co.veldarex.app.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uk.co.veldarex.app.commons.di.module.ApiModule;
import uk.co.veldarex.app.model.api.models.WhatsOnItemDataResult;
import uk.co.veldarex.app.model.api.models.WhatsOnResult;
import uk.co.veldarex.app.model.db.models.WhatsOn;
import uk.co.veldarex.app.model.db.models.WhatsOnItem;
import uk.co.veldarex.app.presenter.modules.whats_on.WhatsOnPresenter;

/**
 * DatabaseManager as DatabaseModule builds it (the app's Gson, not testing), fed the What's On
 * pages and article the way WhatsOnPresenter feeds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseManagerTest {

    /**
     * The same Gson the app's network layer provides, so the JSON below is parsed with the app's
     * own field mapping.
     */
    private final Gson gson = new ApiModule().provideGson();
    private DatabaseManager db;

    @Before
    public void setUp() {
        // false builds the non-testing kind of manager; the last test builds the testing kind.
        db = new DatabaseManager(RuntimeEnvironment.getApplication(), gson, false);
    }

    /**
     * Wraps the given item JSON in a data array with pagination metadata naming the page number.
     */
    private WhatsOnResult page(int page, String items) {
        return gson.fromJson("{\"data\":[" + items + "],\"meta\":{\"pagination\":{\"current_page\":"
                + page + ",\"total_pages\":2}}}", WhatsOnResult.class);
    }

    private static String item(long id, String title, String date) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"date\":\"" + date + "\"}";
    }

    @Test
    public void pagesUpsertItemsByIdAndKeepTheArticleTextTheListLacks() throws Exception {
        // Page 1 stores items 1 and 2; the article for item 1 is then written with content that
        // list items don't carry.
        db.createOrUpdate(new WhatsOn(page(1, item(1, "Gig", "2024-03-05T19:00:00.000Z") + ","
                + item(2, "Quiz", "2024-03-06T19:00:00.000Z"))));
        WhatsOnItem article = db.createOrUpdate(new WhatsOnItem(gson.fromJson(
                "{\"data\":{\"id\":1,\"title\":\"Gig\",\"content\":\"Doors at 7\"}}",
                WhatsOnItemDataResult.class)));
        assertEquals("Doors at 7", article.getContent());

        // Page 2 brings item 3 and a new version of item 1 with no content.
        db.createOrUpdate(new WhatsOn(page(2, item(3, "Talk", "2024-03-07T19:00:00.000Z") + ","
                + item(1, "Gig (moved)", "2024-03-08T19:00:00.000Z"))));

        // Three rows rather than four means item 1 was updated in place by id, and its content
        // surviving shows that a list write keeps the article text.
        assertEquals(3, db.findAll(WhatsOnItem.class).size());
        WhatsOnItem gig = db.findById(WhatsOnItem.class, 1L);
        assertEquals("Gig (moved)", gig.getTitle());
        assertEquals("Doors at 7", gig.getContent());
        // There is a single WhatsOn row under the fixed key PK, and it holds the last page
        // written.
        assertEquals(1, db.findAll(WhatsOn.class).size());
        assertEquals(Long.valueOf(2), db.findById(WhatsOn.class, WhatsOn.PK).getCurrentPage());
    }

    @Test
    public void whatsOnListIsByDateThenTitleAndShowsRowsWrittenAfterItWasTaken() throws Exception {
        // The results are taken before anything is written; Realm results are live, so rows added
        // later show up when they are iterated.
        RealmResults<WhatsOnItem> list = new WhatsOnPresenter(new CompositeDisposable(),
                RuntimeEnvironment.getApplication(), null, db).getRealmResults();
        db.createOrUpdate(new WhatsOn(page(1, item(1, "Quiz", "2024-03-06T19:00:00.000Z") + ","
                + item(2, "Zumba", "2024-03-05T10:00:00.000Z") + ","
                + item(3, "Art", "2024-03-06T19:00:00.000Z"))));

        List<String> titles = new ArrayList<>();
        for (WhatsOnItem row : list) {
            titles.add(row.getTitle());
        }
        // Zumba has the earliest time and comes first; Quiz and Art share a time, so their titles
        // put Art before Quiz.
        assertEquals("[Zumba, Art, Quiz]", titles.toString());
    }

    @Test
    public void deleteByClassEmptiesOnlyThatClassAndEmptyFindsGiveNull() throws Exception {
        db.createOrUpdate(new WhatsOn(page(1, item(1, "Gig", "2024-03-05T19:00:00.000Z"))));

        // Only the WhatsOnItem rows go; the WhatsOn page row stays.
        db.deleteByClass(WhatsOnItem.class);

        // Finds on a class with no rows left return null, not an empty list.
        assertNull(db.findAll(WhatsOnItem.class));
        // A field query that matches no row also gives null.
        assertNull(db.findAllByFieldNameAndValue(WhatsOn.class, "id", "1"));
        assertNull(db.findById(WhatsOnItem.class, 1L));
        assertNotNull(db.findById(WhatsOn.class, WhatsOn.PK));
    }

    @Test
    public void aFailedWriteIsCancelledSoTheNextWriteWorks() throws Exception {
        // Built with testing set and no Gson, so createOrUpdate throws DatabaseManagerException.
        DatabaseManager testing = new DatabaseManager(RuntimeEnvironment.getApplication(), null, true);
        try {
            testing.createOrUpdate(new WhatsOn(page(1, item(1, "Gig", "2024-03-05T19:00:00.000Z"))));
            fail("a testing DatabaseManager has no Gson, so it cannot write");
        } catch (DatabaseManager.DatabaseManagerException expected) {
            // expected
        }

        // The write through the other manager succeeding shows that the failed write's transaction
        // was not left open.
        db.createOrUpdate(new WhatsOn(page(1, item(1, "Gig", "2024-03-05T19:00:00.000Z"))));
        assertEquals("Gig", db.findById(WhatsOnItem.class, 1L).getTitle());
    }
}
