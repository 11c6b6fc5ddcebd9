/*
 * Sends a search request for one page through the repository and passes the result's filters,
 * items and paging state to the view, or the error text on failure. Every subscription is
 * collected in one composite, so disposeObserver can cancel all pending pages at once while the
 * presenter stays usable.
 */
package evbevio.ole.com.evbevio.ui.filter;

import evbevio.ole.com.evbevio.db.model.FilterResult;
import evbevio.ole.com.evbevio.db.model.SearchPostRequest;
import evbevio.ole.com.evbevio.db.repository.FilterRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class FilterPresenter implements FilterContract.Presenter {

    private FilterContract.View view;
    private FilterRepository repository;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public FilterPresenter(FilterContract.View view, FilterRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void filter(SearchPostRequest searchPostRequest, int page) {
        // The caller's request object is changed here, so afterwards the page it carries is the
        // last one asked for.
        searchPostRequest.setPage(page);
        Disposable disposable = repository.filter(searchPostRequest)
                .subscribeWith(new DisposableObserver<FilterResult>() {
                    @Override public void onNext(FilterResult filterResult) {
                        view.setFilter(filterResult.getFilters());
                        view.updateView(filterResult.getResults());
                        view.setLastPage(false);
                        // Only a hasNextPage of true leaves paging on; false or a missing value
                        // marks the last page.
                        if (!Boolean.TRUE.equals(filterResult.getHasNextPage())) view.setLastPage(true);
                    }

                    // On error the list stays as it is and the view shows the message.
                    @Override public void onError(Throwable e) {
                        view.error(e.getLocalizedMessage());
                    }

                    @Override public void onComplete() {

                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void disposeObserver() {
        // Unlike dispose, clear leaves the composite open, so filter can still add new requests
        // after a cancel.
        compositeDisposable.clear();
    }
}
