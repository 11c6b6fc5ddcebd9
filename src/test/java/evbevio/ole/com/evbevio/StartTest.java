package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.home.HomeFragment;
import evbevio.ole.com.evbevio.ui.selectMode.SelectModeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

    @Test
    public void launcherStoresRemoteAndOpensMainWithHome() throws Exception {
        SelectModeActivity select = Robolectric.buildActivity(SelectModeActivity.class).setup().get();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(app.getSharedPreferences("evbevio_pref", Context.MODE_PRIVATE).getBoolean("remote_url", false));

        useServer();
        serve("featured-recent-popular", "{\"files\":[{\"name\":\"Featured\",\"documents\":[{\"id\":\"1\",\"title\":\"Rain\"}]}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(home instanceof HomeFragment);
        waitFor(() -> home.getView().findViewById(R.id.recyclerView) != null
                && ((android.support.v7.widget.RecyclerView) home.getView().findViewById(R.id.recyclerView)).getChildCount() > 0);
        assertEquals("Home", main.getTitle().toString());
    }
}
