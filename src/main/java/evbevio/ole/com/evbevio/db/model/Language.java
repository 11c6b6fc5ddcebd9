/*
 * Gson model of one document language, carrying only the language string.
 */
package evbevio.ole.com.evbevio.db.model;

public class Language {
    private String language;

    public String getLanguage() {
        return language;
    }
}
