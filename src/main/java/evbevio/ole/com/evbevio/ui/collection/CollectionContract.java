/*
 * Groups the three roles of the collection screen: the View the presenter drives, the Presenter
 * the activity calls, and the Actions callback the adapter uses for taps.
 */
package evbevio.ole.com.evbevio.ui.collection;

import evbevio.ole.com.evbevio.db.model.Collection;

import java.util.List;

public interface CollectionContract {

    interface View {
        void updateCollections(List<Collection> collections);

        void refresh(boolean isRefreshing);

        void success(String message);

        void error(String message);
    }

    interface Presenter {
        void getCollections(String title);

        void disposeObserver();
    }

    interface Actions {
        void onItemClicked(Collection collection);
    }
}
