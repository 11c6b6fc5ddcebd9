/*
 * Dagger factory that builds the AppDatabase by passing the Context from its provider to
 * AppModule.providesAppDatabase. get itself keeps nothing, so each call runs the module method
 * again; keeping one instance is left to whatever wraps this factory.
 */
package evbevio.ole.com.evbevio.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evbevio.ole.com.evbevio.db.AppDatabase;

import javax.inject.Provider;

/**
 * Calls the module's @Provides method with its providers' values, as Dagger's generated code does.
 */
public final class AppModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAppDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // checkNotNull throws NullPointerException with the given message if the module ever returns
    // null.
    return Preconditions.checkNotNull(
        module.providesAppDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesAppDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesAppDatabaseFactory(module, contextProvider);
  }
}
