/*
 * Presenter for the single-document screen. getDocument turns on the view's refresh indicator and
 * subscribes to the repository's document stream. It hands each non-null document to the view and
 * then clears the indicator, or on error clears it and reports the message. isDownloaded asks the
 * repository for a download record synchronously.
 */
package evbevio.ole.com.evbevio.ui.document;

import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.db.repository.DocumentRepository;

import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.ExecutionException;

public class DocumentPresenter implements DocumentContract.Presenter {
    private final static String TAG = "DocumentPresenter";
    private DocumentContract.View view;
    private DocumentRepository repository;

    public DocumentPresenter(DocumentContract.View view, DocumentRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void getDocument(String id) {
        view.refresh(true);
        repository.getDocument(id).subscribe(new DisposableObserver<Document>() {
            @Override
            public void onNext(Document document) {
                if (document != null) {
                    view.updateView(document);
                    view.refresh(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.refresh(false);
                // getLocalizedMessage can be null for an exception without a message, and the view
                // receives that null unchanged.
                view.error(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public Download isDownloaded(String id) {
        try {
            // Blocks the calling thread until the repository answers. An ExecutionException or an
            // interruption is printed and becomes a null return, so callers must handle null.
            return repository.isDocumentDownloaded(id);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
