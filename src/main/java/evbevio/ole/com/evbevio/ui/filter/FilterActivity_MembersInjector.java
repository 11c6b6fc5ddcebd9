/*
 * Sets the activity's injected ApiInterface field from a provider, taking a fresh value on each
 * injectMembers call; onCreate relies on this having run before it builds the repository from api.
 */
package evbevio.ole.com.evbevio.ui.filter;

import dagger.MembersInjector;

import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<ApiInterface> apiProvider;

  public FilterActivity_MembersInjector(Provider<ApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<FilterActivity> create(Provider<ApiInterface> apiProvider) {
    return new FilterActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(FilterActivity instance, ApiInterface api) {
    instance.api = api;
  }
}
