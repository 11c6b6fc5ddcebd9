/*
 * After Context is injected in onViewCreated, one MediaPlayer is set up for the url given through
 * setAudioUrl, which must be called before the dialog's view is created. Preparation runs
 * asynchronously; when it completes, the seek bar takes the duration as its range and playback
 * starts. A Runnable on the Handler reposts itself every second to move the seek bar and time text
 * to the current position. onDismiss removes that Runnable and releases the player.
 */
package evbevio.ole.com.evbevio.utils.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.R;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Streams one audio url with play/pause, a seek bar and the time; the player is released on close.
 */
public class AudioDialog extends DialogFragment {

    @Inject
    Context context;

    /**
     * Parsed into the player's data source in onViewCreated, so it must be set beforehand.
     */
    private String audioUrl;
    private MediaPlayer player;
    /**
     * Created with the looper of the thread that builds the dialog, so progress runs on that
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Reposts itself on every run, so it keeps running until onDismiss removes it.
     */
    private Runnable progress;

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_audio, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((App) getActivity().getApplication()).getComponent().inject(this);
        Button play = view.findViewById(R.id.play);
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        TextView time = view.findViewById(R.id.time);

        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            // The range is the duration in milliseconds, the same unit as getCurrentPosition and
            // seekTo: a 3 minute file gives a max of 180000.
            seekBar.setMax(mp.getDuration());
            mp.start();
            play.setText("Pause");
        });
        progress = () -> {
            seekBar.setProgress(player.getCurrentPosition());
            time.setText(Helper.getMinuteSecond(context, player.getCurrentPosition()));
            // Scheduling the next tick from inside the tick gives one update per second.
            handler.postDelayed(progress, 1000);
        };
        try {
            player.setDataSource(context, Uri.parse(audioUrl));
            player.prepareAsync();
            handler.post(progress);
        } catch (IOException e) {
            // Only setDataSource can land here, before prepareAsync and the first tick, so neither
            // runs.
            time.setText("Could not play this audio");
        }

        play.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
                play.setText("Play");
            } else {
                player.start();
                play.setText("Pause");
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // The ticks also change the progress; only changes made by the user seek the
                // player, so a tick never seeks to where playback already is.
                if (fromUser) {
                    player.seekTo(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removes a pending tick before release, so no tick reads a released player.
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            // Nulled so that a later dismiss skips the release.
            player = null;
        }
    }
}
