package evbevio.ole.com.evbevio.ui.videos;

import evbevio.ole.com.evbevio.network.ApiInterface;

/**
 * Assigns VideoListFragment's api field, which must therefore stay non-private.
 */
public final class VideoListFragment_MembersInjector {
  public static void injectApi(VideoListFragment instance, ApiInterface api) {
    instance.api = api;
  }
}
