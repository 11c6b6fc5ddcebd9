/*
 * Dagger factory for the app's SharedPreferences: it takes the Context from its provider and hands
 * it to AppModule.providesSharedPreference, which opens the preferences file in private mode.
 */
package evbevio.ole.com.evbevio.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's @Provides method with its providers' values, as Dagger's generated code does.
 */
public final class AppModule_ProvidesSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSharedPreferenceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on each call, and a null SharedPreferences from the module becomes a
    // NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        module.providesSharedPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesSharedPreferenceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesSharedPreferenceFactory(module, contextProvider);
  }
}
