/*
 * Fills SearchFragment's injected api field. injectMembers asks the provider for an ApiInterface
 * on every call and writes it straight into the fragment's package-visible field, which is why api
 * in SearchFragment is not private.
 */
package evbevio.ole.com.evbevio.ui.search;

import dagger.MembersInjector;

import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ApiInterface> apiProvider;

  public SearchFragment_MembersInjector(Provider<ApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<ApiInterface> apiProvider) {
    return new SearchFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(SearchFragment instance, ApiInterface api) {
    instance.api = api;
  }
}
