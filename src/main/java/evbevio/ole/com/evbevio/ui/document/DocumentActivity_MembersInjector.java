/*
 * Fills DocumentActivity's three injected fields, api, preferences and db, from providers given to
 * the constructor. injectMembers takes one instance from each provider and assigns it through the
 * static inject methods, which can also set a single field on their own. The fields have to be set
 * before DocumentActivity's onCreate builds its repositories from db and api.
 */
package evbevio.ole.com.evbevio.ui.document;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import evbevio.ole.com.evbevio.db.AppDatabase;
import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

public final class DocumentActivity_MembersInjector implements MembersInjector<DocumentActivity> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AppDatabase> dbProvider;

  public DocumentActivity_MembersInjector(
      Provider<ApiInterface> apiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<DocumentActivity> create(
      Provider<ApiInterface> apiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AppDatabase> dbProvider) {
    return new DocumentActivity_MembersInjector(apiProvider, preferencesProvider, dbProvider);
  }

  @Override
  public void injectMembers(DocumentActivity instance) {
    // Each provider's get is called on every injection, so whether instances are shared depends on
    // how those providers are scoped.
    injectApi(instance, apiProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectApi(DocumentActivity instance, ApiInterface api) {
    instance.api = api;
  }

  public static void injectPreferences(DocumentActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDb(DocumentActivity instance, AppDatabase db) {
    instance.db = db;
  }
}
