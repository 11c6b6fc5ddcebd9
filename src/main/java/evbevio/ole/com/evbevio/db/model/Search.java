/*
 * One search hit: its text, its type and the Source record describing the matched item.
 */
package evbevio.ole.com.evbevio.db.model;

public class Search {
    private String text;
    private String type;
    private Source source;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public Source getSource() {
        return source;
    }
}
