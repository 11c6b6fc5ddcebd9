/*
 * Covers launch and drawer navigation. It checks that the mode chooser stores remote mode and
 * opens MainActivity on Home, and that each drawer entry replaces the shown fragment. It also
 * covers back navigation, a category entry opening the collection screen and its request, and
 * MainActivity opened for a given drawer item. Activities are built from recorded intents, and the
 * fragment in the content frame is checked through the shown helper.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;

import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.about.AboutFragment;
import evbevio.ole.com.evbevio.ui.audios.AudioListFragment;
import evbevio.ole.com.evbevio.ui.collection.CollectionActivity;
import evbevio.ole.com.evbevio.ui.documents.DocumentsFragment;
import evbevio.ole.com.evbevio.ui.downloads.DownloadsFragment;
import evbevio.ole.com.evbevio.ui.feedback.FeedbackFragment;
import evbevio.ole.com.evbevio.ui.help.HelpFragment;
import evbevio.ole.com.evbevio.ui.home.HomeFragment;
import evbevio.ole.com.evbevio.ui.search.SearchFragment;
import evbevio.ole.com.evbevio.ui.selectMode.SelectModeActivity;
import evbevio.ole.com.evbevio.ui.settings.SettingFragment;
import evbevio.ole.com.evbevio.ui.videos.VideoListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starting the app and moving through its drawer.
 */
public class StartTest extends AppTestCase {

    @Test
    public void launcherStoresRemoteAndOpensMainWithHome() throws Exception {
        // Cleared so the chooser waits for a choice; nothing is started until the remote button is
        // clicked.
        app.getSharedPreferences("evbevio_pref", Context.MODE_PRIVATE).edit().clear().commit();
        SelectModeActivity select = Robolectric.buildActivity(SelectModeActivity.class).setup().get();
        assertNull(shadowOf(select).getNextStartedActivity());
        select.findViewById(R.id.remote).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(app.getSharedPreferences("evbevio_pref", Context.MODE_PRIVATE).getBoolean("remote_url", false));

        // The server and Home's featured reply are set up before MainActivity is built, so Home's
        // request finds its reply.
        useServer();
        serve("featured-recent-popular", "{\"files\":[{\"name\":\"Featured\",\"documents\":[{\"id\":\"1\",\"title\":\"Rain\"}]}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);
        // The drawer marks Home as checked, matching the fragment shown.
        assertTrue(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.drawer_home).isChecked());
        waitFor(() -> texts(shown(main).getView()).contains("Rain"));
        assertEquals("Home", main.getTitle().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackReturns() {
        MainActivity main = openMain(0);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Each pair is a drawer id and the fragment class it must show. About comes just before
        // Home, so the back press after the loop must return to About, showing that drawer changes
        // go on the back stack.
        Object[][] items = {{R.id.drawer_search, SearchFragment.class}, {R.id.drawer_documents, DocumentsFragment.class},
                {R.id.drawer_audios, AudioListFragment.class}, {R.id.drawer_videos, VideoListFragment.class},
                {R.id.drawer_downloads, DownloadsFragment.class}, {R.id.drawer_feedback, FeedbackFragment.class},
                {R.id.drawer_settings, SettingFragment.class}, {R.id.drawer_help, HelpFragment.class},
                {R.id.drawer_about, AboutFragment.class}, {R.id.drawer_home, HomeFragment.class}};
        for (Object[] item : items) {
            // The idle lets the fragment transaction commit before the shown fragment is checked.
            drawer.getMenu().performIdentifierAction((int) item[0], 0);
            idle();
            assertEquals(item[1], shown(main).getClass());
        }
        main.onBackPressed();
        idle();
        assertEquals(AboutFragment.class, shown(main).getClass());
    }

    @Test
    public void categoryOpensItsCollections() throws Exception {
        MainActivity main = openMain(0);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.drawer_category_3, 0);
        Intent intent = nextStarted();
        assertEquals(CollectionActivity.class.getName(), intent.getComponent().getClassName());
        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        assertEquals("REFERENCE MATERIALS", collections.getTitle().toString());
        assertEquals("/api/v1/category/Reference%20materials", takeRequest("category").getPath());
    }

    @Test
    public void createIntentOpensThatItemOnTheBackStack() {
        // Opening with an item id shows that item and leaves exactly one back stack entry.
        MainActivity main = openMain(R.id.drawer_about);
        assertTrue(shown(main) instanceof AboutFragment);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }
}
