/*
 * Defines how the collection item screen, its presenter and its item adapter talk to each other.
 * View receives results, loading state, messages, filters and the last-page flag. Presenter starts
 * paged or one-off filter queries and cancels them. Actions reports item clicks and tells the
 * adapter which layout mode to inflate for.
 */
package evbevio.ole.com.evbevio.ui.collectionItem;

import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.model.Filters;
import evbevio.ole.com.evbevio.db.model.FormFilter;
import evbevio.ole.com.evbevio.db.model.Search;
import evbevio.ole.com.evbevio.db.model.Source;

import java.util.List;

public interface CollectionItemContract {

    interface View {

        void updateView(List<Search> documents);

        void refresh(boolean loading);

        void error(String msg);

        void setFilters(Filters filterResult);

        void success(String message);

        /**
         * The presenter checks this before each page request and updates it through setLastPage
         * after each result.
         */
        boolean isLastPage();

        void setLastPage(boolean lastPage);

        void showFilter(Filters filter);
    }

    interface Presenter {
        void filterCollectionItems(String collectionId, int page);

        void filter(FormFilter formFilter);

        void disposeObserver();
    }

    interface Actions {
        void onItemClicked(Source document);

        boolean isGridLayoutManager();

        void onItemClicked(Document document);
    }
}
