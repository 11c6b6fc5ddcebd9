/*
 * Sets the fragment's injected ApiInterface field from a provider; injectMembers takes a fresh
 * value from the provider on each call and assigns it directly, so the field must stay reachable
 * from this package and not be private.
 */
package evbevio.ole.com.evbevio.ui.feedback;

import dagger.MembersInjector;

import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<ApiInterface> apiProvider;

  public FeedbackFragment_MembersInjector(Provider<ApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<ApiInterface> apiProvider) {
    return new FeedbackFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(FeedbackFragment instance, ApiInterface api) {
    instance.api = api;
  }
}
