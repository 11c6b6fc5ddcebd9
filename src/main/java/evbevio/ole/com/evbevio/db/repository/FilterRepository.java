/*
 * Runs the main search-page filter. A caller-built SearchPostRequest goes straight to the
 * ApiInterface, while CollectionRepository.filter builds that request itself.
 */
package evbevio.ole.com.evbevio.db.repository;

import evbevio.ole.com.evbevio.db.model.FilterResult;
import evbevio.ole.com.evbevio.db.model.SearchPostRequest;
import evbevio.ole.com.evbevio.network.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FilterRepository {
    private ApiInterface api;

    public FilterRepository(ApiInterface api) {
        this.api = api;
    }


    /**
     * to filter documents from main search page
     *
     * @param searchPostRequest filter and page no
     * @return Observable<FilterResult>
     */
    public Observable<FilterResult> filter(SearchPostRequest searchPostRequest) {
        // The request is made on an io thread and the FilterResult arrives on the Android main
        // thread.
        return api.filter(searchPostRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
