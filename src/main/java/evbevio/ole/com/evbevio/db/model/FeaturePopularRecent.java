/*
 * Gson wrapper for a response holding named File groups, each with its own documents.
 */
package evbevio.ole.com.evbevio.db.model;

import java.util.List;

public class FeaturePopularRecent {
    private List<File> files;

    public List<File> getFiles() {
        return files;
    }
}
