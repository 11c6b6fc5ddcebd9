/*
 * Plays a video url full screen, with a seek bar, a time label and controls that hide themselves.
 * onCreate removes the title bar, sets the full-screen flag, binds the views and reads the url and
 * start position from the intent that createIntent builds; init then wires everything together.
 * When the player is prepared it seeks to the start position, starts, and sizes the seek bar to
 * the duration. A runnable that reposts itself copies the current position into the seek bar and
 * the time label every second. Both handlers are cleared in onDestroy, so no runnable fires after
 * the views are gone.
 */
package evbevio.ole.com.evbevio.ui.video;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.utils.helper.Helper;

public class VideoFullScreenActivity extends AppCompatActivity {

    private static final String VIDEO_URL = "video_url";
    private static final String VIDEO_POS = "video_position";

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.video_navigation)
    RelativeLayout videoNavigation;
    private String url;
    private Handler handler;
    private Runnable runnable;
    private int position;
    private Handler navigationHandler;
    private Runnable navRunnable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, since the window refuses feature
        // requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fragment_dialog_video);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra(VIDEO_URL);
        // Defaults to 0, the start of the video, when the extra is absent.
        position = getIntent().getIntExtra(VIDEO_POS,0);
        init();
    }

    private void init() {

        // With a null url no source is set, so the prepared listener below never runs.
        if (url != null) {
            Uri uri = Uri.parse(url);
            videoView.setVideoURI(uri);
        }

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.seekTo(position);
                videoView.start();
                // Seek bar units are milliseconds, the same as getCurrentPosition and seekTo; for
                // a 90000 ms video the bar runs from 0 to 90000.
                seekBar.setMax(mp.getDuration());
            }
        });

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {

                seekBar.setProgress(videoView.getCurrentPosition());
                // The label is formatted from the progress just set, so it shows the same
                // millisecond position.
                long pos = seekBar.getProgress();
                String checkTime = Helper.getMinuteSecond(getApplicationContext(), pos);
                time.setText(checkTime);
                // Reposts itself, so it keeps running until onDestroy removes its callbacks from
                // the handler.
                handler.postDelayed(this, 1000);

            }
        };
        // The first update comes after 10 ms and each later one after 1000 ms.
        handler.postDelayed(runnable, 10);

        navigationHandler = new Handler();
        navRunnable = new Runnable() {
            @Override
            public void run() {
                videoNavigation.setVisibility(View.GONE);
            }
        };

        // The controls start visible and hide 3000 ms after the screen opens, unless a tap
        // restarts the delay.
        navigationHandler.postDelayed(navRunnable, 3000);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoNavigation.setVisibility(View.VISIBLE);
                // A hide posted earlier is dropped, so the controls vanish 3000 ms after the latest
                // tap.
                navigationHandler.removeCallbacks(navRunnable);
                navigationHandler.postDelayed(navRunnable, 3000);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player. Progress set by the update runnable also
                // triggers this callback and is ignored here, so the player is not sent to the
                // spot it is already playing.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        navigationHandler.removeCallbacks(navRunnable);
        super.onDestroy();
    }

    /**
     * position is in milliseconds, as handed to VideoView.seekTo once the player is prepared.
     */
    public static Intent createIntent(Context context, String videoUrl, int position) {
        Intent intent = new Intent(context, VideoFullScreenActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);
        intent.putExtra(VIDEO_POS, position);
        return intent;
    }

}
