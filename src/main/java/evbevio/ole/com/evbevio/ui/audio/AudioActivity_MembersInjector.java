/*
 * Dagger injector for AudioActivity. injectMembers takes an ApiInterface from its provider and
 * assigns it to the activity's api field.
 */
package evbevio.ole.com.evbevio.ui.audio;

import dagger.MembersInjector;

import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

public final class AudioActivity_MembersInjector implements MembersInjector<AudioActivity> {
  private final Provider<ApiInterface> apiProvider;

  public AudioActivity_MembersInjector(Provider<ApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AudioActivity> create(Provider<ApiInterface> apiProvider) {
    return new AudioActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(AudioActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * Writes the field directly, so api must stay non-private for this code to compile.
   */
  public static void injectApi(AudioActivity instance, ApiInterface api) {
    instance.api = api;
  }
}
