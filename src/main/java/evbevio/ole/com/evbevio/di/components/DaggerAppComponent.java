/*
 * Builds the application's dependency graph from two modules and fills the dependency fields of
 * activities, fragments and a dialog on request. Callers get an instance through the nested
 * Builder, which needs both an AppModule and a NetModule before build() creates the component. The
 * constructor runs initialize(), which wraps every module factory in DoubleCheck, so each
 * dependency is created lazily on first use and then shared for the component's lifetime. The
 * public inject methods hand each screen to a private helper that pulls values from those shared
 * providers and assigns them through the matching MembersInjector.
 */
package evbevio.ole.com.evbevio.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import evbevio.ole.com.evbevio.db.AppDatabase;
import evbevio.ole.com.evbevio.di.modules.AppModule;
import evbevio.ole.com.evbevio.di.modules.AppModule_ProvidesAppDatabaseFactory;
import evbevio.ole.com.evbevio.di.modules.AppModule_ProvidesAppFactory;
import evbevio.ole.com.evbevio.di.modules.AppModule_ProvidesApplicationContextFactory;
import evbevio.ole.com.evbevio.di.modules.AppModule_ProvidesEditorFactory;
import evbevio.ole.com.evbevio.di.modules.AppModule_ProvidesSharedPreferenceFactory;
import evbevio.ole.com.evbevio.di.modules.NetModule;
import evbevio.ole.com.evbevio.di.modules.NetModule_ProvideOkHttpCacheFactory;
import evbevio.ole.com.evbevio.di.modules.NetModule_ProvideOkHttpClientFactory;
import evbevio.ole.com.evbevio.di.modules.NetModule_ProvidesApiFactory;
import evbevio.ole.com.evbevio.di.modules.NetModule_ProvidesInterceptorFactory;
import evbevio.ole.com.evbevio.di.modules.NetModule_ProvidesLoggingInterceptorFactory;
import evbevio.ole.com.evbevio.di.modules.NetModule_ProvidesRetrofitFactory;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.audio.AudioActivity;
import evbevio.ole.com.evbevio.ui.audio.AudioActivity_MembersInjector;
import evbevio.ole.com.evbevio.ui.audios.AudioListFragment;
import evbevio.ole.com.evbevio.ui.audios.AudioListFragment_MembersInjector;
import evbevio.ole.com.evbevio.ui.collection.CollectionActivity;
import evbevio.ole.com.evbevio.ui.collection.CollectionActivity_MembersInjector;
import evbevio.ole.com.evbevio.ui.collectionItem.CollectionItemActivity;
import evbevio.ole.com.evbevio.ui.collectionItem.CollectionItemActivity_MembersInjector;
import evbevio.ole.com.evbevio.ui.document.DocumentActivity;
import evbevio.ole.com.evbevio.ui.document.DocumentActivity_MembersInjector;
import evbevio.ole.com.evbevio.ui.documents.DocumentsFragment;
import evbevio.ole.com.evbevio.ui.documents.DocumentsFragment_MembersInjector;
import evbevio.ole.com.evbevio.ui.downloads.DownloadsFragment;
import evbevio.ole.com.evbevio.ui.downloads.DownloadsFragment_MembersInjector;
import evbevio.ole.com.evbevio.ui.feedback.FeedbackFragment;
import evbevio.ole.com.evbevio.ui.feedback.FeedbackFragment_MembersInjector;
import evbevio.ole.com.evbevio.ui.filter.FilterActivity;
import evbevio.ole.com.evbevio.ui.filter.FilterActivity_MembersInjector;
import evbevio.ole.com.evbevio.ui.home.HomeFragment;
import evbevio.ole.com.evbevio.ui.home.HomeFragment_MembersInjector;
import evbevio.ole.com.evbevio.ui.pdf.OnlinePdfActivity;
import evbevio.ole.com.evbevio.ui.search.SearchFragment;
import evbevio.ole.com.evbevio.ui.search.SearchFragment_MembersInjector;
import evbevio.ole.com.evbevio.ui.selectMode.SelectModeActivity;
import evbevio.ole.com.evbevio.ui.selectMode.SelectModeActivity_MembersInjector;
import evbevio.ole.com.evbevio.ui.settings.SettingFragment;
import evbevio.ole.com.evbevio.ui.settings.SettingFragment_MembersInjector;
import evbevio.ole.com.evbevio.ui.settings.SettingsFragment;
import evbevio.ole.com.evbevio.ui.settings.SettingsFragment_MembersInjector;
import evbevio.ole.com.evbevio.ui.video.VideoActivity;
import evbevio.ole.com.evbevio.ui.video.VideoActivity_MembersInjector;
import evbevio.ole.com.evbevio.ui.videos.VideoListFragment;
import evbevio.ole.com.evbevio.ui.videos.VideoListFragment_MembersInjector;
import evbevio.ole.com.evbevio.utils.helper.AudioDialog;
import evbevio.ole.com.evbevio.utils.helper.AudioDialog_MembersInjector;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * One instance holds one set of cached providers, so every screen injected through the same
 * component receives the same preferences, editor, API client and database objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the app-side graph: both the SharedPreferences provider and the database provider are
   * built over it, and AudioDialog receives it directly.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Feeds three consumers: the editor provider, the Retrofit provider, and several screens that
   * read preferences directly.
   */
  private Provider<SharedPreferences> providesSharedPreferenceProvider;

  private Provider<SharedPreferences.Editor> providesEditorProvider;

  /**
   * Used only as the input to the OkHttp cache factory; no screen receives the Application itself.
   */
  private Provider<Application> providesAppProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<HttpLoggingInterceptor> providesLoggingInterceptorProvider;

  private Provider<Interceptor> providesInterceptorProvider;

  /**
   * Combines the cache, the logging interceptor and the plain interceptor, so those three
   * providers must already exist when this one is created.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * The most widely injected value; every screen that talks to the network receives this one
   * shared instance.
   */
  private Provider<ApiInterface> providesApiProvider;

  private Provider<AppDatabase> providesAppDatabaseProvider;

  /**
   * Private so that the only way in is Builder.build(), which has already rejected a missing
   * module.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here: each factory captures the provider fields passed to it, so a
   * field used as an argument must be assigned above its first use. Moving
   * providesRetrofitProvider above provideOkHttpClientProvider, for example, would hand the
   * Retrofit factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first get() result and returns that object on every later call, so
    // the factory underneath runs at most once per component.
    this.providesApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvidesApplicationContextFactory.create(builder.appModule));

    this.providesSharedPreferenceProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferenceFactory.create(
                builder.appModule, providesApplicationContextProvider));

    // The editor is built over the shared-preferences provider, so asking for the editor first
    // also creates and caches the preferences instance.
    this.providesEditorProvider =
        DoubleCheck.provider(
            AppModule_ProvidesEditorFactory.create(
                builder.appModule, providesSharedPreferenceProvider));

    this.providesAppProvider =
        DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));

    // The HTTP cache depends on the Application rather than on the Context provider, which is why
    // providesAppProvider is assigned just above.
    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpCacheFactory.create(builder.netModule, providesAppProvider));

    this.providesLoggingInterceptorProvider =
        DoubleCheck.provider(NetModule_ProvidesLoggingInterceptorFactory.create(builder.netModule));

    this.providesInterceptorProvider =
        DoubleCheck.provider(NetModule_ProvidesInterceptorFactory.create(builder.netModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpClientFactory.create(
                builder.netModule,
                provideOkHttpCacheProvider,
                providesLoggingInterceptorProvider,
                providesInterceptorProvider));

    // Retrofit takes both the shared preferences and the HTTP client, so it joins the app-side and
    // network-side chains. It can only be assigned after both of those providers exist.
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvidesRetrofitFactory.create(
                builder.netModule, providesSharedPreferenceProvider, provideOkHttpClientProvider));

    // Last link in the network chain. The first get() on this provider can end up creating
    // Retrofit, the client, the cache, both interceptors and the Application, and later calls
    // reuse them all.
    this.providesApiProvider =
        DoubleCheck.provider(
            NetModule_ProvidesApiFactory.create(builder.netModule, providesRetrofitProvider));

    // The database uses the same cached Context as preferences, so both rest on one Context
    // instance.
    this.providesAppDatabaseProvider =
        DoubleCheck.provider(
            AppModule_ProvidesAppDatabaseFactory.create(
                builder.appModule, providesApplicationContextProvider));
  }

  /**
   * MainActivity receives no fields here, so calling this method has no effect on it.
   */
  @Override
  public void inject(MainActivity mainActivity) {}

  /**
   * Each public inject method forwards to a private helper; the helper's return value is discarded
   * because fields are set in place on the passed instance.
   */
  @Override
  public void inject(SelectModeActivity selectModeActivity) {
    injectSelectModeActivity(selectModeActivity);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    injectSettingFragment(settingFragment);
  }

  @Override
  public void inject(DocumentsFragment documentsFragment) {
    injectDocumentsFragment(documentsFragment);
  }

  @Override
  public void inject(DocumentActivity documentActivity) {
    injectDocumentActivity(documentActivity);
  }

  @Override
  public void inject(AudioListFragment audioListFragment) {
    injectAudioListFragment(audioListFragment);
  }

  @Override
  public void inject(VideoListFragment videoListFragment) {
    injectVideoListFragment(videoListFragment);
  }

  @Override
  public void inject(AudioActivity audioActivity) {
    injectAudioActivity(audioActivity);
  }

  @Override
  public void inject(AudioDialog audioDialog) {
    injectAudioDialog(audioDialog);
  }

  /**
   * OnlinePdfActivity, like MainActivity, receives no fields from this component.
   */
  @Override
  public void inject(OnlinePdfActivity onlinePdfActivity) {}

  @Override
  public void inject(VideoActivity videoActivity) {
    injectVideoActivity(videoActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(CollectionActivity collectionActivity) {
    injectCollectionActivity(collectionActivity);
  }

  @Override
  public void inject(DownloadsFragment downloadsFragment) {
    injectDownloadsFragment(downloadsFragment);
  }

  @Override
  public void inject(CollectionItemActivity collectionItemActivity) {
    injectCollectionItemActivity(collectionItemActivity);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    injectFilterActivity(filterActivity);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    injectFeedbackFragment(feedbackFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  /**
   * Assigns the editor and then the preferences; because both providers are cached, the editor
   * belongs to the same preferences object the activity receives.
   */
  private SelectModeActivity injectSelectModeActivity(SelectModeActivity instance) {
    SelectModeActivity_MembersInjector.injectEditor(instance, providesEditorProvider.get());
    SelectModeActivity_MembersInjector.injectPreferences(
        instance, providesSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * Same two values as the SelectModeActivity helper, but assigned in the opposite order; the
   * cached providers make the order irrelevant to which objects arrive.
   */
  private SettingFragment injectSettingFragment(SettingFragment instance) {
    SettingFragment_MembersInjector.injectPreferences(
        instance, providesSharedPreferenceProvider.get());
    SettingFragment_MembersInjector.injectEditor(instance, providesEditorProvider.get());
    return instance;
  }

  /**
   * The documents list receives both the network API and the local database.
   */
  private DocumentsFragment injectDocumentsFragment(DocumentsFragment instance) {
    DocumentsFragment_MembersInjector.injectApi(instance, providesApiProvider.get());
    DocumentsFragment_MembersInjector.injectDb(instance, providesAppDatabaseProvider.get());
    return instance;
  }

  /**
   * The only helper that assigns three fields: the API, the preferences and the database.
   */
  private DocumentActivity injectDocumentActivity(DocumentActivity instance) {
    DocumentActivity_MembersInjector.injectApi(instance, providesApiProvider.get());
    DocumentActivity_MembersInjector.injectPreferences(
        instance, providesSharedPreferenceProvider.get());
    DocumentActivity_MembersInjector.injectDb(instance, providesAppDatabaseProvider.get());
    return instance;
  }

  private AudioListFragment injectAudioListFragment(AudioListFragment instance) {
    AudioListFragment_MembersInjector.injectApi(instance, providesApiProvider.get());
    return instance;
  }

  private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
    VideoListFragment_MembersInjector.injectApi(instance, providesApiProvider.get());
    return instance;
  }

  private AudioActivity injectAudioActivity(AudioActivity instance) {
    AudioActivity_MembersInjector.injectApi(instance, providesApiProvider.get());
    return instance;
  }

  /**
   * The only injection target that receives the Context provider's object directly rather than a
   * service built on top of it.
   */
  private AudioDialog injectAudioDialog(AudioDialog instance) {
    AudioDialog_MembersInjector.injectContext(instance, providesApplicationContextProvider.get());
    return instance;
  }

  private VideoActivity injectVideoActivity(VideoActivity instance) {
    VideoActivity_MembersInjector.injectApi(instance, providesApiProvider.get());
    return instance;
  }

  /**
   * The home screen gets the API and the database, matching the documents screens.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectApi(instance, providesApiProvider.get());
    HomeFragment_MembersInjector.injectDb(instance, providesAppDatabaseProvider.get());
    return instance;
  }

  private CollectionActivity injectCollectionActivity(CollectionActivity instance) {
    CollectionActivity_MembersInjector.injectApi(instance, providesApiProvider.get());
    return instance;
  }

  /**
   * The only helper that receives the database without the API, so injecting downloads never asks
   * the network provider for an instance.
   */
  private DownloadsFragment injectDownloadsFragment(DownloadsFragment instance) {
    DownloadsFragment_MembersInjector.injectDb(instance, providesAppDatabaseProvider.get());
    return instance;
  }

  private CollectionItemActivity injectCollectionItemActivity(CollectionItemActivity instance) {
    CollectionItemActivity_MembersInjector.injectApi(instance, providesApiProvider.get());
    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectApi(instance, providesApiProvider.get());
    return instance;
  }

  private FilterActivity injectFilterActivity(FilterActivity instance) {
    FilterActivity_MembersInjector.injectApi(instance, providesApiProvider.get());
    return instance;
  }

  private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
    FeedbackFragment_MembersInjector.injectApi(instance, providesApiProvider.get());
    return instance;
  }

  /**
   * Mirrors the SettingFragment helper: preferences first, then the editor from the same cached
   * chain.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectPreferences(
        instance, providesSharedPreferenceProvider.get());
    SettingsFragment_MembersInjector.injectEditor(instance, providesEditorProvider.get());
    return instance;
  }

  /**
   * Collects the two modules that initialize() reads; until build() succeeds, no providers exist.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {}

    /**
     * Both checks run before the constructor, so initialize() never sees a null module. An empty
     * Builder fails with an IllegalStateException naming AppModule, because that check runs first.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * instead of later at build(). Calling the setter again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same contract as appModule(); returns this so the two setters can be chained before build().
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
