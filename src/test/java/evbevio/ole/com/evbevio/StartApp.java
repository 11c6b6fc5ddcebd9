/*
 * Runs the app end to end against a separate Python server process. It picks a free port, starts
 * the server on it and waits until it accepts connections. It then clicks through the mode chooser
 * and the settings screen to point the app at that port, and prints Home's title and non-empty
 * texts. The server process is destroyed in the finally block whatever happens before. The main
 * looper is driven by a timed idle loop, since network results arrive while wall-clock time
 * passes.
 */
package evbevio.ole.com.evbevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.EditText;

import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.selectMode.SelectModeActivity;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, against the library server's stand-in
 * (stubs/library_server.py), and prints what Home shows. Not a test: the README's start command
 * runs it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Binding port 0 lets the OS pick a free port. The socket is closed before the server
        // starts so the Python process can bind that port.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Runs from the working directory so the relative script path resolves. inheritIO sends
        // the server's output to this console.
        Process server = new ProcessBuilder("python3", "stubs/library_server.py", String.valueOf(port))
                .directory(new File(System.getProperty("user.dir"))).inheritIO().start();
        try {
            // Retries a connection every 100 ms until the server listens. When attempt i = 101
            // fails, roughly ten seconds in, the last IOException is rethrown.
            for (int i = 0; ; i++) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException e) {
                    if (i > 100) throw e;
                    Thread.sleep(100);
                }
            }
            // The launcher, as Android starts it, asks for the server mode; Remote opens MainActivity.
            Activity launcher = Robolectric.buildActivity(SelectModeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            // Remote is chosen here only to get to MainActivity; the settings step below switches
            // the app to local.
            launcher.findViewById(R.id.remote).performClick();
            // Robolectric records activities started by the launcher but does not launch them. The
            // recorded intent is therefore taken from the shadow and built into MainActivity here.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();

            // Settings: switch the remote server off and type the stand-in's address as the local url.
            main.showFragment(R.id.drawer_settings, true);
            idle(300);
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // Clicking remote_url turns it off, which is what enables the local_url field.
            settings.findPreference("remote_url").performClick();
            Preference localUrl = settings.findPreference("local_url");
            localUrl.performClick();
            // Idles so the dialog fragment exists before it is looked up by the preference
            // library's dialog tag.
            idle(300);
            DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("android.support.v14.preference.PreferenceFragment.DIALOG");
            ((EditText) dialog.getDialog().findViewById(android.R.id.edit)).setText("127.0.0.1:" + port);
            ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(300);

            // Back to Home, which now loads from the stand-in.
            main.showFragment(R.id.drawer_home, true);
            // Home gets three seconds of idling so its replies from the server can come back and
            // be shown.
            idle(3000);
            System.out.println("Screen: " + main.getTitle());
            // Walks every text under the content frame and skips empty strings.
            for (String text : AppTestCase.texts(main.findViewById(R.id.content_frame))) {
                if (!text.isEmpty()) {
                    System.out.println("  " + text);
                }
            }
        } finally {
            server.destroy();
        }
    }

    /**
     * Unlike a single idle call, this keeps idling the main looper every 20 ms for the given
     * wall-clock time. Callbacks posted by background work are therefore run as they arrive.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
