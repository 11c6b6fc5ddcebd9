/*
 * Gson wrapper for a response whose results array holds Video items.
 */
package evbevio.ole.com.evbevio.db.model;

import java.util.List;

public class VideoList {
    private List<Video> results;

    public List<Video> getResults() {
        return results;
    }
}
