/*
 * Turns a list of collections into rows that show each name with its count in parentheses, on
 * alternating background shades. The list is held by reference, so the owner edits it and calls
 * notifyDataSetChanged; a row tap goes to the listener with that row's collection.
 */
package evbevio.ole.com.evbevio.ui.collection;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Collection;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {

    private Context context;
    /**
     * Same list object the owner passes in; getItemCount and onBindViewHolder read it live.
     */
    private List<Collection> collections;
    private CollectionContract.Actions listener;

    public CollectionAdapter(Context context, List<Collection> collections, CollectionContract.Actions listener) {
        this.context = context;
        this.collections = collections;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_collection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Collection collection = collections.get(position);
        holder.title.setText(collection.getCollectionName());
        // For example a count of 12 shows as (12).
        holder.count.setText("(" + collection.getCount() + ")");

        // Even positions get grey_50 and odd ones grey_100, e.g. rows 0, 1, 2 are 50, 100, 50;
        // both branches set a color because holders are reused across positions.
        if (position % 2 == 0) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.grey_50));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.grey_100));
        }
        // The tag carries the collection bound last, so a click reads the row's current item.
        holder.container.setTag(collection);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener may be null, in which case taps do nothing.
                if (listener != null) {
                    listener.onItemClicked((Collection) view.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.count)
        TextView count;

        public ViewHolder(View view) {
            super(view);
            // Binds the three fields from this row view; their ids must exist in the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
