/*
 * getVideoDetail subscribes to the repository's stream for the given key and keeps the resulting
 * Disposable; each non-null Video goes to view.updateView and an error's message goes to
 * view.error. disposeObserver ends that subscription, so the view calls it when it no longer wants
 * results.
 */
package evbevio.ole.com.evbevio.ui.video;

import evbevio.ole.com.evbevio.db.model.Video;
import evbevio.ole.com.evbevio.db.repository.VideoRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Fetches video details from the repository and passes them to the view.
 */
public class VideoPresenter implements VideoContract.Presenter {

    private VideoContract.View view;
    private VideoRepository repository;
    /**
     * Holds only the latest getVideoDetail subscription; null until the first call, which
     * disposeObserver checks.
     */
    private Disposable disposable;

    public VideoPresenter(VideoContract.View view, VideoRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void getVideoDetail(String key) {
        disposable = repository.getVideo(key).subscribeWith(new DisposableObserver<Video>() {
            @Override
            public void onNext(Video video) {
                if (video != null) {
                    view.updateView(video);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.error(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void playVideo() {
    }

    @Override
    public void disposeObserver() {
        if (disposable != null)
            disposable.dispose();
    }
}
