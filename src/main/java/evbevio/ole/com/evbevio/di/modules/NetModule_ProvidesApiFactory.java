/*
 * Dagger factory that turns the Retrofit from its provider into the ApiInterface implementation
 * through NetModule.providesApi.
 */
package evbevio.ole.com.evbevio.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls the module's @Provides method with its providers' values, as Dagger's generated code does.
 */
public final class NetModule_ProvidesApiFactory implements Factory<ApiInterface> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesApiFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // Asking the provider for Retrofit may build it, and with it make the base url choice from
    // settings; a null result throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.providesApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvidesApiFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesApiFactory(module, retrofitProvider);
  }
}
