package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import evbevio.ole.com.evbevio.db.AppDatabase;
import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.document.DocumentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app under Robolectric with a MockWebServer as its local library server, set through the
 * app's preferences. A path answers with what serve() gave it, longest match first; a key starting
 * with "/" is a whole path, others are under the API's path.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected MockWebServer server = new MockWebServer();
    protected App app;
    private final Map<String, MockResponse> responses = new TreeMap<>((a, b) -> b.length() != a.length() ? b.length() - a.length() : a.compareTo(b));

    @Before
    public void startServer() throws IOException {
        // ButterKnife re-enables clicks from a message on the main looper, which a test that ends
        // right after a click leaves unrun; the next test starts with clicks enabled.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, MockResponse> entry : responses.entrySet()) {
                    String key = entry.getKey();
                    if (request.getPath().startsWith(key.startsWith("/") ? key : "/api/v1/" + key)) {
                        return entry.getValue();
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        app = (App) RuntimeEnvironment.getApplication();
        useServer();
    }

    /**
     * Stores the server as the local url, as Settings does, and rebuilds the component.
     */
    protected void useServer() {
        app.getSharedPreferences("evbevio_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("remote_url", false).putString("local_url", "127.0.0.1:" + server.getPort()).commit();
        app.restartConfig();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    protected void serve(String path, String json) {
        responses.put(path, new MockResponse().setBody(json).setHeader("Content-Type", "application/json"));
    }

    protected void serve(String path, MockResponse response) {
        responses.put(path, response);
    }

    /**
     * The next request whose path holds the text; earlier ones are passed over.
     */
    protected RecordedRequest takeRequest(String pathPart) throws InterruptedException {
        for (RecordedRequest request; (request = server.takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().contains(pathPart)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + pathPart);
    }

    protected String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + path;
    }

    /**
     * Runs the main looper, its clock going on, until the condition holds, as the app's Rx results arrive there.
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected MainActivity openMain(int drawerItemId) {
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, drawerItemId)).setup().get();
    }

    protected Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Scrolls the list to its end, where it asks for the next page, then a pixel up and back while
     * that page loads, which asks for no other page.
     */
    protected RecordedRequest scrollToTheEnd(RecyclerView list, String page) throws InterruptedException {
        list.scrollBy(0, 10000);
        RecordedRequest request = takeRequest(page);
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
        assertNull("no other page while one loads", server.takeRequest(1, TimeUnit.SECONDS));
        return request;
    }

    /**
     * Opens the drawer item's paged grid of items from "list?page=N", eight on page 1: while page 2
     * loads, more scrolling at the end asks for no other page; when it fails, the spinners stop
     * and its error shows; the next scroll asks for page 2 again, which then shows.
     */
    protected MainActivity checkPaging(int drawerItemId, String list) throws Exception {
        StringBuilder page = new StringBuilder("{\"results\":[");
        for (int i = 1; i <= 8; i++) {
            page.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"title\":\"Item ").append(i).append("\"}");
        }
        serve(list + "?page=1", page + "]}");
        serve(list + "?page=2", new MockResponse().setResponseCode(500));
        MainActivity main = openMain(drawerItemId);
        View view = shown(main).getView();
        RecyclerView grid = view.findViewById(R.id.recyclerView);
        waitFor(() -> texts(grid).contains("Item 1"));
        takeRequest(list + "?page=1");

        scrollToTheEnd(grid, list + "?page=2");
        waitFor(() -> !((SwipeRefreshLayout) view.findViewById(R.id.refresh)).isRefreshing()
                && view.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("HTTP 500 Server Error", ShadowToast.getTextOfLatestToast());

        serve(list + "?page=2", "{\"results\":[{\"id\":\"20\",\"title\":\"Item 20\"}]}");
        grid.scrollBy(0, -1);
        grid.scrollBy(0, 1);
        takeRequest(list + "?page=2");
        waitFor(() -> grid.getAdapter().getItemCount() == 9);
        return main;
    }

    /**
     * Clicks the item of the list that shows the text, which opens that document's screen.
     */
    protected void assertOpensDocument(View list, String text, String id) {
        clickText(list, text);
        Intent intent = nextStarted();
        assertEquals(DocumentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra(DocumentActivity.DOCUMENT));
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The texts of the shown TextViews under the view, in order.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Clicks the item view of a list that shows the text.
     */
    protected static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected AppDatabase db() {
        return Room.databaseBuilder(app, AppDatabase.class, "evbevio_db").allowMainThreadQueries().build();
    }

    /**
     * Stores a download of a PDF of that many pages, with its file, and returns the file.
     */
    protected File storeDownload(String id, String title, int pages) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "evbevio/pdf/" + id + ".pdf");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf(pages));
        }
        Download download = new Download();
        download.setId(id);
        download.setTitle(title);
        download.setPath(file.getPath());
        db().getDownloadDao().insert(download);
        return file;
    }

    /**
     * A PDF of that many empty pages.
     */
    protected static byte[] pdf(int pages) {
        StringBuilder kids = new StringBuilder();
        List<String> objects = new ArrayList<>();
        objects.add("<</Type/Catalog/Pages 2 0 R>>");
        objects.add(null);
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
            objects.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>");
        }
        objects.set(1, "<</Type/Pages/Kids[" + kids + "]/Count " + pages + ">>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<</Size ").append(objects.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes();
    }
}
