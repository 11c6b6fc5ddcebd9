/*
 * Loads numbered pages of documents for the list screen. Each getDocumentList call raises the
 * view's refresh state, subscribes to the repository's page stream and adds that subscription to
 * one CompositeDisposable. A page is passed on only when it and its results are non-null, and each
 * result or error lowers the refresh state. disposeObserver cancels all recorded loads at once.
 */
package evbevio.ole.com.evbevio.ui.documents;

import evbevio.ole.com.evbevio.db.model.DocumentList;
import evbevio.ole.com.evbevio.db.repository.DocumentRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class DocumentsPresenter implements DocumentsContract.Presenter {
    private DocumentsContract.View view;
    private DocumentRepository repository;
    private CompositeDisposable compositeDisposable;

    public DocumentsPresenter(DocumentsContract.View view, DocumentRepository repository) {
        compositeDisposable = new CompositeDisposable();
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void getDocumentList(int page) {
        view.refresh(true);
        Disposable disposable = repository.list(page).subscribeWith(new DisposableObserver<DocumentList>() {
            @Override
            public void onNext(DocumentList documentList) {
                // The refresh state is lowered even when a page has no results, so the spinner
                // does not stay on after an empty answer.
                if (documentList != null && documentList.getResults() != null) view.updateView(documentList.getResults());
                view.refresh(false);
            }

            @Override
            public void onError(Throwable e) {
                view.refresh(false);
                view.error(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void disposeObserver() {
        if (compositeDisposable != null) {
            // Unlike dispose, clear leaves the container usable, so later loads can still be
            // added.
            compositeDisposable.clear();
        }
    }
}
