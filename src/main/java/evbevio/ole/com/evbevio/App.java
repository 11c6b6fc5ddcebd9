/*
 * Holds the app-wide dependency graph and the listener told when connectivity is lost. onCreate
 * builds the graph through restartConfig, and getComponent hands out whichever graph was built
 * last, so holders of an older component keep that component's objects. NetModule's interceptor
 * reads isNetworkConnected and the listener on each request.
 */
package evbevio.ole.com.evbevio;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import evbevio.ole.com.evbevio.di.components.AppComponent;
import evbevio.ole.com.evbevio.di.components.DaggerAppComponent;
import evbevio.ole.com.evbevio.di.modules.AppModule;
import evbevio.ole.com.evbevio.di.modules.NetModule;
import evbevio.ole.com.evbevio.network.InternetConnectionListener;

public class App extends Application {

    private AppComponent component;
    private InternetConnectionListener internetConnectionListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any screen calls getComponent; until then the component field is null.
        restartConfig();
    }

    public AppComponent getComponent() {
        return component;
    }

    /**
     * Builds a fresh component, so screens injected afterwards get objects, the Retrofit among them,
     * made from the settings as they now stand.
     */
    public void restartConfig() {
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule(this))
                .build();
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, so a null result
        // counts as not connected.
        return info != null && info.isConnected();
    }

    public InternetConnectionListener getInternetConnectionListener() {
        return internetConnectionListener;
    }

    public void setInternetConnectionListener(InternetConnectionListener internetConnectionListener) {
        this.internetConnectionListener = internetConnectionListener;
    }
}
