/*
 * Search response: keyword filters, the Search hits, and a boxed hasNextPage that stays null when
 * the key is missing.
 */
package evbevio.ole.com.evbevio.db.model;

import java.util.List;

public class FilterResult {
    private Filters filters;
    private List<Search> results;
    private Boolean hasNextPage;

    public Filters getFilters() {
        return filters;
    }

    public List<Search> getResults() {
        return results;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }
}
