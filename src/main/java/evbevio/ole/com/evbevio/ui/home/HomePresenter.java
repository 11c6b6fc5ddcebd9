/*
 * Loads the home screen's file groups and reports them to a HomeContract.View. getData turns on
 * the refresh spinner and subscribes to the repository's FeaturePopularRecent stream. For each
 * result, it adds a "Downloads" group built from locally stored downloads and passes the list to
 * the view. When the stream fails, the view gets only that Downloads group, if one exists, plus an
 * error message. Each subscription is held in compositeDisposable until disposeObserver clears it.
 */
package evbevio.ole.com.evbevio.ui.home;

import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.db.model.FeaturePopularRecent;
import evbevio.ole.com.evbevio.db.model.File;
import evbevio.ole.com.evbevio.db.repository.DocumentRepository;
import evbevio.ole.com.evbevio.db.repository.HomeRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View view;
    private CompositeDisposable compositeDisposable;
    private HomeRepository repository;
    private DocumentRepository documentRepository;

    public HomePresenter(HomeContract.View view, HomeRepository repository, DocumentRepository documentRepository) {
        compositeDisposable = new CompositeDisposable();
        this.view = view;
        this.repository = repository;
        this.documentRepository = documentRepository;
    }

    @Override
    public void getData() {
        view.refresh(true);
        Disposable disposable = repository.getFeaturePopularRecent().subscribeWith(new DisposableObserver<FeaturePopularRecent>() {
            @Override
            public void onNext(FeaturePopularRecent featurePopularRecent) {
                // A null result or a null file list skips updateData and leaves the previous rows
                // on screen. The spinner is still turned off below.
                if (featurePopularRecent != null) {
                    List<File> files = featurePopularRecent.getFiles();
                    if (files != null) {
                        File downloads = null;
                        try {
                            downloads = getDownloads();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The Downloads group is appended last, after the server's groups, and the
                        // list from getFiles is changed in place. If reading downloads fails, the
                        // error is printed and the server's groups are shown alone.
                        if (downloads != null) {
                            files.add(downloads);
                        }
                        view.updateData(files);
                    }
                }
                view.refresh(false);
            }

            @Override
            public void onError(Throwable e) {
                // The view is refilled from a fresh list, so earlier rows disappear. Inserting at
                // index 0 of this empty list makes Downloads the only group. With no downloads,
                // the list stays empty.
                List<File> files = new ArrayList<>();
                File downloads = null;
                try {
                    downloads = getDownloads();
                } catch (ExecutionException ex) {
                    ex.printStackTrace();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                if (downloads != null) {
                    files.add(0, downloads);
                }
                view.updateData(files);
                view.refresh(false);
                view.error("Please check your App's Url or try again later!");
            }

            @Override
            public void onComplete() {
            }
        });
        // The subscription is kept in compositeDisposable until disposeObserver cancels it.
        compositeDisposable.add(disposable);
    }

    /**
     * clear disposes every held subscription but keeps compositeDisposable usable, so a later
     * getData can still add a new one.
     */
    @Override
    public void disposeObserver() {
        compositeDisposable.clear();
    }

    /**
     * Returns the stored download record for id, or null when the repository returns none or the
     * lookup throws. HomeFragment treats null as not downloaded.
     */
    @Override
    public Download isDownloaded(String id) {
        try {
            return documentRepository.isDocumentDownloaded(id);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps each Download to a Document that keeps the id, title and type, and puts the download's
     * url into the thumbnail. Returns null when the repository gives null or an empty list, so no
     * empty Downloads group is shown. For example, two stored downloads yield one File named
     * "Downloads" holding two documents.
     */
    private File getDownloads() throws ExecutionException, InterruptedException {
        List<Document> documents = new ArrayList<>();
        List<Download> downloads = repository.getDownloads();
        if (downloads != null) {
            for (Download download : downloads) {
                Document document = new Document();
                document.setId(download.getId());
                document.setThumbnail(download.getUrl());
                document.setTitle(download.getTitle());
                document.setType(download.getType());
                documents.add(document);
            }
            if (documents.size() > 0) {
                File file = new File();
                file.setName("Downloads");
                file.setDocuments(documents);
                return file;
            }
        }
        return null;
    }
}
