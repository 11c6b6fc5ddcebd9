/*
 * Shows a preference screen, loaded from app_preferences, that chooses between a remote and a
 * local server address. onCreatePreferences points the preference manager at "evbevio_pref",
 * injects the shared preferences and editor, loads the XML and then calls init. init needs the
 * loaded preferences so it can find the "local_url" and "remote_url" entries. Turning the switch
 * enables or disables the local address field, and either change then calls restartDagger, which
 * hands over to the App's restartConfig.
 */
package evbevio.ole.com.evbevio.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.util.Log;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;

import javax.inject.Inject;

public class SettingFragment extends PreferenceFragmentCompat  {
    private static final String TAG = "SettingFragment";
    @Inject
    SharedPreferences preferences;
    @Inject
    SharedPreferences.Editor editor;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The file name and mode are set before the XML is loaded, so the preferences from
        // app_preferences read and write "evbevio_pref" rather than the default preferences
        // file.
        getPreferenceManager().setSharedPreferencesName("evbevio_pref");
        PreferenceManager preferenceManager = getPreferenceManager();
        preferenceManager.
                setSharedPreferencesMode(getContext().MODE_PRIVATE);
        ((App)getActivity().getApplication()).getComponent().inject(this);
        addPreferencesFromResource(R.xml.app_preferences);
        init();
    }
    /**
     * Kept in a field so the switch listener can enable or disable it after init has returned.
     */
    private EditTextPreference baseUrl;


    private void init() {
        baseUrl = (EditTextPreference) findPreference("local_url");

        // The field is enabled here only when "remote_url" is stored as false; a missing key reads
        // as true, and then the field keeps the enabled state the XML gives it.
        if(!preferences.getBoolean("remote_url", true)){
            baseUrl.setEnabled(true);
        }

        SwitchPreferenceCompat isProduct = (SwitchPreferenceCompat) findPreference("remote_url");

        isProduct.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A new switch value of true means remote, so the local field is disabled; false
                // enables it.
                baseUrl.setEnabled(!(boolean)newValue);
                Log.d(TAG, "onCreatePreferences: " + preferences.getAll().toString());
                restartDagger();
                return true;
            }
        });

        baseUrl.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String url= (String) newValue;
                boolean isValid = ValidationHelper.isUrl(url);
                // Input that fails ValidationHelper.isUrl is written as null instead of the typed
                // text, and refused, so that the preference does not store the typed text after it.
                editor.putString("local_url", isValid ? url : null);
                editor.apply();
                editor.commit();
                // restartDagger runs for valid and invalid input alike, after "local_url" has been
                // written.
                restartDagger();
                // Returning false refuses the change, so the preference only keeps text that
                // passed isUrl.
                return isValid;
            }
        });

    }

    /**
     * Needs the fragment to be attached, because the App is reached through getActivity.
     */
    public void restartDagger() {
       ((App)getActivity().getApplication()).restartConfig();
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle("Settings");
    }


}
