/*
 * Outer adapter over a list of File sections: each row shows the section's name and hands its
 * documents to a nested DocumentsAdapter with the list_home_document layout in a horizontal
 * RecyclerView. The listener given to the constructor is passed unchanged to every nested adapter,
 * so document taps from all rows reach it.
 */
package evbevio.ole.com.evbevio.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.File;
import evbevio.ole.com.evbevio.ui.documents.DocumentsAdapter;
import evbevio.ole.com.evbevio.ui.documents.DocumentsContract;

import java.util.List;

/**
 * One row per section: its name over a horizontal list of its documents.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, stored as given and read by position on each bind; whoever changes it
     * must notify this adapter.
     */
    private List<File> files;
    private DocumentsContract.Actions listener;

    public HomeAdapter(Context context, List<File> files, DocumentsContract.Actions listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = files.get(position);
        holder.name.setText(file.getName());
        // A new nested adapter is made on every bind, so a recycled row shows the documents of its
        // new section.
        holder.documents.setAdapter(new DocumentsAdapter(context, file.getDocuments(), listener, R.layout.list_home_document));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        RecyclerView documents;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.title);
            documents = view.findViewById(R.id.recyclerView);
            // Set once per holder at creation; a recycled holder keeps its horizontal manager and
            // only gets a new adapter.
            documents.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
