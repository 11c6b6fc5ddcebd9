/*
 * Hosts the search screen. Typing into the SearchView triggers queries through SearchPresenter,
 * which reports back through the View methods to fill a RecyclerView, toggle a progress bar and
 * show a no-results message. The fragment owns one result list, which it shares with its adapter
 * and refills in place on each update. Tapping a result of type "document" opens FilterActivity
 * with that result's text as the filter.
 */
package evbevio.ole.com.evbevio.ui.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Search;
import evbevio.ole.com.evbevio.db.model.SearchPostRequest;
import evbevio.ole.com.evbevio.db.repository.SearchRepository;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;
import evbevio.ole.com.evbevio.ui.filter.FilterActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends BaseFragment implements  SearchContract.View, SearchContract.Actions {

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    /**
     * Backing list handed to SearchAdapter in init; only init assigns it, and later updates clear
     * and refill it.
     */
    private List<Search> data;
    private SearchContract.Presenter presenter;
    private SearchRepository repository;

    @Inject
    ApiInterface api;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.error_text)
    TextView noSearchFound;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before the repository is built below, since SearchRepository takes
        // the injected api; binding has to come before init, which uses recyclerView.
        getApp().getComponent().inject(this);
        ButterKnife.bind(this,view);
        init();
        repository = new SearchRepository(api);
        presenter = new SearchPresenter(this,repository);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to SearchView's default handling, so searching
                // is driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                noSearchFound.setVisibility(View.GONE);
                // Queries start at three characters: "abc" calls search, while "a" or "ab" leave
                // the current results on screen; clearing the box empties the list without a
                // request.
                if(!newText.equals("") && newText.length() >= 3){
                    presenter.search(newText);
                }else if(newText.equals("")){
                    data.clear();
                    adapter.notifyDataSetChanged();
                }

                return false;
            }
        });

    }

    private void init(){
        data = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new SearchAdapter(getContext(),data,this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateView(List<Search> data) {
        // Refills the same list object init handed to SearchAdapter instead of replacing it, then
        // notifies the adapter; an empty result shows the no-results text.
        this.data.clear();
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
        if (data.size()==0){
            noSearchFound.setVisibility(View.VISIBLE);
        }else {
            noSearchFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh(boolean showLoading) {
        progressBar.setVisibility(showLoading?View.VISIBLE:View.GONE);
    }

    @Override
    public void hideKeyboard(boolean hide) {
        if (hide){
            getBaseACtivity().closeKeyboard(getBaseACtivity());
        }
    }

    @Override
    public void onSearchItemClicked(Search result) {
        // Only results typed "document" lead anywhere; other types are ignored.
        if (result.getType().equals("document")){
            SearchPostRequest request = new SearchPostRequest();
            request.setSearch(result.getText());
            startActivity(FilterActivity.createIntent(getContext(),request));
        }
    }


    @Override
    public void onStart() {
        setTitle("Search");
        super.onStart();
    }
}
