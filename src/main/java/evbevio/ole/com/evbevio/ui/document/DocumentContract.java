/*
 * Defines the single-document screen: the view side takes the loaded document, the loading state
 * and messages, while the presenter loads a document by id and looks up its download record.
 */
package evbevio.ole.com.evbevio.ui.document;

import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.model.Download;

public interface DocumentContract {
    interface View {
        void updateView(Document document);
        void refresh(boolean isRefreshing);
        void success(String message);
        void error(String message);
    }

    interface Presenter {
        void getDocument(String id);
        Download isDownloaded(String id);
    }
}
