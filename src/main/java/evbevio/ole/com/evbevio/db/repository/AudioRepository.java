package evbevio.ole.com.evbevio.db.repository;

import evbevio.ole.com.evbevio.db.model.Audio;
import evbevio.ole.com.evbevio.db.model.AudioList;
import evbevio.ole.com.evbevio.network.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AudioRepository {

    private ApiInterface api;

    public AudioRepository(ApiInterface api) {
        this.api = api;
    }

    /**
     * to get audio upload list
     *
     * @param page page number
     * @return Observable<AudioList>
     */
    public Observable<AudioList> getAudioUploadList(int page) {
        // Runs the request on the RxJava io scheduler and delivers the result on the Android main
        // thread, so subscribers can update views directly.
        return api.getAudioUploadList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * to get audio by its id
     *
     * @param id audio id
     * @return Observable<Audio>
     */
    public Observable<Audio> getAudio(String id) {
        // Uses the same threading as the list call: the fetch runs on io and the result is emitted
        // on the main thread.
        return api.getAudio(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
