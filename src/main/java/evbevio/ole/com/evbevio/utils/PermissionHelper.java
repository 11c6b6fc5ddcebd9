/*
 * Asks the user for a set of Android runtime permissions through the Dexter library, for the
 * activity and permission names given to the constructor. getPermissions starts the request, and
 * the outcome is not passed back to the caller because the report callback does nothing.
 */
package evbevio.ole.com.evbevio.utils;

import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionHelper {

    private Activity activity;
    private String[] permissions;

    public PermissionHelper(Activity activity,  String ...strings) {
        this.activity = activity;
        permissions = strings;
    }


    public void getPermissions() {
        Dexter.withActivity(activity)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                    }
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Resumes the request without showing a rationale of its own.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

}
