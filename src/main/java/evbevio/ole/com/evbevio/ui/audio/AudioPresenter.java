/*
 * Presenter for the audio detail screen. It subscribes to the repository's Observable for one
 * audio key and passes each non-null result to the view's updateView. A failure goes to
 * view.error. The subscription is kept so disposeObserver can cancel it.
 */
package evbevio.ole.com.evbevio.ui.audio;

import evbevio.ole.com.evbevio.db.model.Audio;
import evbevio.ole.com.evbevio.db.repository.AudioRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class AudioPresenter implements AudioContract.Presenter {

    private AudioContract.View view;
    private AudioRepository repository;
    private Disposable disposable;

    public AudioPresenter(AudioContract.View view, AudioRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void getAudioDetail(String audioKey) {
        // Replaces any previous subscription reference with the new one.
        disposable = repository.getAudio(audioKey).subscribeWith(new DisposableObserver<Audio>() {
            @Override
            public void onNext(Audio audio) {
                if(audio!=null){
                    view.updateView(audio);
                }
            }

            @Override
            public void onError(Throwable e) {
                // getLocalizedMessage can be null, and the view then receives null.
                view.error(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void playAudio() {

    }

    @Override
    public void disposeObserver() {
        // disposable is null when getAudioDetail was never called.
        if (disposable != null)
            disposable.dispose();
    }
}
