package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric with a MockWebServer as its local library server, set through the
 * app's own settings. Paths answer with the JSON given to serve(), longest match first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected MockWebServer server = new MockWebServer();
    protected App app;
    private final Map<String, MockResponse> responses = new TreeMap<>((a, b) -> b.length() != a.length() ? b.length() - a.length() : a.compareTo(b));

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, MockResponse> entry : responses.entrySet()) {
                    if (request.getPath().startsWith("/api/v1/" + entry.getKey())) {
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
     * Idles the main looper until the condition holds, as the app's Rx results arrive there.
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }
}
