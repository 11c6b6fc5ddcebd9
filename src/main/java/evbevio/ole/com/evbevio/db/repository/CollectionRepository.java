package evbevio.ole.com.evbevio.db.repository;

import evbevio.ole.com.evbevio.db.model.Collection;
import evbevio.ole.com.evbevio.db.model.DocumentList;
import evbevio.ole.com.evbevio.db.model.FilterResult;
import evbevio.ole.com.evbevio.db.model.FormFilter;
import evbevio.ole.com.evbevio.db.model.SearchPostRequest;
import evbevio.ole.com.evbevio.network.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CollectionRepository {

    private ApiInterface api;

    public CollectionRepository(ApiInterface api) {
        this.api = api;
    }

    /**
     * to get collection of a community
     *
     * @param id community id
     * @return Observable<List<Collection>>
     */
    public Observable<List<Collection>> getCollection(String id) {
        // The request runs on io, and the list arrives on the main thread for UI subscribers.
        return api.getCollection(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * to get collecttion items
     *
     * @param id   collection id
     * @param page page number
     * @return Observable<DocumentList>
     */
    public Observable<DocumentList> getCollectionItem(String id, int page) {
        // Takes a collection id and page number. The fetch runs on io and the page is delivered on
        // the main thread.
        return api.getCollectionItem(id, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * filter documents of a community
     *
     * @param id         search text, empty for every item of the filter
     * @param formFilter filter
     * @param page       page number
     * @return Observable<FilterResult>
     */
    public Observable<FilterResult> filter(String id, FormFilter formFilter, int page) {
        // Search text, filter and page are wrapped into one request body, the same shape that
        // FilterRepository.filter takes directly.
        SearchPostRequest searchPostRequest = new SearchPostRequest();
        searchPostRequest.setSearch(id);
        searchPostRequest.setFormFilter(formFilter);
        searchPostRequest.setPage(page);
        // The call runs on io, and the result is delivered on the main thread.
        return api.filter(searchPostRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
