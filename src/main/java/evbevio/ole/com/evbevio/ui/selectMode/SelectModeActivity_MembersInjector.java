/*
 * Fills SelectModeActivity's two injected preference fields. injectMembers pulls one editor and
 * one SharedPreferences from their providers on each call and assigns them directly to the
 * activity's package-visible fields. The static inject methods let each field be set on its own.
 */
package evbevio.ole.com.evbevio.ui.selectMode;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectModeActivity_MembersInjector implements MembersInjector<SelectModeActivity> {
  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SelectModeActivity_MembersInjector(
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.editorProvider = editorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SelectModeActivity> create(
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new SelectModeActivity_MembersInjector(editorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SelectModeActivity instance) {
    // Both fields must be set before onCreate reads preferences, which happens right after the
    // component's inject call there.
    injectEditor(instance, editorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectEditor(SelectModeActivity instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  public static void injectPreferences(SelectModeActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
