/*
 * Shows documents in a RecyclerView using one row style, chosen at construction by the layout id:
 * 0 selects the card row list_common_item, and any other id is inflated as a plain row. Binding
 * fills the title and thumbnail, stores the document as the container's tag, and attaches a
 * listener that reads the tag back and passes the document to the Actions listener. The list is
 * held by reference, so the owner edits it in place and then notifies the adapter, as
 * DocumentsFragment does.
 */
package evbevio.ole.com.evbevio.ui.documents;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;

import java.util.List;

public class DocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's own list object, which is not copied, so the caller's edits show up after a
     * notify call.
     */
    private List<Document> documents;
    private Context context;
    private DocumentsContract.Actions listener;
    /**
     * Zero means the built-in card layout. Any other value is a layout resource that must contain
     * image, title and a LinearLayout container.
     */
    private int layoutId;

    public DocumentsAdapter(Context context, List<Document> documents, DocumentsContract.Actions listener, int layout) {
        this.context = context;
        this.documents = documents;
        this.listener = listener;
        this.layoutId = layout;
    }

    @Override
    public int getItemViewType(int position) {
        // The type ignores position, so all rows of one adapter share it: 0 for the fragment's
        // grid, 1 for any custom layout.
        if (layoutId == 0)
            return 0;
        else return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_common_item, parent, false);
            return new ViewHolder(itemView);
        } else {
            // viewType is 1 here, so layoutId is non-zero and names a real resource to inflate.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new PlainViewHolder(itemView);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's type picks the cast and matches the class created in onCreateViewHolder.
        int type = holder.getItemViewType();
        Document document = documents.get(position);
        if (type == 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.title.setText(document.getTitle());
            // The thumbnail path is expanded to a full URL, and the PDF preview image shows while
            // the image loads and if the load fails.
            Glide.with(context).load(ValidationHelper.getFullUrl(document.getThumbnail()))
                    .apply(new RequestOptions().error(R.drawable.pdf_preview)
                            .placeholder(R.drawable.pdf_preview)).into(viewHolder.imageView);
            // The document travels on the view's tag so one listener class serves every row.
            // Rebinding a recycled holder overwrites the tag with the current position's document.
            viewHolder.cardView.setTag(document);
            viewHolder.cardView.setOnClickListener(new OnCardClickListener());
        } else {
            PlainViewHolder viewHolder = (PlainViewHolder) holder;
            viewHolder.title.setText(document.getTitle());
            Glide.with(context).load(ValidationHelper.getFullUrl(document.getThumbnail()))
                    .apply(new RequestOptions().error(R.drawable.pdf_preview)
                            .placeholder(R.drawable.pdf_preview)).into(viewHolder.imageView);
            viewHolder.cardView.setTag(document);
            viewHolder.cardView.setOnClickListener(new OnCardClickListener());
        }
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.container)
        CardView cardView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class PlainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.container)
        LinearLayout cardView;

        public PlainViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private class OnCardClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag was set in onBindViewHolder. If no listener was given, the click does
            // nothing.
            Document document = (Document) v.getTag();
            if (listener != null) {
                listener.onDocumentClick(document);
            }
        }
    }
}
