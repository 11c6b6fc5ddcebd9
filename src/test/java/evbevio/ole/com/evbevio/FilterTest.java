/*
 * Tests the search result screen FilterActivity against a dispatcher that answers by the page
 * number in the POST body. The screen must page until has_next_page is false and show each hit's
 * title, author and view count. A failed request must be reported with a toast. Applying the
 * filter dialog must reload from page 1 with the chosen keyword and keep that filter on later
 * pages.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import evbevio.ole.com.evbevio.db.model.SearchPostRequest;
import evbevio.ole.com.evbevio.ui.filter.FilterActivity;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FilterTest extends AppTestCase {

    /**
     * Answers page 1, of that many items, with has_next_page true and page 2 with false, titles
     * naming their page.
     */
    static void servePages(AppTestCase test, int firstPageSize) {
        // Matches on the body rather than the path, because every page is posted to the same
        // search URL.
        test.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reads a clone, so the recorded body stays unread for takeRequest in the tests.
                String body = request.getBody().clone().readUtf8();
                boolean first = body.contains("\"page\":1");
                // Any body without "page":1 is answered as page two, with the single item id 30.
                String results = first ? item("1", "Page one A") + "," + item("2", "Page one B") : item("30", "Page two");
                // Adds ids 3 to firstPageSize to the two fixed items. With 20 this gives 20 items
                // on page one; with 2 the loop adds none.
                for (int i = 3; first && i <= firstPageSize; i++) {
                    results += "," + item("" + i, "Page one " + i);
                }
                // Both pages offer the keywords water and hills, and has_next_page is true only on
                // page one.
                return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"results\":[" + results
                        + "],\"filters\":{\"keywords\":[{\"keyword\":\"water\"},{\"keyword\":\"hills\"}]}"
                        + ",\"has_next_page\":" + first + "}");
            }
        });
    }

    /**
     * Builds one search hit as a document with view count 7 and author Asha, the values the list
     * assertions look for.
     */
    static String item(String id, String title) {
        return "{\"type\":\"document\",\"source\":{\"id\":\"" + id + "\",\"title\":\"" + title
                + "\",\"view_count\":7,\"document_authors\":[\"Asha\"]}}";
    }

    @Test
    public void pagesUntilTheLastAndOpensADocument() throws Exception {
        servePages(this, 20);
        SearchPostRequest request = new SearchPostRequest();
        request.setSearch("Rain");
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, FilterActivity.createIntent(app, request)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("Page one A"));
        assertTrue(takeRequest("search/").getBody().readUtf8().contains("\"page\":1"));
        // Scrolling to the end of page one sends the second request, for page 2.
        assertTrue(scrollToTheEnd(list, "search/").getBody().readUtf8().contains("\"page\":2"));
        // The 20 items of page one plus 1 of page two give 21.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 5000);
        idle();
        // Once page two said has_next_page false, scrolling further sends no third request.
        assertEquals(2, server.getRequestCount());
        list.scrollToPosition(0);
        idle();
        // Each row shows its title, author and view count.
        assertTrue(texts(list).containsAll(List.of("Page one A", "Asha", "7")));

        assertOpensDocument(list, "Page one B", "2");
    }

    @Test
    public void failedPageIsTold() throws Exception {
        // Every search request gets a 500, so the toast shows the HTTP status line.
        serve("search/", new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(FilterActivity.class, FilterActivity.createIntent(app, new SearchPostRequest())).setup();
        waitFor(() -> "HTTP 500 Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void filterDialogReloadsFromTheFirstPage() throws Exception {
        servePages(this, 2);
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, FilterActivity.createIntent(app, new SearchPostRequest())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Page one holds only two items, so the short list loads page two without any scrolling.
        waitFor(() -> texts(list).contains("Page two"));
        shadowOf(activity).clickMenuItem(R.id.menu_filter);
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FilterDialog");
        View view = dialog.getView();
        // Picks "hills" from the keywords the dispatcher offers.
        clickText(view.findViewById(R.id.value_keyword), "hills");
        view.findViewById(R.id.apply).performClick();
        idle();
        // Skips the two requests for the first load, so the next body taken is the reload.
        takeRequest("search/");
        takeRequest("search/");
        String body = takeRequest("search/").getBody().readUtf8();
        // The reload starts again at page 1 and carries the chosen keyword and the document type.
        assertTrue(body, body.contains("\"page\":1") && body.contains("\"keywords\":[\"hills\"]") && body.contains("\"type\":[\"document\"]"));
        // The reload also sends sort updated_date in ascending order.
        assertTrue(body, body.contains("\"sort\":\"updated_date\"") && body.contains("\"order\":\"asc\""));
        // Page one again reports more pages with just two items, so a fourth request follows.
        waitFor(() -> server.getRequestCount() == 4);
        String next = takeRequest("search/").getBody().readUtf8();
        // The next page keeps the keyword filter.
        assertTrue(next, next.contains("\"page\":2") && next.contains("hills"));
    }
}
