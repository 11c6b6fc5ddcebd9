/*
 * Gson model of the item a Search hit points to: id, title, thumbnail, view count, and author
 * names as plain strings rather than Author objects.
 */
package evbevio.ole.com.evbevio.db.model;

import java.util.List;

public class Source {
    private String id;
    private String title;
    private String thumbnail;
    /**
     * Boxed Integer, so a missing count stays null rather than 0.
     */
    private Integer viewCount;
    private List<String> documentAuthors;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public List<String> getDocumentAuthors() {
        return documentAuthors;
    }
}
