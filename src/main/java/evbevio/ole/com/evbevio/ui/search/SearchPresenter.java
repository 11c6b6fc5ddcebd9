/*
 * Runs searches for the search screen: each query shows the loading indicator and subscribes to
 * the repository's result stream. Each emitted list goes to the view, and then the indicator is
 * hidden.
 */
package evbevio.ole.com.evbevio.ui.search;

import android.util.Log;

import evbevio.ole.com.evbevio.db.model.Search;
import evbevio.ole.com.evbevio.db.repository.SearchRepository;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class SearchPresenter implements SearchContract.Presenter{
    private static final String TAG = "SearchPresenter";
    private SearchContract.View view;
    private SearchRepository repository;


    public SearchPresenter(SearchContract.View view, SearchRepository repository){
        this.view = view;
        this.repository = repository;
    }


    @Override
    public void search(String search) {
        view.refresh(true);
        // The observable is subscribed as is, so its emission thread decides where these view
        // callbacks run; an error only logs and hides the indicator, leaving earlier results in
        // place.
        repository.search(search).subscribe(new DisposableObserver<List<Search>>() {
            @Override
            public void onNext(List<Search> searches) {
                view.updateView(searches);
                view.refresh(false);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError: "+e.getLocalizedMessage());
                view.refresh(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
