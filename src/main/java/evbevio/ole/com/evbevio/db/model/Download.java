/*
 * Room entity for one row of the downloads table. Each private field is a column named after the
 * field, and Room reaches it through the matching getter and setter, so every field has both.
 */
package evbevio.ole.com.evbevio.db.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A downloaded document: its id, title, the local path of its file and its thumbnail url.
 */
@Entity(tableName = "downloads")
public class Download {
    @PrimaryKey
    @NonNull
    private String id;
    private String title;
    private String path;
    private String url;
    /**
     * type is stored as given, with no check against any set of values.
     */
    private String type;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
