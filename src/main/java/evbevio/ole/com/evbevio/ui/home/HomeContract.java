/*
 * Splits the home screen into a presenter that loads file groups, looks up downloads and cancels
 * work, and a view that shows groups, refresh state and messages.
 */
package evbevio.ole.com.evbevio.ui.home;

import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.db.model.File;

import java.util.List;

public interface HomeContract {

    interface Presenter {
        void getData();

        Download isDownloaded(String id);

        void disposeObserver();
    }

    interface View {
        void updateData(List<File> files);

        void refresh(boolean refresh);

        void success(String message);

        void error(String message);
    }
}
