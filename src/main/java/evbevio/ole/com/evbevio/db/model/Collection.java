/*
 * Gson model of one collection: id, name and count, read-only since Gson fills the fields
 * directly.
 */
package evbevio.ole.com.evbevio.db.model;

public class Collection {
    private String id;
    private String collectionName;
    private int count;

    public String getId() {
        return id;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public int getCount() {
        return count;
    }
}
