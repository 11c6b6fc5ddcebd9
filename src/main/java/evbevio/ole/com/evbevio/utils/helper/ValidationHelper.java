package evbevio.ole.com.evbevio.utils.helper;

import evbevio.ole.com.evbevio.utils.ApiConstants;

public class ValidationHelper {

    // A host name or IP address with an optional port, as a user types the local server.
    private static final String HOST = "[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*(:\\d{1,5})?";

    /**
     * A server path made absolute against the remote server. An absolute url stays as it is, and a
     * missing path gives null, for which Glide shows its error drawable.
     */
    public static String getFullUrl(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return ApiConstants.BASE_URL + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static boolean isUrl(String url) {
        return url != null && url.matches(HOST);
    }
}
