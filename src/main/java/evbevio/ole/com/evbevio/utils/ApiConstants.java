package evbevio.ole.com.evbevio.utils;

/**
 * String keys naming the API's media collections and the document upload collection.
 */
public class ApiConstants {

    public static final String VIDEOS ="videos";
    public static final String AUDIOS ="audios";
    public static final String DOCUMENTS = "documents";

    public static final String DOCUMENT_UPLOADS = "documentfileuploads";

}
