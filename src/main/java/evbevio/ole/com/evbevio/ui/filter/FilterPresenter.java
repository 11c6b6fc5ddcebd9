package evbevio.ole.com.evbevio.ui.filter;

import evbevio.ole.com.evbevio.db.model.FilterResult;
import evbevio.ole.com.evbevio.db.model.SearchPostRequest;
import evbevio.ole.com.evbevio.db.repository.FilterRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class FilterPresenter implements FilterContract.Presenter {

    private FilterContract.View view;
    private FilterRepository repository;

    public FilterPresenter(FilterContract.View view, FilterRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void filter(SearchPostRequest searchPostRequest, int page) {
        // The page is written into the request object itself, so the caller's request keeps the
        // last page that was sent.
        searchPostRequest.setPage(page);
        Disposable disposable = repository.filter(searchPostRequest)
                .subscribeWith(new DisposableObserver<FilterResult>() {
                    @Override public void onNext(FilterResult filterResult) {
                        // Filters are replaced from every page's response, not only from the
                        // first.
                        view.setFilter(filterResult.getFilters());
                        view.updateView(filterResult.getResults());
                        view.setLastPage(false);
                        // Only a missing hasNextPage marks the last page; any non-null value, even
                        // false, leaves paging on.
                        if (filterResult.getHasNextPage() == null) view.setLastPage(true);
                    }

                    // The view gets no callback on error, so the list stays as it is.
                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onComplete() {

                    }
                });
    }
}
