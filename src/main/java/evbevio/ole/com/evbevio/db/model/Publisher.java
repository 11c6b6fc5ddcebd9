/*
 * Gson model of one document publisher, carrying only the publisher name.
 */
package evbevio.ole.com.evbevio.db.model;

public class Publisher {
    private String publisherName;

    public String getPublisherName() {
        return publisherName;
    }
}
