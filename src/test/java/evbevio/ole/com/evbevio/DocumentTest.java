/*
 * Tests the document detail screen against a mock web server. Each test opens DocumentActivity for
 * document 5 through the shared open helper, then checks one of three things: the header and tabs,
 * which reader the Read button starts (local PDF, online viewer or downloaded copy), or the
 * download flow with its storage permission handling. The DOCUMENT JSON supplies the title,
 * author, publisher, year, keyword and one upload path, so assertions on "Rain", "Asha" and
 * "/media/5.pdf" all trace back to it. Download tests check both the file under external storage
 * and the Download row in the database. The failure paths check that no row is left behind.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.ui.document.DocumentActivity;
import evbevio.ole.com.evbevio.ui.documents.DocumentsFragment;
import evbevio.ole.com.evbevio.ui.pdf.OnlinePdfActivity;
import evbevio.ole.com.evbevio.ui.pdf.PdfActivity;
import evbevio.ole.com.evbevio.ui.pdf.ReadPdfActivity;

import java.io.File;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

public class DocumentTest extends AppTestCase {

    /**
     * Fixed answer for documents/5. Its upload "/media/5.pdf" is the path later served or handed
     * to readers, and its title "Rain" is what open waits for.
     */
    private static final String DOCUMENT = "{\"id\":\"5\",\"title\":\"Rain\",\"document_authors\":[{\"name\":\"Asha\"}],"
            + "\"publisher\":[{\"publisher_name\":\"Open Press\"}],\"publication_year\":\"2015\",\"keywords\":[{\"keyword\":\"water\"}],"
            + "\"abstract\":\"<p>About rain</p>\",\"document_file_uploads\":[{\"upload\":\"/media/5.pdf\"}]}";

    /**
     * Serves the document before building the activity, which fetches it during setup. The helper
     * returns only once the header shows "Rain", so callers can rely on the detail being loaded.
     */
    private DocumentActivity open() throws Exception {
        serve("documents/5", DOCUMENT);
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, DocumentActivity.createIntent(app, "5")).setup().get();
        waitFor(() -> texts(activity.findViewById(R.id.header_detail)).contains("Rain"));
        return activity;
    }

    @Test
    public void showsHeaderAndTabs() throws Exception {
        DocumentActivity activity = open();
        // The id given to createIntent must end up in the request path /api/v1/documents/5.
        assertEquals("/api/v1/documents/5", takeRequest("documents").getPath());
        assertEquals(List.of("Rain", "Asha"), texts(activity.findViewById(R.id.header_detail)));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Detail Description Review", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        // Lets the pager's tab pages lay out, so their texts can be read.
        idle();
        List<String> detail = texts(activity.findViewById(R.id.view_pager));
        assertTrue(detail.toString(), detail.containsAll(List.of("Author(s) : ", "Asha", "Open Press", "2015", "water")));
    }

    @Test
    public void readsFromTheLocalServer() throws Exception {
        // Served before open, so the PDF is ready when the reader fetches it. pdf(2) builds a
        // two-page file, which matches the item count of 2 awaited below.
        serve("/media/5.pdf", new MockResponse().setBody(new Buffer().write(pdf(2))));
        DocumentActivity activity = open();
        activity.findViewById(R.id.read_book).performClick();
        Intent intent = nextStarted();
        assertEquals(ReadPdfActivity.class.getName(), intent.getComponent().getClassName());
        ReadPdfActivity reader = Robolectric.buildActivity(ReadPdfActivity.class, intent).setup().get();
        RecyclerView pages = reader.findViewById(R.id.recyclerView);
        // The reader has one adapter item per page, so a count of 2 shows the whole served file
        // was rendered.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
    }

    @Test
    public void readsOnlineFromTheRemoteServer() throws Exception {
        // The api is already built for the test server when the setting turns to remote.
        app.getComponent().inject(new DocumentsFragment());
        // Turning the remote_url preference on makes Read start OnlinePdfActivity instead of the
        // local reader. commit writes synchronously, so the activity sees the value at once.
        app.getSharedPreferences("evbevio_pref", Context.MODE_PRIVATE).edit().putBoolean("remote_url", true).commit();
        DocumentActivity activity = open();
        activity.findViewById(R.id.read_book).performClick();
        Intent intent = nextStarted();
        assertEquals(OnlinePdfActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getExtras().toString().contains("/media/5.pdf"));
    }

    @Test
    public void readsTheDownloadedCopy() throws Exception {
        // Stores a three-page copy for id 5 before opening, so the activity finds it and treats
        // the document as already downloaded.
        File file = storeDownload("5", "Rain", 3);
        DocumentActivity activity = open();
        // With a stored copy, the download button is not clickable.
        assertFalse(activity.findViewById(R.id.download).isClickable());
        activity.findViewById(R.id.read_book).performClick();
        Intent intent = nextStarted();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        PdfActivity reader = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        // Three pages, matching storeDownload's page count, show that the stored file is the one
        // being read.
        assertEquals(3, ((RecyclerView) reader.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(intent.getExtras().toString().contains(file.getPath()));
    }

    @Test
    public void downloadStoresTheFileAndTheRow() throws Exception {
        serve("/media/5.pdf", new MockResponse().setBody(new Buffer().write(pdf(2))));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DocumentActivity activity = open();
        activity.findViewById(R.id.download).performClick();
        // The button is disabled as soon as it is clicked, before the transfer ends, so a second
        // tap cannot start another download.
        assertFalse(activity.findViewById(R.id.download).isClickable());
        waitFor(() -> "Download completed!".equals(ShadowToast.getTextOfLatestToast()));
        Download download = db().getDownloadDao().getDownloadById("5");
        assertNotNull(download);
        assertEquals("Rain", download.getTitle());
        // The file lands at evbevio/pdf/<id>.pdf under external storage, and the row keeps that
        // same path.
        File file = new File(Environment.getExternalStorageDirectory(), "evbevio/pdf/5.pdf");
        assertEquals(file.getPath(), download.getPath());
        assertEquals(pdf(2).length, file.length());
        // A finished download turns the button background grey.
        assertEquals(app.getResources().getColor(R.color.colorGrey), ((ColorDrawable) activity.findViewById(R.id.download).getBackground()).getColor());
        // Exactly one notification has been posted for the download.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void failedDownloadStoresNothingAndCanBeTriedAgain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DocumentActivity activity = open();
        activity.findViewById(R.id.download).performClick();
        // Nothing is served for 5.pdf in this test, so taking its request lets the download go on
        // to fail.
        takeRequest("5.pdf");
        // After the failure the button becomes clickable again, so the user can retry.
        waitFor(() -> activity.findViewById(R.id.download).isClickable());
        assertEquals("Download failed!", ShadowToast.getTextOfLatestToast());
        assertTrue(db().getDownloadDao().getAll().isEmpty());
    }

    @Test
    public void downloadAsksForStorageFirst() throws Exception {
        DocumentActivity activity = open();
        activity.findViewById(R.id.download).performClick();
        // Without the permission, the click asks for WRITE_EXTERNAL_STORAGE instead of
        // downloading, and no row is written.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(db().getDownloadDao().getAll().isEmpty());
    }

    @Test
    public void downloadDeniedForGoodOffersTheAppSettings() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A denied permission with no rationale to show counts as denied for good in the
        // permissions library. The denial below therefore leads to the app-settings dialog rather
        // than a new prompt.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        DocumentActivity activity = open();
        activity.findViewById(R.id.download).performClick();
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Answers with the activity's own request code, so its handler treats this as the reply to
        // its request.
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent intent = nextStarted();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, intent).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // button1 is the dialog's positive button; tapping it starts the system's app details
        // settings.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertTrue(db().getDownloadDao().getAll().isEmpty());
    }
}
