/*
 * Declares the three roles of the video screen. The View shows a video or an error, the Presenter
 * loads details and disposes its observer, and Actions reports a click on a video by key and url.
 */
package evbevio.ole.com.evbevio.ui.video;

import evbevio.ole.com.evbevio.db.model.Video;

public interface VideoContract {
    interface Actions{
        void onVideoClicked(String key, String url);

    }
    interface View{
        void updateView(Video video);
        void showVideoPlayer();
        void error(String msg);

    }

    interface Presenter{
        void getVideoDetail(String key);
        void playVideo();
        void disposeObserver();
    }
}
