/*
 * Tests the documents list in the main screen. checkPaging drives the paged grid, which must use
 * two columns and open a document when an item is tapped. Pull-to-refresh must replace the list
 * with a fresh first page rather than add to it.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import evbevio.ole.com.evbevio.ui.MainActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class DocumentsTest extends AppTestCase {

    @Test
    public void pagedGridOpensADocument() throws Exception {
        MainActivity main = checkPaging(R.id.drawer_documents, "documents");
        RecyclerView grid = shown(main).getView().findViewById(R.id.recyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Scrolls back to the top so "Item 1" is laid out before it is tapped.
        grid.scrollToPosition(0);
        idle();
        assertOpensDocument(grid, "Item 1", "1");
    }

    @Test
    public void pullToRefreshLoadsTheFirstPageAgain() throws Exception {
        serve("documents?page=1", "{\"results\":[{\"id\":\"1\",\"title\":\"Book 1\"}]}");
        MainActivity main = openMain(R.id.drawer_documents);
        RecyclerView grid = shown(main).getView().findViewById(R.id.recyclerView);
        waitFor(() -> texts(grid).contains("Book 1"));
        // Changes the answer for page 1, so the refreshed grid can be told apart from the first
        // load.
        serve("documents?page=1", "{\"results\":[{\"id\":\"2\",\"title\":\"Book 2\"}]}");
        SwipeRefreshLayout refresh = shown(main).getView().findViewById(R.id.refresh);
        // Calls the refresh listener directly through its private field, as a swipe gesture would,
        // to start the reload.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitFor(() -> texts(grid).contains("Book 2"));
        // "Book 1" being gone shows that refresh replaced the items instead of adding to them.
        assertTrue(!texts(grid).contains("Book 1"));
    }
}
