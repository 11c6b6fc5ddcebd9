package evbevio.ole.com.evbevio.db.repository;

import evbevio.ole.com.evbevio.db.AppDatabase;
import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.db.model.FeaturePopularRecent;
import evbevio.ole.com.evbevio.network.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeRepository {
    private ApiInterface api;
    private AppDatabase db;

    public HomeRepository(ApiInterface api, AppDatabase db) {
        this.api = api;
        this.db = db;
    }

    /**
     * to get Feature Popular and Recent document
     *
     * @return Observable<FeaturePopularRecent>
     */
    public Observable<FeaturePopularRecent> getFeaturePopularRecent() {
        // The fetch runs on io, and the combined feature, popular and recent result arrives on the
        // main thread.
        return api.getFeaturePopularRecent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * to get downloads(table)
     *
     * @return List<Download>
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public List<Download> getDownloads() throws ExecutionException, InterruptedException {
        Callable callable = new Callable() {
            @Override
            public List<Download> call() throws Exception {
                // Passes 6 as the limit argument to the DAO query.
                return db.getDownloadDao().getDownloadByLimit(6);
            }
        };
        // get() blocks the calling thread until the query finishes. The cast is needed because the
        // Callable is raw. The executor is shut down afterwards, so its thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return (List<Download>) executor.submit(callable).get();
        } finally {
            executor.shutdown();
        }
    }
}
