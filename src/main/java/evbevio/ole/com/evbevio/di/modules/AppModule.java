/*
 * Dagger module giving the application-wide objects: the Application as both Context and
 * Application, the preferences file, an Editor on it, and the Room database. Each is @Singleton,
 * so one component makes each object once and shares it with every injection point.
 * App.restartConfig creates a new module, so each rebuilt component makes its own set.
 */
package evbevio.ole.com.evbevio.di.modules;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import evbevio.ole.com.evbevio.db.AppDatabase;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context providesApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    Application providesApp() {
        return application;
    }

    /**
     * The same file SettingFragment's PreferenceManager writes, so its switch and url are read here.
     */
    @Provides
    @Singleton
    SharedPreferences providesSharedPreference(Context context) {
        return context.getSharedPreferences("evbevio_pref", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    SharedPreferences.Editor providesEditor(SharedPreferences preferences) {
        // One Editor is shared by everyone who injects it, and its edits are written only when a
        // caller runs apply or commit on it.
        return preferences.edit();
    }

    @Provides
    @Singleton
    AppDatabase providesAppDatabase(Context context) {
        // No migration is added, so opening an older database file after AppDatabase's version is
        // raised makes Room throw.
        return Room.databaseBuilder(context, AppDatabase.class, "evbevio_db").build();
    }
}
