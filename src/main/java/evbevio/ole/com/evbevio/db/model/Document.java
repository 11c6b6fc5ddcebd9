/*
 * Gson model of one document and its metadata lists. Keys are read in lower_case_with_underscores
 * form, the naming policy NetModule sets, so documentTotalPage maps to document_total_page.
 * Setters exist for id, title, thumbnail and type; Gson fills the other fields directly.
 */
package evbevio.ole.com.evbevio.db.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Document {
    private String id;
    private String title;
    private String thumbnail;
    private String type;
    /**
     * Each list field is null when its key is missing from the JSON, so callers must check before
     * iterating.
     */
    private List<Author> documentAuthors;
    private List<Publisher> publisher;
    private String placeOfPublication;
    /**
     * Kept as a String, and Gson's string reader also accepts a JSON number here, so 120 and "120"
     * both parse.
     */
    private String documentTotalPage;
    // "abstract" is a Java keyword, so the field takes another name.
    @SerializedName("abstract")
    private String documentAbstract;
    /**
     * Its JSON type is not fixed, so it is declared as Object: Gson gives a Double for a number, a
     * String for text, or null, and callers must test which one they got.
     */
    private Object publicationYear;
    private List<Keyword> keywords;
    private List<Language> languages;
    private List<FileUpload> documentFileUploads;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Author> getDocumentAuthors() {
        return documentAuthors;
    }

    public List<Publisher> getPublisher() {
        return publisher;
    }

    public String getPlaceOfPublication() {
        return placeOfPublication;
    }

    public String getDocumentTotalPage() {
        return documentTotalPage;
    }

    public String getAbstract() {
        return documentAbstract;
    }

    public Object getPublicationYear() {
        return publicationYear;
    }

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public List<FileUpload> getDocumentFileUploads() {
        return documentFileUploads;
    }
}
