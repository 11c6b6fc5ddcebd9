/*
 * Gson model wrapping the upload string of one uploaded video file.
 */
package evbevio.ole.com.evbevio.db.model;

public class VideoUpload {
    private String upload;

    public String getUpload() {
        return upload;
    }
}
