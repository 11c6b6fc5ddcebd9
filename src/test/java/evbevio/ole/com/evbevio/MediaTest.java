/*
 * Tests the media screens against the mock server, using Robolectric's media player shadow for
 * playback. Tapping an audio list item shows a next-release notice, and refresh reloads the list.
 * The audio detail plays its first upload in a dialog whose button switches between Play and
 * Pause, or shows an error text when the source fails. The video detail starts the full-screen
 * player with its first upload. Neither detail screen acts on Play until it has loaded an upload.
 * The full-screen player starts at a given position and stops updating its time once destroyed.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import evbevio.ole.com.evbevio.ui.MainActivity;
import evbevio.ole.com.evbevio.ui.audio.AudioActivity;
import evbevio.ole.com.evbevio.ui.video.VideoActivity;
import evbevio.ole.com.evbevio.ui.video.VideoFullScreenActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The audio and video lists, their detail screens and their players.
 */
public class MediaTest extends AppTestCase {

    @Test
    public void audioListShowsTheNextReleaseNotice() throws Exception {
        // The two audios have no id; a tap only shows a notice.
        serve("audios?page=1", "{\"results\":[{\"title\":\"Rhymes\"},{\"title\":\"Stories\"}]}");
        MainActivity main = openMain(R.id.drawer_audios);
        waitFor(() -> texts(shown(main).getView()).contains("Stories"));
        clickText(shown(main).getView(), "Rhymes");
        assertEquals("This feature will be available in next release", ShadowToast.getTextOfLatestToast());

        SwipeRefreshLayout refresh = shown(main).getView().findViewById(R.id.refresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // Waits for the reload request and for the spinner to stop. The same page is served again,
        // so the count stays at two.
        waitFor(() -> server.getRequestCount() >= 2 && !refresh.isRefreshing());
        assertEquals(2, ((RecyclerView) shown(main).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void audioListLoadsOnePageAtATime() throws Exception {
        // Runs the shared paged-list check on the audio list.
        checkPaging(R.id.drawer_audios, "audios");
    }

    /**
     * Opens audio 101, served as the given json, taps Play and gives the player dialog.
     */
    private Dialog playAudio(String json) throws Exception {
        serve("audios/101", json);
        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class, AudioActivity.createIntent(app, "101")).setup().get();
        // Waits for the title before tapping, because Play does nothing until the detail has
        // loaded.
        waitFor(() -> "Rhymes".equals(((TextView) activity.findViewById(R.id.title)).getText().toString()));
        activity.findViewById(R.id.play).performClick();
        idle();
        // The player dialog is found by the tag "AudioDialog" on the activity's fragment manager.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AudioDialog")).getDialog();
    }

    @Test
    public void audioPlayStreamsTheFirstUpload() throws Exception {
        // The media info is keyed by data source, so the full server URL is registered exactly as
        // the player will receive it.
        String upload = url("/media/a.mp3");
        // Registers a 65000 ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(upload)), new ShadowMediaPlayer.MediaInfo(65000, 0));
        Button play = playAudio("{\"title\":\"Rhymes\",\"audio_upload\":[{\"upload\":\"" + upload + "\"},{\"upload\":\"/b.mp3\"}]}").findViewById(R.id.play);
        // The button turns to Pause once the first upload starts playing.
        waitFor(() -> "Pause".equals(play.getText().toString()));
        play.performClick();
        // A second tap pauses playback and brings back "Play".
        assertEquals("Play", play.getText().toString());
    }

    @Test
    public void audioPlayTellsWhenTheSourceFails() throws Exception {
        String upload = url("/media/bad.mp3");
        // addException makes setDataSource on this source throw the IOException, so the dialog
        // shows its failure text instead of a time.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(upload)), new IOException());
        TextView time = playAudio("{\"title\":\"Rhymes\",\"audio_upload\":[{\"upload\":\"" + upload + "\"}]}").findViewById(R.id.time);
        assertEquals("Could not play this audio", time.getText().toString());
    }

    @Test
    public void videoListOpensAVideo() throws Exception {
        serve("videos?page=1", "{\"results\":[{\"id\":\"201\",\"title\":\"Plants\"}]}");
        serve("videos/201", "{\"id\":\"201\",\"title\":\"Plants\"}");
        MainActivity main = openMain(R.id.drawer_videos);
        waitFor(() -> texts(shown(main).getView()).contains("Plants"));
        clickText(shown(main).getView(), "Plants");
        Intent intent = nextStarted();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        waitFor(() -> "Plants".equals(((TextView) video.findViewById(R.id.title)).getText().toString()));
        // The detail request path ends in the tapped item's id.
        assertTrue(takeRequest("videos/").getPath().endsWith("/videos/201"));
    }

    @Test
    public void videoListLoadsOnePageAtATime() throws Exception {
        checkPaging(R.id.drawer_videos, "videos");
    }

    @Test
    public void videoPlayOpensThePlayerWithTheFirstUpload() throws Exception {
        String upload = url("/media/v.mp4");
        serve("videos/201", "{\"id\":\"201\",\"title\":\"Plants\",\"videofileupload_set\":[{\"upload\":\"" + upload + "\"}]}");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, VideoActivity.createIntent(app, "201")).setup().get();
        waitFor(() -> "Plants".equals(((TextView) activity.findViewById(R.id.title)).getText().toString()));
        activity.findViewById(R.id.play).performClick();
        Intent intent = nextStarted();
        assertEquals(VideoFullScreenActivity.class.getName(), intent.getComponent().getClassName());
        VideoFullScreenActivity player = Robolectric.buildActivity(VideoFullScreenActivity.class, intent).setup().get();
        // The full-screen VideoView receives the first upload's URL from the intent.
        assertEquals(upload, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
        idle();
        // Before playback the time reads 0:00.
        assertEquals("0:00", ((TextView) player.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void playWaitsForALoadedUpload() throws Exception {
        // Late answers, so that the first taps come before the load.
        serve("audios/101", new MockResponse().setBody("{\"title\":\"Rhymes\"}").setHeadersDelay(1, TimeUnit.SECONDS));
        serve("videos/201", new MockResponse().setBody("{\"title\":\"Plants\"}").setHeadersDelay(1, TimeUnit.SECONDS));
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, AudioActivity.createIntent(app, "101")).setup().get();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, VideoActivity.createIntent(app, "201")).setup().get();
        // Both first taps happen before the delayed answers arrive.
        audio.findViewById(R.id.play).performClick();
        idle();
        video.findViewById(R.id.play).performClick();
        waitFor(() -> "Plants".equals(((TextView) video.findViewById(R.id.title)).getText().toString())
                && "Rhymes".equals(((TextView) audio.findViewById(R.id.title)).getText().toString()));
        // The loaded answers hold no uploads, so these second taps also open nothing.
        audio.findViewById(R.id.play).performClick();
        idle();
        video.findViewById(R.id.play).performClick();
        idle();
        assertNull(audio.getSupportFragmentManager().findFragmentByTag("AudioDialog"));
        // No dialog was added and nextStarted has nothing, so neither Play acted at any point.
        assertNull(nextStarted());
    }

    @Test
    public void playerStartsAtTheGivenPositionAndStopsItsTimerWhenClosed() throws Exception {
        String upload = url("/media/v.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(upload)), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // A prepared MediaPlayer is handed below to the view's prepared listener, as the VideoView
        // would do once its source is ready.
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(app, Uri.parse(upload));
        player.prepare();
        ActivityController<VideoFullScreenActivity> screen = Robolectric.buildActivity(VideoFullScreenActivity.class,
                VideoFullScreenActivity.createIntent(app, upload, 5000)).setup();
        VideoView video = screen.get().findViewById(R.id.video_view);
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        // Advancing the main looper one second lets the timer tick, showing 0:05 from the start
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0:05", ((TextView) screen.get().findViewById(R.id.time)).getText().toString());
        screen.pause().stop().destroy();
        // After destroy, seeking to 9000 and advancing two seconds leave the text at 0:05, showing
        // the timer has stopped.
        video.seekTo(9000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:05", ((TextView) screen.get().findViewById(R.id.time)).getText().toString());
    }
}
