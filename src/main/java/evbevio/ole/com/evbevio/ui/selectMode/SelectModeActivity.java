/*
 * Lets the user pick between a remote and a local server at first launch and stores the choice in
 * shared preferences. On create, a saved "remote_url" key sends the user straight to MainActivity;
 * otherwise one button leads to a URL dialog and the other goes to MainActivity after saving.
 * finishAffinity closes this screen and any below it, so Back does not return here.
 */
package evbevio.ole.com.evbevio.ui.selectMode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.base.BaseActivity;
import evbevio.ole.com.evbevio.utils.helper.EditTextDialog;
import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;

import javax.inject.Inject;

public class SelectModeActivity extends BaseActivity {

    @Inject
    SharedPreferences.Editor editor;
    @Inject
    SharedPreferences preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_mode);
        ((App)getApplication()).getComponent().inject(this);
        ButterKnife.bind(this);

        hideToolbar();
        // Both setRemoteUrl and a valid local URL write the "remote_url" key, so its presence,
        // whatever its boolean value, means a choice was already made.
        if (preferences.contains("remote_url")){
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
            finishAffinity();
        }

    }

    /**
     * One handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.local, R.id.remote})
    public void onLocalClicked(View view) {
        switch (view.getId()){
            case R.id.local:
                requestLocalUrl();
                break;
            case R.id.remote:
                setRemoteUrl();
                break;
        }
    }

    private void setRemoteUrl(){
        editor.putBoolean("remote_url", true);
        editor.apply();
        editor.commit();

        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        finishAffinity();
    }
    private void requestLocalUrl() {
        EditTextDialog dialog = new EditTextDialog();
        dialog.setListener(new EditTextDialog.Actions() {
            @Override
            public void OnSubmitClickListener(String url) {
                // Only a URL passing ValidationHelper.isUrl is saved, with "remote_url" set to
                // false and the URL stored under "local_url".
                if (ValidationHelper.isUrl(url)){
                    editor.putBoolean("remote_url", false);
                    editor.putString("local_url", url);
                    editor.apply();
                    editor.commit();
                }
                Intent intent = new Intent(SelectModeActivity.this,MainActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        });
        dialog.show(getSupportFragmentManager(),dialog.getClass().getSimpleName());
    }
}
