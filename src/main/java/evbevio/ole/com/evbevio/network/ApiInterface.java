/*
 * Declares the backend HTTP endpoints as Retrofit methods, each returning an RxJava Observable
 * that emits the decoded response. Paths are relative and resolve against the Retrofit base URL. A
 * Path argument replaces the matching {name} segment, a Query argument is added to the query
 * string, and a Body argument is serialized as the request body. List endpoints take a page
 * number, while detail endpoints take an item id.
 */
package evbevio.ole.com.evbevio.network;

import com.google.gson.JsonObject;

import evbevio.ole.com.evbevio.db.model.Audio;
import evbevio.ole.com.evbevio.db.model.AudioList;
import evbevio.ole.com.evbevio.db.model.Collection;
import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.model.DocumentList;
import evbevio.ole.com.evbevio.db.model.FeaturePopularRecent;
import evbevio.ole.com.evbevio.db.model.FilterResult;
import evbevio.ole.com.evbevio.db.model.Search;
import evbevio.ole.com.evbevio.db.model.SearchPostRequest;
import evbevio.ole.com.evbevio.db.model.Video;
import evbevio.ole.com.evbevio.db.model.VideoList;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The id fills the {id} path segment. page selects which page of results to return.
     */
    @GET("collection/{id}/items")
    Observable<DocumentList> getCollectionItem(@Path("id") String id,@Query("page") int page);

    /**
     * The title replaces {title}, and Retrofit URL-encodes it by default.
     */
    @GET("category/{title}")
    Observable<List<Collection>> getCollection(@Path("title") String title);


    /**
     * Sends the typed text as suggest_text and gets back a list of suggestions.
     */
    @GET("completion/")
    Observable<List<Search>> search(@Query("suggest_text") String text);


    @GET("featured-recent-popular")
    Observable<FeaturePopularRecent>getFeaturePopularRecent();

    /**
     * The filter request object is serialized by the Retrofit converter and sent as the POST body.
     */
    @POST("search/")
    Observable<FilterResult> filter(@Body SearchPostRequest searchRequest);


    @GET("documents")
    Observable<DocumentList> getDocumentFileUploads(@Query("page") int page);

    @GET("documents/{document}")
    Observable<Document>getDocument(@Path("document") String documentId);


    @GET("audios")
    Observable<AudioList> getAudioUploadList(@Query("page")int page);


    @GET("videos")
    Observable<VideoList> getVideoUploadList(@Query("page")int page);

    @GET("videos/{video}")
    Observable<Video> getVideo(@Path("video") String videoId);


    @GET("audios/{audio}")
    Observable<Audio> getAudio(@Path("audio") String audioId);

    /**
     * The map becomes the request body, and the reply is kept as a raw JsonObject instead of a
     * model.
     */
    @POST("feedback/")
    Observable<JsonObject>postFeedback(@Body HashMap<Object, Object> feedback);
}
