package evbevio.ole.com.evbevio.db.repository;

import evbevio.ole.com.evbevio.db.model.Search;
import evbevio.ole.com.evbevio.network.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchRepository {
    private ApiInterface api;

    public SearchRepository(ApiInterface api) {
        this.api = api;
    }


    /**
     * to search for communities by quick search
     *
     * @param title title of community
     * @return  observable<List<Search>>
     */
    public Observable<List<Search>> search(String title) {
        // Quick search by community title. The query runs on io and the results arrive on the main
        // thread.
        return api.search(title).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
