/*
 * Loads collections for a title from the repository and drives the view: it turns the spinner on,
 * then on each emitted list turns it off and hands the list over, or on error turns it off and
 * shows the message. Subscriptions are held in a composite so they can be cancelled together when
 * the screen goes away.
 */
package evbevio.ole.com.evbevio.ui.collection;

import evbevio.ole.com.evbevio.db.model.Collection;
import evbevio.ole.com.evbevio.db.repository.CollectionRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class CollectionPresenter implements CollectionContract.Presenter {

    private CollectionContract.View view;
    private CollectionRepository repository;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public CollectionPresenter(CollectionContract.View view, CollectionRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void getCollections(String title) {
        view.refresh(true);
        // Each onNext replaces the view's whole list, so a stream that emits twice leaves only the
        // second list on screen.
        Disposable disposable = repository
                .getCollection(title)
                .subscribeWith(new DisposableObserver<List<Collection>>() {
                    @Override
                    public void onNext(List<Collection> collections) {
                        view.refresh(false);
                        view.updateCollections(collections);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.refresh(false);
                        // The spinner is cleared on failure as well, so a later pull-to-refresh
                        // can start again.
                        view.error(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Every call adds its subscription here; disposeObserver cancels them all.
        compositeDisposable.add(disposable);
    }

    @Override
    public void disposeObserver() {
        // clear cancels the held subscriptions but leaves the composite usable, so later
        // getCollections calls still register theirs.
        compositeDisposable.clear();
    }
}
