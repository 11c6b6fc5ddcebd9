/*
 * Gson wrapper for a response whose results array holds Document items.
 */
package evbevio.ole.com.evbevio.db.model;

import java.util.List;

public class DocumentList {
    private List<Document> results;

    public List<Document> getResults() {
        return results;
    }
}
