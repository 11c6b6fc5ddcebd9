package evbevio.ole.com.evbevio.db.repository;

import evbevio.ole.com.evbevio.db.AppDatabase;
import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.model.DocumentList;
import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.network.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DocumentRepository {
    private ApiInterface api;
    private AppDatabase db;

    public DocumentRepository(ApiInterface api, AppDatabase db) {
        this.api = api;
        this.db = db;
    }

    /**
     * to get list of Documents from home page
     *
     * @param page page number
     * @return Observable<DocumentList>
     */
    public Observable<DocumentList> list(int page) {
        // Fetches the home page document list for the given page. It runs on io and delivers on
        // the main thread.
        return api.getDocumentFileUploads(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * to find a document
     *
     * @param id document id
     * @return Observable<Document>
     */
    public Observable<Document> getDocument(String id) {
        // The fetch runs on io, and the document arrives on the main thread.
        return api.getDocument(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * to find whether a document is downloaded or not
     *
     * @param id document id
     * @return Download object
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public Download isDocumentDownloaded(String id) throws ExecutionException, InterruptedException {
        // The lookup runs on a separate executor thread, but get() blocks the caller until it
        // finishes, so from the caller's side this method is synchronous.
        Callable callableCheckDocumentIfExist = new Callable() {
            @Override
            public Download call() throws Exception {
                return db.getDownloadDao().getDownloadById(id);
            }
        };
        // The cast is needed because the Callable is raw. A query exception comes back wrapped in
        // ExecutionException, and an interrupt while waiting comes back as InterruptedException.
        // The executor is shut down afterwards, so its thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return (Download) executor.submit(callableCheckDocumentIfExist).get();
        } finally {
            executor.shutdown();
        }
    }
}
