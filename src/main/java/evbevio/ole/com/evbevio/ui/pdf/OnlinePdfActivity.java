package evbevio.ole.com.evbevio.ui.pdf;

import android.content.Context;
import android.content.Intent;

import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;

/**
 * Shows a PDF of the remote server, given by its upload path.
 */
public class OnlinePdfActivity extends ReadPdfActivity {

    @Override
    protected void load(String upload) {
        super.load(ValidationHelper.getFullUrl(upload));
    }

    public static Intent createIntent(Context context, String upload) {
        return new Intent(context, OnlinePdfActivity.class).putExtra(SOURCE, upload);
    }
}
