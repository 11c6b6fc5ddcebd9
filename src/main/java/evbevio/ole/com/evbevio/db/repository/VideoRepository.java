package evbevio.ole.com.evbevio.db.repository;

import evbevio.ole.com.evbevio.db.model.Video;
import evbevio.ole.com.evbevio.db.model.VideoList;
import evbevio.ole.com.evbevio.network.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoRepository {

    private ApiInterface api;

    public VideoRepository(ApiInterface api) {
        this.api = api;
    }


    /**
     * to get video upload list
     *
     * @param page page number
     * @return Observable<VideoList>
     */
    public Observable<VideoList> getVideoUploadList(int page) {
        // Fetches the paged video upload list. It runs on io and delivers on the main thread.
        return api.getVideoUploadList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * to find video data
     *
     * @param id video id
     * @return Observable<Video>
     */
    public Observable<Video> getVideo(String id) {
        // Fetches a single video by id. It runs on io and emits on the main thread.
        return api.getVideo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
