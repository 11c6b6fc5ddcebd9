/*
 * Shows a custom settings view with a switch that picks a local or remote server address, and a
 * row that edits the local address. onViewCreated injects the shared preferences and editor, binds
 * the views and sets the switch from the stored "remote_url" value. It then reads "local_url",
 * tints the switch on Lollipop and later, and attaches the listeners. The switch listener and the
 * address dialog both write through the injected editor and then call restartDagger, which calls
 * the App's restartConfig. onSwitchChecked keeps the detail text, the hint and the visibility of
 * the address row in step with the switch.
 */
package evbevio.ole.com.evbevio.ui.settings;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;
import evbevio.ole.com.evbevio.utils.helper.EditTextDialog;
import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.switch_label)
    TextView switchLabel;
    @BindView(R.id.switch_detail)
    TextView switchDetail;
    @BindView(R.id.switch_toggle)
    Switch toggleSwitch;
    @BindView(R.id.urL_change)
    RelativeLayout changeUrl;
    @Inject
    SharedPreferences preferences;
    @Inject
    SharedPreferences.Editor editor;
    String  localUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((App)getActivity().getApplication()).getComponent().inject(this);
        ButterKnife.bind(this, view);
        // A stored "remote_url" of false shows as a checked switch, meaning local. A missing key
        // means remote. The listener is attached later, so this initial check runs
        // onSwitchChecked itself.
        if(!preferences.getBoolean("remote_url", true)){
            toggleSwitch.setChecked(true);
            onSwitchChecked(true);
        }
        localUrl = preferences.getString("local_url", "");
        // Drawable tint lists need API 21, so older devices keep the switch's default colors.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // State sets are matched in order, so a disabled switch takes the first color even
            // when it is checked, and the empty set matches every other state.
            ColorStateList switchThumbColorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_enabled}, // Disabled
                            new int[]{android.R.attr.state_checked}, // Checked
                            new int[]{}
                    },
                    new int[]{
                            0xFFCCCCCC, // Disabled
                            0xFF000000, // Checked
                            0xFF444444
                    }
            );
            toggleSwitch.getThumbDrawable().setTintList(switchThumbColorStateList);
            toggleSwitch.getTrackDrawable().setTintList(switchThumbColorStateList);
        }

        // Because the listener is attached after the initial setChecked, loading the stored value
        // neither writes it back nor restarts the configuration.
        toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means local, so "remote_url" is stored as its opposite.
                editor.putBoolean("remote_url", !isChecked);
                // commit writes synchronously, so the new value is stored before restartDagger
                // runs.
                editor.commit();
                onSwitchChecked(isChecked);
                restartDagger();
            }
        });

        changeUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUrlChangeClicked();
            }
        });

    }


    /**
     * Opens an EditTextDialog for the local address. On submit, a valid url is stored as typed and
     * an invalid one is stored as null, and the configuration restarts in both cases.
     */
    private void onUrlChangeClicked() {
        EditTextDialog dialog = new EditTextDialog();
        dialog.setTitle("Local Url");
        dialog.setMessage("IP address or domain name of the local pustakalaya server. Note: If you leave blank or invalid url, it will fall back to the remote url.");
        // The dialog opens with the stored url, or this fixed address when none is stored.
        dialog.setInitialValue(preferences.getString("local_url", "172.18.96.1"));
        dialog.setListener(new EditTextDialog.Actions() {
            @Override
            public void OnSubmitClickListener(String url) {
                boolean isValid = ValidationHelper.isUrl(url);
                editor.putString("local_url", isValid ? url : null);
                editor.apply();
                editor.commit();
                restartDagger();
            }
        });
        // Shown through the base activity's support fragment manager, with the dialog's class name
        // as its tag.
        dialog.show(getBaseACtivity().getSupportFragmentManager(),dialog.getClass().getSimpleName());
    }

    public void restartDagger() {
        ((App)getActivity().getApplication()).restartConfig();
    }

    /**
     * Only changes the views; the caller does any storing. The address row is visible only while
     * local is chosen.
     */
    private void onSwitchChecked(boolean isChecked) {
        if(isChecked){
            switchDetail.setText("Using Local Url");
            toggleSwitch.setHint("Switch to Remote");
            changeUrl.setVisibility(View.VISIBLE);
        }else {
            switchDetail.setText("Using Remote Url");
            toggleSwitch.setHint("Switch to Local");
            changeUrl.setVisibility(View.GONE);
        }

    }
}
