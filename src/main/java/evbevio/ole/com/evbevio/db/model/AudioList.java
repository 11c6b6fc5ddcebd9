/*
 * Gson wrapper for a response whose results array holds Audio items.
 */
package evbevio.ole.com.evbevio.db.model;

import java.util.List;

public class AudioList {
    private List<Audio> results;

    public List<Audio> getResults() {
        return results;
    }
}
