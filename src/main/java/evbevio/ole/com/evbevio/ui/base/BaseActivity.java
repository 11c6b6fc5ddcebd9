/*
 * Shared base for the app's activities. showDrawer wires the toggle and the item listener, and it
 * must run after a layout with drawer_layout and nav_view is set and the action bar exists.
 * showFragment uses the navigationView saved by showDrawer, so calling it first throws
 * NullPointerException. A drawer pick either starts CollectionActivity for a category or replaces
 * content_frame with a new fragment. The other methods wrap App's connectivity check, short toasts
 * and keyboard hiding.
 */
package evbevio.ole.com.evbevio.ui.base;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.ui.about.AboutFragment;
import evbevio.ole.com.evbevio.ui.audios.AudioListFragment;
import evbevio.ole.com.evbevio.ui.collection.CollectionActivity;
import evbevio.ole.com.evbevio.ui.documents.DocumentsFragment;
import evbevio.ole.com.evbevio.ui.downloads.DownloadsFragment;
import evbevio.ole.com.evbevio.ui.feedback.FeedbackFragment;
import evbevio.ole.com.evbevio.ui.help.HelpFragment;
import evbevio.ole.com.evbevio.ui.home.HomeFragment;
import evbevio.ole.com.evbevio.ui.search.SearchFragment;
import evbevio.ole.com.evbevio.ui.settings.SettingFragment;
import evbevio.ole.com.evbevio.ui.videos.VideoListFragment;

/**
 * Base of every screen: the navigation drawer of activity_main, messages, and network and keyboard
 * helpers.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * All three stay null until showDrawer runs; onOptionsItemSelected allows for a null toggle.
     */
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle toggle;

    /**
     * Opens the drawer from a toggle on the action bar; a picked item closes it and shows its screen.
     */
    public void showDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // getSupportActionBar is null when the theme has no action bar and no toolbar was set, and
        // this line would then throw, so the bar must be in place first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // syncState draws the drawer icon to match whether the drawer is open or closed.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(item -> {
            drawerLayout.closeDrawers();
            showFragment(item.getItemId(), true);
            // Returning true shows the picked item as selected in the drawer.
            return true;
        });
    }

    /**
     * Shows the drawer item's screen in the content frame; a category item opens its collections.
     */
    public void showFragment(int drawerItemId, boolean addToBackStack) {
        MenuItem item = navigationView.getMenu().findItem(drawerItemId);
        // Every item in the drawer_categories group opens the same activity, and the item's title
        // tells the categories apart. findItem returns null for an id not in the menu, and this
        // line would then throw.
        if (item.getGroupId() == R.id.drawer_categories) {
            // Returning here leaves the current fragment and the checked item as they were.
            startActivity(CollectionActivity.createIntent(this, item.getTitle().toString()));
            return;
        }
        Fragment fragment;
        switch (drawerItemId) {
            case R.id.drawer_search: fragment = new SearchFragment(); break;
            case R.id.drawer_documents: fragment = new DocumentsFragment(); break;
            case R.id.drawer_audios: fragment = new AudioListFragment(); break;
            case R.id.drawer_videos: fragment = new VideoListFragment(); break;
            case R.id.drawer_downloads: fragment = new DownloadsFragment(); break;
            case R.id.drawer_feedback: fragment = new FeedbackFragment(); break;
            case R.id.drawer_settings: fragment = new SettingFragment(); break;
            case R.id.drawer_help: fragment = new HelpFragment(); break;
            case R.id.drawer_about: fragment = new AboutFragment(); break;
            // Any id not listed above gets HomeFragment.
            default: fragment = new HomeFragment();
        }
        // Only fragment picks reach this line, so a category pick leaves the previously checked
        // item checked.
        navigationView.setCheckedItem(drawerItemId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment);
        if (addToBackStack) {
            // With the back stack, Back restores the previous fragment; without it, Back does not
            // return to the fragment that was replaced.
            transaction.addToBackStack(null);
        }
        // commit runs asynchronously and throws IllegalStateException if called after the activity
        // has saved its state.
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button press to open or close the drawer; any other item,
        // or any press before showDrawer, goes to the default handling.
        return (toggle != null && toggle.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }

    public boolean isNetworkConnected() {
        // Delegates to App so the connectivity rule lives in one place.
        return ((App) getApplication()).isNetworkConnected();
    }

    /**
     * showSuccess and showError show the same short toast; only the method name tells them apart.
     */
    public void showSuccess(String message) {
        showToast(message);
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void closeKeyboard(Activity activity) {
        // getCurrentFocus is null when no view has focus, and then nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideToolbar() {
        // Null when the theme has no action bar; nothing happens then.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Called by the network interceptor, off the UI thread, when the device has no connection.
     */
    public void onInternetUnavailable() {
        // The call arrives off the UI thread, and a Toast needs a Looper thread, so it is posted
        // to the UI thread.
        runOnUiThread(() -> showError("No internet connection"));
    }
}
