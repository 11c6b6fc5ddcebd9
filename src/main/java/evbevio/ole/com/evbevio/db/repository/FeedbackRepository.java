/*
 * Sends a user's feedback to the server. postFeedback puts the email and suggestion into a map
 * under fixed keys and passes it to the ApiInterface. The request runs on an io thread and its
 * result arrives on the Android main thread.
 */
package evbevio.ole.com.evbevio.db.repository;

import com.google.gson.JsonObject;

import evbevio.ole.com.evbevio.network.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class FeedbackRepository {
    private ApiInterface api;

    public FeedbackRepository(ApiInterface api) {
        this.api = api;
    }

    /**
     * to post feedback to server
     *
     * @param email,     email address of the user
     * @param suggestion suggestion
     * @return JsonObject
     */
    public Observable<JsonObject> postFeedback(String email, String suggestion) {
        HashMap<Object, Object> jsonParams = new HashMap<>();
        jsonParams.put("email", email);
        jsonParams.put("suggestion", suggestion);

        // observeOn comes before subscribeOn here, but the outcome matches the other repositories,
        // because subscribeOn takes effect wherever it sits in the chain.
        Observable<JsonObject> jsonObjectObservable = api.postFeedback(jsonParams);
        return jsonObjectObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
