/*
 * Shows one video's thumbnail and title and starts full-screen playback of it. onCreate injects
 * the API, binds the views and reads the video key from the intent that createIntent builds. It
 * then asks a VideoPresenter, built over a VideoRepository, for the details. The presenter answers
 * through updateView or error, and updateView stores the video that onPlayClicked needs later.
 * onDestroy tells the presenter to dispose its observer.
 */
package evbevio.ole.com.evbevio.ui.video;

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
import evbevio.ole.com.evbevio.db.model.Video;
import evbevio.ole.com.evbevio.db.repository.VideoRepository;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseActivity;
import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;

import javax.inject.Inject;

public class VideoActivity extends BaseActivity implements VideoContract.View, VideoContract.Actions {

    private static final String VIDEO = "video";

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;

    private VideoContract.Presenter presenter;
    private String videoKey;
    private VideoRepository repository;
    private Video video;

    @Inject
    ApiInterface api;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ((App)getApplication()).getComponent().inject(this);
        ButterKnife.bind(this);
        // A missing extra gives null, which is passed on to getVideoDetail unchanged.
        videoKey = getIntent().getStringExtra(VIDEO);
        repository = new VideoRepository(api);
        presenter = new VideoPresenter(this, repository);
        presenter.getVideoDetail(videoKey);
    }

    @Override
    public void onVideoClicked(String key, String url) {

    }

    @OnClick(R.id.play)
    public void onPlayClicked(View view){
        // Plays the first upload of the loaded video from position 0. Before updateView, or with
        // no upload, the click does nothing.
        if (video == null || video.getVideofileuploadSet() == null || video.getVideofileuploadSet().isEmpty())
            return;
        startActivity(VideoFullScreenActivity.createIntent(this,video.getVideofileuploadSet().get(0).getUpload(),0));
    }

    @Override
    public void updateView(Video video) {
        this.video = video;
        // The thumbnail path goes through getFullUrl first; the pdf_preview drawable shows while
        // loading and when loading fails.
        Glide.with(this)
                .load(ValidationHelper.getFullUrl(this.video.getThumbnail()))
                .apply(new RequestOptions()
                        .error(R.drawable.pdf_preview)
                        .placeholder(R.drawable.pdf_preview))
                .into(image);
        title.setText(this.video.getTitle());
    }

    @Override
    public void error(String msg) {
        showError(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.disposeObserver();
    }

    @Override
    public void showVideoPlayer() {

    }

    /**
     * Builds the intent that onCreate reads; the key is stored under VIDEO.
     */
    public static Intent createIntent(Context context, String videoKey) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(VIDEO, videoKey);
        return intent;
    }
}
