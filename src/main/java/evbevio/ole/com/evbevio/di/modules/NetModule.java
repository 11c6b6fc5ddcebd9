/*
 * Builds the network stack for one component. A 10 MiB response cache, a logging interceptor and a
 * connectivity interceptor go into one OkHttpClient. A Retrofit takes its base url from the saved
 * settings, and the ApiInterface is made from that Retrofit. The url is read only when the
 * Retrofit is made, so a changed setting takes effect only after App.restartConfig builds a new
 * component.
 */
package evbevio.ole.com.evbevio.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.utils.ApiConstants;
import evbevio.ole.com.evbevio.utils.AppConstants;
import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {

    private final App app;

    public NetModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the limit past which OkHttp evicts older cached
        // responses.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor providesLoggingInterceptor() {
        // BASIC logs the request line, plus the response code, body size and duration, without
        // headers or bodies.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    /**
     * Tells App's listener when the device has no connection; the call then goes on and fails.
     */
    @Provides
    @Singleton
    Interceptor providesInterceptor() {
        return chain -> {
            // The null check covers the case where no listener is registered; offline requests
            // then just proceed and fail.
            if (!app.isNetworkConnected() && app.getInternetConnectionListener() != null) {
                app.getInternetConnectionListener().onInternetUnavailable();
            }
            return chain.proceed(chain.request());
        };
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor loggingInterceptor, Interceptor interceptor) {
        // Application interceptors run in the order added, so logging wraps the connectivity check
        // and sees the request first.
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(interceptor)
                .build();
    }

    /**
     * The remote server, unless "remote_url" is stored false and "local_url" is a valid url.
     */
    @Provides
    @Singleton
    Retrofit providesRetrofit(SharedPreferences preferences, OkHttpClient client) {
        // Null when no local url was ever saved.
        String localUrl = preferences.getString(AppConstants.LOCAL_URL, null);
        boolean isLocal = !preferences.getBoolean(AppConstants.REMOTE_URL, true) && ValidationHelper.isUrl(localUrl);
        return new Retrofit.Builder()
                .baseUrl(isLocal ? "http://" + localUrl + ApiConstants.API_PATH : ApiConstants.BASE_URL + ApiConstants.API_PATH.substring(1))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                .build();
    }

    @Provides
    @Singleton
    ApiInterface providesApi(Retrofit retrofit) {
        // Retrofit builds a proxy implementing ApiInterface's declared calls over this client,
        // converter and call adapter.
        return retrofit.create(ApiInterface.class);
    }
}
