/*
 * Dagger factory for the preferences Editor: it asks its provider for SharedPreferences, then
 * passes them to AppModule.providesEditor. Nothing here caches the result, so each get calls
 * edit() again.
 */
package evbevio.ole.com.evbevio.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's @Provides method with its providers' values, as Dagger's generated code does.
 */
public final class AppModule_ProvidesEditorFactory implements Factory<SharedPreferences.Editor> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AppModule_ProvidesEditorFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    // The preferences provider runs first, so a failure there surfaces before providesEditor is
    // called; a null Editor throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.providesEditor(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesEditorFactory create(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    return new AppModule_ProvidesEditorFactory(module, preferencesProvider);
  }
}
