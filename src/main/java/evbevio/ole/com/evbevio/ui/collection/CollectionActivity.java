/*
 * Shows a scrollable list of collections for the title passed in the launching intent, with a
 * not-found text when the list is empty. onCreate injects the API, binds views and builds the
 * adapter over a list the activity owns, then creates the presenter and asks for the collections;
 * pull-to-refresh repeats that request. The presenter reports back through the View methods, which
 * swap the list contents, toggle the spinner and show messages. A tapped row opens the item screen
 * for that collection, and onDestroy has the presenter drop pending requests.
 */
package evbevio.ole.com.evbevio.ui.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Collection;
import evbevio.ole.com.evbevio.db.repository.CollectionRepository;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseActivity;
import evbevio.ole.com.evbevio.ui.collectionItem.CollectionItemActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CollectionActivity extends BaseActivity implements CollectionContract.View, CollectionContract.Actions {

    /**
     * Intent extra key written by createIntent and read in onCreate; both sides must use this key
     * for the title to arrive.
     */
    private final static String COLLECTION_TITLE = "collection_title";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.collection_not_found)
    TextView collectionNotFound;
    @Inject
    ApiInterface api;
    private RecyclerView.Adapter adapter;
    private List<Collection> collections;
    private CollectionContract.Presenter presenter;
    private CollectionRepository repository;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_common);

        ((App) getApplication()).getComponent().inject(this);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra(COLLECTION_TITLE);

        init();

        // api is filled by the inject call above, so the repository has to be built after it or it
        // would receive a null field.
        repository = new CollectionRepository(api);
        presenter = new CollectionPresenter(this, repository);
        // First load; if the intent had no title extra, null is passed through unchanged.
        presenter.getCollections(title);
    }

    /**
     * Creates the one list the adapter shows; updateCollections later edits this same object in
     * place, so the adapter's reference stays valid.
     */
    private void init() {
        collections = new ArrayList<>();
        adapter = new CollectionAdapter(this, collections, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCollections(title);
            }
        });
    }

    @Override
    public void updateCollections(List<Collection> collections) {
        // Clears and refills rather than reassigning the field, because the adapter holds a
        // reference to this list object.
        this.collections.clear();
        this.collections.addAll(collections);
        adapter.notifyDataSetChanged();

        // For an empty result, e.g. size 0, the not-found text shows over the now empty list; any
        // other size hides it again.
        if (collections.size() == 0) {
            collectionNotFound.setVisibility(android.view.View.VISIBLE);
        } else {
            collectionNotFound.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending loads so no reply reaches this activity's views after it is gone.
        presenter.disposeObserver();
    }

    @Override
    public void refresh(boolean isRefreshing) {
        refreshLayout.setRefreshing(isRefreshing);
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
    public void onItemClicked(Collection collection) {
        // The collection's name becomes the next screen's title and its id the item id.
        startActivity(CollectionItemActivity.createIntent(this, collection.getCollectionName(), collection.getId()));
    }

    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent(context, CollectionActivity.class);
        intent.putExtra(COLLECTION_TITLE, title);
        return intent;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The extra may be absent, in which case the window title is left as it is.
        if (title != null) {
            setTitle(title.toUpperCase());
        }
    }

}
