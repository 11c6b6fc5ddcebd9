/*
 * Overrides load so that the SOURCE value is treated as a url: DownloadHelper fetches it into a
 * fixed file in the cache directory, and when the helper reports success that file's path goes to
 * showPdf.
 */
package evbevio.ole.com.evbevio.ui.pdf;

import android.content.Context;
import android.content.Intent;

import evbevio.ole.com.evbevio.utils.helper.DownloadHelper;

import java.io.File;

/**
 * Fetches the PDF at a url into the app's cache, then shows it as PdfActivity does.
 */
public class ReadPdfActivity extends PdfActivity {

    @Override
    protected void load(String url) {
        String folder = getCacheDir().getPath();
        // The same name is used for every fetch, so each one replaces the file of the previous.
        String fileName = "read.pdf";
        new DownloadHelper(getApplicationContext(), isSuccessful -> {
            if (isSuccessful) {
                showPdf(folder + File.separator + fileName);
            } else {
                showError("Could not fetch the PDF");
            }
        }).execute(url, folder, fileName);
    }

    public static Intent createIntent(Context context, String url) {
        return new Intent(context, ReadPdfActivity.class).putExtra(SOURCE, url);
    }
}
