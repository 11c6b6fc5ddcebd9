/*
 * Gson model wrapping the upload string of one uploaded file.
 */
package evbevio.ole.com.evbevio.db.model;

public class FileUpload {
    private String upload;

    public String getUpload() {
        return upload;
    }
}
