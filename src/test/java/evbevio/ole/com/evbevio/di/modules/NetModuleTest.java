/*
 * Checks the Retrofit base url NetModule derives from the stored preferences. The helper writes
 * remote_url and local_url, builds Retrofit from them and returns the base url as a string.
 */
package evbevio.ole.com.evbevio.di.modules;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import evbevio.ole.com.evbevio.App;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The base url follows the stored server setting, and falls back to the remote server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetModuleTest {

    private String baseUrl(boolean remote, String localUrl) {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences preferences = app.getSharedPreferences("evbevio_pref", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("remote_url", remote).putString("local_url", localUrl).commit();
        // A new NetModule and Retrofit are built on each call, so each case reads the preferences
        // just written.
        return new NetModule(app).providesRetrofit(preferences, new OkHttpClient()).baseUrl().toString();
    }

    @Test
    public void localUrlIsUsedOnlyWhenChosenAndValid() {
        assertEquals("http://127.0.0.1:8000/api/v1/", baseUrl(false, "127.0.0.1:8000"));
        assertEquals("https://library.example/api/v1/", baseUrl(true, "127.0.0.1:8000"));
        assertEquals("https://library.example/api/v1/", baseUrl(false, null));
        assertEquals("https://library.example/api/v1/", baseUrl(false, "no such host!"));
    }
}
