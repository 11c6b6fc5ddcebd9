/*
 * Dagger factory for Retrofit: it gets the saved preferences and the OkHttpClient from their
 * providers, then lets NetModule.providesRetrofit choose the base url from the settings and build
 * the instance.
 */
package evbevio.ole.com.evbevio.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Calls the module's @Provides method with its providers' values, as Dagger's generated code does.
 */
public final class NetModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvidesRetrofitFactory(NetModule module, Provider<SharedPreferences> preferencesProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Preferences are fetched before the client, and the url settings are read at this moment, so
    // values saved later matter only once a new component builds a new Retrofit.
    return Preconditions.checkNotNull(
        module.providesRetrofit(preferencesProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvidesRetrofitFactory create(NetModule module, Provider<SharedPreferences> preferencesProvider, Provider<OkHttpClient> clientProvider) {
    return new NetModule_ProvidesRetrofitFactory(module, preferencesProvider, clientProvider);
  }
}
