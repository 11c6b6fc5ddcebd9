/*
 * Ties the audio list screen together: View receives pages, refresh state and errors, Actions
 * handles card taps, and Presenter fetches pages and cancels pending requests.
 */
package evbevio.ole.com.evbevio.ui.audios;

import evbevio.ole.com.evbevio.db.model.Audio;

import java.util.List;

public interface AudioListContract {
    interface View {
        void updateView(List<Audio> uploads);
        void setRefresh(boolean status);
        void error(String message);
    }

    interface Actions {
        void onCardClick(Audio audio);
    }

    interface Presenter {
        void getAudioUploads(int page);
        void disposeObserver();
    }
}
