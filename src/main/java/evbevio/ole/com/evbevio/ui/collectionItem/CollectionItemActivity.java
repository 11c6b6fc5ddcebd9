/*
 * Shows the searches of one collection as a paged list that can switch between one column and a
 * two-column grid. Page 1 loads in onCreate; scrolling to the last row asks the presenter for the
 * next page unless the last page was reached, and pull-to-refresh resets paging and starts over.
 * Results are appended, except the first batch after a start or refresh, which replaces the list.
 * The presenter also hands over filter data, which the filter button shows in a dialog whose
 * choice opens the filter screen, and row taps open the document screen.
 */
package evbevio.ole.com.evbevio.ui.collectionItem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.model.Filters;
import evbevio.ole.com.evbevio.db.model.Search;
import evbevio.ole.com.evbevio.db.model.SearchPostRequest;
import evbevio.ole.com.evbevio.db.model.Source;
import evbevio.ole.com.evbevio.db.repository.CollectionRepository;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseActivity;
import evbevio.ole.com.evbevio.ui.document.DocumentActivity;
import evbevio.ole.com.evbevio.ui.filter.FilterActivity;
import evbevio.ole.com.evbevio.utils.customDialog.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CollectionItemActivity extends BaseActivity implements CollectionItemContract.View, CollectionItemContract.Actions {

    /**
     * Extra keys written by createIntent and read back in onCreate.
     */
    private final static String LAYOUT_TITLE = "layout_title";
    private final static String ITEM_ID = "item_id";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @Inject
    ApiInterface api;
    private RecyclerView.Adapter adapter;
    /**
     * List the adapter holds by reference; updateView edits it in place.
     */
    private List<Search> searches;
    private List<Document> documents;
    private CollectionItemContract.Presenter presenter;
    private CollectionRepository repository;
    /**
     * Must match the type of the current layout manager, since the scroll listener casts according
     * to this flag.
     */
    private boolean isGridLayout = false;
    private RecyclerView.LayoutManager layoutManager;
    private String title;
    private String itemId;
    /**
     * 1-based number of the page last asked for.
     */
    private int page = 1;
    /**
     * Set while the next result should replace the list instead of extending it.
     */
    private boolean isFirstTime = true;
    /**
     * Set by the presenter through setLastPage; while true, scrolling asks for no more pages.
     */
    private boolean isLastPage = false;
    /**
     * Stays null until the presenter calls setFilters; until then the filter button does nothing.
     */
    private Filters filters;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_item);

        ((App) getApplication()).getComponent().inject(this);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra(LAYOUT_TITLE);
        itemId = getIntent().getStringExtra(ITEM_ID);

        init();

        // api is set by the inject call above, so the repository must be built after it.
        repository = new CollectionRepository(api);
        presenter = new CollectionItemPresenter(this, repository);
        // First load: the title with page 1.
        presenter.filterCollectionItems(title, page);
    }

    private void init() {
        documents = new ArrayList<>();
        searches = new ArrayList<>();
        adapter = new CollectionItemAdapter(this, searches, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Not while a page is still loading: the presenter keeps the spinner on until the
                // page arrives or fails.
                if (!isLastPage && !refreshLayout.isRefreshing()) {
                    int position;
                    // The cast has to match the manager installed by onLayoutChangeClicked, which
                    // this flag tracks.
                    if (isGridLayout) {
                        position = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    } else {
                        position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    }

                    // Only when the very last row is visible, e.g. with 20 rows that is position
                    // 19; page then goes from 1 to 2.
                    if (position == adapter.getItemCount() - 1) {
                        // Load next page
                        page++;
                        presenter.filterCollectionItems(title, page);
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets all paging state so the page 1 reply replaces the list and scrolling can
                // load pages again.
                page = 1;
                isFirstTime = true;
                isLastPage = false;
                presenter.filterCollectionItems(title, page);
            }
        });
    }

    public void setGridLayout(boolean isGridLayout) {
        this.isGridLayout = isGridLayout;
    }

    @OnClick(R.id.change_layout)
    public void onLayoutChangeClicked(View view) {
        // Flips the flag before building the manager so the scroll listener's cast matches the new
        // one.
        setGridLayout(!isGridLayout);

        if (isGridLayout) {
            // Two columns in grid mode.
            layoutManager = new GridLayoutManager(this, 2);
        } else {
            layoutManager = new LinearLayoutManager(this);
        }

        recyclerView.setLayoutManager(layoutManager);
        // Reattaches the same adapter and its data to the new manager.
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.filter)
    public void onFilter(View view) {
        if (filters != null) {
            showFilter(filters);
        }
    }

    @Override
    public void updateView(List<Search> searches) {
        // Old rows are dropped only on the first batch; later batches are appended, e.g. two pages
        // of 10 give 20 rows.
        if (isFirstTime) {
            isFirstTime = false;
            documents.clear();
            this.searches.clear();
        }
        this.searches.addAll(searches);
        adapter.notifyDataSetChanged();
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
        // The failed page is asked for again on the next scroll to the end.
        page--;
        showError(message);
    }

    @Override
    public void showFilter(Filters filters) {

        // A new dialog per click, filled with the filters the presenter last handed over.
        FilterDialog dialog = new FilterDialog();
        dialog.setFilters(filters);
        dialog.setListener(new FilterDialog.FilterDialogActions() {
            @Override
            public void onFilter(SearchPostRequest request) {
                // The intent is built with the application context, but the start goes through
                // this activity.
                CollectionItemActivity.this.startActivity(FilterActivity.createIntent(getApplicationContext(), request));
            }

            @Override
            public void onKeywordClicked(String keyword) {

            }
        });
        // The class's simple name serves as the fragment tag.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    @Override
    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    public void onItemClicked(Document document) {
        // Both item types open the same screen, keyed only by their id.
        startActivity(DocumentActivity.createIntent(this, document.getId()));
    }

    @Override
    public void onItemClicked(Source source) {
        startActivity(DocumentActivity.createIntent(this, source.getId()));
    }

    @Override
    public boolean isGridLayoutManager() {
        return isGridLayout;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Unlike the collection screen, the title is shown as given, not upper-cased.
        setTitle(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending page requests so no reply updates views after destruction.
        presenter.disposeObserver();
    }

    public static Intent createIntent(Context context, String title, String id) {
        Intent intent = new Intent(context, CollectionItemActivity.class);
        // Read back in onCreate as title and itemId.
        intent.putExtra(LAYOUT_TITLE, title);
        intent.putExtra(ITEM_ID, id);
        return intent;
    }
}
