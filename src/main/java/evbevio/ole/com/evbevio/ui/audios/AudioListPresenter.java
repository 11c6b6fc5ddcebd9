/*
 * Fetches one page of audio uploads per call from AudioRepository and reports it to the view,
 * turning the view's refresh indicator on and off around each request. Every subscription is held
 * in one CompositeDisposable so disposeObserver can cancel all pending requests at once.
 */
package evbevio.ole.com.evbevio.ui.audios;

import evbevio.ole.com.evbevio.db.model.AudioList;
import evbevio.ole.com.evbevio.db.repository.AudioRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class AudioListPresenter implements AudioListContract.Presenter {
    private AudioListContract.View view;
    private AudioRepository repository;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public AudioListPresenter(AudioListContract.View view, AudioRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void getAudioUploads(int page) {
        // The refresh indicator turns on before every request and turns off in onComplete or onError.
        view.setRefresh(true);
        Disposable disposable = repository.getAudioUploadList(page)
                .subscribeWith(new DisposableObserver<AudioList>() {
                    @Override
                    public void onNext(AudioList audioList) {
                        // A null result or a null results list never reaches updateView, so the
                        // shown items stay as they were.
                        if (audioList != null && audioList.getResults() != null)
                            view.updateView(audioList.getResults());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setRefresh(false);
                        // The message comes from getLocalizedMessage and may be null.
                        view.error(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.setRefresh(false);
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void disposeObserver() {
        // clear disposes every held subscription yet leaves the container usable for later
        // requests.
        if (compositeDisposable != null)
            compositeDisposable.clear();
    }
}
