/*
 * Tests how the app behaves with the device. With no active network, a documents call still
 * reaches the server and the no-connection toast shows. PermissionHelper's requests go through
 * Dexter's own activity to the system. requestedThroughDexter drives that path and returns the
 * requested permissions sorted. The tests can then compare them in any order.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.karumi.dexter.DexterActivity;

import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.utils.PermissionHelper;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * What the app does with the device: the no-connection notice and the permission request.
 */
public class DeviceTest extends AppTestCase {

    @Test
    public void callWithoutConnectionShowsTheNotice() throws Exception {
        MainActivity main = openMain(R.id.drawer_about);
        // The network is removed only after the main screen is up, so the check applies to the
        // documents call made by switching fragments.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.showFragment(R.id.drawer_documents, true);
        waitFor(() -> ShadowToast.showedToast("No internet connection"));
        takeRequest("documents");
    }

    /**
     * Asks through PermissionHelper and gives the permissions that Dexter then requests of the system,
     * granted.
     */
    private String[] requestedThroughDexter() {
        MainActivity main = openMain(R.id.drawer_about);
        new PermissionHelper(main, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).getPermissions();
        // Dexter asks the system from an activity of its own, so the test catches that intent and
        // builds the activity itself.
        Intent intent = nextStarted();
        assertEquals(DexterActivity.class.getName(), intent.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
        // Running the main looper lets Dexter send its permission request to the system, which the
        // shadow then records.
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Answered, so that Dexter takes the next request.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // A sorted copy makes the result independent of the order in which Dexter lists the
        // permissions.
        String[] requested = request.requestedPermissions.clone();
        Arrays.sort(requested);
        return requested;
    }

    @Test
    public void permissionHelperAsksForAllInOneRequest() {
        // Both permissions arrive in a single system request.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestedThroughDexter());
    }

    @Test
    public void permissionHelperGoesOnAfterARationale() {
        // With CAMERA marked as needing a rationale, the request must still go through for both
        // permissions rather than stopping at the rationale.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestedThroughDexter());
    }
}
