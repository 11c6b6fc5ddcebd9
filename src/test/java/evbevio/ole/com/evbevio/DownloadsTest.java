/*
 * Tests the downloads screen and DownloadRepostory. Stored downloads are listed, and tapping one
 * opens its file in PdfActivity. Deleting one removes its list row, its file on disk and its
 * database row. The repository's delete returns whether the file existed, and drops the row even
 * when the file was already gone.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.db.repository.DownloadRepostory;
import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.pdf.PdfActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DownloadsTest extends AppTestCase {

    @Test
    public void listsOpensAndDeletesDownloads() throws Exception {
        // Each stored download has one page and gets both a file and a row.
        File first = storeDownload("1", "First Book", 1);
        File second = storeDownload("2", "Second Book", 1);
        MainActivity main = openMain(R.id.drawer_downloads);
        View list = shown(main).getView();
        // Waits for the second entry, so both stored rows are on screen before any tap.
        waitFor(() -> texts(list).contains("Second Book"));
        assertEquals("Downloads", main.getTitle().toString());

        clickText(list, "First Book");
        Intent intent = nextStarted();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getExtras().toString().contains(first.getPath()));

        ArrayList<View> deletes = new ArrayList<>();
        list.findViewsWithText(deletes, "Delete", View.FIND_VIEWS_WITH_TEXT);
        // The Delete at index 1 belongs to the "Second Book" row, as the checks below confirm.
        deletes.get(1).performClick();
        waitFor(() -> !texts(list).contains("Second Book"));
        assertTrue(texts(list).contains("First Book"));
        // The delete also removed the file behind the row, not just the list entry.
        assertFalse(second.exists());
        assertNull(db().getDownloadDao().getDownloadById("2"));
    }

    @Test
    public void deleteTellsWhetherTheFileWasThere() throws Exception {
        File file = storeDownload("3", "Gone Book", 1);
        DownloadRepostory repository = new DownloadRepostory(db().getDownloadDao());
        Download download = db().getDownloadDao().getDownloadById("3");
        // Removes the file behind row 3, so delete reports false while still dropping the row.
        file.delete();
        assertFalse(repository.delete(download));
        assertNull(db().getDownloadDao().getDownloadById("3"));

        storeDownload("4", "Kept Book", 1);
        // This time the file exists, so delete returns true.
        assertTrue(repository.delete(db().getDownloadDao().getDownloadById("4")));
        // blockingFirst waits for the first list the repository emits. An empty list shows both
        // rows are gone.
        List<Download> left = repository.all().blockingFirst();
        assertTrue(left.isEmpty());
    }
}
