/*
 * Sets the api field of an AudioListFragment: injectMembers takes one ApiInterface from the
 * provider on each call and assigns it directly through injectApi, which can also be called with
 * an instance supplied by hand.
 */
package evbevio.ole.com.evbevio.ui.audios;

import dagger.MembersInjector;

import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

public final class AudioListFragment_MembersInjector
    implements MembersInjector<AudioListFragment> {
  private final Provider<ApiInterface> apiProvider;

  public AudioListFragment_MembersInjector(Provider<ApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AudioListFragment> create(Provider<ApiInterface> apiProvider) {
    return new AudioListFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(AudioListFragment instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(AudioListFragment instance, ApiInterface api) {
    instance.api = api;
  }
}
