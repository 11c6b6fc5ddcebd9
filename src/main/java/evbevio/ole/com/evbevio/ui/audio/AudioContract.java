/*
 * Groups the view, action and presenter interfaces that split the audio detail screen between its
 * activity and presenter.
 */
package evbevio.ole.com.evbevio.ui.audio;

import evbevio.ole.com.evbevio.db.model.Audio;

public interface AudioContract {

    interface View{
        void updateView(Audio audio);
        void showAudioPlayer();
        void error(String msg);
    }

    interface Actions{
        void onAudioClicked(String id,String title);
    }

    interface Presenter{
        void getAudioDetail(String audioId);
        void playAudio();
        /**
         * Called when the view is destroyed, to cancel any request still running.
         */
        void disposeObserver();
    }

}
