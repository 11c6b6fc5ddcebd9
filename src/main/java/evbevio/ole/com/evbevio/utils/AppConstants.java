/*
 * Holds shared string keys: a document media type and keys for a local and a remote URL.
 */
package evbevio.ole.com.evbevio.utils;

public class AppConstants {

    public static final String DOCUMENT = "document";

    public static final String LOCAL_URL = "local_url";
    public static final String REMOTE_URL = "remote_url";

}
