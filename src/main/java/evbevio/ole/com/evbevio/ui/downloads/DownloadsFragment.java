/*
 * Keeps one list as the adapter's only data source and refreshes it from a DownloadRepostory built
 * over the injected database's download DAO. showDownloads subscribes to repository.all() and, on
 * each emission on the main thread, empties the list, refills it with the emitted rows and
 * redraws. A delete goes through the repository and then calls showDownloads again. Every
 * subscription is added to one CompositeDisposable, which is cleared when the fragment is
 * destroyed.
 */
package evbevio.ole.com.evbevio.ui.downloads;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.AppDatabase;
import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.db.repository.DownloadRepostory;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;
import evbevio.ole.com.evbevio.ui.pdf.PdfActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

/**
 * Lists the stored downloads; a tap opens one's PDF, its delete button removes the row and the file.
 */
public class DownloadsFragment extends BaseFragment {

    /**
     * Filled by the app component's inject call in onViewCreated and null before it, so the
     * repository can only be built after that call.
     */
    @Inject
    AppDatabase db;

    private DownloadRepostory repository;
    /**
     * Shared by the adapter and showDownloads; it is emptied and refilled in place rather than
     * replaced, because the adapter reads this same list object.
     */
    private List<Download> downloads = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloads, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before db is read two lines below.
        getApp().getComponent().inject(this);
        setTitle("Downloads");
        repository = new DownloadRepostory(db.getDownloadDao());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.list_download, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Download download = downloads.get(position);
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(download.getTitle());
                // Both listeners are set again on every bind and capture this row's download, so a
                // recycled row never acts on the download it showed before.
                holder.itemView.setOnClickListener(v -> startActivity(PdfActivity.createIntent(getContext(), download.getPath())));
                holder.itemView.findViewById(R.id.delete).setOnClickListener(v -> delete(download));
            }

            @Override
            public int getItemCount() {
                return downloads.size();
            }
        };
        recyclerView.setAdapter(adapter);
        showDownloads();
    }

    private void showDownloads() {
        try {
            // The callback moves to the main thread because it touches the adapter; a stream error
            // shows its message and leaves the list as it was.
            compositeDisposable.add(repository.all().observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                downloads.clear();
                downloads.addAll(list);
                adapter.notifyDataSetChanged();
            }, error -> showError(error.getLocalizedMessage())));
        } catch (ExecutionException | InterruptedException e) {
            // ExecutionException and InterruptedException are checked, so here they come from
            // repository.all() itself, before any subscription exists.
            showError(e.getLocalizedMessage());
        }
    }

    private void delete(Download download) {
        try {
            // delete declares the same checked exceptions; on failure only the error is shown and
            // the success message is skipped.
            repository.delete(download);
            showSuccess("Deleted " + download.getTitle());
        } catch (ExecutionException | InterruptedException e) {
            showError(e.getLocalizedMessage());
        }
        // Runs whether or not the delete worked, so the list is read again from the repository
        // after every delete attempt.
        showDownloads();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription added above, so no callback reaches the adapter after
        // destruction.
        compositeDisposable.clear();
    }
}
