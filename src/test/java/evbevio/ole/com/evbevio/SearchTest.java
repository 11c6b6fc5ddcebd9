/*
 * Drives the search screen's type-ahead. Query text goes to the completion endpoint, the returned
 * suggestions fill the results list, and tapping a suggestion's type label decides what opens
 * next. Replies come from the test's mock server, and each test checks both the requests made and
 * what the list shows.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.filter.FilterActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTestCase {

    @Test
    public void resultsListAndADocumentOpensTheFilter() throws Exception {
        // The reply holds one document suggestion and one audio suggestion, and only the document
        // one is expected to lead to the filter screen.
        serve("completion/?suggest_text=rai", "[{\"text\":\"Rain\",\"type\":\"document\"},{\"text\":\"Rain song\",\"type\":\"audio\"}]");
        MainActivity main = openMain(R.id.drawer_search);
        View screen = shown(main).getView();
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("rai", false);
        waitFor(() -> texts(screen.findViewById(R.id.recyclerView)).contains("Rain song"));

        // Tapping the suggestion text itself starts nothing. The launch comes only from tapping
        // its type label, "document".
        clickText(screen.findViewById(R.id.recyclerView), "Rain song");
        assertNull(nextStarted());
        clickText(screen.findViewById(R.id.recyclerView), "document");
        Intent intent = nextStarted();
        assertEquals(FilterActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(FilterActivity.class, intent).setup();
        // Building FilterActivity from the captured intent makes it post a search whose JSON
        // carries "Rain". This shows the chosen suggestion text travels in the intent.
        assertTrue(takeRequest("search/").getBody().readUtf8().contains("\"search\":\"Rain\""));
    }

    @Test
    public void needsThreeCharactersAndEmptyTextClears() throws Exception {
        serve("completion/?suggest_text=rai", "[{\"text\":\"Rain\",\"type\":\"document\"}]");
        serve("completion/?suggest_text=zzz", "[]");
        MainActivity main = openMain(R.id.drawer_search);
        View screen = shown(main).getView();
        SearchView search = screen.findViewById(R.id.searchView);
        RecyclerView results = screen.findViewById(R.id.recyclerView);
        // The search view starts expanded, so typing needs no tap on the icon first.
        assertFalse(search.isIconified());
        // Two characters send nothing, so the first request the server sees is the one for "rai".
        search.setQuery("ra", false);
        search.setQuery("rai", false);
        assertEquals("/api/v1/completion/?suggest_text=rai", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        waitFor(() -> results.getAdapter().getItemCount() == 1);

        // Clearing the query empties the list at once, with no request and with the error text
        // still hidden.
        search.setQuery("", false);
        assertEquals(0, results.getAdapter().getItemCount());
        assertTrue(screen.findViewById(R.id.error_text).getVisibility() != View.VISIBLE);

        // An empty suggestion array makes the error text visible. A total of 2 requests ("rai" and
        // "zzz") confirms that neither "ra" nor the empty query reached the server.
        search.setQuery("zzz", false);
        waitFor(() -> screen.findViewById(R.id.error_text).getVisibility() == View.VISIBLE);
        assertEquals(2, server.getRequestCount());
    }
}
