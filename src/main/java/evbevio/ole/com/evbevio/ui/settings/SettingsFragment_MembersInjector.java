/*
 * Fills the preferences and editor fields of a SettingsFragment from two Providers. Each call to
 * injectMembers asks each Provider once, preferences first and then editor, and passes the values
 * to the static setters. Those setters can also be used on their own. They assign the
 * package-private fields directly, which works because this class shares their package.
 */
package evbevio.ole.com.evbevio.ui.settings;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Editor> editorProvider;

  public SettingsFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider, Provider<Editor> editorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SharedPreferences> preferencesProvider, Provider<Editor> editorProvider) {
    return new SettingsFragment_MembersInjector(preferencesProvider, editorProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectEditor(instance, editorProvider.get());
  }

  public static void injectPreferences(
      SettingsFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectEditor(SettingsFragment instance, Editor editor) {
    instance.editor = editor;
  }
}
