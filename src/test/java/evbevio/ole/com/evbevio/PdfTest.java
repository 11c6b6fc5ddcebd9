/*
 * Checks the PDF reader screens under Robolectric. The online reader downloads a served four-page
 * file and shows one list item per page. A failed download and a local path that does not exist
 * each show an error toast, and for the local path the page list gets no adapter.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import evbevio.ole.com.evbevio.ui.pdf.OnlinePdfActivity;
import evbevio.ole.com.evbevio.ui.pdf.PdfActivity;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PdfTest extends AppTestCase {

    @Test
    public void onlineReaderFetchesAndShowsEachPage() throws Exception {
        // The pdf(4) bytes are expected to hold four pages, which the item count below checks.
        serve("/media/7.pdf", new MockResponse().setBody(new Buffer().write(pdf(4))));
        PdfActivity reader = Robolectric.buildActivity(OnlinePdfActivity.class, OnlinePdfActivity.createIntent(app, url("/media/7.pdf"))).setup().get();
        RecyclerView pages = reader.findViewById(R.id.recyclerView);
        // The assertion waits for the fetch to finish: it polls until an adapter is set and at
        // least one page view is laid out before counting.
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        assertEquals(4, pages.getAdapter().getItemCount());
    }

    @Test
    public void failedFetchAndMissingFileShowErrors() throws Exception {
        // No body is registered for this path in this test, so the fetch is expected to fail and
        // the error toast to appear.
        Robolectric.buildActivity(OnlinePdfActivity.class, OnlinePdfActivity.createIntent(app, url("/media/none.pdf"))).setup();
        waitFor(() -> "Could not fetch the PDF".equals(ShadowToast.getTextOfLatestToast()));

        PdfActivity reader = Robolectric.buildActivity(PdfActivity.class, PdfActivity.createIntent(app, "/nowhere/1.pdf")).setup().get();
        // This is checked right after setup, with no waiting, so the local open fails and toasts
        // during setup itself.
        assertEquals("Could not open the PDF", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) reader.findViewById(R.id.recyclerView)).getAdapter());
    }
}
