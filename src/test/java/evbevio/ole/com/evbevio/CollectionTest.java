/*
 * Runs Robolectric tests of the collection screens against the mock server. They cover a
 * category's collection list with item counts, the not-found state for an empty category, the
 * toast after a failed item page, and the collection item list's paging, layout switch, document
 * opening and filter. Each test first serves JSON for a path, then builds the activity. It then
 * waits until the results reach the main looper.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import evbevio.ole.com.evbevio.ui.collection.CollectionActivity;
import evbevio.ole.com.evbevio.ui.collectionItem.CollectionItemActivity;
import evbevio.ole.com.evbevio.ui.filter.FilterActivity;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// A tall screen, so that every item of a short page is laid out.
@Config(qualifiers = "h1600dp")
public class CollectionTest extends AppTestCase {

    @Test
    public void listsCollectionsWithCountsAndOpensOne() throws Exception {
        // Serves two collections, and the list shows each one's count in parentheses, as checked
        // below.
        serve("category/Poetry", "[{\"id\":\"c1\",\"collection_name\":\"Songs\",\"count\":12},{\"id\":\"c2\",\"collection_name\":\"Verse\",\"count\":3}]");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class, CollectionActivity.createIntent(app, "Poetry")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("Verse"));
        assertTrue(texts(list).containsAll(List.of("Songs", "(12)", "(3)")));
        // The not-found view stays hidden while the category has any collections.
        assertEquals(View.GONE, activity.findViewById(R.id.collection_not_found).getVisibility());

        clickText(list, "Verse");
        // Building CollectionItemActivity from the started intent checks that the clicked
        // collection's name travels in the intent and becomes the screen's title.
        Intent intent = nextStarted();
        assertEquals(CollectionItemActivity.class.getName(), intent.getComponent().getClassName());
        CollectionItemActivity items = Robolectric.buildActivity(CollectionItemActivity.class, intent).setup().get();
        assertEquals("Verse", items.getTitle().toString());
    }

    @Test
    public void emptyCategoryShowsNotFound() throws Exception {
        // An empty JSON array is the case that makes collection_not_found visible.
        serve("category/Poetry", "[]");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class, CollectionActivity.createIntent(app, "Poetry")).setup().get();
        waitFor(() -> activity.findViewById(R.id.collection_not_found).getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedItemsPageIsTold() throws Exception {
        // The key has no leading slash, so it matches any path under /api/v1/search/, and every
        // items request fails with 500.
        serve("search/", new MockResponse().setResponseCode(500));
        CollectionItemActivity activity = Robolectric.buildActivity(CollectionItemActivity.class,
                CollectionItemActivity.createIntent(app, "Songs", "c1")).setup().get();
        waitFor(() -> "HTTP 500 Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the pull-to-refresh spinner has to have stopped instead of spinning
        // on.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.refresh)).isRefreshing());
    }

    @Test
    public void itemsPageToTheLastToggleLayoutAndFilter() throws Exception {
        // The assertions below expect the first two served pages together to hold 21 items.
        FilterTest.servePages(this, 20);
        CollectionItemActivity activity = Robolectric.buildActivity(CollectionItemActivity.class,
                CollectionItemActivity.createIntent(app, "Songs", "c1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("Page one A"));
        // The search is sent as a request body naming the collection, page 1 and an empty search
        // string.
        String first = takeRequest("search/").getBody().readUtf8();
        assertTrue(first, first.contains("\"collections\":[\"Songs\"]") && first.contains("\"page\":1") && first.contains("\"search\":\"\""));
        scrollToTheEnd(list, "search/");
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Scrolling on past the last page must send nothing new, so the request count stays at the
        // two pages already taken.
        list.scrollBy(0, 5000);
        idle();
        assertEquals(2, server.getRequestCount());

        // Switching to the grid must keep items clickable, so a click still opens the document
        // with its id.
        activity.findViewById(R.id.change_layout).performClick();
        idle();
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertOpensDocument(list, "Page one A", "1");

        activity.findViewById(R.id.filter).performClick();
        idle();
        // The filter dialog is found by its fragment tag, and its Apply button starts
        // FilterActivity.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FilterDialog");
        dialog.getView().findViewById(R.id.apply).performClick();
        assertEquals(FilterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
