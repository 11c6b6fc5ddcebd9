/*
 * Declares the search screen's roles: a view that shows results, the loading indicator and
 * keyboard state, an item-click handler, and a presenter that runs a query.
 */
package evbevio.ole.com.evbevio.ui.search;

import evbevio.ole.com.evbevio.db.model.Search;

import java.util.List;

public interface SearchContract {
    interface View {
        void updateView(List<Search> data);
        void refresh(boolean showLoading);
        void hideKeyboard(boolean hide);
    }
    interface  Actions {
        void onSearchItemClicked(Search result);
    }
    interface Presenter{
        void search(String search);
    }

}
