/*
 * Fills the api field of a CollectionActivity from a provider: injectMembers takes one
 * ApiInterface per call and hands it to injectApi, which writes the package-visible field
 * directly, so that field cannot be made private.
 */
package evbevio.ole.com.evbevio.ui.collection;

import dagger.MembersInjector;

import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
    private final Provider<ApiInterface> apiProvider;

    public CollectionActivity_MembersInjector(Provider<ApiInterface> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<CollectionActivity> create(
            Provider<ApiInterface> apiProvider) {
        return new CollectionActivity_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(CollectionActivity instance) {
        injectApi(instance, apiProvider.get());
    }

    /**
     * Can also be called on its own to set the field without a provider.
     */
    public static void injectApi(CollectionActivity instance, ApiInterface api) {
        instance.api = api;
    }
}
