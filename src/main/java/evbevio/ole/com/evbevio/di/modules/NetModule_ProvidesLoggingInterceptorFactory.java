/*
 * Dagger factory for the HTTP logging interceptor, which NetModule.providesLoggingInterceptor sets
 * to BASIC level; it has no inputs of its own.
 */
package evbevio.ole.com.evbevio.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Calls the module's @Provides method with its providers' values, as Dagger's generated code does.
 */
public final class NetModule_ProvidesLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetModule module;

  public NetModule_ProvidesLoggingInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each get makes a new interceptor; a null from the module throws NullPointerException
    // carrying the message.
    return Preconditions.checkNotNull(
        module.providesLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvidesLoggingInterceptorFactory create(NetModule module) {
    return new NetModule_ProvidesLoggingInterceptorFactory(module);
  }
}
