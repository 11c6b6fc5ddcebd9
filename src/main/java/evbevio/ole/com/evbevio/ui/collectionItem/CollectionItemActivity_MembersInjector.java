/*
 * Sets the api field of a CollectionItemActivity: injectMembers takes one ApiInterface from the
 * provider per call and passes it to injectApi, which writes the field directly, so that field
 * cannot be made private.
 */
package evbevio.ole.com.evbevio.ui.collectionItem;

import dagger.MembersInjector;

import evbevio.ole.com.evbevio.network.ApiInterface;

import javax.inject.Provider;

public final class CollectionItemActivity_MembersInjector implements MembersInjector<CollectionItemActivity> {
    private final Provider<ApiInterface> apiProvider;

    public CollectionItemActivity_MembersInjector(Provider<ApiInterface> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<CollectionItemActivity> create(
            Provider<ApiInterface> apiProvider) {
        return new CollectionItemActivity_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(CollectionItemActivity instance) {
        injectApi(instance, apiProvider.get());
    }

    /**
     * Can also be called with an ApiInterface already at hand, without a provider.
     */
    public static void injectApi(CollectionItemActivity instance, ApiInterface api) {
        instance.api = api;
    }
}
