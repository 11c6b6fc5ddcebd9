/*
 * Shows the home screen as a pull-to-refresh list of file groups and handles taps on documents.
 * After the view is created, the injected api and db objects are used to build two repositories
 * and a HomePresenter. The presenter loads the data and calls back into updateData, refresh,
 * success and error. Swiping the list asks the presenter to load again, and onDestroy cancels the
 * presenter's pending work.
 */
package evbevio.ole.com.evbevio.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.AppDatabase;
import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.db.model.File;
import evbevio.ole.com.evbevio.db.repository.DocumentRepository;
import evbevio.ole.com.evbevio.db.repository.HomeRepository;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;
import evbevio.ole.com.evbevio.ui.document.DocumentActivity;
import evbevio.ole.com.evbevio.ui.documents.DocumentsContract;
import evbevio.ole.com.evbevio.ui.pdf.PdfActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements HomeContract.View, DocumentsContract.Actions {

    private HomeContract.Presenter presenter;
    /**
     * The list instance passed to HomeAdapter in init. updateData refills it in place instead of
     * assigning a new list.
     */
    private List<File> files;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RecyclerView.Adapter adapter;

    @Inject
    ApiInterface api;

    @Inject
    AppDatabase db;

    private HomeRepository repository;
    private DocumentRepository documentRepository;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Injection must come before the repositories are built from api and db. Binding must come
     * before init touches refresh and recyclerView. The refresh listener created in init reads
     * presenter only when a swipe happens, and presenter is assigned here before that can occur.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        getApp().getComponent().inject(this);
        ButterKnife.bind(this, view);
        init();
        repository = new HomeRepository(api, db);
        documentRepository = new DocumentRepository(api, db);
        presenter = new HomePresenter(this, repository, documentRepository);
        presenter.getData();

    }

    private void init() {
        files = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), files, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(() -> {
            presenter.getData();
        });
    }

    /**
     * Clears the existing list, refills it and then notifies the adapter, so all rows are replaced
     * at once. An empty list leaves the screen with no rows.
     */
    @Override
    public void updateData(List<File> files) {
        this.files.clear();
        this.files.addAll(files);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the presenter's subscriptions so that a load finishing after destruction does not
     * call back into this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.disposeObserver();
    }

    /**
     * Drives the SwipeRefreshLayout spinner. The presenter turns it on when a load starts and off
     * when the load ends or fails.
     */
    @Override
    public void refresh(boolean refresh) {
        this.refresh.setRefreshing(refresh);
    }

    @Override
    public void success(String message) {
        showSuccess(message);
    }

    @Override
    public void error(String message) {
        showError(message);
    }

    @Override
    public void onDocumentClick(Document document) {
        // When online, opens the document's detail screen by id. When offline, opens the PDF at
        // the stored path of the document's download record; a document that was never
        // downloaded opens its detail screen as online.
        Download download = getBaseACtivity().isNetworkConnected() ? null : presenter.isDownloaded(document.getId());
        startActivity(download == null ? DocumentActivity.createIntent(getContext(), document.getId()) : PdfActivity.createIntent(getContext(), download.getPath()));
    }

    /**
     * setHasOptionsMenu(true) in onViewCreated is what makes the host call this method.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Only the search item is handled here. Every item, handled or not, still returns the
     * superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.menu_search) {
            getBaseACtivity().showFragment(R.id.drawer_search, true);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The title is set on every start, so it is restored when the user comes back to this screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        setTitle("Home");
    }
}
