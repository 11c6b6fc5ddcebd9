/*
 * The user's chosen filters: three string lists sent inside SearchPostRequest and written to its
 * Parcel in the order collections, type, keywords.
 */
package evbevio.ole.com.evbevio.db.model;

import java.util.List;

public class FormFilter {
    /**
     * Any list may be null; SearchPostRequest writes a null list to the Parcel and reads it back
     * as null.
     */
    private List<String> collections;
    private List<String> type;
    private List<String> keywords;

    public List<String> getCollections() {
        return collections;
    }

    public void setCollections(List<String> collections) {
        this.collections = collections;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }
}
