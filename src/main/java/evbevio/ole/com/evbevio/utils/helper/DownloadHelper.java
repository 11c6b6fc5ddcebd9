/*
 * Downloads a url to a file off the main thread and reports the outcome through DownloadActions on
 * the main thread. execute takes the url, the folder and the file name, in that order.
 * doInBackground creates the folder and streams the response body into the file. It returns true
 * or false, which AsyncTask then hands to onPostExecute.
 */
package evbevio.ole.com.evbevio.utils.helper;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a url into folder/fileName in the background, then tells the actions on the main thread
 * whether it worked. Arguments of execute: url, folder, file name.
 */
public class DownloadHelper extends AsyncTask<String, Void, Boolean> {

    public interface DownloadActions {
        void isDownloadSuccesfull(boolean isSuccessful);
    }

    private DownloadActions actions;

    public DownloadHelper(Context context, DownloadActions actions) {
        this.actions = actions;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // params[1] is the folder, and mkdirs runs before any request, so the folder exists even
        // when the download fails; its result is ignored, so an existing folder is fine.
        File folder = new File(params[1]);
        folder.mkdirs();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // Any status other than 200, a redirect included, counts as a failure, and no file is
            // opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(folder, params[2]))) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, and only the count read each time is written,
                // so a last chunk of 100 bytes writes 100 bytes, not 8192.
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccessful) {
        actions.isDownloadSuccesfull(isSuccessful);
    }
}
