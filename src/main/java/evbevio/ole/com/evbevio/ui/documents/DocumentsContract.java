/*
 * Defines the list screen: the view takes pages of documents, the loading state and messages;
 * Actions carries row clicks out of the adapter; and the presenter loads a numbered page and
 * cancels pending loads.
 */
package evbevio.ole.com.evbevio.ui.documents;

import evbevio.ole.com.evbevio.db.model.Document;

import java.util.List;

public interface DocumentsContract {
    interface View {
        void updateView(List<Document> documents);
        void refresh(boolean isRefreshing);
        void success(String message);
        void error(String message);
    }

    interface Actions {
        void onDocumentClick(Document document);
    }

    interface Presenter {
        void getDocumentList(int page);
        void disposeObserver();
    }
}
