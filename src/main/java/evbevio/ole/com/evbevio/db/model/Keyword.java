/*
 * A keyword with a selected flag that is false unless the JSON or setSelected sets it.
 */
package evbevio.ole.com.evbevio.db.model;

public class Keyword {
    private String keyword;
    private boolean selected;

    public String getKeyword() {
        return keyword;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
