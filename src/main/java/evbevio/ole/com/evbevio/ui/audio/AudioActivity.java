/*
 * Detail screen for one audio item, identified by a key from the launch intent. onCreate builds a
 * repository over the injected API and a presenter, then asks the presenter for the item. The
 * presenter calls back updateView, which stores the audio and shows its thumbnail and title. The
 * play button then opens an AudioDialog on the first upload, and onDestroy disposes the pending
 * request.
 */
package evbevio.ole.com.evbevio.ui.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Audio;
import evbevio.ole.com.evbevio.db.repository.AudioRepository;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseActivity;
import evbevio.ole.com.evbevio.utils.helper.AudioDialog;
import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;

import javax.inject.Inject;

public class AudioActivity extends BaseActivity implements AudioContract.View,AudioContract.Actions {

    private AudioRepository repository;
    private AudioContract.Presenter presenter;
    private static final String AUDIO = "audio";
    private String audioKey;

    @Inject
    ApiInterface api;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.title)
    TextView title;

    private Audio audio;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        ((App) getApplication()).getComponent().inject(this);
        // Views are bound before the request starts, since updateView writes into image and title.
        ButterKnife.bind(this);

        // This is null when the activity was started without the audio extra.
        audioKey = getIntent().getStringExtra(AUDIO);
        repository = new AudioRepository(api);
        presenter = new AudioPresenter(this,repository);
        presenter.getAudioDetail(audioKey);
    }

    /**
     * Plays the first upload entry of the loaded audio. That audio is set only by updateView; until
     * then, or when it has no upload, the tap does nothing.
     */
    @OnClick(R.id.play)
    public void onPlayClicked(View view){
        if (audio == null || audio.getAudioUpload() == null || audio.getAudioUpload().isEmpty())
            return;
        AudioDialog audioDialog = new AudioDialog();
        audioDialog.setAudioUrl(ValidationHelper.getFullUrl(audio.getAudioUpload().get(0).getUpload()));
        audioDialog.show(getSupportFragmentManager(),audioDialog.getClass().getSimpleName());
    }

    @Override
    public void updateView(Audio audio) {
        this.audio = audio;
        // The pdf_preview drawable is shown while the thumbnail loads and stays if the load fails.
        Glide.with(this)
                .load(ValidationHelper.getFullUrl(this.audio.getThumbnail()))
                .apply(new RequestOptions()
                        .error(R.drawable.pdf_preview)
                        .placeholder(R.drawable.pdf_preview))
                .into(image);
        title.setText(this.audio.getTitle());
    }

    @Override
    public void error(String msg) {
        // Forwards the presenter's error text to the base activity's error display.
        showError(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late response from calling updateView on a destroyed activity.
        presenter.disposeObserver();
    }

    @Override
    public void showAudioPlayer() {

    }

    @Override
    public void onAudioClicked(String id, String title) {

    }

    /**
     * Builds the launch intent that carries the key read back in onCreate.
     */
    public static Intent createIntent(Context context, String audioKey){
        Intent intent = new Intent(context,AudioActivity.class);
        intent.putExtra(AUDIO,audioKey);
        return intent;
    }

}
