/*
 * Fills the preferences and editor fields of a SettingFragment from two Providers. Each call to
 * injectMembers asks each Provider once, preferences first and then editor, and passes the values
 * to the static setters. Those setters can also be called on their own. They assign the
 * package-private fields directly, which works because this class shares their package.
 */
package evbevio.ole.com.evbevio.ui.settings;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Editor> editorProvider;

  public SettingFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider, Provider<Editor> editorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SharedPreferences> preferencesProvider, Provider<Editor> editorProvider) {
    return new SettingFragment_MembersInjector(preferencesProvider, editorProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectEditor(instance, editorProvider.get());
  }

  public static void injectPreferences(
      SettingFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectEditor(SettingFragment instance, Editor editor) {
    instance.editor = editor;
  }
}
