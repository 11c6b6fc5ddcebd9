package evbevio.ole.com.evbevio.db.repository;

import evbevio.ole.com.evbevio.db.dao.DownloadDao;
import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.utils.helper.Helper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadRepostory {
    private DownloadDao downloadDao;

    public DownloadRepostory(DownloadDao downloadDao) {
        this.downloadDao = downloadDao;
    }

    /**
     * to save download (table)
     *
     * @param download Download object
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public void insert(Download download) throws ExecutionException, InterruptedException {
        // The insert runs on its own single-thread executor. Waiting on get() means the row is
        // written before this method returns, and any DAO failure is rethrown as
        // ExecutionException.
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                downloadDao.insert(download);
                return null;
            }
        };
        // The executor is shut down afterwards, so its thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            executor.submit(callable).get();
        } finally {
            executor.shutdown();
        }
    }

    /**
     * to return each download (table)
     *
     * @return List<Download>
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public Observable<List<Download>> all() throws ExecutionException, InterruptedException {
        // The query is deferred until subscription and runs on io. There is no observeOn here, so
        // results arrive on an io thread rather than the main thread.
        return Observable.fromCallable(new Callable<List<Download>>() {
            @Override
            public List<Download> call() throws Exception {
                return downloadDao.getAll();
            }
        })
                .subscribeOn(Schedulers.io());
    }


    /**
     * to delete each download (table) and its File
     *
     * @param download Download object
     * @return boolean
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public boolean delete(Download download) throws ExecutionException, InterruptedException {
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                downloadDao.delete(download);
                return null;
            }
        };
        // The row is deleted first, and get() waits until that delete has finished or thrown
        // before the file is touched.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            executor.submit(callable).get();
        } finally {
            executor.shutdown();
        }
        // Looks up the file by the "pdf" type and the download's id.
        File file = Helper.getFile("pdf", download.getId());
        // Returns false when no file exists, even though the row was still removed. Returns true
        // only when the file was found and deleted.
        return file.exists() ? file.delete() : false;
    }
}
