/*
 * Gson model of a document author, carrying only the name.
 */
package evbevio.ole.com.evbevio.db.model;

public class Author {
    private String name;

    public String getName() {
        return name;
    }
}
