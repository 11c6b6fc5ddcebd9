/*
 * Binds each Search of the given list into the platform two-line item, its text in text1 and its
 * type in text2, and on a tap passes that Search to the listener's onSearchItemClicked. The list
 * is the caller's, read by position, so its owner must notify the adapter after changing it.
 */
package evbevio.ole.com.evbevio.ui.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import evbevio.ole.com.evbevio.db.model.Search;

import java.util.List;

/**
 * One row per quick search result, its text over its type; a tap goes to the listener.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private Context context;
    private List<Search> searches;
    private SearchContract.Actions listener;

    public SearchAdapter(Context context, List<Search> searches, SearchContract.Actions listener) {
        this.context = context;
        this.searches = searches;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A platform layout whose two text views have the ids text1 and text2, which the holder
        // looks up.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Search search = searches.get(position);
        holder.text.setText(search.getText());
        holder.type.setText(search.getType());
        // Set on each bind and capturing this row's Search, so a recycled row reports the item it
        // now shows.
        holder.itemView.setOnClickListener(v -> listener.onSearchItemClicked(search));
    }

    @Override
    public int getItemCount() {
        return searches.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextView type;

        ViewHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
            type = view.findViewById(android.R.id.text2);
        }
    }
}
