/*
 * Gson model of the filter options a search returns, holding only keywords.
 */
package evbevio.ole.com.evbevio.db.model;

import java.util.List;

public class Filters {
    private List<Keyword> keywords;

    public List<Keyword> getKeywords() {
        return keywords;
    }
}
