/*
 * Sets the api field of a VideoActivity from a Provider. Each call to injectMembers asks the
 * Provider once. The static injectApi assigns the package-private field directly, so it can also
 * be used without an injector instance.
 */
package evbevio.ole.com.evbevio.ui.video;

import dagger.MembersInjector;

import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<ApiInterface> apiProvider;

  public VideoActivity_MembersInjector(Provider<ApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<VideoActivity> create(Provider<ApiInterface> apiProvider) {
    return new VideoActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(VideoActivity instance, ApiInterface api) {
    instance.api = api;
  }
}
