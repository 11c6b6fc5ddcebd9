/*
 * Dagger factory for the connectivity interceptor; it needs no providers because the interceptor
 * reads the App that NetModule already holds.
 */
package evbevio.ole.com.evbevio.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * Calls the module's @Provides method with its providers' values, as Dagger's generated code does.
 */
public final class NetModule_ProvidesInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  public NetModule_ProvidesInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each call returns a new lambda from the module; checkNotNull enforces that a provider never
    // returns null.
    return Preconditions.checkNotNull(
        module.providesInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvidesInterceptorFactory create(NetModule module) {
    return new NetModule_ProvidesInterceptorFactory(module);
  }
}
