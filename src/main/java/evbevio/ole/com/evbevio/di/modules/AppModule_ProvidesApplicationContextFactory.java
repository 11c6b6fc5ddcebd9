/*
 * Dagger factory returning the Application as Context through
 * AppModule.providesApplicationContext; it has no providers of its own.
 */
package evbevio.ole.com.evbevio.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module's @Provides method with its providers' values, as Dagger's generated code does.
 */
public final class AppModule_ProvidesApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from the module throws NullPointerException with the message, as would happen if
    // AppModule had been given a null Application.
    return Preconditions.checkNotNull(
        module.providesApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationContextFactory(module);
  }
}
