/*
 * Tests how the server choice is stored in the "evbevio_pref" preferences as a remote_url flag
 * plus a local_url address. Each test sets values through the UI, submits text dialogs through a
 * helper that locates their edit field, then reads the stored preferences back. One test also
 * confirms that a documents request made after switching goes to the newly chosen local address.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.selectMode.SelectModeActivity;
import evbevio.ole.com.evbevio.ui.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The server settings: the Settings screen, the other settings screen and the mode chooser.
 */
public class SettingsTest extends AppTestCase {

    /**
     * Opens the same preferences file NetModule reads its server choice from, so the assertions
     * see what the UI stored.
     */
    private SharedPreferences preferences() {
        return app.getSharedPreferences("evbevio_pref", Context.MODE_PRIVATE);
    }

    /**
     * Types the text into the shown dialog fragment's text field and submits it.
     */
    private void submit(FragmentActivity activity, String tag, String text) {
        // Idles first so the dialog fragment shown by the preceding click is attached and can be
        // found by tag.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // The preference dialog's field has android.R.id.edit, but other dialogs' fields may not.
        // When the lookup gives null, the dialog's whole view tree is searched instead.
        EditText edit = alert.findViewById(android.R.id.edit);
        (edit != null ? edit : findEditText(alert.getWindow().getDecorView())).setText(text);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles again so the positive button's handling, including any preference write, has run
        // before the caller asserts.
        idle();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree holds
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsSwitchToTheLocalServerMovesTheNextCalls() throws Exception {
        // The remote flag is written before restartConfig and before the screen opens. The first
        // assertion shows local_url starting disabled in that mode.
        preferences().edit().putBoolean("remote_url", true).commit();
        app.restartConfig();
        MainActivity main = openMain(R.id.drawer_settings);
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) shown(main);
        assertFalse(settings.findPreference("local_url").isEnabled());
        // Clicking remote_url turns it off, and that enables local_url, so the address is editable
        // only in local mode.
        settings.findPreference("remote_url").performClick();
        assertTrue(settings.findPreference("local_url").isEnabled());
        settings.findPreference("local_url").performClick();
        // The tag is the support preference library's tag for its preference dialogs. The address
        // points at the mock server's port.
        submit(main, "android.support.v14.preference.PreferenceFragment.DIALOG", "127.0.0.1:" + server.getPort());
        assertFalse(preferences().getBoolean("remote_url", true));

        // The documents request must now reach the mock server, which shows that later calls use
        // the new address without rebuilding the activity.
        serve("documents?page=1", "{\"results\":[{\"id\":\"1\",\"title\":\"Book 1\"}]}");
        main.showFragment(R.id.drawer_documents, true);
        idle();
        takeRequest("documents?page=1");
        waitFor(() -> texts(shown(main).getView()).contains("Book 1"));
    }

    @Test
    public void anInvalidUrlIsStoredAsNull() {
        MainActivity main = openMain(R.id.drawer_settings);
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) shown(main);
        settings.findPreference("local_url").performClick();
        // Text that does not parse as a url leaves local_url unset, so getString returns its null
        // default rather than the raw text.
        submit(main, "android.support.v14.preference.PreferenceFragment.DIALOG", "not a url!");
        assertNull(preferences().getString("local_url", null));
    }

    @Test
    public void otherSettingsScreenStoresTheModeAndTheUrlItValidates() {
        MainActivity main = openMain(R.id.drawer_about);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commitNow();
        View screen = shown(main).getView();
        assertEquals("Using Local Url", ((TextView) screen.findViewById(R.id.switch_detail)).getText().toString());
        ((Switch) screen.findViewById(R.id.switch_toggle)).setChecked(false);
        assertTrue(preferences().getBoolean("remote_url", false));
        ((Switch) screen.findViewById(R.id.switch_toggle)).setChecked(true);
        assertFalse(preferences().getBoolean("remote_url", true));
        screen.findViewById(R.id.urL_change).performClick();
        submit(main, "EditTextDialog", "library.example:8080");
        assertEquals("library.example:8080", preferences().getString("local_url", null));
        // Reopening the dialog must prefill the address stored by the previous submit.
        screen.findViewById(R.id.urL_change).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("EditTextDialog");
        assertEquals("library.example:8080", findEditText(dialog.getDialog().getWindow().getDecorView()).getText().toString());
        // A scheme with no host is rejected, and it clears the stored address instead of keeping
        // the previous one.
        submit(main, "EditTextDialog", "http://");
        assertNull(preferences().getString("local_url", null));
    }

    @Test
    public void modeChooserStoresAValidLocalUrlOnly() {
        // Cleared so the chooser waits for a choice. The last part of the test shows the chooser
        // skipping ahead once a mode is stored.
        preferences().edit().clear().commit();
        SelectModeActivity select = Robolectric.buildActivity(SelectModeActivity.class).setup().get();
        select.findViewById(R.id.local).performClick();
        // An invalid url stores no mode at all, yet MainActivity still opens.
        submit(select, "EditTextDialog", "bad url");
        assertFalse(preferences().contains("remote_url"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        idle();
        select.findViewById(R.id.local).performClick();
        // A valid host:port is stored exactly as typed, without a scheme, and remote_url is set
        // false.
        submit(select, "EditTextDialog", "127.0.0.1:8000");
        assertFalse(preferences().getBoolean("remote_url", true));
        assertEquals("127.0.0.1:8000", preferences().getString("local_url", null));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A fresh chooser with a mode already stored launches MainActivity straight from setup,
        // with no click, and leaves the stored mode unchanged.
        Robolectric.buildActivity(SelectModeActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(preferences().getBoolean("remote_url", true));
    }
}
