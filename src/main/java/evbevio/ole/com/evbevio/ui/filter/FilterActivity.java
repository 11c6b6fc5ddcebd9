/*
 * Shows paged search results for a request passed in the starting intent, loads further pages as
 * the list is scrolled to its end, and restarts from page one when a new filter is chosen in a
 * dialog. The presenter answers each page request by calling setFilter, updateView and
 * setLastPage, or error on failure. The flags isLoading, isLastPage and isFirstTime are shared
 * between these callbacks and the scroll listener. They keep one request pending at a time and
 * decide whether a result replaces the list or extends it.
 */
package evbevio.ole.com.evbevio.ui.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.model.Filters;
import evbevio.ole.com.evbevio.db.model.Search;
import evbevio.ole.com.evbevio.db.model.SearchPostRequest;
import evbevio.ole.com.evbevio.db.model.Source;
import evbevio.ole.com.evbevio.db.repository.FilterRepository;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseActivity;
import evbevio.ole.com.evbevio.ui.collectionItem.CollectionItemAdapter;
import evbevio.ole.com.evbevio.ui.collectionItem.CollectionItemContract;
import evbevio.ole.com.evbevio.ui.document.DocumentActivity;
import evbevio.ole.com.evbevio.utils.customDialog.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterActivity extends BaseActivity implements FilterContract.View {

    private static final String SEARCH_POST_REQUEST = "search_post_request";
    private static final String FORM_FILTER = "form_filter";

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * Set again whenever a new filter starts, so the first result of that filter replaces the list
     * instead of being appended to it.
     */
    private boolean isFirstTime = true;

    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    @Inject ApiInterface api;

    /**
     * Filter choices from the latest result; the filter menu does nothing until one has arrived.
     */
    private Filters filters;

    private List<Search> searches;
    private int page;

    private FilterContract.Presenter presenter;
    private FilterRepository repository;

    private SearchPostRequest searchPostRequest;

    private boolean isLastPage = false;

    /**
     * True while a page request is pending, from the first one in onCreate on; the scroll listener
     * then asks for no more.
     */
    private boolean isLoading = true;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        // Pages are numbered from 1, and the presenter writes this number into the request before
        // sending it.
        page = 1;

        ((App) getApplication()).getComponent().inject(this);
        ButterKnife.bind(this);

        // The presenter changes this request's page in place on every call.
        searchPostRequest = getIntent().getParcelableExtra(SEARCH_POST_REQUEST);

        init();

        repository = new FilterRepository(api);
        presenter = new FilterPresenter(this, repository);

        this.presenter.filter(searchPostRequest, page);
    }

    private void init() {
        searches = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);

        // The adapter holds this same list object, so updateView changes it in place and then
        // notifies the adapter instead of passing in a new list.
        adapter = new CollectionItemAdapter(this, searches, new CollectionItemContract.Actions() {
            @Override public void onItemClicked(Source source) {
                startActivity(DocumentActivity.createIntent(FilterActivity.this, source.getId()));
            }

            @Override public void onItemClicked(Document document) {

            }

            @Override public boolean isGridLayoutManager() {
                return false;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Loads the next page once the last item becomes visible
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Example: with 20 items, position 19 is the last; reaching it with no load
                // pending and more pages left raises page from 1 to 2 and asks for that page.
                if (!isLoading && !isLastPage && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount()-1){
                    isLoading = true;
                    page++;
                    presenter.filter(searchPostRequest, page);
                }
            }
        });
    }

    @Override public void setFilter(Filters filters) { this.filters = filters;}

    @Override public void updateView(List<Search> searches) {
        isLoading = false;
        // After a new filter, the old filter's list is dropped here rather than when the dialog
        // closes, so it stays on screen until the new results arrive.
        if (isFirstTime) {
            isFirstTime = false;
            this.searches.clear();
        }
        this.searches.addAll(searches);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the page last requested, which error lowers again after a failure.
     */
    @Override public int getPage() { return page; }

    @Override public void setLastPage(boolean lastPage) { isLastPage = lastPage; }

    @Override public void error(String message) {
        isLoading = false;
        // The failed page is asked for again on the next scroll to the end.
        page--;
        showError(message);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.disposeObserver();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) onFilterClicked();
        return super.onOptionsItemSelected(item);
    }

    private void onFilterClicked() {
        if (filters != null) {
            FilterDialog dialog = new FilterDialog();
            dialog.setFilters(filters);
            dialog.setListener(new FilterDialog.FilterDialogActions() {
                @Override public void onFilter(SearchPostRequest searchPostRequest) {
                    // Reset before the request is sent, so its first result clears the list and
                    // page starts again at 1 for the new request.
                    isFirstTime = true;
                    page = 1;
                    FilterActivity.this.searchPostRequest = searchPostRequest;
                    // A page of the old filter that is still loading must not reach the list.
                    isLoading = true;
                    presenter.disposeObserver();
                    presenter.filter(searchPostRequest, page);
                }

                @Override public void onKeywordClicked(String keyword) {

                }
            });
            dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    /**
     * The request must be parcelable; onCreate reads it back under the same key and sends it as
     * page 1.
     */
    public static Intent createIntent(Context context, SearchPostRequest searchPostRequest) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra(SEARCH_POST_REQUEST, searchPostRequest);
        return intent;
    }
}
