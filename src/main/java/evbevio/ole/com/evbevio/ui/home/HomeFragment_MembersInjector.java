/*
 * Fills HomeFragment's api and db fields from two providers. injectMembers asks each provider for
 * one value per call, api first and then db. The static inject methods assign a given value
 * directly, so a fragment can also be filled by hand.
 */
package evbevio.ole.com.evbevio.ui.home;

import dagger.MembersInjector;

import evbevio.ole.com.evbevio.db.AppDatabase;
import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public HomeFragment_MembersInjector(
      Provider<ApiInterface> apiProvider, Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ApiInterface> apiProvider, Provider<AppDatabase> dbProvider) {
    return new HomeFragment_MembersInjector(apiProvider, dbProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectApi(instance, apiProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectApi(HomeFragment instance, ApiInterface api) {
    instance.api = api;
  }

  public static void injectDb(HomeFragment instance, AppDatabase db) {
    instance.db = db;
  }
}
