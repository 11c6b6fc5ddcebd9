/*
 * Links the paged filter screen with its presenter: the presenter is asked for one page of a
 * request at a time and answers through the view's callbacks.
 */
package evbevio.ole.com.evbevio.ui.filter;

import evbevio.ole.com.evbevio.db.model.Filters;
import evbevio.ole.com.evbevio.db.model.Search;
import evbevio.ole.com.evbevio.db.model.SearchPostRequest;

import java.util.List;

public interface FilterContract {

    interface View {
        void setFilter(Filters filters);

        void updateView(List<Search> searches);

        int getPage();

        void setLastPage(boolean isLastPage);

        void error(String message);
    }

    interface Presenter {
        void filter(SearchPostRequest searchPostRequest, int page);

        /**
         * Cancels every pending filter request.
         */
        void disposeObserver();
    }
}
