/*
 * onCreate sets up a vertical list and passes the intent's SOURCE extra to load, which here shows
 * it directly as a file path; subclasses override load to turn the extra into a local file and
 * then call showPdf. showPdf opens the file read-only in a PdfRenderer kept in a field, and the
 * list's adapter renders each page to a bitmap when it is bound. The renderer stays open while
 * pages are shown and is closed in onDestroy.
 */
package evbevio.ole.com.evbevio.ui.pdf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.ui.base.BaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * Shows the PDF file at the given path page by page. Subclasses fetch the file first.
 */
public class PdfActivity extends BaseActivity {

    /**
     * Intent key shared by the createIntent methods of this class and its subclasses; its value is
     * a file path here, a url or upload path in the subclasses.
     */
    protected static final String SOURCE = "pdf_source";

    private RecyclerView recyclerView;
    /**
     * Null until showPdf succeeds; onDestroy checks for that before closing.
     */
    private PdfRenderer renderer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        load(getIntent().getStringExtra(SOURCE));
    }

    protected void load(String path) {
        showPdf(path);
    }

    protected void showPdf(String path) {
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException e) {
            showError("Could not open the PDF");
            return;
        }
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView page = new ImageView(parent.getContext());
                page.setAdjustViewBounds(true);
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // try-with-resources closes the page when the bind ends; PdfRenderer allows only
                // one open page at a time, so the next bind would fail if this one stayed open.
                try (PdfRenderer.Page page = renderer.openPage(position)) {
                    // Twice the page size each way: a 612 by 792 page gives a 1224 by 1584 bitmap,
                    // about 7.7 MB at 4 bytes per pixel.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    // A new bitmap is transparent, so it is painted white first and the page is
                    // drawn over a white background.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ((ImageView) holder.itemView).setImageBitmap(bitmap);
                }
            }

            @Override
            public int getItemCount() {
                return renderer.getPageCount();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (renderer != null) {
            renderer.close();
        }
    }

    public static Intent createIntent(Context context, String path) {
        return new Intent(context, PdfActivity.class).putExtra(SOURCE, path);
    }
}
