/*
 * Dagger factory for the OkHttpClient. It pulls the cache, the logging interceptor and the
 * connectivity interceptor from their providers and hands them, in that order, to
 * NetModule.provideOkHttpClient. The client itself is not kept here.
 */
package evbevio.ole.com.evbevio.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Calls the module's @Provides method with its providers' values, as Dagger's generated code does.
 */
public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> interceptorProvider;

  /**
   * The three providers match the module method's parameters one for one, so adding a parameter
   * there needs a matching provider here and in create.
   */
  public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the cache is obtained before either interceptor;
    // each get builds a new client, and a null one throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(cacheProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Interceptor> interceptorProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, cacheProvider, loggingInterceptorProvider, interceptorProvider);
  }
}
