/*
 * Sets DocumentsFragment's injected api and db fields from two providers. injectMembers takes one
 * value from each provider per call, api first and then db. The static methods let a caller set
 * one field directly with a value it already holds.
 */
package evbevio.ole.com.evbevio.ui.documents;

import dagger.MembersInjector;

import evbevio.ole.com.evbevio.db.AppDatabase;
import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

public final class DocumentsFragment_MembersInjector implements MembersInjector<DocumentsFragment> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public DocumentsFragment_MembersInjector(Provider<ApiInterface> apiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<DocumentsFragment> create(Provider<ApiInterface> apiProvider,
      Provider<AppDatabase> dbProvider) {
    return new DocumentsFragment_MembersInjector(apiProvider, dbProvider);
  }

  @Override
  public void injectMembers(DocumentsFragment instance) {
    // Whether get returns a shared or a new instance depends on how each provider was set up.
    injectApi(instance, apiProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectApi(DocumentsFragment instance, ApiInterface api) {
    instance.api = api;
  }

  public static void injectDb(DocumentsFragment instance, AppDatabase db) {
    instance.db = db;
  }
}
