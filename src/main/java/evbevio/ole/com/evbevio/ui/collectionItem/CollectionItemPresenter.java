/*
 * Loads the items of one collection page by page and fetches filter options, passing the results
 * to the view. filterCollectionItems wraps the collection id in a FormFilter and queries the
 * repository. The view's last-page flag both gates each request and is updated from each result.
 * Every subscription joins one CompositeDisposable, and disposeObserver clears it so pending
 * results stop reaching the view.
 */
package evbevio.ole.com.evbevio.ui.collectionItem;

import evbevio.ole.com.evbevio.db.model.FilterResult;
import evbevio.ole.com.evbevio.db.model.FormFilter;
import evbevio.ole.com.evbevio.db.repository.CollectionRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class CollectionItemPresenter implements CollectionItemContract.Presenter {

    private CollectionItemContract.View view;
    private CollectionRepository repository;
    private CompositeDisposable compositeDisposable;

    public CollectionItemPresenter(CollectionItemContract.View view, CollectionRepository repository) {
        this.compositeDisposable = new CompositeDisposable();
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void filterCollectionItems(String value, int page) {

        // Once the view reports the last page, a call does nothing: it shows no loading state and
        // sends no request.
        if (!view.isLastPage()) {
            FormFilter formFilter = new FormFilter();
            List<String> collections = new ArrayList<>();
            collections.add(value);
            // Only the collections field of the filter is set, and the search text passed to the
            // repository is the empty string.
            formFilter.setCollections(collections);

            // Loading starts before the request; onNext and onError each call refresh(false) to
            // end it.
            view.refresh(true);
            // Kept in compositeDisposable until disposeObserver cancels it.
            compositeDisposable.add(repository.filter("", formFilter, page).subscribeWith(new DisposableObserver<FilterResult>() {
                @Override
                public void onNext(FilterResult result) {
                    // The flag is cleared on every result and set again unless hasNextPage is
                    // true. A null or false value therefore ends paging.
                    view.refresh(false);
                    view.setLastPage(false);
                    view.setFilters(result.getFilters());
                    view.updateView(result.getResults());
                    if (!Boolean.TRUE.equals(result.getHasNextPage()))
                        view.setLastPage(true);
                }


                @Override
                public void onError(Throwable e) {
                    view.refresh(false);
                    view.error(e.getLocalizedMessage());
                }

                @Override
                public void onComplete() {

                }
            }));
        }


    }

    @Override
    public void filter(FormFilter formFilter) {
        // Always asks for page 1 and passes only the returned filters to showFilter. onError and
        // onComplete are empty, so a failed request leaves the view unchanged.
        Disposable disposable = repository.filter("", formFilter, 1).subscribeWith(new DisposableObserver<FilterResult>() {
            @Override
            public void onNext(FilterResult result) {
                view.showFilter(result.getFilters());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void disposeObserver() {
        // clear disposes the current subscriptions but keeps the container usable, so later filter
        // calls can still add to it.
        compositeDisposable.clear();
    }
}
