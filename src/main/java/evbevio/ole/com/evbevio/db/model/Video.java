/*
 * Gson model of one video with its uploaded files. Under NetModule's naming policy the list is
 * read from the key videofileupload_set.
 */
package evbevio.ole.com.evbevio.db.model;

import java.util.List;

public class Video {
    private String id;
    private String title;
    private String thumbnail;
    private List<VideoUpload> videofileuploadSet;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<VideoUpload> getVideofileuploadSet() {
        return videofileuploadSet;
    }
}
