/*
 * A Dagger component that builds its object graph from AppModule and NetModule and fills the
 * @Inject fields of the listed activities, fragments and the audio dialog. Each screen gets its
 * dependencies by calling the matching inject overload with itself, usually early in its
 * lifecycle, before any injected field is used.
 */
package evbevio.ole.com.evbevio.di.components;

import dagger.Component;

import evbevio.ole.com.evbevio.di.modules.AppModule;
import evbevio.ole.com.evbevio.di.modules.NetModule;
import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.audio.AudioActivity;
import evbevio.ole.com.evbevio.ui.audios.AudioListFragment;
import evbevio.ole.com.evbevio.ui.collection.CollectionActivity;
import evbevio.ole.com.evbevio.ui.collectionItem.CollectionItemActivity;
import evbevio.ole.com.evbevio.ui.document.DocumentActivity;
import evbevio.ole.com.evbevio.ui.documents.DocumentsFragment;
import evbevio.ole.com.evbevio.ui.downloads.DownloadsFragment;
import evbevio.ole.com.evbevio.ui.feedback.FeedbackFragment;
import evbevio.ole.com.evbevio.ui.filter.FilterActivity;
import evbevio.ole.com.evbevio.ui.home.HomeFragment;
import evbevio.ole.com.evbevio.ui.pdf.OnlinePdfActivity;
import evbevio.ole.com.evbevio.ui.search.SearchFragment;
import evbevio.ole.com.evbevio.ui.selectMode.SelectModeActivity;
import evbevio.ole.com.evbevio.ui.settings.SettingFragment;
import evbevio.ole.com.evbevio.ui.settings.SettingsFragment;
import evbevio.ole.com.evbevio.ui.video.VideoActivity;
import evbevio.ole.com.evbevio.ui.videos.VideoListFragment;
import evbevio.ole.com.evbevio.utils.helper.AudioDialog;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface AppComponent {
    // Dagger chooses the overload by the argument's declared type and fills only the @Inject
    // fields that type declares. A new screen therefore needs its own inject method here, or its
    // injected fields stay null.
    void inject(MainActivity mainActivity);

    void inject(CollectionActivity collectionActivity);

    void inject(CollectionItemActivity collectionItemActivity);

    void inject(FilterActivity filterActivity);

    void inject(OnlinePdfActivity onlinePdfActivity);

    void inject(HomeFragment homeFragment);

    void inject(DocumentsFragment documentsFragment);

    void inject(AudioListFragment audioListFragment);

    void inject(VideoListFragment videoListFragment);

    void inject(SearchFragment searchFragment);

    void inject(AudioDialog audioDialog);

    void inject(FeedbackFragment feedbackFragment);

    void inject(DownloadsFragment downloadsFragment);

    void inject(DocumentActivity documentActivity);

    void inject(AudioActivity audioActivity);

    void inject(VideoActivity videoActivity);


    void inject(SelectModeActivity selectModeActivity);

    void inject(SettingFragment settingFragment);

    void inject(SettingsFragment settingsFragment);
}
