/*
 * Tests the home screen against a served featured-recent-popular answer. The served sections come
 * first, each with its documents, followed by the stored downloads, and tapping a document opens
 * it. A server error leaves only the downloads plus a toast. While offline, a stored item opens
 * the local PDF, and the search menu item swaps in the search fragment without closing the
 * activity.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.pdf.PdfActivity;
import evbevio.ole.com.evbevio.ui.search.SearchFragment;

import java.io.File;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// A tall screen, so that every section's row is laid out.
@Config(qualifiers = "h1600dp")
public class HomeTest extends AppTestCase {

    /**
     * Two sections, each with one document: Featured with id 1 "Rain" and Popular with id 2
     * "Hills".
     */
    private static final String SECTIONS = "{\"files\":[{\"name\":\"Featured\",\"documents\":[{\"id\":\"1\",\"title\":\"Rain\"}]},"
            + "{\"name\":\"Popular\",\"documents\":[{\"id\":\"2\",\"title\":\"Hills\"}]}]}";

    @Test
    public void showsSectionsThenDownloadsAndOpensADocument() throws Exception {
        storeDownload("9", "Stored Book", 1);
        serve("featured-recent-popular", SECTIONS);
        MainActivity main = openMain(0);
        // Waiting for the stored book ensures both the sections and the downloads are shown.
        waitFor(() -> texts(shown(main).getView()).contains("Stored Book"));
        List<String> texts = texts(shown(main).getView());
        // Popular sits two texts before Downloads, its heading and its one document, so the
        // downloads section comes right after the last served section.
        assertEquals(texts.indexOf("Downloads") - 2, texts.indexOf("Popular"));
        assertTrue(texts.containsAll(List.of("Featured", "Rain", "Hills")));

        assertOpensDocument(shown(main).getView(), "Hills", "2");
    }

    @Test
    public void serverErrorShowsOnlyDownloadsAndTheError() throws Exception {
        storeDownload("9", "Stored Book", 1);
        serve("featured-recent-popular", new MockResponse().setResponseCode(500));
        MainActivity main = openMain(0);
        waitFor(() -> texts(shown(main).getView()).contains("Stored Book"));
        // Only the downloads heading and its single entry remain once the sections fail.
        assertEquals(List.of("Downloads", "Stored Book"), texts(shown(main).getView()));
        assertEquals("Please check your App's Url or try again later!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTapOpensTheDownloadedPdfAndSearchItemOpensSearch() throws Exception {
        File file = storeDownload("9", "Stored Book", 1);
        serve("featured-recent-popular", SECTIONS);
        MainActivity main = openMain(0);
        waitFor(() -> texts(shown(main).getView()).contains("Stored Book"));
        // Clearing the active network makes the app see no connection, so the tap below opens the
        // stored file in PdfActivity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        clickText(shown(main).getView(), "Stored Book");
        Intent intent = nextStarted();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getExtras().toString().contains(file.getPath()));
        // Even with no network, a served document still opens its detail screen.
        assertOpensDocument(shown(main).getView(), "Hills", "2");

        shadowOf(main).clickMenuItem(R.id.menu_search);
        idle();
        assertTrue(shown(main) instanceof SearchFragment);
        // Search replaces the shown fragment while the main activity keeps running.
        assertFalse(main.isFinishing());
    }
}
