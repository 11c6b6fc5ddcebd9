/*
 * Callback through which code reports that the internet connection is unavailable.
 */
package evbevio.ole.com.evbevio.network;

public interface InternetConnectionListener {
    void onInternetUnavailable();
}
