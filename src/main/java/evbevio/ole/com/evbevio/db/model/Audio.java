/*
 * Gson model of one audio item: its title, thumbnail and uploaded files, filled by reflection
 * since it has no setters.
 */
package evbevio.ole.com.evbevio.db.model;

import java.util.List;

public class Audio {
    private String title;
    private String thumbnail;
    private List<FileUpload> audioUpload;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<FileUpload> getAudioUpload() {
        return audioUpload;
    }
}
