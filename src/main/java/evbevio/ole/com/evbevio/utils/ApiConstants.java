package evbevio.ole.com.evbevio.utils;

/**
 * String keys naming the API's media collections and the document upload collection.
 */
public class ApiConstants {

    public static final String VIDEOS ="videos";
    public static final String AUDIOS ="audios";
    public static final String DOCUMENTS = "documents";

    public static final String DOCUMENT_UPLOADS = "documentfileuploads";

    // The remote server, and the path of the API on it and on a local server.
    public static final String BASE_URL = "https://library.example/";
    public static final String API_PATH = "/api/v1/";

}
