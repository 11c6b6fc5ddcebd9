/*
 * Shows search results in a RecyclerView, one card for each search's Source. onCreateViewHolder
 * asks the Actions listener whether a grid is in use and inflates the grid or list item layout to
 * match. onBindViewHolder hands the Source at that position to ViewHolder.bind, which fills the
 * title, thumbnail, view count and first author and sends clicks back to the listener. The item
 * count and each position are read from the stored searches list on every call.
 */
package evbevio.ole.com.evbevio.ui.collectionItem;

import android.content.Context;
import android.support.annotation.NonNull;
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

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.model.Search;
import evbevio.ole.com.evbevio.db.model.Source;
import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;

import java.util.List;

public class CollectionItemAdapter extends RecyclerView.Adapter<CollectionItemAdapter.ViewHolder> {

    private Context context;
    private List<Search> searches;
    private List<Document> documents;
    private CollectionItemContract.Actions listener;


    public CollectionItemAdapter(Context context, List<Search> searches, CollectionItemContract.Actions listener) {
        this.context = context;
        this.searches = searches;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = null;
        // The listener is asked for every new holder: the grid layout is used when it reports a
        // grid manager, the list layout otherwise.
        if (listener != null)
            if (listener.isGridLayoutManager()) {
                view = LayoutInflater.from(context).inflate(R.layout.grid_collection_item, viewGroup, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.list_collection_item, viewGroup, false);
            }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Position i indexes searches directly, and only the Source part of that search is shown.
        viewHolder.bind(searches.get(i).getSource());
    }

    @Override
    public int getItemCount() {
        return searches.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.thumbnail)
        ImageView image;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.author_name)
        TextView authorName;
        @BindView(R.id.view_count)
        TextView viewsCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The parameter named document is a Source, the same type that
         * Actions.onItemClicked(Source) receives.
         */
        public void bind(Source document) {
            title.setText(document.getTitle());
            // The thumbnail path goes through ValidationHelper.getFullUrl before Glide loads it,
            // using the outer adapter's context.
            Glide.with(context).load(ValidationHelper.getFullUrl(document.getThumbnail())).into(image);

            // The click listener is set again on every bind, so a recycled holder reports the
            // Source it shows now, not an earlier one.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(document);
                }
            });
            viewsCount.setText(document.getViewCount().toString());

            // Only the first author is shown; for example, authors ["A", "B"] show "A". A null or
            // empty list leaves the empty string, and the view is hidden.
            String author = "";
            if (document.getDocumentAuthors() != null && document.getDocumentAuthors().size() > 0)
                author = document.getDocumentAuthors().get(0);
            authorName.setText(author);
            // GONE rather than INVISIBLE, so the hidden author row takes up no space in the card.
            authorName.setVisibility(author.equals("") ? View.GONE : View.VISIBLE);
        }
    }
}
